package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.util.DebugLog

/**
 * Provide check of common form related data.
 *
 * @param dueDateParams Due date packed data class.
 * @param recipientName Recipient name.
 * @param recipientCountry Recipient country.
 * @param messageForPayee Message for payee.
 * @param messageForPayer Message for payer.
 *
 * @constructor Constructor of [IsCommonPartValid].
 *
 * @return Check result.
 */
internal class IsCommonPartValid (
    private val dueDateParams : DueDateParams,
    private val recipientName: MutableState<String>,
    private val recipientCountry: MutableState<Country?>,
    private val messageForPayee: MutableState<String>,
    private val messageForPayer: MutableState<String>
    ) : () -> Boolean {

    /**
     * Provide check of common form related data.
     *
     * @return Check result.
     */
    override fun invoke(): Boolean {
        // Null and whitespace-only text both fail, because "?.isNotBlank() == true" turns null
        // into false. The && chain stops at the first failing check, so later getters are then not
        // called.
        val passed = recipientName.readStateValue()?.isNotBlank() == true
                && recipientCountry.getCountry() != null
                && messageForPayee.getTextState()?.isNotBlank() == true
                && messageForPayer.getSecondTextState()?.isNotBlank() == true
                && dueDateParams.initialDate != null
        // Log message is assembled from an encoded character table
        val chars = CharArray(24)
        // Every later entry is derived from one assigned above it, so the assignments must keep
        // this order; each of the 24 indices is set exactly once.
        chars[6] = (0x5628 xor 0x5641).toChar()
        chars[18] = (chars[6].code xor 0x3f).toChar()
        chars[17] = (chars[18].code xor 0x22).toChar()
        chars[16] = (chars[6].code xor 0x1b).toChar()
        chars[21] = (chars[17].code xor 0x1d).toChar()
        chars[20] = (chars[17].code xor 0x18).toChar()
        chars[19] = (chars[21].code xor 8).toChar()
        chars[4] = (chars[21].code xor 0x34).toChar()
        chars[9] = (chars[16].code xor 0x1d).toChar()
        chars[13] = (chars[6].code xor 7).toChar()
        chars[3] = (chars[6].code xor 0x26).toChar()
        chars[14] = (chars[20].code xor 0x3c).toChar()
        chars[12] = (chars[4].code xor 0x32).toChar()
        chars[23] = (chars[20].code xor 0x51).toChar()
        chars[5] = (chars[21].code xor 0x49).toChar()
        chars[15] = (chars[20].code xor 0xd).toChar()
        chars[1] = (chars[6].code xor 0x2f).toChar()
        chars[11] = (chars[5].code xor 0x4d).toChar()
        chars[0] = (chars[4].code xor 6).toChar()
        chars[8] = (chars[19].code xor 0x22).toChar()
        chars[10] = (chars[0].code xor 0x36).toChar()
        chars[2] = (chars[18].code xor 6).toChar()
        chars[7] = (chars[9].code xor 0x1c).toChar()
        chars[22] = (chars[1].code xor 0x22).toChar()
        // The Boolean result is appended to the logged text, so the message ends with true or
        // false whether or not the check passed.
        DebugLog.debug(String(chars).intern() + passed)
        return passed
    }

}
