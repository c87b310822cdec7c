/*
 * Draws a chat bubble group owned by the app user that holds a single deeplink item, with a plain
 * colored avatar, and exposes it as a shared two-argument composable function. Compose calls
 * invoke with the current Composer and a changed bitmask, and those two values decide whether the
 * bubble is drawn again or the group is skipped. When tracing is active, the drawing is wrapped in
 * traceEventStart and traceEventEnd, and the trace text is built only in that case. The url,
 * title, description and trace text each come from a private helper that receives an integer key
 * computed inline, fills a fixed-size CharArray from that key by chained XOR, and hands the array
 * back to be turned into an interned String.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.ColorPainter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(2) records an arity of two, which matches Function2, and declaring it as an object
 * means the single instance is the block that lambda8 wraps.
 */
object ComposableSingletonsChatBubbleUDSKt8 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin binds the infix and call more tightly than !=, so the test is (changed and
        // 0b1011) != 0b0010. For example, changed = 2 with a skipping composer makes the whole
        // condition false, so the group is skipped. changed = 3 gives 3 and 11 = 3, which is not
        // 2, so the body runs even while the composer is skipping.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The 130-character trace text is decoded only inside this check, so nothing is
                // decoded when no trace is running. changed goes in as the first dirty value and
                // -1 as the second.
                traceEventStart(-2060448263, changed, -1, String(decodeTraceInfo(973862452 + 658011833 - 18)).intern())
            }
            // Every argument is built from scratch on each run of the body. Each text field is
            // produced by its helper from a key that is a constant expression evaluated at the
            // call site, and the avatar is just a ColorPainter filled with the theme's
            // avatarBackground color, so no image is loaded.
            ChatBubbleGroup(
                owner = BubbleOwner.AppUser,
                items = listOf(
                    BubbleItem(
                        contentType = BubbleContentType.Deeplink(
                            url = String(decodeUrl(
                                157087623 + 1214639718 + 61
                            )).intern(),
                            title = String(decodeTitle(
                                1189285149 - 430487355 - 50
                            )).intern(),
                            description = String(decodeDescription(
                                (0x13743c97 xor 0x11a4e5a7) + 34
                            )).intern(),
                            onClick = { }
                        )
                    ),
                ),
                avatar = ColorPainter(color = UnifiedDesignSystemTheme.colors.avatarBackground),
            )
            // This closes the event opened above. It is checked again here because the start was
            // also made conditional on isTraceInProgress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // In this branch ChatBubbleGroup is not called at all, and the composer keeps whatever
            // this group emitted in the previous composition.
            composer.skipToGroupEnd()
        }
    }

    // Rebuilds the text from the key; every other character is derived from one set before it.
    private fun decodeTitle(key: Int): CharArray {
        val chars = CharArray(11)
        // The key affects only this one character directly. toChar keeps the low 16 bits of the
        // XOR result, so the rest of the text changes whenever this character changes.
        chars[2] = (0x55c0 xor key).toChar()
        chars[6] = (chars[2].code xor 0x50).toChar()
        chars[8] = (chars[6].code xor 0x50).toChar()
        chars[4] = (chars[6].code xor 0x54).toChar()
        // XOR with 0 copies the value, so chars[3] always equals chars[6].
        chars[3] = (chars[6].code xor 0).toChar()
        chars[10] = (chars[4].code xor 0x1a).toChar()
        chars[1] = (chars[4].code xor 0x15).toChar()
        chars[9] = (chars[1].code xor 4).toChar()
        chars[5] = (chars[3].code xor 0x4f).toChar()
        chars[0] = (chars[10].code xor 0x3a).toChar()
        chars[7] = (chars[1].code xor 0xe).toChar()
        return chars
    }

    /**
     * Fills a 17-character array using the same chained-XOR scheme: its seventeen assignments
     * cover indices 0 to 16 once each, and only chars[3] is taken from the key. 0xffffe644.toInt()
     * is a negative Int, but toChar keeps only the low 16 bits, so the upper bits of the key have
     * no effect on the output.
     */
    private fun decodeUrl(key: Int): CharArray {
        val chars = CharArray(17)
        chars[3] = (0xffffe644.toInt() xor key).toChar()
        chars[12] = (chars[3].code xor 0x4e).toChar()
        chars[11] = (chars[3].code xor 0xa).toChar()
        chars[15] = (chars[11].code xor 0x29).toChar()
        chars[9] = (chars[3].code xor 0xf).toChar()
        chars[16] = (chars[15].code xor 0x3e).toChar()
        chars[10] = (chars[16].code xor 0x1d).toChar()
        chars[7] = (chars[12].code xor 0x53).toChar()
        chars[1] = (chars[9].code xor 0x13).toChar()
        chars[13] = (chars[3].code xor 0x2f).toChar()
        chars[5] = (chars[11].code xor 0xc).toChar()
        chars[6] = (chars[1].code xor 0x17).toChar()
        chars[14] = (chars[3].code xor 0x3a).toChar()
        chars[0] = (chars[3].code xor 0x2c).toChar()
        // XOR with 0 makes chars[8] a copy of chars[12].
        chars[8] = (chars[12].code xor 0).toChar()
        chars[4] = (chars[13].code xor 0x22).toChar()
        chars[2] = (chars[6].code xor 4).toChar()
        return chars
    }

    /**
     * Builds the 22-character description starting from chars[10], which is the only character
     * taken from the key. Its twenty-two assignments set indices 0 to 21 once each, and chars[6],
     * chars[20] and chars[12] are plain copies made by XOR with 0.
     */
    private fun decodeDescription(key: Int): CharArray {
        val chars = CharArray(22)
        chars[10] = (0xffffd925.toInt() xor key).toChar()
        chars[7] = (chars[10].code xor 0x58).toChar()
        chars[5] = (chars[10].code xor 0x4d).toChar()
        chars[18] = (chars[5].code xor 0x14).toChar()
        chars[21] = (chars[5].code xor 0x57).toChar()
        chars[4] = (chars[18].code xor 0x5d).toChar()
        chars[0] = (chars[10].code xor 0x1f).toChar()
        chars[16] = (chars[7].code xor 0x43).toChar()
        chars[15] = (chars[21].code xor 0xa).toChar()
        chars[1] = (chars[7].code xor 0x5b).toChar()
        chars[6] = (chars[7].code xor 0).toChar()
        chars[13] = (chars[0].code xor 7).toChar()
        chars[17] = (chars[21].code xor 8).toChar()
        chars[20] = (chars[13].code xor 0).toChar()
        chars[12] = (chars[15].code xor 0).toChar()
        chars[8] = (chars[0].code xor 0x1f).toChar()
        chars[14] = (chars[6].code xor 0x40).toChar()
        chars[2] = (chars[12].code xor 0x13).toChar()
        chars[3] = (chars[6].code xor 0x5f).toChar()
        chars[11] = (chars[12].code xor 0x49).toChar()
        chars[9] = (chars[15].code xor 0x10).toChar()
        chars[19] = (chars[9].code xor 0x14).toChar()
        return chars
    }

    /**
     * Builds the text shown while tracing, making 130 assignments into a 130-character array. Only
     * chars[57] is taken from the key, and each later line reads an index assigned above it, so
     * the order of these lines must be kept. Several lines XOR with 0, which makes exact copies,
     * for example chars[11] from chars[100] and chars[67] from chars[54].
     */
    private fun decodeTraceInfo(key: Int): CharArray {
        val chars = CharArray(130)
        chars[57] = (0x6cb9 xor key).toChar()
        chars[100] = (chars[57].code xor 0xc).toChar()
        chars[11] = (chars[100].code xor 0).toChar()
        chars[49] = (chars[57].code xor 0x4c).toChar()
        chars[109] = (chars[49].code xor 0x6d).toChar()
        chars[83] = (chars[57].code xor 0x31).toChar()
        chars[5] = (chars[83].code xor 0x31).toChar()
        chars[46] = (chars[100].code xor 0xc).toChar()
        chars[99] = (chars[83].code xor 0x3c).toChar()
        chars[63] = (chars[49].code xor 0x49).toChar()
        chars[77] = (chars[99].code xor 0xd).toChar()
        chars[81] = (chars[99].code xor 0x3a).toChar()
        chars[54] = (chars[109].code xor 0x2c).toChar()
        chars[91] = (chars[83].code xor 0x37).toChar()
        chars[73] = (chars[109].code xor 0x22).toChar()
        chars[23] = (chars[81].code xor 0x27).toChar()
        chars[0] = (chars[49].code xor 0x4d).toChar()
        chars[104] = (chars[63].code xor 0x12).toChar()
        chars[113] = (chars[11].code xor 0x2c).toChar()
        chars[51] = (chars[113].code xor 0x2d).toChar()
        chars[90] = (chars[54].code xor 0xd).toChar()
        chars[70] = (chars[46].code xor 0x46).toChar()
        chars[3] = (chars[91].code xor 0x4a).toChar()
        chars[20] = (chars[51].code xor 2).toChar()
        chars[112] = (chars[20].code xor 0x19).toChar()
        chars[126] = (chars[100].code xor 0x58).toChar()
        chars[106] = (chars[100].code xor 0x50).toChar()
        chars[10] = (chars[63].code xor 0x15).toChar()
        chars[71] = (chars[46].code xor 0x21).toChar()
        chars[45] = (chars[20].code xor 0xf).toChar()
        chars[103] = (chars[104].code xor 0x1a).toChar()
        chars[80] = (chars[91].code xor 1).toChar()
        chars[33] = (chars[106].code xor 0x10).toChar()
        chars[116] = (chars[10].code xor 0x10).toChar()
        chars[30] = (chars[83].code xor 0x3a).toChar()
        chars[34] = (chars[3].code xor 0x4d).toChar()
        chars[105] = (chars[77].code xor 0x11).toChar()
        chars[121] = (chars[91].code xor 0x37).toChar()
        chars[22] = (chars[49].code xor 0x4c).toChar()
        chars[13] = (chars[22].code xor 0x16).toChar()
        chars[78] = (chars[33].code xor 0x4c).toChar()
        chars[67] = (chars[54].code xor 0).toChar()
        chars[74] = (chars[100].code xor 0x1a).toChar()
        chars[92] = (chars[45].code xor 3).toChar()
        chars[75] = (chars[22].code xor 0x20).toChar()
        chars[18] = (chars[73].code xor 0xd).toChar()
        chars[47] = (chars[113].code xor 0x2e).toChar()
        chars[65] = (chars[71].code xor 0x26).toChar()
        chars[102] = (chars[34].code xor 0xe).toChar()
        chars[26] = (chars[77].code xor 0x4c).toChar()
        chars[86] = (chars[26].code xor 0).toChar()
        chars[128] = (chars[116].code xor 0x51).toChar()
        chars[66] = (chars[49].code xor 0x5a).toChar()
        chars[7] = (chars[65].code xor 0xb).toChar()
        chars[38] = (chars[78].code xor 0x4c).toChar()
        chars[35] = (chars[30].code xor 1).toChar()
        chars[79] = (chars[47].code xor 0).toChar()
        chars[50] = (chars[11].code xor 0x2d).toChar()
        chars[31] = (chars[77].code xor 5).toChar()
        chars[93] = (chars[75].code xor 0x6f).toChar()
        chars[88] = (chars[45].code xor 3).toChar()
        chars[114] = (chars[30].code xor 0x1c).toChar()
        chars[124] = (chars[92].code xor 0x15).toChar()
        chars[95] = (chars[66].code xor 0x5a).toChar()
        chars[89] = (chars[75].code xor 0x2f).toChar()
        chars[8] = (chars[114].code xor 1).toChar()
        chars[117] = (chars[95].code xor 0x42).toChar()
        chars[43] = (chars[51].code xor 0xd).toChar()
        chars[36] = (chars[109].code xor 0x22).toChar()
        chars[62] = (chars[67].code xor 1).toChar()
        chars[118] = (chars[116].code xor 7).toChar()
        chars[60] = (chars[77].code xor 0x31).toChar()
        chars[56] = (chars[95].code xor 0x4f).toChar()
        chars[122] = (chars[62].code xor 0x40).toChar()
        chars[42] = (chars[65].code xor 0x11).toChar()
        chars[12] = (chars[30].code xor 8).toChar()
        chars[9] = (chars[86].code xor 0x4b).toChar()
        chars[127] = (chars[5].code xor 0x56).toChar()
        chars[64] = (chars[12].code xor 0xd).toChar()
        chars[61] = (chars[70].code xor 0x4d).toChar()
        chars[21] = (chars[100].code xor 1).toChar()
        chars[111] = (chars[102].code xor 0xc).toChar()
        chars[85] = (chars[88].code xor 0x15).toChar()
        chars[76] = (chars[51].code xor 0x1a).toChar()
        chars[15] = (chars[102].code xor 2).toChar()
        chars[119] = (chars[95].code xor 0x7b).toChar()
        chars[55] = (chars[49].code xor 0x5d).toChar()
        chars[17] = (chars[74].code xor 0x15).toChar()
        chars[84] = (chars[51].code xor 0x24).toChar()
        chars[68] = (chars[46].code xor 0xc).toChar()
        chars[6] = (chars[114].code xor 0x1c).toChar()
        chars[53] = (chars[13].code xor 4).toChar()
        chars[24] = (chars[74].code xor 0x1d).toChar()
        chars[28] = (chars[103].code xor 0xa).toChar()
        chars[129] = (chars[33].code xor 7).toChar()
        chars[32] = (chars[23].code xor 0x1c).toChar()
        chars[94] = (chars[0].code xor 0x5b).toChar()
        chars[19] = (chars[66].code xor 0x5a).toChar()
        chars[98] = (chars[73].code xor 0xf).toChar()
        chars[87] = (chars[102].code xor 1).toChar()
        chars[48] = (chars[99].code xor 0xa).toChar()
        chars[25] = (chars[126].code xor 0x4e).toChar()
        chars[44] = (chars[105].code xor 6).toChar()
        chars[97] = (chars[105].code xor 0x12).toChar()
        chars[82] = (chars[100].code xor 0x2a).toChar()
        chars[110] = (chars[47].code xor 4).toChar()
        chars[16] = (chars[95].code xor 0x40).toChar()
        chars[123] = (chars[104].code xor 0x1e).toChar()
        chars[101] = (chars[8].code xor 0xd).toChar()
        chars[39] = (chars[94].code xor 0x5b).toChar()
        chars[52] = (chars[84].code xor 0x26).toChar()
        chars[14] = (chars[99].code xor 6).toChar()
        chars[120] = (chars[21].code xor 0x2b).toChar()
        chars[115] = (chars[20].code xor 0xf).toChar()
        chars[40] = (chars[32].code xor 6).toChar()
        chars[2] = (chars[92].code xor 0xc).toChar()
        chars[58] = (chars[54].code xor 3).toChar()
        chars[72] = (chars[104].code xor 0x1d).toChar()
        chars[107] = (chars[32].code xor 0x4e).toChar()
        chars[27] = (chars[71].code xor 0x27).toChar()
        chars[29] = (chars[98].code xor 0x1d).toChar()
        chars[37] = (chars[10].code xor 6).toChar()
        chars[96] = (chars[119].code xor 0x69).toChar()
        chars[1] = (chars[3].code xor 0x41).toChar()
        chars[4] = (chars[30].code xor 0x1b).toChar()
        chars[125] = (chars[94].code xor 2).toChar()
        chars[69] = (chars[33].code xor 0x5d).toChar()
        chars[59] = (chars[88].code xor 4).toChar()
        chars[41] = (chars[37].code xor 0x15).toChar()
        // This is the last assignment, and it depends on chars[123], which was set earlier from
        // chars[104].
        chars[108] = (chars[123].code xor 0x43).toChar()
        return chars
    }
}
