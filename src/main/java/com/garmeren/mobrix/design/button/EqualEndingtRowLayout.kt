package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.math.max

/**
 * Creates a custom layout strategy that allows for the visual overlap of its center
 * content to achieve a seamless, balanced appearance with leading and trailing elements.
 * This layout ensures that both the leading and trailing sections take up an equal share
 * of the remaining space based on the maximum size between them. The center content will
 * overlap both the leading and trailing sections to a specified amount,
 * allowing for a cohesive visual design
 * when these elements have different dimensions.
 *
 * @param leadingContent A composable block that emits content for the leading element.
 * @param content A composable block that emits content for the center element,
 * which will define the size of the inner row.
 * @param trailingContent A composable block that emits content for the trailing element.
 * @param modifier Optional [Modifier] to customize the appearance of this layout.
 * @param offset The desired overlap between the center content and
 *  both the leading and trailing elements.
 *
 */
@Composable
fun EqualEndingRowLayout(
    leadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    offset: Dp = 0.dp,
) {
    // Each Box is found by firstOrNull on its id, so the three ids must differ from each other. A
    // missing id leaves that slot empty at size 0.
    val leadingElementId = String(leadingIdChars((0x77b42cfa xor 0x2ceef721) + 57)).intern()
    val trailingElementId = String(trailingIdChars((0x71133a7 xor 0x56ff33b0) - 59)).intern()
    val contentId = String(contentIdChars((0x106127f4 xor 0x6072a240) + 21)).intern()

    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId(leadingElementId),
                contentAlignment = Alignment.Center,
            ) { leadingContent() }
            Box(
                modifier = Modifier.layoutId(contentId),
                contentAlignment = Alignment.Center,
            ) { content() }
            Box(
                modifier = Modifier.layoutId(trailingElementId),
                contentAlignment = Alignment.Center,
            ) { trailingContent() }
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val leadingElement = measurables.firstOrNull { it.layoutId == leadingElementId }
        // Each edge gets at most a third of the available width, so the two edges together leave
        // at least a third for the center before any overlap.
        val leadingElementPlaceable = leadingElement?.measure(
            constraints.copy(maxWidth = constraints.maxWidth / 3),
        )

        val trailingElement = measurables.firstOrNull { it.layoutId == trailingElementId }
        val trailingElementPlaceable = trailingElement?.measure(
            constraints.copy(maxWidth = constraints.maxWidth / 3),
        )

        // Both sides reserve the width of the wider edge, so the center stays horizontally
        // centered even when the two edges differ in width.
        val edgeSize =
            max(leadingElementPlaceable?.width ?: 0, trailingElementPlaceable?.width ?: 0)
        val separatorSize = offset.toPx().toInt()
        // The offset is added once to the total width and the center stays centered, so it reaches
        // offset/2 past each reserved edge. Example: maxWidth 300, leading 60, trailing 40 and
        // offset 10px give edgeSize 60 and centralWidth 300 - 120 + 10 = 190.
        val centralWidth = constraints.maxWidth - edgeSize * 2 + separatorSize
        // The center must be at least as tall as the taller edge, so both edges fit within the row
        // height when centered vertically.
        val centralMinHeight = max(
            constraints.minHeight,
            max(trailingElementPlaceable?.height ?: 0, leadingElementPlaceable?.height ?: 0),
        )

        // The center is measured last because its exact width depends on both edge widths. Its min
        // and max width are the same, so it always fills centralWidth.
        val content = measurables.firstOrNull { it.layoutId == contentId }
        val contentPlaceable = content?.measure(
            constraints.copy(
                minWidth = centralWidth,
                maxWidth = centralWidth,
                minHeight = centralMinHeight,
            ),
        )
        // This is never less than centralMinHeight, so the edges' vertical centering offsets stay
        // non-negative.
        val height = max(contentPlaceable?.height ?: 0, centralMinHeight)

        // The center is placed first and both edges after it, so where they overlap the leading
        // and trailing elements are drawn on top of the center.
        layout(constraints.maxWidth, height) {
            // With the numbers above, the center starts at x = (300 - 190) / 2 = 55.
            contentPlaceable?.place((constraints.maxWidth - contentPlaceable.width) / 2, 0)
            leadingElementPlaceable?.place(0, centerOffset(height, leadingElementPlaceable))
            // The trailing element is aligned flush right by its own width. A narrower trailing
            // element therefore leaves a gap toward the center rather than starting at edgeSize.
            trailingElementPlaceable?.place(
                constraints.maxWidth - trailingElementPlaceable.width,
                centerOffset(height, trailingElementPlaceable),
            )
        }
    }
}

@Composable
private fun EqualEndingRowLayoutExample(
    leading: String = String(defaultLeadingChars(1906258123 - 1738254677 - 61)).intern(),
    trailing: String = String(defaultTrailingChars(911825184 - 180452037 - 16)).intern(),
) {
    // The empty center lets the preview show only how the edge widths and the overlap behave.
    EqualEndingRowLayout(
        leadingContent = {
            Text(
                text = leading,
                modifier = Modifier.background(Color.Red),
                style = UnifiedDesignSystemTheme.instance.typography.textStyle(),
            )
        },
        content = { },
        trailingContent = {
            Text(
                text = trailing,
                modifier = Modifier.background(Color.Blue),
                style = UnifiedDesignSystemTheme.instance.typography.textStyle(),
            )
        },
    )
}

@Preview
@Composable
fun EqualEndingRowLayoutPreview() {
    val leadingChars = CharArray(4)
    leadingChars[1] = (0x5355 xor 0x5330).toChar()
    leadingChars[3] = (leadingChars[1].code xor 1).toChar()
    leadingChars[0] = (leadingChars[1].code xor 9).toChar()
    leadingChars[2] = (leadingChars[1].code xor 4).toChar()
    EqualEndingRowLayoutExample(leading = String(leadingChars).intern())
}

@Preview
@Composable
private fun EqualEndingRowLayoutPreview1() {
    val trailingChars = CharArray(8)
    trailingChars[5] = (0x5fb1 xor 0x5fd8).toChar()
    trailingChars[2] = (trailingChars[5].code xor 8).toChar()
    trailingChars[4] = (trailingChars[5].code xor 5).toChar()
    trailingChars[7] = (trailingChars[4].code xor 0xb).toChar()
    trailingChars[6] = (trailingChars[4].code xor 2).toChar()
    trailingChars[0] = (trailingChars[5].code xor 0x1d).toChar()
    trailingChars[3] = (trailingChars[0].code xor 0x1d).toChar()
    trailingChars[1] = (trailingChars[6].code xor 0x1c).toChar()
    EqualEndingRowLayoutExample(trailing = String(trailingChars).intern())
}

// Vertical offset that centers the placeable within the given height.
internal fun centerOffset(height: Int, placeable: Placeable): Int {
    // Integer division rounds down, so an odd leftover puts the extra pixel below the element.
    return (height - placeable.height) / 2
}

// Builds the layout id of the leading element.
private fun leadingIdChars(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[3] = (0xffffdc50.toInt() xor seed).toChar()
    chars[0] = (chars[3].code xor 8).toChar()
    chars[1] = (chars[3].code xor 1).toChar()
    chars[2] = (chars[0].code xor 0xd).toChar()
    return chars
}

// Builds the layout id of the trailing element.
private fun trailingIdChars(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[1] = (0xffffff8e.toInt() xor seed).toChar()
    chars[2] = (chars[1].code xor 0x13).toChar()
    chars[3] = (chars[1].code xor 0x1b).toChar()
    chars[4] = (chars[2].code xor 0xd).toChar()
    chars[0] = (chars[4].code xor 0x18).toChar()
    return chars
}

// Builds the layout id of the center content.
private fun contentIdChars(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[2] = (0xffff8587.toInt() xor seed).toChar()
    chars[4] = (chars[2].code xor 0xb).toChar()
    chars[6] = (chars[2].code xor 0x1a).toChar()
    chars[3] = (chars[4].code xor 0x11).toChar()
    chars[1] = (chars[6].code xor 0x1b).toChar()
    chars[5] = (chars[6].code xor 0x1a).toChar()
    chars[0] = (chars[6].code xor 0x17).toChar()
    return chars
}

// Builds the default leading text of the example.
private fun defaultLeadingChars(seed: Int): CharArray {
    val chars = CharArray(7)
    chars[6] = (0xffff875e.toInt() xor seed).toChar()
    chars[3] = (chars[6].code xor 3).toChar()
    chars[2] = (chars[6].code xor 6).toChar()
    chars[0] = (chars[6].code xor 0xb).toChar()
    chars[5] = (chars[2].code xor 0xf).toChar()
    chars[4] = (chars[3].code xor 0xd).toChar()
    chars[1] = (chars[3].code xor 1).toChar()
    return chars
}

// Builds the default trailing text of the example.
private fun defaultTrailingChars(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[0] = (0xffffde3f.toInt() xor seed).toChar()
    chars[3] = (chars[0].code xor 0x1d).toChar()
    chars[4] = (chars[0].code xor 0x18).toChar()
    chars[6] = (chars[3].code xor 7).toChar()
    chars[7] = (chars[6].code xor 9).toChar()
    chars[5] = (chars[0].code xor 0x1d).toChar()
    chars[2] = (chars[4].code xor 0xd).toChar()
    chars[1] = (chars[3].code xor 0x1b).toChar()
    return chars
}
