/*
 * Suspendable step that passes the activity's retryCountValue to stateHolder.zoomLevel's emit,
 * which may suspend the caller.
 */
package com.jallelor.sdk.ui

internal class RetryCountEmitter(private val controller: CaptureActivity) {
    suspend fun run() {
        val update = controller.stateHolder.zoomLevel
        update.emit(controller.retryCountValue)
    }
}
