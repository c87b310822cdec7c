/*
 * Runs as a suspend function of a coroutine scope, passing orientation values through an
 * OrientationFlow wrapper into a collector tied to the owning controller.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.Orientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class PreviewCollector(
    private val orientationFlow: StateFlow<Orientation>,
    private val owner: CaptureController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OrientationFlow(orientationFlow).collect(OrientationCollector(owner))
    }
}
