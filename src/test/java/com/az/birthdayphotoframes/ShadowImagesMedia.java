package com.az.birthdayphotoframes;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix, not app code: stands in for Robolectric's shadow of MediaStore.Images.Media, whose
 * getBitmap answers a blank bitmap whatever the uri holds. This one does what Android's does: it
 * opens the uri, decodes it and closes it. Registered for every run in robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The try-with-resources closes the stream even when decoding throws. Undecodable data
        // gives a null bitmap, not an exception.
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
