/*
 * Runs a PIN strength check off the caller's thread and reports the outcome through callbacks.
 * checkPinStrength calls onStart, evaluates the PIN with the passphrase-meter library on
 * Dispatchers.Default, then calls onResult with true when the library advises warning about a weak
 * PIN. Cancellation is passed on untouched. Any other exception is logged and turned into
 * onResult(false), so a failed check reaches callers as not weak.
 */
package com.evnorix.rbcz.utils

import com.braladex.android.passphrasemeter.PasswordTester
import com.evnorix.rbcz.util.DebugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PinStrengthValidator {
    suspend fun checkPinStrength(
        pin: String,
        onStart: () -> Unit,
        onResult: (Boolean) -> Unit
    ) {
        try {
            // Runs in the caller's coroutine context before the dispatcher switch, so it can touch
            // state the caller owns. If it throws, the test is skipped and the catch reports
            // false.
            onStart()
            // Suspends until the test finishes, and the flag comes back to the caller's context
            // before onResult is called.
            val isPinWeak = withContext(Dispatchers.Default) {
                PasswordTester.getInstance().testPin(pin).shouldWarnUserAboutWeakPin()
            }
            when {
                // onResult runs inside the try, so an exception it throws lands in the catch
                // below, which then calls onResult(false) after that first call.
                isPinWeak -> onResult(true)
                else -> onResult(false)
            }
        } catch (e: CancellationException) {
            // Rethrown so structured cancellation still works; on this path no onResult call is
            // made from the catch.
            throw e
        } catch (e: Exception) {
            // A 53-character message is assembled at runtime. Every index is set exactly once,
            // each from an entry assigned earlier, so reordering these lines would read the
            // default zero character.
            val cs1 = CharArray(53)
            // The shared upper bits of the two Long literals cancel in the xor, leaving a value
            // that fits a Char.
            cs1[0] = (0xffffdbc9 xor 0xffffdb8f).toInt().toChar()
            cs1[9] = (cs1[0].code xor 35).toChar()
            cs1[51] = (cs1[0].code xor 107).toChar()
            cs1[5] = (cs1[0].code xor 34).toChar()
            cs1[27] = (cs1[5].code xor 12).toChar()
            cs1[19] = (cs1[0].code xor 102).toChar()
            cs1[37] = (cs1[9].code xor 69).toChar()
            cs1[50] = (cs1[0].code xor 102).toChar()
            cs1[45] = (cs1[37].code xor 78).toChar()
            cs1[31] = (cs1[27].code xor 26).toChar()
            cs1[18] = (cs1[50].code xor 78).toChar()
            cs1[12] = (cs1[27].code xor 1).toChar()
            cs1[16] = (cs1[0].code xor 54).toChar()
            cs1[23] = (cs1[19].code xor 69).toChar()
            cs1[1] = (cs1[27].code xor 9).toChar()
            cs1[24] = (cs1[51].code xor 67).toChar()
            cs1[15] = (cs1[16].code xor 80).toChar()
            cs1[46] = (cs1[16].code xor 80).toChar()
            cs1[21] = (cs1[24].code xor 26).toChar()
            cs1[29] = (cs1[37].code xor 0).toChar()
            cs1[33] = (cs1[16].code xor 19).toChar()
            cs1[52] = (cs1[29].code xor 0).toChar()
            cs1[39] = (cs1[33].code xor 10).toChar()
            cs1[6] = (cs1[29].code xor 0).toChar()
            cs1[42] = (cs1[24].code xor 78).toChar()
            cs1[44] = (cs1[24].code xor 7).toChar()
            cs1[7] = (cs1[15].code xor 67).toChar()
            cs1[34] = (cs1[9].code xor 0).toChar()
            cs1[40] = (cs1[16].code xor 4).toChar()
            cs1[47] = (cs1[52].code xor 83).toChar()
            cs1[3] = (cs1[5].code xor 8).toChar()
            cs1[17] = (cs1[6].code xor 73).toChar()
            cs1[41] = (cs1[34].code xor 13).toChar()
            cs1[32] = (cs1[51].code xor 66).toChar()
            cs1[38] = (cs1[39].code xor 30).toChar()
            cs1[25] = (cs1[5].code xor 3).toChar()
            cs1[11] = (cs1[7].code xor 8).toChar()
            cs1[22] = (cs1[52].code xor 82).toChar()
            cs1[43] = (cs1[1].code xor 17).toChar()
            cs1[49] = (cs1[1].code xor 21).toChar()
            cs1[35] = (cs1[19].code xor 69).toChar()
            cs1[4] = (cs1[35].code xor 0).toChar()
            cs1[14] = (cs1[49].code xor 19).toChar()
            cs1[36] = (cs1[12].code xor 13).toChar()
            cs1[10] = (cs1[52].code xor 67).toChar()
            cs1[26] = (cs1[36].code xor 16).toChar()
            cs1[20] = (cs1[18].code xor 29).toChar()
            cs1[30] = (cs1[5].code xor 20).toChar()
            cs1[28] = (cs1[9].code xor 73).toChar()
            cs1[2] = (cs1[20].code xor 26).toChar()
            cs1[8] = (cs1[6].code xor 72).toChar()
            cs1[48] = (cs1[20].code xor 22).toChar()
            cs1[13] = (cs1[32].code xor 1).toChar()
            // The exception's toString() text is appended to the assembled message.
            val errorMessage = (String(cs1)) + e
            // A 14-character log tag is built the same way, starting from index 7 and filling all
            // 14 indices.
            val cs2 = CharArray(14)
            cs2[7] = (0xb32 xor 0xb60).toChar()
            cs2[8] = (cs2[7].code xor 23).toChar()
            cs2[4] = (cs2[7].code xor 114).toChar()
            cs2[5] = (cs2[4].code xor 115).toChar()
            cs2[12] = (cs2[4].code xor 104).toChar()
            cs2[13] = (cs2[5].code xor 14).toChar()
            cs2[6] = (cs2[8].code xor 17).toChar()
            cs2[10] = (cs2[6].code xor 19).toChar()
            cs2[1] = (cs2[7].code xor 2).toChar()
            cs2[9] = (cs2[5].code xor 29).toChar()
            cs2[0] = (cs2[8].code xor 30).toChar()
            cs2[2] = (cs2[7].code xor 27).toChar()
            cs2[11] = (cs2[5].code xor 7).toChar()
            cs2[3] = (cs2[9].code xor 0).toChar()
            val logTag = (String(cs2))
            DebugLog.error(logTag, errorMessage)
            // Reports not weak, so the caller's flow continues when the check itself fails.
            onResult(false)
        }
    }
}
