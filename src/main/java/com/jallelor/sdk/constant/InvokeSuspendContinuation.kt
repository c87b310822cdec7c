/*
 * Resumes CollectAndLaunch.collectAndLaunch as a coroutine continuation: each resume stores its
 * result, marks the label, and re-enters that function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class InvokeSuspendContinuation(
    private val outer: CollectAndLaunch,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    internal var label = 0
    internal var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Flag the continuation as resumed so the suspend function reuses it
        this.label = this.label or Int.MIN_VALUE
        // Re-enters collectAndLaunch with this continuation, whose label and result hold the state
        // it resumes from.
        return outer.collectAndLaunch(null, this)
    }

}
