/*
 * Game list screen. onCreate fills two parallel lists, ten drawables and ten links in the same
 * order, and hands them to PlayGameAdapter in a vertical list, where tapping row i opens link i.
 * Two buttons above the list both open one of the two server links from adsModel through
 * chrome_Custom.
 */
package com.solmera.hotstar43;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import static com.solmera.hotstar43.SplashActivity.adsModel;
import static com.solmera.hotstar43.SplashActivity.custum_url;

public class PlayGame_Activity extends AppCompatActivity {
    /**
     * Entry i of url belongs to entry i of play_img; adding to one list without the other breaks
     * the pairing the adapter relies on.
     */
    ArrayList<String> url = new ArrayList<>();
    ArrayList<Integer> play_img = new ArrayList<>();
    RecyclerView recyclerview;
    ImageView btn_All_game, btn_qvis_game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_);
        // Rows alternate between two image kinds, and the url list below follows the same pattern:
        // all even indices share one link, and each odd index has its own.
        play_img.add(R.drawable.q_img);
        play_img.add(R.drawable.play2);
        play_img.add(R.drawable.q_img1);
        play_img.add(R.drawable.play4);
        play_img.add(R.drawable.q_img3);
        play_img.add(R.drawable.play6);
        play_img.add(R.drawable.q_img4);
        play_img.add(R.drawable.play8);
        play_img.add(R.drawable.q_img5);
        play_img.add(R.drawable.play10);
        url.add("https://552.win.qureka.com/intro");
        url.add("https://www.gamezop.com/g/SkhljT2fdgb?id=YOUR_GAMEZOP_ID&pos_key=trend");
        url.add("https://552.win.qureka.com/intro");
        url.add("https://www.gamezop.com/g/B1H5NfCXa?id=YOUR_GAMEZOP_ID");
        url.add("https://552.win.qureka.com/intro");
        url.add("https://www.gamezop.com/g/rkmJ2aXcCS?id=YOUR_GAMEZOP_ID");
        url.add("https://552.win.qureka.com/intro");
        url.add("https://www.gamezop.com/g/SyO94GA7p?id=YOUR_GAMEZOP_ID");
        url.add("https://552.win.qureka.com/intro");
        url.add("https://www.gamezop.com/g/B1fSpMkP51m");
        btn_All_game = findViewById(R.id.btn_All_game);
        btn_qvis_game = findViewById(R.id.btn_qvis_game);
        recyclerview = findViewById(R.id.recyclerview);
        PlayGameAdapter playGameAdapter = new PlayGameAdapter(this, url, play_img);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(playGameAdapter);
        btn_All_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons need adsModel plus non-empty Tc and redirect links; otherwise the
                // click does nothing. Which link opens depends on custum_url as last set on the
                // home screen, since this screen never changes it.
                if (adsModel != null && !adsModel.getTc().equals("") && !adsModel.getRedirectUrl().equals("")) {
                    chrome_Custom();
                }
            }
        });
        btn_qvis_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adsModel != null && !adsModel.getTc().equals("") && !adsModel.getRedirectUrl().equals("")) {
                    chrome_Custom();
                }
            }
        });
    }

    /**
     * Same launch as on the home screen: a Chrome-only Custom Tab at the Tc link when custum_url
     * is true and at the redirect link otherwise.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(PlayGame_Activity.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (custum_url) {
            customTabsIntent.launchUrl(PlayGame_Activity.this, Uri.parse(adsModel.getTc()));
        } else {
            customTabsIntent.launchUrl(PlayGame_Activity.this, Uri.parse(adsModel.getRedirectUrl()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
