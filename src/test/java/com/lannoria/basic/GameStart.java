package com.lannoria.basic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.lannoria.platform.LannoRiaPlatformBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start, not a test (see the README): starts the platform server stand-in with the update
 * info of stubs/update.json (or -Dupdate.file), launches GameActivity under Robolectric as
 * Android would, plays the game script's login request, and prints the log.
 */
public class GameStart extends GameTestBase {

    @Override
    protected File updateFile() {
        return new File(System.getProperty("update.file", "stubs/update.json"));
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launchSignedIn();
        Log.i("GameStart", "the game script asks for the login");
        LannoRiaPlatformBridge.login();
        waitFor(() -> !scriptCalls().isEmpty() && logs("LannoRiaUpdate").size() >= 2);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
