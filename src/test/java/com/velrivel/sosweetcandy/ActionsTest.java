/*
 * Drives MainActivity's static entry points and Android callbacks under Robolectric, then checks
 * what comes out: started activities (read one at a time with nextStarted), shown dialogs
 * (latestDialog, click) and the native calls ShadowMainActivity records in order. Each test begins
 * with LaunchTest.launch, which also empties that call log and the static ad fields. The lists
 * compared here therefore hold only calls the test itself caused.
 */
package com.velrivel.sosweetcandy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nativelib.ShadowMainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = LaunchTest.launch();
    }

    /**
     * Removes and returns the oldest start not yet read, or null when none is left, so two calls
     * in a row see two different starts.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Clicks a button of the dialog shown last; the dialog hands the click on through the looper. */
    private void click(int button) {
        latestDialog().getButton(button).performClick();
        // Without this the button's handler would still be queued, and the asserts after click
        // would see no intent and no finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareAppSendsTheImageThroughAChooser() {
        MainActivity.ShareApp("");
        // A non-empty file in the cache shows that ShareApp wrote the icon out before sharing it.
        File image = new File(activity.getCacheDir(), "images/appicon.jpg");
        assertTrue(image.length() > 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.send_to), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the send intent as its EXTRA_INTENT, and the checks below are on
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(activity.getString(R.string.share_app_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_app_text), send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream names the same images/appicon.jpg path under the app's file provider
        // authority, so the receiver reads the file through a content URI.
        assertEquals(Uri.parse("content://com.velrivel.sosweetcandy.fileprovider/images/appicon.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void exitDialogCancelsRatesAndExits() {
        // An interstitial and a banner exist first so the exit path has both to tear down, which
        // the last asserts check.
        MainActivity.CreateFullScreenAd("");
        MainActivity.callBannerAdd("");
        MainActivity.myexit("");
        assertEquals("Confirm Exit...", shadowOf(latestDialog()).getTitle());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        MainActivity.myexit("");
        click(AlertDialog.BUTTON_NEUTRAL);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.velrivel.sosweetcandy"), rate.getData());

        // A device with no store app: the rate button starts nothing and the game stays open.
        shadowOf(activity.getApplication()).checkActivities(true);
        MainActivity.myexit("");
        click(AlertDialog.BUTTON_NEUTRAL);
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so this
        // step also expects that failure not to escape the click.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        MainActivity.myexit("");
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNull(MainActivity.fd);
        assertNull(activity.adView);
        // Only the last native call is compared, so other calls during exit don't matter as long
        // as saveFile comes last.
        assertEquals("saveFile savefile", ShadowMainActivity.calls.get(ShadowMainActivity.calls.size() - 1));
    }

    @Test
    public void openUrlViewsTheLink() {
        MainActivity.openURL("https://example.com/game");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/game"), view.getData());
    }

    @Test
    public void leaderboardRowsReachSetscoreAndAnEmptyOneShowsNoData() throws Exception {
        // Each row becomes one setscore call with user id, name, score, row index and row count,
        // so the second row gives index 1 of 2.
        activity.scoresget(new JSONArray("[{\"score\":\"90\",\"user\":{\"id\":\"u1\",\"name\":\"Ann\"}},"
                + "{\"score\":\"40\",\"user\":{\"id\":\"u2\",\"name\":\"Bo\"}}]"));
        assertEquals(asList("setscore u1 Ann 90 0 2", "setscore u2 Bo 40 1 2"), ShadowMainActivity.calls);
        assertNull(ShadowAlertDialog.getLatestDialog());

        activity.scoresget(new JSONArray());
        // An empty array adds no setscore call, so the count stays at the earlier two, and it
        // shows the No Data dialog instead.
        assertEquals(2, ShadowMainActivity.calls.size());
        assertEquals("No Data", shadowOf(latestDialog()).getTitle());
        assertEquals("There is no entry on leaderboard", shadowOf(latestDialog()).getMessage());
    }

    @Test
    public void networkStateReachesTheNativeSide() {
        MainActivity.getNw("");
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Launch leaves the default active network in place, so the first call sends true;
        // clearing it makes the second call send false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity.getNw("");
        assertEquals(asList("sendNwAvailibility true", "sendNwAvailibility false"), ShadowMainActivity.calls);
    }

    @Test
    public void touchesReachTheNativeSideAndTheViews() {
        List<Integer> seen = new ArrayList<>();
        // Counts every event the game view gets, to show that the activity passes all five on as
        // well as telling the native side.
        activity.glSurfaceView.setOnTouchListener((View view, MotionEvent event) -> seen.add(event.getAction()));
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        // Five events give four native calls: each down sends true, up and cancel send false, and
        // the move sends nothing.
        assertEquals(asList("MyTouchevent true", "MyTouchevent false", "MyTouchevent true",
                "MyTouchevent false"), ShadowMainActivity.calls);
        assertEquals(5, seen.size());
    }

    @Test
    public void backKeyKeepsTheGameOpen() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
