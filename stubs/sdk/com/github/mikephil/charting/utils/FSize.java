/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.utils;

public class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
