/*
 * Turns an exception into an error report for the owning SessionController's listener. onFailure
 * and invoke both call the static dispatch with the receiver and argument in an array. dispatch
 * either reports the error directly or goes through handleClose, which casts the argument to
 * Exception and dispatches again with the keys onFailure uses. The two companion counters are
 * rewritten as remainders of 128 along each path.
 */
package com.jallelor.sdk.nativebridge

import com.jallelor.sdk.core.exception.UnexpectedErrorException
import kotlin.jvm.internal.Lambda

/**
 * Reports an exception to the session listener as an [UnexpectedErrorException].
 */
internal class FailureHandlerLambda(private val owner: SessionController) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    companion object {
        private var statePrivate: Int = 1
        private var stateSwitch: Int = 0

        // The key arithmetic selects either the typed handler or the Object bridge
        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i2.inv()
            val i4 = i1.inv()
            val result: Any?
            if (i * 860 + i1 * -858 + (i or i2) * -859 + ((i2 or (i.inv() or i4)).inv() or (i3 or i).inv()) * 859 +
                ((i or i4).inv() or (i4 or i3).inv()) * 859 != 1
            ) {
                result = handleClose(args)
            } else {
                // The listener is not kept by this lambda but requested from
                // SessionController.dispatch with the owner as the only argument, and
                // contextOf(owner) supplies the context for the wrapped error.
                val listenerArgs = arrayOfNulls<Any?>(1)
                val lambda = args[0] as FailureHandlerLambda
                val e = args[1] as Exception
                listenerArgs[0] = lambda.owner
                (SessionController.dispatch(listenerArgs, 1397786857, -1397786853,
                    System.currentTimeMillis().toInt()) as SessionController.SessionListener)
                    .onError(UnexpectedErrorException(SessionController.contextOf(lambda.owner), e))
                // The counter update runs only after onError returns, so an exception from the
                // listener leaves statePrivate unchanged.
                val i5 = stateSwitch
                val i6 = (i5 and 0x69) + (i5 or 0x69)
                statePrivate = i6 % 128
                val i7 = i6 % 2
                result = null
            }
            return result
        }

        /**
         * Casting to Exception here means invoke with any other argument throws ClassCastException
         * instead of reaching the listener.
         */
        private fun handleClose(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any?>(2)
            val lambda = args[0] as FailureHandlerLambda
            forwarded[0] = lambda
            val error = args[1]
            val i1 = stateSwitch
            val i2 = i1 xor 0x2d
            val i3 = ((i1 and 0x2d) or i2) shl 1
            val i4 = -i2
            val i5 = (i3 xor i4) + ((i3 and i4) shl 1)
            statePrivate = i5 % 128
            val i6 = i5 % 2
            forwarded[1] = error as Exception
            dispatch(forwarded, -76257319, 76257320, System.identityHashCode(lambda))
            val i7 = statePrivate + 112 - 1
            stateSwitch = i7 % 128
            if (i7 % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }
    }

    /**
     * invoke uses keys different from onFailure's, so it may reach handleClose rather than the
     * reporting branch.
     */
    override fun invoke(p1: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, p1), 481599459, -481599459, System.identityHashCode(this))
    }

    fun onFailure(e: Exception) {
        dispatch(arrayOf<Any?>(this, e), -76257319, 76257320, System.identityHashCode(this))
    }
}
