/*
 * Bundles seven read-only values: an optional start date, an optional title and description, an
 * enabled flag, an optional set of excluded dates, an optional upper date, and a callback that
 * receives a chosen Date. The equals and hashCode methods read the same seven properties in the
 * same order, so equal instances always produce equal hashes. The callback takes part in both, so
 * it counts toward equality. Each toString call rebuilds its label texts from character arrays and
 * interleaves them with the property values. No state is shared between calls and no call order is
 * required.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import java.util.Date

/**
 * The class is final because it is not marked open, so the type check in equals only ever meets
 * DueDateParams itself.
 */
internal class DueDateParams(
    public val initialDate: Date?,
    public val title: String?,
    public val description: String?,
    public val enabled: Boolean,
    public val disabledDates: Set<Date>?,
    public val maxDate: Date?,
    public val onDateSelected: (Date) -> Unit,
) {
    /**
     * Compares the properties one at a time and returns false at the first mismatch. For nullable
     * properties, Kotlin's != calls equals only on a non-null left side, so two nulls count as a
     * match.
     */
    public override fun equals(other: Any?): Boolean {
        // An identical reference is equal without reading any property, callback included.
        if (this === other) {
            return true
            }
        // The is-check also rejects null and smart-casts other, so the property reads below
        // compile without casts.
        if (other !is DueDateParams) {
            return false
            }
        // Date.equals compares millisecond timestamps, so two separate Date objects for the same
        // instant match here.
        if (initialDate != other.initialDate) {
            return false
            }
        if (title != other.title) {
            return false
            }
        if (description != other.description) {
            return false
            }
        if (enabled != other.enabled) {
            return false
            }
        // Set equality follows the Set contract: it compares contents, ignoring order and
        // implementation. A null set and an empty set still differ.
        if (disabledDates != other.disabledDates) {
            return false
            }
        if (maxDate != other.maxDate) {
            return false
            }
        // Function values use their own equals, which for a lambda is identity. Two instances
        // built with separately created lambdas are therefore unequal even when all other
        // properties match.
        if (onDateSelected != other.onDateSelected) {
            return false
            }
        return true
    }

    /**
     * Uses the usual 31-multiplier fold. For example, with every nullable property null and
     * enabled true, the result goes 0, 0, 0, 1231, 38161, 1182991, and finally 36672721 plus the
     * callback's hash.
     */
    public override fun hashCode(): Int {
        // A null contributes 0, which mirrors equals treating two nulls as equal.
        var result = initialDate?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + enabled.hashCode()
        result = result * 31 + (disabledDates?.hashCode() ?: 0)
        result = result * 31 + (maxDate?.hashCode() ?: 0)
        // Int multiplication wraps on overflow without an error, which is harmless for a hash
        // value.
        result = result * 31 + onDateSelected.hashCode()
        return result
    }

    /**
     * Each label is rebuilt on every call, so calling toString costs array work each time and is
     * not cached.
     */
    public override fun toString(): String {
        // The labels between the values are assembled from encoded character arrays.
        val prefixChars = CharArray(22)
        // Each array is seeded by one slot computed from two constants. Every later line derives a
        // slot from a slot already set, so these lines must keep their order, because reading an
        // unwritten slot yields the zero character.
        prefixChars[10] = (0xffffc297.toInt() xor 0xffffc2f6.toInt()).toChar()
        prefixChars[2] = (prefixChars[10].code xor 4).toChar()
        prefixChars[12] = (prefixChars[2].code xor 0x16).toChar()
        // XOR with 0 copies a character unchanged into another slot.
        prefixChars[6] = (prefixChars[2].code xor 0).toChar()
        prefixChars[13] = (prefixChars[10].code xor 0x49).toChar()
        prefixChars[9] = (prefixChars[13].code xor 0x5a).toChar()
        prefixChars[16] = (prefixChars[9].code xor 0x17).toChar()
        prefixChars[20] = (prefixChars[2].code xor 0).toChar()
        prefixChars[15] = (prefixChars[16].code xor 0x10).toChar()
        prefixChars[19] = (prefixChars[2].code xor 0x11).toChar()
        prefixChars[4] = (prefixChars[2].code xor 4).toChar()
        prefixChars[8] = (prefixChars[19].code xor 0x15).toChar()
        prefixChars[18] = (prefixChars[15].code xor 0x14).toChar()
        prefixChars[11] = (prefixChars[18].code xor 0xc).toChar()
        prefixChars[14] = (prefixChars[18].code xor 5).toChar()
        prefixChars[1] = (prefixChars[15].code xor 0).toChar()
        prefixChars[21] = (prefixChars[10].code xor 0x5c).toChar()
        prefixChars[3] = (prefixChars[19].code xor 0x30).toChar()
        prefixChars[17] = (prefixChars[20].code xor 0x21).toChar()
        prefixChars[5] = (prefixChars[12].code xor 7).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x25).toChar()
        prefixChars[7] = (prefixChars[3].code xor 0x14).toChar()
        // intern() returns the pooled String with this content, so repeated calls hand back one
        // shared label instance.
        val prefix = String(prefixChars).intern()

        // The 13-character label that precedes title follows the same seed-then-derive scheme.
        val beforeTitleChars = CharArray(13)
        beforeTitleChars[2] = (0xffffc230.toInt() xor 0xffffc254.toInt()).toChar()
        beforeTitleChars[12] = (beforeTitleChars[2].code xor 0x59).toChar()
        beforeTitleChars[10] = (beforeTitleChars[12].code xor 0x49).toChar()
        beforeTitleChars[6] = (beforeTitleChars[2].code xor 5).toChar()
        beforeTitleChars[1] = (beforeTitleChars[12].code xor 0x1d).toChar()
        beforeTitleChars[9] = (beforeTitleChars[1].code xor 0x73).toChar()
        beforeTitleChars[4] = (beforeTitleChars[2].code xor 1).toChar()
        beforeTitleChars[5] = (beforeTitleChars[10].code xor 0x30).toChar()
        beforeTitleChars[3] = (beforeTitleChars[5].code xor 0x31).toChar()
        beforeTitleChars[0] = (beforeTitleChars[4].code xor 0x49).toChar()
        beforeTitleChars[8] = (beforeTitleChars[5].code xor 0x21).toChar()
        beforeTitleChars[11] = (beforeTitleChars[0].code xor 0x5e).toChar()
        beforeTitleChars[7] = (beforeTitleChars[11].code xor 6).toChar()
        val beforeTitle = String(beforeTitleChars).intern()

        val beforeDescriptionChars = CharArray(15)
        // The seed here uses two plain Int constants. The results are the same as with the
        // sign-extended hex pairs elsewhere, because toChar keeps only the low 16 bits.
        beforeDescriptionChars[12] = (0x3527 xor 0x3553).toChar()
        beforeDescriptionChars[1] = (beforeDescriptionChars[12].code xor 0x54).toChar()
        beforeDescriptionChars[0] = (beforeDescriptionChars[12].code xor 0x58).toChar()
        beforeDescriptionChars[7] = (beforeDescriptionChars[12].code xor 0x30).toChar()
        beforeDescriptionChars[6] = (beforeDescriptionChars[7].code xor 0x36).toChar()
        beforeDescriptionChars[2] = (beforeDescriptionChars[12].code xor 0x11).toChar()
        beforeDescriptionChars[13] = (beforeDescriptionChars[2].code xor 0).toChar()
        beforeDescriptionChars[9] = (beforeDescriptionChars[6].code xor 0x17).toChar()
        beforeDescriptionChars[11] = (beforeDescriptionChars[6].code xor 0x13).toChar()
        beforeDescriptionChars[4] = (beforeDescriptionChars[7].code xor 0x36).toChar()
        beforeDescriptionChars[3] = (beforeDescriptionChars[9].code xor 0x17).toChar()
        beforeDescriptionChars[10] = (beforeDescriptionChars[0].code xor 0x68).toChar()
        beforeDescriptionChars[5] = (beforeDescriptionChars[10].code xor 0x2b).toChar()
        beforeDescriptionChars[14] = (beforeDescriptionChars[4].code xor 0x4f).toChar()
        beforeDescriptionChars[8] = (beforeDescriptionChars[11].code xor 0x14).toChar()
        val beforeDescription = String(beforeDescriptionChars).intern()

        // At 30 characters this is the longest label, and it goes in front of enabled. The single
        // seed in slot 0 still fixes every other slot through the chain.
        val beforeEnabledChars = CharArray(30)
        beforeEnabledChars[0] = (0xffffdbd4.toInt() xor 0xffffdbf8.toInt()).toChar()
        beforeEnabledChars[8] = (beforeEnabledChars[0].code xor 0x58).toChar()
        beforeEnabledChars[26] = (beforeEnabledChars[8].code xor 0x11).toChar()
        beforeEnabledChars[20] = (beforeEnabledChars[26].code xor 0xb).toChar()
        beforeEnabledChars[18] = (beforeEnabledChars[26].code xor 0).toChar()
        beforeEnabledChars[9] = (beforeEnabledChars[8].code xor 0x1d).toChar()
        beforeEnabledChars[6] = (beforeEnabledChars[20].code xor 0xa).toChar()
        beforeEnabledChars[4] = (beforeEnabledChars[26].code xor 9).toChar()
        beforeEnabledChars[25] = (beforeEnabledChars[8].code xor 6).toChar()
        beforeEnabledChars[11] = (beforeEnabledChars[6].code xor 3).toChar()
        beforeEnabledChars[16] = (beforeEnabledChars[18].code xor 4).toChar()
        beforeEnabledChars[3] = (beforeEnabledChars[4].code xor 0xd).toChar()
        beforeEnabledChars[24] = (beforeEnabledChars[20].code xor 9).toChar()
        beforeEnabledChars[29] = (beforeEnabledChars[0].code xor 0x11).toChar()
        beforeEnabledChars[2] = (beforeEnabledChars[16].code xor 0x17).toChar()
        beforeEnabledChars[17] = (beforeEnabledChars[6].code xor 0x10).toChar()
        beforeEnabledChars[13] = (beforeEnabledChars[9].code xor 0x1c).toChar()
        beforeEnabledChars[15] = (beforeEnabledChars[29].code xor 0x79).toChar()
        beforeEnabledChars[19] = (beforeEnabledChars[0].code xor 0x65).toChar()
        beforeEnabledChars[1] = (beforeEnabledChars[13].code xor 0x55).toChar()
        beforeEnabledChars[7] = (beforeEnabledChars[13].code xor 0x14).toChar()
        beforeEnabledChars[23] = (beforeEnabledChars[1].code xor 0x4f).toChar()
        beforeEnabledChars[10] = (beforeEnabledChars[24].code xor 9).toChar()
        beforeEnabledChars[27] = (beforeEnabledChars[19].code xor 0x3a).toChar()
        beforeEnabledChars[14] = (beforeEnabledChars[13].code xor 0x10).toChar()
        beforeEnabledChars[12] = (beforeEnabledChars[2].code xor 0x32).toChar()
        beforeEnabledChars[22] = (beforeEnabledChars[17].code xor 6).toChar()
        beforeEnabledChars[28] = (beforeEnabledChars[1].code xor 0x53).toChar()
        beforeEnabledChars[5] = (beforeEnabledChars[20].code xor 7).toChar()
        beforeEnabledChars[21] = (beforeEnabledChars[24].code xor 0x37).toChar()
        val beforeEnabled = String(beforeEnabledChars).intern()

        // This 17-character label precedes disabledDates. Several of its slots hold copies made
        // with XOR 0.
        val beforeDisabledDatesChars = CharArray(17)
        beforeDisabledDatesChars[10] = (0x2433 xor 0x245d).toChar()
        beforeDisabledDatesChars[16] = (beforeDisabledDatesChars[10].code xor 0x53).toChar()
        beforeDisabledDatesChars[6] = (beforeDisabledDatesChars[10].code xor 1).toChar()
        beforeDisabledDatesChars[9] = (beforeDisabledDatesChars[6].code xor 6).toChar()
        beforeDisabledDatesChars[13] = (beforeDisabledDatesChars[10].code xor 0xf).toChar()
        beforeDisabledDatesChars[1] = (beforeDisabledDatesChars[13].code xor 0x41).toChar()
        beforeDisabledDatesChars[11] = (beforeDisabledDatesChars[13].code xor 6).toChar()
        beforeDisabledDatesChars[0] = (beforeDisabledDatesChars[9].code xor 0x45).toChar()
        beforeDisabledDatesChars[7] = (beforeDisabledDatesChars[9].code xor 0x1b).toChar()
        beforeDisabledDatesChars[15] = (beforeDisabledDatesChars[0].code xor 0x5f).toChar()
        beforeDisabledDatesChars[4] = (beforeDisabledDatesChars[10].code xor 0).toChar()
        beforeDisabledDatesChars[2] = (beforeDisabledDatesChars[9].code xor 7).toChar()
        beforeDisabledDatesChars[5] = (beforeDisabledDatesChars[1].code xor 0x77).toChar()
        beforeDisabledDatesChars[12] = (beforeDisabledDatesChars[9].code xor 0x2d).toChar()
        beforeDisabledDatesChars[3] = (beforeDisabledDatesChars[9].code xor 6).toChar()
        beforeDisabledDatesChars[14] = (beforeDisabledDatesChars[1].code xor 0x59).toChar()
        beforeDisabledDatesChars[8] = (beforeDisabledDatesChars[12].code xor 0x2f).toChar()
        val beforeDisabledDates = String(beforeDisabledDatesChars).intern()

        // This 10-character label precedes maxDate.
        val beforeMaxDateChars = CharArray(10)
        beforeMaxDateChars[6] = (0x390c xor 0x396d).toChar()
        beforeMaxDateChars[2] = (beforeMaxDateChars[6].code xor 0xc).toChar()
        beforeMaxDateChars[1] = (beforeMaxDateChars[6].code xor 0x41).toChar()
        beforeMaxDateChars[3] = (beforeMaxDateChars[6].code xor 0).toChar()
        beforeMaxDateChars[7] = (beforeMaxDateChars[2].code xor 0x19).toChar()
        beforeMaxDateChars[5] = (beforeMaxDateChars[7].code xor 0x30).toChar()
        beforeMaxDateChars[8] = (beforeMaxDateChars[7].code xor 0x11).toChar()
        beforeMaxDateChars[4] = (beforeMaxDateChars[5].code xor 0x3c).toChar()
        beforeMaxDateChars[0] = (beforeMaxDateChars[7].code xor 0x58).toChar()
        beforeMaxDateChars[9] = (beforeMaxDateChars[3].code xor 0x5c).toChar()
        val beforeMaxDate = String(beforeMaxDateChars).intern()

        // This 11-character label precedes onDateSelected.
        val beforeOnDateSelectedChars = CharArray(11)
        beforeOnDateSelectedChars[7] = (0xffffa260.toInt() xor 0xffffa201.toInt()).toChar()
        beforeOnDateSelectedChars[2] = (beforeOnDateSelectedChars[7].code xor 0xe).toChar()
        beforeOnDateSelectedChars[1] = (beforeOnDateSelectedChars[7].code xor 0x41).toChar()
        beforeOnDateSelectedChars[6] = (beforeOnDateSelectedChars[2].code xor 0xb).toChar()
        beforeOnDateSelectedChars[4] = (beforeOnDateSelectedChars[6].code xor 0x31).toChar()
        beforeOnDateSelectedChars[5] = (beforeOnDateSelectedChars[6].code xor 0x14).toChar()
        beforeOnDateSelectedChars[3] = (beforeOnDateSelectedChars[2].code xor 1).toChar()
        beforeOnDateSelectedChars[10] = (beforeOnDateSelectedChars[1].code xor 0x1d).toChar()
        beforeOnDateSelectedChars[9] = (beforeOnDateSelectedChars[5].code xor 0x15).toChar()
        beforeOnDateSelectedChars[0] = (beforeOnDateSelectedChars[4].code xor 0x79).toChar()
        beforeOnDateSelectedChars[8] = (beforeOnDateSelectedChars[3].code xor 0x1a).toChar()
        val beforeOnDateSelected = String(beforeOnDateSelectedChars).intern()

        // The closing text is a single character from one constant XOR pair.
        val suffixChars = charArrayOf((0x156f xor 0x1546).toChar())
        // String.plus accepts Any?, so a null property prints as the text null. The dates, the set
        // and the callback each contribute their own toString output.
        return prefix + initialDate + beforeTitle + title + beforeDescription + description +
                beforeEnabled + enabled + beforeDisabledDates + disabledDates + beforeMaxDate + maxDate +
                beforeOnDateSelected + onDateSelected + String(suffixChars).intern()
    }
}
