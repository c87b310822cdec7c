@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.data.aws.model.response.CancelAppointmentResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Two-argument suspend lambda (SuspendLambda arity 2) that takes the cancel response and completes
 * with Unit. The response itself is never read.
 */
internal class AppointmentsRepositoryImplCancelAppointment2(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (CancelAppointmentResponse, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * Each call builds a new instance through create and starts it with success(Unit), so calls
     * share no label or state.
     */
    public override fun invoke(response: CancelAppointmentResponse, continuation: Continuation<Unit>): Any? {
        return (create(response, continuation) as AppointmentsRepositoryImplCancelAppointment2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Only the completion is kept and the incoming value is dropped, since the body returns Unit
     * regardless of the response.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppointmentsRepositoryImplCancelAppointment2(completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * State machine on label. Label is private and never reassigned in this class, so a fresh
     * instance begins in state 0.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows the exception if the resumed result is a failure. From invoke the
                // result is always success(Unit), so this passes.
                result.throwOnFailure()
                return Unit
            }

            else -> {
                val chars = CharArray(47)
                chars[6] = (0xffffdf27.toInt() xor 0xffffdf48.toInt()).toChar()
                chars[5] = (chars[6].code xor 0x1b).toChar()
                chars[8] = (chars[5].code xor 0x53).toChar()
                chars[31] = (chars[8].code xor 0).toChar()
                chars[29] = (chars[6].code xor 4).toChar()
                chars[14] = (chars[5].code xor 0x11).toChar()
                chars[17] = (chars[8].code xor 0x45).toChar()
                chars[45] = (chars[8].code xor 0x49).toChar()
                chars[25] = (chars[5].code xor 0x1d).toChar()
                chars[16] = (chars[29].code xor 0x4b).toChar()
                chars[39] = (chars[5].code xor 0x1b).toChar()
                chars[34] = (chars[14].code xor 0xc).toChar()
                chars[18] = (chars[5].code xor 0x11).toChar()
                chars[35] = (chars[39].code xor 0x1b).toChar()
                chars[41] = (chars[17].code xor 0xd).toChar()
                chars[40] = (chars[35].code xor 6).toChar()
                chars[11] = (chars[45].code xor 0x1d).toChar()
                chars[7] = (chars[25].code xor 0x49).toChar()
                chars[36] = (chars[35].code xor 0x1c).toChar()
                chars[9] = (chars[5].code xor 6).toChar()
                chars[24] = (chars[14].code xor 0x42).toChar()
                chars[42] = (chars[8].code xor 0x52).toChar()
                chars[32] = (chars[18].code xor 0x45).toChar()
                chars[13] = (chars[39].code xor 2).toChar()
                chars[3] = (chars[8].code xor 0x4b).toChar()
                chars[2] = (chars[24].code xor 0x4b).toChar()
                chars[44] = (chars[45].code xor 7).toChar()
                chars[30] = (chars[2].code xor 9).toChar()
                chars[20] = (chars[24].code xor 0x48).toChar()
                chars[0] = (chars[32].code xor 0x43).toChar()
                chars[33] = (chars[29].code xor 0x1c).toChar()
                chars[26] = (chars[25].code xor 7).toChar()
                chars[15] = (chars[35].code xor 0x53).toChar()
                chars[4] = (chars[7].code xor 0).toChar()
                chars[12] = (chars[0].code xor 0x16).toChar()
                chars[22] = (chars[0].code xor 6).toChar()
                chars[21] = (chars[7].code xor 0x52).toChar()
                chars[23] = (chars[2].code xor 0x4c).toChar()
                chars[38] = (chars[20].code xor 0xc).toChar()
                chars[10] = (chars[0].code xor 6).toChar()
                chars[19] = (chars[44].code xor 0xf).toChar()
                chars[27] = (chars[10].code xor 0x13).toChar()
                chars[43] = (chars[11].code xor 7).toChar()
                chars[37] = (chars[12].code xor 0x55).toChar()
                chars[46] = (chars[14].code xor 0).toChar()
                chars[1] = (chars[34].code xor 8).toChar()
                chars[28] = (chars[38].code xor 0xc).toChar()
                // intern() hands back the pooled instance of the built message rather than a new
                // string.
                throw IllegalStateException(String(chars).intern())
            }
        }
    }
}
