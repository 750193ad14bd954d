/*
 * App-wide configuration that can travel in a Parcel; only the game id and version can change
 * after construction. writeToParcel and the private Parcel constructor must keep the same field
 * order: app id, game id, SDK default, update channel, debug as 1 or 0, then game version.
 */
package com.lannoria.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZenBaseInfo implements Parcelable {
    private final int appId;
    /**
     * gameVersion is not in the public constructor, so it stays 0 until setGameVersion is called.
     */
    private int gameId;
    private int gameVersion;
    private final String sdkDefault;
    private final String updateChannel;
    private final boolean debug;

    public ZenBaseInfo(int appId, int gameId, String sdkDefault, String updateChannel, boolean debug) {
        this.appId = appId;
        this.gameId = gameId;
        this.sdkDefault = sdkDefault;
        this.updateChannel = updateChannel;
        this.debug = debug;
    }

    private ZenBaseInfo(Parcel in) {
        // Java evaluates the arguments left to right, which matches the write order; gameVersion
        // is read last because it was written last.
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readInt() != 0);
        gameVersion = in.readInt();
    }

    public int getAppId() {
        return appId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(int gameVersion) {
        this.gameVersion = gameVersion;
    }

    public String getSdkDefault() {
        return sdkDefault;
    }

    public String getUpdateChannel() {
        return updateChannel;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeInt(gameId);
        dest.writeString(sdkDefault);
        dest.writeString(updateChannel);
        // debug travels as an int, 1 or 0, and is read back as a non-zero test.
        dest.writeInt(debug ? 1 : 0);
        dest.writeInt(gameVersion);
    }

    public static final Creator<ZenBaseInfo> CREATOR = new Creator<ZenBaseInfo>() {
        @Override
        public ZenBaseInfo createFromParcel(Parcel in) {
            return new ZenBaseInfo(in);
        }

        @Override
        public ZenBaseInfo[] newArray(int size) {
            return new ZenBaseInfo[size];
        }
    };
}
