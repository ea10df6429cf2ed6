/*
 * Displays another walkthrough step on the same pattern as the earlier screen, with text chosen by
 * MainActivity.pos and a banner added when a connection check passes. Two image buttons blink, and
 * the next button goes through checkAds(), where the shared click counter SplashActivity.increment
 * decides whether an interstitial is attempted before main_10 opens. Opening the screen and
 * clicking img_qrk both flip the static SplashActivity.custum_url flag, which chrome_Custom() then
 * reads to pick between the redirect and T&C pages. A third button opens a fixed page in Chrome
 * and leaves that flag alone.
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

public class main_9 extends AppCompatActivity {

    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Every custom tab launched from this screen is pinned to Chrome's package, bypassing the
     * default browser.
     */
    public static final String pack = "com.android.chrome";
    ImageView img_nxt , img_gmz, img_qrk, img_sgmz;
    TextView txt_9,txt_3;
    CustomNativeAds customNativeAds;
    Animation shake;
    /**
     * Shown on a next click; every exit path of checkAds() dismisses it, and it remains visible
     * across the 1000 ms retries.
     */
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_9);

        // Opening the screen flips the shared custum_url before chrome_Custom() reads it, so the
        // redirect URL and the T&C URL alternate from screen to screen. Without adsModel nothing
        // is flipped or opened.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null){
            if (SplashActivity.custum_url){
                SplashActivity.custum_url = false;
                // The flag has already flipped at this point, whether or not both URLs are
                // non-empty and a tab opens.
                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            }else{
                SplashActivity.custum_url = true;
                if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            }
        }


        txt_9= findViewById(R.id.txt_9);
        txt_3= findViewById(R.id.txt_3);
        img_sgmz= findViewById(R.id.img_sgmz);
        img_nxt= findViewById(R.id.img_nxt);
        img_gmz = findViewById(R.id.img_gmz);
        img_qrk = findViewById(R.id.img_qrk);

        customNativeAds = new CustomNativeAds(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // No connection means no banner request, and banner_container stays empty.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Only position 0 has text on this screen; for any other position both views keep their
        // layout text.
        if(MainActivity.pos ==0) {

            txt_3.setText("♜  Imlie");

            txt_9.setText("☛  The Chaturvedi's and the Tripathi's start preparation for Aditya and Malini's wedding celebration, while at the same time Imlie embarks on a new journey to find her estranged father who left her mother years ago in the village.");

        }


        // A single blink Animation object drives both img_gmz and img_qrk, so the two buttons
        // pulse together.
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img_gmz.startAnimation(startAnimation);
        img_qrk.startAnimation(startAnimation);

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_9.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                // Opens a fixed page; custum_url is not consulted here, so the alternation used by
                // the other tab button is unaffected.
                customTabsIntent.launchUrl(main_9.this, Uri.parse("https://552.win.qureka.com/intro"));
                builder.setToolbarColor(Color.parseColor("#FF0000"));


            }
        });

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets SplashActivity.data on every next click, and raises the dialog before
                // checkAds() so that any wait for an ad happens behind it.
                SplashActivity.data=0;
                loadingDialog.show();
                checkAds();
            }
        });


        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(main_9.this, PlayGame_Activity.class);
                startActivity(myIntent);
            }
        });

        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This click opens a tab regardless of CustomInterstitialAds.ads but flips the
                // flag only when both URLs exist. With the flag true, it becomes false and the T&C
                // page opens; with it false, it becomes true and the redirect page opens.
                if (SplashActivity.adsModel != null) {

                    if (!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {

                        if (SplashActivity.custum_url) {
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

    // Opens the redirect URL or the T&C URL in Chrome, depending on custum_url
    private void chrome_Custom(){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // adsModel is dereferenced without a check because each caller tests it first, and the
        // page opened follows the value the caller just flipped custum_url to.
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        if (SplashActivity.custum_url){
            customTabsIntent.launchUrl(this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        }else{
            customTabsIntent.launchUrl(this, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));

    }

    /**
     * Attaches a banner only when res_ads is set and adsModel is present. Type "facebook" or ""
     * gives a Facebook 50 dp banner from getFbBanner(), and "admob" gives an AdMob banner from
     * getBannerKey(); other types leave the container empty.
     */
    private void bannerad() {

        if (SplashActivity.res_ads){

            if (SplashActivity.adsModel == null)
                return;

            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {

                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adcontainer = findViewById(R.id.banner_container);
                adcontainer.addView(adView);
                adView.loadAd();

            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {

                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adcontainer = findViewById(R.id.banner_container);
                adcontainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }

        }

    }

    // Shows an interstitial every adsModel.getCounter() clicks, then moves on to main_10
    private void checkAds(){

        if (SplashActivity.res_ads) {

            // The counter is shared with the other screens. For example, with getCounter() 2 and
            // increment 1, one click raises increment to 2 and advances. On the next click the
            // values match, and an interstitial is attempted here.
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                // The network comes from SplashActivity.addtype, not from the adsModel.getAdtype()
                // used for banners.
                if (SplashActivity.addtype.equals("facebook")) {

                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {

                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        // main_10 is started before the interstitial shows. Only this path resets
                        // increment to 1.
                        startActivity(new Intent(this, main_10.class));
                        CustomInterstitialAds.interstitialAd.show();

                    } else {

                        // A true CustomInterstitialAds.ads means the ad may still arrive: this
                        // method is reposted every 1000 ms until isAdLoaded() is true or ads
                        // becomes false.
                        if (CustomInterstitialAds.ads) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }

                            }, 1000);

                        } else {

                            // Leaving without an ad keeps increment at the counter value, so the
                            // following next click attempts an ad again.
                            loadingDialog.dismiss();

                            startActivity(new Intent(this, main_10.class));
                        }

                    }


                } else if (SplashActivity.addtype.equals("admob")) {

                    // Same flow as the Facebook branch, checked with the AdMob interstitial's
                    // isLoaded().
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {

                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(this, main_10.class));
                        CustomInterstitialAds.ginterstitialAd.show();

                    } else {

                        if (CustomInterstitialAds.ads) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }

                            }, 1000);

                        } else{

                            loadingDialog.dismiss();

                            startActivity(new Intent(this, main_10.class));

                        }

                    }

                } else {

                    // No network serves this ad type: advance without an ad.
                    loadingDialog.dismiss();

                    startActivity(new Intent(this, main_10.class));

                }


            } else {

                // Below the threshold: count this click and advance without an ad.
                SplashActivity.increment++;
                
                loadingDialog.dismiss();

                startActivity(new Intent(this, main_10.class));

            }

        } else {

            // With res_ads off, the counter is left untouched and the screen advances straight
            // away.
            loadingDialog.dismiss();
            startActivity(new Intent(this, main_10.class));

        }

    }
}
