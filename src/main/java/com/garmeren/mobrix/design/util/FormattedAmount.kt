/*
 * Holds an amount already split into integer part, decimal separator, fraction part, currency
 * symbol and optional suffix, and gives it value semantics plus a labelled text form. toString
 * builds fixed labels from character arrays and places them between the five fields in declaration
 * order, then adds a single-character closing label. equals and hashCode read the same five fields
 * in the same order, so instances built from equal parts compare equal and hash alike. Only the
 * separator, currency symbol and suffix are public, so the integer and fraction parts show up only
 * through toString and equality.
 */
package com.garmeren.mobrix.design.util

/**
 * Nothing checks the parts: the strings are kept as passed, so any digits, grouping or sign must
 * already be inside integerPart and fractionPart.
 */
class FormattedAmount(
    private val integerPart: String,
    val decimalSeparator: Char,
    private val fractionPart: String,
    val currencySymbol: String,
    val suffix: String?
) {
    // The labels between the fields are assembled at runtime from XOR-encoded characters.
    override fun toString(): String {
        // Every label is rebuilt on each call: one seed character comes from XORing two constants,
        // and each later slot is XORed from a slot filled earlier, so the order of assignments is
        // a dependency chain.
        val prefixChars = CharArray(38)
        // Seed of the prefix chain; other slots derive from it directly or through steps, for
        // example slot 10 reads slot 30 and slot 18 then reads slot 10.
        prefixChars[30] = (0x39c xor 0x3f8).toChar()
        // Moving an assignment above the line that fills the slot it reads would XOR against the
        // array default of code 0 and silently change the character.
        prefixChars[10] = (prefixChars[30].code xor 9).toChar()
        prefixChars[31] = (prefixChars[30].code xor 0x37).toChar()
        prefixChars[36] = (prefixChars[31].code xor 0x34).toChar()
        prefixChars[11] = (prefixChars[10].code xor 2).toChar()
        prefixChars[35] = (prefixChars[11].code xor 1).toChar()
        prefixChars[22] = (prefixChars[30].code xor 0x22).toChar()
        prefixChars[9] = (prefixChars[35].code xor 0x2f).toChar()
        prefixChars[0] = (prefixChars[9].code xor 7).toChar()
        prefixChars[34] = (prefixChars[11].code xor 6).toChar()
        prefixChars[5] = (prefixChars[36].code xor 0x13).toChar()
        prefixChars[28] = (prefixChars[22].code xor 0x32).toChar()
        prefixChars[8] = (prefixChars[22].code xor 0x22).toChar()
        // XOR with 0 copies slot 28 unchanged, so slots 6 and 28 hold the same character.
        prefixChars[6] = (prefixChars[28].code xor 0).toChar()
        prefixChars[29] = (prefixChars[22].code xor 0x23).toChar()
        prefixChars[3] = (prefixChars[5].code xor 0x19).toChar()
        prefixChars[18] = (prefixChars[10].code xor 2).toChar()
        prefixChars[24] = (prefixChars[18].code xor 0x1d).toChar()
        prefixChars[4] = (prefixChars[22].code xor 0x27).toChar()
        prefixChars[7] = (prefixChars[3].code xor 8).toChar()
        prefixChars[12] = (prefixChars[24].code xor 7).toChar()
        prefixChars[20] = (prefixChars[18].code xor 1).toChar()
        prefixChars[33] = (prefixChars[24].code xor 0).toChar()
        prefixChars[26] = (prefixChars[31].code xor 0x32).toChar()
        prefixChars[15] = (prefixChars[8].code xor 0x4c).toChar()
        prefixChars[1] = (prefixChars[5].code xor 0x1b).toChar()
        prefixChars[37] = (prefixChars[29].code xor 0x58).toChar()
        prefixChars[19] = (prefixChars[36].code xor 0x12).toChar()
        prefixChars[27] = (prefixChars[24].code xor 6).toChar()
        prefixChars[25] = (prefixChars[5].code xor 0x19).toChar()
        prefixChars[14] = (prefixChars[11].code xor 0x1b).toChar()
        prefixChars[23] = (prefixChars[5].code xor 0x1b).toChar()
        prefixChars[13] = (prefixChars[37].code xor 0x53).toChar()
        prefixChars[21] = (prefixChars[36].code xor 0x13).toChar()
        prefixChars[17] = (prefixChars[3].code xor 0).toChar()
        prefixChars[32] = (prefixChars[14].code xor 0).toChar()
        prefixChars[2] = (prefixChars[32].code xor 6).toChar()
        prefixChars[16] = (prefixChars[22].code xor 0x27).toChar()
        // intern() returns the pooled String with the same content, so the text that toString
        // returns is unchanged by it.
        val prefix = String(prefixChars).intern()

        // The same scheme yields the 12-character label placed between integerPart and
        // decimalSeparator.
        val afterIntegerChars = CharArray(12)
        afterIntegerChars[2] = (0x4efc xor 0x4e8f).toChar()
        afterIntegerChars[1] = (afterIntegerChars[2].code xor 0x53).toChar()
        afterIntegerChars[5] = (afterIntegerChars[2].code xor 0x12).toChar()
        afterIntegerChars[10] = (afterIntegerChars[2].code xor 1).toChar()
        afterIntegerChars[9] = (afterIntegerChars[1].code xor 0x4f).toChar()
        afterIntegerChars[0] = (afterIntegerChars[5].code xor 0x4d).toChar()
        afterIntegerChars[11] = (afterIntegerChars[1].code xor 0x1d).toChar()
        afterIntegerChars[4] = (afterIntegerChars[2].code xor 3).toChar()
        afterIntegerChars[6] = (afterIntegerChars[9].code xor 0x1d).toChar()
        afterIntegerChars[7] = (afterIntegerChars[1].code xor 0x41).toChar()
        afterIntegerChars[3] = (afterIntegerChars[7].code xor 4).toChar()
        afterIntegerChars[8] = (afterIntegerChars[4].code xor 4).toChar()
        val afterInteger = String(afterIntegerChars).intern()

        val afterSeparatorChars = CharArray(9)
        // Both constants are Long literals narrowed with toInt(), and their set high bits cancel
        // in the XOR, while toChar keeps only the low 16 bits.
        afterSeparatorChars[4] = (0xffff86f7.toInt() xor 0xffff869a.toInt()).toChar()
        afterSeparatorChars[2] = (afterSeparatorChars[4].code xor 0x1e).toChar()
        afterSeparatorChars[7] = (afterSeparatorChars[4].code xor 1).toChar()
        afterSeparatorChars[0] = (afterSeparatorChars[4].code xor 0x41).toChar()
        afterSeparatorChars[6] = (afterSeparatorChars[0].code xor 0x43).toChar()
        afterSeparatorChars[1] = (afterSeparatorChars[7].code xor 0x4c).toChar()
        afterSeparatorChars[5] = (afterSeparatorChars[2].code xor 0x11).toChar()
        afterSeparatorChars[3] = (afterSeparatorChars[4].code xor 0x14).toChar()
        afterSeparatorChars[8] = (afterSeparatorChars[6].code xor 0x52).toChar()
        val afterSeparator = String(afterSeparatorChars).intern()

        // The 16-character label between fractionPart and currencySymbol; slot 8 copies slot 2
        // through XOR 0.
        val afterFractionChars = CharArray(16)
        afterFractionChars[2] = (0x36ea xor 0x3689).toChar()
        afterFractionChars[0] = (afterFractionChars[2].code xor 0x4f).toChar()
        afterFractionChars[5] = (afterFractionChars[0].code xor 0x5e).toChar()
        afterFractionChars[4] = (afterFractionChars[2].code xor 0x11).toChar()
        afterFractionChars[3] = (afterFractionChars[4].code xor 7).toChar()
        afterFractionChars[6] = (afterFractionChars[0].code xor 0x49).toChar()
        afterFractionChars[13] = (afterFractionChars[5].code xor 6).toChar()
        afterFractionChars[7] = (afterFractionChars[13].code xor 0x1a).toChar()
        afterFractionChars[8] = (afterFractionChars[2].code xor 0).toChar()
        afterFractionChars[1] = (afterFractionChars[3].code xor 0x55).toChar()
        afterFractionChars[14] = (afterFractionChars[0].code xor 0x1d).toChar()
        afterFractionChars[10] = (afterFractionChars[7].code xor 0x3e).toChar()
        afterFractionChars[11] = (afterFractionChars[5].code xor 0x13).toChar()
        afterFractionChars[12] = (afterFractionChars[7].code xor 0x1c).toChar()
        afterFractionChars[9] = (afterFractionChars[10].code xor 0x29).toChar()
        afterFractionChars[15] = (afterFractionChars[13].code xor 0x49).toChar()
        val afterFraction = String(afterFractionChars).intern()

        // The 16-character label between currencySymbol and suffix, seeded at slot 13 rather than
        // at the start.
        val afterCurrencyChars = CharArray(16)
        afterCurrencyChars[13] = (0x5c1c xor 0x5c68).toChar()
        afterCurrencyChars[7] = (afterCurrencyChars[13].code xor 0x1a).toChar()
        afterCurrencyChars[6] = (afterCurrencyChars[7].code xor 0xb).toChar()
        afterCurrencyChars[15] = (afterCurrencyChars[6].code xor 0x58).toChar()
        afterCurrencyChars[5] = (afterCurrencyChars[6].code xor 0x17).toChar()
        afterCurrencyChars[1] = (afterCurrencyChars[7].code xor 0x4e).toChar()
        afterCurrencyChars[11] = (afterCurrencyChars[1].code xor 0x41).toChar()
        afterCurrencyChars[14] = (afterCurrencyChars[6].code xor 0x57).toChar()
        afterCurrencyChars[0] = (afterCurrencyChars[7].code xor 0x42).toChar()
        afterCurrencyChars[12] = (afterCurrencyChars[15].code xor 0x4f).toChar()
        afterCurrencyChars[10] = (afterCurrencyChars[5].code xor 0x22).toChar()
        afterCurrencyChars[8] = (afterCurrencyChars[0].code xor 0x4f).toChar()
        afterCurrencyChars[2] = (afterCurrencyChars[12].code xor 0x11).toChar()
        afterCurrencyChars[3] = (afterCurrencyChars[11].code xor 0x14).toChar()
        afterCurrencyChars[9] = (afterCurrencyChars[2].code xor 0x1a).toChar()
        afterCurrencyChars[4] = (afterCurrencyChars[10].code xor 0x22).toChar()
        val afterCurrency = String(afterCurrencyChars).intern()

        // A single-character closing label from one XOR of two constants.
        val closingChars = charArrayOf((0x2961 xor 0x2948).toChar())
        // Kotlin string concatenation renders a null suffix as the letters null, and
        // decimalSeparator is appended as a character, not as its numeric code.
        return prefix + integerPart + afterInteger + decimalSeparator + afterSeparator + fractionPart +
            afterFraction + currencySymbol + afterCurrency + suffix + String(closingChars).intern()
    }

    /**
     * Compares every constructor field, including the private parts callers cannot read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormattedAmount) return false

        if (integerPart != other.integerPart) return false
        if (decimalSeparator != other.decimalSeparator) return false
        if (fractionPart != other.fractionPart) return false
        if (currencySymbol != other.currencySymbol) return false
        // != on String? counts two null suffixes as equal and null against non-null as different.
        if (suffix != other.suffix) return false

        return true
    }

    /**
     * Combines the same five fields as equals with multiplier 31, so equal instances hash alike;
     * for integerPart "1" (hash 49) and separator '.' (code 46) the value after two steps is
     * 31*49+46 = 1565.
     */
    override fun hashCode(): Int {
        var result = integerPart.hashCode()
        result = 31 * result + decimalSeparator.hashCode()
        result = 31 * result + fractionPart.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        // A null suffix contributes 0 instead of throwing.
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }
}
