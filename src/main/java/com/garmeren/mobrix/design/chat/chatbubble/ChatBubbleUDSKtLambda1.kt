/*
 * Renders a fixed sample chat bubble group whose message text is built at runtime from a character
 * array. The lambda builds one bubble item and passes it to ChatBubbleGroup. Two private helpers
 * fill character arrays with chained XOR steps that all start from one integer seed. Neither
 * helper keeps state, so each call rebuilds its array from scratch, and the result depends only on
 * the argument.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A val in an object is set up once, so every reader of the lambda gets the same function instance
 * rather than a new closure each time.
 */
object ChatBubbleUDSKtLambda1 {
    /**
     * Builds a one-element list holding a text bubble marked Delivered, with an error whose retry
     * handler does nothing. It then shows that list as an app-user group, with a flat-colour
     * avatar taken from the theme's avatarBackground. The list and the decoded string are rebuilt
     * on every recomposition because nothing is remembered.
     */
    val `lambda-1`: @Composable (() -> Unit) = {
            val bubbleItems = listOf(
                BubbleItem(
                    contentType = BubbleContentType.Text(
                        text = RichText(String(xorDecodeShort((0x49D0854E xor 0x1BE50629) - 35)).intern())
                    ),
                    badgeStatus = BubbleBadgeStatus.Delivered,
                    error = BubbleError(
                        onRetry = {}
                    )
                )
            )
            ChatBubbleGroup(
                owner = BubbleOwner.AppUser,
                items = bubbleItems,
                avatar = ColorPainter(UnifiedDesignSystemTheme.colors.avatarBackground),
            )
    }

    /**
     * Returns a 43-character array that depends only on p. p enters at one slot, and every other
     * slot is that slot's character XORed through a chain of constants. Each assignment reads a
     * slot already filled above it, so reordering the lines would read a default zero character
     * and change the output.
     */
    private fun xorDecodeShort(p: Int): CharArray {
        // The array starts as all zero characters, and every index from 0 to 42 is then written
        // exactly once below.
        val data = CharArray(43)
        // toChar keeps only the low 16 bits of the Int, so the high bits of p and of the constant
        // have no effect on the seed character.
        data[4] = (0xffff8325.toInt() xor p).toChar()
        // Example: if slot 4 holds code c, this slot holds c xor 0x11. Slot 41 below then holds c
        // xor 0x11 xor 0x15, which is c xor 0x04.
        data[24] = (data[4].code xor 0x11).toChar()
        data[41] = (data[24].code xor 0x15).toChar()
        // XOR with zero copies the value, so slot 12 always equals slot 4.
        data[12] = (data[4].code xor 0x0).toChar()
        data[16] = (data[12].code xor 0x41).toChar()
        data[33] = (data[24].code xor 0x50).toChar()
        data[15] = (data[24].code xor 0x1f).toChar()
        data[42] = (data[12].code xor 0x4f).toChar()
        data[3] = (data[12].code xor 0x15).toChar()
        data[22] = (data[42].code xor 0xe).toChar()
        data[23] = (data[15].code xor 0x65).toChar()
        data[20] = (data[42].code xor 0x43).toChar()
        data[35] = (data[24].code xor 0x19).toChar()
        data[40] = (data[20].code xor 0x4).toChar()
        data[14] = (data[4].code xor 0x5).toChar()
        data[31] = (data[33].code xor 0x45).toChar()
        data[11] = (data[35].code xor 0x1a).toChar()
        data[30] = (data[24].code xor 0x1e).toChar()
        data[37] = (data[30].code xor 0x1b).toChar()
        data[18] = (data[30].code xor 0xb).toChar()
        data[5] = (data[20].code xor 0x1).toChar()
        data[26] = (data[3].code xor 0x11).toChar()
        data[29] = (data[23].code xor 0x78).toChar()
        data[32] = (data[4].code xor 0xb).toChar()
        data[8] = (data[16].code xor 0x4f).toChar()
        // The mask is wider than one byte, but the XOR works on the full Int code, and toChar
        // keeps 16 bits, so nothing is lost.
        data[19] = (data[22].code xor 0x11e).toChar()
        data[6] = (data[31].code xor 0x45).toChar()
        data[1] = (data[22].code xor 0x4f).toChar()
        data[34] = (data[5].code xor 0x1f).toChar()
        data[28] = (data[3].code xor 0x9d).toChar()
        data[27] = (data[15].code xor 0x4).toChar()
        data[21] = (data[1].code xor 0x6).toChar()
        data[7] = (data[33].code xor 0x53).toChar()
        data[39] = (data[29].code xor 0x11).toChar()
        data[38] = (data[29].code xor 0x93).toChar()
        data[36] = (data[8].code xor 0x1b).toChar()
        data[9] = (data[1].code xor 0x2).toChar()
        data[10] = (data[33].code xor 0x0).toChar()
        data[17] = (data[37].code xor 0x3).toChar()
        data[25] = (data[4].code xor 0x13).toChar()
        data[0] = (data[37].code xor 0x31).toChar()
        // Applying the same mask twice cancels out, so slot 13 always ends up equal to slot 22.
        data[13] = (data[19].code xor 0x11e).toChar()
        data[2] = (data[40].code xor 0x1a).toChar()
        // The caller turns this array into a String and interns it, so equal results share one
        // pooled instance.
        return data
    }

    /**
     * Works like xorDecodeShort, but over 130 slots. Slot 49 is seeded from p, and each later slot
     * XORs an earlier filled slot with a constant. The order of the steps is therefore fixed by
     * these read-before-write links.
     */
    private fun xorDecodeLong(p: Int): CharArray {
        // Each of the 130 indices is assigned once below, so no slot keeps its initial zero
        // character.
        val data = CharArray(130)
        // As in the short variant, only the low 16 bits of the XOR survive toChar, and every other
        // slot follows from this one value.
        data[49] = (0xfffff49c.toInt() xor p).toChar()
        data[9] = (data[49].code xor 0x4b).toChar()
        data[79] = (data[49].code xor 0x42).toChar()
        data[124] = (data[9].code xor 0x11).toChar()
        data[31] = (data[9].code xor 0x2).toChar()
        data[55] = (data[49].code xor 0x5d).toChar()
        data[73] = (data[31].code xor 0x6).toChar()
        data[102] = (data[31].code xor 0xa).toChar()
        data[54] = (data[79].code xor 0x3).toChar()
        data[101] = (data[55].code xor 0xa).toChar()
        data[33] = (data[102].code xor 0x43).toChar()
        data[127] = (data[73].code xor 0x51).toChar()
        data[46] = (data[79].code xor 0xe).toChar()
        data[123] = (data[46].code xor 0x9).toChar()
        data[10] = (data[79].code xor 0x1e).toChar()
        data[16] = (data[46].code xor 0xc).toChar()
        data[35] = (data[123].code xor 0x3).toChar()
        data[60] = (data[79].code xor 0x3f).toChar()
        data[96] = (data[123].code xor 0x57).toChar()
        data[52] = (data[124].code xor 0x19).toChar()
        data[105] = (data[9].code xor 0x16).toChar()
        data[91] = (data[33].code xor 0x4a).toChar()
        data[109] = (data[35].code xor 0x2b).toChar()
        data[41] = (data[52].code xor 0xc).toChar()
        data[125] = (data[101].code xor 0x43).toChar()
        data[108] = (data[60].code xor 0x7b).toChar()
        data[112] = (data[31].code xor 0x13).toChar()
        data[122] = (data[102].code xor 0x43).toChar()
        data[70] = (data[49].code xor 0xa).toChar()
        data[88] = (data[16].code xor 0xf).toChar()
        data[120] = (data[73].code xor 0x25).toChar()
        data[94] = (data[96].code xor 0xd).toChar()
        data[106] = (data[54].code xor 0x51).toChar()
        data[24] = (data[33].code xor 0x47).toChar()
        data[75] = (data[31].code xor 0x25).toChar()
        data[45] = (data[75].code xor 0x20).toChar()
        data[23] = (data[88].code xor 0x13).toChar()
        data[71] = (data[49].code xor 0x6d).toChar()
        data[59] = (data[102].code xor 0x8).toChar()
        data[43] = (data[96].code xor 0x5e).toChar()
        data[95] = (data[59].code xor 0x4b).toChar()
        data[36] = (data[43].code xor 0x3).toChar()
        data[50] = (data[79].code xor 0x2f).toChar()
        data[5] = (data[35].code xor 0xa).toChar()
        data[65] = (data[120].code xor 0x21).toChar()
        data[61] = (data[41].code xor 0x8).toChar()
        data[111] = (data[95].code xor 0x4f).toChar()
        data[22] = (data[88].code xor 0x3).toChar()
        data[44] = (data[24].code xor 0x1c).toChar()
        data[110] = (data[109].code xor 0x2b).toChar()
        data[13] = (data[50].code xor 0x37).toChar()
        data[87] = (data[95].code xor 0x42).toChar()
        data[121] = (data[70].code xor 0x77).toChar()
        data[103] = (data[13].code xor 0x1b).toChar()
        data[6] = (data[87].code xor 0x5).toChar()
        data[56] = (data[46].code xor 0x3).toChar()
        data[114] = (data[110].code xor 0x1d).toChar()
        data[25] = (data[50].code xor 0x3b).toChar()
        data[64] = (data[91].code xor 0x8).toChar()
        data[58] = (data[55].code xor 0x1f).toChar()
        data[63] = (data[105].code xor 0x14).toChar()
        data[117] = (data[95].code xor 0x42).toChar()
        data[8] = (data[106].code xor 0x4a).toChar()
        data[76] = (data[122].code xor 0x5b).toChar()
        data[17] = (data[35].code xor 0x9).toChar()
        data[21] = (data[105].code xor 0x1c).toChar()
        data[97] = (data[10].code xor 0x13).toChar()
        data[78] = (data[35].code xor 0xa).toChar()
        data[51] = (data[64].code xor 0x3).toChar()
        data[3] = (data[96].code xor 0x12).toChar()
        data[34] = (data[71].code xor 0x20).toChar()
        data[15] = (data[23].code xor 0x1d).toChar()
        data[82] = (data[5].code xor 0x26).toChar()
        data[37] = (data[97].code xor 0x15).toChar()
        data[100] = (data[96].code xor 0x52).toChar()
        data[98] = (data[23].code xor 0x1c).toChar()
        data[99] = (data[5].code xor 0xd).toChar()
        data[14] = (data[91].code xor 0xd).toChar()
        data[81] = (data[52].code xor 0x38).toChar()
        data[69] = (data[102].code xor 0x1e).toChar()
        data[84] = (data[97].code xor 0x2a).toChar()
        data[4] = (data[106].code xor 0x4c).toChar()
        data[26] = (data[58].code xor 0x42).toChar()
        data[85] = (data[75].code xor 0x36).toChar()
        data[77] = (data[112].code xor 0x16).toChar()
        data[19] = (data[123].code xor 0x45).toChar()
        data[119] = (data[71].code xor 0x16).toChar()
        data[40] = (data[14].code xor 0x1).toChar()
        data[42] = (data[100].code xor 0x1a).toChar()
        data[129] = (data[101].code xor 0x50).toChar()
        // XOR with zero makes slot 115 a copy of slot 78.
        data[115] = (data[78].code xor 0x0).toChar()
        data[29] = (data[127].code xor 0x43).toChar()
        // This is another zero mask, so slot 38 always equals slot 26, and slot 90 below is
        // therefore slot 26 XORed with 0x4c.
        data[38] = (data[26].code xor 0x0).toChar()
        data[104] = (data[23].code xor 0x7).toChar()
        data[48] = (data[84].code xor 0x2e).toChar()
        data[30] = (data[108].code xor 0x41).toChar()
        data[11] = (data[46].code xor 0xc).toChar()
        data[86] = (data[21].code xor 0x41).toChar()
        data[32] = (data[49].code xor 0x40).toChar()
        data[28] = (data[32].code xor 0xb).toChar()
        data[53] = (data[120].code xor 0x34).toChar()
        data[68] = (data[64].code xor 0x2).toChar()
        data[1] = (data[112].code xor 0x1b).toChar()
        data[47] = (data[15].code xor 0x3).toChar()
        data[67] = (data[19].code xor 0x41).toChar()
        data[2] = (data[71].code xor 0x2e).toChar()
        data[92] = (data[5].code xor 0x3).toChar()
        data[116] = (data[91].code xor 0x6).toChar()
        data[128] = (data[114].code xor 0x44).toChar()
        data[0] = (data[6].code xor 0xa).toChar()
        data[7] = (data[48].code xor 0xb).toChar()
        data[107] = (data[26].code xor 0xe).toChar()
        data[80] = (data[29].code xor 0x16).toChar()
        data[20] = (data[55].code xor 0x1e).toChar()
        data[12] = (data[53].code xor 0x11).toChar()
        data[118] = (data[20].code xor 0x8).toChar()
        data[66] = (data[82].code xor 0x30).toChar()
        data[93] = (data[8].code xor 0x59).toChar()
        data[83] = (data[58].code xor 0x3f).toChar()
        data[62] = (data[52].code xor 0x3).toChar()
        data[113] = (data[31].code xor 0x25).toChar()
        // Slot 18 copies slot 47, so slot 27 on the next step works out to slot 47 XORed with 0x8.
        data[18] = (data[47].code xor 0x0).toChar()
        data[90] = (data[38].code xor 0x4c).toChar()
        data[72] = (data[117].code xor 0x4).toChar()
        data[126] = (data[5].code xor 0x57).toChar()
        data[39] = (data[22].code xor 0x1).toChar()
        data[74] = (data[53].code xor 0x4).toChar()
        data[27] = (data[18].code xor 0x8).toChar()
        data[89] = (data[66].code xor 0x19).toChar()
        data[57] = (data[127].code xor 0x52).toChar()
        // The array is returned as it is, and callers must convert it to a String themselves.
        return data
    }
}
