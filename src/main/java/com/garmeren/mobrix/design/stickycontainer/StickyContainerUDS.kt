/*
 * Provides a sticky container composable plus a preview that shows it holding a single-button
 * stack. The container draws the surface colour for the current scroll state, optionally adds
 * keyboard/navigation-bar insets and theme container padding, then tags the node for tests. The
 * example reads the context during composition so its click handler can show a toast, and takes
 * its label and message from the two character builders below.
 */
package com.garmeren.mobrix.design.stickycontainer

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.imeAndNavigationBarsPadding
import com.garmeren.mobrix.design.util.thenComposableIf

@Composable
fun StickyContainerUDS(
    modifier: Modifier = Modifier,
    hasPaddings: Boolean = true,
    applyBottomPaddings: Boolean = false,
    surface: StickySurface = StickySurface.defaultSurface(),
    testTags: StickyContainerUDSTestTag = StickyContainerUDSTestTag(),
    isScrolling: Boolean = false,
    content: @Composable () -> Unit
) {
    val paddings = Modifier.padding(UnifiedDesignSystemTheme.spaces.containerPadding())
    // Background comes first in the chain, so it also fills the area the inset and container
    // paddings add. Insets are applied outside the container padding.
    val finalModifier = modifier
        .background(surface.backgroundColor(isScrolling))
        .thenComposableIf(applyBottomPaddings) {
            Modifier.imeAndNavigationBarsPadding()
        }
        .thenComposableIf(hasPaddings) { paddings }
        .testTag(testTags.testTag)
    // Children stack from the top and align to the start edge.
    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
private fun StickyContainerUDSExample() {
    // Read during composition because the onClick lambda runs later, outside composition, where
    // the composition local cannot be read.
    val context = LocalContext.current
    // Uses every default: container padding on, bottom insets off, not scrolling.
    StickyContainerUDS {
        ButtonStack(
            content = ButtonStackUDSContent(
                label = String(buttonLabelChars(274723117 - 62945924 - 87)).intern(),
                onClick = {
                    Toast.makeText(context, String(clickMessageChars()).intern(), Toast.LENGTH_SHORT).show()
                }
            )
        )
    }
}

@Preview
@Composable
public fun StickyContainerUDSPreview() {
    AllThemesColumnUDS {
        StickyContainerUDSExample()
    }
}

// Builds the encoded text of the example button label from the given key.
private fun buttonLabelChars(key: Int): CharArray {
    // Only cs[5] depends on the key. Every other slot is derived from a slot assigned earlier, so
    // the assignment order must stay as written.
    val cs = CharArray(7)
    cs[5] = (0x7620 xor key).toChar()
    cs[1] = (cs[5].code xor 0).toChar()
    cs[2] = (cs[1].code xor 0x1b).toChar()
    cs[0] = (cs[5].code xor 0x22).toChar()
    cs[3] = (cs[5].code xor 0x1f).toChar()
    cs[6] = (cs[2].code xor 0x10).toChar()
    cs[4] = (cs[5].code xor 0x13).toChar()
    return cs
}

// Builds the encoded text shown in the toast when the example button is clicked.
private fun clickMessageChars(): CharArray {
    // cs[8] is built from two constants and every other slot chains from an earlier one. Moving a
    // line before its source would read the array's zero default.
    val cs = CharArray(15)
    cs[8] = (0x597e xor 0x590e).toChar()
    cs[13] = (cs[8].code xor 2).toChar()
    cs[0] = (cs[13].code xor 0x11).toChar()
    cs[1] = (cs[13].code xor 0x1e).toChar()
    cs[7] = (cs[13].code xor 0x52).toChar()
    cs[14] = (cs[1].code xor 0x15).toChar()
    cs[2] = (cs[8].code xor 0x19).toChar()
    // XOR with 0 copies the character unchanged.
    cs[10] = (cs[2].code xor 0).toChar()
    cs[9] = (cs[13].code xor 0).toChar()
    cs[3] = (cs[10].code xor 0xa).toChar()
    cs[6] = (cs[3].code xor 7).toChar()
    cs[12] = (cs[0].code xor 2).toChar()
    cs[11] = (cs[9].code xor 0x1f).toChar()
    cs[5] = (cs[1].code xor 9).toChar()
    cs[4] = (cs[13].code xor 0x19).toChar()
    return cs
}
