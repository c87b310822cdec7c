/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    /** phase of the x animation (0..1) */
    public float getPhaseX() {
        return phaseX;
    }

    /** phase of the y animation (0..1) */
    public float getPhaseY() {
        return phaseY;
    }
}
