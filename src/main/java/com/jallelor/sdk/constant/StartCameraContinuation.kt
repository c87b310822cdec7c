/*
 * Holds the suspended state for a call to owner.startCamera: each resume stores the outcome in
 * result, updates label, then re-enters startCamera with a null first argument and this object as
 * its continuation.
 */
package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartCameraContinuation(
    private val owner: CaptureController,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var scratch: Any? = null
    @JvmField var lastArg0: Any? = null
    @JvmField var lastArg1: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // Marks the call as resumed
        label = label or Int.MIN_VALUE
        return owner.startCamera(null, this)
    }
}
