/*
 * Shows the next text screen after main_4, fills its text for MainActivity.pos 0, and leads to
 * main_6 through checkAds, which may show an interstitial first. It shares SplashActivity's static
 * adsModel, res_ads, increment and custum_url with the other screens, so the ad counter and the
 * address alternation continue from where the previous screen left them. As in main_4, onCreate
 * may open a config address, attach a banner when online, and wire four image buttons. Its
 * navigation always targets main_6, whatever SplashActivity.data holds.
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
import com.solmera.hotstar43.Utils.CustomNativeAds;
import com.solmera.hotstar43.Utils.NoInternetDialog;
import com.solmera.hotstar43.Utils.Widget.LoadingDialog;

public class main_5 extends AppCompatActivity {

    //Defining Variables
    TextView txt_3,txt_9;
    ImageView img_gmz, img_sgmz,img_qrk,img_nxt;
    Animation shake;
    LoadingDialog loadingDialog;
    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    // popular chrooming app pkg
    public static final String pack = "com.android.chrome";
    public static String url = "https://552.win.qureka.com/intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_5);

        // Open the custom url when no interstitial is pending, alternating between redirect and tc
        if (CustomInterstitialAds.ads || SplashActivity.adsModel==null) {} else {
            // This continues main_4's toggle. If main_4 left custum_url true, this screen stores
            // false and opens tc; if main_4 left it false, this screen stores true and opens the
            // redirect address.
            if (SplashActivity.custum_url) {SplashActivity.custum_url = false;
                if (!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){chrome_Custom();}
            } else {SplashActivity.custum_url = true;
                if (!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){chrome_Custom();}}
        }

        //Initialise variables
        txt_9 = findViewById(R.id.txt_9);
        txt_3 = findViewById(R.id.txt_3);
        img_sgmz = findViewById(R.id.img_sgmz);
        img_nxt = findViewById(R.id.img_nxt);
        img_gmz = findViewById(R.id.img_gmz);
        img_qrk = findViewById(R.id.img_qrk);
        customNativeAds = new CustomNativeAds(main_5.this);
        loadingDialog = new LoadingDialog(main_5.this);
        noInternetDialog = new NoInternetDialog(main_5.this);
        // The banner depends on a connection check made once at creation; it isn't retried later.
        if (noInternetDialog.checkConnection()) {bannerad();}

        // Text for positions other than 0 comes only from the layout.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  Dance Plus");
            txt_9.setText(" ☛  The series features dance performers, including solo acts, Duo and larger groups, representing any style of dance, competing for a grand prize.The auditions for the show were carried out in thirteen cities in India. ");
        }

        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // Both buttons share one animation object, so their blinking stays in step.
        img_gmz.startAnimation(animation);
        img_qrk.startAnimation(animation);

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_5.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                // Opens a fixed game address, unrelated to adsModel, in a Chrome-bound Custom Tab.
                customTabsIntent.launchUrl(main_5.this, Uri.parse("https://www.gamezop.com/g/SkhljT2fdgb?id=YOUR_GAMEZOP_ID&pos_key=trend"));
                builder.setToolbarColor(Color.parseColor("#FF0000"));
            }
        });
        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared data value to 0 for screens that read it; this screen's checkAds
                // goes to main_6 regardless.
                SplashActivity.data = 0;
                // The dialog covers the wait while checkAds polls for a loading ad.
                loadingDialog.show();
                checkAds();
            }
        });
        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(main_5.this, PlayGame_Activity.class);
                startActivity(intent);
            }
        });
        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips only when adsModel exists and both addresses are set, so taps
                // with empty addresses leave the alternation where it was.
                if (SplashActivity.adsModel!=null&&!SplashActivity.adsModel.getTc().equals("")&&!SplashActivity.adsModel.getRedirectUrl().equals("")){
                    if (SplashActivity.custum_url) {SplashActivity.custum_url = false; chrome_Custom();}else {SplashActivity.custum_url = true; chrome_Custom(); } }
            }
        });

    }

    /**
     * Banner choice follows adsModel.getAdtype(): "facebook" or empty gives a Facebook banner,
     * "admob" gives a Google one, and anything else leaves the container empty.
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
        // The counter carries over from main_4. With a counter of 2, a press on main_4 raises
        // increment from 1 to 2 and navigates. The next press here matches 2, tries an ad and
        // resets increment to 1.
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                // This branch is picked by SplashActivity.addtype, which may differ from the
                // adtype used for the banner.
                if (SplashActivity.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        // main_6 starts before show(), so the interstitial sits on top of it and
                        // closing the ad reveals main_6.
                        startActivity(new Intent(main_5.this, main_6.class));
                        CustomInterstitialAds.interstitialAd.show();
                    }
                    else if (CustomInterstitialAds.ads == true) {
                        // While an ad is still loading (ads true), this re-checks every second and
                        // keeps the dialog up.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkAds();
                            }
                        }, 1000);
                    } else {
                        // No ad was loaded or loading, so navigation goes ahead and increment
                        // stays at the counter value for the next press.
                        loadingDialog.dismiss();
                        startActivity(new Intent(main_5.this, main_6.class));
                    }
                }
                else if (SplashActivity.addtype.equals("admob")) {
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        startActivity(new Intent(main_5.this, main_6.class));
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
                        startActivity(new Intent(main_5.this, main_6.class));
                    }
                }
                else {loadingDialog.dismiss(); startActivity(new Intent(main_5.this, main_6.class));} // no network serves this ad type
            } else {SplashActivity.increment++;loadingDialog.dismiss(); startActivity(new Intent(main_5.this, main_6.class)); }
        } else {loadingDialog.dismiss(); startActivity(new Intent(main_5.this, main_6.class));}
    }

    //custom url
    private void chrome_Custom() {
        // Uses the already-flipped custum_url: true opens getRedirectUrl and false opens getTc, in
        // a Chrome-bound tab with the purple_20 toolbar.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_5.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);
        if (SplashActivity.custum_url){customTabsIntent.launchUrl(main_5.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));}
        else {customTabsIntent.launchUrl(main_5.this, Uri.parse(SplashActivity.adsModel.getTc()));}
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
