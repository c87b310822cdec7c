/*
 * Provides a dialog's content and action as composable lambdas: the content stacks a centered
 * title and message between themed spacers, and the action calls showDialogUDSExample. Title and
 * message text are rebuilt from integer seeds by chained XOR over char arrays, then interned.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object DialogUDSComposables {
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers use theme spacing tokens, so the header and content gaps follow
            // UnifiedDesignSystemTheme rather than fixed sizes.
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.headerSpacing))
            // The title is rebuilt from its seed on every recomposition, and intern returns one
            // shared String instance for equal text.
            Text(
                text = String(titleChars(797988160 - -1178438951 + 82)).intern(),
                style = UnifiedDesignSystemTheme.typography.title
            )
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.contentSpacing))
            Text(
                text = String(messageChars(192729008 + 1748980954 + 20)).intern(),
                style = UnifiedDesignSystemTheme.typography.body
            )
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.contentSpacing))
        }
    }

    val actionLambda: @Composable () -> Unit = {
        showDialogUDSExample()
    }

    // Rebuilds the title text from the given seed.
    private fun titleChars(seed: Int): CharArray {
        val cs = CharArray(8)
        // Only cs[2] depends on the seed; every other slot is XORed from a slot set earlier, so
        // the assignment order cannot change.
        cs[2] = (0xffffe281.toInt() xor seed).toChar()
        cs[6] = (cs[2].code xor 0).toChar()
        cs[5] = (cs[6].code xor 0).toChar()
        cs[3] = (cs[6].code xor 0x18).toChar()
        cs[1] = (cs[2].code xor 0xe).toChar()
        cs[0] = (cs[2].code xor 1).toChar()
        cs[7] = (cs[3].code xor 0x17).toChar()
        cs[4] = (cs[0].code xor 0xc).toChar()
        return cs
    }

    // Rebuilds the message text from the given seed.
    private fun messageChars(seed: Int): CharArray {
        val cs = CharArray(7)
        // Same scheme as titleChars: cs[2] comes from the seed, and the other six slots chain from
        // it.
        cs[2] = (0x24dd xor seed).toChar()
        cs[6] = (cs[2].code xor 0x7b).toChar()
        cs[0] = (cs[6].code xor 0x79).toChar()
        cs[3] = (cs[0].code xor 0x7b).toChar()
        cs[4] = (cs[6].code xor 0x18).toChar()
        cs[5] = (cs[0].code xor 0x70).toChar()
        cs[1] = (cs[3].code xor 0x6e).toChar()
        return cs
    }
}
