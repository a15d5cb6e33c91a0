package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns content and file URIs into file system paths: through the media table's _data column, or
 * by copying the content into a folder of the app's own.
 */
public final class FilePathResolver {

    /**
     * The _data column of the first row the URI (with the selection) gives, or null.
     */
    public static String queryFilePath(Context context, Uri uri, String selection, String[] selectionArgs) {
        // A file URI already holds the path, so no query is made.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no _data column; the catch
                // turns that, like any failure, into null.
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the cursor is null or empty, or the query failed.
        return null;
    }

    /**
     * True for Google Drive documents, whose content has no local file.
     */
    public static boolean isCloudDocument(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority())
                || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }

    /**
     * A cloud document is read through the resolver into the app's cache folder.
     */
    public static String getCloudDocumentPath(Context context, Uri uri) {
        return copyTo(context, uri, context.getCacheDir());
    }

    /**
     * Copies the URI's content into the app folder files/<folderName> and returns the copy's path,
     * or null when the content cannot be read.
     */
    public static String copyToAppFolder(Context context, Uri uri, String folderName) {
        return copyTo(context, uri, new File(context.getFilesDir(), folderName));
    }

    private static String copyTo(Context context, Uri uri, File dir) {
        String name = null;
        // File URIs take the file's own name; other URIs ask the provider for its display name.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            name = new File(uri.getPath()).getName();
        } else {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Creates the folder and any parents; its false result when the folder already exists is
        // ignored.
        dir.mkdirs();
        // An existing file of the same name is overwritten, since FileOutputStream truncates it.
        File output = new File(dir, name);
        // Both streams close on every path; any failure opening or copying returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes read in this pass are written, so the last short chunk adds no
                // padding.
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return output.getPath();
    }
}
