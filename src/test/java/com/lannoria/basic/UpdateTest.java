/*
 * Feeds update offers through the update file the server was given. Checks that a launch shows the
 * dialog only for a newer version and queues a download only when accepted. Also checks that a
 * downloaded game package is used on the next launch. Apk offers are keyed by channel and game
 * offers by game id.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateTest extends GameTestBase {

    /**
     * Rewrites the file after startServer, so the offer applies to requests made from then on.
     */
    private void offer(String json) throws Exception {
        Files.write(updateFile.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private AlertDialog launchForDialog() throws Exception {
        launch(new Intent());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private DownloadManager downloads() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void newerAppVersionIsOfferedAndDownloadedOnlyWhenAccepted() throws Exception {
        offer("{\"apk\":{\"official\":{\"version\":2,\"versionName\":\"1.1\",\"url\":\"http://localhost/app.apk\"}}}");
        // Version 2 is newer than the installed 1, so the dialog shows; declining queues no
        // download.
        launchForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(downloads()).getRequestCount());

        // Cleared so the next wait sees the new launch's dialog, not the old one.
        ShadowAlertDialog.reset();
        launchForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(downloads()).getRequestCount());
        // The apk pattern's version part is filled with versionName "1.1".
        assertEquals("游戏_LannoRia_official_1.1.apk",
                shadowOf(shadowOf(downloads()).getRequest(0)).getDestination().getLastPathSegment());
    }

    @Test
    public void sameAppVersionOffersNothing() throws Exception {
        offer("{\"apk\":{\"official\":{\"version\":1,\"versionName\":\"1.0\",\"url\":\"http://localhost/app.apk\"}}}");
        launch(new Intent());
        // An equal version logs this line and shows no dialog.
        waitFor(() -> logs("LannoRiaUpdate").contains("type=apk&key=official: version 1 is the newest"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadedGameVersionIsLaunchedNextStart() throws Exception {
        offer("{\"game\":{\"0\":{\"version\":2,\"versionName\":\"2\",\"url\":\"http://localhost/game_0_2.zip\"}}}");
        launchForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File download = new File(shadowOf(shadowOf(downloads()).getRequest(0)).getDestination().getPath());
        assertEquals("game_0_2.zip", download.getName());
        // Queueing alone does not change the game version; the file must exist first.
        assertEquals(1, app().getBaseInfo().getGameVersion());

        // what the DownloadManager leaves once done
        assertTrue(download.createNewFile());
        // With game_0_2.zip present, the next launch runs game version 2.
        launch(new Intent());
        assertEquals(2, app().getBaseInfo().getGameVersion());
    }
}
