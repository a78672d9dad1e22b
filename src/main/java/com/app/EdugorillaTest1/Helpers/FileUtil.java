/*
 * Removes a file by its path: a null path returns at once, a path with no file behind it is
 * skipped, and a file that exists but cannot be removed is only logged as a warning.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes a downloaded video, thumbnail or e-book file; a path that names no file is ignored.
     */
    public static void deleteDownloadedFile(Context context, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            Timber.w("Could not delete %s", path);
        }
    }
}
