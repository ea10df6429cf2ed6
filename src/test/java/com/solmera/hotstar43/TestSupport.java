package com.solmera.hotstar43;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solmera.hotstar43.Utils.AdsModel;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the app's tests. */
final class TestSupport {

    static final String TC = "https://tc.example/terms";
    static final String REDIRECT = "https://redirect.example/offers";

    private TestSupport() {
    }

    /** Puts the app's statics back to their start values. */
    static void reset() {
        SplashActivity.data = 0;
        SplashActivity.splashAds = 0;
        SplashActivity.increment = 1;
        SplashActivity.load_cat = 0;
        SplashActivity.exit_int = 0;
        SplashActivity.addtype = "";
        SplashActivity.adsModel = null;
        SplashActivity.res_ads = true;
        SplashActivity.custum_url = true;
        CustomInterstitialAds.inters_ads = true;
        CustomInterstitialAds.ads = true;
        CustomInterstitialAds.interstitialAd = null;
        CustomInterstitialAds.ginterstitialAd = null;
        MainActivity.pos = 0;
    }

    static AdsModel config(String adtype, String fbInterstitial, String admobInterstitial, int counter) {
        return new AdsModel("1", "app", "admob-banner", admobInterstitial, "", "", "", fbInterstitial, "fb-banner", "",
                "com.solmera.hotstar43", "", "", "1", counter, "", REDIRECT, "", adtype, TC, 1);
    }

    /**
     * Opens a screen as it is reached after the splash ad of a fetched configuration, with the
     * next interstitial loaded through that screen.
     */
    static <T extends Activity> T open(Class<T> screen, AdsModel model) {
        SplashActivity.adsModel = model;
        SplashActivity.splashAds = 2;
        T activity = Robolectric.buildActivity(screen).setup().get();
        new CustomInterstitialAds(activity).loadInterstitialAds();
        idle();
        started().clearNextStartedActivities();
        return activity;
    }

    static Activity launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds, for answers that come over the network. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
        }
    }

    static org.robolectric.shadows.ShadowApplication started() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Takes every intent started since the last call, oldest first. */
    static List<Intent> drainStarted() {
        List<Intent> intents = new ArrayList<>();
        for (Intent next = started().getNextStartedActivity(); next != null; next = started().getNextStartedActivity()) {
            intents.add(0, next);
        }
        return intents;
    }

    /** The screen started last since the last call, or null when none was. */
    static Class<?> nextScreen() throws ClassNotFoundException {
        Class<?> screen = null;
        for (Intent intent : drainStarted()) {
            if (intent.getComponent() != null) {
                screen = Class.forName(intent.getComponent().getClassName());
            }
        }
        return screen;
    }

    /** The address of the Chrome custom tab opened last since the last call. */
    static String nextTab() {
        String url = null;
        for (Intent intent : drainStarted()) {
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && "com.android.chrome".equals(intent.getPackage())) {
                url = intent.getDataString();
            }
        }
        assertNotNull("no tab opened", url);
        return url;
    }
}
