package com.evnorix.rbcz.mobiletoken

import com.braladex.android.digitalonboarding.ActivationService
import com.braladex.android.digitalonboarding.VerificationService
import com.evnorix.rbcz.util.DebugLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the cancel calls so that each one suspends until its service callback fires, and both
 * always clear the local PowerAuth activation before returning.
 */
class ReactivationManager(
    private val powerAuth: PowerAuth,
    private val activationService: ActivationService,
    private val verificationService: VerificationService
) {

    companion object

    /**
     * Suspends until the service callback fires, then hands back its Result unchanged. A failed
     * request is not thrown, so callers must inspect the Result. suspendCoroutine throws
     * IllegalStateException if the callback resumes a second time.
     */
    suspend fun cancelActivation() = suspendCoroutine<Result<Unit>> { continuation ->
        val cs = CharArray(74)
        cs[66] = (0x82e xor 0x85a).toChar()
        cs[10] = (cs[66].code xor 0x3d).toChar()
        cs[12] = (cs[10].code xor 7).toChar()
        cs[32] = (cs[10].code xor 0x2e).toChar()
        cs[35] = (cs[12].code xor 0x62).toChar()
        cs[73] = (cs[12].code xor 0x20).toChar()
        cs[24] = (cs[32].code xor 0x13).toChar()
        cs[45] = (cs[32].code xor 0x13).toChar()
        cs[17] = (cs[73].code xor 0xb).toChar()
        cs[4] = (cs[10].code xor 0xa).toChar()
        cs[3] = (cs[73].code xor 0x2f).toChar()
        cs[41] = (cs[24].code xor 0x12).toChar()
        cs[15] = (cs[24].code xor 0x2f).toChar()
        cs[58] = (cs[32].code xor 4).toChar()
        cs[52] = (cs[4].code xor 0x35).toChar()
        cs[43] = (cs[35].code xor 0x4f).toChar()
        cs[0] = (cs[41].code xor 0x3d).toChar()
        cs[26] = (cs[52].code xor 0x19).toChar()
        cs[21] = (cs[52].code xor 0x1f).toChar()
        cs[42] = (cs[41].code xor 0xf).toChar()
        cs[6] = (cs[43].code xor 0x2a).toChar()
        cs[5] = (cs[0].code xor 0xf).toChar()
        cs[37] = (cs[24].code xor 0x22).toChar()
        cs[14] = (cs[45].code xor 0x54).toChar()
        cs[44] = (cs[52].code xor 0x17).toChar()
        cs[29] = (cs[43].code xor 2).toChar()
        cs[63] = (cs[73].code xor 2).toChar()
        cs[11] = (cs[41].code xor 0x29).toChar()
        cs[25] = (cs[14].code xor 0x49).toChar()
        cs[2] = (cs[26].code xor 0x2a).toChar()
        cs[1] = (cs[3].code xor 0x13).toChar()
        cs[27] = (cs[3].code xor 0x2f).toChar()
        cs[62] = (cs[44].code xor 4).toChar()
        cs[50] = (cs[25].code xor 0xc).toChar()
        cs[33] = (cs[63].code xor 9).toChar()
        cs[69] = (cs[0].code xor 0x3a).toChar()
        cs[9] = (cs[42].code xor 0x3d).toChar()
        cs[56] = (cs[58].code xor 0x3e).toChar()
        cs[61] = (cs[42].code xor 0xa).toChar()
        cs[47] = (cs[11].code xor 0x20).toChar()
        cs[55] = (cs[21].code xor 0xc).toChar()
        cs[39] = (cs[43].code xor 0x11).toChar()
        cs[31] = (cs[9].code xor 0x35).toChar()
        cs[59] = (cs[3].code xor 0x20).toChar()
        cs[8] = (cs[2].code xor 4).toChar()
        cs[36] = (cs[3].code xor 0x61).toChar()
        cs[68] = (cs[24].code xor 2).toChar()
        cs[46] = (cs[62].code xor 0xc).toChar()
        cs[65] = (cs[42].code xor 0xa).toChar()
        cs[67] = (cs[58].code xor 0xa).toChar()
        cs[19] = (cs[9].code xor 0x37).toChar()
        cs[13] = (cs[56].code xor 0).toChar()
        cs[40] = (cs[41].code xor 0xf).toChar()
        cs[57] = (cs[24].code xor 0x54).toChar()
        cs[38] = (cs[68].code xor 0x13).toChar()
        cs[30] = (cs[38].code xor 0xb).toChar()
        cs[49] = (cs[12].code xor 0x1d).toChar()
        cs[70] = (cs[65].code xor 0x17).toChar()
        cs[51] = (cs[67].code xor 0x1b).toChar()
        cs[48] = (cs[12].code xor 0x20).toChar()
        cs[53] = (cs[59].code xor 8).toChar()
        cs[18] = (cs[37].code xor 0x37).toChar()
        cs[71] = (cs[48].code xor 7).toChar()
        cs[54] = (cs[65].code xor 0).toChar()
        cs[22] = (cs[51].code xor 4).toChar()
        cs[23] = (cs[55].code xor 4).toChar()
        cs[7] = (cs[43].code xor 0x35).toChar()
        cs[60] = (cs[52].code xor 0x18).toChar()
        cs[64] = (cs[56].code xor 0x1c).toChar()
        cs[20] = (cs[52].code xor 2).toChar()
        cs[34] = (cs[8].code xor 0x33).toChar()
        cs[72] = (cs[52].code xor 0x19).toChar()
        cs[16] = (cs[7].code xor 4).toChar()
        cs[28] = (cs[6].code xor 4).toChar()
        // The assembled text goes only to the debug log. intern() returns the pooled copy of the
        // string.
        DebugLog.debug(String(cs).intern())
        activationService.d(true) {
            // The local activation is removed whatever the outcome of the cancel request.
            powerAuth.removeActivation()

            // Resuming only after removeActivation() means the caller never sees the call complete
            // while the local activation still exists.
            continuation.resume(it)
        }
    }

    /**
     * Cancels the whole onboarding process and removes the local activation.
     */
    suspend fun cancelWholeProcess() = suspendCoroutine<Result<Unit>> { continuation ->
        val cs = CharArray(76)
        // Both literals exceed the Int range, so they are Long values. Their high bits cancel in
        // the xor, so toInt() keeps the whole result before it becomes a Char.
        cs[63] = (0xffffa83c xor 0xffffa850).toInt().toChar()
        // As above, each entry depends on an earlier one, so this sequence must run in the order
        // written.
        cs[2] = (cs[63].code xor 0x29).toChar()
        cs[16] = (cs[63].code xor 0x3e).toChar()
        cs[60] = (cs[16].code xor 0x3c).toChar()
        cs[33] = (cs[60].code xor 0xb).toChar()
        cs[41] = (cs[16].code xor 0x34).toChar()
        cs[21] = (cs[16].code xor 0x3b).toChar()
        cs[49] = (cs[33].code xor 0x36).toChar()
        cs[25] = (cs[49].code xor 0x3a).toChar()
        cs[75] = (cs[63].code xor 0x1f).toChar()
        cs[56] = (cs[25].code xor 0x34).toChar()
        cs[58] = (cs[33].code xor 6).toChar()
        cs[42] = (cs[58].code xor 0xa).toChar()
        cs[74] = (cs[41].code xor 0x15).toChar()
        cs[29] = (cs[42].code xor 8).toChar()
        cs[3] = (cs[16].code xor 0x13).toChar()
        cs[7] = (cs[58].code xor 0x35).toChar()
        cs[20] = (cs[49].code xor 0x27).toChar()
        cs[61] = (cs[60].code xor 0xd).toChar()
        cs[24] = (cs[7].code xor 0x22).toChar()
        cs[40] = (cs[56].code xor 0x34).toChar()
        cs[30] = (cs[24].code xor 0x1a).toChar()
        cs[73] = (cs[58].code xor 6).toChar()
        cs[71] = (cs[21].code xor 6).toChar()
        cs[11] = (cs[7].code xor 0x19).toChar()
        cs[57] = (cs[63].code xor 0x4c).toChar()
        cs[23] = (cs[57].code xor 0x41).toChar()
        cs[54] = (cs[75].code xor 0x10).toChar()
        cs[18] = (cs[74].code xor 0x12).toChar()
        cs[38] = (cs[54].code xor 6).toChar()
        cs[70] = (cs[49].code xor 0x21).toChar()
        cs[44] = (cs[2].code xor 0x24).toChar()
        cs[52] = (cs[24].code xor 2).toChar()
        cs[67] = (cs[74].code xor 0x1f).toChar()
        cs[68] = (cs[3].code xor 0x24).toChar()
        cs[66] = (cs[71].code xor 0).toChar()
        cs[35] = (cs[7].code xor 0x7a).toChar()
        cs[32] = (cs[42].code xor 0xe).toChar()
        cs[48] = (cs[3].code xor 0x2f).toChar()
        cs[39] = (cs[33].code xor 0x17).toChar()
        cs[50] = (cs[24].code xor 0x11).toChar()
        cs[12] = (cs[66].code xor 0x21).toChar()
        cs[31] = (cs[12].code xor 0x2f).toChar()
        cs[15] = (cs[61].code xor 0x38).toChar()
        cs[69] = (cs[61].code xor 0x33).toChar()
        cs[55] = (cs[39].code xor 0x17).toChar()
        cs[51] = (cs[39].code xor 0).toChar()
        cs[62] = (cs[52].code xor 0x13).toChar()
        cs[19] = (cs[48].code xor 0xd).toChar()
        cs[36] = (cs[7].code xor 0x76).toChar()
        cs[27] = (cs[49].code xor 0x3d).toChar()
        cs[26] = (cs[36].code xor 0x4f).toChar()
        cs[10] = (cs[31].code xor 0x28).toChar()
        cs[65] = (cs[58].code xor 0xb).toChar()
        cs[4] = (cs[39].code xor 0x31).toChar()
        cs[1] = (cs[71].code xor 0x3d).toChar()
        cs[17] = (cs[66].code xor 0xa).toChar()
        cs[28] = (cs[11].code xor 2).toChar()
        cs[59] = (cs[1].code xor 0x33).toChar()
        cs[8] = (cs[40].code xor 0x28).toChar()
        cs[72] = (cs[58].code xor 0).toChar()
        cs[0] = (cs[73].code xor 0x3e).toChar()
        cs[22] = (cs[20].code xor 2).toChar()
        cs[53] = (cs[49].code xor 0x3a).toChar()
        cs[5] = (cs[62].code xor 0x31).toChar()
        cs[14] = (cs[32].code xor 0x47).toChar()
        cs[34] = (cs[66].code xor 0x1d).toChar()
        cs[9] = (cs[55].code xor 0x31).toChar()
        cs[47] = (cs[57].code xor 0x4f).toChar()
        cs[43] = (cs[31].code xor 2).toChar()
        cs[46] = (cs[5].code xor 0x3d).toChar()
        cs[13] = (cs[11].code xor 0x12).toChar()
        cs[64] = (cs[30].code xor 0x39).toChar()
        cs[45] = (cs[3].code xor 0x35).toChar()
        cs[6] = (cs[34].code xor 0x3b).toChar()
        cs[37] = (cs[22].code xor 0x20).toChar()
        // Same as in cancelActivation: the text is used only for the debug log.
        DebugLog.debug(String(cs).intern())

        // The callback's Result is passed through unchanged, and a failure does not stop the local
        // activation from being removed.
        verificationService.i {
            // The local activation is removed whatever the outcome of the cancel request.
            powerAuth.removeActivation()

            // Resume only after removal, so the caller observes the local activation already gone
            // whatever the outcome of the request.
            continuation.resume(it)
        }
    }

}
