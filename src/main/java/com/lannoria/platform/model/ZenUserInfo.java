/*
 * Player identity made of user id, token and device token, built from the sign-in JSON or from a
 * Parcel. The JSON constructor uses optString, so a missing key gives "" rather than null or an
 * exception.
 */
package com.lannoria.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The signed-in player, as the platform server's sign-in answers it.
 */
public class ZenUserInfo implements Parcelable {
    private final String userId;
    private final String token;
    private final String deviceToken;

    public ZenUserInfo(String userId, String token, String deviceToken) {
        this.userId = userId;
        this.token = token;
        this.deviceToken = deviceToken;
    }

    public ZenUserInfo(JSONObject json) {
        this(json.optString("userId"), json.optString("token"), json.optString("deviceToken"));
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        // The three strings are written in a fixed order that createFromParcel must read back
        // identically.
        dest.writeString(token);
        dest.writeString(deviceToken);
    }

    public static final Creator<ZenUserInfo> CREATOR = new Creator<ZenUserInfo>() {
        @Override
        public ZenUserInfo createFromParcel(Parcel in) {
            // Java evaluates the three reads left to right, so they map to userId, token and
            // deviceToken in written order.
            return new ZenUserInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ZenUserInfo[] newArray(int size) {
            return new ZenUserInfo[size];
        }
    };
}
