package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.util.DebugLog

/**
 * Provide check of extended form related data.
 *
 * @param recipientCountry Country of the beneficiary.
 * @param recipientStreet Street address of the beneficiary.
 * @param chargesType Charges type value.
 *
 * @constructor Constructor of [IsExtendedPartValid].
 *
 * @return Check result.
 */
internal class IsExtendedPartValid (
    private val recipientCountry: MutableState<Country?>,
    private val recipientStreet: MutableState<String>,
    private val chargesType: MutableState<FpoChargesType?>
    ) : () -> Boolean {

    /**
     * Provide check of extended form related data.
     *
     * @return Check result.
     */
    override fun invoke(): Boolean {
        // Country, street and charges type are all required. A null or blank street fails, and
        // evaluation stops at the first failing check.
        val passed = recipientCountry.getCountry() != null
                && recipientStreet.readOtherStateValue()?.isNotBlank() == true
                && chargesType.getChargesType() != null
        // Log message is assembled from an encoded character table
        val chars = CharArray(26)
        // Both Long operands share their upper bits, which cancel in the xor, so toInt keeps only
        // the low part. Later entries read this one, so it must stay first.
        chars[3] = (0xffffac53 xor 0xffffac1c).toInt().toChar()
        chars[20] = (chars[3].code xor 0x19).toChar()
        chars[17] = (chars[20].code xor 0x37).toChar()
        chars[5] = (chars[20].code xor 0x76).toChar()
        chars[13] = (chars[17].code xor 5).toChar()
        chars[14] = (chars[3].code xor 0x2a).toChar()
        chars[19] = (chars[5].code xor 0x54).toChar()
        chars[1] = (chars[13].code xor 0x22).toChar()
        chars[22] = (chars[13].code xor 8).toChar()
        chars[0] = (chars[19].code xor 0x2f).toChar()
        chars[11] = (chars[1].code xor 0x23).toChar()
        chars[10] = (chars[11].code xor 0x11).toChar()
        chars[12] = (chars[13].code xor 0xa).toChar()
        chars[9] = (chars[19].code xor 0xc).toChar()
        chars[21] = (chars[19].code xor 0x15).toChar()
        chars[16] = (chars[20].code xor 6).toChar()
        chars[15] = (chars[13].code xor 0).toChar()
        chars[7] = (chars[15].code xor 0x17).toChar()
        chars[4] = (chars[20].code xor 0xb).toChar()
        chars[18] = (chars[19].code xor 6).toChar()
        chars[25] = (chars[16].code xor 0x6d).toChar()
        chars[8] = (chars[15].code xor 0x21).toChar()
        chars[24] = (chars[0].code xor 0x3f).toChar()
        chars[2] = (chars[11].code xor 0x35).toChar()
        chars[23] = (chars[12].code xor 7).toChar()
        chars[6] = (chars[17].code xor 8).toChar()
        // The result is appended to the message and logged on both outcomes, before being returned
        // unchanged.
        DebugLog.debug(String(chars).intern() + passed)
        return passed
    }

}
