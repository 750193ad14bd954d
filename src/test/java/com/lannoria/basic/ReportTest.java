/*
 * Checks when reports are stored and sent. A "login" report is stored on offline starts and a
 * "roadmap" step on the first launch. Reports are uploaded after the first game login and kept
 * while the server is down. stored counts the stored reports that match both type and content
 * exactly.
 */
package com.lannoria.basic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannoria.platform.LannoRiaPlatformBridge;
import com.lannoria.plugin.database.ReportHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReportTest extends GameTestBase {

    /**
     * Counts matches rather than checking presence, so a duplicate store would fail the asserts.
     */
    private int stored(String type, String content) {
        JSONArray reports = ReportHelper.getReports();
        int count = 0;
        for (int i = 0; i < reports.length(); i++) {
            if (reports.optJSONObject(i).optString("type").equals(type)
                    && reports.optJSONObject(i).optString("content").equals(content)) {
                count++;
            }
        }
        return count;
    }

    private ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void loginReportIsStoredOnlyOnOfflineStart() {
        NetworkInfo online = network().getActiveNetworkInfo();
        shadowOf(network()).setActiveNetworkInfo(null);
        launch(new Intent());
        // An offline start stores one login report with content "null"; the online start below
        // adds none.
        assertEquals(1, stored("login", "null"));

        shadowOf(network()).setActiveNetworkInfo(online);
        launch(new Intent());
        assertEquals(1, stored("login", "null"));
    }

    @Test
    public void roadmapStepIsStoredOnlyOnFirstLaunch() {
        launch(new Intent());
        // Stored on the first launch; the second launch leaves the count at 1.
        assertEquals(1, stored("roadmap", "200|2"));
        launch(new Intent());
        assertEquals(1, stored("roadmap", "200|2"));
    }

    @Test
    public void reportsAreSentAfterFirstGameLoginAndKeptWhileServerIsDown() throws Exception {
        launchSignedIn();
        LannoRiaPlatformBridge.login();
        waitFor(() -> ReportHelper.getReports().length() == 0);
        // The first report the server received was the roadmap step.
        assertEquals("200|2", server.reports.get(0).getString("content"));

        shadowOf(network()).setActiveNetworkInfo(null);
        launchSignedIn();
        server.stop();
        // Cleared so stopServer does not stop it a second time.
        server = null;
        LannoRiaPlatformBridge.login();
        // Waits for two LannoRiaInit log lines; the offline login report then remains stored.
        waitFor(() -> logs("LannoRiaInit").size() == 2);
        assertEquals(1, stored("login", "null"));
    }
}
