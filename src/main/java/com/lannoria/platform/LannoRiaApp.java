/*
 * Holds the process-wide instance, set in onCreate, plus the base info, user info and raw user
 * JSON that other classes store and read. getInstance returns null until onCreate has run, and
 * each getter returns null until its setter has been called.
 */
package com.lannoria.platform;

import android.app.Application;

import com.lannoria.platform.model.ZenBaseInfo;
import com.lannoria.platform.model.ZenUserInfo;

/**
 * The manifest's application: the app-wide context, and the platform's base and user info.
 */
public class LannoRiaApp extends Application {
    private static LannoRiaApp sInstance;

    private ZenBaseInfo mBaseInfo;
    private ZenUserInfo mUserInfo;
    private String mUserJson;

    public static LannoRiaApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public ZenBaseInfo getBaseInfo() {
        return mBaseInfo;
    }

    public void setBaseInfo(ZenBaseInfo baseInfo) {
        mBaseInfo = baseInfo;
    }

    public ZenUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(ZenUserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public String getUserJson() {
        return mUserJson;
    }

    public void setUserJson(String userJson) {
        mUserJson = userJson;
    }
}
