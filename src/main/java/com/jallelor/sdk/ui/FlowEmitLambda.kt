package com.jallelor.sdk.ui

import com.jallelor.sdk.for_.Outcome3
import kotlinx.coroutines.CoroutineScope

internal class FlowEmitLambda(private val activity: CaptureActivity) {
    /**
     * Each call emits Outcome3.Done once, so repeated calls emit repeated Done outcomes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any failure, including a missing event source, is dropped silently
        try {
            CaptureActivity.getEventSource(activity)!!.events.emit(Outcome3.Done)
        } catch (e: Exception) {
        }
    }
}
