/*
 * Holds a camera's state for CameraStateHolder: one capture-state flow plus ValueHolder slots for
 * the size list and the CameraType, each created with the holder and never replaced.
 */
package com.jallelor.sdk.private_frames

import android.util.Size
import com.jallelor.sdk.cameray.CameraType
import com.jallelor.sdk.state.CameraStateHolder
import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.utils.CaptureState
import com.jallelor.sdk.utils.CaptureState.Transition2
import kotlinx.coroutines.flow.MutableStateFlow

internal class CameraSizeHolder : CameraStateHolder {
    // Starts from the initial capture state supplied by the state dispatcher
    private val viewState = MutableStateFlow<CaptureState>(Transition2.dispatch(arrayOfNulls<Any>(0), 1586088254, -1586088254, System.currentTimeMillis().toInt()) as CaptureState)
    private val sizes = ValueHolder<List<Size>>()
    private val cameraParams = ValueHolder<CameraType>()

    /**
     * Returns the same instance on each read, so whatever one caller stores here is what every
     * other caller reads.
     */
    override val supportedSizes: ValueHolder<List<Size>>
        get() = sizes

    override val cameraConfig: ValueHolder<CameraType>
        get() = cameraParams

    override val cameraState: MutableStateFlow<CaptureState>
        get() = viewState
}
