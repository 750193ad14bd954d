/*
 * A queue of reports waiting to be sent, stored in one SQLite table named report. insert stamps
 * each row with the app id, game id and update channel from the app's base info, plus the current
 * time. getReports returns every row as a JSON object of strings ordered by id, and deleteReports
 * removes rows up to a given id. Each static method opens its own helper and closes it when done.
 */
package com.lannoria.plugin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannoria.platform.LannoRiaApp;
import com.lannoria.platform.model.ZenBaseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reports that wait to be sent to the platform server.
 */
public class ReportHelper extends SQLiteOpenHelper {

    private ReportHelper(Context context) {
        super(context, "lannoria_report.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses deleted ones, so deleting up to a sent
        // id never removes a newer row.
        db.execSQL("CREATE TABLE report (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, app_id INTEGER,"
                + " game_id INTEGER, channel TEXT, content TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void insert(String type, String content) {
        LannoRiaApp app = LannoRiaApp.getInstance();
        // Needs the base info stored by the platform's init; a null channel is stored as SQL NULL.
        ZenBaseInfo baseInfo = app.getBaseInfo();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("app_id", baseInfo.getAppId());
        values.put("game_id", baseInfo.getGameId());
        values.put("channel", baseInfo.getUpdateChannel());
        values.put("content", content);
        values.put("time", System.currentTimeMillis());
        ReportHelper helper = new ReportHelper(app);
        helper.getWritableDatabase().insert("report", null, values);
        helper.close();
    }

    public static void insertLoginReportInfo() {
        // A login row carries no content, stored as NULL.
        insert("login", null);
    }

    public static void insertRoadmapInfo(String step) {
        insert("roadmap", step);
    }

    /**
     * All stored reports, oldest first.
     */
    public static JSONArray getReports() {
        ReportHelper helper = new ReportHelper(LannoRiaApp.getInstance());
        // Ordered by ascending id, so the caller can take the last element as the highest id.
        Cursor cursor = helper.getReadableDatabase().query("report", null, null, null, null, null, "id");
        JSONArray reports = new JSONArray();
        while (cursor.moveToNext()) {
            JSONObject report = new JSONObject();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                try {
                    // Every non-null column is read as text, so ids and times come back as strings
                    // such as "7"; SQL NULL becomes JSONObject.NULL, which serializes as null.
                    report.put(cursor.getColumnName(i), cursor.isNull(i) ? JSONObject.NULL : cursor.getString(i));
                } catch (JSONException e) {
                    // column names are never null
                }
            }
            reports.put(report);
        }
        cursor.close();
        helper.close();
        return reports;
    }

    /**
     * Deletes the reports up to that id, once the server has taken them.
     */
    public static void deleteReports(long lastId) {
        ReportHelper helper = new ReportHelper(LannoRiaApp.getInstance());
        // Removes every row with an id up to and including lastId; for example, lastId 7 deletes
        // ids 3, 4 and 7 but keeps 8, added after the read.
        helper.getWritableDatabase().delete("report", "id <= ?", new String[]{String.valueOf(lastId)});
        helper.close();
    }
}
