/*
 * Declares a stoppable coroutine scope that processes camera frames: processFrame takes a bitmap
 * and an optional face feature, and may return null or throw DecodeException. Getters expose a
 * nullable score, message and last bitmap, plus a float quality.
 */
package com.jallelor.sdk.for_;

import android.graphics.Bitmap;

import com.jallelor.sdk.chars.Task2;
import com.jallelor.sdk.config.DecodeException;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraHandle extends StoppableCoroutineScope {

    // Processes one camera frame; the face feature may be null.
    @Nullable
    Task2 processFrame(@NotNull Bitmap bitmap, @Nullable FaceFeature feature)
            throws DecodeException;

    @Nullable
    Double getScore();

    float getQuality();

    @Nullable
    String getMessage();

    @Nullable
    Bitmap getLastBitmap();
}
