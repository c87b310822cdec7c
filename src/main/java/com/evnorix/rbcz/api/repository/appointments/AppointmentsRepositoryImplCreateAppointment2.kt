@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.data.aws.model.response.AppointmentListItemResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Suspend lambda of arity 2 over the created appointment item that completes with Unit. The item
 * is ignored.
 */
internal class AppointmentsRepositoryImplCreateAppointment2(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (AppointmentListItemResponse, Continuation<Unit>) -> Any? {
    private var label = 0
    /**
     * A fresh instance per call comes from create and is driven once with success(Unit), so
     * concurrent calls never share label.
     */
    public override fun invoke(response: AppointmentListItemResponse, continuation: Continuation<Unit>): Any? {
        return (create(response, continuation) as AppointmentsRepositoryImplCreateAppointment2).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is discarded here. Nothing in invokeSuspend reads the appointment item.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppointmentsRepositoryImplCreateAppointment2(completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Label starts at 0 and nothing in this class changes it, so the 0 branch is the one a new
     * instance takes.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed Result is rethrown before returning. Invoke passes success(Unit), which
                // goes through untouched.
                result.throwOnFailure()
                return Unit
            }

            else -> {
                // For any other label an IllegalStateException is thrown with a message built in a
                // 47-char buffer. Every slot but the first is the XOR of an earlier-set slot and a
                // constant, so moving a line above the one that fills its source changes the text.
                val chars = CharArray(47)
                chars[13] = (0xffffcf52.toInt() xor 0xffffcf3f.toInt()).toChar()
                chars[45] = (chars[13].code xor 3).toChar()
                chars[30] = (chars[45].code xor 0xb).toChar()
                chars[19] = (chars[13].code xor 0xb).toChar()
                chars[35] = (chars[19].code xor 0x12).toChar()
                chars[44] = (chars[30].code xor 0xc).toChar()
                chars[6] = (chars[19].code xor 9).toChar()
                chars[43] = (chars[19].code xor 0x12).toChar()
                chars[18] = (chars[44].code xor 0xc).toChar()
                chars[36] = (chars[18].code xor 0xd).toChar()
                chars[22] = (chars[43].code xor 0x11).toChar()
                chars[14] = (chars[44].code xor 0xc).toChar()
                chars[26] = (chars[6].code xor 1).toChar()
                chars[10] = (chars[22].code xor 0).toChar()
                chars[28] = (chars[14].code xor 0xa).toChar()
                chars[25] = (chars[18].code xor 0xc).toChar()
                chars[9] = (chars[19].code xor 0x14).toChar()
                chars[0] = (chars[22].code xor 6).toChar()
                chars[39] = (chars[35].code xor 0x1b).toChar()
                chars[15] = (chars[9].code xor 0x55).toChar()
                chars[23] = (chars[26].code xor 0x4e).toChar()
                chars[27] = (chars[26].code xor 0x18).toChar()
                chars[12] = (chars[26].code xor 0x1b).toChar()
                chars[29] = (chars[39].code xor 4).toChar()
                chars[11] = (chars[23].code xor 0x53).toChar()
                chars[20] = (chars[9].code xor 0x1d).toChar()
                chars[40] = (chars[44].code xor 0x1b).toChar()
                chars[38] = (chars[27].code xor 0x15).toChar()
                chars[33] = (chars[28].code xor 0x18).toChar()
                chars[17] = (chars[22].code xor 7).toChar()
                chars[16] = (chars[12].code xor 0x55).toChar()
                chars[3] = (chars[9].code xor 0x1e).toChar()
                chars[2] = (chars[12].code xor 0x19).toChar()
                chars[1] = (chars[10].code xor 4).toChar()
                chars[32] = (chars[27].code xor 0x56).toChar()
                chars[46] = (chars[12].code xor 0x10).toChar()
                chars[4] = (chars[32].code xor 0).toChar()
                chars[41] = (chars[23].code xor 0x4f).toChar()
                chars[7] = (chars[13].code xor 0x4d).toChar()
                chars[42] = (chars[44].code xor 0x1c).toChar()
                chars[24] = (chars[6].code xor 0x48).toChar()
                chars[31] = (chars[9].code xor 0x55).toChar()
                chars[37] = (chars[20].code xor 0x4f).toChar()
                chars[5] = (chars[25].code xor 0x1d).toChar()
                chars[8] = (chars[45].code xor 0x49).toChar()
                chars[21] = (chars[42].code xor 7).toChar()
                chars[34] = (chars[25].code xor 0).toChar()
                // The built string is interned, so equal messages resolve to one pooled instance.
                throw IllegalStateException(String(chars).intern())
            }
        }
    }
}
