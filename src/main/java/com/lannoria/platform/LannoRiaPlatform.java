/*
 * Process-wide singleton that links the game's activity to the pay plugin and the platform server.
 * init must run first: it stores the activity, puts the base info into the app and creates the
 * plugin that pay, exit and every lifecycle forwarder call. login posts the app id, game id and
 * device id to /login and stores the answer in the app as user info and JSON. The two handlers are
 * set from outside and only held here for other classes to post to; onDestroy drops them.
 */
package com.lannoria.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.define.ZenErrorCode;
import com.lannoria.platform.model.ZenBaseInfo;
import com.lannoria.platform.model.ZenPayInfo;
import com.lannoria.platform.model.ZenUserInfo;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkAdapter;
import com.lannoria.ydjd.ThirdPartySdk;

import org.json.JSONException;
import org.json.JSONObject;

public class LannoRiaPlatform {
    private static final String TAG = "LannoRiaPlatform";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static LannoRiaPlatform sInstance;

    private Handler mHandler;
    private Handler mSequentialHandler;
    private Activity mActivity;
    private ThirdSdkAdapter mPlugin;

    public static synchronized LannoRiaPlatform getInstance() {
        if (sInstance == null) {
            sInstance = new LannoRiaPlatform();
        }
        return sInstance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getSequentialHandler() {
        return mSequentialHandler;
    }

    public void setSequentialHandler(Handler handler) {
        mSequentialHandler = handler;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Stores the base info in the app, then creates and inits the pay plugin.
     */
    public void init(Activity activity, final IPlatformCallback callback, ZenBaseInfo baseInfo) {
        // Kept so that callers reaching only the singleton, such as the script bridge's pay, exit
        // and avatar capture, can get the activity.
        mActivity = activity;
        ((LannoRiaApp) activity.getApplication()).setBaseInfo(baseInfo);
        Log.i(TAG, "init app " + baseInfo.getAppId() + " game " + baseInfo.getGameId());
        mPlugin = ThirdPartySdk.getInstance();
        mPlugin.init(activity, new IPluginCallback() {
            @Override
            public void onFinished(ZenErrorCode code, String content) {
                Log.i(TAG, "pay plugin init: " + code);
                // SUCCEED goes to onFinished; any other code goes to onError with the same
                // content.
                if (code == ZenErrorCode.SUCCEED) {
                    callback.onFinished(content);
                } else {
                    callback.onError(code, content);
                }
            }
        }, null);
    }

    /**
     * Signs in at the platform server; the user info and JSON go into the app.
     */
    public void login(Context context, final IPlatformCallback callback) {
        // The application context is cast to the app class, so this requires that class to be the
        // manifest's application.
        final LannoRiaApp app = (LannoRiaApp) context.getApplicationContext();
        JSONObject body = new JSONObject();
        try {
            // getBaseInfo is null until init has stored it, so login must follow init;
            // String.valueOf turns a null device id into the text "null".
            body.put("appId", app.getBaseInfo().getAppId())
                    .put("gameId", app.getBaseInfo().getGameId())
                    .put("device", String.valueOf(Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID)));
        } catch (JSONException e) {
            // A JSON failure is reported as NETWORK_ERROR, the same as a failed request.
            callback.onError(ZenErrorCode.NETWORK_ERROR, e.toString());
            return;
        }
        AndroidUtils.request("/login", body, new AndroidUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                Log.i(TAG, "signed in: " + json);
                // The user info takes the answer's userId, token and deviceToken, each "" when
                // absent; the raw JSON is kept alongside and also passed to the caller.
                app.setUserInfo(new ZenUserInfo(json));
                app.setUserJson(json.toString());
                callback.onFinished(json.toString());
            }

            @Override
            public void onFailure(String message) {
                Log.w(TAG, "sign-in failed: " + message);
                callback.onError(ZenErrorCode.NETWORK_ERROR, message);
            }
        });
    }

    /**
     * Pays through the plugin's offline config, under a payment id made here.
     */
    public void pay(Activity activity, ZenPayInfo payInfo, IPluginCallback callback) {
        // The payment id is the current time in milliseconds, as text.
        mPlugin.pay(activity, callback, null, String.valueOf(System.currentTimeMillis()), payInfo);
    }

    public void exit(Activity activity) {
        // When the plugin's exit returns false, the activity is finished here instead.
        if (!mPlugin.exit(activity, true)) {
            activity.finish();
        }
    }

    /**
     * This and the lifecycle forwarders below need mPlugin, which init creates; each passes the
     * activity event straight to it.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mPlugin.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onResume(Activity activity) {
        mPlugin.onResume(activity);
    }

    public void onPause(Activity activity) {
        mPlugin.onPause(activity);
    }

    public void onStop(Activity activity) {
        mPlugin.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        mPlugin.onDestroy(activity);
        // The handlers are cleared with the activity, so getHandler and getSequentialHandler
        // return null until they are set again.
        mHandler = null;
        mSequentialHandler = null;
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mPlugin.onNewIntent(activity, intent);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        mPlugin.onWindowFocusChanged(activity, hasFocus);
    }
}
