/*
 * First screen. It starts OneSignal, builds the Retrofit API and, when a connection is found,
 * posts the package name to getAds. The reply fills static fields that later screens read:
 * adsModel with the server's ad settings, and res_ads, which says whether ads are used at all.
 * Moving on to MainActivity happens from the callbacks in callAds.
 */
package com.solmera.hotstar43;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdView;
import com.onesignal.OneSignal;
import com.solmera.hotstar43.Utils.AdsModel;
import com.solmera.hotstar43.Utils.ApiClient;
import com.solmera.hotstar43.Utils.ApiInterface;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;
import com.solmera.hotstar43.Utils.NoInternetDialog;

import java.io.UnsupportedEncodingException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    NoInternetDialog noInternetDialog;
    LottieAnimationView loadingDialog;
    CustomInterstitialAds customInterstitialAds;
    /**
     * These statics are state shared by the app's screens. increment counts presses toward
     * adsModel's counter and starts at 1, exit_int is set to 1 when an exit interstitial is shown,
     * and res_ads and custum_url both start true.
     */
    public static int data,splashAds=0, increment =1,load_cat,exit_int;
        public static String addtype = "";
    public static AdsModel adsModel;
    public static  boolean res_ads = true, custum_url = true;
    private AdView adView;
    ApiInterface apiInterface;

    private void homeScreen() {
        Intent go_main = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(go_main);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Notifications that arrive while the app is open are shown as notifications, and the user
        // is unsubscribed when notifications are disabled.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();

        try {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        loadingDialog = new LottieAnimationView(SplashActivity.this);
        loadingDialog.setVisibility(View.VISIBLE);
        customInterstitialAds = new CustomInterstitialAds(SplashActivity.this);
        noInternetDialog = new NoInternetDialog(SplashActivity.this);

        // Without a connection callAds never runs, so nothing here moves the user on from this
        // screen.
        if (noInternetDialog.checkConnection()) {
            callAds();

        }

    }


    private void callAds() {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("package_name", getApplicationContext().getPackageName())
                .build();
        // A response without a body, including an HTTP error status in Retrofit, clears res_ads
        // and goes home. A body loads the interstitial, whose close opens MainActivity (at once
        // when no network serves its ad type). onFailure opens MainActivity without finish(), so
        // this screen stays on the back stack.
        apiInterface.getAds(requestBody).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                loadingDialog.setVisibility(View.VISIBLE);
                adsModel = response.body();
                // res_ads is set true on every response before the body check settles its final
                // value.
                res_ads = true;
                if (adsModel == null) {
                    loadingDialog.setVisibility(View.GONE);
                    res_ads = false;
                    homeScreen();
                } else {
                   customInterstitialAds.loadInterstitialAds();
                }
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {

                // Turning ads off makes MainActivity add no banner and go straight to main_4 and
                // ExitActivity.
                res_ads = false;
                loadingDialog.setVisibility(View.GONE);
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                Toast.makeText(SplashActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

}
