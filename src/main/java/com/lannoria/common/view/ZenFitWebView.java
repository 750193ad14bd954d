/*
 * Keeps at most one full-screen WebView over the given frame layout, held in the static sWebView.
 * show first removes and destroys any previous view, then adds a JavaScript-enabled view that
 * loads the JSON's "url". remove detaches and destroys it. Both touch views, so they must run on
 * the main thread.
 */
package com.lannoria.common.view;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * A web page over the game, filling the activity's frame layout.
 */
public class ZenFitWebView {
    private static WebView sWebView;

    public static void show(Context context, FrameLayout frameLayout, JSONObject json) {
        remove(frameLayout);
        sWebView = new WebView(context);
        sWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        sWebView.setWebViewClient(new WebViewClient());
        // optString gives "" when "url" is missing.
        sWebView.loadUrl(json.optString("url"));
        frameLayout.addView(sWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static void remove(FrameLayout frameLayout) {
        if (sWebView != null) {
            frameLayout.removeView(sWebView);
            sWebView.destroy();
            sWebView = null;
        }
    }
}
