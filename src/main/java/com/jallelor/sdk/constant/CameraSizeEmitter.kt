package com.jallelor.sdk.constant

import android.util.Size
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.for_.Value2
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the selected preview size, then the current sensor value, to the session's flows.
 */
internal class CameraSizeEmitter(
    private val source: CameraSessionScope,
    private val size: Size,
    private val sensor: CameraSettings
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TextUtils2.scopeName(scope)
        // The size is emitted before the sensor value, so collectors see the new size before the
        // matching reading.
        source._cameraStatus.emit(this.size)
        // The reading is converted to float.
        source._frameEvents.emit(Value2.FloatValue(this.sensor.getValue().toFloat()))
    }
}
