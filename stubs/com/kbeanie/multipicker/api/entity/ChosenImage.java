// Stand-in for com.kbeanie:multipicker's ChosenImage (Maven Central serves only 1.1.31, built on the old support
// library): an image the user chose, as a file.
package com.kbeanie.multipicker.api.entity;

/**
 * The library's ChosenImage also carries dimensions and thumbnail paths.
 */
public class ChosenImage {

    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
