/*
 * Holds one calendar day's display data, the date, its text label and three flags, as a value
 * object. equals and hashCode both use all five fields in the same order, so wrappers with equal
 * fields compare equal and hash alike. toString builds five fixed text pieces from XOR chains each
 * time it is called and joins them with the field values.
 */
package com.evnorix.rbcz.composable.common.components

import java.util.Date

/**
 * All properties are read-only vals, but the constructor stores the passed Date reference without
 * copying it.
 */
internal class DayWrapper(
    val date: Date,
    val label: String,
    val isToday: Boolean,
    val isInMonth: Boolean,
    val isSelected: Boolean,
) {

    /**
     * Identical references return true early, null or a non-DayWrapper returns false, and
     * otherwise the first differing field ends the check with false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayWrapper) return false

        // Date equality compares the millisecond instant, so two distinct Date objects for the
        // same moment count as equal.
        if (date != other.date) return false
        if (label != other.label) return false
        if (isToday != other.isToday) return false
        if (isInMonth != other.isInMonth) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds the same fields that equals compares with the usual 31 multiplier, so equal wrappers
     * always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + label.hashCode()
        // On the JVM, Boolean.hashCode is 1231 for true and 1237 for false. For example, if result
        // is 10 after the label step and isToday is true, this gives 31*10 + 1231 = 1541.
        result = 31 * result + isToday.hashCode()
        result = 31 * result + isInMonth.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Produces text in the style of a field dump: a head piece, then the date, then a piece before
     * each later field, and finally a one-character tail.
     */
    override fun toString(): String {
        // Text parts are decoded from XOR-encoded character arrays.
        val head = CharArray(16)
        head[4] = (0xffff803e xor 0xffff804c).toInt().toChar()
        head[6] = (head[4].code xor 2).toChar()
        head[13] = (head[6].code xor 4).toChar()
        head[15] = (head[4].code xor 0x4f).toChar()
        head[5] = (head[6].code xor 0x11).toChar()
        head[11] = (head[4].code xor 0x16).toChar()
        head[9] = (head[11].code xor 0x16).toChar()
        head[0] = (head[9].code xor 0x36).toChar()
        head[8] = (head[9].code xor 0x17).toChar()
        head[1] = (head[15].code xor 0x5c).toChar()
        head[3] = (head[11].code xor 0x33).toChar()
        head[7] = (head[1].code xor 0x11).toChar()
        head[10] = (head[4].code xor 0x5a).toChar()
        head[2] = (head[6].code xor 9).toChar()
        head[12] = (head[4].code xor 0x13).toChar()
        head[14] = (head[12].code xor 4).toChar()

        val afterDate = CharArray(8)
        // These constants do not fit in Int, so they are Long literals; toInt() narrows the XOR
        // result before toChar.
        afterDate[2] = (0xffffa523 xor 0xffffa54f).toInt().toChar()
        afterDate[1] = (afterDate[2].code xor 0x4c).toChar()
        afterDate[6] = (afterDate[2].code xor 0).toChar()
        afterDate[4] = (afterDate[2].code xor 0xe).toChar()
        afterDate[0] = (afterDate[1].code xor 0xc).toChar()
        afterDate[3] = (afterDate[4].code xor 3).toChar()
        afterDate[5] = (afterDate[6].code xor 9).toChar()
        afterDate[7] = (afterDate[6].code xor 0x51).toChar()

        val afterLabel = CharArray(10)
        afterLabel[7] = (0xffffc1b1 xor 0xffffc1d0).toInt().toChar()
        afterLabel[1] = (afterLabel[7].code xor 0x41).toChar()
        afterLabel[9] = (afterLabel[1].code xor 0x1d).toChar()
        afterLabel[2] = (afterLabel[9].code xor 0x54).toChar()
        afterLabel[8] = (afterLabel[1].code xor 0x59).toChar()
        afterLabel[3] = (afterLabel[7].code xor 0x12).toChar()
        afterLabel[6] = (afterLabel[8].code xor 0x1d).toChar()
        afterLabel[0] = (afterLabel[9].code xor 0x11).toChar()
        afterLabel[4] = (afterLabel[1].code xor 0x74).toChar()
        afterLabel[5] = (afterLabel[6].code xor 0xb).toChar()

        val afterToday = CharArray(12)
        // Both constants fit in Int here, so toChar applies directly without narrowing.
        afterToday[8] = (0x1807 xor 0x186b).toChar()
        afterToday[9] = (afterToday[8].code xor 9).toChar()
        afterToday[5] = (afterToday[9].code xor 0xb).toChar()
        afterToday[4] = (afterToday[8].code xor 0x29).toChar()
        afterToday[6] = (afterToday[9].code xor 4).toChar()
        afterToday[1] = (afterToday[5].code xor 0x4e).toChar()
        afterToday[7] = (afterToday[8].code xor 0xe).toChar()
        afterToday[2] = (afterToday[6].code xor 8).toChar()
        afterToday[3] = (afterToday[8].code xor 0x1f).toChar()
        afterToday[0] = (afterToday[7].code xor 0x4e).toChar()
        afterToday[10] = (afterToday[6].code xor 5).toChar()
        afterToday[11] = (afterToday[3].code xor 0x4e).toChar()

        val afterInMonth = CharArray(13)
        afterInMonth[6] = (0xf97 xor 0xffb).toChar()
        afterInMonth[12] = (afterInMonth[6].code xor 0x51).toChar()
        afterInMonth[8] = (afterInMonth[12].code xor 0x5e).toChar()
        afterInMonth[0] = (afterInMonth[12].code xor 0x11).toChar()
        afterInMonth[5] = (afterInMonth[6].code xor 9).toChar()
        afterInMonth[11] = (afterInMonth[12].code xor 0x59).toChar()
        afterInMonth[1] = (afterInMonth[11].code xor 0x44).toChar()
        afterInMonth[3] = (afterInMonth[11].code xor 0x17).toChar()
        afterInMonth[9] = (afterInMonth[1].code xor 0x54).toChar()
        afterInMonth[7] = (afterInMonth[11].code xor 1).toChar()
        afterInMonth[10] = (afterInMonth[5].code xor 0).toChar()
        afterInMonth[4] = (afterInMonth[1].code xor 0x73).toChar()
        afterInMonth[2] = (afterInMonth[0].code xor 0x45).toChar()

        // A single-character piece that closes the text after isSelected.
        val tail = charArrayOf((0x681c xor 0x6835).toChar())

        // The booleans concatenate as "true" or "false", and the date part comes from
        // Date.toString, which depends on the default time zone. intern() returns the pooled
        // canonical instance of each piece.
        return String(head).intern() + date.toString() + String(afterDate).intern() + label +
                String(afterLabel).intern() + isToday + String(afterToday).intern() + isInMonth +
                String(afterInMonth).intern() + isSelected + String(tail).intern()
    }
}
