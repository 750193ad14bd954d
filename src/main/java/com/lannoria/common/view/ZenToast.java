/*
 * Shows a short toast with the application context from any thread, switching to the main thread
 * through runOnMainThread when needed.
 */
package com.lannoria.common.view;

import android.widget.Toast;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.LannoRiaApp;

public class ZenToast {
    public static void showToast(final String text) {
        AndroidUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LannoRiaApp.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
