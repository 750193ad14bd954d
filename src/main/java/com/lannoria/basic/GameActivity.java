/*
 * Hosts the Cocos2d-x game in an activity and drives its startup: base info is read from the
 * launching intent or built, the platform is initialized with it, and when initialization finishes
 * both platform login and the game launcher check begin. Two handlers are given to the platform.
 * The sequential one records which message codes have arrived and calls the game login only after
 * codes 3 and 4 have both been seen, while code 1 from the launcher starts the game update check.
 * The other handler shows or removes a web view over the game frame, and lifecycle and activity
 * results are forwarded to the platform.
 */
package com.lannoria.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.lannoria.common.AndroidUtils;
import com.lannoria.common.BasePrefsUtils;
import com.lannoria.common.CameraHelper;
import com.lannoria.common.view.ZenFitWebView;
import com.lannoria.platform.IPlatformCallback;
import com.lannoria.platform.LannoRiaApp;
import com.lannoria.platform.LannoRiaInit;
import com.lannoria.platform.LannoRiaPlatform;
import com.lannoria.platform.LannoRiaPlatformBridge;
import com.lannoria.platform.define.ZenErrorCode;
import com.lannoria.platform.model.ZenBaseInfo;
import com.lannoria.platform.model.ZenUserInfo;
import com.lannoria.plugin.avatar.AvatarUpload;
import com.lannoria.plugin.cocos2dx.GameLauncher;
import com.lannoria.plugin.database.ReportHelper;
import com.lannoria.plugin.update.LannoRiaUpdate;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class GameActivity extends Cocos2dxActivity {
    private Context mContext;

    private LannoRiaApp mApp;
    private LannoRiaPlatform mPlatform = LannoRiaPlatform.getInstance();
    private ZenBaseInfo mBaseInfo;
    /**
     * Lets LannoRiaInit.initPlatform run on the first game login only, even when the 3-and-4
     * condition is met again later.
     */
    private boolean mFirstLogin = true;

    /**
     * Stays null until initPlatform builds it; the login and launcher callbacks post their
     * progress codes here.
     */
    private Handler mSequentialHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置全局上下文
        mContext = this;
        //设置第一次启动游戏标志位
        setFirstLaunchTag();

        {
            // Order matters: initPlatform passes mBaseInfo to the platform and assigns mApp, and
            // checkApkUpdate reads mApp, so it must come after initPlatform.
            this.initBaseInfo();

            this.initPlatform();
            this.checkApkUpdate();
            if (!AndroidUtils.isConnected(this.getApplicationContext())) {
                ReportHelper.insertLoginReportInfo();
            }
        }
    }

    /**
     * The tag is only touched while online and before "lanucher_time" exists. The first such
     * launch stores first_launch=true, the next flips it to false, and after that it stays false.
     */
    private void setFirstLaunchTag() {
        final BasePrefsUtils utils = BasePrefsUtils.getInstance();
        if (AndroidUtils.isConnected(this)
                && !utils.contains("lanucher_time")) {
            if (!utils.contains("first_launch")) {
                utils.saveBoolean("first_launch", true);
            } else if (utils.getBoolean("first_launch", false)) {
                utils.saveBoolean("first_launch", false);
            }
        }
    }

    /**
     * The game id extra defaults to 0 and always overrides the id in a passed base_info. An intent
     * with base_info but no game_id therefore leaves a base info whose game id is 0.
     */
    private void initBaseInfo() {
        int gameId = 0;
        if (getIntent() != null) {
            gameId = getIntent().getIntExtra("game_id", 0);
            mBaseInfo = getIntent().getParcelableExtra("base_info");
        }

        if (mBaseInfo == null) {
            mBaseInfo = LannoRiaInit.buildBaseInfo(this, gameId);
        } else {
            mBaseInfo.setGameId(gameId);
        }
    }

    private void initPlatform() {
        this.mApp = (LannoRiaApp) this.getApplication();

        // 设置Handler
        this.mPlatform.setHandler(this.buildPlatformHandler());
        // The assignment keeps a reference so later callbacks in this class can post to the same
        // handler the platform holds.
        this.mPlatform.setSequentialHandler(this.mSequentialHandler = this.buildSequentialHandler());

        // On success both login and the launcher check start. On error the callback does nothing,
        // so neither of them runs.
        this.mPlatform.init(this, new IPlatformCallback() {
            @Override
            public void onFinished(String content) {
                loginPlatform();
                checkGameLauncher();
            }

            @Override
            public void onError(ZenErrorCode code, String content) {
            }
        }, this.mBaseInfo);
    }

    /**
     * User info and json from the intent replace whatever the app held, including with null when
     * the extras are absent.
     */
    private void loginPlatform() {
        if (this.getIntent() != null) {
            final ZenUserInfo userInfo = this.getIntent().getParcelableExtra("user_info");
            this.mApp.setUserInfo(userInfo);
            this.mApp.setUserJson(this.getIntent().getStringExtra("user_json"));
        }

        // With user info, non-empty json and the "ZEN_GAME" SDK default, platform login is skipped
        // and code 3 is posted at once. Otherwise code 3 is posted only after platform login
        // finishes.
        if (mApp.getUserInfo() != null && !TextUtils.isEmpty(mApp.getUserJson())
                && mApp.getBaseInfo().getSdkDefault().equals("ZEN_GAME")) {
            this.mSequentialHandler.sendEmptyMessage(3);
        } else {
            // Roadmap step "200|2" is reported before every platform login, while "200|3" is
            // reported only in debug builds.
            LannoRiaPlatformBridge.reportNewPlayerRoadmap(true, "200|2");
            this.mPlatform.login(mContext, new IPlatformCallback() {
                @Override
                public void onFinished(String content) {
                    mSequentialHandler.sendEmptyMessage(3);

                    if (mApp.getBaseInfo().isDebug()) {
                        LannoRiaPlatformBridge.reportNewPlayerRoadmap(true, "200|3");
                    }
                }

                @Override
                public void onError(ZenErrorCode code, String content) {
                }
            });
        }
    }

    private void loginGame() {
        // Result code 0 is passed with the user json stored in the app during loginPlatform.
        LannoRiaPlatformBridge.onLoginBack(0, mApp.getUserJson());
    }

    private void checkGameLauncher() {
        final GameLauncher gameLauncher = new GameLauncher(this, this.mBaseInfo.getAppId(), this.mBaseInfo.getGameId(), new GameLauncher.LaunchCallback() {
            @Override
            public void onFinish(int gameId, int version) {
                // The version is stored before code 1 is posted, because checkGameUpdate reads it
                // from mBaseInfo.
                mBaseInfo.setGameVersion(version);
                mSequentialHandler.sendEmptyMessage(1);
                // 初始化
                GameActivity.this.initCocos2dx();
            }

            @Override
            public void onError(int gameId, int version, String message) {
            }
        });
        gameLauncher.check();
    }

    private void initCocos2dx() {
        // Cocos2d-x setup is deferred until the launcher reports success, rather than happening in
        // onCreate.
        init();
    }


    private void checkGameUpdate() {
        LannoRiaUpdate gameUpdate = new LannoRiaUpdate();
        gameUpdate.checkGameUpdate(mContext, this.mBaseInfo.getGameId(), this.mBaseInfo.getGameVersion());
    }

    private void checkApkUpdate() {
        // The trailing %s is left unformatted for the updater. For example, app name "Foo" and
        // channel "c1" give "Foo_LannoRia_c1_%s.apk".
        String apkFileName = AndroidUtils.getAppName(mApp) + "_LannoRia_" + mApp.getBaseInfo().getUpdateChannel() + "_%s.apk";
        LannoRiaUpdate apkUpdate = new LannoRiaUpdate();
        apkUpdate.checkApkUpdate(mContext, apkFileName);
    }

    private Handler buildSequentialHandler() {
        return new Handler(new Handler.Callback() {
            // 记录已到达的消息，所需消息都到达后再继续处理
            SparseArray<Boolean> flags = new SparseArray<>();

            // Filled from the object carried by message code 10.
            String deviceToken;
            // Filled from the object carried by message code 6.
            String protocol;

            @Override
            public boolean handleMessage(Message msg) {
                // Arrival is recorded before the switch, so a code counts even if its case returns
                // early. Flags are never cleared, so any 3 or 4 after both have arrived calls
                // loginGame again.
                flags.put(msg.what, true);

                switch (msg.what) {
                    case 1:
                        GameActivity.this.checkGameUpdate();
                        break;
                    case 3:
                    case 4:
                        // Trace: if 3 comes first, the check fails and execution falls through to
                        // case 7, then breaks. When 4 follows, both flags are set and the game
                        // login runs. If 4 comes first, onLoginBack(-1, "33") is reported instead,
                        // and a later 3 completes the login.
                        if (flags.get(3, false) && flags.get(4, false)) {
                            // 登录游戏
                            GameActivity.this.loginGame();

                            if (mFirstLogin) {
                                mFirstLogin = false;
                                LannoRiaInit.initPlatform(mContext);
                            }
                            break;
                        }
                        if (msg.what == 4) {
                            LannoRiaPlatformBridge.onLoginBack(-1, "33");
                            break;
                        }
                    // Also reached by fall-through from code 3 when code 4 has not arrived yet.
                    case 7:
                        if (flags.get(3, false) && flags.get(7, false)) {
                        }
                        break;
                    // No break here: code 6 stores the protocol and then runs the code 10 and code
                    // 5 checks, and code 10 likewise continues into the code 5 checks.
                    case 6:
                        protocol = (String) msg.obj;
                    case 10:
                        if (msg.what == 10) {
                            deviceToken = (String) msg.obj;
                        }
                    case 5:
                        if (flags.get(10, false) && flags.get(5, false)) {
                            if (!TextUtils.isEmpty(GameActivity.this.mApp.getUserInfo().getDeviceToken())) {
                            }
                        }
                        if (flags.get(5, false) && flags.get(6, false)) {
                        }
                        break;
                    default:
                        break;
                }

                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    private Handler buildPlatformHandler() {
        // Codes here are separate from the sequential handler's codes. Code 4 shows a web view in
        // the Cocos2d-x frame layout using the JSONObject in msg.obj, and code 5 removes it.
        return new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 4:
                        ZenFitWebView.show(mContext, mFrameLayout, (JSONObject) msg.obj);
                        break;

                    case 5:
                        ZenFitWebView.remove(mFrameLayout);
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform sees every result first, then the camera request codes are checked.
        mPlatform.onActivityResult(this, requestCode, resultCode, data);

        handleCameraResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlatform.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlatform.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPlatform.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlatform.onDestroy(this);

        // After the platform is torn down, the whole process is ended rather than only this
        // activity.
        org.cocos2dx.lib.Cocos2dxHelper.terminateProcess();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPlatform.onNewIntent(this, intent);
    }

    /**
     * Request 1111 proceeds only when an original avatar path is set and waits 1000 ms. Request
     * 1113 needs non-null data and waits 1500 ms. Each shows a progress dialog during the wait,
     * then hands the captured arguments to a new CameraHelper.
     */
    private void handleCameraResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1111:
                if (AvatarUpload.getOriginalAvatar().length() > 0) {
                    showProgress(this, "正在加载图片，请耐心等待...", true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            stopProgress();

                            CameraHelper cameraUtil = new CameraHelper();
                            cameraUtil.onActivityResult((Activity) mContext, requestCode, resultCode, data);
                        }
                    }, 1000);
                }
                break;

            case 1113:
                if (data != null) {
                    showProgress(this, "正在保存截图", true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            stopProgress();

                            CameraHelper cameraUtil = new CameraHelper();
                            cameraUtil.onActivityResult((Activity) mContext, requestCode, resultCode, data);
                        }
                    }, 1500);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mPlatform.onWindowFocusChanged(this, hasFocus);
    }

    /**
     * Holds the single visible progress dialog shared by showProgress and stopProgress.
     */
    ProgressDialog dialog;

    private void showProgress(final Activity activity,
                              final CharSequence loading, final boolean cancelable) {

        // Empty text shows nothing. Any earlier dialog is dismissed first so only one stays open,
        // and the new one is created on the main thread.
        if (!TextUtils.isEmpty(loading)) {
            stopProgress();
            AndroidUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dialog = ProgressDialog.show(activity, null, loading, false,
                            cancelable);
                }
            });
        }
    }

    private void stopProgress() {
        // The reference is cleared after dismissal, so repeated calls are harmless.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
