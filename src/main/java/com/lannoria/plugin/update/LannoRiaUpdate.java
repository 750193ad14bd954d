/*
 * Both public checks come down to one request. checkApkUpdate uses the installed versionCode and
 * the update channel; checkGameUpdate uses the given game id and version. Each passes a file-name
 * pattern to check. check sends "/update?<query>" through AndroidUtils.request and compares the
 * reply's "version" with the current number. On a newer one it shows a dialog whose confirm button
 * queues a DownloadManager download, named by the pattern and the reply's versionName. Nothing is
 * kept between calls.
 */
package com.lannoria.plugin.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.LannoRiaApp;

import org.json.JSONObject;

/**
 * Asks the platform server for the newest app or game version, and offers it when it is newer.
 */
public class LannoRiaUpdate {
    private static final String TAG = "LannoRiaUpdate";

    /**
     * @param pattern the apk's file name, with %s for the version name
     */
    public void checkApkUpdate(Context context, String pattern) {
        // Stays 0 when the package lookup fails, so any reply with a version of 1 or more is then
        // offered.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        // With channel "official" the query is "type=apk&key=official", which also starts every
        // log line that check writes.
        check(context, "type=apk&key=" + LannoRiaApp.getInstance().getBaseInfo().getUpdateChannel(), versionCode, pattern);
    }

    /**
     * The download goes where GameLauncher looks for the game's packages.
     */
    public void checkGameUpdate(Context context, int gameId, int gameVersion) {
        // Example: game 0 offered with versionName "2" downloads as "game_0_2.zip".
        check(context, "type=game&key=" + gameId, gameVersion, "game_" + gameId + "_%s.zip");
    }

    private void check(final Context context, String query, final int current, final String pattern) {
        AndroidUtils.request("/update?" + query, null, new AndroidUtils.RequestCallback() {
            @Override
            public void onSuccess(final JSONObject json) {
                // optInt yields 0 for a missing or non-numeric version, so such a reply offers
                // nothing, like an equal or older one.
                if (json.optInt("version") <= current) {
                    Log.i(TAG, query + ": version " + current + " is the newest");
                    return;
                }
                // The pattern's %s takes versionName; a missing versionName gives an empty string,
                // so "game_0_%s.zip" becomes "game_0_.zip".
                final String fileName = String.format(pattern, json.optString("versionName"));
                Log.i(TAG, query + ": version " + json.optString("versionName") + " offered as " + fileName);
                // The negative button has no listener, so declining only dismisses the dialog and
                // queues nothing.
                new AlertDialog.Builder(context).setTitle("发现新版本")
                        .setMessage("新版本 " + json.optString("versionName") + " 已发布，是否立即更新？")
                        .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(json.optString("url")));
                                request.setTitle(fileName);
                                // A null type puts the file at the root of the app's external
                                // files directory, under the formatted name.
                                request.setDestinationInExternalFilesDir(context, null, fileName);
                                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                                Log.i(TAG, "downloading " + fileName);
                            }
                        })
                        .setNegativeButton("以后再说", null)
                        .show();
            }

            @Override
            public void onFailure(String message) {
                // A failed request is only logged: no dialog and no retry.
                Log.w(TAG, query + ": no update info: " + message);
            }
        });
    }
}
