package com.jallelor.sdk.constant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Collector for shared flow
 *
 * @property sharedFlow mutable shared flow to collect
 * @property collectorState frame processor handed to the [FaceFrameCollector]
 * @property shouldCollect flag handed to the [FaceFrameCollector]
 */
internal class SharedFlowCollector(
    private val sharedFlow: MutableSharedFlow<FaceFrame>,
    private val collectorState: FrameProcessor,
    private val shouldCollect: Boolean,
) {
    /**
     * Collecting a shared flow never completes normally, so this suspends until the calling
     * coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        sharedFlow.collect(FaceFrameCollector(collectorState, shouldCollect))
    }
}
