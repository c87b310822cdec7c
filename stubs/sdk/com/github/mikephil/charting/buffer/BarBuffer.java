/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.buffer;

/** Bar rectangles in pixels: left, top, right, bottom for each entry. */
public class BarBuffer {
    public float[] buffer;

    public BarBuffer(int size) {
        buffer = new float[size];
    }
}
