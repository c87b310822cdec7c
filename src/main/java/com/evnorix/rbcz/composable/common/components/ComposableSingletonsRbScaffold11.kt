/*
 * Defines a fixed Compose content block for a scaffold: a padded column holding a text input with
 * an info message, followed by a body text. The three displayed strings come from private
 * decoders. Each decoder rebuilds a CharArray from an integer seed by chained xor, and the result
 * is wrapped in a String and interned every time the lambda runs. The input's change callback is
 * the empty ComposableSingletonsRbScaffold11Lambda, so nothing in this code replaces the field's
 * decoded value. Only the label comes from Android string resources.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsRbScaffold11 {

    /**
     * The ScrollState argument is ignored, so the layout depends only on theme spacing and the
     * decoded texts.
     */
    val content: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
        Column(
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
        ) {
            val label = stringResource(R.string.contacts_change_label_email)
            // The seed is computed in Int arithmetic. 0x8f861e7e exceeds Int.MAX_VALUE, so it is a
            // Long literal, and toInt() keeps its low 32 bits, which gives a negative Int before
            // the xor.
            val infoMessage = TextInputMessage.InfoMessage(
                String(decodeInfoMessage((30 - 1167524729) xor 0x8f861e7e.toInt())).intern()
            )
            // Arguments are positional: the decoded value, the change callback and the label, then
            // a modifier that adds top item spacing and fills the width. The callback discards
            // edits, so nothing here feeds input back into the value.
            TextInputUDS(
                String(decodeInputValue((93 - 150950933) xor 0xcd11f208.toInt())).intern(),
                ComposableSingletonsRbScaffold11Lambda,
                label,
                Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.itemSpacing)
                    .fillMaxWidth(),
                message = infoMessage
            )
            // The seed here is 874144074 - 529160328 + 107 = 344983853. Only its low 16 bits
            // survive the toChar conversion in the decoder.
            Text(
                text = String(decodeNoteText(874144074 - 529160328 + 107)).intern(),
                color = UnifiedDesignSystemTheme.colors.text,
                style = UnifiedDesignSystemTheme.typography.body
            )
        }
    }

    // Rebuilds an encoded text character by character from the given seed.
    private fun decodeNoteText(i: Int): CharArray {
        // Only cs[61] comes from the seed, and each later line reads a slot already set above it.
        // Moving a line before its source would read the zero default char and spoil every char
        // derived from that one.
        val cs = CharArray(62)
        cs[61] = (0x904 xor i).toChar()
        cs[45] = (cs[61].code xor 0x76).toChar()
        cs[16] = (cs[45].code xor 0x71).toChar()
        cs[42] = (cs[45].code xor 0x3e).toChar()
        cs[57] = (cs[16].code xor 0x47).toChar()
        cs[54] = (cs[42].code xor 2).toChar()
        cs[37] = (cs[54].code xor 4).toChar()
        cs[4] = (cs[54].code xor 0xd).toChar()
        cs[5] = (cs[42].code xor 6).toChar()
        cs[22] = (cs[54].code xor 4).toChar()
        cs[9] = (cs[16].code xor 0x41).toChar()
        cs[50] = (cs[54].code xor 0x3c).toChar()
        cs[1] = (cs[5].code xor 0x13).toChar()
        cs[21] = (cs[50].code xor 0x31).toChar()
        cs[27] = (cs[42].code xor 0x15).toChar()
        cs[60] = (cs[57].code xor 0x1b).toChar()
        cs[38] = (cs[42].code xor 4).toChar()
        cs[17] = (cs[27].code xor 7).toChar()
        cs[20] = (cs[22].code xor 0xe).toChar()
        cs[18] = (cs[42].code xor 0x15).toChar()
        cs[56] = (cs[4].code xor 0xf).toChar()
        cs[47] = (cs[5].code xor 8).toChar()
        cs[8] = (cs[16].code xor 0x5d).toChar()
        cs[46] = (cs[60].code xor 0x14).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[35] = (cs[5].code xor 6).toChar()
        cs[6] = (cs[61].code xor 0x7b).toChar()
        cs[14] = (cs[8].code xor 0x5b).toChar()
        cs[58] = (cs[21].code xor 3).toChar()
        // An xor with 0 copies the char unchanged, so cs[11] always equals cs[60]; the other xor 0
        // lines behave the same way.
        cs[11] = (cs[60].code xor 0).toChar()
        cs[28] = (cs[58].code xor 0xc).toChar()
        cs[53] = (cs[16].code xor 0x5d).toChar()
        cs[12] = (cs[5].code xor 4).toChar()
        cs[2] = (cs[47].code xor 0x1d).toChar()
        cs[25] = (cs[14].code xor 0x47).toChar()
        cs[30] = (cs[20].code xor 0x1d).toChar()
        cs[7] = (cs[57].code xor 0xc).toChar()
        cs[52] = (cs[19].code xor 0x1b).toChar()
        cs[23] = (cs[30].code xor 0x5a).toChar()
        cs[36] = (cs[57].code xor 7).toChar()
        cs[49] = (cs[57].code xor 4).toChar()
        cs[59] = (cs[19].code xor 0x17).toChar()
        cs[13] = (cs[11].code xor 0x17).toChar()
        cs[43] = (cs[22].code xor 0xe).toChar()
        cs[48] = (cs[17].code xor 1).toChar()
        cs[33] = (cs[22].code xor 4).toChar()
        cs[51] = (cs[8].code xor 0x17).toChar()
        cs[29] = (cs[38].code xor 6).toChar()
        cs[41] = (cs[58].code xor 0).toChar()
        cs[10] = (cs[5].code xor 0x12).toChar()
        cs[55] = (cs[7].code xor 9).toChar()
        cs[32] = (cs[48].code xor 0x2d).toChar()
        cs[40] = (cs[49].code xor 8).toChar()
        cs[34] = (cs[54].code xor 0xb).toChar()
        cs[44] = (cs[43].code xor 5).toChar()
        cs[24] = (cs[33].code xor 0).toChar()
        cs[39] = (cs[45].code xor 0).toChar()
        cs[3] = (cs[43].code xor 0).toChar()
        cs[0] = (cs[49].code xor 0x1e).toChar()
        cs[26] = (cs[3].code xor 7).toChar()
        cs[15] = (cs[4].code xor 0x3c).toChar()
        cs[31] = (cs[20].code xor 0x1a).toChar()
        return cs
    }

    /**
     * This uses the same scheme for seven chars. cs[4] comes from the seed and the rest chain
     * through cs[0] or cs[6], so cs[1] always equals cs[6] and cs[2] always equals cs[3].
     */
    private fun decodeInfoMessage(i: Int): CharArray {
        val cs = CharArray(7)
        cs[4] = (0xffffe2ba.toInt() xor i).toChar()
        cs[0] = (cs[4].code xor 0xc).toChar()
        cs[1] = (cs[0].code xor 8).toChar()
        cs[6] = (cs[0].code xor 8).toChar()
        cs[3] = (cs[0].code xor 0x1e).toChar()
        cs[2] = (cs[0].code xor 0x1e).toChar()
        cs[5] = (cs[6].code xor 2).toChar()
        return cs
    }

    /**
     * In this five-char variant, cs[3] comes from the seed and the other chars differ from it by
     * fixed xor constants; cs[4] is derived via cs[2].
     */
    private fun decodeInputValue(i: Int): CharArray {
        val cs = CharArray(5)
        cs[3] = (0x5e29 xor i).toChar()
        cs[0] = (cs[3].code xor 0xc).toChar()
        cs[2] = (cs[3].code xor 8).toChar()
        cs[1] = (cs[3].code xor 4).toChar()
        cs[4] = (cs[2].code xor 0xd).toChar()
        return cs
    }
}

// Input change callback that ignores the entered value.
internal object ComposableSingletonsRbScaffold11Lambda : (String) -> Unit {
    /**
     * The empty body drops any text passed in, so edits to the input in
     * ComposableSingletonsRbScaffold11 never reach any state.
     */
    override fun invoke(value: String) {
    }
}
