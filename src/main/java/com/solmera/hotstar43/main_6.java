/*
 * Shows one serial's title and blurb, a banner ad and four image buttons, and moves to main_7 when
 * the next button is tapped. Ad settings and counters come from static fields on SplashActivity
 * and CustomInterstitialAds, and this screen both reads and writes them. The interstitial pacing
 * in checkAds and the URL flip in chrome_Custom rely on that shared state. On entry, and on each
 * tap of img_qrk, the screen flips SplashActivity.custum_url and opens one of two links from the
 * ad model in a Chrome custom tab.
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

public class main_6 extends AppCompatActivity {

    TextView txt_9,txt_3;
    ImageView img_sgmz,img_gmz,img_nxt,img_qrk;
    Animation shake;
    LoadingDialog loadingDialog;
    CustomNativeAds customNativeAds;
    public static String url="https://552.win.qureka.com/intro";
    /**
     * Package name passed to setPackage, so every custom tab this screen opens goes to Chrome
     * rather than to whatever browser the user picks.
     */
    public static final String pack = "com.android.chrome";
    NoInternetDialog noInternetDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_6);

        // ads update url
        if(!CustomInterstitialAds.ads && SplashActivity.adsModel!=null){
            // Runs only when CustomInterstitialAds.ads is false and an ad model exists. The flag
            // is flipped even when either link is empty, so the next screen starts from the other
            // value. For example, false becomes true here, and chrome_Custom then opens the
            // redirect URL.
            if (SplashActivity.custum_url){
                SplashActivity.custum_url=false;
                if(!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            }else{
                SplashActivity.custum_url=true;
                if(!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                    chrome_Custom();
                }
            }
        }
        // ads update url

        txt_9=findViewById(R.id.txt_9);
        txt_3=findViewById(R.id.txt_3);
        img_sgmz=findViewById(R.id.img_sgmz);
        img_nxt=findViewById(R.id.img_nxt);
        img_gmz=findViewById(R.id.img_gmz);
        img_qrk=findViewById(R.id.img_qrk);

        customNativeAds=new CustomNativeAds(this);
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(main_6.this);

        // The banner is requested only when checkConnection reports a connection, so an offline
        // start leaves banner_container empty.
        if(noInternetDialog.checkConnection()){

            bannerad();

        }

        // The title and blurb are set only when MainActivity.pos is 0. Any other position keeps
        // whatever text the layout supplies.
        if(MainActivity.pos==0){

            txt_3.setText("♜  RadhaKrishn");
            txt_9.setText("☛  The series opens with Krishna's devotee, cursing Radha that she will spend 100 years outside their celestial home and will forget Krishna. Although Sridama is very repentant at his action, he comes to understand that all this was part of the cosmic play as it was time for Krishna to make his entry into the mortal world. ");

        }

        // A single blink animation instance is started on both img_gmz and img_qrk.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        img_gmz.startAnimation(animation);
        img_qrk.startAnimation(animation);

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until checkAds dismisses it, which can take several
                // one-second retries.
                SplashActivity.data=0;
                loadingDialog.show();
                checkAds();

            }
        });

        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(main_6.this, PlayGame_Activity.class));

            }
        });


        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the onCreate block, this handler flips custum_url only when both links
                // are non-empty. Taps with a missing link leave the flag untouched.
                if(SplashActivity.adsModel!=null){
                    if(!SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")){
                        if (SplashActivity.custum_url){
                            SplashActivity.custum_url=false;
                            chrome_Custom();
                        }else{
                            SplashActivity.custum_url=true;
                            chrome_Custom();
                        }
                    }
                }
            }
        });

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_6.this,R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();

                // Pins this tab to Chrome through pack.
                customTabsIntent.intent.setPackage(pack);

                customTabsIntent.launchUrl(main_6.this, Uri.parse("https://www.gamezop.com/g/B1H5NfCXa?id=YOUR_GAMEZOP_PARTNER_ID"));

                builder.setToolbarColor(Color.parseColor("#FF0000"));

            }
        });

    }


    /**
     * Adds a banner to banner_container only when SplashActivity.res_ads is true and an ad model
     * exists. The ad model's adtype picks the network, with Facebook Audience Network for
     * "facebook" or empty and AdMob for "admob". Any other adtype value adds no banner.
     */
    private void bannerad() {

        if(SplashActivity.res_ads){

            if(SplashActivity.adsModel!=null){
                // an empty ad type falls back to the Facebook banner
                if(SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")){

                    com.facebook.ads.AdView fb_adView = new com.facebook.ads.AdView(this,  SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(fb_adView);
                    fb_adView.loadAd();

                }else if(SplashActivity.adsModel.getAdtype().equals("admob")){

                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId( SplashActivity.adsModel.getBannerKey());
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);

                }
            }

        }

    }



    /**
     * Decides whether leaving for main_7 should show an interstitial, using
     * SplashActivity.increment as a tap counter against the model's counter. For example, with
     * counter 3 and increment 1, the first two taps only raise increment to 2 and then 3. The
     * third tap matches, shows a loaded ad and resets increment to 1. Every branch ends in
     * starting main_7, except the retry branch, which calls this method again after a delay.
     */
    private void checkAds() {
        if(SplashActivity.res_ads){
            if(SplashActivity.adsModel.getCounter()==SplashActivity.increment){
                if(SplashActivity.addtype.equals("facebook")){

                    // When the Facebook interstitial is ready, increment is reset to 1, main_7 is
                    // started and the ad is shown.
                    if(CustomInterstitialAds.interstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        startActivity(new Intent(main_6.this,main_7.class));
                        CustomInterstitialAds.interstitialAd.show();
                    }else{
                        // The retry repeats every second for as long as CustomInterstitialAds.ads
                        // stays true, with the loading dialog still visible.
                        if(CustomInterstitialAds.ads){
                            // ad still loading, check again shortly
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }
                            },1000);
                        }else{
                            // Leaves increment unchanged, still equal to the counter, so the next
                            // tap on any screen using this check tries the interstitial again.
                            loadingDialog.dismiss();
                            startActivity(new Intent(main_6.this,main_7.class));
                        }

                    }

                }else if(SplashActivity.addtype.equals("admob")){

                    // The same flow as the Facebook branch, but using the AdMob interstitial and
                    // its isLoaded check.
                    if(CustomInterstitialAds.ginterstitialAd.isLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        startActivity(new Intent(main_6.this,main_7.class));
                        CustomInterstitialAds.ginterstitialAd.show();
                    }else{
                        if(CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }
                            },1000);
                        }else{
                            loadingDialog.dismiss();
                            startActivity(new Intent(main_6.this,main_7.class));
                        }

                    }

                }else{
                    // No network serves this ad type: move on without an ad.
                    loadingDialog.dismiss();
                    startActivity(new Intent(main_6.this,main_7.class));
                }
            }else{
                // The counter has not been reached yet, so the tap is counted and navigation goes
                // on without an ad.
                SplashActivity.increment+=1;
                loadingDialog.dismiss();
                startActivity(new Intent(main_6.this,main_7.class));
            }
        }else{
            // With res_ads false, the counter is neither read nor changed.
            loadingDialog.dismiss();
            startActivity(new Intent(main_6.this,main_7.class));
        }
    }


    /**
     * Opens the redirect URL when custum_url is true and the tc URL otherwise. Callers flip the
     * flag just before calling, so repeated calls alternate between the two links. This method
     * reads adsModel without a null check, so callers first confirm the model exists.
     */
    private void chrome_Custom()
    {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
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

}
