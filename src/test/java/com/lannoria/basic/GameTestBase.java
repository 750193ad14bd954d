/*
 * Each test gets a fresh update file and server. startServer takes the file from the overridable
 * updateFile(), reads the port from the LANNORIA_SERVER_URL meta-data and starts PlatformServer
 * there. stopServer stops it after a short pause. Tests drive the app through launch or
 * launchSignedIn and wait for asynchronous answers with waitFor. They inspect results through
 * Robolectric's captured logs, where scriptCalls reads the JavaScript bridge tag.
 */
package com.lannoria.basic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.LannoRiaApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import platformserver.PlatformServer;

/**
 * Runs the platform server stand-in on the manifest's URL around each test, and launches
 * GameActivity as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * A test may stop the server and set this to null, which is why stopServer checks for null.
     */
    protected PlatformServer server;
    protected File updateFile;

    /**
     * The default content is an empty JSON object; subclasses override this method or rewrite the
     * file through the updateFile field.
     */
    protected File updateFile() throws IOException {
        File file = File.createTempFile("update", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Before
    public void startServer() throws IOException {
        // Made before the server, which is handed this file when constructed.
        updateFile = updateFile();
        String url = AndroidUtils.getMetaData(RuntimeEnvironment.getApplication(), "LANNORIA_SERVER_URL");
        // Only the port of the manifest URL is used.
        server = new PlatformServer(Uri.parse(url).getPort(), updateFile);
    }

    @After
    public void stopServer() throws InterruptedException {
        // lets the requests of this test end here, not at the next test's server
        Thread.sleep(200);
        if (server != null) {
            server.stop();
        }
    }

    protected LannoRiaApp app() {
        return LannoRiaApp.getInstance();
    }

    protected GameActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), GameActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume, so the launch code has run
        // before this returns.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /**
     * Launches with no extras and waits for the sign-in.
     */
    protected GameActivity launchSignedIn() throws Exception {
        GameActivity activity = launch(new Intent());
        waitFor(() -> app().getUserJson() != null);
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, while other threads answer.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each pause, so one that already holds returns at once.
        // Polls every 10 ms; after 10 seconds fail throws.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs tasks that worker threads posted to the main looper, so their callbacks can
            // change what the condition sees.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * What was handed to the game's scripts.
     */
    protected List<String> scriptCalls() {
        // Anything logged under this tag counts, in the order it was logged.
        return logs("Cocos2dxJavascriptJavaBridge");
    }
}
