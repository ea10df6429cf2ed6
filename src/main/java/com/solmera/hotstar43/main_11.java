/*
 * Shows the next screen in the chain, the one main_10 opens: a title and description chosen by
 * MainActivity.pos, a banner ad, and image buttons that go on to main_12, open PlayGame_Activity
 * or open Chrome custom tabs. Ad pacing and redirect choices come from static fields on
 * SplashActivity, so they continue from the screen before. increment carries the count of
 * next-taps toward adsModel's counter, and custum_url, flipped just before each tab opens, picks
 * between the redirect and Tc URLs.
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

public class main_11 extends AppCompatActivity {

    ImageView img_sgmz, img_qrk, img_nxt, img_gmz;
    TextView txt_9, txt_3;
    Animation shake;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    CustomNativeAds customNativeAds;

    /**
     * Package name that pins every custom tab in this class to Chrome.
     */
    public static final String pack = "com.android.chrome";
    public static String url = "https://552.win.qureka.com/intro";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_11);
        // Entering this screen opens a custom tab only when CustomInterstitialAds.ads is false and
        // adsModel is loaded. Each such entry flips custum_url, so screens in turn open the
        // redirect URL and the Tc URL.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null) {
            // Example: a true flag on entry is set to false here, so chrome_Custom opens Tc. The
            // next such entry sets it back to true and opens the redirect URL.
            if (SplashActivity.custum_url) {
                SplashActivity.custum_url = false;

                // Needs both URLs non-empty. If either is empty, the flag has still flipped but no
                // tab opens.
                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                    //CTabs
                    chrome_Custom();
                }

            } else {
                SplashActivity.custum_url = true;

                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                    //CTabs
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
        // No connection means no banner, and bannerad is skipped entirely.
        if (noInternetDialog.checkConnection()) {

            bannerad();
        }

        // The same blink animation object is started on both game buttons.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img_gmz.startAnimation(animation);
        img_qrk.startAnimation(animation);


        // Any pos other than 0 leaves the layout's own title and description.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  Phulala Sugandh Matichaa");
            txt_9.setText("☛  These timeless narratives still bear relevance in today’s day and age for a pragmatic approach towards life. Elucidating the transcendental knowledge of the most profound spiritual literature, Bhagwat Mahapuran, with Lord Krishna (Rajniesh Duggall) and Radha (Shiny Doshi) as sutradhars will be COLORS new finite mythological series, Shrimad Bhagwat Mahapuran. Presenting new stories every week, the show will explore many cultural connections and answer questions in the divine discourse given by the Supreme Lord Krishna himself.");

        }


        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens a fixed address in a Chrome custom tab, without reading adsModel or the
                // custum_url flag.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_11.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                customTabsIntent.launchUrl(main_11.this, Uri.parse("https://552.win.qureka.com/intro"));
                builder.setToolbarColor(Color.parseColor("#FF0000"));


            }
        });

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared data flag before leaving this screen.
                SplashActivity.data = 0;
                // The dialog is dismissed only on a path that navigates. It stays up while
                // checkAds polls for an ad.
                loadingDialog.show();
                checkAds();
            }
        });

        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the game screen without touching increment or any ad.
                startActivity(new Intent(main_11.this, PlayGame_Activity.class));

            }
        });


        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks adsModel for null, as onCreate does. Flipping custum_url before each open
                // makes repeated taps alternate between the redirect URL and the Tc URL.
                if (SplashActivity.adsModel != null && !SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                    if (SplashActivity.custum_url) {
                        SplashActivity.custum_url = false;

                        chrome_Custom();


                    } else {
                        SplashActivity.custum_url = true;

                        chrome_Custom();

                    }
                }
            }
        });


    }

    /**
     * Builds one banner in banner_container when res_ads is on and adsModel exists. An ad type of
     * "facebook" or "" uses the Facebook banner id, "admob" uses the Google banner key, and any
     * other type adds no banner.
     */
    private void bannerad() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            }
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                        main_11.this,
                        SplashActivity.adsModel.getFbBanner(),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(main_11.this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        }
    }


    /**
     * Paces interstitials before main_12. A tap whose increment equals adsModel's counter tries to
     * show an ad; any other tap adds one to increment and navigates. Example with counter 2:
     * increment 1 becomes 2 and navigates, and the following tap shows the ad and sets increment
     * back to 1.
     */
    private void checkAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                // Picks the interstitial network from SplashActivity.addtype.
                if (SplashActivity.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // increment resets only when an ad really shows.
                        SplashActivity.increment = 1;
                        // main_12 is started first, so the ad covers it and closing the ad leaves
                        // the user on main_12.
                        startActivity(new Intent(main_11.this, main_12.class));
                        CustomInterstitialAds.interstitialAd.show();

                    } else {
                        // A set ads flag means keep waiting: checkAds is posted again after 1000
                        // ms, as often as needed, until the ad loads or the flag clears.
                        if (CustomInterstitialAds.ads) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }
                            }, 1000);
                        } else {
                            // increment stays at the counter, so the next tap tries for an ad
                            // again.
                            loadingDialog.dismiss();

                            startActivity(new Intent(main_11.this, main_12.class));
                        }
                    }
                } else if (SplashActivity.addtype.equals("admob")) {
                    // Google interstitial path, same flow as above.
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(main_11.this, main_12.class));
                        CustomInterstitialAds.ginterstitialAd.show();
                    } else {
                        if (CustomInterstitialAds.ads) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();

                            startActivity(new Intent(main_11.this, main_12.class));
                        }

                    }
                } else {
                    // No network serves this ad type: navigate without an ad.
                    loadingDialog.dismiss();
                    startActivity(new Intent(main_11.this, main_12.class));
                }
            } else {
                // Counts this tap toward the next ad.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                startActivity(new Intent(main_11.this, main_12.class));
            }
        } else {
            // With ads off, navigation is immediate and the counter does not change.
            loadingDialog.dismiss();
            startActivity(new Intent(main_11.this, main_12.class));
        }
    }

    //cTabs
    private void chrome_Custom() {
        // The URL depends on custum_url after the caller's flip: true opens getRedirectUrl and
        // false opens getTc. Callers check that adsModel is non-null first.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_11.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);

        if (SplashActivity.custum_url) {
            customTabsIntent.launchUrl(main_11.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        } else {
            customTabsIntent.launchUrl(main_11.this, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
