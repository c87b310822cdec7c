/*
 * Renders a padded vertical body with a text input, a paragraph and 100 numbered lines, all styled
 * from UnifiedDesignSystemTheme. Content is the only composable; apart from the input label, which
 * comes from Android resources, every text it shows is built at composition time by a private
 * decodeChars function. Each decoder turns one Int key into a fixed-length CharArray, which
 * String(...) then wraps. The decoders share no state, so they can run in any order and as often
 * as recomposition needs. One shared INSTANCE lives in the companion object.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Suppress("ktlint:standard:filename", "ktlint:standard:function-naming")
internal class ComposableSingletonsRbScaffoldKt21 {
    /**
     * Creates one instance eagerly when the companion is initialised; the class holds no fields,
     * so sharing it between callers carries no state from one call to the next.
     */
    companion object {
        // Singleton instance
        internal val INSTANCE: ComposableSingletonsRbScaffoldKt21 = ComposableSingletonsRbScaffoldKt21()
    }

    /**
     * Emits the whole body: a Column that stacks, top to bottom, the text input, one paragraph and
     * 100 numbered lines. Nothing is remembered, so every recomposition runs the decoders again
     * and builds fresh strings. Only the label comes from stringResource, which resolves it
     * against the current configuration, such as the locale.
     */
    @Composable
    fun Content(
        scope: BoxScope,
        scrollState: ScrollState?,
    ) {
        // Only horizontal padding is applied here, taken from the theme; the vertical gap comes
        // from the input's own top padding. Top arrangement and Start alignment keep children at
        // the top and on the start side, which follows layout direction, so it flips in
        // right-to-left layouts.
        Column(
            modifier =
                Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first two positional arguments are a decoded string and an empty lambda, so
            // whatever the component invokes through that lambda does nothing. The key 1625867193
            // + 64351873 - 88 stays below Int.MAX_VALUE (1,690,219,066 before the subtraction), so
            // it does not wrap. In the info message key, 0xe4a7c5bb exceeds Int range and is
            // therefore a Long literal; .toInt() keeps its low 32 bits as a negative Int so both
            // xor operands are Int. fillMaxWidth stretches the input across the Column's width
            // inside its horizontal padding.
            TextInputUDS(
                String(decodeChars4(1625867193 + 64351873 - 88)),
                {},
                label =
                    stringResource(
                        R.string.contacts_change_label_email,
                    ),
                additionalTextMessage =
                    TextInputMessage.InfoMessage(
                        String(decodeChars2((57 - 1502841201) xor 0xe4a7c5bb.toInt())),
                    ),
                modifier =
                    Modifier
                        .padding(top = UnifiedDesignSystemTheme.spaces.verticalSpacing())
                        .fillMaxWidth(),
            )
            // The key 1381250911 - 745923169 - 115 stays positive and inside Int range.
            // decodeChars3 always returns 62 characters, so the paragraph's length is fixed by
            // that array and not by the key. Colour and style both come from the theme, so a theme
            // change restyles the text without any change to this call.
            Text(
                text = String(decodeChars3(1381250911 - 745923169 - 115)),
                color = UnifiedDesignSystemTheme.colors.textColor(),
                style = UnifiedDesignSystemTheme.typography.bodyStyle(),
            )
            (1..100).map {
                // Runs once for each value in 1..100 and emits one Text per pass; map's list of
                // Unit results is discarded, and the emitted rows are what matter. Each row is the
                // 5-character decodeChars output followed by the index, so pass 7 shows that
                // prefix and then 7. The prefix is decoded again on every pass. The key is the xor
                // of two positive Int literals minus 78. All 100 rows are composed at once,
                // because a plain Column is not lazy.
                Text(
                    text =
                        "${String(
                            decodeChars((0x11013026 xor 0x18933d0a) - 78),
                        )}$it",
                    style = UnifiedDesignSystemTheme.typography.bodyStyle(),
                )
            }
        }
    }
    /**
     * Builds a 5-character array from one key. Only slot 2 reads the key: it holds 3259 xor the
     * key, narrowed by toInt() and toChar() to the low 16 bits. Every other slot is slot 2 xored
     * with a small constant, either directly or through slot 3. With seed code s, the slots come
     * out as 0 = s xor 12, 1 = s xor 17, 3 = s xor 8 and 4 = s xor 69, because 8 xor 77 is 69.
     */
    private fun decodeChars(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(5)
        byteBuffer[2] = (3259L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[1] = (byteBuffer[2].code.toLong() xor 17).toInt().toChar()
        byteBuffer[3] = (byteBuffer[2].code.toLong() xor 8).toInt().toChar()
        byteBuffer[4] = (byteBuffer[3].code.toLong() xor 77).toInt().toChar()
        byteBuffer[0] = (byteBuffer[2].code.toLong() xor 12).toInt().toChar()
        return byteBuffer
    }

    /**
     * Uses the same scheme over 7 characters, seeded in slot 0. With seed code s, the chain gives
     * 1 = 6 = s xor 8, 4 = s xor 12, 5 = s xor 10 and 2 = 3 = s xor 30. Slots 1 and 6 therefore
     * always match, as do slots 2 and 3, whatever the key.
     */
    private fun decodeChars2(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(7)
        // 4294947614L lies above Int range, but toInt() keeps only the low 32 bits and toChar()
        // only the low 16. The seed therefore depends only on the low 16 bits of the constant and
        // of the key, and the key's sign extension into the upper Long bits is dropped the same
        // way.
        byteBuffer[0] = (4294947614L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[1] = (byteBuffer[0].code.toLong() xor 8).toInt().toChar()
        byteBuffer[6] = (byteBuffer[0].code.toLong() xor 8).toInt().toChar()
        byteBuffer[4] = (byteBuffer[1].code.toLong() xor 4).toInt().toChar()
        byteBuffer[5] = (byteBuffer[4].code.toLong() xor 6).toInt().toChar()
        byteBuffer[3] = (byteBuffer[4].code.toLong() xor 18).toInt().toChar()
        byteBuffer[2] = (byteBuffer[5].code.toLong() xor 20).toInt().toChar()
        return byteBuffer
    }

    /**
     * Builds 62 characters with the same scheme, seeded in slot 61, and each line reads only slots
     * assigned above it. Many slots hang off a few hubs (61, 28, 45, 24, 40). Changing one
     * constant therefore changes the character it sets and every character derived from it further
     * down.
     */
    private fun decodeChars3(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(62)
        // 21666 fits in 16 bits, so the seed's higher bits come only from the key, and toChar()
        // drops them; the seed is the key's low 16 bits xor 21666.
        byteBuffer[61] = (21666L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[28] = (byteBuffer[61].code.toLong() xor 72).toInt().toChar()
        byteBuffer[45] = (byteBuffer[28].code.toLong() xor 62).toInt().toChar()
        byteBuffer[40] = (byteBuffer[28].code.toLong() xor 4).toInt().toChar()
        byteBuffer[24] = (byteBuffer[61].code.toLong() xor 74).toInt().toChar()
        byteBuffer[22] = (byteBuffer[40].code.toLong() xor 2).toInt().toChar()
        byteBuffer[18] = (byteBuffer[45].code.toLong() xor 43).toInt().toChar()
        byteBuffer[8] = (byteBuffer[45].code.toLong() xor 44).toInt().toChar()
        byteBuffer[57] = (byteBuffer[8].code.toLong() xor 26).toInt().toChar()
        byteBuffer[38] = (byteBuffer[45].code.toLong() xor 58).toInt().toChar()
        byteBuffer[46] = (byteBuffer[24].code.toLong() xor 5).toInt().toChar()
        byteBuffer[36] = (byteBuffer[61].code.toLong() xor 71).toInt().toChar()
        byteBuffer[9] = (byteBuffer[45].code.toLong() xor 48).toInt().toChar()
        byteBuffer[58] = (byteBuffer[9].code.toLong() xor 2).toInt().toChar()
        byteBuffer[51] = (byteBuffer[28].code.toLong() xor 5).toInt().toChar()
        byteBuffer[52] = (byteBuffer[40].code.toLong() xor 12).toInt().toChar()
        byteBuffer[26] = (byteBuffer[52].code.toLong() xor 7).toInt().toChar()
        byteBuffer[31] = (byteBuffer[24].code.toLong() xor 16).toInt().toChar()
        byteBuffer[15] = (byteBuffer[18].code.toLong() xor 38).toInt().toChar()
        byteBuffer[6] = (byteBuffer[45].code.toLong() xor 13).toInt().toChar()
        byteBuffer[42] = (byteBuffer[9].code.toLong() xor 14).toInt().toChar()
        byteBuffer[7] = (byteBuffer[61].code.toLong() xor 76).toInt().toChar()
        byteBuffer[34] = (byteBuffer[61].code.toLong() xor 65).toInt().toChar()
        // Xor with 0 copies the source, so slot 29 always equals slot 24. Slots 32 and 50 also
        // always match, because both are slot 8 xor 44.
        byteBuffer[29] = (byteBuffer[24].code.toLong() xor 0).toInt().toChar()
        byteBuffer[16] = (byteBuffer[40].code.toLong() xor 75).toInt().toChar()
        byteBuffer[23] = (byteBuffer[61].code.toLong() xor 7).toInt().toChar()
        byteBuffer[55] = (byteBuffer[28].code.toLong() xor 13).toInt().toChar()
        byteBuffer[10] = (byteBuffer[51].code.toLong() xor 17).toInt().toChar()
        byteBuffer[19] = (byteBuffer[24].code.toLong() xor 17).toInt().toChar()
        byteBuffer[48] = (byteBuffer[26].code.toLong() xor 28).toInt().toChar()
        byteBuffer[33] = (byteBuffer[22].code.toLong() xor 4).toInt().toChar()
        byteBuffer[60] = (byteBuffer[15].code.toLong() xor 32).toInt().toChar()
        byteBuffer[54] = (byteBuffer[16].code.toLong() xor 77).toInt().toChar()
        byteBuffer[12] = (byteBuffer[34].code.toLong() xor 11).toInt().toChar()
        byteBuffer[1] = (byteBuffer[57].code.toLong() xor 29).toInt().toChar()
        byteBuffer[13] = (byteBuffer[26].code.toLong() xor 11).toInt().toChar()
        byteBuffer[14] = (byteBuffer[31].code.toLong() xor 91).toInt().toChar()
        byteBuffer[44] = (byteBuffer[6].code.toLong() xor 62).toInt().toChar()
        byteBuffer[43] = (byteBuffer[60].code.toLong() xor 27).toInt().toChar()
        byteBuffer[35] = (byteBuffer[14].code.toLong() xor 73).toInt().toChar()
        byteBuffer[17] = (byteBuffer[43].code.toLong() xor 26).toInt().toChar()
        byteBuffer[21] = (byteBuffer[24].code.toLong() xor 13).toInt().toChar()
        byteBuffer[47] = (byteBuffer[35].code.toLong() xor 14).toInt().toChar()
        byteBuffer[5] = (byteBuffer[52].code.toLong() xor 14).toInt().toChar()
        byteBuffer[3] = (byteBuffer[55].code.toLong() xor 5).toInt().toChar()
        byteBuffer[50] = (byteBuffer[8].code.toLong() xor 44).toInt().toChar()
        byteBuffer[2] = (byteBuffer[29].code.toLong() xor 17).toInt().toChar()
        byteBuffer[39] = (byteBuffer[42].code.toLong() xor 62).toInt().toChar()
        byteBuffer[59] = (byteBuffer[50].code.toLong() xor 58).toInt().toChar()
        byteBuffer[49] = (byteBuffer[19].code.toLong() xor 31).toInt().toChar()
        byteBuffer[20] = (byteBuffer[48].code.toLong() xor 27).toInt().toChar()
        byteBuffer[4] = (byteBuffer[28].code.toLong() xor 15).toInt().toChar()
        byteBuffer[0] = (byteBuffer[34].code.toLong() xor 27).toInt().toChar()
        byteBuffer[37] = (byteBuffer[57].code.toLong() xor 14).toInt().toChar()
        byteBuffer[11] = (byteBuffer[4].code.toLong() xor 28).toInt().toChar()
        byteBuffer[30] = (byteBuffer[24].code.toLong() xor 23).toInt().toChar()
        byteBuffer[56] = (byteBuffer[38].code.toLong() xor 4).toInt().toChar()
        byteBuffer[32] = (byteBuffer[8].code.toLong() xor 44).toInt().toChar()
        byteBuffer[53] = (byteBuffer[7].code.toLong() xor 22).toInt().toChar()
        byteBuffer[41] = (byteBuffer[40].code.toLong() xor 8).toInt().toChar()
        byteBuffer[25] = (byteBuffer[17].code.toLong() xor 28).toInt().toChar()
        // This is the last assignment; every index from 0 to 61 has now been assigned exactly
        // once.
        byteBuffer[27] = (byteBuffer[4].code.toLong() xor 26).toInt().toChar()
        return byteBuffer
    }

    /**
     * Builds 5 characters seeded in slot 1. With seed code s: 3 = s xor 4, 4 = s xor 1, 2 = s xor
     * 12 and 0 = s xor 8; the last two are reached through slots 4 and 3.
     */
    private fun decodeChars4(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(5)
        // As in decodeChars2, the constant exceeds Int range, but only its low 16 bits, xored with
        // the key's, survive toInt() and toChar().
        byteBuffer[1] = (4294947215L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[3] = (byteBuffer[1].code.toLong() xor 4).toInt().toChar()
        byteBuffer[4] = (byteBuffer[1].code.toLong() xor 1).toInt().toChar()
        byteBuffer[2] = (byteBuffer[4].code.toLong() xor 13).toInt().toChar()
        byteBuffer[0] = (byteBuffer[3].code.toLong() xor 12).toInt().toChar()
        return byteBuffer
    }

    /**
     * Builds 16 characters seeded in slot 9; every slot is assigned once and reads only slots
     * assigned above it. Chains can collapse: slot 6 is the seed xor 49 and slot 7 is slot 6 xor
     * 48, so slot 7 is just the seed xor 1, and slot 1 is then the seed xor 23.
     */
    private fun decodeChars5(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(16)
        byteBuffer[9] = (4294961294L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[6] = (byteBuffer[9].code.toLong() xor 49).toInt().toChar()
        byteBuffer[2] = (byteBuffer[9].code.toLong() xor 11).toInt().toChar()
        byteBuffer[7] = (byteBuffer[6].code.toLong() xor 48).toInt().toChar()
        byteBuffer[11] = (byteBuffer[2].code.toLong() xor 14).toInt().toChar()
        byteBuffer[14] = (byteBuffer[11].code.toLong() xor 10).toInt().toChar()
        byteBuffer[0] = (byteBuffer[6].code.toLong() xor 118).toInt().toChar()
        byteBuffer[3] = (byteBuffer[14].code.toLong() xor 5).toInt().toChar()
        byteBuffer[12] = (byteBuffer[3].code.toLong() xor 15).toInt().toChar()
        byteBuffer[4] = (byteBuffer[3].code.toLong() xor 26).toInt().toChar()
        byteBuffer[15] = (byteBuffer[0].code.toLong() xor 64).toInt().toChar()
        byteBuffer[10] = (byteBuffer[12].code.toLong() xor 7).toInt().toChar()
        byteBuffer[5] = (byteBuffer[14].code.toLong() xor 72).toInt().toChar()
        byteBuffer[8] = (byteBuffer[10].code.toLong() xor 50).toInt().toChar()
        byteBuffer[1] = (byteBuffer[7].code.toLong() xor 22).toInt().toChar()
        byteBuffer[13] = (byteBuffer[12].code.toLong() xor 9).toInt().toChar()
        return byteBuffer
    }

    /**
     * Builds 120 characters seeded in slot 93 from 18433 xor the key, and each of the 120 indices
     * is assigned exactly once. Zero-xor links make several slots copies of each other: slot 64
     * copies 58, 42 copies 64 and 40 copies 42, so those four slots always hold the same
     * character, and slot 110 likewise always equals slot 25.
     */
    private fun decodeChars6(invisibleKey: Int): CharArray {
        val byteBuffer = CharArray(120)
        byteBuffer[93] = (18433L xor invisibleKey.toLong()).toInt().toChar()
        byteBuffer[41] = (byteBuffer[93].code.toLong() xor 11).toInt().toChar()
        byteBuffer[101] = (byteBuffer[41].code.toLong() xor 77).toInt().toChar()
        byteBuffer[25] = (byteBuffer[101].code.toLong() xor 68).toInt().toChar()
        byteBuffer[102] = (byteBuffer[101].code.toLong() xor 122).toInt().toChar()
        byteBuffer[49] = (byteBuffer[101].code.toLong() xor 88).toInt().toChar()
        byteBuffer[58] = (byteBuffer[101].code.toLong() xor 70).toInt().toChar()
        byteBuffer[103] = (byteBuffer[58].code.toLong() xor 12).toInt().toChar()
        byteBuffer[84] = (byteBuffer[49].code.toLong() xor 20).toInt().toChar()
        byteBuffer[9] = (byteBuffer[93].code.toLong() xor 26).toInt().toChar()
        byteBuffer[89] = (byteBuffer[25].code.toLong() xor 80).toInt().toChar()
        byteBuffer[47] = (byteBuffer[49].code.toLong() xor 31).toInt().toChar()
        byteBuffer[43] = (byteBuffer[101].code.toLong() xor 92).toInt().toChar()
        byteBuffer[105] = (byteBuffer[49].code.toLong() xor 19).toInt().toChar()
        byteBuffer[66] = (byteBuffer[43].code.toLong() xor 80).toInt().toChar()
        byteBuffer[57] = (byteBuffer[103].code.toLong() xor 11).toInt().toChar()
        byteBuffer[72] = (byteBuffer[25].code.toLong() xor 10).toInt().toChar()
        byteBuffer[110] = (byteBuffer[25].code.toLong() xor 0).toInt().toChar()
        byteBuffer[64] = (byteBuffer[58].code.toLong() xor 0).toInt().toChar()
        byteBuffer[76] = (byteBuffer[41].code.toLong() xor 1).toInt().toChar()
        byteBuffer[70] = (byteBuffer[64].code.toLong() xor 13).toInt().toChar()
        byteBuffer[6] = (byteBuffer[102].code.toLong() xor 60).toInt().toChar()
        byteBuffer[90] = (byteBuffer[102].code.toLong() xor 51).toInt().toChar()
        byteBuffer[74] = (byteBuffer[89].code.toLong() xor 83).toInt().toChar()
        byteBuffer[27] = (byteBuffer[74].code.toLong() xor 65).toInt().toChar()
        byteBuffer[42] = (byteBuffer[64].code.toLong() xor 0).toInt().toChar()
        byteBuffer[30] = (byteBuffer[66].code.toLong() xor 73).toInt().toChar()
        byteBuffer[7] = (byteBuffer[74].code.toLong() xor 27).toInt().toChar()
        byteBuffer[12] = (byteBuffer[27].code.toLong() xor 92).toInt().toChar()
        byteBuffer[17] = (byteBuffer[110].code.toLong() xor 15).toInt().toChar()
        byteBuffer[106] = (byteBuffer[41].code.toLong() xor 4).toInt().toChar()
        byteBuffer[40] = (byteBuffer[42].code.toLong() xor 0).toInt().toChar()
        byteBuffer[14] = (byteBuffer[58].code.toLong() xor 13).toInt().toChar()
        byteBuffer[35] = (byteBuffer[25].code.toLong() xor 15).toInt().toChar()
        byteBuffer[2] = (byteBuffer[42].code.toLong() xor 3).toInt().toChar()
        byteBuffer[13] = (byteBuffer[110].code.toLong() xor 14).toInt().toChar()
        byteBuffer[113] = (byteBuffer[93].code.toLong() xor 5).toInt().toChar()
        byteBuffer[88] = (byteBuffer[66].code.toLong() xor 10).toInt().toChar()
        byteBuffer[5] = (byteBuffer[101].code.toLong() xor 77).toInt().toChar()
        byteBuffer[82] = (byteBuffer[14].code.toLong() xor 14).toInt().toChar()
        byteBuffer[77] = (byteBuffer[49].code.toLong() xor 59).toInt().toChar()
        byteBuffer[97] = (byteBuffer[82].code.toLong() xor 24).toInt().toChar()
        byteBuffer[45] = (byteBuffer[74].code.toLong() xor 65).toInt().toChar()
        byteBuffer[118] = (byteBuffer[27].code.toLong() xor 27).toInt().toChar()
        byteBuffer[104] = (byteBuffer[84].code.toLong() xor 55).toInt().toChar()
        byteBuffer[52] = (byteBuffer[64].code.toLong() xor 15).toInt().toChar()
        byteBuffer[4] = (byteBuffer[101].code.toLong() xor 82).toInt().toChar()
        byteBuffer[15] = (byteBuffer[47].code.toLong() xor 21).toInt().toChar()
        byteBuffer[62] = (byteBuffer[90].code.toLong() xor 21).toInt().toChar()
        byteBuffer[98] = (byteBuffer[105].code.toLong() xor 16).toInt().toChar()
        byteBuffer[79] = (byteBuffer[42].code.toLong() xor 64).toInt().toChar()
        byteBuffer[108] = (byteBuffer[4].code.toLong() xor 28).toInt().toChar()
        byteBuffer[32] = (byteBuffer[105].code.toLong() xor 12).toInt().toChar()
        byteBuffer[81] = (byteBuffer[47].code.toLong() xor 14).toInt().toChar()
        byteBuffer[24] = (byteBuffer[77].code.toLong() xor 41).toInt().toChar()
        byteBuffer[65] = (byteBuffer[66].code.toLong() xor 87).toInt().toChar()
        byteBuffer[85] = (byteBuffer[62].code.toLong() xor 21).toInt().toChar()
        byteBuffer[16] = (byteBuffer[105].code.toLong() xor 77).toInt().toChar()
        byteBuffer[94] = (byteBuffer[47].code.toLong() xor 22).toInt().toChar()
        byteBuffer[34] = (byteBuffer[58].code.toLong() xor 64).toInt().toChar()
        byteBuffer[31] = (byteBuffer[62].code.toLong() xor 25).toInt().toChar()
        byteBuffer[26] = (byteBuffer[13].code.toLong() xor 7).toInt().toChar()
        byteBuffer[119] = (byteBuffer[110].code.toLong() xor 69).toInt().toChar()
        byteBuffer[33] = (byteBuffer[104].code.toLong() xor 61).toInt().toChar()
        byteBuffer[63] = (byteBuffer[104].code.toLong() xor 60).toInt().toChar()
        byteBuffer[29] = (byteBuffer[30].code.toLong() xor 2).toInt().toChar()
        byteBuffer[53] = (byteBuffer[14].code.toLong() xor 1).toInt().toChar()
        byteBuffer[56] = (byteBuffer[102].code.toLong() xor 1).toInt().toChar()
        byteBuffer[95] = (byteBuffer[98].code.toLong() xor 30).toInt().toChar()
        byteBuffer[78] = (byteBuffer[26].code.toLong() xor 17).toInt().toChar()
        byteBuffer[46] = (byteBuffer[7].code.toLong() xor 55).toInt().toChar()
        byteBuffer[96] = (byteBuffer[29].code.toLong() xor 0).toInt().toChar()
        byteBuffer[117] = (byteBuffer[64].code.toLong() xor 92).toInt().toChar()
        byteBuffer[109] = (byteBuffer[17].code.toLong() xor 12).toInt().toChar()
        byteBuffer[0] = (byteBuffer[109].code.toLong() xor 12).toInt().toChar()
        byteBuffer[1] = (byteBuffer[43].code.toLong() xor 27).toInt().toChar()
        byteBuffer[99] = (byteBuffer[74].code.toLong() xor 81).toInt().toChar()
        byteBuffer[36] = (byteBuffer[98].code.toLong() xor 28).toInt().toChar()
        byteBuffer[37] = (byteBuffer[31].code.toLong() xor 0).toInt().toChar()
        byteBuffer[50] = (byteBuffer[26].code.toLong() xor 10).toInt().toChar()
        byteBuffer[116] = (byteBuffer[37].code.toLong() xor 88).toInt().toChar()
        byteBuffer[92] = (byteBuffer[41].code.toLong() xor 10).toInt().toChar()
        byteBuffer[91] = (byteBuffer[66].code.toLong() xor 74).toInt().toChar()
        byteBuffer[71] = (byteBuffer[77].code.toLong() xor 42).toInt().toChar()
        byteBuffer[8] = (byteBuffer[4].code.toLong() xor 19).toInt().toChar()
        byteBuffer[100] = (byteBuffer[35].code.toLong() xor 67).toInt().toChar()
        byteBuffer[48] = (byteBuffer[106].code.toLong() xor 12).toInt().toChar()
        byteBuffer[20] = (byteBuffer[12].code.toLong() xor 2).toInt().toChar()
        byteBuffer[28] = (byteBuffer[101].code.toLong() xor 75).toInt().toChar()
        byteBuffer[60] = (byteBuffer[42].code.toLong() xor 2).toInt().toChar()
        byteBuffer[10] = (byteBuffer[119].code.toLong() xor 80).toInt().toChar()
        byteBuffer[22] = (byteBuffer[8].code.toLong() xor 26).toInt().toChar()
        byteBuffer[55] = (byteBuffer[78].code.toLong() xor 17).toInt().toChar()
        byteBuffer[75] = (byteBuffer[36].code.toLong() xor 3).toInt().toChar()
        byteBuffer[115] = (byteBuffer[113].code.toLong() xor 81).toInt().toChar()
        byteBuffer[112] = (byteBuffer[81].code.toLong() xor 79).toInt().toChar()
        byteBuffer[111] = (byteBuffer[101].code.toLong() xor 76).toInt().toChar()
        byteBuffer[18] = (byteBuffer[16].code.toLong() xor 65).toInt().toChar()
        byteBuffer[39] = (byteBuffer[64].code.toLong() xor 1).toInt().toChar()
        byteBuffer[3] = (byteBuffer[36].code.toLong() xor 65).toInt().toChar()
        byteBuffer[54] = (byteBuffer[49].code.toLong() xor 28).toInt().toChar()
        byteBuffer[61] = (byteBuffer[105].code.toLong() xor 6).toInt().toChar()
        byteBuffer[83] = (byteBuffer[12].code.toLong() xor 16).toInt().toChar()
        byteBuffer[67] = (byteBuffer[115].code.toLong() xor 104).toInt().toChar()
        byteBuffer[107] = (byteBuffer[99].code.toLong() xor 88).toInt().toChar()
        byteBuffer[69] = (byteBuffer[98].code.toLong() xor 32).toInt().toChar()
        byteBuffer[51] = (byteBuffer[48].code.toLong() xor 30).toInt().toChar()
        byteBuffer[80] = (byteBuffer[63].code.toLong() xor 3).toInt().toChar()
        byteBuffer[59] = (byteBuffer[61].code.toLong() xor 2).toInt().toChar()
        byteBuffer[86] = (byteBuffer[22].code.toLong() xor 94).toInt().toChar()
        byteBuffer[19] = (byteBuffer[35].code.toLong() xor 14).toInt().toChar()
        byteBuffer[68] = (byteBuffer[99].code.toLong() xor 92).toInt().toChar()
        byteBuffer[73] = (byteBuffer[95].code.toLong() xor 11).toInt().toChar()
        byteBuffer[87] = (byteBuffer[109].code.toLong() xor 86).toInt().toChar()
        byteBuffer[11] = (byteBuffer[96].code.toLong() xor 65).toInt().toChar()
        byteBuffer[44] = (byteBuffer[58].code.toLong() xor 29).toInt().toChar()
        byteBuffer[38] = (byteBuffer[68].code.toLong() xor 18).toInt().toChar()
        byteBuffer[21] = (byteBuffer[48].code.toLong() xor 2).toInt().toChar()
        byteBuffer[23] = (byteBuffer[115].code.toLong() xor 91).toInt().toChar()
        // After this final assignment the array is returned as it stands, and the caller wraps it
        // in a String.
        byteBuffer[114] = (byteBuffer[70].code.toLong() xor 23).toInt().toChar()
        return byteBuffer
    }
}
