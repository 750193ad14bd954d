/*
 * Static entry points between the game's JavaScript and the platform. Results go back by
 * evaluating a script call through the Cocos2d-x bridge. The script-facing methods either post
 * message codes to the platform's handlers or run plugin work on the main thread. Handlers and the
 * activity come from the platform singleton, so its init and handler setters must run before these
 * are called.
 */
package com.lannoria.platform;

import android.os.Message;

import com.lannoria.common.AndroidUtils;
import com.lannoria.common.BasePrefsUtils;
import com.lannoria.platform.define.ZenErrorCode;
import com.lannoria.platform.model.ZenPayInfo;
import com.lannoria.plugin.avatar.AvatarUpload;
import com.lannoria.plugin.database.ReportHelper;
import com.lannoria.plugin.sdk.IPluginCallback;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calls between the game's scripts and the platform.
 */
public class LannoRiaPlatformBridge {

    /**
     * Hands a result to the game's script function of that name.
     */
    public static void callScript(String function, int code, String content) {
        // The content is quoted as a JSON string literal so that quotes and newlines survive; for
        // example, ("onPayBack", 0, "ok") evaluates onPayBack(0,"ok").
        Cocos2dxJavascriptJavaBridge.evalString(function + "(" + code + "," + JSONObject.quote(content) + ")");
    }

    /**
     * Stores a new player's roadmap step; when onlyFirstLaunch is set, only on a first launch.
     */
    public static void reportNewPlayerRoadmap(boolean onlyFirstLaunch, String step) {
        // Without the flag the step is always stored; with it, only while the "first_launch"
        // preference is true, which reads as false if it was never saved.
        if (!onlyFirstLaunch || BasePrefsUtils.getInstance().getBoolean("first_launch", false)) {
            ReportHelper.insertRoadmapInfo(step);
        }
    }

    public static void onLoginBack(int code, String content) {
        callScript("onLoginBack", code, content);
    }

    // The calls below come from the game's scripts.

    public static void login() {
        // Posts message 4 with no data; the sequential handler must have been set.
        LannoRiaPlatform.getInstance().getSequentialHandler().sendEmptyMessage(4);
    }

    public static void showWebView(String json) {
        try {
            // The parsed JSON travels as the message object to the general handler; malformed JSON
            // is dropped without any callback.
            Message.obtain(LannoRiaPlatform.getInstance().getHandler(), 4, new JSONObject(json)).sendToTarget();
        } catch (JSONException e) {
            // nothing to show
        }
    }

    public static void removeWebView() {
        LannoRiaPlatform.getInstance().getHandler().sendEmptyMessage(5);
    }

    public static void pay(String json) {
        final ZenPayInfo payInfo;
        try {
            // Only "goodsid" is read; a missing or non-integer value ends the call without any
            // script callback.
            payInfo = new ZenPayInfo(new JSONObject(json).getInt("goodsid"));
        } catch (JSONException e) {
            return;
        }
        // The plugin payment is started on the main thread, whichever thread the script call
        // arrives on.
        AndroidUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LannoRiaPlatform platform = LannoRiaPlatform.getInstance();
                platform.pay(platform.getActivity(), payInfo, new IPluginCallback() {
                    @Override
                    public void onFinished(ZenErrorCode code, String content) {
                        // Only SUCCEED maps to 0; every other code gives -1 with the plugin's
                        // content.
                        callScript("onPayBack", code == ZenErrorCode.SUCCEED ? 0 : -1, content);
                    }
                });
            }
        });
    }

    public static void exit() {
        AndroidUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LannoRiaPlatform.getInstance().exit(LannoRiaPlatform.getInstance().getActivity());
            }
        });
    }

    public static void takeAvatarPhoto() {
        AndroidUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AvatarUpload.startCapture(LannoRiaPlatform.getInstance().getActivity());
            }
        });
    }
}
