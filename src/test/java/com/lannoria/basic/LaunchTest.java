/*
 * Covers what a launch decides: signing in when no user extras are given and skipping it when they
 * are, and answering a login request that arrives before sign-in completes. It also covers storing
 * the first-launch flag and leaving the screen empty when no game package exists. The server's
 * logins list and the script calls logged by the bridge show what reached each side.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.lannoria.common.BasePrefsUtils;
import com.lannoria.platform.LannoRiaPlatformBridge;
import com.lannoria.platform.model.ZenBaseInfo;
import com.lannoria.platform.model.ZenUserInfo;
import com.lannoria.plugin.database.ReportHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

public class LaunchTest extends GameTestBase {

    @Test
    public void launchWithNoExtrasSignsInLaunchesGameAndHandsLoginToIt() throws Exception {
        launchSignedIn();
        ZenBaseInfo baseInfo = app().getBaseInfo();
        // Without extras the launch sets app id 10062, channel "official" and game version 1, and
        // exactly one sign-in reaches the server.
        assertEquals(10062, baseInfo.getAppId());
        assertEquals("official", baseInfo.getUpdateChannel());
        assertEquals(1, baseInfo.getGameVersion());
        assertEquals(1, server.logins.size());

        LannoRiaPlatformBridge.login();
        shadowOf(Looper.getMainLooper()).idle();
        // The game gets exactly one answer: code 0 and the user JSON as a quoted JSON string.
        assertEquals(Collections.singletonList("onLoginBack(0," + JSONObject.quote(app().getUserJson()) + ")"), scriptCalls());
    }

    @Test
    public void launchWithUserAndZenGameBaseInfoSkipsSignIn() throws Exception {
        // With user and base info given, the asserts below show that the game id follows game_id
        // and the version does not follow the numbers passed to ZenBaseInfo.
        Intent intent = new Intent()
                .putExtra("user_info", new ZenUserInfo("u1", "t1", "d1"))
                .putExtra("user_json", "{\"userId\":\"u1\"}")
                .putExtra("base_info", new ZenBaseInfo(7, 5, "ZEN_GAME", "official", false))
                .putExtra("game_id", 0);
        launch(intent);
        LannoRiaPlatformBridge.login();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, app().getBaseInfo().getGameId());
        assertEquals(1, app().getBaseInfo().getGameVersion());
        assertEquals(Collections.singletonList("onLoginBack(0,\"{\\\"userId\\\":\\\"u1\\\"}\")"), scriptCalls());
        // No sign-in request reached the server.
        assertTrue(server.logins.isEmpty());
    }

    @Test
    public void loginRequestBeforeSignInIsAnsweredThenLoggedIn() throws Exception {
        // created only: the sign-in's answer waits in the main looper behind the game's request
        Robolectric.buildActivity(GameActivity.class).create();
        LannoRiaPlatformBridge.login();
        // Waits for the early error answer and the login answer that follows sign-in, and for the
        // stored reports to be sent.
        waitFor(() -> scriptCalls().size() == 2 && ReportHelper.getReports().length() == 0);
        ReportHelper.insertLoginReportInfo();
        LannoRiaPlatformBridge.login();
        shadowOf(Looper.getMainLooper()).idle();

        String login = "onLoginBack(0," + JSONObject.quote(app().getUserJson()) + ")";
        // The early request gets code -1 with "33"; both later requests get the same login answer.
        assertEquals(Arrays.asList("onLoginBack(-1,\"33\")", login, login), scriptCalls());
        // the second game login sent no reports: initPlatform ran once
        Thread.sleep(200);
        // The pause gives any upload time to finish before the looper runs and the reports are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ReportHelper.getReports().length());
    }

    @Test
    public void firstLaunchFlagIsStoredOnlyOnline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the launch must not store first_launch.
        shadowOf(manager).setActiveNetworkInfo(null);
        launch(new Intent());
        assertFalse(BasePrefsUtils.getInstance().contains("first_launch"));

        shadowOf(manager).setActiveNetworkInfo(online);
        launch(new Intent());
        // The first online launch stores true and the next one stores false, so true marks only
        // the first online launch.
        assertTrue(BasePrefsUtils.getInstance().getBoolean("first_launch", false));
        launch(new Intent());
        assertFalse(BasePrefsUtils.getInstance().getBoolean("first_launch", true));
    }

    @Test
    public void noGamePackageDoesNotStartGame() {
        // Game id 9 has no package: the content frame stays empty and the game version is 0.
        GameActivity activity = launch(new Intent().putExtra("game_id", 9));
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0, frame.getChildCount());
        assertEquals(0, app().getBaseInfo().getGameVersion());
    }
}
