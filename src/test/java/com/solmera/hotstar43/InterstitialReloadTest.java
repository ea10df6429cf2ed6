/*
 * Runs the real launch against a MockWebServer serving one Facebook configuration with counter 1.
 * It waits until the splash ad has closed and the next ad has loaded. Then it makes two due taps
 * on two different screens, and finally exits through the back dialog. Each due tap must find a
 * loaded ad, consume it and open the next screen. The idle after each tap lets the reload started
 * by the ad's close finish before the next tap.
 */
package com.solmera.hotstar43;

import static com.solmera.hotstar43.TestSupport.config;
import static com.solmera.hotstar43.TestSupport.idle;
import static com.solmera.hotstar43.TestSupport.launchApp;
import static com.solmera.hotstar43.TestSupport.nextScreen;
import static com.solmera.hotstar43.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.solmera.hotstar43.Utils.ApiClient;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials after the splash ad: each close reloads the next one, which reports its close. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialReloadTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The base URL property is global to the JVM, so it is cleared to keep later tests away
        // from this stopped server.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.shutdown();
    }

    private static void tapDue(int viewId, android.app.Activity screen, Class<?> expected) throws Exception {
        // With counter 1, increment is back at 1 after each shown ad, so every tap here is due.
        assertEquals(1, SplashActivity.increment);
        screen.findViewById(viewId).performClick();
        assertFalse("an ad is shown", CustomInterstitialAds.interstitialAd.isAdLoaded());
        assertEquals(expected, nextScreen());
        idle();
    }

    @Test
    public void everyFacebookAdAfterTheSplashReportsItsClose() throws Exception {
        TestSupport.reset();
        server.enqueue(new MockResponse().setBody(new Gson().toJson(config("facebook", "fb-inter", "", 1))));
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
        launchApp();
        // waitFor is used because the configuration arrives over a real socket; splashAds 2 marks
        // the splash ad as shown and closed.
        waitFor(() -> SplashActivity.splashAds == 2 && CustomInterstitialAds.interstitialAd.isAdLoaded());
        TestSupport.drainStarted();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDue(R.id.main_btn_3, home, main_4.class);
        tapDue(R.id.img_nxt, Robolectric.buildActivity(main_4.class).setup().get(), main_5.class);

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ExitActivity.class, nextScreen());
    }
}
