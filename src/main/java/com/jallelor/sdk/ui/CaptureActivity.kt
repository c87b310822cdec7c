package com.jallelor.sdk.ui

import com.jallelor.sdk.camera.PreviewSizeProvider
import com.jallelor.sdk.state.CaptureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CaptureActivity(private val previewSizeProvider: PreviewSizeProvider) {

    private lateinit var captureState: CaptureState

    /** Publishes the provider's current preview size to the capture state's preview size flow. */
    fun emitPreviewSize(scope: CoroutineScope) {
        scope.launch {
            // The size is read when the coroutine runs; if captureState is unset, that coroutine
            // throws, not this call.
            captureState.previewSizes.emit(previewSizeProvider.previewSize())
        }
    }
}
