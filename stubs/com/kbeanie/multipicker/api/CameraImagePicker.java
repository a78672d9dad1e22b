// Stand-in for com.kbeanie:multipicker's CameraImagePicker (Maven Central serves only 1.1.31, built on the old support
// library): takes a picture with the camera app and keeps the picture it returns.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Without EXTRA_OUTPUT the camera gives only a small thumbnail; the library has the full-size
 * picture written to a file.
 */
public final class CameraImagePicker extends ImagePickerImpl {

    public CameraImagePicker(Activity activity) {
        super(activity, 4222);
    }

    public void pickImage() {
        pick();
    }

    @Override
    protected Intent pickIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    protected void writeImage(Intent data, File file) throws IOException {
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            throw new IOException("The camera returned no picture");
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
