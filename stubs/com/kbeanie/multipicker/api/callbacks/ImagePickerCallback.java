// Stand-in for com.kbeanie:multipicker's ImagePickerCallback (Maven Central serves only 1.1.31, built on the old
// support library): hears of the images chosen or of why none could be.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {

    void onImagesChosen(List<ChosenImage> images);

    void onError(String message);
}
