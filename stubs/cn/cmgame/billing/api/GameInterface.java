/*
 * Stand-in for the carrier billing SDK (billing is not rebuilt): it logs what it is given, answers
 * every payment unpaid unless a test's own call to setPaidForTest says otherwise, and asks before exit.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
    private static final String TAG = "GameInterface";
    private static boolean sPaid;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public static void initializeApp(Activity activity, String appName, String companyName, String tel,
                                     String extra, Object listener) {
        Log.i(TAG, "initializeApp " + appName + " " + companyName + " " + tel);
    }

    public static void doBilling(Context context, boolean showUi, boolean repeatable, String payCode,
                                 String paymentId, IPayCallback callback) {
        Log.i(TAG, "doBilling " + payCode + " " + paymentId);
        callback.onResult(sPaid ? 1 : 2, payCode, sPaid ? "paid" : "unpaid");
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .setCancelable(false).show();
    }
}
