/*
 * Runs one step of work for a CaptureActivity, chosen by the kind of Tokens value it was built
 * with, as a suspend lambda that takes a CoroutineScope. An IfToken emits true into the activity's
 * pausedState, a ForToken calls resetState, and a PackageList hands its packages to
 * collectPackages; any other token does nothing. The label field is the resume point: a run starts
 * at 0, and just before a call that may suspend it is set to 1 or 2, so the later resume only
 * checks the result and finishes. Callers start it through invoke, which builds a fresh copy with
 * create and runs it at once.
 */
package com.jallelor.sdk.ui

import com.jallelor.sdk.for_.Tokens
import com.jallelor.sdk.for_.Tokens.ForToken
import com.jallelor.sdk.for_.Tokens.IfToken
import com.jallelor.sdk.for_.Tokens.PackageList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The suppressions let the class extend the internal SuspendLambda and cast continuations
 * unchecked; the arity 2 passed to SuspendLambda matches Function2, whose arguments are the scope
 * and the continuation.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
internal class PausedCollector internal constructor(
    private val token: Tokens,
    private val activity: CaptureActivity,
    continuation: Continuation<in PausedCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Zero before the first run, 1 while waiting on the pausedState emit, 2 while waiting on
     * collectPackages; any other value reaches the else branch and throws.
     */
    private var label = 0

    /**
     * The new instance shares token and activity but starts at label 0 with the given
     * continuation; obj, the scope, is ignored.
     */
    public override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return PausedCollector(this.token, this.activity, continuation as Continuation<in PausedCollector>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A caller passing other types gets a ClassCastException here.
        return invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
    }

    private fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs the fresh copy without dispatching, so the result is either Unit or
        // COROUTINE_SUSPENDED.
        return (create(coroutineScope, continuation) as PausedCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // On the first entry a failed result is rethrown before any token is handled.
                result.getOrThrow()
                val current = this.token
                if (current is IfToken) {
                    val pausedState = this.activity.pausedState
                    // The label must be set before the call, because if it suspends the next
                    // invokeSuspend enters branch 1 with the emit's outcome.
                    this.label = 1
                    // Runs the suspending call with this lambda as its continuation.
                    if (suspend { pausedState.emit(true) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        // The caller gets the marker and completion arrives later through
                        // resumeWith on this object.
                        return coroutineSuspended
                    }
                } else if (current is ForToken) {
                    // This branch never suspends, so label stays 0 and Unit is returned.
                    this.activity.resetState()
                } else if (current is PackageList) {
                    val packages = current.packages
                    // Set before the call for the same reason as label 1, so a resumed run enters
                    // branch 2.
                    this.label = 2
                    if (suspend { this.activity.collectPackages(packages) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                // Reached when the call finished without suspending or when the token matched no
                // branch.
                return Unit
            }
            1 -> {
                // An exception thrown by the emit is rethrown here to the waiting continuation.
                result.getOrThrow()
                return Unit
            }
            2 -> {
                // An exception from collectPackages is rethrown here in the same way.
                result.getOrThrow()
                return Unit
            }
            else -> {
                // Any label outside 0 to 2 builds its message from this character table and then
                // throws an IllegalStateException.
                val cArr = CharArray(47)
                cArr[0] = (0x67bf xor 0x67dc).toChar()
                cArr[5] = (cArr[0].code xor 0x17).toChar()
                cArr[2] = (cArr[0].code xor 0xf).toChar()
                cArr[31] = (cArr[5].code xor 0x53).toChar()
                cArr[4] = (cArr[5].code xor 0x54).toChar()
                cArr[8] = (cArr[2].code xor 0x4b).toChar()
                cArr[21] = (cArr[4].code xor 0x52).toChar()
                cArr[15] = (cArr[0].code xor 0x44).toChar()
                cArr[9] = (cArr[0].code xor 0x11).toChar()
                cArr[7] = (cArr[31].code xor 7).toChar()
                cArr[41] = (cArr[9].code xor 0x1d).toChar()
                cArr[32] = (cArr[41].code xor 0x4f).toChar()
                cArr[1] = (cArr[21].code xor 0x13).toChar()
                cArr[16] = (cArr[7].code xor 0).toChar()
                cArr[3] = (cArr[8].code xor 0x4b).toChar()
                cArr[18] = (cArr[16].code xor 0x45).toChar()
                cArr[36] = (cArr[9].code xor 0x1a).toChar()
                cArr[24] = (cArr[16].code xor 7).toChar()
                cArr[40] = (cArr[21].code xor 0).toChar()
                cArr[17] = (cArr[16].code xor 0x42).toChar()
                cArr[14] = (cArr[9].code xor 0x17).toChar()
                cArr[28] = (cArr[14].code xor 0xa).toChar()
                cArr[10] = (cArr[7].code xor 0x45).toChar()
                cArr[29] = (cArr[3].code xor 7).toChar()
                cArr[39] = (cArr[24].code xor 0x48).toChar()
                cArr[38] = (cArr[41].code xor 0xc).toChar()
                cArr[45] = (cArr[0].code xor 0xd).toChar()
                cArr[33] = (cArr[38].code xor 0x14).toChar()
                cArr[13] = (cArr[4].code xor 0x4d).toChar()
                cArr[26] = (cArr[28].code xor 1).toChar()
                cArr[12] = (cArr[0].code xor 0x16).toChar()
                cArr[35] = (cArr[17].code xor 0x16).toChar()
                cArr[34] = (cArr[29].code xor 2).toChar()
                cArr[30] = (cArr[24].code xor 0x42).toChar()
                cArr[25] = (cArr[41].code xor 6).toChar()
                cArr[42] = (cArr[15].code xor 0x52).toChar()
                cArr[23] = (cArr[16].code xor 0).toChar()
                cArr[27] = (cArr[5].code xor 2).toChar()
                cArr[44] = (cArr[25].code xor 0).toChar()
                cArr[20] = (cArr[38].code xor 0xc).toChar()
                cArr[37] = (cArr[1].code xor 0x41).toChar()
                cArr[43] = (cArr[4].code xor 0x54).toChar()
                cArr[22] = (cArr[24].code xor 0x42).toChar()
                cArr[6] = (cArr[1].code xor 0xe).toChar()
                cArr[46] = (cArr[45].code xor 0xb).toChar()
                cArr[19] = (cArr[3].code xor 0xa).toChar()
                cArr[11] = (cArr[23].code xor 0x53).toChar()
                val str = String(cArr).intern()
                throw IllegalStateException(str)
            }
        }
    }
}
