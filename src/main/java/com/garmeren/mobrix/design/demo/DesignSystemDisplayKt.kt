/*
 * Renders a design-system demo screen. It shows a lazy list in which each element has a label, its
 * composable content and a divider, and it can add a sticky bar of toggle buttons below the list.
 * ColumnDisplayElementInteractions keeps three remembered flags and passes them to the caller's
 * factory, which builds the element list. It then hands that list to ColumnDisplayElementColumn.
 * Pressing a button flips a flag, which recomposes the screen and rebuilds the list from the new
 * values. The button labels are put together at run time by private helpers that fill character
 * arrays.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS
import com.garmeren.mobrix.design.stickycontainer.StickyContainerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Lays out each element as a padded label, then its content, then a theme-coloured divider.
 * addBottomPadding only controls the gap under the label, and alignCenter only controls where the
 * content sits.
 */
@Composable
fun ColumnDisplayElementColumn(items: List<DesignSystemDisplay.ColumnDisplayElements.ColumnDisplayElement>, addBottomPadding: Boolean = true, alignCenter: Boolean = false) {
    LazyColumn {
        items(items) {
            // The start, end and top padding always use the theme's content spacing. The bottom
            // padding drops to 0.dp when addBottomPadding is false, so the content sits right
            // under the label.
            Text(
                modifier = Modifier.padding(
                    start = UnifiedDesignSystemTheme.spaces.contentSpacing(),
                    end = UnifiedDesignSystemTheme.spaces.contentSpacing(),
                    top = UnifiedDesignSystemTheme.spaces.contentSpacing(),
                    bottom = if (addBottomPadding) UnifiedDesignSystemTheme.spaces.contentSpacing() else 0.dp,
                ),
                text = it.label,
                style = UnifiedDesignSystemTheme.typography.labelStyle(),
                color = UnifiedDesignSystemTheme.colors.labelColor()
            )

            // With alignCenter, the content is wrapped in a Box that fills the available size and
            // centres it. Otherwise the content is emitted directly, aligned to the start.
            if (alignCenter) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    it.content()
                }
            } else {
                it.content()
            }

            HorizontalDivider(
                color = UnifiedDesignSystemTheme.colors.dividerColor()
            )
        }
    }
}

/**
 * Lets the caller build the list from the current toggle flags. contentMotion receives enabled,
 * loading and animated, while content receives only enabled and loading. The show flags decide
 * which buttons appear in the sticky bar.
 */
@Composable
fun ColumnDisplayElementInteractions(addBottomPadding: Boolean = true, showDisabledButton: Boolean = true, showLoadingButton: Boolean = true, showMotionButton: Boolean = true, alignCenter: Boolean = false, contentMotion: ((Boolean, Boolean, Boolean) -> List<DesignSystemDisplay.ColumnDisplayElements.ColumnDisplayElement>)? = null, content: ((Boolean, Boolean) -> List<DesignSystemDisplay.ColumnDisplayElements.ColumnDisplayElement>)? = null) {
    // remember keeps these flags across recompositions. Changing a flag makes the factory below
    // run again, so the elements reflect the new state.
    var enabled by remember { mutableStateOf(true) }
    var loading by remember { mutableStateOf(false) }
    var animated by remember { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all the height the sticky bar leaves free, which keeps the bar
        // pinned at the bottom of the Column.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), contentAlignment = Alignment.TopStart) {
            // contentMotion takes priority when it is set. If both factories are null, the !!
            // throws a NullPointerException, so at least one must be supplied.
            ColumnDisplayElementColumn(contentMotion?.invoke(enabled, loading, animated) ?: content?.invoke(enabled, loading)!!, addBottomPadding, alignCenter)
        }

        // The sticky bar is only composed when at least one button is requested, so with all three
        // show flags false the list gets the full height.
        if (showLoadingButton || showDisabledButton || showMotionButton) {
            StickyContainerUDS {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        if (showLoadingButton) {
                            // Each click flips loading, and the next recomposition passes the new
                            // value to the factory.
                            IconButtonWithTextUDS(icon = UdsIcon.RefreshRepeat.resId,
                                text = String(loadingButtonText(762821167 - 686881481 - 45)).intern(),
                                onClick = {loading = !loading },)
                        }

                        if (showDisabledButton) {
                            // Each click flips enabled, which the factory receives on the next
                            // recomposition.
                            IconButtonWithTextUDS(icon = UdsIcon.Locked.resId,
                                text = String(disabledButtonText((0x6506fe11 xor 0x508bed06) + 36)).intern(),
                                onClick = {enabled = !enabled },
                                )
                        }

                        // The prefix follows the current animated flag, picking one of two labels.
                        // It is computed on every recomposition, even when the motion button is
                        // hidden.
                        val state = (if(animated) String(animatedStateText((10 - 1564990561) xor 0xc10305f8.toInt())).intern() else String(staticStateText(418646075 + 57855572 + 29)).intern())
                        if (showMotionButton) {
                            IconButtonWithTextUDS(icon = UdsIcon.Airplane.resId,
                                text = state + String(motionSuffixText(870894147 - 238818997 + 19)).intern(),
                                onClick = {animated = !animated },)
                        }
                    }

                }
            }
        }
    }

}

// The following helpers rebuild the obfuscated button labels from their seeds.
private fun loadingButtonText(seed: Int): CharArray {
    // Only slot 6 is derived from the seed. Every other slot is the XOR of a slot that is already
    // filled with a small constant, so the order of assignments matters. A line moved above the
    // one that fills its source would read the array's default zero char.
    val chars = CharArray(7)
    chars[6] = (0xffffbf5e.toInt() xor seed).toChar()
    chars[3] = (chars[6].code xor 3).toChar()
    chars[4] = (chars[6].code xor 0xe).toChar()
    chars[0] = (chars[6].code xor 0x2b).toChar()
    chars[2] = (chars[0].code xor 0x2d).toChar()
    chars[1] = (chars[3].code xor 0xb).toChar()
    chars[5] = (chars[2].code xor 0xf).toChar()
    return chars
}

private fun staticStateText(seed: Int): CharArray {
    // Slot 4 comes from the seed, and the other five slots are chained from slots 4, 0 and 5 in
    // the order written.
    val chars = CharArray(6)
    chars[4] = (0xffffd6c0.toInt() xor seed).toChar()
    chars[2] = (chars[4].code xor 0xd).toChar()
    chars[0] = (chars[4].code xor 0x29).toChar()
    chars[5] = (chars[0].code xor 0x20).toChar()
    chars[1] = (chars[4].code xor 2).toChar()
    chars[3] = (chars[5].code xor 7).toChar()
    return chars
}

private fun disabledButtonText(seed: Int): CharArray {
    // Slot 1 is the only seeded slot. Slot 6 is derived from it and then feeds slots 0, 2 and 5,
    // and the last two slots are built from 0 and 2.
    val chars = CharArray(8)
    chars[1] = (0x1352 xor seed).toChar()
    chars[6] = (chars[1].code xor 0xc).toChar()
    chars[0] = (chars[6].code xor 0x21).toChar()
    chars[2] = (chars[6].code xor 0x16).toChar()
    chars[5] = (chars[6].code xor 9).toChar()
    chars[4] = (chars[0].code xor 0x26).toChar()
    chars[7] = (chars[2].code xor 0x17).toChar()
    chars[3] = (chars[2].code xor 0x12).toChar()
    return chars
}

private fun animatedStateText(seed: Int): CharArray {
    // Slot 6 is seeded, and every other slot except slot 1 is derived from it directly. Slot 1
    // comes from slot 4, so slot 4 must be filled first.
    val chars = CharArray(7)
    chars[6] = (0x2634 xor seed).toChar()
    chars[3] = (chars[6].code xor 4).toChar()
    chars[2] = (chars[6].code xor 0x16).toChar()
    chars[5] = (chars[6].code xor 9).toChar()
    chars[4] = (chars[6].code xor 7).toChar()
    chars[1] = (chars[4].code xor 0xb).toChar()
    chars[0] = (chars[6].code xor 0x21).toChar()
    return chars
}

private fun motionSuffixText(seed: Int): CharArray {
    // Slot 3 is seeded. The suffix is appended to the state prefix from animatedStateText to form
    // the motion button label.
    val chars = CharArray(7)
    chars[3] = (0xffffb3d5.toInt() xor seed).toChar()
    // Slots 5 and 2 both come from slot 3 with the same constant, so they always hold the same
    // character.
    chars[5] = (chars[3].code xor 0x1b).toChar()
    chars[2] = (chars[3].code xor 0x1b).toChar()
    chars[4] = (chars[5].code xor 6).toChar()
    chars[0] = (chars[2].code xor 0x4f).toChar()
    chars[6] = (chars[5].code xor 1).toChar()
    chars[1] = (chars[0].code xor 0x4d).toChar()
    return chars
}
