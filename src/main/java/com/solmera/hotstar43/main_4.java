/*
 * Shows one text screen in a multi-screen flow, fills its text when MainActivity.pos is 0, and
 * moves on to main_5 through checkAds, which may first show an interstitial ad. Most state lives
 * in static fields of SplashActivity and CustomInterstitialAds: adsModel, res_ads, increment, data
 * and the custum_url toggle are read and written here and shared with the other screens. On
 * creation the screen may open an ad-config address in a Chrome Custom Tab. It then attaches a
 * banner when a connection exists and wires four image buttons: next, a game screen, an
 * alternating config address and a fixed address.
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
import com.google.android.gms.ads.AdView;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;
import com.solmera.hotstar43.Utils.NoInternetDialog;
import com.solmera.hotstar43.Utils.Widget.LoadingDialog;

public class main_4 extends AppCompatActivity {

    TextView txt_3,txt_9;
    ImageView img_gmz, img_sgmz,img_qrk,img_nxt;
    Animation shake;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    // popular chrooming app pkg
    public static final String pack = "com.android.chrome";

    public static String url = "https://552.win.qureka.com/intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_4);

        // Open the custom url when no interstitial is pending, alternating between redirect and tc
        if (CustomInterstitialAds.ads || SplashActivity.adsModel==null) {} else {
            // The flag is flipped before chrome_Custom reads it, so a stored true opens the tc
            // address and a stored false opens the redirect address. Because custum_url is static,
            // the alternation carries across screens. It also flips when either address is empty
            // and nothing opens.
            if (SplashActivity.custum_url) {SplashActivity.custum_url = false;
                if (!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){ chrome_Custom();}
            } else {SplashActivity.custum_url = true;
                if (!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){ chrome_Custom(); } }
        }

        txt_9 = findViewById(R.id.txt_9);
        txt_3 = findViewById(R.id.txt_3);
        img_sgmz = findViewById(R.id.img_sgmz);
        img_nxt = findViewById(R.id.img_nxt);
        img_gmz = findViewById(R.id.img_gmz);
        img_qrk = findViewById(R.id.img_qrk);
        loadingDialog = new LoadingDialog(main_4.this);
        noInternetDialog = new NoInternetDialog(main_4.this);
        // A banner is requested only when NoInternetDialog reports a connection; without one the
        // banner container stays empty.
        if (noInternetDialog.checkConnection()) {bannerad();}
        // blink anim
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // One blink animation instance drives both the game button and the config-address button,
        // so they pulse in step.
        img_gmz.startAnimation(animation);
        img_qrk.startAnimation(animation);
        // Only position 0 gets text set in code; any other MainActivity.pos keeps whatever the
        // layout defines.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  HOTTSTARInternet TV");
            txt_9.setText("☛  The launch TV of HOTTSTARInternet TV is adeciding chapter in thr battle between traditional ways of watching television lik cable and DTH and video streaming service like HOTTSTARandAmazon Prime Video.The old guard is facing a very real thereat from these new kids on the block who offer thousands of hours of content at a coniderably cheaper costthat their traditional counterparts.");
        }

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A data value of 0 makes checkAds open main_5 when it finishes. It is set before
                // checkAds runs, so a delayed retry reads the same value.
                SplashActivity.data = 0;
                // The loading dialog stays up until checkAds reaches a branch that dismisses it,
                // which may come after several one-second retries.
                loadingDialog.show();
                checkAds();
            }
        });
        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(main_4.this, PlayGame_Activity.class);
                startActivity(intent);
            }
        });

        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onCreate, the flag flips here only when adsModel exists and both
                // addresses are non-empty. Each tap alternates: from false it opens the redirect
                // address, and the next tap opens tc.
                if (SplashActivity.adsModel!=null&&!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){
                    if (SplashActivity.custum_url) {SplashActivity.custum_url = false; chrome_Custom();}else {SplashActivity.custum_url = true; chrome_Custom(); } }
            }
        });

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed address, independent of adsModel, in a Custom Tab bound to the
                // Chrome package.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_4.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                customTabsIntent.launchUrl(main_4.this, Uri.parse("https://552.win.qureka.com/intro")); //qurekaurl
                builder.setToolbarColor(Color.parseColor("#FF0000"));
            }
        });

    }

    /**
     * Adds at most one banner to banner_container, and only when res_ads is on and adsModel
     * exists. An adtype of "facebook" or an empty value picks the Facebook 50dp banner with
     * getFbBanner, "admob" picks a Google BANNER with getBannerKey, and any other value adds
     * nothing.
     */
    private void bannerad() {
        if (SplashActivity.res_ads==true)
        {
            if (SplashActivity.adsModel==null){return;}
            if (SplashActivity.adsModel.getAdtype().equals("facebook")||SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout banner = findViewById(R.id.banner_container);
                banner.addView(adView);adView.loadAd();}
            else if (SplashActivity.adsModel.getAdtype().equals("admob")) {AdView adView=new AdView(this);adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);adContainer.addView(adView);AdRequest adRequest = new AdRequest.Builder().build();adView.loadAd(adRequest);}
        }
    }

    //////////////////Interstitials//////////////////////////////////
    private void checkAds() {
        // Interstitials are paced by the shared increment. A press that doesn't match
        // adsModel.getCounter() raises increment and moves on with no ad. The press that matches
        // tries an ad and resets increment to 1. With a counter of 3 and increment at 1, presses
        // one and two raise it to 2 and 3, and press three shows the ad. With res_ads off, the
        // dialog closes and navigation happens straight away.
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                // The network is chosen by SplashActivity.addtype here, not by
                // adsModel.getAdtype() as it is for the banner.
                if (SplashActivity.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        // The next screen starts before show(), so the ad appears over main_5 and
                        // closing it leaves the user there. A data value of 1 sets load_cat
                        // instead and starts nothing.
                        if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                        else if (SplashActivity.data==1){SplashActivity.load_cat = 1;}
                        CustomInterstitialAds.interstitialAd.show();
                    }
                    else if (CustomInterstitialAds.ads == true) {
                        // While CustomInterstitialAds.ads is true, the ad counts as still loading.
                        // checkAds re-runs itself every 1000 ms on this thread's looper, with the
                        // dialog showing, until the ad loads or the flag clears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        // Loading ended without an ad, so navigation goes ahead anyway. Increment
                        // is not reset, so the next press again matches the counter and retries an
                        // ad.
                        loadingDialog.dismiss();
                        if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                        else if (SplashActivity.data==1){ SplashActivity.load_cat = 1;}
                    }
                }
                else if (SplashActivity.addtype.equals("admob")) {
                    // The same three outcomes apply for AdMob, using isLoaded on the Google
                    // interstitial.
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                        else if (SplashActivity.data==1){SplashActivity.load_cat = 1;}
                        CustomInterstitialAds.ginterstitialAd.show();
                    }
                    else if (CustomInterstitialAds.ads == true) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        loadingDialog.dismiss();
                        if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                        else if (SplashActivity.data==1){ SplashActivity.load_cat = 1;}
                    }
                }
                else {loadingDialog.dismiss();
                    // No network serves this ad type: move on without an ad.
                    if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                    else if (SplashActivity.data==1){ SplashActivity.load_cat = 1;}
                }
            } else {SplashActivity.increment++;loadingDialog.dismiss();
                // This press missed the counter: increment has just grown by one and the screen
                // moves on with no ad.
                if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
                else if (SplashActivity.data==1){SplashActivity.load_cat = 1;}
            }
        } else {loadingDialog.dismiss();
            if (SplashActivity.data==0){startActivity(new Intent(main_4.this, main_5.class));}//next(0)/game(1)
            else if (SplashActivity.data==1){SplashActivity.load_cat = 1;}
        }
    }

    //custom url
    private void chrome_Custom() {
        // Reads custum_url after the caller has flipped it: true opens getRedirectUrl and false
        // opens getTc, both in a Chrome-bound tab with the purple_20 toolbar. Every caller first
        // checks that both addresses are non-empty.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_4.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        if (SplashActivity.custum_url){customTabsIntent.launchUrl(main_4.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        }else {customTabsIntent.launchUrl(main_4.this, Uri.parse(SplashActivity.adsModel.getTc()));}
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
