/*
 * Handles two activity results. After the camera photo, it decodes the original file named by
 * AvatarUpload, scales it to a 160×160 JPEG, writes that to the avatar file and uploads the same
 * bytes. After the screenshot, it copies the content at the returned URI into the public Pictures
 * folder. An IOException in either path ends in a toast instead of propagating.
 */
package com.lannoria.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.lannoria.common.view.ZenToast;
import com.lannoria.plugin.avatar.AvatarUpload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The camera's avatar photo (request 1111) and the screenshot to keep (request 1113).
 */
public class CameraHelper {
    private static final int AVATAR_SIZE = 160;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == 1111) {
                saveAvatar(activity);
            } else if (requestCode == 1113) {
                savePicture(activity, data.getData());
            }
        } catch (IOException e) {
            ZenToast.showToast("图片保存失败");
        }
    }

    private void saveAvatar(Activity activity) throws IOException {
        // The path is empty before startCapture has run; decodeFile then returns null, which
        // becomes the IOException below.
        Bitmap photo = BitmapFactory.decodeFile(AvatarUpload.getOriginalAvatar());
        if (photo == null) {
            throw new IOException("no photo at " + AvatarUpload.getOriginalAvatar());
        }
        ByteArrayOutputStream avatar = new ByteArrayOutputStream();
        // Scaled to a square without keeping the aspect ratio, so a 4000×3000 photo is squeezed to
        // 160×160; JPEG quality is 90 of 100.
        Bitmap.createScaledBitmap(photo, AVATAR_SIZE, AVATAR_SIZE, true).compress(Bitmap.CompressFormat.JPEG, 90, avatar);
        // The file is written before the upload, so it exists whatever the upload's outcome.
        try (OutputStream out = new FileOutputStream(AvatarUpload.getAvatarFile(activity))) {
            avatar.writeTo(out);
        }
        AvatarUpload.upload(avatar.toByteArray());
    }

    private void savePicture(Activity activity, Uri picture) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The saved file takes the URI's last path segment as its name, so a later picture with
        // the same segment replaces the earlier file.
        File file = new File(dir, picture.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(picture);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        ZenToast.showToast("截图已保存到相册：" + file.getPath());
    }
}
