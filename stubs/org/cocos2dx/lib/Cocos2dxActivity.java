/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): it gives the activity
 * its frame layout, and init() puts a plain view there where the engine's game surface would be.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void init() {
        View surface = new View(this);
        surface.setBackgroundColor(Color.BLACK);
        mFrameLayout.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        Log.i("Cocos2dxActivity", "game surface started");
    }
}
