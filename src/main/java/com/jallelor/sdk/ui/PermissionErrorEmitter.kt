/*
 * Emits a permission failure event from a capture activity as a two-argument suspend lambda. The
 * untyped invoke casts its arguments and reaches launchEmission, which builds a fresh instance
 * through create and starts it with a successful Unit result. invokeSuspend then runs
 * emitPermissionError. On the first run it wraps a CameraPermissionException for the owner in
 * Outcome.Failure and emits it on the preview scope's shared event flow. If emit suspends, the
 * coroutine later resumes at label 1 and finishes with Unit; any other label throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.ui

import com.jallelor.sdk.bus.CameraPreviewScope
import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.events.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Coroutine that emits a [CameraPermissionException] failure event
 * on the preview scope.
 */
internal class PermissionErrorEmitter(private val owner: CaptureActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 means not yet started and 1 means resumed after emit
     * suspended; only emitPermissionError sets it, and only to 1.
     */
    private var label: Int = 0

    /**
     * Runs a new instance from create rather than this one, so the label always starts at 0;
     * returns COROUTINE_SUSPENDED or Unit.
     */
    private fun launchEmission(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        val emitter = create(scope, continuation as Continuation<*>) as PermissionErrorEmitter
        return emitter.invokeSuspend(Result.success(Unit))
    }

    /**
     * A scope that is not a CoroutineScope fails here with ClassCastException before any coroutine
     * is created.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createAndInvoke(scope: Any?, continuation: Any?): Any? {
        return invoke(scope as CoroutineScope, continuation as Continuation<Unit>?)
    }

    /**
     * Result is COROUTINE_SUSPENDED while emit is pending, otherwise Unit.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitPermissionError(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            // Only labels 0 and 1 are ever set, so reaching this branch means the state is
            // invalid.
            if (label != 1) {
                // message is assembled at runtime
                val chars = CharArray(47)
                chars[30] = (0x5faa xor 0x5fcf).toChar()
                chars[14] = (chars[30].code xor 0).toChar()
                chars[13] = (chars[14].code xor 8).toChar()
                chars[21] = (chars[13].code xor 0x1f).toChar()
                chars[28] = (chars[13].code xor 2).toChar()
                chars[0] = (chars[28].code xor 0xc).toChar()
                chars[4] = (chars[14].code xor 0x45).toChar()
                chars[7] = (chars[21].code xor 0x52).toChar()
                chars[10] = (chars[30].code xor 0).toChar()
                chars[12] = (chars[7].code xor 0x55).toChar()
                chars[35] = (chars[4].code xor 0x54).toChar()
                chars[2] = (chars[28].code xor 3).toChar()
                chars[25] = (chars[12].code xor 0x1c).toChar()
                chars[40] = (chars[14].code xor 0x17).toChar()
                chars[6] = (chars[28].code xor 0).toChar()
                chars[5] = (chars[0].code xor 0x17).toChar()
                chars[26] = (chars[30].code xor 0xb).toChar()
                chars[20] = (chars[28].code xor 0).toChar()
                chars[15] = (chars[13].code xor 0x4a).toChar()
                chars[18] = (chars[14].code xor 0).toChar()
                chars[27] = (chars[15].code xor 0x51).toChar()
                chars[16] = (chars[40].code xor 0x52).toChar()
                chars[3] = (chars[30].code xor 9).toChar()
                chars[31] = (chars[3].code xor 0x4b).toChar()
                chars[37] = (chars[5].code xor 0x54).toChar()
                chars[19] = (chars[20].code xor 9).toChar()
                chars[43] = (chars[12].code xor 1).toChar()
                chars[22] = (chars[35].code xor 0x11).toChar()
                chars[46] = (chars[30].code xor 0).toChar()
                chars[17] = (chars[37].code xor 0x42).toChar()
                chars[38] = (chars[4].code xor 0x43).toChar()
                chars[36] = (chars[14].code xor 0xd).toChar()
                chars[32] = (chars[7].code xor 0).toChar()
                chars[24] = (chars[20].code xor 0x48).toChar()
                chars[41] = (chars[19].code xor 9).toChar()
                chars[39] = (chars[15].code xor 0x48).toChar()
                chars[42] = (chars[37].code xor 0x55).toChar()
                chars[44] = (chars[40].code xor 0x1b).toChar()
                chars[1] = (chars[3].code xor 0xd).toChar()
                chars[45] = (chars[4].code xor 0x4e).toChar()
                chars[33] = (chars[40].code xor 5).toChar()
                chars[8] = (chars[5].code xor 0x53).toChar()
                chars[23] = (chars[18].code xor 0x45).toChar()
                chars[9] = (chars[23].code xor 0x52).toChar()
                chars[29] = (chars[21].code xor 0x19).toChar()
                chars[34] = (chars[25].code xor 0).toChar()
                chars[11] = (chars[10].code xor 0x16).toChar()
                throw IllegalStateException(String(chars).intern())
            }
            // On resumption after emit, a failed result is rethrown here; a successful one falls
            // through to return Unit.
            result.throwOnFailure()
        } else {
            // A failure passed to the first run is thrown before anything is emitted.
            result.throwOnFailure()
            val previewScope: CameraPreviewScope = owner.previewScope
            val events: MutableSharedFlow<Outcome> = previewScope.events
            val failure = Outcome.Failure(CameraPermissionException(owner))
            // Set before calling emit, because emit may resume this continuation later, and
            // invokeSuspend must then take the label-1 branch.
            label = 1
            // emit is suspending; it is called with this coroutine as its continuation
            val emit = events::emit as Function2<Outcome, Continuation<Any?>, Any?>
            // If emit completes without suspending, the coroutine finishes right away with Unit.
            if (emit(failure, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PermissionErrorEmitter(owner, completion as Continuation<Any?>)
    }

    /**
     * Untyped entry point used by the coroutine machinery.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return createAndInvoke(p1, p2)
    }

    /**
     * Called by the coroutine machinery on start and on each resumption.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return emitPermissionError(result)
    }

    /**
     * Typed overload reached from createAndInvoke.
     */
    private fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>?): Any? {
        return launchEmission(scope, continuation)
    }
}
