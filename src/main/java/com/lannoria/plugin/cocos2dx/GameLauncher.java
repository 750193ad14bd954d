/*
 * Scans the asset root and the external files dir for names of the form
 * game_<gameId>_<version>.zip. Both listings are merged into one list and only the highest version
 * counts. The callback runs synchronously inside check: onFinish with that version, or onError
 * with version 0 when no name matches.
 */
package com.lannoria.plugin.cocos2dx;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the game's package, "game_<gameId>_<version>.zip", in the assets or among the game
 * updates downloaded into the app's external files; the highest version is launched.
 */
public class GameLauncher {
    public interface LaunchCallback {
        void onFinish(int gameId, int version);

        void onError(int gameId, int version, String message);
    }

    private final Activity mActivity;
    private final int mAppId;
    private final int mGameId;
    private final LaunchCallback mCallback;

    public GameLauncher(Activity activity, int appId, int gameId, LaunchCallback callback) {
        mActivity = activity;
        mAppId = appId;
        mGameId = gameId;
        mCallback = callback;
    }

    public void check() {
        List<String> names = new ArrayList<>();
        try {
            // A failed asset listing is logged, and the scan continues with the downloads alone.
            names.addAll(Arrays.asList(mActivity.getAssets().list("")));
        } catch (IOException e) {
            Log.w("GameLauncher", "assets: " + e);
        }
        File dir = mActivity.getExternalFilesDir(null);
        // getExternalFilesDir returns null when storage is unavailable, and list returns null on
        // failure; either way the downloads are left out.
        String[] downloads = dir == null ? null : dir.list();
        if (downloads != null) {
            names.addAll(Arrays.asList(downloads));
        }

        // The trailing underscore keeps other game ids out: with game id 1, "game_12_3.zip" does
        // not match.
        String prefix = "game_" + mGameId + "_";
        int version = 0;
        for (String name : names) {
            if (name.startsWith(prefix) && name.endsWith(".zip")) {
                try {
                    // The version is the text between the prefix and ".zip"; with game id 12,
                    // "game_12_35.zip" gives 35, while "game_12_beta.zip" fails to parse and is
                    // skipped.
                    version = Math.max(version, Integer.parseInt(name.substring(prefix.length(), name.length() - 4)));
                } catch (NumberFormatException e) {
                    // not a game package
                }
            }
        }
        // Versions of 0 or below never raise the maximum, so a lone "game_12_0.zip" counts as no
        // package.
        if (version > 0) {
            Log.i("GameLauncher", "app " + mAppId + " launches game " + mGameId + " at version " + version);
            mCallback.onFinish(mGameId, version);
        } else {
            Log.w("GameLauncher", "app " + mAppId + " has no package of game " + mGameId);
            mCallback.onError(mGameId, 0, "no package of game " + mGameId);
        }
    }
}
