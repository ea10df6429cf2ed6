/*
 * Shows a text page picked by MainActivity.pos, with a banner ad, two blinking image buttons and a
 * next button leading to PlayGame_Activity. It shares static state with the screen before it.
 * SplashActivity.adsModel holds ad keys and URLs, SplashActivity.custum_url decides which URL a
 * custom tab opens and is flipped on each open, and SplashActivity.increment spaces interstitials
 * between presses. The next button sets SplashActivity.data to 0, shows a loading dialog and calls
 * checkAds. checkAds settles the interstitial and then acts on data: 0 starts PlayGame_Activity,
 * and 1 sets SplashActivity.load_cat to 1 without leaving.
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

public class main_13 extends AppCompatActivity {
    TextView txt_9, txt_3;
    ImageView img_sgmz, img_nxt, img_gmz, img_qrk ;
    Animation shake;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    //---------- web
    public static final String pack = "com.android.chrome";
    public static String url = "https://552.win.qureka.com/intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_13);
        // Opening this screen also opens a custom tab, but only when CustomInterstitialAds.ads is
        // false and SplashActivity.adsModel is set.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null) {
            // The flag is flipped before chrome_Custom reads it: true becomes false and the Tc URL
            // opens, while false becomes true and the redirect URL opens. The flip happens even
            // when either URL is empty and no tab opens.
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

        noInternetDialog = new NoInternetDialog(this);
        // Without a connection reported by checkConnection, no banner view is added.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Positions 0, 1 and 2 each set their own title and body; any other position leaves the
        // layout's text in place.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  Divya Drishti");
            txt_9.setText( " ☛  The story starts with a pregnant woman, Vidya, meeting with her Guruji. They talk about Shachini, an evil pishaachini and a former disciple of Guruji, who is going after three magical gems." );
        }
        else if (MainActivity.pos == 1) {
            txt_3.setText( " Hike messenger से पैसे कैसे कमातें है" );
            txt_9.setText( " ☛   Hike messenger से पैसे कमाने का सिर्\u095e एक ही तरीका है वह है खेलों जीतो और कमाओ! जैसा कि हमने आपको बताया है कि इसमें आपको बहुत सारे गेम खेलने को मिलते है।\n\n ☛   आपको अपनी पसंद की Hike messenger को सेलेक्ट करना है और इसके बाद आपको गेम खेलने के लिए कुछ टोकन या फिर पैसे लगाने प\u095cते है।" );
        }
        else if (MainActivity.pos == 2) {
            txt_3.setText( "🔯 Fruit Chop – The Best Fruit Slicing messenger" );
            txt_9.setText( " ☛  Fruit Chop – The Best Fruit Slicing messenger 35 Comments / Guides / By Team Hike Fruit chop is one of the most popular games in the arcade gaming genre. It is a fruit swipe style arcade game in which you swipe on your screen to cut bouncing fruits while avoiding occasional bombs." );
        }

        // add blinking
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // One shared Animation instance from R.anim.blink drives both image views.
        img_gmz.startAnimation(anim);
        img_qrk.startAnimation(anim);

        // Opens a fixed address, the same one held in url, in Chrome without reading or changing
        // custum_url.
        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ContextCompat.getColor(main_13.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();

                customTabsIntent.intent.setPackage(pack);

                customTabsIntent.launchUrl(main_13.this, Uri.parse("https://552.win.qureka.com/intro"));

                builder.setToolbarColor(Color.parseColor("#FF0000"));



            }
        });

        // Setting data to 0 before checkAds picks the PlayGame_Activity outcome; checkAds reads
        // the value again on each one-second retry.
        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.data = 0;
                loadingDialog.show();
                checkAds();
            }
        });
        // Goes to PlayGame_Activity at once, skipping the ad check and leaving increment
        // unchanged.
        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(main_13.this, PlayGame_Activity.class);
                startActivity(go);

            }
        });
        // Both URLs must be non-empty before custum_url is flipped, so an empty URL leaves the
        // flag and opens nothing, unlike the check in onCreate.
        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    }

    /**
     * The banner network comes from adsModel.getAdtype(). "facebook" or an empty string gives a
     * Facebook banner 50 dp high keyed by getFbBanner(). "admob" gives an AdMob standard banner
     * keyed by getBannerKey(). Other values add nothing. Nothing happens unless res_ads is true
     * and adsModel is set.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null){

                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(main_13.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    AdView mAdView = new AdView(main_13.this);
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
     * Works like the gating on the screen before. An ad is tried only when increment equals
     * adsModel.getCounter(), and each other press just adds one to increment. With a counter of 2
     * and increment at 1, the first press raises increment to 2, and the second press tries for an
     * ad. Every path except the retry dismisses the loading dialog and then acts on
     * SplashActivity.data.
     */
    private void checkAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                // The network comes from SplashActivity.addtype, not from adsModel.getAdtype().
                // For any other value no network serves it, and the next step follows without an
                // ad.
                if (SplashActivity.addtype.equals("facebook")){
                    // A loaded ad resets increment to 1 so the count starts over, and the ad is
                    // shown only after the data-driven step has run.
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        // data 0 starts PlayGame_Activity, data 1 only sets load_cat to 1 and
                        // stays on this screen, and any other value does neither.
                        if (SplashActivity.data == 0) {
                            startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                        } else if (SplashActivity.data == 1) {
                            SplashActivity.load_cat = 1;
                        }
                        CustomInterstitialAds.interstitialAd.show();
                    } else if (CustomInterstitialAds.ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        // The ad is neither loaded nor loading, so the step runs without one.
                        // increment is not reset, so the next press tries for an ad again.
                        loadingDialog.dismiss();
                        if (SplashActivity.data == 0) {
                            startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                        } else if (SplashActivity.data == 1) {
                            SplashActivity.load_cat = 1;
                        }
                    }
                } else if (SplashActivity.addtype.equals("admob")) {
                    // Same outcomes as the Facebook branch, tested with the AdMob interstitial's
                    // isLoaded().
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        if (SplashActivity.data == 0) {
                            startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                        } else if (SplashActivity.data == 1) {
                            SplashActivity.load_cat = 1;
                        }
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
                        if (SplashActivity.data == 0) {
                            startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                        } else if (SplashActivity.data == 1) {
                            SplashActivity.load_cat = 1;
                        }
                    }
                } else {
                    // An addtype other than "facebook" or "admob" has no interstitial to show, so
                    // only the data-driven step runs.
                    loadingDialog.dismiss();
                    if (SplashActivity.data == 0) {
                        startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                    } else if (SplashActivity.data == 1) {
                        SplashActivity.load_cat = 1;
                    }
                }
            } else {
                // Not this press's turn: increment is raised by one and the step runs without an
                // ad.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                if (SplashActivity.data == 0) {
                    startActivity(new Intent(main_13.this, PlayGame_Activity.class));
                } else if (SplashActivity.data == 1) {
                    SplashActivity.load_cat = 1;
                }
            }
        } else {
            // With res_ads false, no counting or ad happens, and only the data-driven step runs.
            loadingDialog.dismiss();
            if (SplashActivity.data == 0) {
                startActivity(new Intent(main_13.this, PlayGame_Activity.class));
            } else if (SplashActivity.data == 1) {
                SplashActivity.load_cat = 1;
            }
        }
    }
    /**
     * Launches a custom tab on one of adsModel's two URLs. When custum_url is true it opens
     * getRedirectUrl(), otherwise getTc(). Callers flip the flag before calling, so successive
     * opens alternate between the two URLs.
     */
    private void chrome_Custom() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(ContextCompat.getColor(main_13.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();

        // Setting the package makes the tab open in Chrome rather than in the default browser,
        // using the toolbar colour from R.color.purple_20.
        customTabsIntent.intent.setPackage(pack);

        if (SplashActivity.custum_url){
            customTabsIntent.launchUrl(main_13.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        } else {
            customTabsIntent.launchUrl(main_13.this, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
