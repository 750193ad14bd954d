/*
 * Checks the billing plugin through the bridge. Its init hands the offline config to
 * GameInterface, and configured goods are billed by their pay codes and answered to the script.
 * Unconfigured goods only raise a toast, and exit shows a dialog whose cancel keeps the game.
 * GameInterface here answers unpaid unless setPaidForTest(true) was called, and that static flag
 * must be reset.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lannoria.platform.LannoRiaPlatformBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.cmgame.billing.api.GameInterface;

public class PayTest extends GameTestBase {

    @Test
    public void pluginInitHandsOfflineConfigToBilling() throws Exception {
        launchSignedIn();
        // Init is logged first, with the app name, company and phone number from the offline
        // config.
        assertEquals("initializeApp 游戏 LannoRia 400-000-0062", logs("GameInterface").get(0));
    }

    @Test
    public void configuredGoodsAreBilledAndAnswered() throws Exception {
        launch(new Intent());
        LannoRiaPlatformBridge.pay("{\"goodsid\":2}");
        GameInterface.setPaidForTest(true);
        // The finally resets the static flag so later tests see unpaid again.
        try {
            LannoRiaPlatformBridge.pay("{\"goodsid\":1}");
        } finally {
            GameInterface.setPaidForTest(false);
        }
        List<String> billing = logs("GameInterface");
        // Index 0 is the init line; goods 2 and 1 bill pay codes 002 and 001 with a numeric
        // payment id.
        assertTrue(billing.get(1).matches("doBilling 002 \\d+"));
        assertTrue(billing.get(2).matches("doBilling 001 \\d+"));
        // Billing result 2 reaches the script as code -1 and result 1 as code 0, each with the
        // result code and text in the message.
        assertEquals("onPayBack(-1,\"返回码：2 结果：unpaid\")", scriptCalls().get(0));
        assertEquals("onPayBack(0,\"返回码：1 结果：paid\")", scriptCalls().get(1));
    }

    @Test
    public void unknownGoodsAreNotBilled() {
        launch(new Intent());
        LannoRiaPlatformBridge.pay("{\"goodsid\":12}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂时不支持此道具的购买", ShadowToast.getTextOfLatestToast());
        // Only the init was logged: goods 12 has no pay code and is not billed.
        assertEquals(1, logs("GameInterface").size());
    }

    @Test
    public void exitAsksAndCancelKeepsGame() {
        GameActivity activity = launch(new Intent());
        LannoRiaPlatformBridge.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button is the cancel path; the activity must not finish.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
