/*
 * Shows one text page in a chain of screens, with a banner ad, two blinking image buttons and a
 * next button. Several pieces of state live in static fields of other classes.
 * SplashActivity.adsModel supplies ad keys and two URLs. SplashActivity.custum_url picks which of
 * those URLs the next custom tab opens and is flipped on each open. SplashActivity.increment
 * counts next-button presses toward an interstitial. The next button shows a loading dialog, and
 * checkAds then either shows an interstitial or goes straight on to main_13, dismissing the dialog
 * on every path except the one-second retry.
 */
package com.solmera.hotstar43;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;
import com.solmera.hotstar43.Utils.CustomNativeAds;
import com.solmera.hotstar43.Utils.NoInternetDialog;
import com.solmera.hotstar43.Utils.Widget.LoadingDialog;

public class main_12 extends AppCompatActivity {
    TextView txt_9, txt_3;
    ImageView img_sgmz, img_nxt, img_gmz, img_qrk ;

    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    //---------- web
    public static final String pack = "com.android.chrome";
    public static String url = "https://552.win.qureka.com/intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_12);
        // Opening this screen also opens a custom tab, but only when CustomInterstitialAds.ads is
        // false and SplashActivity.adsModel is set.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null) {
            // Flipping the flag before chrome_Custom reads it makes each automatic open use the
            // other URL from last time: true becomes false and the Tc URL opens, while false
            // becomes true and the redirect URL opens. Here the flag flips even when either URL is
            // empty and nothing opens.
            if (SplashActivity.custum_url){
                SplashActivity.custum_url = false;
                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            } else {
                SplashActivity.custum_url = true;
                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            }
        }

        txt_9 = findViewById(R.id.txt_9);
        txt_3 = findViewById(R.id.txt_3);

        img_sgmz = findViewById(R.id.img_sgmz);
        img_nxt = findViewById(R.id.img_nxt);
        img_gmz = findViewById(R.id.img_gmz);
        img_qrk = findViewById(R.id.img_qrk);
        customNativeAds = new CustomNativeAds(this);

        loadingDialog = new LoadingDialog(this);

        // The banner is requested only when checkConnection reports a connection; otherwise
        // banner_container is left without an ad view.
        noInternetDialog = new NoInternetDialog(this);
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Only position 0 sets text on this screen; for any other MainActivity.pos the two
        // TextViews keep what the layout gives them.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  Siya Ke Ram");
            txt_9.setText("☛  The main plot is taken from the Hindu epic Ramayana, which was written by Sage Valmiki, and Adbhuta Ramayan, and follows the story through Sita's perspective.");
        }

        // add blinking
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // Both image views run one shared Animation instance loaded from R.anim.blink.
        img_gmz.startAnimation(anim);
        img_qrk.startAnimation(anim);

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen's checkAds does not read data; it always leads on to main_13.
                SplashActivity.data = 0;
                loadingDialog.show();
                checkAds();
            }
        });

        // Opens PlayGame_Activity directly, with no ad check and no change to the shared counters
        // or the URL flag.
        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(main_12.this, PlayGame_Activity.class);
                startActivity(go);

            }
        });

        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onCreate, this handler checks that both URLs are non-empty before
                // flipping custum_url, so an empty URL leaves the flag as it was and no tab opens.
                if (SplashActivity.adsModel != null){
                    if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){

                        if (SplashActivity.custum_url){

                            SplashActivity.custum_url = false;

                            chrome_Custom();

                        } else {

                            SplashActivity.custum_url = true;

                            chrome_Custom();

                        }


                    }
                }

            }
        });

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ContextCompat.getColor(main_12.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();

                // The link here is a fixed address rather than one from adsModel, so custum_url is
                // neither read nor changed.
                customTabsIntent.intent.setPackage(pack);

                customTabsIntent.launchUrl(main_12.this, Uri.parse("https://www.gamezop.com/g/B1fSpMkP51m"));

                builder.setToolbarColor(Color.parseColor("#FF0000"));
            }
        });


    }

    /**
     * Picks the banner network from adsModel.getAdtype(). "facebook" or an empty string gives a
     * Facebook banner 50 dp high, keyed by getFbBanner(). "admob" gives an AdMob standard banner
     * keyed by getBannerKey(). Any other value adds no view. Nothing happens unless
     * SplashActivity.res_ads is true and adsModel is set.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null){

                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(main_12.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    AdView mAdView = new AdView(main_12.this);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(mAdView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }

            }
        }
    }

    /**
     * Shows an interstitial on the press whose count matches adsModel.getCounter(), and otherwise
     * moves straight to main_13. With a counter of 3 and increment at 1, the first two calls take
     * the outer else and raise increment to 2 and then 3. The third call matches, and if an ad is
     * loaded, increment resets to 1 so the cycle starts over. When res_ads is false nothing is
     * counted.
     */
    private void checkAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                // The network comes from SplashActivity.addtype here, not from
                // adsModel.getAdtype() as in bannerad. If it is neither "facebook" nor "admob", no
                // network serves it and main_13 opens without an ad.
                if (SplashActivity.addtype.equals("facebook")){
                    // main_13 is started before show() is called, and increment resets only on
                    // this path.
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(main_12.this, main_13.class));
                        CustomInterstitialAds.interstitialAd.show();
                    } else if (CustomInterstitialAds.ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        // When the ad is neither loaded nor loading, increment keeps its matching
                        // value, so the next press tries for an ad again.
                        loadingDialog.dismiss();
                        startActivity(new Intent(main_12.this, main_13.class));
                    }
                } else if (SplashActivity.addtype.equals("admob")) {
                    // Same three outcomes as the Facebook branch, using the AdMob interstitial's
                    // isLoaded() instead.
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(main_12.this, main_13.class));
                        CustomInterstitialAds.ginterstitialAd.show();
                    } else if (CustomInterstitialAds.ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        loadingDialog.dismiss();
                        startActivity(new Intent(main_12.this, main_13.class));
                    }
                } else {
                    loadingDialog.dismiss();
                    startActivity(new Intent(main_12.this, main_13.class));
                }
            } else {
                // Not yet this press's turn, so the press is counted and main_13 opens without an
                // ad.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                startActivity(new Intent(main_12.this, main_13.class));
            }
        } else {
            loadingDialog.dismiss();
            startActivity(new Intent(main_12.this, main_13.class));
        }
    }

    /**
     * Opens adsModel's redirect URL when custum_url is true, otherwise its Tc URL. Callers set the
     * flag first.
     */
    private void chrome_Custom() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(ContextCompat.getColor(main_12.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();

        // Setting the package makes the tab open in Chrome rather than in the default browser,
        // using the toolbar colour from R.color.purple_20.
        customTabsIntent.intent.setPackage(pack);

        if (SplashActivity.custum_url){
            customTabsIntent.launchUrl(main_12.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        } else {
            customTabsIntent.launchUrl(main_12.this, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
