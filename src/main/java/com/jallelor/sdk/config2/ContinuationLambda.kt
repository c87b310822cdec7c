/*
 * Runs SessionController.create for a given owner as a two-argument suspend lambda, written out as
 * an explicit state machine over the label field. Calls come in through invoke, which builds a
 * fresh instance for each call and starts invokeSuspend with Unit. The create override builds a
 * copy bound to a new completion. On the first pass the state moves from 0 to 1 before create
 * runs, so a later resume after suspension finishes with Unit instead of calling create again. The
 * suppression lets the class extend the standard library's internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.config2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * Arity 2 passed to SuspendLambda matches the Function2 interface. completion is the continuation
 * notified when this lambda finishes, and owner is the only state carried into each copy.
 */
internal class ContinuationLambda(private val owner: SessionController, completion: Continuation<Any?>?) : SuspendLambda(2, completion), 
        Function2<Any?, Any?, Any?> {
    /**
     * State of the machine: 0 before create is called and 1 after it. Each new instance starts at
     * 0.
     */
    private var label = 0
    @NotNull
    override fun create(@Nullable value: Any?, @NotNull completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored because the body only needs owner. The cast lets the
        // untyped completion be stored as Continuation<Any?>.
        return ContinuationLambda(this.owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Untyped entry used by callers that see this object as a Function2. An argument of the
        // wrong type fails here with ClassCastException.
        return invoke(scope as CoroutineScope, continuation as Continuation<Any?>?)
    }

    @Nullable
    private fun invoke(@NotNull scope: CoroutineScope, @Nullable continuation: Continuation<Any?>?): Any? {
        // A new instance is used rather than this one, so each call starts at label 0 with its own
        // completion. The scope is not passed on.
        return ContinuationLambda(this.owner, continuation).invokeSuspend(Unit)
    }

    @Nullable
    override fun invokeSuspend(@NotNull result: Any?): Any? {
        when (this.label) {
            0 -> {
                // Set before the call because, if create suspends, resuming re-enters
                // invokeSuspend with label 1 and simply ends.
                this.label = 1
                // Example: if create returns COROUTINE_SUSPENDED, that marker is passed up to the
                // caller. Any other return means create finished synchronously, and the lambda
                // yields Unit at once.
                return if (SessionController.create(this.owner, this) == COROUTINE_SUSPENDED) {
                    COROUTINE_SUSPENDED
                } else Unit
            }
            1 -> {
                // Reached on resume after create suspended. The resumed result is not inspected.
                return Unit
            }
            else -> {
                // Error message is assembled at runtime from XOR-ed characters
                val chars = CharArray(47)
                chars[31] = (0xffffede8.toInt() xor 0xffffedcf.toInt()).toChar()
                chars[26] = (chars[31].code xor 0x49).toChar()
                chars[15] = (chars[26].code xor 0x49).toChar()
                chars[14] = (chars[15].code xor 0x42).toChar()
                chars[6] = (chars[26].code xor 1).toChar()
                chars[37] = (chars[15].code xor 7).toChar()
                chars[10] = (chars[6].code xor 0xa).toChar()
                chars[33] = (chars[26].code xor 0x19).toChar()
                chars[9] = (chars[6].code xor 0x1d).toChar()
                chars[0] = (chars[10].code xor 6).toChar()
                chars[39] = (chars[10].code xor 0xa).toChar()
                chars[2] = (chars[39].code xor 3).toChar()
                chars[13] = (chars[14].code xor 8).toChar()
                chars[27] = (chars[2].code xor 0x1a).toChar()
                chars[23] = (chars[14].code xor 0x45).toChar()
                chars[42] = (chars[31].code xor 0x52).toChar()
                chars[7] = (chars[0].code xor 0x43).toChar()
                chars[40] = (chars[26].code xor 0x1c).toChar()
                chars[19] = (chars[39].code xor 9).toChar()
                chars[34] = (chars[39].code xor 6).toChar()
                chars[46] = (chars[2].code xor 9).toChar()
                chars[43] = (chars[7].code xor 0x54).toChar()
                chars[17] = (chars[31].code xor 0x45).toChar()
                chars[28] = (chars[34].code xor 6).toChar()
                chars[3] = (chars[9].code xor 0x1e).toChar()
                chars[16] = (chars[46].code xor 0x45).toChar()
                chars[24] = (chars[40].code xor 0x55).toChar()
                chars[1] = (chars[14].code xor 4).toChar()
                chars[36] = (chars[26].code xor 6).toChar()
                chars[8] = (chars[36].code xor 0x4f).toChar()
                chars[22] = (chars[1].code xor 4).toChar()
                chars[20] = (chars[23].code xor 0x4f).toChar()
                chars[29] = (chars[39].code xor 4).toChar()
                chars[21] = (chars[46].code xor 0x17).toChar()
                chars[45] = (chars[28].code xor 1).toChar()
                chars[4] = (chars[0].code xor 0x43).toChar()
                chars[38] = (chars[26].code xor 0xd).toChar()
                chars[25] = (chars[24].code xor 0x4e).toChar()
                chars[18] = (chars[33].code xor 0x12).toChar()
                chars[12] = (chars[42].code xor 0).toChar()
                chars[30] = (chars[13].code xor 8).toChar()
                chars[11] = (chars[8].code xor 0x54).toChar()
                chars[41] = (chars[30].code xor 0xa).toChar()
                chars[35] = (chars[25].code xor 0x1d).toChar()
                chars[5] = (chars[37].code xor 0x54).toChar()
                chars[32] = (chars[37].code xor 0).toChar()
                chars[44] = (chars[24].code xor 0x4e).toChar()
                // Reached only when label holds a value other than 0 or 1.
                throw IllegalStateException(String(chars).intern())
            }
        }
    }

}
