/*
 * Walks the ten story screens, main_4 through main_13, in CHAIN order. Each row gives the screen
 * class, a text expected in txt_3 and the address its img_sgmz button opens. The main test opens
 * main_4 with counter 100, so no tap becomes due and no interstitial interrupts the walk. It
 * builds each next screen from the intent that the next button started. Other tests cover the quiz
 * button, the links opened on entry, an unknown adtype and a missing configuration.
 */
package com.solmera.hotstar43;

import static com.solmera.hotstar43.TestSupport.config;
import static com.solmera.hotstar43.TestSupport.nextScreen;
import static com.solmera.hotstar43.TestSupport.nextTab;
import static com.solmera.hotstar43.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmera.hotstar43.Utils.CustomInterstitialAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Story chain main_4 ... main_13: texts, banner, buttons and the tab opened on entry. */
@RunWith(RobolectricTestRunner.class)
public class StoryChainTest {

    private static final String QUREKA = "https://552.win.qureka.com/intro";
    /**
     * Row order matters: each row's screen is expected to lead to the next row's screen, and the
     * last one to the game list.
     */
    private static final Object[][] CHAIN = {
            {main_4.class, "HOTTSTARInternet TV", QUREKA},
            {main_5.class, "Dance Plus", "https://www.gamezop.com/g/SkhljT2fdgb?id=YOUR_GAMEZOP_ID&pos_key=trend"},
            {main_6.class, "RadhaKrishn", "https://www.gamezop.com/g/B1H5NfCXa?id=YOUR_GAMEZOP_PARTNER_ID"},
            {main_7.class, "Anupamaa", QUREKA},
            {main_8.class, "Pandya Store", "https://www.gamezop.com/g/rkmJ2aXcCS?id=YOUR_GAMEZOP_PARTNER_ID"},
            {main_9.class, "Imlie", QUREKA},
            {main_10.class, "Kudumbavilakku", "https://www.gamezop.com/g/SyO94GA7p?id=YOUR_GAMEZOP_ID"},
            {main_11.class, "Phulala Sugandh Matichaa", QUREKA},
            {main_12.class, "Siya Ke Ram", "https://www.gamezop.com/g/B1fSpMkP51m"},
            {main_13.class, "Divya Drishti", QUREKA},
    };

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void nextLeadsScreenByScreenToTheGameList() throws Exception {
        Activity screen = open(main_4.class, config("facebook", "fb-inter", "", 100));
        for (int i = 0; i < CHAIN.length; i++) {
            assertEquals(CHAIN[i][0], screen.getClass());
            assertTrue(((TextView) screen.findViewById(R.id.txt_3)).getText().toString().contains((String) CHAIN[i][1]));
            // Exactly one child in the banner container means a single banner view was added.
            assertEquals(1, ((RelativeLayout) screen.findViewById(R.id.banner_container)).getChildCount());

            screen.findViewById(R.id.img_gmz).performClick();
            assertEquals(PlayGame_Activity.class, nextScreen());
            screen.findViewById(R.id.img_sgmz).performClick();
            assertEquals(CHAIN[i][2], nextTab());

            screen.findViewById(R.id.img_nxt).performClick();
            Class<?> next = nextScreen();
            // The last screen, main_13, leads to PlayGame_Activity rather than to another story.
            if (i + 1 < CHAIN.length) {
                assertEquals(CHAIN[i + 1][0], next);
                screen = Robolectric.buildActivity(next.asSubclass(Activity.class)).setup().get();
            } else {
                assertEquals(PlayGame_Activity.class, next);
            }
        }
    }

    @Test
    public void quizButtonAlternatesTcAndRedirect() {
        // This is the opposite order to the home screen's link button: tc first, then redirect.
        Activity screen = open(main_7.class, config("facebook", "fb-inter", "", 3));
        screen.findViewById(R.id.img_qrk).performClick();
        assertEquals(TestSupport.TC, nextTab());
        screen.findViewById(R.id.img_qrk).performClick();
        assertEquals(TestSupport.REDIRECT, nextTab());
    }

    @Test
    public void enteringWithoutALoadedAdOpensTheNextLink() {
        // Both IDs are empty, so the load fails and ads is false. custum_url is set to true again
        // after open.
        open(main_4.class, config("facebook", "", "", 3));
        assertFalse(CustomInterstitialAds.ads);
        SplashActivity.custum_url = true;

        // Entering a screen with no loaded ad is expected to open a link: tc for main_5, then
        // redirect for main_6.
        Robolectric.buildActivity(main_5.class).setup();
        assertEquals(TestSupport.TC, nextTab());
        Robolectric.buildActivity(main_6.class).setup();
        assertEquals(TestSupport.REDIRECT, nextTab());
    }

    @Test
    public void adTypeOfNoKnownNetworkLeadsOnWithoutAnAd() throws Exception {
        // Counter 1 makes every next tap due, yet with an unknown adtype each tap still goes
        // straight to the next screen.
        Activity screen = open(main_4.class, config("startapp", "fb-inter", "admob-inter", 1));
        for (int i = 0; i < CHAIN.length; i++) {
            screen.findViewById(R.id.img_nxt).performClick();
            Class<?> next = nextScreen();
            assertEquals(i + 1 < CHAIN.length ? CHAIN[i + 1][0] : PlayGame_Activity.class, next);
            screen = Robolectric.buildActivity(next.asSubclass(Activity.class)).setup().get();
        }
    }

    @Test
    public void enteringWithoutAConfigurationOpensNoLink() throws Exception {
        // Both flags off stand for a failed fetch with no ad, and then no screen in the chain
        // opens a link on entry.
        SplashActivity.res_ads = false;
        CustomInterstitialAds.ads = false;
        for (Object[] step : CHAIN) {
            Robolectric.buildActivity(((Class<?>) step[0]).asSubclass(Activity.class)).setup();
        }
        assertTrue(TestSupport.drainStarted().isEmpty());
    }
}
