/*
 * Home screen that gives three blinking image buttons their actions, adds a banner ad and paces
 * interstitial ads, all through state held in static fields of SplashActivity (adsModel, res_ads,
 * addtype, increment, custum_url, exit_int) and CustomInterstitialAds (the loaded ads and the ads
 * flag). The play button opens PlayGame_Activity, and the second button opens a Custom Tab at one
 * of two server-supplied links. The third button shows a loading dialog and runs checkAds, which
 * decides whether an interstitial goes with opening main_4. Back asks for confirmation, and Yes
 * runs refresh_exit or goes straight to ExitActivity.
 */
package com.solmera.hotstar43;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solmera.hotstar43.Utils.CustomNativeAds;
import com.solmera.hotstar43.Utils.NoInternetDialog;
import com.solmera.hotstar43.Utils.Widget.LoadingDialog;

import static com.solmera.hotstar43.SplashActivity.addtype;
import static com.solmera.hotstar43.SplashActivity.adsModel;
import static com.solmera.hotstar43.SplashActivity.custum_url;
import static com.solmera.hotstar43.SplashActivity.exit_int;
import static com.solmera.hotstar43.SplashActivity.increment;
import static com.solmera.hotstar43.SplashActivity.res_ads;
import static com.solmera.hotstar43.Utils.CustomInterstitialAds.ads;
import static com.solmera.hotstar43.Utils.CustomInterstitialAds.ginterstitialAd;
import static com.solmera.hotstar43.Utils.CustomInterstitialAds.interstitialAd;

public class MainActivity extends AppCompatActivity {
    CustomNativeAds customNativeAds;
    ImageView main_btn_2, main_btn_3;
    ImageView btn_play_game;
    public static int pos;
    Animation shake;
    NoInternetDialog noInternetDialog;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_btn_2 = findViewById(R.id.main_btn_2);
        main_btn_3 = findViewById(R.id.main_btn_3);
        btn_play_game = findViewById(R.id.btn_play_game);
        customNativeAds = new CustomNativeAds(MainActivity.this);

        loadingDialog=new LoadingDialog(MainActivity.this);

        // The banner is requested only when a connection is found at creation; this activity never
        // retries it later.
        noInternetDialog=new NoInternetDialog(MainActivity.this);
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // The same blink animation is started on all three buttons.
        Animation blink= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        btn_play_game.startAnimation(blink);
        main_btn_3.startAnimation(blink);
        main_btn_2.startAnimation(blink);

        btn_play_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PlayGame_Activity.class));
            }
        });
        main_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The flag flips before the launch, so clicks alternate. The first click (the flag
                // starts true in SplashActivity) sets it to false and opens the redirect link, and
                // the next click sets it back and opens the Tc link. The flip happens even when
                // adsModel is null or a link is empty, and then nothing opens.
                if (custum_url) {
                    custum_url = false;
                    if (adsModel != null && !adsModel.getTc().equals("") && !adsModel.getRedirectUrl().equals("")) {
                        chrome_Custom();
                    }
                } else {
                    custum_url = true;
                    if (adsModel != null && !adsModel.getTc().equals("") && !adsModel.getRedirectUrl().equals("")) {
                        chrome_Custom();
                    }
                }

            }
        });
        main_btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each path of checkAds dismisses this dialog, except while it keeps polling for
                // an ad.
                loadingDialog.show();
                checkAds();
            }
        });

    }
    /**
     * Builds a banner in code and adds it to banner_container, choosing the network from
     * adsModel.getAdtype(). An empty type falls to the Facebook banner with the fbBanner
     * placement, "admob" uses the AdMob banner key, and any other value adds nothing. Nothing is
     * added when res_ads is false or adsModel is null.
     */
    private void bannerad() {
        if (res_ads) {
            if (adsModel == null) {
                return;
            }
            if (adsModel.getAdtype().equals("facebook") || adsModel.getAdtype().equals("")) {

                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MainActivity.this, adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.banner_container);

                // Add the ad view to your activity layout
                adContainer.addView(adView);
                adView.loadAd();

            } else if (adsModel.getAdtype().equals("admob")) {
                // The AdMob view gets its size and unit id before it is attached and asked to
                // load.
                AdView mAdView;
                mAdView = new AdView(MainActivity.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }


        }
    }
    /**
     * Shows an interstitial only on every getCounter()-th press. With a counter of 3, increment
     * starts at 1: the first two presses step it to 2 and 3 and open main_4 at once. The third
     * press matches, tries the ad and, once it is shown, resets increment to 1. The network is
     * taken from addtype, not from adsModel.getAdtype().
     */
    private void checkAds() {
        if (res_ads) {
            if (adsModel != null) {
                if (increment == adsModel.getCounter()) {
                    if (addtype.equals("facebook")) {
                        if (interstitialAd.isAdLoaded()) {
                            loadingDialog.dismiss();
                            increment = 1;
                            // main_4 is started before the ad is shown, so the ad appears over it
                            // and closing the ad leaves the user on main_4.
                            startActivity(new Intent(MainActivity.this, main_4.class));
                            interstitialAd.show();
                        } else {
                            // The ad is not ready yet. While the ads flag stays true, this retries
                            // after 1000 ms with the dialog still up. Once the flag is false, it
                            // opens main_4 without an ad and leaves increment equal to the
                            // counter, so the next press tries again.
                            if (ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                startActivity(new Intent(MainActivity.this, main_4.class));
                            }

                        }
                    } else if (addtype.equals("admob")) {
                        // Same flow as the Facebook branch, using AdMob's isLoaded check.
                        if (ginterstitialAd.isLoaded()) {
                            loadingDialog.dismiss();
                            increment = 1;
                            startActivity(new Intent(MainActivity.this, main_4.class));
                            ginterstitialAd.show();
                        } else {
                            if (ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds();
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                startActivity(new Intent(MainActivity.this, main_4.class));
                            }


                        }
                    } else {
                        // No network serves this ad type: go on without an ad.
                        loadingDialog.dismiss();
                        startActivity(new Intent(MainActivity.this, main_4.class));
                    }
                } else {
                    // Below the counter: this counts the press and opens main_4 with no ad.
                    increment++;
                    loadingDialog.dismiss();
                    startActivity(new Intent(MainActivity.this, main_4.class));
                }
            } else {
                // adsModel is missing while res_ads is true, so only the dialog closes and no
                // screen opens.
                loadingDialog.dismiss();
            }


        } else {
            // res_ads is false after SplashActivity's request failed or returned no body, so
            // main_4 opens with no ad.
            loadingDialog.dismiss();
            startActivity(new Intent(MainActivity.this, main_4.class));
        }
    }
    /**
     * super.onBackPressed() is not called, so Back never closes this screen by itself; only the
     * dialog's Yes button leads on.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert=new AlertDialog.Builder(MainActivity.this);
        alert.setTitle("Exit!");
        alert.setMessage("Are You Sure you want to Exit?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
             // With ads on, Yes tries the exit interstitial only when a connection is found and
             // otherwise goes straight to ExitActivity, as it also does when res_ads is false.
             if (res_ads) {
                    dialog.dismiss();
                        if (noInternetDialog.checkConnection())
                            refresh_exit();
                        else
                            startActivity(new Intent(MainActivity.this, ExitActivity.class));

                } else {
                 Intent go_exit=new Intent(MainActivity.this,ExitActivity.class);
                 startActivity(go_exit);
                }

             }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }
    /**
     * Mirrors checkAds for leaving, but with no counter, so every confirmed exit tries an
     * interstitial. When one is shown, only exit_int is set to 1 and no activity is started here;
     * when none can be shown, ExitActivity opens directly.
     */
    private void refresh_exit() {
        if (res_ads) {
            if (addtype.equals("facebook")) {
                if (interstitialAd.isAdLoaded()) {
                    loadingDialog.dismiss();
                    exit_int = 1;
                    interstitialAd.show();
                } else {
                    // Polls once a second while the ads flag is true, then falls back to
                    // ExitActivity.
                    if (ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh_exit();
                            }
                        }, 1000);
                    } else {
                        loadingDialog.dismiss();
                        startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    }

                }
            } else if (addtype.equals("admob")) {
                if (ginterstitialAd.isLoaded()) {
                    loadingDialog.dismiss();
                    exit_int = 1;
                    ginterstitialAd.show();
                } else {
                    if (ads) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refresh_exit();
                            }
                        }, 1000);
                    } else {
                        loadingDialog.dismiss();
                        startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    }


                }
            } else {
                loadingDialog.dismiss();
                startActivity(new Intent(MainActivity.this, ExitActivity.class));
            }
        } else {
            loadingDialog.dismiss();
            startActivity(new Intent(MainActivity.this, ExitActivity.class));
        }
    }


     /**
      * Opens a Custom Tab tied to the Chrome package, at adsModel's Tc link when custum_url is
      * true and at its redirect link otherwise. Callers check first that adsModel exists and that
      * both links are non-empty.
      */
     private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (custum_url) {
             customTabsIntent.launchUrl(MainActivity.this, Uri.parse(adsModel.getTc()));
        } else {
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(adsModel.getRedirectUrl()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
