/*
 * Drives the home screen under Robolectric: its blinking buttons, link and start buttons, banner,
 * interstitial counter and back dialog. Most tests call TestSupport.open, which installs a
 * configuration, marks the splash ad done with splashAds 2 and loads an interstitial through the
 * screen. The tests then click views and read the intents that were started. The counter
 * SplashActivity.increment and the ad objects in CustomInterstitialAds are static, so setUp resets
 * them, and tests needing other states set them before building the activity.
 */
package com.solmera.hotstar43;

import static com.solmera.hotstar43.TestSupport.config;
import static com.solmera.hotstar43.TestSupport.idle;
import static com.solmera.hotstar43.TestSupport.idleFor;
import static com.solmera.hotstar43.TestSupport.nextScreen;
import static com.solmera.hotstar43.TestSupport.nextTab;
import static com.solmera.hotstar43.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.InterstitialAd;
import com.solmera.hotstar43.Utils.AdsModel;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home: its buttons, banner, interstitial counter and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void buttonsBlinkAndPlayOpensTheGameList() throws Exception {
        MainActivity home = open(MainActivity.class, config("facebook", "fb-inter", "", 3));
        for (int id : new int[] {R.id.btn_play_game, R.id.main_btn_2, R.id.main_btn_3}) {
            assertEquals(Animation.INFINITE, home.findViewById(id).getAnimation().getRepeatCount());
        }
        home.findViewById(R.id.btn_play_game).performClick();
        assertEquals(PlayGame_Activity.class, nextScreen());
    }

    @Test
    public void linkButtonAlternatesRedirectAndTcAndNeedsBoth() throws Exception {
        MainActivity home = open(MainActivity.class, config("facebook", "fb-inter", "", 3));
        // Consecutive clicks are expected to alternate, with the redirect link first and then tc.
        home.findViewById(R.id.main_btn_2).performClick();
        assertEquals(TestSupport.REDIRECT, nextTab());
        home.findViewById(R.id.main_btn_2).performClick();
        assertEquals(TestSupport.TC, nextTab());

        // With tc empty, the button opens nothing at all, not even the redirect link, so it needs
        // both addresses.
        SplashActivity.adsModel.setTc("");
        home.findViewById(R.id.main_btn_2).performClick();
        assertTrue(TestSupport.drainStarted().isEmpty());
    }

    @Test
    public void everyCounterthStartTapShowsTheInterstitial() throws Exception {
        MainActivity home = open(MainActivity.class, config("facebook", "fb-inter", "", 3));
        // With counter 3 and increment starting at 1, taps one and two only raise the counter, to
        // 2 and then 3, and go to main_4 with no ad.
        for (int tap = 1; tap <= 2; tap++) {
            home.findViewById(R.id.main_btn_3).performClick();
            assertEquals(main_4.class, nextScreen());
            assertEquals(tap + 1, SplashActivity.increment);
        }
        // The third tap is due: it consumes the loaded Facebook ad, so isAdLoaded turns false, and
        // it puts the counter back to 1.
        InterstitialAd ad = CustomInterstitialAds.interstitialAd;
        assertTrue(ad.isAdLoaded());
        home.findViewById(R.id.main_btn_3).performClick();
        assertFalse("shown", ad.isAdLoaded());
        assertEquals(main_4.class, nextScreen());
        assertEquals(1, SplashActivity.increment);
    }

    @Test
    public void dueTapWaitsBehindTheLoadingDialogWhileTheAdLoads() throws Exception {
        // Counter 1 makes the first tap due. The AdMob load is only started after setup and
        // completes on the next idle, so at the tap no ad is ready and the loading dialog appears.
        SplashActivity.adsModel = config("admob", "", "admob-inter", 1);
        SplashActivity.splashAds = 2;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new CustomInterstitialAds(home).loadInterstitialAds();

        home.findViewById(R.id.main_btn_3).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertNull("the ad loaded, the poll has not run yet", nextScreen());
        // Advancing the clock by a second lets the pending poll run. It shows the now loaded ad,
        // dismisses the dialog and moves to main_4.
        idleFor(1000);
        assertEquals(main_4.class, nextScreen());
        assertFalse(loading.isShowing());
        assertEquals("reset by the shown ad", 1, SplashActivity.increment);
    }

    @Test
    public void dueTapGoesOnWithoutAnAdOnceLoadingHasFailed() throws Exception {
        // Both ad IDs are empty, so loading fails during open and ads is already false before any
        // tap.
        MainActivity home = open(MainActivity.class, config("facebook", "", "", 1));
        assertFalse(CustomInterstitialAds.ads);

        home.findViewById(R.id.main_btn_3).performClick();
        assertEquals(main_4.class, nextScreen());
        // Without a shown ad the counter stays at 1, so every later tap is due as well.
        assertEquals("not reset without an ad", 1, SplashActivity.increment);
    }

    @Test
    public void dueTapGoesOnWithoutAnAdOnceTheFallbacksReloadFindsNone() throws Exception {
        MainActivity home = open(MainActivity.class, config("admob", "fb-inter", "", 1));
        home.findViewById(R.id.main_btn_3).performClick();
        assertEquals("the fallback's ad is shown", main_4.class, nextScreen());
        // Emptying the Facebook ID before the idle makes the reload after the shown ad find
        // nothing. The drain discards what the first tap started.
        SplashActivity.adsModel.setFbInterstitial("");
        idle();
        TestSupport.drainStarted();

        home.findViewById(R.id.main_btn_3).performClick();
        idleFor(1000);
        assertEquals(main_4.class, nextScreen());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adTypeOfNoKnownNetworkGoesOnAndExitsWithoutAnAd() throws Exception {
        // The adtype names neither network, so both the due tap and the exit are expected to go on
        // with no ad and no loading dialog.
        MainActivity home = open(MainActivity.class, config("startapp", "fb-inter", "admob-inter", 1));
        home.findViewById(R.id.main_btn_3).performClick();
        assertEquals(main_4.class, nextScreen());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        backDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ExitActivity.class, nextScreen());
    }

    @Test
    public void linkButtonOpensNothingWithoutAConfiguration() {
        SplashActivity.res_ads = false;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_btn_2).performClick();
        assertTrue(TestSupport.drainStarted().isEmpty());
    }

    @Test
    public void bannerFollowsTheAdType() {
        // The banner container is expected to hold the matching library's AdView for each adtype.
        // reset before the second screen keeps the first screen's statics from carrying over.
        AdsModel facebook = config("facebook", "fb-inter", "", 3);
        MainActivity home = open(MainActivity.class, facebook);
        RelativeLayout banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertButtonsShowAboveTheBanner(home, banner);

        TestSupport.reset();
        home = open(MainActivity.class, config("admob", "", "admob-inter", 3));
        banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertButtonsShowAboveTheBanner(home, banner);
    }

    /**
     * A height above zero shows the link button was laid out. A bottom at or above the banner's
     * top means the banner does not cover it.
     */
    private void assertButtonsShowAboveTheBanner(MainActivity home, RelativeLayout banner) {
        View link = home.findViewById(R.id.main_btn_2);
        assertTrue(link.getHeight() > 0);
        assertTrue(link.getBottom() <= banner.getTop());
    }

    private AlertDialog backDialog(MainActivity home) {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() throws Exception {
        // With no configuration, Yes has no exit ad to show and goes straight to ExitActivity; No
        // dismisses the dialog and starts nothing.
        SplashActivity.res_ads = false;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = backDialog(home);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(nextScreen());

        backDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ExitActivity.class, nextScreen());
    }

    @Test
    public void yesShowsTheExitAdAndExitsWhenItCloses() throws Exception {
        MainActivity home = open(MainActivity.class, config("admob", "", "admob-inter", 3));
        // Yes shows the loaded AdMob ad. isLoaded false shows that no new ad was loaded after it
        // closed, and exit_int is expected back at 0.
        backDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse("shown, and not reloaded after the exit ad", CustomInterstitialAds.ginterstitialAd.isLoaded());
        assertEquals(0, SplashActivity.exit_int);
        assertEquals(ExitActivity.class, nextScreen());
    }

    @Test
    public void exitActivityEndsTheApp() {
        // ExitActivity calls finishAffinity in onCreate, so it is already finishing when setup
        // returns.
        assertTrue(Robolectric.buildActivity(ExitActivity.class).setup().get().isFinishing());
    }
}
