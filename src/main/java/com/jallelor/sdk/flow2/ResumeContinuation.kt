/*
 * Resumes a suspended LaunchingCollector.collect: invokeSuspend stores the resumed value and calls
 * collect again with this continuation, which keeps label and result between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    private val outer: LaunchingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reading the internal Result.value needs the file-level suppression, and a failure stays
        // wrapped for collect to inspect.
        this.result = result.value
        // Flag the state machine as resumed before re-entering collect.
        label = label or Int.MIN_VALUE

        return outer.collect(null, this)
    }
}
