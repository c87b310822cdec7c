/*
 * Turns a callback result into a coroutine resumption, with logging on the way. Each call builds a
 * 77-char message at runtime and writes it to the debug log with the success flag appended. On
 * failure it builds a second 77-char message and logs it through the error channel together with
 * the exception. Only after logging does it resume the continuation with the untouched Result. The
 * awaiting caller therefore sees exactly what it was given and must check success itself.
 */
package com.evnorix.rbcz.mobiletoken

import com.evnorix.rbcz.util.DebugLog
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A continuation may be resumed at most once, so each instance serves a single pending call; the
 * class holds no other state.
 */
internal class ResendOtpResultCallback(
    private val continuation: Continuation<Result<Unit>>
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Every index from 0 to 76 is written exactly once. After the seed, each slot is the XOR
        // of a slot filled on an earlier line with a constant.
        val chars = CharArray(77)
        // The seed XORs two Long literals and narrows the result to Int and then to Char, which
        // keeps only the low 16 bits.
        chars[2] = (0xffffd08e xor 0xffffd0cb).toInt().toChar()
        // Each source slot is written above its use, so the order matters: moving a line earlier
        // would read the array's default zero char and change every slot derived from it.
        chars[50] = (chars[2].code xor 0x33).toChar()
        chars[21] = (chars[2].code xor 0x2c).toChar()
        chars[25] = (chars[50].code xor 0x1f).toChar()
        chars[60] = (chars[25].code xor 7).toChar()
        chars[70] = (chars[50].code xor 3).toChar()
        chars[33] = (chars[25].code xor 0xc).toChar()
        chars[56] = (chars[60].code xor 0x1c).toChar()
        chars[47] = (chars[25].code xor 0x3a).toChar()
        chars[46] = (chars[50].code xor 0x18).toChar()
        chars[26] = (chars[33].code xor 0xa).toChar()
        chars[6] = (chars[70].code xor 0x3c).toChar()
        chars[40] = (chars[6].code xor 0x20).toChar()
        chars[14] = (chars[56].code xor 0x52).toChar()
        chars[17] = (chars[2].code xor 0x20).toChar()
        chars[24] = (chars[60].code xor 0x1a).toChar()
        chars[19] = (chars[70].code xor 0x16).toChar()
        chars[41] = (chars[26].code xor 0x19).toChar()
        chars[29] = (chars[6].code xor 0x28).toChar()
        chars[11] = (chars[50].code xor 0x39).toChar()
        chars[36] = (chars[24].code xor 0x54).toChar()
        chars[75] = (chars[36].code xor 0x53).toChar()
        chars[13] = (chars[40].code xor 0x34).toChar()
        // XOR with 0 copies the source, so slot 44 always equals slot 40; slots 23 and 29, and
        // slots 27 and 60, are paired the same way.
        chars[44] = (chars[40].code xor 0).toChar()
        chars[43] = (chars[75].code xor 7).toChar()
        chars[1] = (chars[14].code xor 0x72).toChar()
        chars[53] = (chars[60].code xor 0xb).toChar()
        chars[37] = (chars[19].code xor 0x22).toChar()
        chars[66] = (chars[40].code xor 0x49).toChar()
        chars[7] = (chars[17].code xor 0x33).toChar()
        chars[62] = (chars[46].code xor 0x21).toChar()
        chars[34] = (chars[24].code xor 6).toChar()
        chars[49] = (chars[36].code xor 0x52).toChar()
        chars[32] = (chars[2].code xor 0x22).toChar()
        chars[63] = (chars[29].code xor 0x15).toChar()
        chars[23] = (chars[29].code xor 0).toChar()
        chars[8] = (chars[2].code xor 4).toChar()
        chars[12] = (chars[24].code xor 0x3a).toChar()
        // Chains run several links deep: slot 74 comes from 43, which comes from 75, then 36, 24,
        // 60, 25, 50 and finally the seed in slot 2.
        chars[74] = (chars[43].code xor 7).toChar()
        chars[0] = (chars[11].code xor 0x14).toChar()
        chars[71] = (chars[26].code xor 0xc).toChar()
        chars[10] = (chars[37].code xor 8).toChar()
        chars[45] = (chars[32].code xor 8).toChar()
        chars[38] = (chars[10].code xor 0x2a).toChar()
        chars[69] = (chars[0].code xor 8).toChar()
        chars[51] = (chars[60].code xor 7).toChar()
        chars[57] = (chars[71].code xor 6).toChar()
        chars[16] = (chars[12].code xor 0x1c).toChar()
        chars[3] = (chars[14].code xor 0x61).toChar()
        chars[54] = (chars[66].code xor 0x7d).toChar()
        chars[27] = (chars[60].code xor 0).toChar()
        chars[18] = (chars[38].code xor 2).toChar()
        chars[30] = (chars[57].code xor 0xb).toChar()
        chars[4] = (chars[38].code xor 0x20).toChar()
        chars[15] = (chars[46].code xor 0x35).toChar()
        chars[39] = (chars[49].code xor 6).toChar()
        chars[42] = (chars[24].code xor 0x15).toChar()
        chars[9] = (chars[42].code xor 0x35).toChar()
        chars[22] = (chars[27].code xor 0x18).toChar()
        chars[76] = (chars[60].code xor 0x53).toChar()
        chars[20] = (chars[44].code xor 0x1d).toChar()
        chars[48] = (chars[38].code xor 6).toChar()
        chars[72] = (chars[39].code xor 0x17).toChar()
        chars[61] = (chars[23].code xor 5).toChar()
        chars[31] = (chars[2].code xor 0x24).toChar()
        chars[59] = (chars[37].code xor 0x24).toChar()
        chars[28] = (chars[21].code xor 0x24).toChar()
        chars[5] = (chars[72].code xor 0x37).toChar()
        chars[55] = (chars[10].code xor 0x69).toChar()
        chars[64] = (chars[51].code xor 0x19).toChar()
        chars[73] = (chars[63].code xor 0x11).toChar()
        chars[67] = (chars[72].code xor 0xa).toChar()
        chars[58] = (chars[66].code xor 0x53).toChar()
        chars[68] = (chars[28].code xor 0x3e).toChar()
        chars[35] = (chars[29].code xor 0x4d).toChar()
        chars[52] = (chars[40].code xor 0xa).toChar()
        chars[65] = (chars[27].code xor 0x42).toChar()
        // String(chars) joins all 77 slots and intern() returns the pooled canonical copy;
        // isSuccess is appended as the text true or false.
        DebugLog.debug(String(chars).intern() + result.isSuccess)
        // Only the failure path logs an error; a success goes straight to resuming.
        if (!result.isSuccess) {
            val e = result.exceptionOrNull()
            if (e != null) {
                // Built the same way as the first message: its own 77-slot array, one literal
                // seed, and every other slot XORed from a slot filled earlier.
                val errorChars = CharArray(77)
                // This seed XORs two Int literals, so no Long narrowing happens before toChar.
                errorChars[15] = (0x39ff xor 0x39a4).toChar()
                errorChars[58] = (errorChars[15].code xor 0x28).toChar()
                errorChars[4] = (errorChars[58].code xor 0x30).toChar()
                errorChars[19] = (errorChars[15].code xor 0x38).toChar()
                // XOR with 0 makes slot 52 a copy of slot 19; slots 24 and 20, and slots 67 and
                // 17, are likewise copies.
                errorChars[52] = (errorChars[19].code xor 0).toChar()
                errorChars[63] = (errorChars[52].code xor 0x17).toChar()
                errorChars[61] = (errorChars[63].code xor 0x10).toChar()
                errorChars[51] = (errorChars[63].code xor 0x1d).toChar()
                errorChars[39] = (errorChars[52].code xor 0x17).toChar()
                errorChars[14] = (errorChars[39].code xor 0x54).toChar()
                errorChars[21] = (errorChars[61].code xor 0xd).toChar()
                errorChars[66] = (errorChars[58].code xor 0x53).toChar()
                errorChars[46] = (errorChars[63].code xor 0x1a).toChar()
                errorChars[44] = (errorChars[15].code xor 0x32).toChar()
                errorChars[73] = (errorChars[63].code xor 0x1d).toChar()
                errorChars[1] = (errorChars[4].code xor 0x11).toChar()
                errorChars[64] = (errorChars[44].code xor 0x19).toChar()
                errorChars[2] = (errorChars[46].code xor 0x2b).toChar()
                errorChars[9] = (errorChars[46].code xor 0x3a).toChar()
                errorChars[3] = (errorChars[15].code xor 0x1a).toChar()
                errorChars[0] = (errorChars[9].code xor 0xf).toChar()
                errorChars[30] = (errorChars[4].code xor 0x2d).toChar()
                errorChars[20] = (errorChars[19].code xor 0x17).toChar()
                errorChars[70] = (errorChars[14].code xor 0x45).toChar()
                errorChars[22] = (errorChars[15].code xor 0x2d).toChar()
                errorChars[10] = (errorChars[73].code xor 0x20).toChar()
                errorChars[25] = (errorChars[20].code xor 0x1d).toChar()
                errorChars[76] = (errorChars[39].code xor 0x49).toChar()
                errorChars[18] = (errorChars[22].code xor 0x17).toChar()
                errorChars[17] = (errorChars[44].code xor 0xc).toChar()
                errorChars[59] = (errorChars[63].code xor 0x11).toChar()
                errorChars[27] = (errorChars[58].code xor 0x1d).toChar()
                errorChars[55] = (errorChars[2].code xor 0x65).toChar()
                errorChars[7] = (errorChars[46].code xor 0x38).toChar()
                // Slot 53 sits at the end of a chain through slots 0, 9, 46, 63, 52 and 19 back to
                // the seed in slot 15, so changing any of those lines changes it.
                errorChars[53] = (errorChars[0].code xor 0x3e).toChar()
                errorChars[38] = (errorChars[15].code xor 0x38).toChar()
                errorChars[68] = (errorChars[21].code xor 0x11).toChar()
                errorChars[43] = (errorChars[44].code xor 0x1d).toChar()
                errorChars[26] = (errorChars[44].code xor 6).toChar()
                errorChars[67] = (errorChars[17].code xor 0).toChar()
                errorChars[13] = (errorChars[61].code xor 0x39).toChar()
                errorChars[56] = (errorChars[15].code xor 0x29).toChar()
                errorChars[5] = (errorChars[59].code xor 0x31).toChar()
                errorChars[60] = (errorChars[64].code xor 0x1e).toChar()
                errorChars[41] = (errorChars[7].code xor 0x20).toChar()
                errorChars[49] = (errorChars[17].code xor 0x17).toChar()
                errorChars[24] = (errorChars[20].code xor 0).toChar()
                errorChars[23] = (errorChars[68].code xor 0x19).toChar()
                errorChars[12] = (errorChars[68].code xor 0x36).toChar()
                errorChars[31] = (errorChars[67].code xor 4).toChar()
                errorChars[34] = (errorChars[64].code xor 2).toChar()
                errorChars[37] = (errorChars[5].code xor 0x15).toChar()
                errorChars[33] = (errorChars[46].code xor 0xb).toChar()
                errorChars[8] = (errorChars[34].code xor 0x33).toChar()
                errorChars[75] = (errorChars[64].code xor 0x1e).toChar()
                errorChars[36] = (errorChars[15].code xor 0x7b).toChar()
                errorChars[50] = (errorChars[10].code xor 0x3f).toChar()
                errorChars[16] = (errorChars[55].code xor 0x72).toChar()
                errorChars[54] = (errorChars[70].code xor 0x38).toChar()
                errorChars[28] = (errorChars[61].code xor 0x29).toChar()
                errorChars[45] = (errorChars[23].code xor 0xe).toChar()
                errorChars[35] = (errorChars[10].code xor 0x65).toChar()
                errorChars[57] = (errorChars[7].code xor 0x33).toChar()
                errorChars[74] = (errorChars[14].code xor 0x4f).toChar()
                errorChars[65] = (errorChars[58].code xor 0x5f).toChar()
                errorChars[11] = (errorChars[3].code xor 0xe).toChar()
                errorChars[40] = (errorChars[5].code xor 0x3d).toChar()
                errorChars[72] = (errorChars[51].code xor 0x1d).toChar()
                errorChars[48] = (errorChars[38].code xor 6).toChar()
                errorChars[6] = (errorChars[30].code xor 0x27).toChar()
                errorChars[32] = (errorChars[8].code xor 0x26).toChar()
                errorChars[42] = (errorChars[68].code xor 0x19).toChar()
                errorChars[47] = (errorChars[6].code xor 0x1a).toChar()
                errorChars[29] = (errorChars[8].code xor 0x20).toChar()
                errorChars[71] = (errorChars[5].code xor 0x24).toChar()
                errorChars[62] = (errorChars[72].code xor 0x3b).toChar()
                errorChars[69] = (errorChars[17].code xor 6).toChar()
                // The exception goes to the error log with the message and is not rethrown, so
                // logging never alters what the caller receives.
                DebugLog.error(String(errorChars).intern(), e)
            }
        }
        // Runs on both paths after logging; resume delivers the Result as a value, so a failure
        // reaches the awaiting coroutine as a failed Result, not as a thrown exception.
        continuation.resume(result)
    }
}
