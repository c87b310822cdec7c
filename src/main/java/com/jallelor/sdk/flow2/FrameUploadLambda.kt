package com.jallelor.sdk.flow2

import com.jallelor.sdk.chars.CharSource
import com.jallelor.sdk.camera.CameraInfo2
import com.jallelor.sdk.for_.Timing
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class FrameUploadLambda(private val sink: Handle, private val step: CameraInfo2.Phase, completion: Continuation<*>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; only sink and step carry over to the new instance.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FrameUploadLambda(sink, step, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>?)
    }

    // Creates a fresh instance bound to the given continuation and runs it
    private fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        return (create(scope, continuation as Continuation<*>) as FrameUploadLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed resume result, so nothing is sent when the coroutine
        // resumes with an exception.
        result.getOrThrow()
        Handle.send(
            sink,
            Timing.dispatch(arrayOf<Any?>(step), 838999633, -838999633, System.currentTimeMillis().toInt()) as CharSource
        )
        // Returning Unit rather than a suspension marker means the body always finishes in this
        // one call.
        return Unit
    }
}
