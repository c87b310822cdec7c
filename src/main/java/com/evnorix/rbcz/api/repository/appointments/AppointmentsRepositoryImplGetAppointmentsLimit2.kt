@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.api.model.appointments.AppointmentsLimit
import com.evnorix.rbcz.api.model.appointments.convertToAppointmentsLimit
import com.evnorix.rbcz.data.aws.model.response.AppointmentsLimitResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Arity-2 suspend lambda mapping the limit response to AppointmentsLimit. It is the only lambda
 * here whose result depends on the response it is given.
 */
internal class AppointmentsRepositoryImplGetAppointmentsLimit2(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (AppointmentsLimitResponse, Continuation<AppointmentsLimit>) -> Any? {
    /**
     * Holds the response passed to create. It must be set before invokeSuspend runs, or the cast
     * below fails on null.
     */
    private var response: Any? = null
    private var label = 0
    /**
     * The response goes through create so the new instance carries it. The call then starts at
     * state 0 with success(Unit).
     */
    public override fun invoke(response: AppointmentsLimitResponse, continuation: Continuation<AppointmentsLimit>): Any? {
        return (create(response, continuation) as AppointmentsRepositoryImplGetAppointmentsLimit2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Unlike the Unit-returning lambdas, this one captures value into response. Dropping that
     * assignment would leave response null when invokeSuspend casts it.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val appointmentsRepositoryImplGetAppointmentsLimit2: AppointmentsRepositoryImplGetAppointmentsLimit2
        appointmentsRepositoryImplGetAppointmentsLimit2 = AppointmentsRepositoryImplGetAppointmentsLimit2(completion as Continuation<Any?>)
        appointmentsRepositoryImplGetAppointmentsLimit2.response = value
        return appointmentsRepositoryImplGetAppointmentsLimit2 as Continuation<Unit>
    }

    /**
     * Label is private and stays 0 in this class, so a new instance converts the stored response.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Failure in the resumed result is rethrown before conversion. From invoke it is
                // always success(Unit).
                result.throwOnFailure()
                // The result of convertToAppointmentsLimit is returned directly as the lambda's
                // value.
                return convertToAppointmentsLimit(response as AppointmentsLimitResponse)
            }

            else -> {
                // Any nonzero label raises IllegalStateException. Its 47-char message is built by
                // XOR chains where each slot after the first reads a slot written above it, so
                // these lines depend on their order.
                val chars = CharArray(47)
                chars[19] = (0xffffe141.toInt() xor 0xffffe127.toInt()).toChar()
                chars[3] = (chars[19].code xor 0xa).toChar()
                chars[21] = (chars[3].code xor 0x1e).toChar()
                chars[10] = (chars[3].code xor 9).toChar()
                chars[31] = (chars[21].code xor 0x55).toChar()
                chars[26] = (chars[10].code xor 0xb).toChar()
                chars[40] = (chars[10].code xor 0x17).toChar()
                chars[22] = (chars[40].code xor 0x17).toChar()
                chars[17] = (chars[21].code xor 0x10).toChar()
                chars[7] = (chars[40].code xor 0x52).toChar()
                chars[16] = (chars[26].code xor 0x4e).toChar()
                chars[27] = (chars[10].code xor 0x13).toChar()
                chars[28] = (chars[31].code xor 0x48).toChar()
                chars[35] = (chars[27].code xor 2).toChar()
                chars[43] = (chars[19].code xor 0x12).toChar()
                chars[38] = (chars[19].code xor 5).toChar()
                chars[33] = (chars[43].code xor 3).toChar()
                chars[9] = (chars[22].code xor 0x17).toChar()
                chars[2] = (chars[35].code xor 0x18).toChar()
                chars[4] = (chars[16].code xor 0).toChar()
                chars[1] = (chars[16].code xor 0x41).toChar()
                chars[15] = (chars[27].code xor 0x51).toChar()
                chars[41] = (chars[16].code xor 0x4f).toChar()
                chars[0] = (chars[9].code xor 0x11).toChar()
                chars[23] = (chars[43].code xor 0x54).toChar()
                chars[29] = (chars[17].code xor 9).toChar()
                chars[45] = (chars[0].code xor 0xd).toChar()
                chars[5] = (chars[45].code xor 0x1a).toChar()
                chars[42] = (chars[9].code xor 7).toChar()
                chars[44] = (chars[35].code xor 0x1d).toChar()
                chars[12] = (chars[43].code xor 1).toChar()
                chars[39] = (chars[22].code xor 0xa).toChar()
                chars[34] = (chars[29].code xor 2).toChar()
                chars[46] = (chars[41].code xor 0xa).toChar()
                chars[11] = (chars[28].code xor 0x1c).toChar()
                chars[13] = (chars[46].code xor 8).toChar()
                chars[32] = (chars[31].code xor 7).toChar()
                chars[36] = (chars[38].code xor 0xb).toChar()
                chars[24] = (chars[31].code xor 0).toChar()
                chars[8] = (chars[0].code xor 0x44).toChar()
                chars[37] = (chars[0].code xor 0x43).toChar()
                chars[20] = (chars[40].code xor 0x1d).toChar()
                chars[18] = (chars[1].code xor 4).toChar()
                chars[14] = (chars[31].code xor 0x42).toChar()
                chars[6] = (chars[18].code xor 0xa).toChar()
                chars[25] = (chars[2].code xor 5).toChar()
                chars[30] = (chars[40].code xor 0x17).toChar()
                throw IllegalStateException(String(chars).intern())
            }
        }
    }
}
