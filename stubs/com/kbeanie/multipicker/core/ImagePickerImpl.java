// Stand-in for com.kbeanie:multipicker's ImagePickerImpl (Maven Central serves only 1.1.31, built on the old support
// library): starts a picker screen for a result and, when the result is submitted, writes the image to a file in the
// cache location and hands its path to the callback.
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public abstract class ImagePickerImpl {

    private static final int INTERNAL_APP_DIR = 400;

    protected final Activity activity;
    private final int requestId;
    private int cacheLocation;
    protected ImagePickerCallback callback;

    protected ImagePickerImpl(Activity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    protected abstract Intent pickIntent();

    /** Writes the image of a picker result to the given file. */
    protected abstract void writeImage(Intent data, File file) throws IOException;

    protected void pick() {
        try {
            activity.startActivityForResult(pickIntent(), requestId);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    public void submit(Intent data) {
        File folder = cacheLocation == INTERNAL_APP_DIR ? activity.getFilesDir()
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (data == null) {
                throw new IOException("No image in the picker result");
            }
            File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            // The image is written on the calling thread before the callback runs; the library
            // does this work on a background thread and posts the result to the UI thread.
            writeImage(data, file);
            callback.onImagesChosen(Collections.singletonList(new ChosenImage(file.getAbsolutePath())));
        } catch (IOException e) {
            callback.onError(e.getMessage());
        }
    }
}
