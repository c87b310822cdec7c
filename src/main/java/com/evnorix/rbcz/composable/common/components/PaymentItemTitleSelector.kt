/*
 * Maps a payment list item style to a fixed string and ignores the item itself. Each style branch
 * fills a char array of set length (20, 10, 8 or 17 chars). In each array one seed entry is the
 * XOR of two constants, and every other entry is the XOR of an entry already set with a small
 * constant. The finished array is then turned into an interned String.
 */
package com.evnorix.rbcz.composable.common.components

/**
 * This is a function object, so it can be passed wherever a (PaymentListItem<*>) -> String? is
 * expected; the style given at construction fixes the result for every call.
 */
internal class PaymentItemTitleSelector(
    private val style: PaymentListItemStyle,
) : (PaymentListItem<*>) -> String? {

    // Returns a fixed key for each item style; the item itself is not read.
    override fun invoke(item: PaymentListItem<*>): String? {
        // The when has no else branch, so as an expression it must cover every style, and a new
        // style value needs its own branch here. Every branch returns a non-null string even
        // though the return type allows null.
        return when (style) {
            PaymentListItemStyle.THREE_LINE_RECIPIENT -> {
                // The steps must stay in this order: each line reads an entry set earlier, and an
                // entry read before it is written would still hold the zero char, which would
                // change every character derived from it.
                val cs = CharArray(20)
                cs[3] = (0x1090 xor 0x10d5).toChar()
                cs[19] = (cs[3].code xor 0x11).toChar()
                // XOR with 0 copies cs[3] unchanged, so positions 3 and 4 always hold the same
                // char.
                cs[4] = (cs[3].code xor 0).toChar()
                cs[7] = (cs[4].code xor 0xc).toChar()
                cs[11] = (cs[19].code xor 6).toChar()
                cs[15] = (cs[3].code xor 0x15).toChar()
                cs[6] = (cs[3].code xor 9).toChar()
                cs[0] = (cs[4].code xor 0x11).toChar()
                cs[1] = (cs[19].code xor 0x1c).toChar()
                cs[5] = (cs[7].code xor 0x16).toChar()
                cs[18] = (cs[6].code xor 2).toChar()
                cs[16] = (cs[18].code xor 7).toChar()
                cs[8] = (cs[19].code xor 0x1a).toChar()
                cs[13] = (cs[1].code xor 0xb).toChar()
                cs[14] = (cs[7].code xor 0).toChar()
                cs[10] = (cs[19].code xor 0xb).toChar()
                cs[12] = (cs[15].code xor 0x15).toChar()
                cs[2] = (cs[16].code xor 0x1b).toChar()
                cs[9] = (cs[2].code xor 0x17).toChar()
                cs[17] = (cs[18].code xor 0xb).toChar()
                // intern returns the shared canonical instance, so repeated calls for one style
                // yield the same String object, although a new array is still built on each call.
                String(cs).intern()
            }
            PaymentListItemStyle.THREE_LINE -> {
                val cs = CharArray(10)
                // Both constants are converted to Int before the XOR, so their equal high bits
                // cancel, and toChar keeps only the low 16 bits.
                cs[0] = (0xffff93e9.toInt() xor 0xffff93bd.toInt()).toChar()
                cs[3] = (cs[0].code xor 0x11).toChar()
                cs[2] = (cs[0].code xor 6).toChar()
                cs[6] = (cs[0].code xor 0x18).toChar()
                cs[7] = (cs[2].code xor 0x1b).toChar()
                // XOR with 0 makes cs[9] a copy of cs[3].
                cs[9] = (cs[3].code xor 0).toChar()
                cs[4] = (cs[0].code xor 0x11).toChar()
                cs[8] = (cs[3].code xor 0xb).toChar()
                cs[5] = (cs[9].code xor 0x1a).toChar()
                cs[1] = (cs[7].code xor 1).toChar()
                String(cs).intern()
            }
            PaymentListItemStyle.TWO_LINE -> {
                val cs = CharArray(8)
                cs[3] = (0xffffbab4.toInt() xor 0xffffbaeb.toInt()).toChar()
                cs[1] = (cs[3].code xor 8).toChar()
                cs[6] = (cs[1].code xor 0x19).toChar()
                cs[2] = (cs[6].code xor 1).toChar()
                cs[5] = (cs[2].code xor 6).toChar()
                cs[7] = (cs[2].code xor 0xa).toChar()
                cs[4] = (cs[5].code xor 5).toChar()
                cs[0] = (cs[6].code xor 0x1a).toChar()
                String(cs).intern()
            }
            PaymentListItemStyle.TWO_LINE_TEMPLATE -> {
                val cs = CharArray(17)
                cs[8] = (0x40fc xor 0x40a3).toChar()
                cs[0] = (cs[8].code xor 0xb).toChar()
                cs[4] = (cs[0].code xor 0x18).toChar()
                cs[5] = (cs[8].code xor 0x16).toChar()
                cs[6] = (cs[8].code xor 0x11).toChar()
                cs[15] = (cs[6].code xor 0x1a).toChar()
                cs[11] = (cs[6].code xor 3).toChar()
                cs[3] = (cs[11].code xor 0x12).toChar()
                cs[14] = (cs[4].code xor 0xd).toChar()
                cs[2] = (cs[8].code xor 0x10).toChar()
                cs[12] = (cs[6].code xor 0x1e).toChar()
                // XOR with 0 makes cs[9] a copy of cs[0].
                cs[9] = (cs[0].code xor 0).toChar()
                cs[13] = (cs[14].code xor 0xd).toChar()
                cs[7] = (cs[4].code xor 9).toChar()
                cs[10] = (cs[13].code xor 9).toChar()
                cs[16] = (cs[9].code xor 0x11).toChar()
                cs[1] = (cs[9].code xor 3).toChar()
                String(cs).intern()
            }
        }
    }
}
