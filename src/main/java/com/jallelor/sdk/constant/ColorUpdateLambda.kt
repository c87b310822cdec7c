/*
 * Runs as a two-argument suspend lambda that turns one color update into a state-machine event. It
 * resolves the frame's color through the owner's context, computes progress, refreshes the session
 * metrics and hands a Record spec to the owner's state machine. create copies the captured values
 * onto a new instance tied to the given completion. invoke casts its arguments and runs that copy
 * at once with a successful Unit result. Nothing in invokeSuspend suspends, so each run finishes
 * in one pass and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.jallelor.sdk.constant

import android.content.Context
import androidx.core.content.ContextCompat
import com.jallelor.sdk.core.Frame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ColorUpdateLambda(
    private val owner: Event2,
    private val frame: Frame?,
    private val frameCount: Int,
    private val startTime: Int,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ColorUpdateLambda(owner, frame, frameCount, startTime, completion)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        // Rethrows a failed resumption result before any work is done.
        result.getOrThrow()
        val context: Context = owner.requireContext()
        // frame must be non-null here, or this line throws NullPointerException.
        val color = ContextCompat.getColor(context, frame!!.getColorRes())
        // Position of the next frame relative to the session's total frame count.
        val progress = (frameCount + 1).toFloat() / owner.getSession().getTotalFrames()
        owner.getSession().updateMetrics(owner.getPrimaryMetric().current(), owner.getSecondaryMetric().current())
        // With frameCount 9 and 20 total frames, progress is 10/20 = 0.5. With a target of 50
        // frames, the last flag turns true from frameCount 40, since 40.0 >= 50 * 0.8.
        owner.getStateMachine().transition(
            Event2.EventSpec.Record(
                color,
                progress,
                startTime.toLong(),
                frameCount.toDouble() >= owner.getSession().getTargetFrames() * 0.8
            )
        )
        return Unit
    }

    private fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any? {
        return (create(scope, continuation) as ColorUpdateLambda).invokeSuspend(Result.success(Unit))
    }
}
