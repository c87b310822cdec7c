/*
 * Draws a horizontally padded Compose column holding a text input with an info message, one
 * accent-coloured line and a hundred numbered body lines. Each displayed literal is rebuilt during
 * composition by a private helper that turns one seed integer into a character array by XOR. The
 * result is wrapped in a String and interned. The helpers keep no state, so each gives the same
 * characters for the same seed, and content can call them on every recomposition.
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

/**
 * Stateless holder: content reads only theme values and string resources, so it can run from any
 * BoxScope.
 */
internal object RbScaffoldLambda6 {

    @Composable
    fun content(scope: BoxScope, scrollState: ScrollState?) {
        // Spacing comes entirely from the theme. The column gets horizontal padding, and the input
        // adds its own top spacing.
        Column(
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onValueChange discards every edit, and value is re-derived from the same seed on
            // each recomposition, so the field always shows the same decoded text whatever the
            // user types.
            TextInputUDS(
                value = String(decodeCharsD(1862221464 - 261842264 + 53)).intern(),
                onValueChange = { },
                hint = stringResource(id = R.string.contacts_change_label_email),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.itemSpacing())
                    .fillMaxWidth(),
                message = TextInputMessage.InfoMessage(
                    text = String(decodeCharsC((-84 - 523013480) xor 0xd5023fd1.toInt())).intern()
                )
            )

            Text(
                text = String(decodeCharsE(1593851793 - -275825688 + 82)).intern(),
                color = UnifiedDesignSystemTheme.colors.textAccent(),
                style = UnifiedDesignSystemTheme.typography.body()
            )

            // Emits 100 Text nodes. The decoded prefix is concatenated with the loop index, so the
            // lines read prefix+"1" through prefix+"100". The helper runs again on every
            // iteration.
            for (i in 1..100) {
                Text(
                    text = String(decodeCharsB(368479112 - -981934071 + 86)).intern() + i,
                    style = UnifiedDesignSystemTheme.typography.body()
                )
            }
        }
    }

    // Each helper rebuilds the characters of an encoded string literal from its seed.
    private fun decodeCharsB(commFreq: Int): CharArray = CharArray(5).apply {
        // All five characters derive from v1 alone, so the assignment order does not matter.
        // Int.toChar keeps only the low 16 bits, so the high bits of the 0xffff… constant never
        // reach the characters.
        val v1 = 0xffffaba1.toInt() xor commFreq
        this[1] = v1.toChar()
        this[2] = (v1 xor 0x11).toChar()
        this[3] = (v1 xor 0x19).toChar()
        this[0] = (v1 xor 0x1d).toChar()
        this[4] = (v1 xor 0x54).toChar()
    }

    /**
     * Since v2 = (v1 xor 0x1e) xor 0x1e = v1, slots 2 and 3 hold the same character. Slot 1, (v1
     * xor 0x14) xor 0x2, equals v1 xor 0x16, the same value as slot 6. Slot 4 is v1 xor 0x12.
     */
    private fun decodeCharsC(commFreq: Int): CharArray = CharArray(7).apply {
        val v1 = 0x4de6 xor commFreq
        this[3] = v1.toChar()
        this[6] = (v1 xor 0x16).toChar()
        this[5] = (v1 xor 0x14).toChar()
        this[0] = (v1 xor 0x1e).toChar()
        val v2 = (v1 xor 0x1e) xor 0x1e
        this[2] = v2.toChar()
        this[4] = (v2 xor 0x12).toChar()
        this[1] = ((v1 xor 0x14) xor 0x2).toChar()
    }

    /**
     * With v2 = v1 xor 0x4, slot 3 is v1 xor 0x4, slot 4 is v1 xor 0x1 and slot 2 is v1 xor 0xc,
     * so every slot is v1 xor a fixed mask.
     */
    private fun decodeCharsD(commFreq: Int): CharArray = CharArray(5).apply {
        val v1 = 0xffffd918.toInt() xor commFreq
        this[1] = v1.toChar()
        val v2 = v1 xor 0x4
        this[3] = v2.toChar()
        this[0] = (v1 xor 0x8).toChar()
        this[4] = (v2 xor 0x5).toChar()
        this[2] = (v2 xor 0x8).toChar()
    }

    private fun decodeCharsE(commFreq: Int): CharArray = CharArray(62).apply {
        this[21] = (0x395 xor commFreq).toChar()
        this[17] = (this[21].code xor 0x1d).toChar()
        this[41] = (this[21].code xor 0x3).toChar()
        // A 0x0 mask copies the slot, so slot 8 equals slot 17. Likewise slot 39 equals slot 50,
        // and slot 4 equals slot 21.
        this[8] = (this[17].code xor 0x0).toChar()
        this[53] = (this[21].code xor 0x1d).toChar()
        this[15] = (this[21].code xor 0x3c).toChar()
        this[45] = (this[8].code xor 0x2c).toChar()
        this[25] = (this[8].code xor 0x1c).toChar()
        this[50] = (this[17].code xor 0x2c).toChar()
        this[39] = (this[50].code xor 0x0).toChar()
        this[36] = (this[25].code xor 0x1).toChar()
        this[31] = (this[36].code xor 0x1d).toChar()
        this[35] = (this[31].code xor 0x12).toChar()
        this[13] = (this[8].code xor 0x16).toChar()
        this[28] = (this[53].code xor 0x12).toChar()
        this[42] = (this[17].code xor 0x12).toChar()
        this[22] = (this[53].code xor 0x14).toChar()
        this[34] = (this[17].code xor 0x1b).toChar()
        this[46] = (this[8].code xor 0x15).toChar()
        this[14] = (this[35].code xor 0x49).toChar()
        this[12] = (this[21].code xor 0xd).toChar()
        this[56] = (this[14].code xor 0x49).toChar()
        this[55] = (this[50].code xor 0x33).toChar()
        this[5] = (this[25].code xor 0x8).toChar()
        this[1] = (this[34].code xor 0x1c).toChar()
        this[38] = (this[31].code xor 0x16).toChar()
        this[18] = (this[35].code xor 0x15).toChar()
        this[4] = (this[21].code xor 0x0).toChar()
        this[6] = (this[41].code xor 0x3f).toChar()
        this[37] = (this[34].code xor 0xf).toChar()
        this[44] = (this[42].code xor 0xd).toChar()
        this[20] = (this[15].code xor 0x3b).toChar()
        this[58] = (this[20].code xor 0x4).toChar()
        this[2] = (this[45].code xor 0x2d).toChar()
        this[54] = (this[22].code xor 0x4).toChar()
        this[32] = (this[41].code xor 0x32).toChar()
        this[40] = (this[53].code xor 0x16).toChar()
        this[30] = (this[25].code xor 0x1b).toChar()
        this[33] = (this[56].code xor 0x2).toChar()
        this[43] = (this[45].code xor 0x36).toChar()
        this[51] = (this[58].code xor 0x9).toChar()
        this[47] = (this[44].code xor 0x3).toChar()
        this[10] = (this[1].code xor 0x1).toChar()
        this[3] = (this[25].code xor 0x6).toChar()
        this[29] = (this[56].code xor 0x2).toChar()
        this[19] = (this[28].code xor 0x13).toChar()
        this[16] = (this[37].code xor 0x49).toChar()
        this[49] = (this[44].code xor 0x1).toChar()
        this[27] = (this[20].code xor 0x1d).toChar()
        this[7] = (this[4].code xor 0xb).toChar()
        this[57] = (this[46].code xor 0xf).toChar()
        this[26] = (this[19].code xor 0x1c).toChar()
        this[9] = (this[2].code xor 0x1d).toChar()
        this[60] = (this[56].code xor 0x13).toChar()
        this[52] = (this[41].code xor 0x4).toChar()
        this[24] = (this[43].code xor 0xa).toChar()
        this[48] = (this[15].code xor 0x20).toChar()
        this[0] = (this[41].code xor 0x1e).toChar()
        this[11] = (this[15].code xor 0x20).toChar()
        this[59] = (this[46].code xor 0x3).toChar()
        this[61] = (this[1].code xor 0x5d).toChar()
        // This is the last of the 62 slots filled. Each index 0–61 is assigned exactly once, so no
        // default character is left in the returned array.
        this[23] = (this[6].code xor 0x7c).toChar()
    }
}
