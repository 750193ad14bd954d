/*
 * A minimal content provider under AUTHORITY that only serves files. openFile maps a URI's last
 * path segment to a file of that name in the external cache dir and opens it in the requested
 * mode. This lets the camera write the photo that startCapture asks for. query and insert return
 * null, and delete and update return 0.
 */
package com.lannoria.plugin.avatar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera write the avatar photo into the app's external cache, through a content URI.
 */
public class AvatarProvider extends ContentProvider {
    public static final String AUTHORITY = "com.lannoria.ydjd.sdk.avatar";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // For example, a URI ending in /avatar_original.jpg opens avatar_original.jpg in the
        // external cache; parseMode turns a mode such as "w" or "rw" into descriptor flags.
        File file = new File(getContext().getExternalCacheDir(), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the JPEG type, whatever file it names.
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
