package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in for a Glide internal: the content uri fetcher that MultiModeDelegate.openUriFetcher builds. */
public class ContentUriFetcher extends UriFetcher {
    public ContentUriFetcher(ContentResolver resolver, Uri uri, int kind) {
    }
}
