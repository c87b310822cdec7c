/*
 * Renders one fixed list item by passing showHeaderSection text built at runtime and callbacks
 * that do nothing. itemView gets the title from decodeBlock15, the client name from decodeBlock33
 * and the money text from emptyChars0. Each of these builds a CharArray from a single Int
 * argument, and each result is wrapped in a String and interned. The LazyItemScope parameter is
 * never read, and the secret is set as shown and revealable.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFilteredListKt2 {
    @Composable
    fun itemView(itemScope: LazyItemScope) {
        // Every callback here is an empty lambda, so toggling the secret, deleting the client or
        // opening fraud history has no effect. intern() returns the pooled String instance for
        // equal text.
        showHeaderSection(
            title = String(
                decodeBlock15(
                    (0x5b3921e1 xor 0x656e0572) + 124
                )
            ).intern(),
            clientName = String(
                decodeBlock33(
                    (0x6d40bddc xor 0x5efb5075) + 2
                )
            ).intern(),
            moneyLoad = String(emptyChars0(2037910593 - 906743299 - 62)).intern(),
            hideSecret = false,
            canRevealSecret = true,
            onToggleSecret = {

            },
            onDeleteClient = {

            },
            onFraudHistoryClicked = { }
        )
    }

    /**
     * Always returns 15 chars, and their content depends only on i.
     */
    private fun decodeBlock15(i: Int): CharArray {
        val decodedChars = CharArray(15)
        decodedChars[9] = 0x257f.xor(i).toChar()
        // toChar() keeps only the low 16 bits of the Int, so each mask acts on one UTF-16 code
        // unit. Masks above 0xFF can move a char outside the single-byte range.
        decodedChars[4] = (decodedChars[9].code xor 0x15).toChar()
        decodedChars[8] = (decodedChars[9].code xor 0x50).toChar()
        decodedChars[10] = (decodedChars[8].code xor 0x4f).toChar()
        decodedChars[5] = (decodedChars[4].code xor 0x01).toChar()
        decodedChars[12] = (decodedChars[10].code xor 0x16).toChar()
        decodedChars[1] = (decodedChars[8].code xor 0x4f).toChar()
        decodedChars[3] = (decodedChars[8].code xor 0x4c).toChar()
        decodedChars[7] = (decodedChars[4].code xor 0x88).toChar()
        decodedChars[13] = (decodedChars[10].code xor 0xD).toChar()
        decodedChars[0] = (decodedChars[13].code xor 0x32).toChar()
        decodedChars[11] = (decodedChars[7].code xor 0x85).toChar()
        decodedChars[2] = (decodedChars[0].code xor 0x23).toChar()
        decodedChars[6] = (decodedChars[10].code xor 0x01).toChar()
        decodedChars[14] = (decodedChars[4].code xor 0x1c).toChar()
        return decodedChars
    }

    /**
     * Always returns 33 chars, seeded from one slot the same way as decodeBlock15.
     */
    private fun decodeBlock33(i: Int): CharArray {
        val decodedChars = CharArray(33)
        // The constant is negative after toInt(). After the XOR, toChar() drops the high 16 bits,
        // so only the low 16 bits of i affect the output.
        decodedChars[32] = 0xffffedca.toInt().xor(i).toChar()
        decodedChars[5] = (decodedChars[32].code xor 0x41).toChar()
        decodedChars[19] = (decodedChars[5].code xor 0x45).toChar()
        decodedChars[21] = (decodedChars[32].code xor 0x41).toChar()
        decodedChars[28] = (decodedChars[5].code xor 0xc1).toChar()
        decodedChars[30] = (decodedChars[28].code xor 0x95).toChar()
        decodedChars[11] = (decodedChars[30].code xor 0x54).toChar()
        decodedChars[20] = (decodedChars[21].code xor 0x0c).toChar()
        decodedChars[10] = (decodedChars[5].code xor 0x0c).toChar()
        decodedChars[12] = (decodedChars[32].code xor 0x11).toChar()
        decodedChars[15] = (decodedChars[11].code xor 0x4a).toChar()
        decodedChars[2] = (decodedChars[19].code xor 0x16).toChar()
        decodedChars[29] = (decodedChars[30].code xor 0x07).toChar()
        decodedChars[24] = (decodedChars[2].code xor 0x11).toChar()
        decodedChars[25] = (decodedChars[29].code xor 0x1c).toChar()
        decodedChars[14] = (decodedChars[29].code xor 0x9e).toChar()
        decodedChars[23] = (decodedChars[30].code xor 0x11).toChar()
        decodedChars[6] = (decodedChars[19].code xor 0x9f).toChar()
        decodedChars[27] = (decodedChars[11].code xor 0x12d).toChar()
        decodedChars[18] = (decodedChars[19].code xor 0x06).toChar()
        decodedChars[4] = (decodedChars[29].code xor 0x1c).toChar()
        decodedChars[7] = (decodedChars[12].code xor 0x17d).toChar()
        decodedChars[0] = (decodedChars[29].code xor 0x17f).toChar()
        decodedChars[13] = (decodedChars[10].code xor 0x175).toChar()
        decodedChars[26] = (decodedChars[20].code xor 0x0c).toChar()
        decodedChars[1] = (decodedChars[19].code xor 0x88).toChar()
        decodedChars[8] = (decodedChars[0].code xor 0x178).toChar()
        decodedChars[22] = (decodedChars[21].code xor 0x4e).toChar()
        decodedChars[17] = (decodedChars[2].code xor 0x1e).toChar()
        decodedChars[9] = (decodedChars[21].code xor 0x55).toChar()
        decodedChars[16] = (decodedChars[8].code xor 0x11).toChar()
        decodedChars[31] = (decodedChars[18].code xor 0x08).toChar()
        decodedChars[3] = (decodedChars[28].code xor 0x8d).toChar()
        return decodedChars
    }

    /**
     * Ignores i and always returns a zero-length array, so moneyLoad receives an empty String.
     */
    private fun emptyChars0(i: Int): CharArray {
        return CharArray(0)
    }
}
