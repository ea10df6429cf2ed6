package com.solmera.hotstar43;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start example: plays the host's part for the app. It starts the launcher activity
 * as a user's tap on the icon would and reports the configuration and the screens it opens. Run
 * it with the README's start command (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("starting " + launch.getComponent().getShortClassName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        boolean fetched = false;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!fetched && SplashActivity.adsModel != null) {
                fetched = true;
                System.out.println("configuration fetched for " + SplashActivity.adsModel.getPackageName()
                        + ": adtype " + SplashActivity.adsModel.getAdtype() + ", counter " + SplashActivity.adsModel.getCounter());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (SplashActivity.splashAds == 2) {
                    System.out.println("interstitial shown and closed (" + SplashActivity.addtype + ")");
                }
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                System.out.println(next.getComponent().getShortClassName() + " opened");
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                return;
            }
        }
        System.out.println("no screen opened within 20 s");
    }
}
