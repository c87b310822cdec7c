/*
 * Hand-written two-argument suspend lambda that, when run, sets the controller's progress to the
 * stored interval once and completes with Unit. The suppression lets it extend the standard
 * library's internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.ui

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CoroutineStep(private val controller: OrientationController,
                             private val interval: Float,
                             continuation: Continuation<Any?>?): SuspendLambda(2,
    continuation
), Function2<Any?, Any?, Any?> {
    /**
     * Builds a new step bound to the caller's completion, so each start gets its own instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>{
        return CoroutineStep(controller, interval, completion as Continuation<Any?>)
    }
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>?)
    }
    /**
     * Runs the body at once on a fresh instance; the scope argument goes unused.
     */
    private operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        return CoroutineStep(controller, interval, continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any progress is set.
        result.getOrThrow()
        controller.setProgress(interval)
        return Unit
    }
}
