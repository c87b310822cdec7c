/*
 * Declares a callback contract with no behaviour of its own: implementers receive two no-argument
 * lifecycle calls, an overlay style, a configuration of two ints with a display mode and flag, a
 * pair of float matrices, a timestamp, view bounds with a size, and a run of single-value setters.
 * Object parameters are annotated @NotNull, so callers are expected not to pass null.
 */
package com.jallelor.sdk.render2;

import android.graphics.Rect;
import android.util.Size;

import com.jallelor.sdk.constant.ClientSettings.FilterStyle;
import com.jallelor.sdk.gl2.DisplayMode;

import org.jetbrains.annotations.NotNull;

public interface PreviewCallback {
    void applyOverlay(@NotNull FilterStyle filterStyle);

    void configure(int first, int second, @NotNull DisplayMode displayMode, boolean enabled);

    void onMatrixUpdated(@NotNull float[] firstMatrix, @NotNull float[] secondMatrix);

    void onStart();

    void onStop();

    void onTimestamp(long timestamp);

    void onViewBoundsChanged(@NotNull Rect rect, @NotNull Size size);

    void setAlpha(int alpha);

    void setBrightness(float brightness);

    void setContrast(float contrast);

    void setDelay(int delay);

    void setEnabled(boolean enabled);

    void setExposure(int exposure);

    void setFlashMode(int flashMode);

    void setFocus(int focus);

    void setFrameIndex(int frameIndex);

    void setLevel(int level);

    void setLimit(int limit);

    void setMargin(int margin);

    void setMode(int mode);

    void setOffset(float x, float y);

    void setOrientation(int orientation);

    void setPadding(int padding);

    void setPriority(int priority);

    void setRotation(int rotation);

    void setScale(float scale);
}
