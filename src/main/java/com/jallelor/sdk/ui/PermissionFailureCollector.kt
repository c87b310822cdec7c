package com.jallelor.sdk.ui

import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.for_.Outcome3
import kotlinx.coroutines.CoroutineScope

// Emits a camera permission failure on the preview scope's outcome flow; the preview scope is lateinit.
private suspend fun CoroutineScope.reportPermissionFailure(error: JalleLorError) {
    val scope = error.cameraPreviewScope
    val detects = CameraPermissionException(error)
    // Emits through the error's own preview scope; the receiver CoroutineScope is not used here.
    scope.outcomes().emit(Outcome3.Failure(detects))
}
