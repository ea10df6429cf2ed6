/*
 * Checks the game list screen under Robolectric. Each test either opens it with a fetched
 * configuration through TestSupport.open, or builds it bare after turning res_ads off. It then
 * clicks views and reads the intents that were started: nextTab gives the address of each opened
 * tab, and an empty drainStarted means nothing was opened.
 */
package com.solmera.hotstar43;

import static com.solmera.hotstar43.TestSupport.config;
import static com.solmera.hotstar43.TestSupport.idle;
import static com.solmera.hotstar43.TestSupport.nextTab;
import static com.solmera.hotstar43.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Game list: ten tiles, each opening its own link, and the two buttons' link. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    @Before
    public void setUp() {
        // Statics carry over between tests in the same JVM, so each test starts from the values
        // reset puts back.
        TestSupport.reset();
    }

    /**
     * A tile outside the laid-out window has no view holder. So the list is scrolled to the
     * position and the main looper idled for layout before the holder is looked up; without that,
     * the holder may be null.
     */
    private static void tapTile(RecyclerView tiles, int position) {
        tiles.scrollToPosition(position);
        idle();
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void eachTileOpensItsOwnLink() {
        PlayGame_Activity games = open(PlayGame_Activity.class, config("facebook", "fb-inter", "", 3));
        RecyclerView tiles = games.findViewById(R.id.recyclerview);
        assertEquals(10, tiles.getAdapter().getItemCount());

        tapTile(tiles, 0);
        assertEquals("https://552.win.qureka.com/intro", nextTab());
        tapTile(tiles, 9);
        assertEquals("https://www.gamezop.com/g/B1fSpMkP51m", nextTab());
    }

    @Test
    public void allGamesAndQuizButtonsOpenTheTcOrRedirectLink() {
        PlayGame_Activity games = open(PlayGame_Activity.class, config("facebook", "fb-inter", "", 3));
        games.findViewById(R.id.btn_All_game).performClick();
        assertEquals(TestSupport.TC, nextTab());

        // With custum_url false, the quiz button is expected to open the redirect link instead of
        // tc; config fills those with REDIRECT and TC.
        SplashActivity.custum_url = false;
        games.findViewById(R.id.btn_qvis_game).performClick();
        assertEquals(TestSupport.REDIRECT, nextTab());
    }

    @Test
    public void buttonsOpenNothingWithoutAConfiguration() {
        // res_ads false stands for a failed configuration fetch, and building without open leaves
        // adsModel null, so neither button has an address to open.
        SplashActivity.res_ads = false;
        PlayGame_Activity games = Robolectric.buildActivity(PlayGame_Activity.class).setup().get();
        games.findViewById(R.id.btn_All_game).performClick();
        games.findViewById(R.id.btn_qvis_game).performClick();
        assertTrue(TestSupport.drainStarted().isEmpty());
    }
}
