package com.jallelor.sdk.constant

import com.jallelor.sdk.for_.FloatHolder.FloatIfEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Coordinates are fixed at construction, so every invocation emits the same point.
 */
internal class FlowEmitter(private val holder: CaptureController, private val pointX: Double, private val pointY: Double){

    // Publishes the point to the controller's shared flow
    suspend operator fun invoke(scope: CoroutineScope) {
        CaptureController.getRectFlow(holder).emit(FloatIfEvent(pointX,pointY))
    }
}
