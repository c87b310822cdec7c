@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.api.model.appointments.convertToBranches
import com.evnorix.rbcz.data.aws.model.response.BranchResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Arity-2 suspend lambda that turns a list of BranchResponse into a list of Branch through
 * convertToBranches.
 */
internal class AppointmentsRepositoryImplGetBranches2(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (List<BranchResponse>, Continuation<List<Branch>>) -> Any? {
    /**
     * The list given to create is stored here and cast back in state 0. It stays null on an
     * instance not built through create.
     */
    private var list: Any? = null
    private var label = 0
    /**
     * Every call gets its own instance from create, holding that call's list, then runs it once
     * with success(Unit).
     */
    public override fun invoke(list: List<BranchResponse>, continuation: Continuation<List<Branch>>): Any? {
        return (create(list, continuation) as AppointmentsRepositoryImplGetBranches2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Storing value in list is what gives invokeSuspend its input. Without it the cast in state 0
     * would see null.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val appointmentsRepositoryImplGetBranches2: AppointmentsRepositoryImplGetBranches2
        appointmentsRepositoryImplGetBranches2 = AppointmentsRepositoryImplGetBranches2(completion as Continuation<Any?>)
        appointmentsRepositoryImplGetBranches2.list = value
        return appointmentsRepositoryImplGetBranches2 as Continuation<Unit>
    }

    /**
     * Label starts at 0 and this class never reassigns it, so a fresh instance goes straight to
     * the conversion.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed Result is rethrown before the list is touched. Invoke passes
                // success(Unit), so this passes through.
                result.throwOnFailure()
                // The unchecked cast trusts that create received a List<BranchResponse>. The
                // element type is not checked at runtime.
                return (list as List<BranchResponse>).convertToBranches()
            }

            else -> {
                // Other labels throw IllegalStateException with a 47-char message. Each slot but
                // the first is XORed from a slot filled earlier, so the assignment sequence cannot
                // be reordered without changing the message.
                val chars = CharArray(47)
                chars[29] = (0xffffcfe5.toInt() xor 0xffffcf8e.toInt()).toChar()
                chars[42] = (chars[29].code xor 0x1e).toChar()
                chars[20] = (chars[42].code xor 0x1a).toChar()
                chars[39] = (chars[42].code xor 0x1a).toChar()
                chars[35] = (chars[20].code xor 0x1b).toChar()
                chars[38] = (chars[29].code xor 8).toChar()
                chars[5] = (chars[29].code xor 0x1f).toChar()
                chars[34] = (chars[39].code xor 6).toChar()
                chars[33] = (chars[38].code xor 0x14).toChar()
                chars[45] = (chars[39].code xor 1).toChar()
                chars[40] = (chars[45].code xor 0x1c).toChar()
                chars[36] = (chars[40].code xor 0x1a).toChar()
                chars[16] = (chars[42].code xor 0x55).toChar()
                chars[14] = (chars[29].code xor 0xe).toChar()
                chars[46] = (chars[40].code xor 0x17).toChar()
                chars[11] = (chars[38].code xor 0x10).toChar()
                chars[9] = (chars[42].code xor 7).toChar()
                chars[30] = (chars[14].code xor 0).toChar()
                chars[22] = (chars[38].code xor 6).toChar()
                chars[21] = (chars[30].code xor 0x17).toChar()
                chars[17] = (chars[40].code xor 0x10).toChar()
                chars[7] = (chars[21].code xor 0x52).toChar()
                chars[27] = (chars[5].code xor 2).toChar()
                chars[15] = (chars[14].code xor 0x42).toChar()
                chars[3] = (chars[15].code xor 0x4b).toChar()
                chars[37] = (chars[38].code xor 0x43).toChar()
                chars[6] = (chars[21].code xor 0x1d).toChar()
                chars[25] = (chars[7].code xor 0x49).toChar()
                chars[43] = (chars[36].code xor 0x1c).toChar()
                chars[4] = (chars[3].code xor 0x4c).toChar()
                chars[26] = (chars[25].code xor 7).toChar()
                chars[44] = (chars[35].code xor 0x1d).toChar()
                chars[23] = (chars[14].code xor 0x45).toChar()
                chars[24] = (chars[9].code xor 0x55).toChar()
                chars[28] = (chars[14].code xor 0xa).toChar()
                chars[19] = (chars[28].code xor 9).toChar()
                chars[31] = (chars[26].code xor 0x49).toChar()
                chars[12] = (chars[23].code xor 0x55).toChar()
                chars[0] = (chars[21].code xor 0x11).toChar()
                chars[41] = (chars[31].code xor 0x48).toChar()
                chars[18] = (chars[29].code xor 0xe).toChar()
                chars[8] = (chars[15].code xor 0).toChar()
                chars[1] = (chars[19].code xor 7).toChar()
                chars[2] = (chars[42].code xor 0x19).toChar()
                chars[10] = (chars[5].code xor 0x11).toChar()
                chars[13] = (chars[24].code xor 0x4a).toChar()
                chars[32] = (chars[20].code xor 0x4f).toChar()
                throw IllegalStateException(String(chars).intern())
            }
        }
    }
}
