/*
 * Checks whether the SWIFT field is valid and logs the result each time. The result is true only
 * when swiftValidityParams exists, its swiftValid equals true, and the text from getThirdTextState
 * is neither null nor blank.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.util.DebugLog

internal class IsSwiftValid(
    private val swiftValidityParams: SwiftValidityParams?,
    private val swift: MutableState<String>
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The == true comparison makes missing params count as invalid. For example, with
        // swiftValid true but text "   ", isNullOrBlank is true, so the result is false.
        val isSwiftValid = swiftValidityParams?.swiftValid == true && getThirdTextState(swift).isNullOrBlank().not()
        // Log message text is assembled at runtime
        val chars = CharArray(19)
        // Each later character is derived from an earlier one, so these assignments must keep this
        // order.
        chars[11] = (0xffffd091.toInt() xor 0xffffd0f7.toInt()).toChar()
        chars[7] = (chars[11].code xor 0x15).toChar()
        chars[15] = (chars[7].code xor 0x1f).toChar()
        chars[9] = (chars[11].code xor 0x11).toChar()
        chars[8] = (chars[11].code xor 0x35).toChar()
        chars[1] = (chars[8].code xor 0x15).toChar()
        chars[5] = (chars[15].code xor 0x4c).toChar()
        chars[6] = (chars[5].code xor 0x49).toChar()
        chars[0] = (chars[11].code xor 0x3d).toChar()
        chars[2] = (chars[8].code xor 3).toChar()
        chars[16] = (chars[6].code xor 0).toChar()
        chars[12] = (chars[7].code xor 7).toChar()
        chars[4] = (chars[16].code xor 0x34).toChar()
        chars[18] = (chars[9].code xor 0x4a).toChar()
        chars[14] = (chars[0].code xor 0x3a).toChar()
        chars[17] = (chars[1].code xor 0x22).toChar()
        chars[13] = (chars[0].code xor 0xd).toChar()
        chars[3] = (chars[5].code xor 0x6f).toChar()
        chars[10] = (chars[16].code xor 0).toChar()
        // The assembled text is logged with the boolean appended. The value is computed before
        // logging and is returned unchanged.
        DebugLog.debug(String(chars).intern() + isSwiftValid)

        return isSwiftValid
    }
}
