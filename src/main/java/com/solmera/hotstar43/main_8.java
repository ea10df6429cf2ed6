/*
 * Shows one step of a paged text walkthrough. It fills two text views from MainActivity.pos, adds
 * a banner when a connection check passes, and wires four image buttons. The next button runs
 * checkAds(), which counts clicks in the static SplashActivity.increment shared with other screens
 * and, on the configured count, shows a loaded interstitial before moving to main_9. Two other
 * buttons open Chrome custom tabs, and chrome_Custom() picks its page from the static
 * SplashActivity.custum_url flag. That flag is flipped here and by other screens, so which page
 * opens depends on the order of screens and clicks across the app.
 */
package com.solmera.hotstar43;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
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

public class main_8 extends AppCompatActivity {

    public static String url = "https://552.win.qureka.com/intro";
    /**
     * Set as the package of every custom-tab intent here, so tabs open in Chrome rather than in
     * the user's default browser.
     */
    public static final String pack = "com.android.chrome";
    ImageView img_nxt , img_gmz, img_qrk, img_sgmz;
    TextView txt_9,txt_3;
    CustomNativeAds customNativeAds;
    Animation shake;
    /**
     * Shown when the next button is clicked and dismissed on each path by which checkAds() leaves
     * the screen; it stays up while checkAds() waits for an interstitial.
     */
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_8);

        // When CustomInterstitialAds.ads is false, opening this screen flips
        // SplashActivity.custum_url and then opens a Chrome tab. chrome_Custom() reads the flag
        // after the flip, so successive screens alternate between the redirect URL (flag true) and
        // the T&C URL (flag false). Without SplashActivity.adsModel nothing is flipped or opened.
        if (!CustomInterstitialAds.ads && SplashActivity.adsModel != null){
            if (SplashActivity.custum_url){
                SplashActivity.custum_url = false;
                // The flag above flips even when a URL is empty; a tab opens only when both the
                // T&C and redirect URLs are non-empty.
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

        // The banner is requested only when the connection check passes, so offline the banner
        // container stays empty.
        if (noInternetDialog.checkConnection()) {
            bannerad();
        }

        // Positions 1 and 2 set only the body, so txt_3 keeps its layout text. Any position other
        // than 0, 1 or 2 leaves both views as laid out.
        if(MainActivity.pos ==0) {

            txt_3.setText("♜  Pandya Store");

            txt_9.setText("☛  The story starts introducing Gautam, Dhara and Anita. While Anita is eager to take over the Pandya Store by marrying Gautam, Dhara is a kind-hearted girl. Soon, Anita and Gautam’s marriage is planned. Not knowing that the Pandya Store is under mortgage, Anita goes ahead with the marriage.");

        }
        else if(MainActivity.pos ==1) {

            txt_9.setText("🔯   अगर आपको Hike App गूगल प्ले स्टोर में नहीं मिलता है तो आप इस तरीके का इस्तेमाल करें और Hike messenger की वेबसाइट से Hike App Download करें।");

        }
        else if(MainActivity.pos ==2) {

            txt_9.setText("🔯   Run out : Fast Paced Cricket Based messenger\n" +
                    "\n" +
                    "☛  Cricket in India is nothing less than a religion. So anything to do with cricket and everybody is out with their own set of likes and dislikes along with their own expertise. Now, one doesn’t really need to be a fan to understand that all the three aspects of cricket");

        }

        img_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashActivity.data is reset to 0 on every next click. The dialog is shown
                // before checkAds() so that it covers any wait for an interstitial.
                SplashActivity.data=0;
                loadingDialog.show();
                checkAds();
            }
        });


        img_gmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game screen on top; this screen is not finished, so back returns here.
                Intent myIntent = new Intent(main_8.this, PlayGame_Activity.class);
                startActivity(myIntent);
            }
        });

        img_qrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike onCreate, this click ignores CustomInterstitialAds.ads and needs both
                // URLs before it flips anything. It then flips the flag and opens the page for the
                // new value: a false flag becomes true and opens the redirect URL, and a true flag
                // becomes false and opens the T&C URL.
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

        img_sgmz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a fixed page in a Chrome tab with the purple_200 toolbar; custum_url is
                // neither read nor changed here.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(main_8.this, R.color.purple_200));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage(pack);
                customTabsIntent.launchUrl(main_8.this, Uri.parse("https://www.gamezop.com/g/rkmJ2aXcCS?id=YOUR_GAMEZOP_PARTNER_ID"));
                builder.setToolbarColor(Color.parseColor("#FF0000"));

            }
        });

    }

    // Opens the redirect URL or the T&C URL in Chrome, depending on custum_url
    private void chrome_Custom(){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Every caller flips custum_url before calling and checks that adsModel is non-null, so
        // the page opened matches the flag's new value.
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
     * Adds at most one banner to banner_container, only when SplashActivity.res_ads is set and
     * adsModel exists. An ad type of "facebook" or the empty string gives a Facebook banner 50 dp
     * high keyed by getFbBanner(), and "admob" gives a standard AdMob banner keyed by
     * getBannerKey(). Any other type adds nothing.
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

    // Shows an interstitial every adsModel.getCounter() clicks, then moves on to main_9
    private void checkAds(){

        if (SplashActivity.res_ads) {

            // Click counting shared across screens. With getCounter() 3 and increment 1, the first
            // click raises increment to 2 and advances, and the second raises it to 3. On the
            // third click the values match, so an interstitial is attempted.
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {

                // This choice reads SplashActivity.addtype, a separate field from the
                // adsModel.getAdtype() that bannerad() uses, so banner and interstitial can come
                // from different networks.
                if (SplashActivity.addtype.equals("facebook")) {

                    if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {

                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        // The next screen is started before show() is called, and increment goes
                        // back to 1 only on this path where an ad is shown.
                        startActivity(new Intent(this, main_9.class));
                        CustomInterstitialAds.interstitialAd.show();

                    } else {

                        // While CustomInterstitialAds.ads is true, the ad counts as still loading.
                        // checkAds() runs again after 1000 ms on this thread's looper, with the
                        // dialog still up, until the ad loads or ads turns false.
                        if (CustomInterstitialAds.ads) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAds();
                                }

                            }, 1000);

                        } else {

                            // Advancing without an ad leaves increment equal to the counter, so
                            // the next click on a later screen tries for an ad again.
                            loadingDialog.dismiss();

                            startActivity(new Intent(this, main_9.class));
                        }

                    }


                } else if (SplashActivity.addtype.equals("admob")) {

                    // Mirrors the Facebook branch, using the AdMob interstitial's isLoaded() and
                    // show().
                    if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {

                        loadingDialog.dismiss();
                        SplashActivity.increment = 1;
                        startActivity(new Intent(this, main_9.class));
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

                            startActivity(new Intent(this, main_9.class));

                        }

                    }

                } else {

                    // No network serves this ad type: the screen advances without an ad.
                    loadingDialog.dismiss();

                    startActivity(new Intent(this, main_9.class));

                }


            } else {

                // Below the count, the click only adds one to the shared counter and advances with
                // no ad.
                SplashActivity.increment++;
                
                loadingDialog.dismiss();

                startActivity(new Intent(this, main_9.class));

            }

        } else {

            // With res_ads off, clicks are not counted and no ad is tried.
            loadingDialog.dismiss();
            startActivity(new Intent(this, main_9.class));

        }

    }

}
