/*
 * Routes the resumption of a coroutine back into a StateMachine. When the continuation is resumed,
 * invokeSuspend hands itself and the raw result to dispatch. dispatch passes them to resume, which
 * stores the result, sets the sign bit of label, and calls StateMachine.execute with the owner,
 * null and this continuation. The file-level suppression lets the class extend ContinuationImpl
 * and read Result.value, both internal to the Kotlin standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jallelor.sdk.constant

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * owner is the StateMachine re-entered on each resume; completion goes to ContinuationImpl, which
 * resumes it once invokeSuspend returns a value that is not COROUTINE_SUSPENDED.
 */
class ResumeContinuation(private val owner: StateMachine, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    internal var label: Int = 0
    @JvmField
    internal var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf<Any?>(this, result.value), -1824847901, 1824847901, System.identityHashCode(this))
    }

    companion object {
        private var seed: Int = 1
        private var switchIndex: Int = 0

        private fun resume(os: Array<Any?>): Any? {
            val objectType = os[0] as ResumeContinuation
            val `object` = os[1]
            // With switchIndex at 0 this is 103, which is odd, so originalSeed is 0 and the first
            // branch runs.
            val elapsedRealtime = switchIndex + 105 - 1 - 0 - 1
            seed = elapsedRealtime % 128
            val originalSeed = if (elapsedRealtime % 2 == 0) 1 else 0
            objectType.result = `object`
            val objectLabel = objectType.label
            // Both branches set the sign bit of label before re-entering the owner's state machine
            if (originalSeed == 0) {
                val dataSeedHex = (0x7fffffff and objectLabel) or (objectLabel.inv() and Int.MIN_VALUE)
                val objectLabelHex = objectLabel and Int.MIN_VALUE
                // This works out to label or Int.MIN_VALUE: for label 2, dataSeedHex is
                // 0x80000002, objectLabelHex is 0, and label becomes 0x80000002.
                objectType.label = (objectLabelHex and dataSeedHex) or (dataSeedHex xor objectLabelHex)
                // Whatever execute returns becomes invokeSuspend's result.
                return StateMachine.execute(arrayOf<Any?>(
                    objectType.owner,
                    null,
                    objectType
                ), 708281127, -708281127, System.identityHashCode(objectType.owner))
            }
            val dataSeedHex = objectLabel and Int.MIN_VALUE
            val objectLabelHex = (objectLabel or Int.MIN_VALUE) and dataSeedHex.inv()
            objectType.label = (objectLabelHex and dataSeedHex) or (objectLabelHex xor dataSeedHex)
            StateMachine.execute(arrayOf<Any?>(
                objectType.owner,
                null,
                objectType
            ), 708281127, -708281127, System.identityHashCode(objectType.owner))
            throw NullPointerException()
        }

        @JvmStatic
        fun dispatch(os: Array<Any?>, dataLength: Int, dataLengthHex: Int, dataSeedHex: Int): Any? {
            return resume(os)
        }
    }
}
