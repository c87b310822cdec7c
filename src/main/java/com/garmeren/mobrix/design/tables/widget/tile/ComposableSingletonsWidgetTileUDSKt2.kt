package com.garmeren.mobrix.design.tables.widget.tile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmeren.mobrix.design.avatar.AvatarWithTextUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Content of the second widget tile: two rows of two avatars each.
 */
object ComposableSingletonsWidgetTileUDSKt2 {
    /**
     * Four avatars are shown, two per row. Each label is rebuilt from its own seed on every
     * recomposition.
     */
    val instance: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = UnifiedDesignSystemTheme.spaces.outerSpacing)
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                AvatarWithTextUDS(label = String(firstLabelChars((-122 - 1087717147) xor 0x92b998b5.toInt())).intern(), caption = "")
                AvatarWithTextUDS(label = String(secondLabelChars(1522316124 - 1049368121 - 4)).intern(), caption = "")
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                AvatarWithTextUDS(label = String(thirdLabelChars(2083198910 - 762030765 + 107)).intern(), caption = "")
                AvatarWithTextUDS(label = String(fourthLabelChars((0x2f832704 xor 0x148679ae) - 106)).intern(), caption = "")
            }
        }
    }

    // Builds the characters of the first avatar label from the given seed.
    private fun firstLabelChars(seed: Int): CharArray {
        // cs[3] always equals cs[0], because xor 0 leaves a code unchanged. cs[1] is derived from
        // cs[2], so cs[2] must be assigned first.
        val cs = CharArray(4)
        cs[0] = (0x58aa xor seed).toChar()
        cs[3] = (cs[0].code xor 0).toChar()
        cs[2] = (cs[0].code xor 7).toChar()
        cs[1] = (cs[2].code xor 0x16).toChar()
        return cs
    }

    // Builds the characters of the fourth avatar label from the given seed.
    private fun fourthLabelChars(seed: Int): CharArray {
        // cs[3] always equals cs[0], because applying xor 7 twice cancels out.
        val cs = CharArray(4)
        cs[1] = (0x5e25 xor seed).toChar()
        cs[0] = (cs[1].code xor 0x11).toChar()
        cs[2] = (cs[0].code xor 7).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        return cs
    }

    // Builds the characters of the third avatar label from the given seed.
    private fun thirdLabelChars(seed: Int): CharArray {
        // cs[0] is derived from cs[1], so cs[1] must be set before it. Otherwise cs[0] would read
        // the zero default.
        val cs = CharArray(4)
        cs[2] = (0x6d0f xor seed).toChar()
        cs[1] = (cs[2].code xor 0x16).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        cs[0] = (cs[1].code xor 0x11).toChar()
        return cs
    }

    // Builds the characters of the second avatar label from the given seed.
    private fun secondLabelChars(seed: Int): CharArray {
        // cs[0] always equals cs[3], because xor 0 copies the code.
        val cs = CharArray(4)
        cs[3] = (0xffff9d6b.toInt() xor seed).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[0] = (cs[3].code xor 0).toChar()
        cs[1] = (cs[3].code xor 0x11).toChar()
        return cs
    }
}
