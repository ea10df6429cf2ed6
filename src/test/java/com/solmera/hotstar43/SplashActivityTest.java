/*
 * Tests the launcher activity against a MockWebServer. The server's URL is put into the property
 * ApiClient reads, so the real request, the response parsing and the change of screen all run.
 * Each test queues a response, or points the property elsewhere, then launches the app's launch
 * intent and waits on the main looper until a screen is started. The assertions then read the
 * statics that SplashActivity and CustomInterstitialAds set, and the recorded request.
 */
package com.solmera.hotstar43;

import static com.solmera.hotstar43.TestSupport.config;
import static com.solmera.hotstar43.TestSupport.launchApp;
import static com.solmera.hotstar43.TestSupport.nextScreen;
import static com.solmera.hotstar43.TestSupport.started;
import static com.solmera.hotstar43.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmera.hotstar43.Utils.ApiClient;
import com.solmera.hotstar43.Utils.CustomInterstitialAds;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start: the launcher fetches the ad configuration and moves on by how the request ends. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.shutdown();
    }

    private void serve(String adtype, String fbInterstitial, String admobInterstitial) {
        // Counter 3 is fixed here; only the adtype and the two interstitial IDs vary between
        // tests.
        server.enqueue(new MockResponse().setBody(new Gson().toJson(config(adtype, fbInterstitial, admobInterstitial, 3))));
    }

    private Class<?> awaitScreen() throws Exception {
        // A one-element array lets the lambda keep the screen it found, since a captured local
        // cannot be reassigned. nextScreen drains the started intents, so the first non-null
        // result must be kept.
        final Class<?>[] screen = new Class<?>[1];
        waitFor(() -> {
            try {
                return (screen[0] = nextScreen()) != null;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        return screen[0];
    }

    @Test
    public void facebookConfigShowsTheAdThenOpensHome() throws Exception {
        serve("facebook", "fb-inter", "admob-inter");
        launchApp();

        assertEquals(MainActivity.class, awaitScreen());
        // The request is checked after the screen appears; takeRequest waits up to a second for
        // it.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/addmob_admin/api.php", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is expected to be a form carrying a package_name field with the app's package.
        assertTrue(body, body.contains("name=\"package_name\"") && body.contains("com.solmera.hotstar43"));
        assertEquals("facebook", SplashActivity.addtype);
        assertEquals("the ad was shown and closed", 2, SplashActivity.splashAds);
    }

    @Test
    public void emptyFacebookIdFallsBackToAdmob() throws Exception {
        // With the Facebook ID empty, addtype is expected to switch to admob, and the AdMob ad is
        // still shown and closed.
        serve("facebook", "", "admob-inter");
        launchApp();

        assertEquals(MainActivity.class, awaitScreen());
        assertEquals("admob", SplashActivity.addtype);
        assertEquals(2, SplashActivity.splashAds);
        assertTrue(CustomInterstitialAds.ads);
    }

    @Test
    public void noAdFromEitherNetworkStillOpensHome() throws Exception {
        serve("facebook", "", "");
        launchApp();

        // This waits on splashAds rather than on a screen because two intents are expected, and
        // awaitScreen would drain both.
        waitFor(() -> SplashActivity.splashAds == 2);
        List<Intent> opened = TestSupport.drainStarted();
        assertFalse(CustomInterstitialAds.ads);
        assertEquals(MainActivity.class.getName(), opened.get(0).getComponent().getClassName());
        // with no ad on either network, the fallback's failure opens the tc link
        assertEquals(TestSupport.TC, opened.get(1).getDataString());
    }

    @Test
    public void adTypeOfNoKnownNetworkOpensHomeWithoutAnAd() throws Exception {
        serve("startapp", "fb-inter", "admob-inter");
        launchApp();

        assertEquals(MainActivity.class, awaitScreen());
        // An unknown adtype leaves addtype at the empty value that reset put in.
        assertEquals("", SplashActivity.addtype);
    }

    @Test
    public void errorStatusTurnsAdsOffAndGoesHome() throws Exception {
        // A 500 status is expected to turn ads off, open home and finish the splash.
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity splash = launchApp();

        assertEquals(MainActivity.class, awaitScreen());
        assertFalse(SplashActivity.res_ads);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void requestFailureToastsAndOpensHome() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused and the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        launchApp();

        assertEquals(MainActivity.class, awaitScreen());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(SplashActivity.res_ads);
    }

    @Test
    public void offlineMakesNoRequestAndSaysSo() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the connection check answer false and show its dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launchApp();
        // The sleep gives any stray request time to reach the server before its count is read;
        // idle runs the posted UI work.
        Thread.sleep(200);
        TestSupport.idle();

        assertEquals(0, server.getRequestCount());
        assertNull(started().getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("No internet"));
    }
}
