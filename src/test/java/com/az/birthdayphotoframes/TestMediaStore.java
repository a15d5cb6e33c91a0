/*
 * Wraps the media provider that Robolectric registers and re-registers the wrapper under the same
 * authority. Every call is forwarded to the wrapped provider, except that query records each
 * cursor it returns and insert can be made to fail. install() must run before the calls a test
 * wants observed, because only calls made after registration pass through the wrapper.
 */
package com.az.birthdayphotoframes;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Test helper: Robolectric's media store, put back in its place with two additions. It keeps the
 * cursors it hands out, so a test can see that each one is closed, and it can refuse inserts, as a
 * full or locked store does.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Resolved when the object is constructed, before install() registers it, so it holds the
     * previous provider and not this wrapper.
     */
    private final ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    /**
     * In query order; a null cursor from the store is recorded as null.
     */
    public final List<Cursor> cursors = new ArrayList<>();
    /**
     * When set, insert answers null without reaching the store; tests set it after install().
     */
    public boolean refuseInserts;

    public static TestMediaStore install() {
        TestMediaStore mediaStore = new TestMediaStore();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo runs onCreate and binds the provider to the application context before it is
        // registered.
        mediaStore.attachInfo(RuntimeEnvironment.getApplication(), info);
        // Replaces whatever provider was registered for MediaStore.AUTHORITY, so all media URIs
        // now pass through this object.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        return mediaStore;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up: the store was captured at construction.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        Cursor cursor = store.query(uri, projection, selection, args, order);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return refuseInserts ? null : store.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }
}
