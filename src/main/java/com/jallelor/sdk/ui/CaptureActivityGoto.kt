package com.jallelor.sdk.ui

import com.jallelor.sdk.render.PreviewView2
import kotlinx.coroutines.delay

// Every 300 ms while the job is active, hands the current capture state to the preview scope.
private suspend fun CaptureActivity.runCaptureLoop() {
    while (job.isActive) {
        // Delay runs first, so the first hand-off waits 300 ms.
        delay(300L)

        cameraPreviewScope.ConfigHolder.handle(PreviewView2.initView(frameSource))
    }
}
