/*
 * Declares the three steps a camera backend supplies: report the device's capability level, build
 * a FrameSet for a chosen camera API, and open a controller from a descriptor.
 */
package com.jallelor.sdk.cameray;

import android.content.Context;

import androidx.annotation.NonNull;

public interface CameraFactory {
    CameraController2 createCamera(@NonNull Context ctx, @NonNull CameraDescriptor descriptor, @NonNull CameraController2.CameraEvents events, @NonNull SizeSelector2 sizeSelector, @NonNull CameraOptions2 settings) throws CameraException2;

    FrameSet createController(Context ctx, CameraType type) throws CameraException2;

    CameraLevel getDevice(Context ctx) throws CameraException2;
}
