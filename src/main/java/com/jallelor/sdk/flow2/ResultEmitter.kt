/*
 * Collects nullable face-tracking states and, for each non-null one, sets the handle to Create and
 * then runs FrameUploadLambda with that handle and state on the main dispatcher, so emit suspends
 * until that block completes.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.for_.AbstractValue
import com.jallelor.sdk.state.FaceTracking.FaceTrackingState
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class ResultEmitter(
    private val scope: CoroutineScope,
    private val source: Handle
) : FlowCollector<FaceTrackingState?> {

    override suspend fun emit(value: FaceTrackingState?) {
        // A null state is skipped entirely, leaving the handle's state unchanged.
        value?.let {
            (TextUtils2.dispatch(arrayOf<Any?>(scope), 24511552, -24511552, System.currentTimeMillis().toInt()) as String)
            source.setState(AbstractValue.GuardBase.Create)
            // This runs only after setState, so the block on the main thread sees the handle
            // already in Create.
            withContext(Dispatchers.Main, FrameUploadLambda(source, it))
        }
    }

}
