/*
 * Holds the state of a paused frame-dispatch call on Event2, meaning its two kept values, resume
 * label and last result, and re-enters that call when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@JvmSynthetic
internal suspend fun CaptureController.`resumeFrame`() = doProcessFrame(null, null, null)

internal class FrameContinuation(
    private val owner: Event2,
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var `L$1`: Any? = null

    @JvmField
    internal var label: Int = 0

    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // The suppressions allow reading the internal Result.value, which holds either the value
        // or the failure.
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // Passes this object back so the routine can read label and result, and returns whatever
        // it returns.
        return owner.startFrameDispatch(null, this)
    }
}
