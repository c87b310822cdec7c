/*
 * Bundles the date-picking inputs for the appointment flow: optional first, last and selected
 * dates, an optional list of available dates, and a callback that receives the chosen Date. It
 * supplies equality, hashing and text by hand. equals and hashCode cover the same five fields in
 * the same order, so equal instances hash alike. toString interleaves labels, built at runtime
 * from character arrays, with each field's own text.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import java.util.Date

internal class DateParams(
    val firstDate: Date?,
    val lastDate: Date?,
    val selectedDate: Date?,
    val availableDates: List<Date>?,
    val onDateSelected: Function1<Date, Unit>
) {
    /**
     * Two instances are equal only when all four date fields and the callback compare equal. The
     * callback is compared with its own equals, so two separately created lambdas with identical
     * bodies will usually make otherwise identical params unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This also rejects null, since null is not a DateParams.
        if (other !is DateParams) {
            return false
        }
        if (firstDate != other.firstDate) {
            return false
        }
        if (lastDate != other.lastDate) {
            return false
        }
        if (selectedDate != other.selectedDate) {
            return false
        }
        // List equality is element by element, so the same dates in a different order count as
        // different.
        return if (availableDates != other.availableDates) {
            false
        } else onDateSelected == other.onDateSelected
    }

    /**
     * Folds the fields with a multiplier of 31, using 0 for each null field. For example, four
     * null dates and a callback hash of 7 give 0, 0, 0, 0, then 0*31+7 = 7.
     */
    override fun hashCode(): Int {
        var result = firstDate?.hashCode() ?: 0
        result = result * 31 + (lastDate?.hashCode() ?: 0)
        result = result * 31 + (selectedDate?.hashCode() ?: 0)
        result = result * 31 + (availableDates?.hashCode() ?: 0)
        return result * 31 + onDateSelected.hashCode()
    }

    /**
     * Concatenates six label pieces with the five field texts in declaration order. A null field
     * prints as the word null, because toString on a nullable receiver yields that rather than
     * throwing.
     */
    override fun toString(): String {
        val cs = CharArray(24)
        // Each character after the first is XOR-derived from one already set, so these assignments
        // must keep their order. Reordering them would read a still-zero slot and change the
        // label.
        cs[5] = (0x738b xor 0x73ea).toChar()
        cs[2] = (cs[5].code xor 0x15).toChar()
        cs[8] = (cs[2].code xor 0x19).toChar()
        cs[23] = (cs[8].code xor 0x50).toChar()
        cs[7] = (cs[2].code xor 0x15).toChar()
        cs[13] = (cs[23].code xor 0x51).toChar()
        cs[9] = (cs[7].code xor 0x12).toChar()
        cs[19] = (cs[5].code xor 0x25).toChar()
        cs[6] = (cs[9].code xor 1).toChar()
        cs[17] = (cs[5].code xor 4).toChar()
        cs[11] = (cs[23].code xor 0x4e).toChar()
        cs[10] = (cs[6].code xor 0x5a).toChar()
        cs[0] = (cs[13].code xor 0x28).toChar()
        cs[18] = (cs[2].code xor 0x10).toChar()
        cs[12] = (cs[5].code xor 4).toChar()
        cs[3] = (cs[11].code xor 0x16).toChar()
        cs[22] = (cs[5].code xor 4).toChar()
        cs[21] = (cs[0].code xor 0x30).toChar()
        cs[16] = (cs[7].code xor 0x15).toChar()
        cs[1] = (cs[0].code xor 0x25).toChar()
        cs[15] = (cs[23].code xor 0x5e).toChar()
        cs[4] = (cs[0].code xor 0x14).toChar()
        cs[14] = (cs[11].code xor 0x16).toChar()
        cs[20] = (cs[9].code xor 0x12).toChar()
        // intern returns the pooled copy, so repeated calls share one String instance per label.
        val s = String(cs).intern()
        val s1 = firstDate.toString()
        val cs1 = CharArray(10)
        cs1[5] = (0xfc3 xor 0xf87).toChar()
        cs1[2] = (cs1[5].code xor 0x29).toChar()
        cs1[0] = (cs1[2].code xor 0x41).toChar()
        cs1[8] = (cs1[5].code xor 0x21).toChar()
        cs1[1] = (cs1[2].code xor 0x4d).toChar()
        cs1[3] = (cs1[8].code xor 0xc).toChar()
        cs1[9] = (cs1[5].code xor 0x79).toChar()
        cs1[4] = (cs1[8].code xor 0xb).toChar()
        cs1[6] = (cs1[1].code xor 0x41).toChar()
        cs1[7] = (cs1[5].code xor 0x30).toChar()
        val s2 = String(cs1).intern()
        val s3 = lastDate.toString()
        val cs2 = CharArray(10)
        cs2[8] = (0x63ee xor 0x638b).toChar()
        cs2[0] = (cs2[8].code xor 0x49).toChar()
        cs2[5] = (cs2[0].code xor 0x68).toChar()
        cs2[2] = (cs2[0].code xor 0x41).toChar()
        cs2[7] = (cs2[5].code xor 0x30).toChar()
        cs2[9] = (cs2[0].code xor 0x11).toChar()
        cs2[3] = (cs2[2].code xor 0xc).toChar()
        cs2[1] = (cs2[9].code xor 0x1d).toChar()
        cs2[4] = (cs2[1].code xor 0x58).toChar()
        cs2[6] = (cs2[4].code xor 0x19).toChar()
        val s4 = String(cs2).intern()
        val s5 = selectedDate.toString()
        val cs3 = CharArray(16)
        // Both operands are Long literals; their XOR is narrowed to Int and then to Char, which
        // keeps only the low 16 bits.
        cs3[2] = (0xffffdd31 xor 0xffffdd50).toInt().toChar()
        // XOR with 0 copies the character unchanged.
        cs3[7] = (cs3[2].code xor 0).toChar()
        cs3[9] = (cs3[2].code xor 0xd).toChar()
        cs3[3] = (cs3[9].code xor 0x1a).toChar()
        cs3[14] = (cs3[2].code xor 0x12).toChar()
        cs3[12] = (cs3[7].code xor 0).toChar()
        cs3[6] = (cs3[7].code xor 0xd).toChar()
        cs3[5] = (cs3[6].code xor 5).toChar()
        cs3[4] = (cs3[12].code xor 0).toChar()
        cs3[8] = (cs3[6].code xor 0xe).toChar()
        cs3[1] = (cs3[3].code xor 0x56).toChar()
        cs3[10] = (cs3[3].code xor 0x13).toChar()
        cs3[15] = (cs3[7].code xor 0x5c).toChar()
        cs3[13] = (cs3[2].code xor 0x18).toChar()
        cs3[0] = (cs3[15].code xor 0x11).toChar()
        cs3[11] = (cs3[15].code xor 0x79).toChar()
        val s6 = String(cs3).intern()
        val s7 = availableDates.toString()
        val cs4 = CharArray(15)
        cs4[1] = (0xffff96d8 xor 0xffff96f8).toInt().toChar()
        cs4[7] = (cs4[1].code xor 0x45).toChar()
        cs4[2] = (cs4[7].code xor 0xa).toChar()
        cs4[6] = (cs4[7].code xor 9).toChar()
        cs4[5] = (cs4[1].code xor 0x45).toChar()
        cs4[10] = (cs4[2].code xor 0x2b).toChar()
        cs4[8] = (cs4[2].code xor 0xc).toChar()
        cs4[9] = (cs4[2].code xor 0x1b).toChar()
        cs4[4] = (cs4[2].code xor 0x3c).toChar()
        cs4[11] = (cs4[1].code xor 0x41).toChar()
        cs4[14] = (cs4[7].code xor 0x58).toChar()
        cs4[13] = (cs4[8].code xor 6).toChar()
        cs4[0] = (cs4[14].code xor 0x11).toChar()
        cs4[3] = (cs4[6].code xor 2).toChar()
        cs4[12] = (cs4[13].code xor 0x11).toChar()
        val s8 = String(cs4).intern()
        val s9 = onDateSelected.toString()
        // A single-character closing piece, built the same way, ends the string after the
        // callback's text.
        val cs5 = charArrayOf((0xffffd629 xor 0xffffd600).toInt().toChar())
        return s + s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + String(cs5).intern()
    }
}
