/*
 * Converts a Payload into an Outcome and reports the result to the owning SessionController.
 * onResult and invoke both call the static dispatch, which either runs handleResult or casts the
 * argument to Payload and dispatches again with the keys onResult uses. In handleResult a Success
 * yields a ClientConfig that goes both to onSessionReady and to SessionEvents, and a Failure is
 * converted and passed to onError. The two companion counters are rewritten as remainders of 128
 * along every path.
 */
package com.jallelor.sdk.nativebridge

import android.content.Context
import com.jallelor.sdk.SessionEvents
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.result.Outcome
import com.jallelor.sdk.result.Payloads.Payload
import com.jallelor.sdk.result.ValuePayload
import kotlin.jvm.internal.Lambda

/**
 * Builds the outcome for a payload and passes a success to the session listener and events,
 * or a failure to the listener's onError.
 */
internal class ResultHandlerLambda(private val owner: SessionController) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * These counters are shared by every instance and call, and each branch leaves both as
     * remainders of 128.
     */
    companion object {
        private var statePrivate: Int = 1
        private var stateSwitch: Int = 0

        // The key arithmetic selects either the typed handler or the Object bridge
        @JvmStatic
        fun dispatch(args: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // handleResult runs only when the weighted sum below is exactly 1; any other sum takes
            // the branch that re-checks the argument.
            val i3 = i1.inv()
            val i4 = i3 or i
            val result: Any?
            if (i * 624 + i1 * -622 + (i4 or i2).inv() * 623 + ((i1 or i.inv()).inv() or i2.inv()) * -623 +
                ((i or i2).inv() or (i4.inv() or (i3 or i2).inv())) * 623 != 1
            ) {
                // This branch checks that the argument is a Payload, dispatches again with
                // onResult's keys, and returns Unit as the Function1 result.
                val forwarded = arrayOfNulls<Any?>(2)
                val lambda = args[0] as ResultHandlerLambda
                forwarded[0] = lambda
                val payload = args[1]
                val i5 = statePrivate + 10 - 1
                stateSwitch = i5 % 128
                val i6 = i5 % 2
                forwarded[1] = payload as Payload
                // The identity hash of the same lambda is passed as the third key, as onResult
                // does.
                dispatch(forwarded, 1909408605, -1909408604, System.identityHashCode(lambda))
                result = Unit
                val i7 = stateSwitch
                val i8 = i7 and 0x77
                val i9 = (i7 or 0x77) and i8.inv()
                val i10 = -(-(i8 shl 1))
                val i11 = ((i9 or i10) shl 1) - (i9 xor i10)
                statePrivate = i11 % 128
                val i12 = i11 % 2
            } else {
                result = handleResult(args)
            }
            return result
        }

        private fun handleResult(args: Array<Any?>): Any? {
            // Both casts throw ClassCastException before any lookup if dispatch was reached with
            // the wrong argument types.
            val lambda = args[0] as ResultHandlerLambda
            val payload = args[1] as Payload
            // Opaque predicate derived from the identity hash code
            val identityHashCode = System.identityHashCode(lambda)
            val i1 = identityHashCode.inv()
            val i2 = (identityHashCode and 0) or (((identityHashCode and 0) or (i1 and 0.inv())) and 0.inv())
            val i3 = 0x97e4552b.toInt() xor i2
            val i4 = i2 and 0x97e4552b.toInt()
            val i5 = (i4 and i3) or (i3 xor i4)
            val i6 = i5 and 0.inv()
            val i7 = (i5.inv() or i6) and i6.inv()
            val i8 = (0xe40a3e74.toInt() xor identityHashCode) or (0xe40a3e74.toInt() and identityHashCode)
            val i9 = (i8 or -1) and (i8 and 0.inv()).inv()
            val i10 = i7 and i9
            val i11 = 1698696621 + (((i7 or i9) and i10.inv()) or i10) * -370
            val i12 = identityHashCode and 0.inv()
            val i13 = (i12 or i1) and ((i12 and 0) or (i12.inv() and 0.inv()))
            val i14 = 0xe40a3e74.toInt() and i13
            val i15 = (i13 or 0xe40a3e74.toInt()) and i14.inv()
            val i16 = (i15 and i14) or (i15 xor i14)
            val i17 = i16 and 0
            val i18 = (((i16.inv() and 0.inv()) or i17) and 0.inv()) or i17
            val i19 = (i1 and 0x97e4552b.toInt()) or (0x681baad4 and identityHashCode)
            val i20 = identityHashCode and 0x97e4552b.toInt()
            val i21 = (i20 and i19) or (i19 xor i20)
            val i22 = i21 and 0
            val i23 = ((i21.inv() and 0.inv()) or i22) and 0.inv()
            val i24 = (i23 and i22) or (i22 xor i23)
            val i25 = i18 and i24
            val i26 = (i24 or i18) and i25.inv()
            val i27 = ((i26 and i25) or (i26 xor i25) or 0x84001420.toInt()) * -370
            val i28 = -((i27 or -1) and (i27 and 0.inv()).inv())
            val i29 = ((i11 or i28) shl 1) - (i28 xor i11) - 1 - 937617854 - 1
            val i30 = i29.inv() + ((i29 and 0.inv()) shl 1)
            // An object's identity hash does not change, so identityHashCode1 equals
            // identityHashCode and both halves of the comparison depend only on this lambda
            // object.
            val identityHashCode1 = System.identityHashCode(lambda)
            val i31 = identityHashCode1 and 0.inv()
            val i32 = (i31 or -1) and (i31 and 0.inv()).inv() and (identityHashCode1 or -1)
            val i33 = i32 xor 0xed59549e.toInt()
            val i34 = 0xed59549e.toInt() and i32
            val i35 = (i34 and i33) or (i33 xor i34)
            val i36 = i35 and 0
            val i37 = (i35 or -1) and (i35 and 0.inv()).inv() and 0.inv()
            val i38 = ((i37 and i36) or (i36 xor i37)) * -560
            val i39 = -((i38.inv() and 0.inv()) or (i38 and 0))
            val i40 = ((0x75433f26 or i39) shl 1) - (i39 xor 0x75433f26) - 1
            val i41 = (identityHashCode1.inv() and 0x8020.inv()) or (0x8020 and identityHashCode1)
            val i42 = identityHashCode1 and 0x8020.inv()
            val i43 = ((i42 and i41) or (i41 xor i42)).inv() * -560
            val i44 = (i40 and i43) + (i43 or i40)
            val i45 = (0x77ae2b57 and i32) or (i32.inv() and 0x8851d4a8.toInt())
            val i46 = i32 and 0x8851d4a8.toInt()
            val i47 = ((i45 and i46) or (i45 xor i46)).inv()
            val i48 = -(((i47 and 0x65080016) or (0x65080016 xor i47)) * 560).inv()
            val i49 = ((i44 or i48) shl 1) - (i48 xor i44)
            // i50 is 1 only when i30 is strictly greater than the right-hand value; because every
            // input is the lambda's identity hash or a fixed constant, the branch taken is the
            // same on each call for a given lambda.
            val i50 = if (i30 > (i49 and 0.inv()) + (i49 or -1)) 1 else 0

            // Both branches assign outcome and succeeded, so the code after the if can read them
            // as vals.
            val outcome: Outcome
            val succeeded: Boolean
            if (i50 != 1) {
                // The String result is discarded; the cast only checks its type.
                SessionController.dispatch(arrayOf<Any?>(), 2058622700, -2058622672,
                    System.currentTimeMillis().toInt()) as String
                // Outcome.Companion.dispatch receives the owner's Context and the payload
                // converted to ValuePayload, each obtained through another dispatcher with the
                // truncated current time or the payload's identity hash as the third key.
                outcome = Outcome.Companion.dispatch(
                    arrayOf<Any?>(
                        SessionController.dispatch(arrayOf<Any?>(lambda.owner), 854718441, -854718429,
                            System.currentTimeMillis().toInt()) as Context,
                        Payload.dispatch(arrayOf<Any?>(payload), -424400292, 424400292,
                            System.identityHashCode(payload)) as ValuePayload
                    ), 2014734369, -2014734368, System.currentTimeMillis().toInt()
                ) as Outcome
                // succeeded is true only for Outcome.Success, and every other outcome is handled
                // below.
                succeeded = outcome is Outcome.Success
            } else {
                SessionController.dispatch(arrayOf<Any?>(), 2058622700, -2058622672,
                    System.currentTimeMillis().toInt()) as String
                outcome = Outcome.Companion.dispatch(
                    arrayOf<Any?>(
                        SessionController.dispatch(arrayOf<Any?>(lambda.owner), 854718441, -854718429,
                            System.currentTimeMillis().toInt()) as Context,
                        Payload.dispatch(arrayOf<Any?>(payload), -424400292, 424400292,
                            System.identityHashCode(payload)) as ValuePayload
                    ), 2014734369, -2014734368, System.currentTimeMillis().toInt()
                ) as Outcome
                val z = outcome is Outcome.Success
                val i51 = 14 / 0
                succeeded = z
            }

            // On success the listener is fetched from the owner before the ClientConfig is
            // extracted.
            if (succeeded) {
                val listener = SessionController.dispatch(arrayOf<Any?>(lambda.owner), 1397786857, -1397786853,
                    System.currentTimeMillis().toInt()) as SessionController.SessionListener
                val eventArgs = arrayOfNulls<Any?>(1)
                val configArgs = arrayOfNulls<Any?>(1)
                val listenerArgs = arrayOfNulls<Any?>(1)
                // This cast cannot fail because succeeded was set only when outcome is
                // Outcome.Success.
                val success = outcome as Outcome.Success
                listenerArgs[0] = success
                configArgs[0] = success
                // The ClientConfig is extracted twice from the same Success through separate
                // argument arrays; onSessionReady runs first, so if it throws,
                // SessionEvents.dispatch is never called.
                listener.onSessionReady(Outcome.Success.dispatch(listenerArgs, -2011908862, 2011908862,
                    System.identityHashCode(success)) as ClientConfig)
                eventArgs[0] = Outcome.Success.dispatch(configArgs, -2011908862, 2011908862,
                    System.identityHashCode(success)) as ClientConfig
                SessionEvents.dispatch(eventArgs, 886958054, -886958054, System.currentTimeMillis().toInt())
                // This path returns null right after the counter update, skipping the Failure
                // check and the final update below.
                val i51 = stateSwitch
                val i52 = i51 and 0xb
                val i53 = ((i51 or 0xb) and i52.inv()) - (i52 shl 1).inv() - 1
                statePrivate = i53 % 128
                val i54 = i53 % 2
                return null
            }

            // An outcome that is neither Success nor Failure skips both reporting blocks and
            // reaches only the final counter update.
            if (outcome is Outcome.Failure) {
                val i51 = stateSwitch
                // The counter is updated before the listener lookup, so it changes even when
                // onError throws.
                val i52 = (i51 and 0x5b) + (i51 or 0x5b)
                statePrivate = i52 % 128
                val i53 = i52 % 2
                val listener = SessionController.dispatch(arrayOf<Any?>(lambda.owner), 1397786857, -1397786853,
                    System.currentTimeMillis().toInt()) as SessionController.SessionListener
                val failureArgs = arrayOfNulls<Any?>(1)
                failureArgs[0] = outcome
                // The Failure is turned into an JalleLorException for onError. The listener is
                // looked up from the owner on every call rather than held by this lambda.
                listener.onError(Outcome.Failure.dispatch(failureArgs, -817829529, 817829529,
                    System.identityHashCode(outcome)) as JalleLorException)
                // After onError returns, the counters are updated again and control falls through
                // to the shared tail.
                val i54 = stateSwitch
                val i55 = i54 and 0x21
                val i56 = ((i54 xor 0x21) or i55) shl 1
                val i57 = -((i54 or 0x21) and i55.inv())
                val i58 = (i56 xor i57) + ((i57 and i56) shl 1)
                statePrivate = i58 % 128
                val i59 = i58 % 2
            }
            // Every path that does not return early ends here, and the method returns null.
            val i51 = stateSwitch
            val i52 = (i51 xor 0x29) + ((i51 and 0x29) shl 1)
            statePrivate = i52 % 128
            if (i52 % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }
    }

    /**
     * These keys match the ones that the re-dispatching branch of dispatch passes.
     */
    fun onResult(payload: Payload) {
        dispatch(arrayOf<Any?>(this, payload), 1909408605, -1909408604, System.identityHashCode(this))
    }

    override fun invoke(p1: Any?): Any? {
        // invoke's keys differ from onResult's, so a call through Function1 may first go through
        // the branch that checks the Payload type.
        return dispatch(arrayOf<Any?>(this, p1), 1520801323, -1520801323, System.identityHashCode(this))
    }
}
