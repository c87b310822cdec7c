/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): only the
 * members the charts call, under the library's names; it draws plainly on a Canvas.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF content = new RectF();
    protected final Matrix touchMatrix = new Matrix();
    protected float minOffset = 0f;

    public void setChartDimens(float width, float height) {
        content.set(minOffset, minOffset, width - minOffset, height - minOffset);
    }

    public RectF getContentRect() {
        return content;
    }

    /** the touch matrix */
    public Matrix getMatrixTouch() {
        return touchMatrix;
    }

    /** content bottom */
    public float contentBottom() {
        return content.bottom;
    }

    /** content right */
    public float contentRight() {
        return content.right;
    }

    /** in bounds at the top */
    public boolean isInBoundsTop(float y) {
        return y >= content.top;
    }

    /** in bounds on x */
    public boolean isInBoundsX(float x) {
        return x >= content.left && x <= content.right;
    }

    /** in bounds at the bottom */
    public boolean isInBoundsBottom(float y) {
        return y <= content.bottom;
    }

    /** in bounds on both axes */
    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsTop(y) && isInBoundsBottom(y);
    }
}
