/*
 * Holds the answers collected for a non-purpose loan request as one immutable value. Every
 * property except frequency is nullable and defaults to null, while frequency is a non-null String
 * whose default is computed by a character builder in the companion object. Instances come either
 * from the constructor or from JSON text through fromJson, which lets Gson fill the fields by
 * name. toString builds its label strings the same way as the frequency default and joins them
 * with each property's current value.
 */
package com.evnorix.rbcz.data.mch.model

import com.google.gson.Gson
import com.evnorix.rbcz.data.mch.model.request.Amount

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson uses it when deserializing. The frequency default is evaluated on each construction that
 * omits it. Its Int argument is a constant sum that stays below Int.MAX_VALUE, so it does not
 * overflow. The seven decoded characters are interned, so every instance built with the default
 * refers to the same pooled String. As a data class, its generated equals, hashCode, componentN
 * and copy cover all twelve primary-constructor properties.
 */
data class NonPurposeLoanWizardData(

    val requestedLoanAmount: Amount? = null,
    val paymentCount: Int? = null,
    val frequency: String = String(decodeDefaultFrequency(776089715 + 512002798 - 98)).intern(),
    val bonusAvailable: Boolean? = null,
    val loanRange: String? = null,
    val accountId: Long? = null,
    val currencyId: String? = null,
    val individualCampaignCode: String? = null,
    val paymentInsuranceInterested: Boolean? = null,
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,

) : NewWizardDetailData() {

    /**
     * decodeDefaultFrequency, just below, fills a seven-element CharArray through a chain of XOR
     * steps. Only chars[0] depends on the key: it is the key XORed with a fixed mask and narrowed
     * to Char, which keeps just the low 16 bits. Every other slot is derived from a slot already
     * assigned, in the order 2, 3, 4, 1, 5, 6. Reordering these statements would read a slot that
     * is still zero and change the result. A different key changes chars[0] and, through the
     * chain, every other character.
     */
    companion object {
        // Builds the characters of the default frequency value from the given key.
        private fun decodeDefaultFrequency(i: Int): CharArray { val chars = CharArray(7); chars[0] = (0xffffbab2.toInt() xor i).toChar(); chars[2] = (chars[0].code xor 0x3).toChar(); chars[3] = (chars[0].code xor 0x19).toChar(); chars[4] = (chars[3].code xor 0x1c).toChar(); chars[1] = (chars[2].code xor 0x1).toChar(); chars[5] = (chars[1].code xor 0x23).toChar(); chars[6] = (chars[4].code xor 0x11).toChar(); return chars }

        /**
         * Parses JSON text into this class, creating a fresh Gson instance on each call. Property
         * names are matched directly to JSON keys because no field carries a naming annotation.
         * Malformed text makes Gson throw rather than return a partial object.
         */
        fun fromJson(s: String): NonPurposeLoanWizardData {
            // Gson first creates the instance through the no-argument constructor and then
            // overwrites only the fields present in the JSON. A key with a value therefore
            // replaces the default, while an absent key leaves it in place, including the computed
            // frequency. The nested requestedLoanAmount object is mapped reflectively onto Amount
            // in the same way.
            return Gson().fromJson(s, NonPurposeLoanWizardData::class.java)
        }
    }

    /**
     * Replaces the toString that the data class would otherwise generate. The result is a single
     * concatenation in which twelve label strings, each built in its own run block, alternate with
     * the twelve property values, and a closing parenthesis ends it. Null properties are written
     * as the text null, and requestedLoanAmount appears through Amount's own toString.
     */
    override fun toString(): String {
        // Each run block builds its label the same way as decodeDefaultFrequency. One slot is
        // seeded from two fixed constants XORed together, and every other slot is XORed from a
        // slot assigned earlier in the same block, so statement order inside a block matters. The
        // blocks run on every toString call, so each call rebuilds all twelve labels and interns
        // them, getting back the pooled instance. The labels must stay in this order because each
        // one is followed directly by the property it introduces.
        return run { val chars = CharArray(45); chars[0] = (0xffff8890.toInt() xor 0xffff88de.toInt()).toChar(); chars[3] = (chars[0].code xor 0x1e).toChar(); chars[2] = (chars[3].code xor 0x3e).toChar(); chars[26] = (chars[3].code xor 0x35).toChar(); chars[24] = (chars[2].code xor 0x46).toChar(); chars[30] = (chars[26].code xor 0x16).toChar(); chars[22] = (chars[24].code xor 0x5c).toChar(); chars[39] = (chars[22].code xor 0x19).toChar(); chars[15] = (chars[39].code xor 0x4).toChar(); chars[19] = (chars[24].code xor 0x4c).toChar(); chars[40] = (chars[30].code xor 0x1c).toChar(); chars[8] = (chars[0].code xor 0x3d).toChar(); chars[18] = (chars[26].code xor 0x17).toChar(); chars[14] = (chars[22].code xor 0x23).toChar(); chars[17] = (chars[14].code xor 0x36).toChar(); chars[5] = (chars[0].code xor 0x3c).toChar(); chars[41] = (chars[3].code xor 0x25).toChar(); chars[42] = (chars[39].code xor 0x3).toChar(); chars[28] = (chars[40].code xor 0x1a).toChar(); chars[25] = (chars[14].code xor 0x25).toChar(); chars[36] = (chars[5].code xor 0x13).toChar(); chars[7] = (chars[24].code xor 0x47).toChar(); chars[9] = (chars[7].code xor 0xa).toChar(); chars[23] = (chars[5].code xor 0x13).toChar(); chars[34] = (chars[42].code xor 0x22).toChar(); chars[6] = (chars[22].code xor 0x4).toChar(); chars[13] = (chars[25].code xor 0x1c).toChar(); chars[16] = (chars[3].code xor 0x2a).toChar(); chars[35] = (chars[5].code xor 0x1d).toChar(); chars[29] = (chars[15].code xor 0xc).toChar(); chars[11] = (chars[13].code xor 0x1).toChar(); chars[12] = (chars[14].code xor 0x36).toChar(); chars[31] = (chars[8].code xor 0x7).toChar(); chars[43] = (chars[39].code xor 0x19).toChar(); chars[20] = (chars[12].code xor 0x25).toChar(); chars[38] = (chars[43].code xor 0x35).toChar(); chars[27] = (chars[28].code xor 0x4).toChar(); chars[32] = (chars[38].code xor 0x24).toChar(); chars[37] = (chars[31].code xor 0x1a).toChar(); chars[10] = (chars[17].code xor 0x2d).toChar(); chars[44] = (chars[23].code xor 0x5c).toChar(); chars[21] = (chars[8].code xor 0x12).toChar(); chars[4] = (chars[16].code xor 0xf).toChar(); chars[33] = (chars[20].code xor 0x20).toChar(); chars[1] = (chars[39].code xor 0x2).toChar(); String(chars).intern() } + requestedLoanAmount +
            run { val chars = CharArray(15); chars[10] = (0xffff7511.toInt() xor 0xffff757e.toInt()).toChar(); chars[8] = (chars[10].code xor 0x1b).toChar(); chars[2] = (chars[8].code xor 0x4).toChar(); chars[11] = (chars[2].code xor 0x5).toChar(); chars[14] = (chars[11].code xor 0x48).toChar(); chars[1] = (chars[11].code xor 0x55).toChar(); chars[4] = (chars[11].code xor 0xc).toChar(); chars[3] = (chars[2].code xor 0x11).toChar(); chars[13] = (chars[14].code xor 0x49).toChar(); chars[0] = (chars[10].code xor 0x43).toChar(); chars[12] = (chars[13].code xor 0x1a).toChar(); chars[5] = (chars[10].code xor 0x2).toChar(); chars[9] = (chars[11].code xor 0x36).toChar(); chars[7] = (chars[12].code xor 0x0).toChar(); chars[6] = (chars[8].code xor 0x11).toChar(); String(chars).intern() } + paymentCount +
            run { val chars = CharArray(12); chars[0] = (0xffff5b66.toInt() xor 0xffff5b4a.toInt()).toChar(); chars[4] = (chars[0].code xor 0x49).toChar(); chars[10] = (chars[4].code xor 0x1c).toChar(); chars[2] = (chars[10].code xor 0x1f).toChar(); chars[8] = (chars[10].code xor 0x17).toChar(); chars[1] = (chars[2].code xor 0x46).toChar(); chars[6] = (chars[4].code xor 0x10).toChar(); chars[7] = (chars[8].code xor 0xb).toChar(); chars[9] = (chars[0].code xor 0x4f).toChar(); chars[3] = (chars[1].code xor 0x52).toChar(); chars[5] = (chars[2].code xor 0x17).toChar(); chars[11] = (chars[3].code xor 0x4f).toChar(); String(chars).intern() } + frequency +
            run { val chars = CharArray(17); chars[3] = (0xffff3c39.toInt() xor 0xffff3c56.toInt()).toChar(); chars[9] = (chars[3].code xor 0xe).toChar(); chars[15] = (chars[9].code xor 0x4).toChar(); chars[5] = (chars[9].code xor 0x14).toChar(); chars[4] = (chars[15].code xor 0xb).toChar(); chars[13] = (chars[9].code xor 0x3).toChar(); chars[2] = (chars[15].code xor 0x7).toChar(); chars[8] = (chars[5].code xor 0x3).toChar(); chars[6] = (chars[13].code xor 0x11).toChar(); chars[1] = (chars[4].code xor 0x4e).toChar(); chars[10] = (chars[8].code xor 0x1f).toChar(); chars[0] = (chars[9].code xor 0x4d).toChar(); chars[7] = (chars[2].code xor 0x23).toChar(); chars[11] = (chars[9].code xor 0xd).toChar(); chars[12] = (chars[13].code xor 0x3).toChar(); chars[16] = (chars[0].code xor 0x11).toChar(); chars[14] = (chars[12].code xor 0xd).toChar(); String(chars).intern() } + bonusAvailable +
            run { val chars = CharArray(12); chars[11] = (0xffff9d21.toInt() xor 0xffff9d1c.toInt()).toChar(); chars[7] = (chars[11].code xor 0x5c).toChar(); chars[8] = (chars[11].code xor 0x53).toChar(); chars[6] = (chars[7].code xor 0x33).toChar(); chars[10] = (chars[7].code xor 0x4).toChar(); chars[5] = (chars[10].code xor 0xb).toChar(); chars[4] = (chars[5].code xor 0xf).toChar(); chars[2] = (chars[11].code xor 0x51).toChar(); chars[0] = (chars[4].code xor 0x4d).toChar(); chars[3] = (chars[5].code xor 0x1).toChar(); chars[9] = (chars[6].code xor 0x35).toChar(); chars[1] = (chars[3].code xor 0x4f).toChar(); String(chars).intern() } + loanRange +
            run { val chars = CharArray(12); chars[8] = (0xffff8a99.toInt() xor 0xffff8aed.toInt()).toChar(); chars[2] = (chars[8].code xor 0x15).toChar(); chars[1] = (chars[2].code xor 0x41).toChar(); chars[3] = (chars[8].code xor 0x17).toChar(); chars[4] = (chars[2].code xor 0x2).toChar(); chars[11] = (chars[2].code xor 0x5c).toChar(); chars[9] = (chars[1].code xor 0x69).toChar(); chars[6] = (chars[8].code xor 0x1).toChar(); chars[10] = (chars[11].code xor 0x59).toChar(); chars[0] = (chars[10].code xor 0x48).toChar(); chars[7] = (chars[2].code xor 0xf).toChar(); chars[5] = (chars[6].code xor 0x1a).toChar(); String(chars).intern() } + accountId +
            run { val chars = CharArray(13); chars[8] = (0xffff7751.toInt() xor 0xffff7732.toInt()).toChar(); chars[12] = (chars[8].code xor 0x5e).toChar(); chars[5] = (chars[8].code xor 0x11).toChar(); chars[6] = (chars[12].code xor 0x58).toChar(); chars[4] = (chars[5].code xor 0x0).toChar(); chars[0] = (chars[12].code xor 0x11).toChar(); chars[3] = (chars[4].code xor 0x7).toChar(); chars[11] = (chars[6].code xor 0x1).toChar(); chars[10] = (chars[6].code xor 0x2c).toChar(); chars[7] = (chars[8].code xor 0xd).toChar(); chars[9] = (chars[10].code xor 0x30).toChar(); chars[1] = (chars[12].code xor 0x1d).toChar(); chars[2] = (chars[12].code xor 0x5e).toChar(); String(chars).intern() } + currencyId +
            run { val chars = CharArray(25); chars[22] = (0xffff6465.toInt() xor 0xffff6401.toInt()).toChar(); chars[24] = (chars[22].code xor 0x59).toChar(); chars[10] = (chars[22].code xor 0x5).toChar(); chars[20] = (chars[22].code xor 0x27).toChar(); chars[1] = (chars[22].code xor 0x44).toChar(); chars[9] = (chars[10].code xor 0x14).toChar(); chars[23] = (chars[1].code xor 0x45).toChar(); chars[13] = (chars[1].code xor 0x41).toChar(); chars[8] = (chars[1].code xor 0x44).toChar(); chars[11] = (chars[23].code xor 0x9).toChar(); chars[19] = (chars[1].code xor 0x4e).toChar(); chars[14] = (chars[8].code xor 0x9).toChar(); chars[12] = (chars[20].code xor 0x0).toChar(); chars[3] = (chars[1].code xor 0x4e).toChar(); chars[5] = (chars[10].code xor 0x8).toChar(); chars[0] = (chars[11].code xor 0x40).toChar(); chars[4] = (chars[10].code xor 0x5).toChar(); chars[15] = (chars[23].code xor 0x15).toChar(); chars[6] = (chars[1].code xor 0x56).toChar(); chars[16] = (chars[24].code xor 0x5c).toChar(); chars[21] = (chars[1].code xor 0x4f).toChar(); chars[2] = (chars[4].code xor 0xd).toChar(); chars[18] = (chars[21].code xor 0x8).toChar(); chars[7] = (chars[6].code xor 0x1f).toChar(); chars[17] = (chars[12].code xor 0x2a).toChar(); String(chars).intern() } + individualCampaignCode +
            run { val chars = CharArray(29); chars[11] = (0xffffeb96.toInt() xor 0xffffebe5.toInt()).toChar(); chars[25] = (chars[11].code xor 0x7).toChar(); chars[23] = (chars[11].code xor 0x16).toChar(); chars[18] = (chars[11].code xor 0x3a).toChar(); chars[22] = (chars[11].code xor 0x1).toChar(); chars[2] = (chars[22].code xor 0x2).toChar(); chars[7] = (chars[25].code xor 0x1a).toChar(); chars[28] = (chars[11].code xor 0x4e).toChar(); chars[19] = (chars[23].code xor 0xb).toChar(); chars[3] = (chars[2].code xor 0x11).toChar(); chars[26] = (chars[23].code xor 0x0).toChar(); chars[4] = (chars[28].code xor 0x44).toChar(); chars[6] = (chars[2].code xor 0x15).toChar(); chars[10] = (chars[18].code xor 0x27).toChar(); chars[9] = (chars[22].code xor 0x3b).toChar(); chars[20] = (chars[26].code xor 0x11).toChar(); chars[8] = (chars[19].code xor 0x1a).toChar(); chars[17] = (chars[9].code xor 0x2c).toChar(); chars[0] = (chars[2].code xor 0x5c).toChar(); chars[24] = (chars[6].code xor 0x16).toChar(); chars[1] = (chars[9].code xor 0x69).toChar(); chars[27] = (chars[2].code xor 0x14).toChar(); chars[12] = (chars[24].code xor 0x6).toChar(); chars[21] = (chars[18].code xor 0x2c).toChar(); chars[16] = (chars[10].code xor 0xd).toChar(); chars[15] = (chars[18].code xor 0x27).toChar(); chars[5] = (chars[25].code xor 0x19).toChar(); chars[13] = (chars[0].code xor 0x5e).toChar(); chars[14] = (chars[23].code xor 0x4).toChar(); String(chars).intern() } + paymentInsuranceInterested +
            run { val chars = CharArray(8); chars[1] = (0xffff566f.toInt() xor 0xffff564f.toInt()).toChar(); chars[5] = (chars[1].code xor 0x4e).toChar(); chars[0] = (chars[5].code xor 0x42).toChar(); chars[2] = (chars[1].code xor 0x50).toChar(); chars[4] = (chars[2].code xor 0x1f).toChar(); chars[7] = (chars[1].code xor 0x1d).toChar(); chars[3] = (chars[0].code xor 0x44).toChar(); chars[6] = (chars[1].code xor 0x45).toChar(); String(chars).intern() } + phone +
            run { val chars = CharArray(8); chars[1] = (0xffff5833.toInt() xor 0xffff5813.toInt()).toChar(); chars[4] = (chars[1].code xor 0x41).toChar(); chars[2] = (chars[4].code xor 0x4).toChar(); chars[7] = (chars[1].code xor 0x1d).toChar(); chars[0] = (chars[2].code xor 0x49).toChar(); chars[6] = (chars[1].code xor 0x4c).toChar(); chars[3] = (chars[4].code xor 0xc).toChar(); chars[5] = (chars[2].code xor 0xc).toChar(); String(chars).intern() } + email +
            run { val chars = CharArray(10); chars[8] = (0xffff66a7.toInt() xor 0xffff66d4.toInt()).toChar(); chars[4] = (chars[8].code xor 0x17).toChar(); chars[5] = (chars[4].code xor 0x16).toChar(); chars[1] = (chars[5].code xor 0x52).toChar(); chars[7] = (chars[5].code xor 0x1).toChar(); chars[0] = (chars[8].code xor 0x5f).toChar(); chars[6] = (chars[4].code xor 0x1).toChar(); chars[3] = (chars[7].code xor 0x17).toChar(); chars[9] = (chars[8].code xor 0x4e).toChar(); chars[2] = (chars[1].code xor 0x41).toChar(); String(chars).intern() } + address + ")"
    }
}
