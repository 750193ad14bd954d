/*
 * Stand-in for the Cocos2d-x engine's script bridge (the engine is not rebuilt): there is no game
 * script here, so each call that would run in the game's script is logged instead.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
