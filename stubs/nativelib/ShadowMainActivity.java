/*
 * Stand-in for the game's native library (its C++ code, which is not here). Under Robolectric this
 * shadow implements the native methods of MainActivity that the Java side calls and records each
 * call with its arguments, in order, in calls. robolectric.properties registers it;
 * a run clears calls where it starts.
 */
package nativelib;

import com.velrivel.sosweetcandy.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each method only records its call, so no game code runs and whatever the native side would do in
 * answer never happens in a test.
 */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {

    /** Each native call as its name and arguments separated by spaces, such as "AdCurrentState 1". */
    public static final List<String> calls = new ArrayList<>();

    private static void record(Object... call) {
        StringBuilder line = new StringBuilder();
        for (Object part : call) {
            line.append(line.length() == 0 ? "" : " ").append(part);
        }
        calls.add(line.toString());
    }

    @Implementation
    protected static void AdCurrentState(int state) {
        record("AdCurrentState", state);
    }

    @Implementation
    protected static void VideoAdCurrentState(int state) {
        record("VideoAdCurrentState", state);
    }

    @Implementation
    protected static void sendNwAvailibility(boolean nwAvailable) {
        record("sendNwAvailibility", nwAvailable);
    }

    @Implementation
    protected static void MyTouchevent(boolean touchdown) {
        record("MyTouchevent", touchdown);
    }

    @Implementation
    protected static void setscore(String userid, String username, String score, int pos, int count) {
        record("setscore", userid, username, score, pos, count);
    }

    @Implementation
    protected static void saveFile(String arp) {
        record("saveFile", arp);
    }

    @Implementation
    protected static void stopCocosSound(String arp) {
        record("stopCocosSound", arp);
    }
}
