/*
 * Loads an interstitial from Facebook Audience Network or AdMob, as
 * SplashActivity.adsModel.getAdtype() selects, and shows it once while the splash screen waits.
 * Progress is kept in static fields shared with SplashActivity: splashAds goes from 0 (nothing
 * shown yet) to 1 (splash ad on screen) to 2 (MainActivity started). A failed load switches once
 * to the other network; later failures open tc or the redirect URL in a custom tab instead. After
 * each close the ad is reloaded so one stays ready, unless exit_int asks for ExitActivity.
 * SplashActivity.res_ads and adsModel must be set before loadInterstitialAds runs.
 */
package com.solmera.hotstar43.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solmera.hotstar43.ExitActivity;
import com.solmera.hotstar43.MainActivity;
import com.solmera.hotstar43.R;
import com.solmera.hotstar43.SplashActivity;
import com.solmera.hotstar43.Utils.Widget.LoadingDialog;

public class CustomInterstitialAds {

    Context context;
    /**
     * Static, so every instance and other classes share the last ad object of each network.
     */
    public static InterstitialAd ginterstitialAd;
    public static com.facebook.ads.InterstitialAd interstitialAd;
    LoadingDialog loadingDialog;
    /**
     * inters_ads stays true until the first load failure, which spends the single switch to the
     * other network. Nothing here sets it back, so later failures skip the switch. ads is true
     * once an ad has loaded and false after a failure.
     */
    public static boolean inters_ads = true, ads = true;

    public CustomInterstitialAds(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    public void loadInterstitialAds() {
        // With res_ads false, no ad is requested and only the dialog is closed; with adsModel
        // null, nothing happens at all.
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null) {
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                    //----Facebook Interstitial Ads-----//
                    load_interstitialAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    //----Admob Interstitial Ads-------//
                    load_GinterstitialAd();
                } else {
                    // No network serves this ad type: move on without an ad.
                    SplashActivity.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    public static String url = "https://promo.example/intro";

    private void load_interstitialAd() {

        interstitialAd = new com.facebook.ads.InterstitialAd(context, SplashActivity.adsModel.getFbInterstitial());

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // splashAds 1 means the closed ad was the splash ad, so the splash flow ends here
                // and moves to MainActivity; setting it to 2 keeps this from running twice.
                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    loadingDialog.dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                // load_cat 1 marks a pending page open. The flag is cleared first so it fires only
                // once, and the tab opens only when both tc and redirectUrl are non-empty.
                if (SplashActivity.load_cat == 1) {
                    SplashActivity.load_cat = 0;
                    if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                        chrome_Custom();
                    }
                }
                // After a close, either ExitActivity starts with no reload, or a fresh ad object
                // is loaded with this same listener so the next show has an ad ready.
                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;
                    context.startActivity(new Intent(context, ExitActivity.class));
                } else {
                    interstitialAd = new com.facebook.ads.InterstitialAd(context, SplashActivity.adsModel.getFbInterstitial());
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Second-failure path: custum_url is flipped before chrome_Custom reads it, so the
                // two pages alternate. For example, custum_url true becomes false and the tc page
                // opens; the next failure sets it true and the redirect URL opens.
                if (!inters_ads) {
                    // No ad is on its way any more, so a due tap goes on without one.
                    ads = false;
                    if (SplashActivity.custum_url) {
                        SplashActivity.custum_url = false;

                        if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                            chrome_Custom();
                        }

                    } else {
                        SplashActivity.custum_url = true;

                        if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                            chrome_Custom();
                        }

                    }
                } else {
                    // first failure: fall back to AdMob
                    if (inters_ads) {
                        inters_ads = false;
                        ads = false;
                        load_GinterstitialAd();

                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                SplashActivity.addtype = "facebook";
                ads = true;
                // Only an ad that loads while splashAds is 0 is shown at once; a later load stays
                // in the static interstitialAd.
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };


        // The same listener is handed on to each reload after a close.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

    }


    private void load_GinterstitialAd() {
        // Set before the load starts, unlike the Facebook path, which sets addtype only when an ad
        // arrives.
        SplashActivity.addtype = "admob";
        ginterstitialAd = new InterstitialAd(context);
        ginterstitialAd.setAdUnitId(SplashActivity.adsModel.getInterstitialKey());
        ginterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ads = true;
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    ginterstitialAd.show();
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Any AdMob failure during the splash moves on to MainActivity at once, so a
                // fallback Facebook ad that loads later finds splashAds at 2 and is not shown by
                // its onAdLoaded.
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                if (!inters_ads) {
                    ads = false;
                    if (SplashActivity.custum_url) {
                        SplashActivity.custum_url = false;
                        chrome_Custom();
                    } else {
                        SplashActivity.custum_url = true;
                        chrome_Custom();
                    }
                } else {
                    // first failure: fall back to Facebook
                    if (inters_ads) {
                        inters_ads = false;
                        ads = false;
                        load_interstitialAd();
                    }
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    loadingDialog.dismiss();
                    context.startActivity(new Intent(context, MainActivity.class));
                }
                if (SplashActivity.load_cat == 1) {
                    SplashActivity.load_cat = 0;
                    // Unlike the Facebook close handler, this opens the tab without checking tc
                    // and redirectUrl for empty strings.
                    chrome_Custom();
                }
                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;
                    context.startActivity(new Intent(context, ExitActivity.class));
                } else {
                    // The same AdMob object is reloaded, whereas the Facebook path builds a new
                    // object for each reload.
                    ginterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
        ginterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a custom tab intent pinned to the Chrome package and opens redirectUrl when
     * SplashActivity.custum_url is true, otherwise tc; callers set custum_url first to choose the
     * page.
     */
    private void chrome_Custom() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");

        if (SplashActivity.custum_url) {
            customTabsIntent.launchUrl(context, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        } else {
            customTabsIntent.launchUrl(context, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));

    }

}
