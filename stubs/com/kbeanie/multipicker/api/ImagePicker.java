// Stand-in for com.kbeanie:multipicker's ImagePicker (Maven Central serves only 1.1.31, built on the old support
// library): lets the user choose an image on the device and copies it.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImagePicker extends ImagePickerImpl {

    public ImagePicker(Activity activity) {
        super(activity, 3111);
    }

    public void pickImage() {
        pick();
    }

    @Override
    protected Intent pickIntent() {
        // Only one image can be chosen; the library can let the user choose several at once.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    protected void writeImage(Intent data, File file) throws IOException {
        if (data.getData() == null) {
            throw new IOException("No image was chosen");
        }
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + data.getData());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
