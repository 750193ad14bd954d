/*
 * Adapts the billing SDK's GameInterface to the plugin adapter contract through one shared
 * instance from getInstance. init takes company name and phone from the given init info, or from
 * offlineConfigMap when none is given, initializes the SDK and then reports success. pay finds a
 * pay code the same way, keyed by goods id, starts billing and maps the SDK result code to a
 * ZenErrorCode. exit hands the quit choice to the SDK's dialog.
 */
package com.lannoria.ydjd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.cmgame.billing.api.GameInterface;

import com.lannoria.common.AndroidUtils;
import com.lannoria.common.view.ZenToast;
import com.lannoria.platform.define.ZenErrorCode;
import com.lannoria.platform.model.ZenPayInfo;
import com.lannoria.plugin.sdk.IPluginCallback;
import com.lannoria.plugin.sdk.ThirdSdkAdapter;

import org.json.JSONObject;

public class ThirdPartySdk extends ThirdSdkAdapter {

    private static ThirdPartySdk sInstance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance, though the public
     * constructor still allows separate ones.
     */
    public static synchronized ThirdPartySdk getInstance() {
        if (sInstance == null) {
            sInstance = new ThirdPartySdk();
        }
        return sInstance;
    }

    public ThirdPartySdk() {
        mType = 62;
        mSdkName = "YDJD";
    }

    @Override
    public void init(Context context, final IPluginCallback callback, JSONObject sdkInitInfo) {
        super.init(context, callback, sdkInitInfo);
        String[] keys = new String[]{
                "companyName", "tel"
        };
        // 如果之间还没有获取过初始化信息，则获取离线计费配置中的信息
        if (sdkInitInfo == null) {
            // With no init info, it is built from offlineConfigMap with the same keys, so keys[0]
            // and keys[1] below read companyName and tel.
            sdkInitInfo = map2JSON(offlineConfigMap, keys);
        }


        // optString yields an empty string for a missing key, so absent values reach initializeApp
        // as empty strings.
        String companyName = sdkInitInfo.optString(keys[0]);
        String tel = sdkInitInfo.optString(keys[1]);

        // The cast requires context to be an Activity and throws ClassCastException otherwise.
        GameInterface.initializeApp((Activity) context, AndroidUtils.getAppName(context),
                companyName, tel, null, null);
        // Success is reported as soon as initializeApp returns.
        callback.onFinished(ZenErrorCode.SUCCEED, null);
    }

    @Override
    public void pay(Context context, final IPluginCallback callback, JSONObject sdkPayInfo, String paymentId, ZenPayInfo payInfo) {
        super.pay(context, callback, sdkPayInfo, paymentId, payInfo);
        // 没有计费信息时，从离线计费配置中按道具id读取
        if (sdkPayInfo == null || TextUtils.isEmpty(sdkPayInfo.optString("payCode"))) {
            // Also used when payCode is present but empty; a goods id of 1001 is looked up as
            // "1001".
            sdkPayInfo = map2JSON(offlineConfigMap, null, String.valueOf(payInfo.getGoodsid()));
        }
        String payCode = sdkPayInfo.optString("payCode");
        if (TextUtils.isEmpty(payCode)) {
            // This branch only shows a toast and never calls callback.onFinished.
            ZenToast.showToast("暂时不支持此道具的购买");
        } else {
            GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback() {
                @Override
                public void onResult(int resultCode, String billingIndex, Object obj) {
                    String result = "返回码：" + resultCode + " 结果：" + obj.toString();
                    ZenErrorCode errorCode = ZenErrorCode.SDK_PAY_FAILURE;
                    // Only code 1 becomes SUCCEED; any other code, such as 2, keeps
                    // SDK_PAY_FAILURE, and result carries the raw code.
                    switch (resultCode) {

                        case 1: {              //购买道具成功！
                            errorCode = ZenErrorCode.SUCCEED;
                            break;
                        }
                    }
                    callback.onFinished(errorCode, result);
                }
            };
            GameInterface.doBilling(context, true, true, payCode, paymentId, iPayCallback);
        }
    }

    @Override
    public boolean exit(Context context, boolean shouldKillGameProcess) {
        GameInterface.exit(context, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {    //用户选择确认退出游戏
                // Confirming ends the process whatever shouldKillGameProcess was.
                System.exit(0);
            }

            @Override
            public void onCancelExit() {   //用户选择继续游戏
            }
        });
        // Returns true without waiting for either choice.
        return true;
    }
}
