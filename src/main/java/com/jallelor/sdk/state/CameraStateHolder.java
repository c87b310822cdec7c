/*
 * Exposes the camera's capture state as a writable state flow, with holders for the chosen camera
 * type and the list of supported sizes; every accessor is declared non-null.
 */
package com.jallelor.sdk.state;

import android.util.Size;

import com.jallelor.sdk.cameray.CameraType;
import com.jallelor.sdk.abstract_.ValueHolder;
import com.jallelor.sdk.utils.CaptureState;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface CameraStateHolder {
   @NotNull
   MutableStateFlow<CaptureState> cameraState();

   @NotNull
   ValueHolder<CameraType> cameraConfig();

   @NotNull
   ValueHolder<List<Size>> supportedSizes();
}
