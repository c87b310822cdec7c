/*
 * Holds the start, top and end insets for a card, each defaulting to a fixed Dp value, and gives
 * them value-based equality. equals and hashCode read the same three fields, so equal paddings
 * always hash alike. toString builds its fixed text pieces at runtime from character arrays and
 * interleaves them with the three values in start, top, end order.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.annotation.LegacyUds

@LegacyUds
class CardUiPaddings(val start: Dp = 16.dp, val top: Dp = 8.dp, val end: Dp = 16.dp) {
    /**
     * The class is final, so passing the is-check means other has exactly this type and the
     * field-by-field comparison is complete.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardUiPaddings) return false
        if (start != other.start) return false
        if (top != other.top) return false
        if (end != other.end) return false
        return true
    }

    /**
     * Folds the fields with the usual multiply-by-31 scheme, so order matters: start=16, end=8 and
     * start=8, end=16 generally hash differently even though they hold the same numbers.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    /**
     * Each text array is filled by chained xor steps, and the pieces are joined with the field
     * values at the end.
     */
    override fun toString(): String {
        // The text pieces are assembled from character arrays at runtime
        val headChars = CharArray(32)
        // Only the first assignment in each array uses two literal constants; every later entry
        // xors an entry that was already set. Reordering these lines would read a slot that is
        // still zero and change the output.
        headChars[15] = (0x7955 xor 0x793c).toChar()
        headChars[26] = (headChars[15].code xor 0xd).toChar()
        headChars[4] = (headChars[15].code xor 0x3c).toChar()
        headChars[13] = (headChars[26].code xor 0x17).toChar()
        headChars[23] = (headChars[4].code xor 0x21).toChar()
        headChars[28] = (headChars[13].code xor 0x1a).toChar()
        headChars[16] = (headChars[13].code xor 7).toChar()
        headChars[19] = (headChars[26].code xor 0x37).toChar()
        headChars[8] = (headChars[19].code xor 0x37).toChar()
        headChars[7] = (headChars[16].code xor 0x15).toChar()
        headChars[20] = (headChars[28].code xor 0x1d).toChar()
        headChars[22] = (headChars[26].code xor 0x16).toChar()
        headChars[21] = (headChars[7].code xor 0).toChar()
        headChars[9] = (headChars[7].code xor 5).toChar()
        headChars[30] = (headChars[15].code xor 0xe).toChar()
        headChars[27] = (headChars[4].code xor 0x31).toChar()
        headChars[1] = (headChars[13].code xor 0x12).toChar()
        headChars[6] = (headChars[20].code xor 0x24).toChar()
        headChars[17] = (headChars[1].code xor 4).toChar()
        headChars[14] = (headChars[21].code xor 0x49).toChar()
        headChars[29] = (headChars[19].code xor 0x3d).toChar()
        headChars[11] = (headChars[29].code xor 0).toChar()
        headChars[18] = (headChars[22].code xor 0x1f).toChar()
        headChars[3] = (headChars[6].code xor 0x34).toChar()
        headChars[2] = (headChars[3].code xor 0x16).toChar()
        headChars[31] = (headChars[13].code xor 0x4e).toChar()
        headChars[24] = (headChars[7].code xor 0x31).toChar()
        headChars[0] = (headChars[14].code xor 0x6b).toChar()
        headChars[12] = (headChars[29].code xor 9).toChar()
        headChars[25] = (headChars[30].code xor 6).toChar()
        headChars[10] = (headChars[14].code xor 0x41).toChar()
        headChars[5] = (headChars[3].code xor 0xd).toChar()
        // Interning returns the pooled instance, so repeated calls share one String per piece
        // instead of keeping new copies.
        val head = String(headChars).intern()

        val afterStartChars = CharArray(27)
        // Same scheme as the first piece: one seed entry from two constants, then each entry xors
        // an earlier one. All 27 slots are assigned exactly once before the array is read.
        afterStartChars[3] = (0x340e xor 0x346b).toChar()
        afterStartChars[21] = (afterStartChars[3].code xor 1).toChar()
        afterStartChars[15] = (afterStartChars[3].code xor 0x11).toChar()
        afterStartChars[7] = (afterStartChars[3].code xor 4).toChar()
        afterStartChars[19] = (afterStartChars[3].code xor 0x35).toChar()
        afterStartChars[23] = (afterStartChars[7].code xor 8).toChar()
        afterStartChars[4] = (afterStartChars[15].code xor 0x13).toChar()
        afterStartChars[20] = (afterStartChars[21].code xor 5).toChar()
        afterStartChars[22] = (afterStartChars[19].code xor 0x34).toChar()
        afterStartChars[24] = (afterStartChars[23].code xor 7).toChar()
        afterStartChars[13] = (afterStartChars[15].code xor 0x36).toChar()
        afterStartChars[5] = (afterStartChars[20].code xor 0x14).toChar()
        afterStartChars[0] = (afterStartChars[24].code xor 0x42).toChar()
        afterStartChars[2] = (afterStartChars[7].code xor 0x13).toChar()
        afterStartChars[12] = (afterStartChars[22].code xor 9).toChar()
        afterStartChars[17] = (afterStartChars[0].code xor 0x43).toChar()
        afterStartChars[18] = (afterStartChars[19].code xor 0x3d).toChar()
        afterStartChars[16] = (afterStartChars[19].code xor 0x24).toChar()
        afterStartChars[26] = (afterStartChars[0].code xor 0x11).toChar()
        afterStartChars[11] = (afterStartChars[19].code xor 0x35).toChar()
        afterStartChars[10] = (afterStartChars[26].code xor 0x49).toChar()
        afterStartChars[1] = (afterStartChars[13].code xor 0x62).toChar()
        afterStartChars[9] = (afterStartChars[10].code xor 0x3d).toChar()
        afterStartChars[25] = (afterStartChars[18].code xor 0xa).toChar()
        afterStartChars[8] = (afterStartChars[25].code xor 0x15).toChar()
        afterStartChars[6] = (afterStartChars[4].code xor 0xb).toChar()
        afterStartChars[14] = (afterStartChars[18].code xor 2).toChar()
        val afterStart = String(afterStartChars).intern()

        val afterTopChars = CharArray(24)
        // These literals do not fit in Int, so the xor is done on Long; the matching upper 0xffff
        // halves cancel, and only the low 16 bits reach the Char conversion.
        afterTopChars[23] = (0xffff80cb xor 0xffff80f6).toInt().toChar()
        afterTopChars[1] = (afterTopChars[23].code xor 0x1d).toChar()
        afterTopChars[10] = (afterTopChars[1].code xor 0x62).toChar()
        afterTopChars[20] = (afterTopChars[23].code xor 0x54).toChar()
        afterTopChars[12] = (afterTopChars[23].code xor 0x49).toChar()
        afterTopChars[22] = (afterTopChars[23].code xor 0x5a).toChar()
        afterTopChars[14] = (afterTopChars[22].code xor 8).toChar()
        afterTopChars[7] = (afterTopChars[1].code xor 0x54).toChar()
        afterTopChars[11] = (afterTopChars[10].code xor 0x2d).toChar()
        afterTopChars[4] = (afterTopChars[7].code xor 7).toChar()
        afterTopChars[5] = (afterTopChars[12].code xor 0).toChar()
        afterTopChars[9] = (afterTopChars[12].code xor 0x19).toChar()
        afterTopChars[17] = (afterTopChars[9].code xor 0xc).toChar()
        afterTopChars[6] = (afterTopChars[14].code xor 0x26).toChar()
        afterTopChars[0] = (afterTopChars[10].code xor 0x6e).toChar()
        afterTopChars[16] = (afterTopChars[11].code xor 0x3f).toChar()
        afterTopChars[19] = (afterTopChars[0].code xor 0x48).toChar()
        afterTopChars[15] = (afterTopChars[16].code xor 0x3d).toChar()
        afterTopChars[2] = (afterTopChars[4].code xor 0x1f).toChar()
        afterTopChars[18] = (afterTopChars[2].code xor 8).toChar()
        afterTopChars[8] = (afterTopChars[17].code xor 4).toChar()
        afterTopChars[13] = (afterTopChars[7].code xor 0).toChar()
        afterTopChars[3] = (afterTopChars[12].code xor 0x15).toChar()
        afterTopChars[21] = (afterTopChars[8].code xor 0xb).toChar()
        val afterTop = String(afterTopChars).intern()

        // A one-character piece, produced from a single constant pair with the same cancelling
        // upper halves.
        val tailChars = charArrayOf((0xffff9cec xor 0xffff9cc5).toInt().toChar())
        val tail = String(tailChars).intern()

        // Dp values are appended through their own toString, so the numeric format comes from Dp,
        // not from this class.
        return buildString {
            append(head)
            append(start)
            append(afterStart)
            append(top)
            append(afterTop)
            append(end)
            append(tail)
        }
    }
}
