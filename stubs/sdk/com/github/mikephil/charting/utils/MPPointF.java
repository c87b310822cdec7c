/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the shrunk names they use; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float c;
    public float d;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.c = x;
        this.d = y;
    }

    /** a copy of the given point */
    public static MPPointF d(MPPointF copy) {
        return new MPPointF(copy.c, copy.d);
    }

    /** hands a point back to the pool (nothing pooled here) */
    public static void f(MPPointF instance) {
    }
}
