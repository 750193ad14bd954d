/*
 * Runs the avatar flow in two halves around the camera. startCapture records the original photo
 * path in the static sOriginalAvatar and launches the camera with an output URI served by
 * AvatarProvider. CameraHelper then reads that path, scales the photo and calls upload. upload
 * posts the image as Base64 with the user id to /avatar and passes the server's answer or the
 * failure message to the script function onAvatarBack.
 */
package com.lannoria.plugin.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.LannoRiaApp;
import com.lannoria.platform.LannoRiaPlatformBridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The player's avatar: a camera photo (request 1111), scaled by CameraHelper and uploaded here.
 */
public class AvatarUpload {
    private static String sOriginalAvatar = "";

    /**
     * The camera's photo, or "" before any capture.
     */
    public static String getOriginalAvatar() {
        return sOriginalAvatar;
    }

    public static File getAvatarFile(Context context) {
        return new File(context.getExternalCacheDir(), "avatar.jpg");
    }

    public static void startCapture(Activity activity) {
        File original = new File(activity.getExternalCacheDir(), "avatar_original.jpg");
        sOriginalAvatar = original.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI's last segment is the file name, which AvatarProvider resolves back to this same
        // file in the external cache.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("content://" + AvatarProvider.AUTHORITY + "/" + original.getName()));
        // Grants the camera app write access to that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1111);
    }

    /**
     * Uploads the finished avatar to the platform server; its answer goes to the game.
     */
    public static void upload(byte[] avatar) {
        JSONObject body = new JSONObject();
        try {
            // Needs the signed-in user info; NO_WRAP keeps the Base64 free of line breaks inside
            // the JSON string.
            body.put("userId", LannoRiaApp.getInstance().getUserInfo().getUserId())
                    .put("image", Base64.encodeToString(avatar, Base64.NO_WRAP));
        } catch (JSONException e) {
            return;
        }
        AndroidUtils.request("/avatar", body, new AndroidUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // On success the script gets 0 and the answer JSON; on failure it gets -1 and the
                // failure message.
                LannoRiaPlatformBridge.callScript("onAvatarBack", 0, json.toString());
            }

            @Override
            public void onFailure(String message) {
                Log.w("AvatarUpload", message);
                LannoRiaPlatformBridge.callScript("onAvatarBack", -1, message);
            }
        });
    }
}
