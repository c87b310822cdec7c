/*
 * Builds a coroutine body that sends one feature value into the flow returned by
 * FaceCaptureSession.getErrors for the given session. The body is a state machine driven by label.
 * At 0, it fetches a tag through TextUtils2.dispatch, joins two built strings and calls emit with
 * itself as continuation. At 1, it is resuming after emit suspended. Any other label throws.
 * create copies the lambda and binds the scope, and invoke runs that copy from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.utils.TextUtils2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that emits one [FaceFeature] to the shared flow of a [FaceCaptureSession].
 *
 * @param feature       The face feature to emit.
 * @param flowSource    The capture session that owns the shared flow.
 * @param continuation  Continuation to resume when the lambda completes.
 */
internal class FeatureEmitLambda(
    private val feature: FaceFeature?,
    private val flowSource: FaceCaptureSession,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Holds the value passed to create. It is read only in the label 0 branch, where it is cast to
     * CoroutineScope? and handed to TextUtils2.dispatch.
     */
    private var scope: Any? = null
    /**
     * Resume state: 0 on first run and 1 once emit has been called. Any other value reaches the
     * throwing branch.
     */
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a fresh instance carrying the same feature and session, so its label and
        // scope start clean instead of reusing this object's state.
        val lambda = FeatureEmitLambda(feature, flowSource, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)

    /**
     * Starts the fresh copy with a successful Unit result, so the first pass enters label 0
     * without a pending exception.
     */
    private fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as FeatureEmitLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows when the coroutine was started with a failure.
                result.getOrThrow()
                // The return of dispatch is cast to String, so any other non-null type throws
                // ClassCastException here.
                val tag = TextUtils2.dispatch(
                    arrayOf<Any?>(scope as CoroutineScope?),
                    24511552,
                    -24511552,
                    System.currentTimeMillis().toInt()
                ) as String
                // Holds feature, or the nine-character text built below when feature is null. It
                // feeds only the composed text, not the emit.
                var featureText: Any? = feature
                if (featureText == null) {
                    // Each slot is XORed from an earlier one, so slot 3 must be assigned first and
                    // the order of the lines below must stay as it is.
                    val fallbackChars = CharArray(9)
                    fallbackChars[3] = (0x1e82 xor 0x1ea2).toChar()
                    fallbackChars[7] = (fallbackChars[3].code xor 0x4e).toChar()
                    fallbackChars[4] = (fallbackChars[7].code xor 8).toChar()
                    fallbackChars[6] = (fallbackChars[3].code xor 0x55).toChar()
                    fallbackChars[0] = (fallbackChars[6].code xor 0x1b).toChar()
                    fallbackChars[2] = (fallbackChars[0].code xor 0x1a).toChar()
                    fallbackChars[8] = (fallbackChars[7].code xor 0xa).toChar()
                    fallbackChars[1] = (fallbackChars[4].code xor 9).toChar()
                    fallbackChars[5] = (fallbackChars[4].code xor 9).toChar()
                    featureText = String(fallbackChars).intern()
                }
                // Same chained scheme as above: slot 4 is set first and every other slot depends
                // on it.
                val prefixChars = CharArray(5)
                prefixChars[4] = (0x19a6 xor 0x1986).toChar()
                prefixChars[1] = (prefixChars[4].code xor 0x61).toChar()
                prefixChars[2] = (prefixChars[1].code xor 2).toChar()
                prefixChars[3] = (prefixChars[4].code xor 0x65).toChar()
                prefixChars[0] = (prefixChars[4].code xor 0x66).toChar()
                // The composed text is not used further.
                String(prefixChars).intern() + featureText
                // The flow gets feature itself, not featureText, so a null feature is emitted as
                // null.
                val flow = FaceCaptureSession.getErrors(flowSource)
                // Set before emit so that when emit suspends and later resumes this continuation,
                // invokeSuspend enters branch 1 instead of emitting a second time.
                label = 1
                // Calls the suspending emit with this lambda as its continuation.
                @Suppress("UNCHECKED_CAST")
                val emit = flow::emit as (Any?, Continuation<Unit>) -> Any?
                @Suppress("UNCHECKED_CAST")
                if (emit(feature, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    // Tells the caller that the work is still pending. Completion then arrives
                    // through a later invokeSuspend call with label 1.
                    return COROUTINE_SUSPENDED
                }
            }
            // Rethrows a failure delivered by the resumed emit. On success it falls through to
            // return Unit.
            1 -> result.getOrThrow()
            else -> {
                // Reached only when label is neither 0 nor 1. Slot 21 is computed first, and each
                // other slot is XORed from one already set.
                val chars = CharArray(47)
                chars[21] = (0xffffe70e.toInt() xor 0xffffe77c.toInt()).toChar()
                chars[12] = (chars[21].code xor 7).toChar()
                chars[4] = (chars[12].code xor 0x55).toChar()
                chars[16] = (chars[21].code xor 0x52).toChar()
                chars[39] = (chars[21].code xor 0x1d).toChar()
                chars[8] = (chars[12].code xor 0x52).toChar()
                chars[43] = (chars[21].code xor 6).toChar()
                chars[23] = (chars[4].code xor 0).toChar()
                chars[28] = (chars[16].code xor 0x4f).toChar()
                chars[13] = (chars[8].code xor 0x4a).toChar()
                chars[18] = (chars[28].code xor 0xa).toChar()
                chars[9] = (chars[28].code xor 0x1d).toChar()
                chars[29] = (chars[16].code xor 0x4b).toChar()
                chars[40] = (chars[13].code xor 0x1f).toChar()
                chars[20] = (chars[8].code xor 0x48).toChar()
                chars[46] = (chars[16].code xor 0x45).toChar()
                chars[41] = (chars[21].code xor 0x1d).toChar()
                chars[2] = (chars[21].code xor 0x1e).toChar()
                chars[17] = (chars[41].code xor 0xd).toChar()
                chars[22] = (chars[29].code xor 0xe).toChar()
                chars[1] = (chars[22].code xor 4).toChar()
                chars[0] = (chars[20].code xor 0xc).toChar()
                chars[32] = (chars[4].code xor 0).toChar()
                chars[19] = (chars[8].code xor 0x41).toChar()
                chars[25] = (chars[17].code xor 0xb).toChar()
                chars[37] = (chars[13].code xor 0x4d).toChar()
                chars[14] = (chars[28].code xor 0xa).toChar()
                chars[7] = (chars[32].code xor 0).toChar()
                chars[45] = (chars[19].code xor 8).toChar()
                chars[27] = (chars[19].code xor 0x10).toChar()
                chars[24] = (chars[32].code xor 7).toChar()
                chars[11] = (chars[32].code xor 0x53).toChar()
                chars[44] = (chars[39].code xor 6).toChar()
                chars[6] = (chars[23].code xor 0x4f).toChar()
                chars[42] = (chars[39].code xor 0x1a).toChar()
                chars[35] = (chars[2].code xor 0x18).toChar()
                chars[33] = (chars[23].code xor 0x57).toChar()
                chars[10] = (chars[39].code xor 0xa).toChar()
                chars[3] = (chars[39].code xor 3).toChar()
                chars[38] = (chars[2].code xor 0xf).toChar()
                chars[34] = (chars[20].code xor 6).toChar()
                chars[36] = (chars[40].code xor 0x1a).toChar()
                chars[30] = (chars[18].code xor 0).toChar()
                chars[31] = (chars[27].code xor 0x51).toChar()
                chars[26] = (chars[36].code xor 6).toChar()
                chars[5] = (chars[26].code xor 0x1a).toChar()
                chars[15] = (chars[42].code xor 0x52).toChar()
                throw IllegalStateException(String(chars).intern())
            }
        }
        // Returned when emit finished without suspending, or after a successful resume.
        return Unit
    }
}
