/*
 * Checks the ad flows that MainActivity runs from its static entry points, using ad classes whose
 * load and show answers are posted to the main looper. Nothing happens until a test idles or steps
 * that looper. Going offline means clearing the shadow connectivity's active network, which is
 * read when a posted load runs, not when the load is asked for. Results come from the static fd
 * and rd ads, the native state reports in ShadowMainActivity.calls, and the log.
 */
package com.velrivel.sosweetcandy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Collections;

import nativelib.ShadowMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private MainActivity activity;
    /**
     * The network present at launch, kept so that setOnline(true) can put it back.
     */
    private NetworkInfo online;

    @Before
    public void launch() throws Exception {
        activity = LaunchTest.launch();
        online = connectivity().getActiveNetworkInfo();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setOnline(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? online : null);
    }

    /**
     * Runs every queued task, including loads that earlier answers posted in turn.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void interstitialLoadsShowsAndIsReplaced() {
        MainActivity.CreateFullScreenAd("");
        idle();
        assertEquals(Interstitials.AD_LOADED, MainActivity.fd.getAdSate());
        Interstitials shown = MainActivity.fd;
        MainActivity.ShowFullScreenAd("");
        idle();
        assertEquals(Interstitials.AD_SHOWN, shown.getAdSate());
        // Showing again after the ad was shown replaces fd with a new interstitial, whose load
        // adds the last two reports.
        MainActivity.ShowFullScreenAd("");
        idle();
        assertNotSame(shown, MainActivity.fd);
        assertEquals(asList("AdCurrentState 1", "AdCurrentState 2", "AdCurrentState 4",
                "AdCurrentState 1", "AdCurrentState 2"), ShadowMainActivity.calls);
    }

    @Test
    public void interstitialRetriesTwiceThenStaysFailedUntilReplaced() {
        MainActivity.CreateFullScreenAd("");
        // The load is already queued but checks the network only when it runs, so it fails. The
        // report repeats three times, for the first attempt and two retries, and then nothing more
        // is queued.
        setOnline(false);
        idle();
        assertEquals(asList("AdCurrentState 1", "AdCurrentState 3", "AdCurrentState 3",
                "AdCurrentState 3"), ShadowMainActivity.calls);
        Interstitials failed = MainActivity.fd;
        setOnline(true);
        // Only a new create replaces the failed ad, and this time its load fills.
        MainActivity.CreateFullScreenAd("");
        idle();
        assertNotSame(failed, MainActivity.fd);
        assertEquals(Interstitials.AD_LOADED, MainActivity.fd.getAdSate());
    }

    @Test
    public void interstitialDoesNothingOffline() {
        setOnline(false);
        MainActivity.CreateFullScreenAd("");
        MainActivity.ShowFullScreenAd("");
        idle();
        // Offline, neither call makes an ad or tells the native side anything.
        assertNull(MainActivity.fd);
        assertEquals(Collections.emptyList(), ShadowMainActivity.calls);
    }

    @Test
    public void rewardedVideoRewardsClosesAndLoadsTheNext() {
        MainActivity.CreateRewardAd("");
        idle();
        // A shown video plays through in one posted task (open, start, reward, close), after which
        // a new video loads.
        MainActivity.ShowRewardAd("");
        idle();
        assertEquals(asList("VideoAdCurrentState 1", "VideoAdCurrentState 2", "VideoAdCurrentState 4",
                "VideoAdCurrentState 5", "VideoAdCurrentState 6", "VideoAdCurrentState 2"),
                ShadowMainActivity.calls);
        assertEquals(RewardAd.AD_LOADED, MainActivity.rd.getAdSate());
    }

    @Test
    public void rewardedVideoRequestsAgainAfterEachFailure() {
        MainActivity.CreateRewardAd("");
        setOnline(false);
        // Steps one task at a time because each failure asks again: two attempts fail offline,
        // then the third, run online, fills.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        setOnline(true);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(asList("VideoAdCurrentState 1", "VideoAdCurrentState 3", "VideoAdCurrentState 3",
                "VideoAdCurrentState 2"), ShadowMainActivity.calls);
    }

    @Test
    public void bannerIsAddedOnceAndFollowsFocus() {
        MainActivity.callBannerAdd("");
        MainActivity.callBannerAdd("");
        idle();
        // Two calls still add one banner: the content holds the game view plus the banner, and one
        // banner load is logged.
        assertEquals(2, content().getChildCount());
        assertEquals(activity.adView, content().findViewById(R.id.adView));
        assertEquals(1, ShadowLog.getLogsForTag("AdSer banner onAdLoad").size());
        activity.onWindowFocusChanged(false);
        activity.onWindowFocusChanged(true);
        // Losing and regaining focus pauses and then resumes the banner once each, matched by
        // their exact log messages.
        assertEquals(1, ShadowLog.getLogsForTag("AdOnPause ").stream()
                .filter(log -> log.msg.equals("called  00")).count());
        assertEquals(1, ShadowLog.getLogsForTag("AdOnResume").stream()
                .filter(log -> log.msg.equals("called 000")).count());
    }

    @Test
    public void bannerAskedOfflineIsBuiltWhenFocusReturnsOnline() {
        setOnline(false);
        MainActivity.callBannerAdd("");
        // Offline no banner is built; the next focus gain with the network back builds and loads
        // it.
        assertNull(activity.adView);
        activity.onWindowFocusChanged(false);
        setOnline(true);
        activity.onWindowFocusChanged(true);
        idle();
        assertNotNull(activity.adView);
        assertEquals(1, ShadowLog.getLogsForTag("AdSer banner onAdLoad").size());
    }
}
