package com.lannoria.plugin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lannoria.platform.model.ZenPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The base of a pay plugin: its offline billing config, and what it does not handle itself.
 */
public abstract class ThirdSdkAdapter {
    protected int mType;
    protected String mSdkName;
    /**
     * The assets' "<mSdkName>.properties": companyName, tel and "<goodsid>.payCode".
     */
    protected Map<String, String> offlineConfigMap = new HashMap<>();

    public void init(Context context, IPluginCallback callback, JSONObject sdkInitInfo) {
        offlineConfigMap.clear();
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(mSdkName + ".properties")) {
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            Log.w("ThirdSdkAdapter", "no offline config for " + mSdkName + ": " + e);
        }
        for (String key : properties.stringPropertyNames()) {
            offlineConfigMap.put(key, properties.getProperty(key));
        }
    }

    public void pay(Context context, IPluginCallback callback, JSONObject sdkPayInfo, String paymentId, ZenPayInfo payInfo) {
    }

    /**
     * @return false: the plugin has no exit of its own.
     */
    public boolean exit(Context context, boolean shouldKillGameProcess) {
        return false;
    }

    protected JSONObject map2JSON(Map<String, String> map, String[] keys) {
        return map2JSON(map, keys, null);
    }

    /**
     * The entries under "<goodsId>." (all entries when goodsId is null), keys stripped of that
     * prefix; only the given keys, or all of them when keys is null.
     */
    protected JSONObject map2JSON(Map<String, String> map, String[] keys, String goodsId) {
        String prefix = goodsId == null ? "" : goodsId + ".";
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!entry.getKey().startsWith(prefix)) {
                continue;
            }
            String key = entry.getKey().substring(prefix.length());
            if (keys == null || Arrays.asList(keys).contains(key)) {
                try {
                    json.put(key, entry.getValue());
                } catch (JSONException e) {
                    // a null key is never in the map
                }
            }
        }
        return json;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }
}
