/*
 * Drives two media flows through GameActivity. The avatar photo goes through the camera intent,
 * scaling, upload to the server and an answer to the script. A screenshot is saved to the public
 * Pictures directory. Each test first delivers its request code with nothing pending and checks
 * that no dialog appears. It then feeds a real 320x240 PNG and advances the main looper until the
 * progress dialog closes.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.lannoria.platform.LannoRiaPlatformBridge;
import com.lannoria.plugin.avatar.AvatarUpload;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class AvatarTest extends GameTestBase {

    /**
     * Closes the given stream itself, so the caller hands over ownership; the image is a blank
     * 320x240 ARGB bitmap encoded as PNG.
     */
    private static void writePhoto(OutputStream photo) throws Exception {
        try (OutputStream out = photo) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarPhotoIsScaledUploadedAndAnswered() throws Exception {
        GameActivity activity = launchSignedIn();
        // A result for request code 1111 that arrives before any camera request must be ignored:
        // no dialog.
        activity.onActivityResult(1111, Activity.RESULT_OK, null);
        assertNull(ShadowDialog.getLatestDialog());

        LannoRiaPlatformBridge.takeAvatarPhoto();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the EXTRA_OUTPUT URI and the result below carries null data, so
        // the activity has to read the picture from that URI.
        writePhoto(activity.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Advances the main looper clock by one second so posted and delayed work runs and the
        // progress dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(progress.isShowing());
        assertTrue(AvatarUpload.getAvatarFile(activity).length() > 0);
        // The answer to the script comes after the upload on another thread, so this polls until
        // the script has received exactly one call.
        waitFor(() -> scriptCalls().size() == 1);
        String userId = app().getUserInfo().getUserId();
        assertTrue(server.avatars.get(userId).length > 0);
        // Expects success code 0 and a path that contains "avatar" and the user id followed by
        // ".jpg".
        assertTrue(scriptCalls().get(0).matches("onAvatarBack\\(0,.*avatar.*" + userId + "\\.jpg.*"));
    }

    @Test
    public void screenshotIsSavedToPictures() throws Exception {
        GameActivity activity = launch(new Intent());
        // Request code 1113 with null data must show nothing.
        activity.onActivityResult(1113, Activity.RESULT_OK, null);
        assertNull(ShadowDialog.getLatestDialog());

        File screenshot = new File(activity.getCacheDir(), "shot.png");
        writePhoto(new FileOutputStream(screenshot));
        activity.onActivityResult(1113, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 1.5 seconds of looper time lets the copy finish and the dialog close.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.png");
        // Equal lengths show that the saved file is a full copy, kept under its original name.
        assertEquals(screenshot.length(), saved.length());
        assertEquals("截图已保存到相册：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
