/*
 * Two start-up steps: building the base info from manifest meta-data, and flushing stored reports
 * to the platform server. initPlatform reads all reports and posts them in one request. Only on
 * success does it delete rows up to the last id it sent, so reports stored while the request is in
 * flight are kept.
 */
package com.lannoria.platform;

import android.content.Context;
import android.util.Log;

import com.lannoria.common.AndroidUtils;
import com.lannoria.platform.model.ZenBaseInfo;
import com.lannoria.plugin.database.ReportHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LannoRiaInit {
    private static final String TAG = "LannoRiaInit";

    /**
     * The base info from the manifest's meta-data.
     */
    public static ZenBaseInfo buildBaseInfo(Context context, int gameId) {
        String appId = AndroidUtils.getMetaData(context, "LANNORIA_APP_ID");
        String sdkDefault = AndroidUtils.getMetaData(context, "LANNORIA_SDK_DEFAULT");
        // A missing app id becomes 0 and a missing SDK default becomes "ZEN_GAME"; a non-numeric
        // app id throws NumberFormatException. LANNORIA_DEBUG is true only for the text "true" in
        // any letter case, so a missing value gives false.
        return new ZenBaseInfo(appId == null ? 0 : Integer.parseInt(appId), gameId,
                sdkDefault == null ? "ZEN_GAME" : sdkDefault,
                AndroidUtils.getMetaData(context, "LANNORIA_UPDATE_CHANNEL"),
                Boolean.parseBoolean(AndroidUtils.getMetaData(context, "LANNORIA_DEBUG")));
    }

    /**
     * Sends the stored reports to the platform server, and deletes them once it has taken them.
     */
    public static void initPlatform(Context context) {
        final JSONArray reports = ReportHelper.getReports();
        if (reports.length() == 0) {
            return;
        }
        // Reports come oldest first, so the last element has the highest id; for example, ids 3, 4
        // and 7 give lastId 7. optLong reads the id even though getReports stores it as text.
        final long lastId = reports.optJSONObject(reports.length() - 1).optLong("id");
        JSONObject body = new JSONObject();
        try {
            body.put("reports", reports);
        } catch (JSONException e) {
            return;
        }
        AndroidUtils.request("/report", body, new AndroidUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                ReportHelper.deleteReports(lastId);
                Log.i(TAG, "sent " + reports.length() + " reports");
            }

            @Override
            public void onFailure(String message) {
                Log.w(TAG, "reports kept: " + message);
            }
        });
    }
}
