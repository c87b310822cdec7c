/*
 * Supplies a composable content lambda for a contacts email screen: a padded column holding an
 * email text input with an info message, a note, and one hundred numbered text rows. Each literal
 * shown on screen is rebuilt during composition by a private helper that fills a CharArray through
 * a chain of XOR steps. The caller wraps that array in String(...).intern() to get the pooled
 * string instance. No state is read, so each run of the lambda recomputes the same arrays.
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
 * A Kotlin object, so the lambda property below is created once and shared by every caller.
 */
internal object RbScaffoldContactsLambda {
    /**
     * The ScrollState argument is bound to an underscore and never read, and the BoxScope receiver
     * is not used either, so the layout depends only on the Column below.
     */
    val drawContactsEmailContent: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
        Column(
            modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spacing.screenHorizontal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The value is fixed and onValueChange ignores input, so typing never changes what the
            // field shows. The label comes from resources, while the info message text is built
            // locally.
            TextInputUDS(
                value = String(inputValueChars(795439696 - 442266925 - 20)).intern(),
                onValueChange = {},
                label = stringResource(R.string.contacts_change_label_email),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spacing.itemTop)
                    .fillMaxWidth(),
                message = TextInputMessage.InfoMessage(String(infoMessageChars(1432203877 - 311464823 + 25)).intern()),
            )
            // A body-styled note in the label text colour, placed directly under the input.
            Text(
                text = String(noteTextChars(1308149061 - -38766093 + 21)).intern(),
                color = UnifiedDesignSystemTheme.colors.labelText,
                style = UnifiedDesignSystemTheme.typography.body,
            )
            (1..100).map { number ->
                Text(
                    text = String(itemPrefixChars((0x3b99c01 xor 0x36b1bba8) - 57)).intern() + number,
                    style = UnifiedDesignSystemTheme.typography.body,
                )
            }
        }
    }

    // Builds the obfuscated text character by character.
    private fun infoMessageChars(i: Int): CharArray {
        // Index 2 is seeded from the argument, and the other slots are then derived from slots
        // already filled. Moving a line above the one that fills its source would read the default
        // zero char and change the result.
        val cs = CharArray(7)
        // toChar keeps only the low 16 bits of the XOR result, so the seed is a single UTF-16 code
        // unit.
        cs[2] = (0x1f74 xor i).toChar()
        cs[4] = (cs[2].code xor 0x12).toChar()
        cs[1] = (cs[4].code xor 4).toChar()
        cs[3] = (cs[4].code xor 0x12).toChar()
        // XOR with zero copies the character, so indices 6 and 1 always hold the same char.
        cs[6] = (cs[1].code xor 0).toChar()
        cs[5] = (cs[2].code xor 0x14).toChar()
        cs[0] = (cs[5].code xor 0xa).toChar()
        return cs
    }

    // Builds the obfuscated text character by character.
    private fun noteTextChars(i: Int): CharArray {
        // The 62-slot buffer starts from index 11, and each later step reads a slot set earlier,
        // so the statement order matters.
        val cs = CharArray(62)
        cs[11] = (0x4b15 xor i).toChar()
        cs[40] = (cs[11].code xor 0x17).toChar()
        cs[23] = (cs[11].code xor 0x5c).toChar()
        cs[53] = (cs[40].code xor 0x16).toChar()
        cs[37] = (cs[40].code xor 2).toChar()
        cs[44] = (cs[40].code xor 9).toChar()
        cs[59] = (cs[37].code xor 2).toChar()
        cs[39] = (cs[44].code xor 0x33).toChar()
        cs[38] = (cs[44].code xor 9).toChar()
        cs[27] = (cs[11].code xor 6).toChar()
        cs[20] = (cs[39].code xor 0x36).toChar()
        cs[1] = (cs[44].code xor 0x18).toChar()
        cs[12] = (cs[20].code xor 0xa).toChar()
        cs[14] = (cs[1].code xor 0x5c).toChar()
        cs[17] = (cs[59].code xor 0x16).toChar()
        cs[6] = (cs[39].code xor 0xd).toChar()
        cs[42] = (cs[11].code xor 0x13).toChar()
        cs[29] = (cs[44].code xor 0xf).toChar()
        cs[43] = (cs[11].code xor 0x1b).toChar()
        cs[30] = (cs[43].code xor 0x1d).toChar()
        cs[21] = (cs[53].code xor 0x1d).toChar()
        cs[7] = (cs[17].code xor 0x16).toChar()
        cs[49] = (cs[11].code xor 0x1f).toChar()
        cs[8] = (cs[43].code xor 0x1a).toChar()
        cs[3] = (cs[6].code xor 0x3b).toChar()
        cs[61] = (cs[20].code xor 0x40).toChar()
        cs[56] = (cs[61].code xor 0x48).toChar()
        cs[25] = (cs[39].code xor 0x30).toChar()
        cs[60] = (cs[38].code xor 0x17).toChar()
        cs[51] = (cs[1].code xor 0x10).toChar()
        cs[26] = (cs[3].code xor 7).toChar()
        cs[15] = (cs[17].code xor 0x21).toChar()
        cs[55] = (cs[43].code xor 5).toChar()
        cs[32] = (cs[20].code xor 0x36).toChar()
        cs[9] = (cs[38].code xor 0xa).toChar()
        cs[28] = (cs[14].code xor 0x49).toChar()
        cs[57] = (cs[12].code xor 0xa).toChar()
        cs[41] = (cs[27].code xor 0x19).toChar()
        cs[4] = (cs[6].code xor 0x3c).toChar()
        cs[54] = (cs[39].code xor 0x3c).toChar()
        cs[33] = (cs[40].code xor 6).toChar()
        cs[35] = (cs[44].code xor 0xd).toChar()
        cs[18] = (cs[17].code xor 7).toChar()
        cs[5] = (cs[27].code xor 0x13).toChar()
        cs[58] = (cs[44].code xor 1).toChar()
        cs[22] = (cs[35].code xor 6).toChar()
        cs[19] = (cs[43].code xor 0x1b).toChar()
        cs[2] = (cs[4].code xor 0x1c).toChar()
        cs[48] = (cs[22].code xor 0x15).toChar()
        cs[50] = (cs[9].code xor 0x30).toChar()
        cs[0] = (cs[55].code xor 0x1f).toChar()
        cs[13] = (cs[9].code xor 0xa).toChar()
        // XOR with 0 makes index 52 an exact copy of index 57.
        cs[52] = (cs[57].code xor 0).toChar()
        cs[10] = (cs[8].code xor 6).toChar()
        cs[47] = (cs[27].code xor 0x1b).toChar()
        cs[46] = (cs[9].code xor 9).toChar()
        cs[31] = (cs[30].code xor 7).toChar()
        cs[16] = (cs[59].code xor 0x4b).toChar()
        cs[34] = (cs[13].code xor 0xd).toChar()
        cs[36] = (cs[7].code xor 0xb).toChar()
        cs[45] = (cs[33].code xor 0x3c).toChar()
        cs[24] = (cs[61].code xor 0x4a).toChar()
        return cs
    }

    // Builds the obfuscated text character by character.
    private fun inputValueChars(i: Int): CharArray {
        // All five characters are the seed XORed with fixed constants, so the argument alone
        // determines the whole text. Changing it shifts every character.
        val cs = CharArray(5)
        // The hex literal is outside Int range and is typed as Long, so toInt() keeps its low 32
        // bits as a negative Int before the XOR.
        cs[1] = (0xfffffd62.toInt() xor i).toChar()
        cs[4] = (cs[1].code xor 1).toChar()
        cs[0] = (cs[4].code xor 9).toChar()
        cs[3] = (cs[4].code xor 5).toChar()
        cs[2] = (cs[0].code xor 4).toChar()
        return cs
    }

    // Builds the obfuscated text character by character.
    private fun itemPrefixChars(i: Int): CharArray {
        val cs = CharArray(5)
        // The caller appends the loop number to these five characters, so row 42 shows this prefix
        // followed by "42". Indices 3, 2 and 0 derive from this seed, and index 4 derives from
        // index 3, which must therefore be filled first.
        cs[1] = (0x2704 xor i).toChar()
        cs[3] = (cs[1].code xor 0x19).toChar()
        cs[4] = (cs[3].code xor 0x4d).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        cs[0] = (cs[1].code xor 0x1d).toChar()
        return cs
    }
}
