/*
 * Holds what a card media avatar shows: a drawable resource id that defaults to an outlined man
 * icon, an optional label and an optional painter. The only logic is toString, which builds three
 * fixed text pieces and a one-character closing piece at runtime and joins them with the property
 * values in a fixed order.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter
import cz.rb.app.smartphonebanking.R

/**
 * As a data class it derives equals, hashCode and copy from all three properties; imageRes carries
 * the DrawableRes annotation so lint can check that it gets a drawable id.
 */
data class CardMediaAvatar(
    @DrawableRes val imageRes: Int = R.drawable.ui_ic_man_outlined,
    val label: String? = null,
    val painter: Painter? = null,
) {
    // The text parts are assembled from encoded character tables.
    override fun toString(): String {
        // Entries are filled out of index order, and each one after the seed is an XOR of an entry
        // already set, so the statement order matters: reading an entry before it is assigned
        // gives the zero character.
        val cs = CharArray(33)
        // The seed is the XOR of two constants, and Int.toChar keeps only the low 16 bits.
        cs[19] = (0xffffc62b.toInt() xor 0xffffc647.toInt()).toChar()
        cs[11] = (cs[19].code xor 0xd).toChar()
        // XOR with 0 copies the earlier character unchanged.
        cs[30] = (cs[19].code xor 0).toChar()
        cs[1] = (cs[11].code xor 0).toChar()
        cs[0] = (cs[11].code xor 0x22).toChar()
        cs[21] = (cs[30].code xor 0xd).toChar()
        cs[23] = (cs[0].code xor 0x28).toChar()
        cs[8] = (cs[11].code xor 0).toChar()
        cs[3] = (cs[11].code xor 5).toChar()
        cs[27] = (cs[21].code xor 0x16).toChar()
        cs[9] = (cs[30].code xor 0x2d).toChar()
        cs[29] = (cs[30].code xor 0xe).toChar()
        cs[32] = (cs[30].code xor 0x51).toChar()
        cs[10] = (cs[9].code xor 0x37).toChar()
        cs[25] = (cs[32].code xor 0x4f).toChar()
        cs[7] = (cs[30].code xor 5).toChar()
        cs[6] = (cs[29].code xor 6).toChar()
        cs[13] = (cs[27].code xor 0x16).toChar()
        cs[20] = (cs[11].code xor 3).toChar()
        cs[15] = (cs[0].code xor 0x6b).toChar()
        cs[12] = (cs[9].code xor 0x35).toChar()
        cs[22] = (cs[3].code xor 7).toChar()
        cs[24] = (cs[27].code xor 0x33).toChar()
        cs[4] = (cs[22].code xor 0x2e).toChar()
        cs[18] = (cs[30].code xor 0).toChar()
        cs[17] = (cs[13].code xor 0).toChar()
        cs[26] = (cs[29].code xor 3).toChar()
        cs[16] = (cs[6].code xor 2).toChar()
        cs[2] = (cs[17].code xor 0x13).toChar()
        cs[14] = (cs[19].code xor 0x1e).toChar()
        cs[5] = (cs[20].code xor 7).toChar()
        cs[28] = (cs[19].code xor 0xd).toChar()
        cs[31] = (cs[14].code xor 0x17).toChar()
        // intern returns the pooled instance for equal text, so repeated calls share one string.
        val s = String(cs).intern()

        // Same scheme for an 18-character piece, seeded at index 7.
        val cs1 = CharArray(18)
        cs1[7] = (0xffffff9d.toInt() xor 0xffffffd5.toInt()).toChar()
        cs1[4] = (cs1[7].code xor 0x29).toChar()
        cs1[6] = (cs1[7].code xor 0x2d).toChar()
        cs1[13] = (cs1[6].code xor 0x31).toChar()
        cs1[10] = (cs1[13].code xor 0x30).toChar()
        cs1[9] = (cs1[10].code xor 8).toChar()
        cs1[11] = (cs1[9].code xor 9).toChar()
        cs1[1] = (cs1[9].code xor 0x4c).toChar()
        cs1[16] = (cs1[10].code xor 0x10).toChar()
        cs1[15] = (cs1[10].code xor 0x1c).toChar()
        cs1[14] = (cs1[10].code xor 1).toChar()
        cs1[0] = (cs1[6].code xor 0x49).toChar()
        cs1[5] = (cs1[15].code xor 0x1b).toChar()
        cs1[3] = (cs1[15].code xor 0x14).toChar()
        cs1[17] = (cs1[4].code xor 0x5c).toChar()
        cs1[12] = (cs1[9].code xor 0x1e).toChar()
        cs1[8] = (cs1[9].code xor 3).toChar()
        cs1[2] = (cs1[4].code xor 0x11).toChar()
        val s1 = String(cs1).intern()

        // Same scheme for a 10-character piece, seeded at index 4.
        val cs2 = CharArray(10)
        cs2[4] = (0xffff9155.toInt() xor 0xffff913c.toInt()).toChar()
        cs2[6] = (cs2[4].code xor 0x1d).toChar()
        cs2[9] = (cs2[4].code xor 0x54).toChar()
        cs2[7] = (cs2[6].code xor 0x11).toChar()
        cs2[5] = (cs2[7].code xor 0xb).toChar()
        cs2[1] = (cs2[6].code xor 0x54).toChar()
        cs2[8] = (cs2[1].code xor 0x52).toChar()
        cs2[0] = (cs2[5].code xor 0x42).toChar()
        cs2[3] = (cs2[8].code xor 0x13).toChar()
        cs2[2] = (cs2[7].code xor 0x15).toChar()
        val s2 = String(cs2).intern()

        // Kotlin's Any?.toString gives "null" when painter is null, so this never throws.
        val s3 = painter.toString()
        val cs3 = charArrayOf((0xffff89b0.toInt() xor 0xffff8999.toInt()).toChar())
        // imageRes is appended as its decimal value, and a null label is appended as "null".
        return s + imageRes + s1 + label + s2 + s3 + String(cs3).intern()
    }
}
