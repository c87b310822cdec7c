/*
 * Wraps an amount-change callback so that each change is written to a debug log before it is
 * passed on. The component calls the instance as a three-argument function, and invoke hands
 * straight to handleValueChanged. That method builds a log tag and message from character arrays
 * filled at run time, logs them, and only then calls onValueChanged with the text field value and
 * the amount. No state is kept between calls: the arrays are rebuilt on every change.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.text.input.TextFieldValue

import com.evnorix.rbcz.util.DebugLog

import java.math.BigDecimal

/**
 * onValueChanged takes its arguments in the opposite order to invoke: text field value first,
 * amount second.
 */
internal class AmountInputValueChangeHandler(
    private val onValueChanged: (newTextFieldValue: TextFieldValue, amount: BigDecimal?) -> Unit,
) : (BigDecimal?, TextFieldValue, Boolean) -> Unit {
    /**
     * Builds three strings on each call: a leading message part, a middle part placed between the
     * amount and the field value, and a log tag.
     */
    fun handleValueChanged(
        amount: BigDecimal?, textFieldValue: TextFieldValue,
        currencyCodeExists: Boolean
    ) {
        // Log texts are assembled from XOR-encoded characters at runtime
        val leadChars = CharArray(69)
        // Seed slot, taken from constants alone. Each later slot is an XOR of a slot already
        // filled above it, so these lines must keep their order, or a slot would read an unfilled
        // zero char.
        leadChars[49] = (0xffffdf1e.toInt() xor 0xffffdf72.toInt()).toChar()
        // XOR with 0 copies the source slot, so equal characters come from one source.
        leadChars[30] = (leadChars[49].code xor 0).toChar()
        leadChars[23] = (leadChars[49].code xor 0).toChar()
        leadChars[41] = (leadChars[23].code xor 0x5d).toChar()
        leadChars[64] = (leadChars[49].code xor 3).toChar()
        leadChars[3] = (leadChars[49].code xor 1).toChar()
        leadChars[60] = (leadChars[41].code xor 0x54).toChar()
        leadChars[11] = (leadChars[49].code xor 0x19).toChar()
        leadChars[45] = (leadChars[30].code xor 5).toChar()
        leadChars[26] = (leadChars[45].code xor 6).toChar()
        leadChars[38] = (leadChars[41].code xor 0x54).toChar()
        leadChars[50] = (leadChars[38].code xor 0xc).toChar()
        leadChars[53] = (leadChars[23].code xor 0x18).toChar()
        leadChars[9] = (leadChars[49].code xor 2).toChar()
        leadChars[52] = (leadChars[60].code xor 4).toChar()
        leadChars[40] = (leadChars[53].code xor 0x57).toChar()
        leadChars[7] = (leadChars[60].code xor 0x11).toChar()
        leadChars[27] = (leadChars[23].code xor 2).toChar()
        leadChars[62] = (leadChars[3].code xor 0x2c).toChar()
        leadChars[47] = (leadChars[60].code xor 0x10).toChar()
        leadChars[19] = (leadChars[52].code xor 0x15).toChar()
        leadChars[2] = (leadChars[3].code xor 0x2c).toChar()
        leadChars[35] = (leadChars[60].code xor 4).toChar()
        leadChars[36] = (leadChars[52].code xor 0xf).toChar()
        leadChars[43] = (leadChars[26].code xor 0x4f).toChar()
        leadChars[39] = (leadChars[36].code xor 0x4e).toChar()
        leadChars[55] = (leadChars[27].code xor 1).toChar()
        leadChars[68] = (leadChars[64].code xor 0x52).toChar()
        leadChars[8] = (leadChars[45].code xor 0x20).toChar()
        leadChars[22] = (leadChars[68].code xor 0x58).toChar()
        leadChars[0] = (leadChars[19].code xor 0x26).toChar()
        leadChars[48] = (leadChars[64].code xor 0xe).toChar()
        leadChars[66] = (leadChars[40].code xor 0x4d).toChar()
        leadChars[13] = (leadChars[40].code xor 0x76).toChar()
        leadChars[46] = (leadChars[2].code xor 0x32).toChar()
        leadChars[12] = (leadChars[9].code xor 0x1a).toChar()
        leadChars[16] = (leadChars[13].code xor 1).toChar()
        leadChars[28] = (leadChars[45].code xor 0x3f).toChar()
        leadChars[25] = (leadChars[47].code xor 0x5b).toChar()
        leadChars[18] = (leadChars[25].code xor 0x56).toChar()
        leadChars[37] = (leadChars[43].code xor 0x47).toChar()
        leadChars[34] = (leadChars[22].code xor 0xd).toChar()
        leadChars[57] = (leadChars[11].code xor 0x59).toChar()
        leadChars[17] = (leadChars[43].code xor 0x45).toChar()
        leadChars[54] = (leadChars[47].code xor 0x1c).toChar()
        leadChars[14] = (leadChars[48].code xor 0x25).toChar()
        leadChars[33] = (leadChars[26].code xor 0x2c).toChar()
        leadChars[58] = (leadChars[25].code xor 0xe).toChar()
        leadChars[6] = (leadChars[12].code xor 0x1a).toChar()
        leadChars[1] = (leadChars[18].code xor 0x1a).toChar()
        leadChars[51] = (leadChars[57].code xor 0x5f).toChar()
        leadChars[20] = (leadChars[17].code xor 0x23).toChar()
        leadChars[61] = (leadChars[26].code xor 0x18).toChar()
        leadChars[24] = (leadChars[46].code xor 0x17).toChar()
        leadChars[44] = (leadChars[28].code xor 0x20).toChar()
        leadChars[10] = (leadChars[23].code xor 0x1c).toChar()
        leadChars[5] = (leadChars[38].code xor 0x10).toChar()
        leadChars[63] = (leadChars[51].code xor 0x1e).toChar()
        leadChars[15] = (leadChars[57].code xor 0x7f).toChar()
        leadChars[29] = (leadChars[52].code xor 0).toChar()
        leadChars[4] = (leadChars[5].code xor 0x1a).toChar()
        leadChars[65] = (leadChars[19].code xor 1).toChar()
        leadChars[56] = (leadChars[43].code xor 0x4e).toChar()
        leadChars[42] = (leadChars[51].code xor 0x5f).toChar()
        leadChars[31] = (leadChars[24].code xor 0x11).toChar()
        leadChars[21] = (leadChars[19].code xor 0x1d).toChar()
        leadChars[67] = (leadChars[16].code xor 0x20).toChar()
        leadChars[32] = (leadChars[10].code xor 0x15).toChar()
        leadChars[59] = (leadChars[68].code xor 0x53).toChar()
        // intern returns the pooled String for this content, so every call shares one object for
        // the same text.
        val lead = String(leadChars).intern()
        // Kotlin's nullable toString yields "null" for a null amount, so the message is still
        // built and logged.
        val amountText = amount.toString()
        // Every index from 0 to 20 is assigned once, and each slot derives from one filled before
        // it.
        val middleChars = CharArray(21)
        // Seed for the middle part, from two constants; the rest chain from here as in the leading
        // part.
        middleChars[20] = (0xffffc298.toInt() xor 0xffffc2a5.toInt()).toChar()
        middleChars[6] = (middleChars[20].code xor 0x5c).toChar()
        middleChars[12] = (middleChars[20].code xor 0x58).toChar()
        middleChars[16] = (middleChars[6].code xor 0xe).toChar()
        middleChars[10] = (middleChars[16].code xor 0xb).toChar()
        middleChars[19] = (middleChars[16].code xor 0x1b).toChar()
        middleChars[11] = (middleChars[19].code xor 0x3a).toChar()
        middleChars[3] = (middleChars[10].code xor 0xb).toChar()
        middleChars[1] = (middleChars[20].code xor 0x1d).toChar()
        middleChars[7] = (middleChars[10].code xor 0x10).toChar()
        middleChars[18] = (middleChars[1].code xor 0x4e).toChar()
        middleChars[2] = (middleChars[16].code xor 9).toChar()
        middleChars[15] = (middleChars[16].code xor 2).toChar()
        middleChars[8] = (middleChars[2].code xor 0x12).toChar()
        middleChars[17] = (middleChars[1].code xor 0x55).toChar()
        middleChars[4] = (middleChars[7].code xor 6).toChar()
        middleChars[9] = (middleChars[6].code xor 4).toChar()
        middleChars[14] = (middleChars[3].code xor 0x2e).toChar()
        middleChars[0] = (middleChars[16].code xor 0x43).toChar()
        middleChars[13] = (middleChars[20].code xor 0x4a).toChar()
        middleChars[5] = (middleChars[16].code xor 2).toChar()
        // Compose's TextFieldValue toString includes text, selection and composition, so the log
        // line also carries the cursor state.
        val message = lead + amountText + String(middleChars).intern() + textFieldValue
        // The tag is built the same way: all fourteen slots are assigned once, each from an
        // earlier one.
        val tagChars = CharArray(14)
        // Seed slot for the tag; the following lines depend on it in order.
        tagChars[9] = (0x5854 xor 0x581b).toChar()
        tagChars[4] = (tagChars[9].code xor 0x1a).toChar()
        tagChars[12] = (tagChars[4].code xor 1).toChar()
        tagChars[0] = (tagChars[4].code xor 0xe).toChar()
        tagChars[6] = (tagChars[0].code xor 4).toChar()
        tagChars[11] = (tagChars[4].code xor 0x1b).toChar()
        tagChars[2] = (tagChars[11].code xor 0).toChar()
        tagChars[10] = (tagChars[0].code xor 0xe).toChar()
        tagChars[1] = (tagChars[4].code xor 0x1c).toChar()
        tagChars[3] = (tagChars[12].code xor 4).toChar()
        tagChars[13] = (tagChars[3].code xor 0xd).toChar()
        tagChars[7] = (tagChars[12].code xor 0x15).toChar()
        tagChars[5] = (tagChars[10].code xor 1).toChar()
        tagChars[8] = (tagChars[5].code xor 0x19).toChar()
        // Logging happens before the callback, so a change is recorded even if onValueChanged
        // throws.
        DebugLog.debug(String(tagChars).intern(), message)
        // Both values are forwarded as received; the handler neither filters nor adjusts them.
        onValueChanged(textFieldValue, amount)
    }

    /**
     * Function-type entry point: p1 is the amount, p2 the field value and p3 the flag, passed on
     * in that order.
     */
    override fun invoke(p1: BigDecimal?, p2: TextFieldValue, p3: Boolean) {
        handleValueChanged(p1, p2, p3)
    }
}
