/*
 * Wraps the single Localizer that supplies the empty-list text for the transaction history,
 * defaulting to a string resource, and gives the wrapper value semantics. equals and hashCode both
 * depend only on that localizer, so two instances holding equal localizers compare and hash the
 * same. toString builds a fixed prefix and a one-character suffix at runtime and places the
 * localizer's own string form between them.
 */
package com.garmeren.mobrix.design.transactionhistory

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.util.Localizer

/**
 * Localizer for UDS TransactionHistoryUDS().
 * These [Localizer]s are used in [TransactionHistoryUDS] to provide the
 * localized and customized values.
 *
 * @param localizer is the text shown when the item list is empty.
 *
 * @see TransactionHistoryUDS
 */
@ExperimentalUdsFeature
class TransactionHistoryUDSLocalizer(
    val localizer: Localizer = Localizer.Res(R.string.ui_transaction_history_empty_message)
) {
    /**
     * Equality rests on the wrapped localizer alone; the identity check is a shortcut, and the
     * type check rejects null and every other class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionHistoryUDSLocalizer) return false
        if (localizer != other.localizer) return false
        return true
    }

    /**
     * Hashes the same single field that equals compares, so equal instances always produce equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return localizer.hashCode()
    }

    override fun toString(): String {
        // The 44-slot prefix is filled in a fixed order: the first slot set comes from two
        // constants, and every later slot is XOR-derived from a slot assigned before it, so
        // reordering these lines changes the result.
        val cs = CharArray(44)
        cs[35] = (0xffff8dd8.toInt() xor 0xffff8da1.toInt()).toChar()
        cs[42] = (cs[35].code xor 0x1c).toChar()
        cs[39] = (cs[35].code xor 0xa).toChar()
        cs[26] = (cs[39].code xor 0x1a).toChar()
        cs[37] = (cs[42].code xor 0).toChar()
        cs[13] = (cs[37].code xor 0x16).toChar()
        cs[4] = (cs[26].code xor 0x1a).toChar()
        cs[12] = (cs[35].code xor 0x10).toChar()
        cs[24] = (cs[42].code xor 4).toChar()
        cs[15] = (cs[24].code xor 0xe).toChar()
        cs[14] = (cs[42].code xor 0x11).toChar()
        cs[17] = (cs[39].code xor 0xa).toChar()
        cs[38] = (cs[4].code xor 0).toChar()
        cs[5] = (cs[37].code xor 4).toChar()
        cs[19] = (cs[39].code xor 0x37).toChar()
        cs[18] = (cs[35].code xor 0x2c).toChar()
        cs[2] = (cs[19].code xor 0x25).toChar()
        cs[0] = (cs[24].code xor 0x35).toChar()
        cs[9] = (cs[0].code xor 0x3b).toChar()
        cs[31] = (cs[14].code xor 0x11).toChar()
        cs[25] = (cs[17].code xor 0x15).toChar()
        cs[8] = (cs[5].code xor 8).toChar()
        cs[29] = (cs[14].code xor 6).toChar()
        cs[22] = (cs[9].code xor 0).toChar()
        cs[20] = (cs[15].code xor 0x3c).toChar()
        cs[6] = (cs[31].code xor 6).toChar()
        cs[30] = (cs[42].code xor 0x4d).toChar()
        cs[21] = (cs[17].code xor 0x35).toChar()
        cs[11] = (cs[12].code xor 0x21).toChar()
        cs[1] = (cs[37].code xor 0x17).toChar()
        cs[10] = (cs[38].code xor 0x1d).toChar()
        cs[36] = (cs[35].code xor 0x34).toChar()
        cs[7] = (cs[8].code xor 0x1d).toChar()
        cs[43] = (cs[29].code xor 0x4f).toChar()
        cs[40] = (cs[10].code xor 0xf).toChar()
        cs[32] = (cs[6].code xor 0xe).toChar()
        cs[3] = (cs[31].code xor 0xb).toChar()
        cs[27] = (cs[2].code xor 0x1b).toChar()
        cs[33] = (cs[8].code xor 0x19).toChar()
        cs[41] = (cs[35].code xor 0x1e).toChar()
        cs[23] = (cs[42].code xor 6).toChar()
        cs[28] = (cs[36].code xor 0x28).toChar()
        cs[34] = (cs[41].code xor 0x13).toChar()
        cs[16] = (cs[0].code xor 0x26).toChar()
        // The one-character suffix is derived the same way, from a pair of constants.
        val suffix = charArrayOf((0xffffd01f.toInt() xor 0xffffd036.toInt()).toChar())
        // Both fixed pieces are interned, while the localizer in the middle is rendered through
        // its own toString on every call.
        return String(cs).intern() + localizer + String(suffix).intern()
    }
}
