/*
 * Holds a list of LopVariant entries, an optional dispo balance and the Abo accounts reported as
 * unallowed. Its only behaviour is a custom toString that interleaves three labels, computed at
 * runtime by XOR chains, with the string forms of the three properties, and ends with a closing
 * parenthesis.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.Abo
import java.math.BigDecimal

/**
 * dispoBalance defaults to null so callers may leave it out, while content and unallowedAccounts
 * must be non-null lists, though they may be empty.
 */
data class LopVariants(val content: List<LopVariant>,
                       val dispoBalance: BigDecimal? = null,
                       val unallowedAccounts: List<Abo>) {
    /**
     * Replaces only the generated toString; equals, hashCode and copy stay data-class generated
     * over all three properties.
     */
    override fun toString(): String {
        // Field labels are assembled from encoded character tables.
        val cs = CharArray(20)
        // The first entry comes from constants alone, and each later entry XORs an already-set
        // one, so the order of these steps matters; all 20 slots are filled once.
        cs[17] = (0x1221 xor 0x124f).toChar()
        cs[16] = (cs[17].code xor 0xb).toChar()
        cs[7] = (cs[17].code xor 0xf).toChar()
        cs[18] = (cs[17].code xor 0x1a).toChar()
        cs[4] = (cs[16].code xor 4).toChar()
        cs[3] = (cs[18].code xor 0x22).toChar()
        cs[2] = (cs[3].code xor 0x26).toChar()
        cs[5] = (cs[2].code xor 2).toChar()
        cs[1] = (cs[7].code xor 0xe).toChar()
        cs[14] = (cs[17].code xor 0).toChar()
        cs[11] = (cs[7].code xor 0x49).toChar()
        cs[6] = (cs[4].code xor 8).toChar()
        cs[10] = (cs[7].code xor 0x12).toChar()
        cs[8] = (cs[7].code xor 0xf).toChar()
        cs[12] = (cs[16].code xor 6).toChar()
        cs[19] = (cs[7].code xor 0x5c).toChar()
        cs[15] = (cs[19].code xor 0x49).toChar()
        cs[9] = (cs[6].code xor 0x1d).toChar()
        cs[0] = (cs[5].code xor 0x3e).toChar()
        cs[13] = (cs[17].code xor 1).toChar()
        // intern returns the pooled instance, so repeated calls share one label object.
        val s = String(cs).intern()
        val s1 = content.toString()
        val cs1 = CharArray(15)
        // Same seed-then-chain scheme for the second label, filling each of its 15 slots exactly
        // once.
        cs1[7] = (0xffffc03b.toInt() xor 0xffffc079.toInt()).toChar()
        cs1[4] = (cs1[7].code xor 0x31).toChar()
        cs1[5] = (cs1[4].code xor 3).toChar()
        cs1[0] = (cs1[5].code xor 0x5c).toChar()
        cs1[3] = (cs1[5].code xor 0x19).toChar()
        cs1[6] = (cs1[5].code xor 0x1f).toChar()
        cs1[1] = (cs1[0].code xor 0xc).toChar()
        cs1[10] = (cs1[3].code xor 8).toChar()
        cs1[8] = (cs1[5].code xor 0x11).toChar()
        cs1[12] = (cs1[8].code xor 2).toChar()
        cs1[11] = (cs1[1].code xor 0x4e).toChar()
        cs1[14] = (cs1[3].code xor 0x54).toChar()
        cs1[13] = (cs1[0].code xor 0x49).toChar()
        cs1[2] = (cs1[13].code xor 1).toChar()
        cs1[9] = (cs1[10].code xor 0xd).toChar()
        val s2 = String(cs1).intern()
        // A null balance prints as "null" because Kotlin's toString on a nullable receiver handles
        // null.
        val s3 = dispoBalance.toString()
        val cs2 = CharArray(20)
        // The third label follows the same dependency order across 20 slots.
        cs2[16] = (0x4579 xor 0x4517).toChar()
        cs2[8] = (cs2[16].code xor 0x19).toChar()
        cs2[14] = (cs2[16].code xor 1).toChar()
        cs2[7] = (cs2[8].code xor 0x18).toChar()
        cs2[11] = (cs2[7].code xor 0x2e).toChar()
        cs2[19] = (cs2[8].code xor 0x4a).toChar()
        cs2[2] = (cs2[16].code xor 0x1b).toChar()
        cs2[4] = (cs2[19].code xor 0x5c).toChar()
        cs2[3] = (cs2[16].code xor 0).toChar()
        cs2[12] = (cs2[2].code xor 0x16).toChar()
        cs2[15] = (cs2[19].code xor 0x48).toChar()
        cs2[18] = (cs2[16].code xor 0x1d).toChar()
        cs2[6] = (cs2[14].code xor 3).toChar()
        cs2[1] = (cs2[8].code xor 0x57).toChar()
        cs2[5] = (cs2[11].code xor 0x2d).toChar()
        cs2[10] = (cs2[8].code xor 0x13).toChar()
        cs2[9] = (cs2[15].code xor 0x10).toChar()
        cs2[13] = (cs2[15].code xor 0x16).toChar()
        cs2[17] = (cs2[7].code xor 0x1b).toChar()
        cs2[0] = (cs2[11].code xor 0x6d).toChar()
        // The result is label, content, label, balance, label, then the account list in its own
        // list form, closed by ")".
        return s + s1 + s2 + s3 + String(cs2).intern() + unallowedAccounts + ")"
    }
}
