package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.cameray.CameraSettings

internal class SizeSelectLambda {

    /** Combines the settings and both sizes into one [Camera2.CameraInfo]. */
    suspend fun buildResult(settings: CameraSettings?, rawSize: Size?, composedSize: Size?): Camera2.CameraInfo {
        // Any of the three may be null and is passed through unchecked.
        return Camera2.CameraInfo(settings, rawSize, composedSize)
    }
}
