package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.CaptureState
import com.jallelor.sdk.codec.CodecSelector
import kotlinx.coroutines.flow.FlowCollector

internal class FlowEmitter(
    private val source: CameraCaptureScope
) : FlowCollector<CaptureState?> {
    // Forwards capture results once both a codec selection and an active session are available.
    override suspend fun emit(value: CaptureState?) {
        // Null and every other CaptureState value are ignored.
        if (value is CaptureState.CaptureResult) {
            // A null or non-CodecSelector value returns here, so this capture result is dropped
            // rather than held for later.
            val previewSize = CameraCaptureScope.getPreviewSize(source)
                .value as CodecSelector? ?: return
            val activeSession = CameraCaptureScope.getActiveSession(source)

            if (activeSession != null) {
                CameraCaptureScope.captureFrameUpdate(
                    source,
                    value,
                    previewSize,
                    activeSession
                )
            }
        }
    }
}
