/*
 * Opens a page from the game and closes it again. The content frame holds only the game view,
 * showWebView adds a WebView as its second child loading the given url, and removeWebView takes it
 * away.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lannoria.platform.LannoRiaPlatformBridge;

import org.junit.Test;

public class WebViewTest extends GameTestBase {

    @Test
    public void gameOpensAndClosesPage() {
        GameActivity activity = launch(new Intent());
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, frame.getChildCount());

        LannoRiaPlatformBridge.showWebView("{\"url\":\"http://localhost/notice.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost/notice.html", shadowOf((WebView) frame.getChildAt(1)).getLastLoadedUrl());

        LannoRiaPlatformBridge.removeWebView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.getChildCount());

        // Malformed JSON is dropped without adding a view.
        LannoRiaPlatformBridge.showWebView("{url:");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.getChildCount());
    }
}
