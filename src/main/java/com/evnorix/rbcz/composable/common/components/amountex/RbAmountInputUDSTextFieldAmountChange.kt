/*
 * Builds a debug log line for each amount change in the amount text field and then passes the text
 * field value and amount on to a caller-supplied callback. The class is itself a function type
 * taking amount, text field value and a Boolean, so it can be handed straight to code expecting
 * such a callback. Every invocation goes through invoke, then onAmountChanged, which builds the
 * message from two private text builders, logs it under a tag from a third, and only then calls
 * onExpressionChanged. The three builders share no state: each assembles its text from scratch on
 * every call.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.text.input.TextFieldValue
import com.evnorix.rbcz.util.DebugLog
import java.math.BigDecimal

/**
 * Amount change callback of the UDS amount text field: logs the new amount and text field value,
 * then forwards them to [onExpressionChanged].
 */
internal class RbAmountInputUDSTextFieldAmountChange(
    private val onExpressionChanged: (TextFieldValue, BigDecimal?) -> Unit
) : (BigDecimal?, TextFieldValue, Boolean) -> Unit {

    /**
     * Entry point when the instance is called as a function; it passes all three arguments by name
     * to onAmountChanged, keeping their order.
     */
    override fun invoke(amount: BigDecimal?, value: TextFieldValue, flag: Boolean) {
        onAmountChanged(amount = amount, value = value, flag = flag)
    }

    fun onAmountChanged(amount: BigDecimal?, value: TextFieldValue, flag: Boolean) {
        // A null amount goes into the message as the text "null" through Kotlin's nullable
        // toString, and value adds its own toString form. Both fixed text pieces are rebuilt on
        // every call.
        val message = logMessageStart() + amount.toString() + logMessageSeparator() + value
        DebugLog.debug(logTag(), message)
        // The callback takes the value first and the amount second, the reverse of this method's
        // order. Runs after logging, so the log line comes before any work the callback does.
        onExpressionChanged.invoke(value, amount)
    }
}

private fun logMessageStart(): String {
    val chars = CharArray(69)
    chars[0] = (0x5146 xor 0x5114).toChar()
    chars[17] = (chars[0].code xor 0x37).toChar()
    chars[67] = (chars[0].code xor 0x26).toChar()
    chars[64] = (chars[67].code xor 0x1b).toChar()
    chars[30] = (chars[67].code xor 0x18).toChar()
    chars[2] = (chars[30].code xor 0x2d).toChar()
    chars[13] = (chars[0].code xor 7).toChar()
    chars[27] = (chars[67].code xor 0x1a).toChar()
    chars[38] = (chars[0].code xor 0x37).toChar()
    chars[7] = (chars[27].code xor 0x1a).toChar()
    chars[65] = (chars[13].code xor 0x20).toChar()
    chars[37] = (chars[67].code xor 0x13).toChar()
    chars[14] = (chars[13].code xor 0x11).toChar()
    chars[54] = (chars[13].code xor 0x3c).toChar()
    chars[57] = (chars[64].code xor 0x43).toChar()
    chars[11] = (chars[64].code xor 0x1a).toChar()
    chars[62] = (chars[30].code xor 0x2d).toChar()
    chars[63] = (chars[30].code xor 1).toChar()
    chars[53] = (chars[57].code xor 0x58).toChar()
    chars[52] = (chars[14].code xor 0x25).toChar()
    chars[55] = (chars[7].code xor 0x1b).toChar()
    chars[59] = (chars[64].code xor 1).toChar()
    chars[46] = (chars[65].code xor 6).toChar()
    chars[42] = (chars[17].code xor 0x49).toChar()
    chars[47] = (chars[46].code xor 6).toChar()
    chars[18] = (chars[62].code xor 0x39).toChar()
    chars[51] = (chars[27].code xor 0x1d).toChar()
    chars[31] = (chars[38].code xor 0x10).toChar()
    chars[8] = (chars[55].code xor 0x26).toChar()
    chars[40] = (chars[38].code xor 0x46).toChar()
    chars[35] = (chars[13].code xor 0x34).toChar()
    chars[29] = (chars[27].code xor 0xf).toChar()
    chars[24] = (chars[47].code xor 0x11).toChar()
    chars[16] = (chars[51].code xor 0x27).toChar()
    chars[48] = (chars[52].code xor 0).toChar()
    chars[23] = (chars[47].code xor 0x19).toChar()
    chars[6] = (chars[65].code xor 0x1b).toChar()
    chars[25] = (chars[38].code xor 0x4b).toChar()
    chars[21] = (chars[14].code xor 0x2d).toChar()
    chars[20] = (chars[67].code xor 0x32).toChar()
    chars[19] = (chars[6].code xor 0x1a).toChar()
    chars[33] = (chars[13].code xor 0x16).toChar()
    chars[58] = (chars[8].code xor 0x69).toChar()
    chars[43] = (chars[67].code xor 0x54).toChar()
    chars[61] = (chars[17].code xor 0x12).toChar()
    chars[15] = (chars[0].code xor 1).toChar()
    chars[39] = (chars[8].code xor 0x69).toChar()
    chars[36] = (chars[57].code xor 0x42).toChar()
    chars[9] = (chars[0].code xor 0x3c).toChar()
    chars[60] = (chars[54].code xor 0xc).toChar()
    chars[45] = (chars[8].code xor 0x20).toChar()
    chars[44] = (chars[18].code xor 0xe).toChar()
    chars[32] = (chars[36].code xor 0xb).toChar()
    chars[10] = (chars[39].code xor 0x50).toChar()
    chars[26] = (chars[17].code xor 0xa).toChar()
    chars[41] = (chars[19].code xor 0x46).toChar()
    chars[34] = (chars[47].code xor 0x1d).toChar()
    chars[66] = (chars[62].code xor 0x2f).toChar()
    chars[68] = (chars[61].code xor 0x4a).toChar()
    chars[5] = (chars[14].code xor 0x31).toChar()
    chars[22] = (chars[13].code xor 0x30).toChar()
    chars[12] = (chars[8].code xor 0x3d).toChar()
    chars[4] = (chars[42].code xor 0x43).toChar()
    chars[49] = (chars[24].code xor 8).toChar()
    chars[56] = (chars[15].code xor 0x3d).toChar()
    chars[28] = (chars[58].code xor 0x76).toChar()
    chars[50] = (chars[37].code xor 0xe).toChar()
    chars[3] = (chars[21].code xor 4).toChar()
    chars[1] = (chars[65].code xor 0x17).toChar()
    // intern() returns the pooled String equal to this one, so repeated calls share one instance
    // even though each call allocates a new array.
    return String(chars).intern()
}

/**
 * Builds the 21-character text placed between the amount and the text field value, using the same
 * chained XOR scheme as logMessageStart. Slot 2 is set first because every other slot depends on
 * it directly or through another slot.
 */
private fun logMessageSeparator(): String {
    val chars = CharArray(21)
    // Both literals are above Int.MAX_VALUE, so Kotlin types them as Long. The XOR is done in Long
    // and must go through toInt() before toChar().
    chars[2] = (0xffffda5e xor 0xffffda38).toInt().toChar()
    chars[13] = (chars[2].code xor 0x11).toChar()
    chars[16] = (chars[2].code xor 9).toChar()
    chars[14] = (chars[2].code xor 0x27).toChar()
    chars[18] = (chars[16].code xor 1).toChar()
    chars[15] = (chars[14].code xor 0x2c).toChar()
    chars[8] = (chars[13].code xor 3).toChar()
    chars[0] = (chars[16].code xor 0x43).toChar()
    chars[11] = (chars[14].code xor 0xf).toChar()
    chars[3] = (chars[2].code xor 9).toChar()
    chars[5] = (chars[16].code xor 2).toChar()
    chars[10] = (chars[16].code xor 0xb).toChar()
    chars[7] = (chars[16].code xor 0x1b).toChar()
    chars[17] = (chars[3].code xor 0x1a).toChar()
    chars[12] = (chars[0].code xor 0x49).toChar()
    chars[1] = (chars[12].code xor 0x45).toChar()
    chars[20] = (chars[12].code xor 0x58).toChar()
    chars[19] = (chars[0].code xor 0x58).toChar()
    chars[9] = (chars[11].code xor 0x2b).toChar()
    chars[6] = (chars[1].code xor 0x41).toChar()
    chars[4] = (chars[2].code xor 0x14).toChar()
    return String(chars).intern()
}

/**
 * Builds the 14-character tag passed to DebugLog.debug. Slot 13 comes from a constant pair and
 * seeds the chain, and every other slot is derived from a slot assigned above it, so reordering
 * these lines would change the tag.
 */
private fun logTag(): String {
    val chars = CharArray(14)
    chars[13] = (0x3759 xor 0x3704).toChar()
    chars[3] = (chars[13].code xor 0xd).toChar()
    chars[6] = (chars[3].code xor 0xf).toChar()
    chars[0] = (chars[6].code xor 4).toChar()
    chars[4] = (chars[0].code xor 0xe).toChar()
    chars[10] = (chars[4].code xor 0).toChar()
    chars[9] = (chars[13].code xor 0x12).toChar()
    chars[12] = (chars[3].code xor 4).toChar()
    chars[1] = (chars[10].code xor 0x1c).toChar()
    chars[11] = (chars[0].code xor 0x15).toChar()
    chars[5] = (chars[9].code xor 0x1b).toChar()
    chars[8] = (chars[9].code xor 2).toChar()
    chars[2] = (chars[0].code xor 0x15).toChar()
    chars[7] = (chars[12].code xor 0x15).toChar()
    return String(chars).intern()
}
