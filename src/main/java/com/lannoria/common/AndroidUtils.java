/*
 * Helpers for network state, the app label, manifest meta-data lookup, main-thread dispatch, and a
 * JSON HTTP client for the platform server. The one piece of shared state is sMainHandler, which
 * is bound to the main looper. runOnMainThread posts to it from other threads, and request posts
 * its answer through it, so their callbacks run on the main thread. request reads the server base
 * URL with getMetaData at call time and does blocking I/O on a new thread. It then hands exactly
 * one of onSuccess or onFailure to the caller.
 */
package com.lannoria.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lannoria.platform.LannoRiaApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidUtils {
    /**
     * Created on class load and bound to the main looper, so whatever is posted to it runs on the
     * UI thread whichever thread posts it.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The answer of a platform server request, on the main thread.
     */
    public interface RequestCallback {
        void onSuccess(JSONObject json);

        void onFailure(String message);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; in that case, and when no network is active, the
        // method reports not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void runOnMainThread(Runnable runnable) {
        // When already on the main thread the runnable runs inline and finishes before this
        // returns; otherwise it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    /**
     * A value of the manifest's application meta-data, or null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Meta-data values keep their manifest type, such as an integer, so String.valueOf
            // turns any of them into text; a missing bundle or key gives null.
            return data == null || data.get(key) == null ? null : String.valueOf(data.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Sends a request to the platform server named by the meta-data LANNORIA_SERVER_URL off the
     * main thread: a POST of the body, or a GET when it is null. The answer comes back on the main
     * thread.
     */
    public static void request(final String path, final JSONObject body, final RequestCallback callback) {
        // Read once on the calling thread. If the meta-data is absent, server is null and the URL
        // becomes "null" plus the path, which has no protocol, fails to parse and ends in
        // onFailure.
        final String server = getMetaData(LannoRiaApp.getInstance(), "LANNORIA_SERVER_URL");
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                    // Timeouts are in milliseconds: 5 s to connect and 10 s per read, so an
                    // unresponsive server surfaces as an exception caught below.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    // Setting doOutput makes HttpURLConnection send a POST; with a null body
                    // nothing is written and the default GET is used.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.toString().getBytes("UTF-8"));
                        out.close();
                    }
                    // Any status other than 200, even another 2xx, counts as failure with a
                    // message such as "HTTP 404", and the body is not read.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        error = "HTTP " + connection.getResponseCode();
                    } else {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        in.close();
                        // An answer that is not a JSON object, such as an array or plain text,
                        // throws JSONException here and ends in onFailure.
                        answer = new JSONObject(bytes.toString("UTF-8"));
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    // Every failure, whether a bad URL, a timeout or an unparsable answer, becomes
                    // the exception's toString as the failure message.
                    error = String.valueOf(e);
                }
                // Copied into final locals so the anonymous runnable can capture them.
                final JSONObject json = answer;
                final String message = error;
                // A non-null answer means success; otherwise message holds either the HTTP status
                // text or the exception text.
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (json != null) {
                            callback.onSuccess(json);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        }).start();
    }
}
