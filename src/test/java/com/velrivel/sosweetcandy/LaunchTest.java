/*
 * Launches the app under Robolectric the way the launcher would, and checks that the game view is
 * the activity's content. The other tests get their activity from launch().
 */
package com.velrivel.sosweetcandy;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import nativelib.ShadowMainActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: `mvn -q test -Dtest=LaunchTest` launches the app as Android does. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the manifest's launcher activity through create, start, resume and window focus. */
    static MainActivity launch() throws ClassNotFoundException {
        // These statics and the call log outlast a single test, so they are reset before each
        // launch.
        MainActivity.fd = null;
        MainActivity.rd = null;
        ShadowMainActivity.calls.clear();
        Context app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest, so the cast below fails if the manifest's launcher
        // activity is not MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent)
                .setup().windowFocusChanged(true).get();
    }

    @Test
    public void launcherIntentShowsTheGameView() throws Exception {
        MainActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity.glSurfaceView, content.getChildAt(0));
    }
}
