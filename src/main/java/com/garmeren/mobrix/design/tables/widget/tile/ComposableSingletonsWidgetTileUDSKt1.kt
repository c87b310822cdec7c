/*
 * Renders one tile body as a Compose column: a card image, a title and value row, a progress bar,
 * a caption, and a small tertiary button. Each visible string is built during composition by a
 * private helper. The helper fills a fixed-length CharArray from an integer seed through chained
 * xors, and the result is wrapped in a String and interned. The helpers share no state, and each
 * call allocates a fresh array. All spacing comes from UnifiedDesignSystemTheme.spaces.
 */
package com.garmeren.mobrix.design.tables.widget.tile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Content of the first widget tile: card image, texts, progress bar and a button.
 */
object ComposableSingletonsWidgetTileUDSKt1 {
    /**
     * Assigned once when the object initializes.
     * ComposableSingletonsWidgetTileUDSKt.firstTileLambda refers to this same lambda.
     */
    val instance: @Composable () -> Unit = {

        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.outerSpacing, start = UnifiedDesignSystemTheme.spaces.outerSpacing, end = UnifiedDesignSystemTheme.spaces.outerSpacing)
        ) {
            Image(
                painter = painterResource(R.drawable.ui_ic_card),
                contentDescription = ""
            )

            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.innerSpacing))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The seed is plain constant arithmetic, recomputed on every composition. intern()
                // hands back the pooled String with equal content instead of the newly built one.
                Text(
                    text = String(rowTitleChars(2030626526 - 1858035845 - 60)).intern(),
                    style = UnifiedDesignSystemTheme.typography.title,
                    color = UnifiedDesignSystemTheme.colors.text
                )
                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.innerSpacing))
                Text(
                    text = String(rowValueChars((0x95d42d6 xor 0x17d42e68) - 94)).intern(),
                    style = UnifiedDesignSystemTheme.typography.body,
                    color = UnifiedDesignSystemTheme.colors.text
                )
            }

            // The zero horizontal padding keeps the bar aligned with the column's own side
            // padding. The progress value 0.3f is fixed here.
            progressBarWithoutLabels(
                progressPercentage = 0.3f,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = UnifiedDesignSystemTheme.spaces.innerSpacing)
            )

            Text(
                text = String(progressLabelChars((57 - 1603144991) xor 0xab5de098.toInt())).intern(),
                style = UnifiedDesignSystemTheme.typography.caption,
                color = UnifiedDesignSystemTheme.colors.text
            )

            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.outerSpacing))

            // The colors are read inside the composable scope before they are passed to the
            // button.
            val colors = ButtonSmallUDSDefaults.tertiaryColors()

            // The click handler is an empty lambda, and the left icon is ui_ic_go_right.
            ButtonSmallUDS(
                onClick = { },
                buttonText = String(buttonTextChars(1110795063 + 668104072 - 109)).intern(),
                iconResIdLeft = R.drawable.ui_ic_go_right,
                tertiaryColors = colors
            )
        }
    }

    // Builds the characters of the first row text from the given seed.
    private fun rowTitleChars(seed: Int): CharArray {
        val cs = CharArray(9)
        // The mask becomes a negative Int, and toChar keeps only the low 16 bits. This means only
        // the seed's low 16 bits affect the result.
        cs[2] = (0xffff863d.toInt() xor seed).toChar()
        cs[0] = (cs[2].code xor 0x11).toChar()
        cs[8] = (cs[0].code xor 1).toChar()
        cs[7] = (cs[0].code xor 1).toChar()
        cs[5] = (cs[8].code xor 0).toChar()
        cs[4] = (cs[7].code xor 0).toChar()
        cs[3] = (cs[8].code xor 0).toChar()
        cs[1] = (cs[0].code xor 2).toChar()
        cs[6] = (cs[1].code xor 0x1f).toChar()
        return cs
    }

    // Builds the characters of the text below the progress bar from the given seed.
    private fun progressLabelChars(seed: Int): CharArray {
        // Fourteen slots are filled starting from slot 10. Each later line reads only slots that
        // are already set, so reordering changes the output.
        val cs = CharArray(14)
        cs[10] = (0x13f7 xor seed).toChar()
        cs[0] = (cs[10].code xor 0x42).toChar()
        cs[12] = (cs[0].code xor 0x52).toChar()
        cs[1] = (cs[0].code xor 0x17).toChar()
        cs[6] = (cs[0].code xor 0x74).toChar()
        cs[9] = (cs[12].code xor 0x45).toChar()
        cs[8] = (cs[12].code xor 0x2e).toChar()
        cs[13] = (cs[0].code xor 0x53).toChar()
        cs[7] = (cs[1].code xor 0x7a).toChar()
        cs[5] = (cs[8].code xor 0x6b).toChar()
        cs[2] = (cs[8].code xor 0x7b).toChar()
        cs[3] = (cs[5].code xor 0x10).toChar()
        cs[11] = (cs[10].code xor 6).toChar()
        cs[4] = (cs[11].code xor 0x43).toChar()
        return cs
    }

    // Builds the characters of the second row text from the given seed.
    private fun rowValueChars(seed: Int): CharArray {
        // Three slots are built: slot 0 comes from the seed, and slots 1 and 2 are each slot 0
        // xored with a different constant.
        val cs = CharArray(3)
        cs[0] = (0x6c23 xor seed).toChar()
        cs[2] = (cs[0].code xor 0x28).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        return cs
    }

    // Builds the characters of the button text from the given seed.
    private fun buttonTextChars(seed: Int): CharArray {
        val cs = CharArray(7)
        // As in rowTitleChars, the negative mask is cut to 16 bits by toChar. The remaining six
        // slots follow in a fixed order from slot 5.
        cs[5] = (0xffffd83c.toInt() xor seed).toChar()
        cs[4] = (cs[5].code xor 0xb).toChar()
        cs[6] = (cs[5].code xor 0x1a).toChar()
        cs[3] = (cs[6].code xor 0x19).toChar()
        cs[2] = (cs[5].code xor 0x17).toChar()
        cs[0] = (cs[2].code xor 0x29).toChar()
        cs[1] = (cs[0].code xor 0x31).toChar()
        return cs
    }

}
