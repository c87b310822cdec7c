@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for a suspending call of [FaceCaptureSession].
 * Holds [label], [result], [error], [l1] and [l0] so that the call can suspend and resume.
 *
 * @param flowSource    The capture session whose call is resumed.
 * @param continuation  The outer continuation to wrap.
 */
internal class SessionContinuation(
    private val flowSource: FaceCaptureSession,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var result: Any? = null
    var error: Any? = null
    var l1: Any? = null
    var l0: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw resume value is stored, failures included, without unwrapping.
        this.result = result.value
        // Setting the sign bit keeps the lower bits; for example, label 1 becomes 0x80000001.
        label = this.label or Int.MIN_VALUE
        // This continuation goes in as the third argument, so its label and saved fields travel
        // with the call.
        return FaceCaptureSession.dispatch(
            arrayOf<Any?>(flowSource, null, this),
            1081023555,
            -1081023550,
            System.identityHashCode(flowSource)
        )
    }
}
