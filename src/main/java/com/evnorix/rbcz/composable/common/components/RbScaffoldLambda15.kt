/*
 * Lays out a horizontally padded column holding one text input with a resource label and an info
 * message, one styled text line, and a hundred numbered text rows. Every literal text shown comes
 * from a private helper that fills a char array from an integer argument, and each resulting
 * String is interned before use. Calling the object directly forwards to renderContent with the
 * same arguments.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

internal object RbScaffoldLambda15 {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderContent(scope: BoxScope, state: ScrollState?) {
        // Horizontal inset is applied once to the column, so the input, the single text line and
        // every numbered row share the same side margins.
        val padding: Modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace())
        Column(modifier = padding) {
            // Top spacing is added before fillMaxWidth, so the input is pushed down from the
            // previous content while still spanning the full inset width.
            val fillMaxWidth: Modifier = Modifier
                .padding(top = UnifiedDesignSystemTheme.spaces.verticalSpace())
                .fillMaxWidth()
            // Resolved through stringResource during composition, so the label follows the current
            // resources configuration.
            val stringResource: String =
                stringResource(R.string.contacts_change_label_email)
            // The info message text comes from the seven-slot array built by infoMessageChars.
            val asRes: TextInputMessage.InfoMessage =
                TextInputMessage.InfoMessage(String(infoMessageChars(-109 - 2122960358 xor 0xc3845719.toInt())).intern())
            // The first argument is built from a five-slot array, and the second is an empty
            // lambda, so nothing runs when that callback is invoked.
            TextInputUDS(
                String(inputValueChars(456426698 - 351665682 + 81)).intern(),
                {},
                stringResource,
                fillMaxWidth,
                message = asRes
            )
            // Style and colour are read once here for the single line below; the numbered rows
            // read the style again on each iteration and pass no explicit colour.
            val style: TextStyle = UnifiedDesignSystemTheme.typography.textStyle()
            val color: Color = UnifiedDesignSystemTheme.colors.textColor()
            // After this line, each number from 1 to 100 yields one Text whose content is the
            // interned prefix followed by the number, so number 7 shows the prefix with "7"
            // appended.
            Text(
                String(textLineChars(1052680973 - 334855937 - 21)).intern(),
                color = color,
                style = style
            )
            (1..100).map { number ->
                Text(
                    String(rowPrefixChars(1458310629 + 7705143 - 87)).intern() + number,
                    style = UnifiedDesignSystemTheme.typography.textStyle()
                )
            }
        }
    }

    /**
     * Lets callers write RbScaffoldLambda15(scope, state) and get exactly what renderContent
     * emits.
     */
    @Composable
    operator fun invoke(scope: BoxScope, state: ScrollState?) = renderContent(scope, state)

    // The following functions rebuild obfuscated texts character by character.
    private fun inputValueChars(i: Int): CharArray {
        // Each helper seeds one slot from its argument, then fills every other slot by xor with a
        // slot written earlier, so the statements cannot be reordered: reading a slot before it is
        // written would give the zero char. toChar keeps only the low 16 bits, so high bits of the
        // mask and argument never reach the result.
        val cs = CharArray(5)
        cs[4] = (0xffff8765.toInt() xor i).toChar()
        cs[1] = (cs[4].code xor 1).toChar()
        cs[3] = (cs[4].code xor 5).toChar()
        cs[2] = (cs[4].code xor 0xd).toChar()
        cs[0] = (cs[2].code xor 4).toChar()
        return cs
    }

    private fun textLineChars(i: Int): CharArray {
        val cs = CharArray(62)
        // Slot 17 is the only slot taken from the argument here; every other assigned slot chains
        // back to it through earlier slots.
        cs[17] = (0x2384 xor i).toChar()
        cs[10] = (cs[17].code xor 6).toChar()
        cs[59] = (cs[17].code xor 0x16).toChar()
        cs[45] = (cs[17].code xor 0x2c).toChar()
        cs[14] = (cs[17].code xor 0x5b).toChar()
        cs[57] = (cs[59].code xor 0xc).toChar()
        cs[13] = (cs[14].code xor 0x4d).toChar()
        cs[46] = (cs[13].code xor 3).toChar()
        cs[58] = (cs[46].code xor 0xb).toChar()
        cs[48] = (cs[58].code xor 0x1f).toChar()
        cs[29] = (cs[46].code xor 5).toChar()
        cs[21] = (cs[45].code xor 0x31).toChar()
        cs[26] = (cs[14].code xor 0x46).toChar()
        cs[49] = (cs[45].code xor 0x32).toChar()
        cs[1] = (cs[49].code xor 0x19).toChar()
        cs[25] = (cs[59].code xor 0xa).toChar()
        cs[41] = (cs[10].code xor 0x18).toChar()
        cs[12] = (cs[13].code xor 6).toChar()
        cs[6] = (cs[57].code xor 0x3b).toChar()
        cs[61] = (cs[14].code xor 1).toChar()
        cs[2] = (cs[59].code xor 0x17).toChar()
        cs[55] = (cs[45].code xor 0x33).toChar()
        // Xor with 0 copies the char unchanged, so slots 11 and 2 always hold the same value.
        cs[11] = (cs[2].code xor 0).toChar()
        cs[38] = (cs[12].code xor 6).toChar()
        cs[44] = (cs[26].code xor 2).toChar()
        cs[30] = (cs[17].code xor 7).toChar()
        cs[18] = (cs[38].code xor 0x11).toChar()
        cs[32] = (cs[17].code xor 0x2c).toChar()
        cs[9] = (cs[29].code xor 0xc).toChar()
        cs[0] = (cs[14].code xor 0x5b).toChar()
        cs[24] = (cs[49].code xor 0xe).toChar()
        cs[7] = (cs[48].code xor 0x17).toChar()
        cs[60] = (cs[25].code xor 0x1d).toChar()
        cs[34] = (cs[14].code xor 0x40).toChar()
        cs[5] = (cs[49].code xor 0xa).toChar()
        cs[20] = (cs[44].code xor 5).toChar()
        cs[33] = (cs[59].code xor 6).toChar()
        cs[23] = (cs[10].code xor 0x5b).toChar()
        cs[8] = (cs[33].code xor 0x10).toChar()
        cs[39] = (cs[21].code xor 0x31).toChar()
        cs[56] = (cs[60].code xor 0x13).toChar()
        // Same copy rule: slot 31 always equals slot 8.
        cs[31] = (cs[8].code xor 0).toChar()
        cs[36] = (cs[30].code xor 0x1a).toChar()
        cs[15] = (cs[12].code xor 0x31).toChar()
        cs[28] = (cs[7].code xor 4).toChar()
        cs[43] = (cs[61].code xor 0x40).toChar()
        cs[53] = (cs[9].code xor 0x1c).toChar()
        cs[50] = (cs[8].code xor 0x2c).toChar()
        cs[37] = (cs[11].code xor 0x15).toChar()
        cs[22] = (cs[15].code xor 0x35).toChar()
        cs[47] = (cs[32].code xor 0x30).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[16] = (cs[33].code xor 0x4d).toChar()
        cs[52] = (cs[9].code xor 6).toChar()
        cs[27] = (cs[44].code xor 0x18).toChar()
        cs[4] = (cs[9].code xor 1).toChar()
        cs[51] = (cs[1].code xor 0x10).toChar()
        cs[54] = (cs[53].code xor 0x10).toChar()
        cs[35] = (cs[7].code xor 4).toChar()
        cs[3] = (cs[5].code xor 0xe).toChar()
        cs[42] = (cs[31].code xor 0x12).toChar()
        cs[40] = (cs[15].code xor 0x37).toChar()
        return cs
    }

    private fun infoMessageChars(i: Int): CharArray {
        val cs = CharArray(7)
        // Slot 6 is the seed; the remaining six slots derive from it through slots 0, 4 and 5.
        cs[6] = (0x66d1 xor i).toChar()
        cs[0] = (cs[6].code xor 8).toChar()
        cs[4] = (cs[0].code xor 0xc).toChar()
        cs[3] = (cs[4].code xor 0x12).toChar()
        cs[5] = (cs[0].code xor 0xa).toChar()
        cs[1] = (cs[5].code xor 2).toChar()
        cs[2] = (cs[4].code xor 0x12).toChar()
        return cs
    }

    private fun rowPrefixChars(i: Int): CharArray {
        val cs = CharArray(5)
        // Here slot 1 is seeded rather than slot 0; slot 0 is filled last, from slot 2.
        cs[1] = (0xffff9fb1.toInt() xor i).toChar()
        cs[4] = (cs[1].code xor 0x54).toChar()
        cs[2] = (cs[4].code xor 0x45).toChar()
        cs[3] = (cs[2].code xor 8).toChar()
        cs[0] = (cs[2].code xor 0xc).toChar()
        return cs
    }
}
