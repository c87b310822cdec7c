/*
 * Wraps a proof start on the native session in a two-argument suspend lambda that takes a
 * CoroutineScope. A call through invoke builds a fresh instance and runs its body at once with a
 * successful result, so startProof runs on the calling thread before invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Coroutine body that starts the proof on the native session.
internal class ProofCoroutine(private val owner: JalleLorSessionScope, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, so startProof is skipped.
        result.throwOnFailure()
        owner.getNativeSession().startProof()
        return Unit
    }

    /**
     * The value argument is ignored, and each new instance shares the same owner.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ProofCoroutine(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>?): Any? {
        @Suppress("UNCHECKED_CAST")
        val coroutine = ProofCoroutine(owner, completion as Continuation<Any?>?)
        return coroutine.invokeSuspend(Result.success(Unit))
    }
}
