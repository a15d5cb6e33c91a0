package photo.frames.app.util;

import android.os.Environment;

import java.io.File;

/**
 * Folder of the app's saved pictures: DCIM/<name> on shared storage, where the editor saves.
 */
public final class PathUtils {

    /**
     * The path has no trailing separator, and the folder is not created here.
     */
    public static String getPath(String name) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + name;
    }
}
