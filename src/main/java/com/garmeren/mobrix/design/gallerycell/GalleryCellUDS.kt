/*
 * Draws one gallery cell: an image that toggles like a radio button and hands its item to onClick
 * on every tap. The caller owns selected and selectionIndex and must pass them back for the cell
 * to change. When selected, a tinted overlay and an accent badge are drawn over the image. The
 * badge is a checkmark when selectionIndex is null and a numbered badge otherwise. Test tags from
 * GalleryCellUDSTestTag mark the container, image, overlay and badge.
 */
package com.garmeren.mobrix.design.gallerycell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.badge.Badge
import com.garmeren.mobrix.design.badge.BadgeSize
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.IconBadge
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

@Composable
fun GalleryCellUDS(
    item: GalleryCellItem,
    size: Dp,
    modifier: Modifier = Modifier,
    selectionIndex: Int? = null,
    selected: Boolean = false,
    testTags: GalleryCellUDSTestTag = GalleryCellUDSTestTag(),
    onClick: (GalleryCellItem) -> Unit,
) {
    // Remembered so the same interaction source lives across recompositions; with indication null
    // a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Sets where children smaller than the cell, such as the padded badge container, are placed
    // inside the outer box.
    val alignment = Alignment.BottomEnd

    Box(
        modifier = modifier
            .padding(horizontal = 1.dp, vertical = 0.5.dp)
            .toggleable(
                value = selected,
                interactionSource = interactionSource,
                indication = null,
                role = Role.RadioButton,
                onValueChange = { onClick(item) }
            ).testTag(testTags.index),
        contentAlignment = alignment
    ) {
        // The padding sits outside the image, so with size 123.dp the cell measures 125 by 124 dp.
        Image(
            painter = item.painter,
            contentDescription = item.subtitle,
            modifier = Modifier
                .size(size)
                .semantics { testTag = testTags.galleryId }
        )

        if (selected) {
            // These local composables exist only in the selected branch, since the badges are
            // never shown otherwise.
            @Composable
            fun defaultSelected() {
                IconBadge(
                    iconId = R.drawable.ui_ic_checkmark_outlined,
                    contentDescription = "",
                    size = BadgeSize.Large,
                    style = BadgeStyle.Accent,
                    outline = true,
                    modifier = Modifier
                        .semantics { testTag = testTags.variant }
                )
            }

            @Composable
            fun indexSelected(selectedIndex: Int) {
                // Its tag joins variant with the index, so each numbered badge can be found
                // separately in tests.
                Badge(
                    count = selectedIndex,
                    size = BadgeSize.Large,
                    style = BadgeStyle.Accent,
                    outline = true,
                    modifier = Modifier
                        .semantics { testTag = testTags.variant + selectedIndex }
                )
            }

            // Overlay over the image, with the selection badge in its top start corner
            Box(
                modifier = Modifier
                    .size(size)
                    .background(UnifiedDesignSystemTheme.colors.selectionOverlay())
                    .semantics { testTag = testTags.cellId }
            )
            Box(
                modifier = Modifier
                    .padding(6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only null picks the checkmark, and any other value, including 0 or a negative
                // number, goes straight to Badge as its count.
                when (selectionIndex) {
                   null -> defaultSelected()
                   else -> indexSelected(selectedIndex = selectionIndex)
                }
            }
        }
    }
}

@Composable
@Preview
fun GalleryCellUDSPreview() = designSystemTheme {
    GalleryCellExample()
}

@Composable
private fun GalleryCellExample() {
    // Builds the preview item with a placeholder-coloured ColorPainter and an empty third
    // argument.
    val item = GalleryCellItem(
        String(charArrayOf((0xffffac02.toInt() xor 0xffffac33.toInt()).toChar())).intern(),
        ColorPainter(UnifiedDesignSystemTheme.colors.placeholder()),
        "",
    )

    // No selected flag is passed, so the preview shows the plain image with no overlay or badge.
    GalleryCellUDS(
        item = item,
        size = 123.dp,
        onClick = {}
    )
}
