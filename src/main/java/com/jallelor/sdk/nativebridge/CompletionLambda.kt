/*
 * Wraps a completion callback as a one-argument Kotlin function whose entry points, invoke and
 * onResult, both pack the receiver and argument into an array and call the static dispatch.
 * dispatch weighs its three int keys and runs either handleUnit, which casts the argument to
 * Payload and dispatches again with the keys onResult uses, or handleNull, which fetches a String
 * from SessionController.dispatch and returns null. Both handlers update the two shared companion
 * counters as remainders of 128.
 */
package com.jallelor.sdk.nativebridge

import com.jallelor.sdk.result.Payloads.Payload
import kotlin.jvm.internal.Lambda

/**
 * Holds no instance state, so the single INSTANCE built in the companion serves every caller.
 */
internal class CompletionLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        /**
         * These counters are shared by all calls through the companion and are rewritten on each
         * handler path.
         */
        private var stateSwitch: Int = 0
        private var statePrivate: Int = 1

        @JvmField
        val INSTANCE: CompletionLambda

        init {
            INSTANCE = CompletionLambda()
            val i = stateSwitch
            val i1 = i and 0x7d
            val i2 = -(-((i xor 0x7d) or i1))
            val i3 = (i1 and i2) + (i2 or i1)
            statePrivate = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 64 / 0
            }
        }

        /**
         * A non-Payload argument fails with ClassCastException before anything is forwarded.
         */
        private fun handleUnit(args: Array<Any?>): Any? {
            val lambda = args[0] as CompletionLambda
            val payload = args[1]
            val i = statePrivate + 34 - 1
            stateSwitch = i % 128
            val odd = i % 2 != 0
            val forwarded = arrayOf<Any?>(lambda, payload as Payload)
            val identityHashCode = System.identityHashCode(lambda)
            if (odd) {
                dispatch(forwarded, -1966704487, 1966704487, identityHashCode)
                throw NullPointerException()
            }
            dispatch(forwarded, -1966704487, 1966704487, identityHashCode)
            return Unit
        }

        /**
         * The String from SessionController.dispatch is only type-checked and then dropped, and
         * this path returns null instead of Unit.
         */
        private fun handleNull(args: Array<Any?>): Any? {
            args[0] as CompletionLambda
            args[1] as Payload
            val i = stateSwitch + 88 - 1
            statePrivate = i % 128
            val i1 = i % 2
            SessionController.dispatch(arrayOf<Any?>(), 2058622700, -2058622672,
                System.currentTimeMillis().toInt()) as String
            val i2 = statePrivate
            val i3 = i2 and 0x1d
            val i4 = i3 + ((i2 xor 0x1d) or i3)
            stateSwitch = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 32 / 0
            }
            return null
        }

        // The key arithmetic selects either the typed handler or the Object bridge
        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // handleUnit runs only when the weighted sum below is exactly 1; every other sum goes
            // to handleNull, and the third key is the caller's identity hash.
            val i3 = i.inv()
            val i4 = i1.inv()
            val i5 = i3 or i4
            val i6 = i2.inv()
            return if (i * -167 + i1 * -167 + (i5.inv() or (i4 or i6).inv()) * 168 + (i5 or i2).inv() * 168 +
                ((i or i4 or i2).inv() or ((i1 or i3).inv() or (i3 or i6).inv())) * 168 != 1
            ) handleNull(args) else handleUnit(args)
        }
    }

    /**
     * invoke and onResult pass different key pairs, so the two entry points need not reach the
     * same handler.
     */
    override fun invoke(p1: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, p1), 1962277248, -1962277247, System.identityHashCode(this))
    }

    fun onResult(payload: Payload) {
        dispatch(arrayOf<Any?>(this, payload), -1966704487, 1966704487, System.identityHashCode(this))
    }
}
