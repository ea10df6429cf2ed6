/*
 * Shows one screen in a chain of screens: a title and description chosen by MainActivity.pos, a
 * banner ad, and image buttons that go on to main_11, open PlayGame_Activity or open Chrome custom
 * tabs. Every ad and redirect decision reads static state on SplashActivity. res_ads turns ads on,
 * adsModel supplies ad keys and the two URLs, addtype picks the interstitial network, increment
 * counts next-taps toward adsModel's counter, and custum_url picks the URL that chrome_Custom
 * opens. This state is static, so taps counted and flags flipped here carry over to later screens.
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

public class main_10 extends AppCompatActivity {


    ImageView img_sgmz, img_qrk, img_nxt, img_gmz;
    TextView txt_9, txt_3;
    Animation shake;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    CustomNativeAds customNativeAds;

    /**
     * Package name set on every custom-tab intent in this class, so the tab is sent to Chrome and
     * not to a browser the system chooses.
     */
    public static final String pack = "com.android.chrome";
    public static String url = "https://552.win.qureka.com/intro";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_10);
        // Only when CustomInterstitialAds.ads is false does opening this screen also open a custom
        // tab. The shared custum_url flag flips on every such entry, so consecutive screens
        // alternate between the redirect URL and the Tc URL. Example: the flag is false on entry,
        // becomes true, and the redirect URL opens; the next screen sees true, sets it to false
        // and opens Tc.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null) {
            // The flag is written before chrome_Custom reads it, so the value stored here picks
            // the URL. Writing false here opens the Tc URL.
            if (SplashActivity.custum_url) {
                SplashActivity.custum_url = false;

                // Both URLs must be non-empty even though only one opens. If either is empty, the
                // flag has still flipped but no tab opens.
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
        // The banner is built only when checkConnection reports a connection. Otherwise
        // banner_container stays empty.
        if (noInternetDialog.checkConnection()) {

            bannerad();
        }

        // Only position 0 sets the title and description. Any other value keeps the text from the
        // layout.
        if (MainActivity.pos == 0) {
            txt_3.setText("♜  Kudumbavilakku");
            txt_9.setText("☛  The series is produced by Chitra Shenoy under Good Company Productions, is an official remake of Bengali TV series Sreemoyee which depicts the story of a hardworking Housewife, Sumithra (played by Meera Vasudevan) but she never acknowledged or appreciated for her work. She decides to rediscover herself and prove her worth is the main plot. ");

        }

        // One loaded blink animation is started on both game buttons.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img_gmz.startAnimation(animation);
        img_qrk.startAnimation(animation);


        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared data flag before the move to the next screen.
                SplashActivity.data = 0;
                // The dialog stays up while checkAds waits for an interstitial. Each path that
                // navigates dismisses it.
                loadingDialog.show();
                checkAds();
            }
        });

        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game screen directly, with no ad check and no change to increment.
                startActivity(new Intent(main_10.this, PlayGame_Activity.class));

            }
        });


        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onCreate, this tap opens a tab whatever CustomInterstitialAds.ads holds.
                // It still needs adsModel and both URLs non-empty.
                if (SplashActivity.adsModel != null && !SplashActivity.adsModel.getTc().equals("") && !SplashActivity.adsModel.getRedirectUrl().equals("")) {
                    // Flipping before the call makes taps alternate. A true flag becomes false and
                    // opens Tc; a false flag becomes true and opens the redirect URL.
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


        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens a fixed game address in a Chrome custom tab. Neither adsModel nor
                // custum_url plays any part.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_10.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                customTabsIntent.launchUrl(main_10.this, Uri.parse("https://www.gamezop.com/g/SyO94GA7p?id=YOUR_GAMEZOP_ID"));
                builder.setToolbarColor(Color.parseColor("#FF0000"));


            }
        });


    }

    /**
     * Adds at most one banner to banner_container and picks the network from adsModel's ad type.
     * "facebook" or an empty type builds a Facebook Audience Network banner from getFbBanner,
     * "admob" builds a Google Mobile Ads banner from getBannerKey, and any other value adds
     * nothing.
     */
    private void bannerad() {
        // With res_ads false, no banner is added and adsModel is never read.
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel == null) {
                return;
            }
            if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                        main_10.this,
                        SplashActivity.adsModel.getFbBanner(),
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(main_10.this);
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
     * Decides whether an interstitial comes before main_11. When increment equals adsModel's
     * counter, an ad is tried; otherwise increment rises by one and main_11 opens at once. Example
     * with counter 3: this tap lifts increment from 1 to 2, the next screen's tap lifts it to 3,
     * and the tap after that shows the ad and resets it to 1.
     */
    private void checkAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                // The network here comes from SplashActivity.addtype, not from the adsModel ad
                // type that bannerad uses.
                if (SplashActivity.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // increment resets only when an ad is actually shown, so each ad follows
                        // counter minus one plain taps.
                        SplashActivity.increment = 1;
                        // main_11 starts before show(), so the interstitial appears over the next
                        // screen, and closing it lands there.
                        startActivity(new Intent(main_10.this, main_11.class));
                        CustomInterstitialAds.interstitialAd.show();

                    } else {
                        // While CustomInterstitialAds.ads is true, the ad is treated as still
                        // loading. checkAds runs again every second with the dialog up, until the
                        // ad loads or the flag turns false.
                        if (CustomInterstitialAds.ads) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }
                            }, 1000);
                        } else {
                            // Going on without an ad leaves increment equal to the counter, so the
                            // very next tap tries for an ad again.
                            loadingDialog.dismiss();

                            startActivity(new Intent(main_10.this, main_11.class));
                        }
                    }
                } else if (SplashActivity.addtype.equals("admob")) {
                    // Same flow for the Google network, which uses ginterstitialAd and its
                    // isLoaded check.
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(main_10.this, main_11.class));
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

                            startActivity(new Intent(main_10.this, main_11.class));
                        }

                    }
                } else {
                    // No network serves this ad type: navigate without an ad.
                    loadingDialog.dismiss();
                    startActivity(new Intent(main_10.this, main_11.class));
                }
            } else {
                // Counts this tap toward the next ad.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                startActivity(new Intent(main_10.this, main_11.class));
            }
        } else {
            // Ads are off: main_11 opens straight away and increment is left as it is.
            loadingDialog.dismiss();
            startActivity(new Intent(main_10.this, main_11.class));
        }
    }

    //cTabs
    private void chrome_Custom() {
        // Reads custum_url after the caller has flipped it. True opens adsModel's redirect URL;
        // false opens its Tc URL. Both callers check adsModel for null first.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(main_10.this, R.color.purple_20));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage(pack);

        if (SplashActivity.custum_url) {
            customTabsIntent.launchUrl(main_10.this, Uri.parse(SplashActivity.adsModel.getRedirectUrl()));
        } else {
            customTabsIntent.launchUrl(main_10.this, Uri.parse(SplashActivity.adsModel.getTc()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }
}
