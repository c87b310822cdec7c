/*
 * Lays out a full-width row holding one or two equally wide cards, each showing an optional header
 * row and then the caller's content in a top-aligned row. WidgetTileUDS passes each WidgetTile to
 * InnerTile, which reads the header and content from it, and WidgetTileHeaderUDS draws the title
 * and calls the action slot. Test tags go from the tag objects onto the outer row, each card and
 * the header parts. Spacing, shapes, colors, elevation and type come from
 * UnifiedDesignSystemTheme, and the preview wraps the tile in designSystemTheme.
 */
package com.garmeren.mobrix.design.tables.widget.tile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.DarkLightPreview

/**
 * Shows one or two widget tiles side by side. Without [endContent] the second half stays empty.
 */
@Composable
public fun WidgetTileUDS(
    startContent: WidgetTile,
    modifier: Modifier = Modifier,
    endContent: WidgetTile? = null,
    testTags: WidgetTileUDSTestTags = WidgetTileUDSTestTags(),
) {
    // Using height(IntrinsicSize.Min) sizes the row to its tallest child, so fillMaxHeight on each
    // card makes both cards the same height.
    Row(
        modifier = modifier
            .testTag(testTags.firstTag)
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        // Each InnerTile has weight 1f, so two tiles each get half of the width left after the
        // row's horizontal padding.
        InnerTile(testTag = testTags.secondTag, content = startContent)

        if (endContent != null) {
            InnerTile(testTag = testTags.thirdTag, content = endContent)
        } else {
            // The spacer also takes weight 1f, so a single tile keeps half the width instead of
            // stretching across the row.
            Spacer(Modifier.weight(1f).fillMaxHeight())
        }
    }
}

@Composable
private fun RowScope.InnerTile(
    testTag: String,
    content: WidgetTile,
) {
    // The medium padding sits outside the card's shape, so two cards are separated by two medium
    // spaces, and the outer edges get the row padding plus one card padding.
    Card(
        modifier = Modifier
            .testTag(testTag)
            .padding(UnifiedDesignSystemTheme.spaces.medium)
            .weight(1f)
            .fillMaxHeight(),
        shape = UnifiedDesignSystemTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = UnifiedDesignSystemTheme.colors.surface,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = UnifiedDesignSystemTheme.elevation.card,
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // With a null header, no header row is drawn and the content starts at the top of the
            // card.
            content.header?.let { header ->
                WidgetTileHeaderUDS(widgetTileHeader = header)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // The caller's content runs inside this Row, so any composables it emits are
                // placed side by side and aligned to the top.
                content.content()
            }
        }
    }
}

/**
 * The preview shows one tile without a header, so the spacer fills the right half.
 */
@DarkLightPreview
@Composable
public fun WidgetTilePreview() {
    designSystemTheme {
        WidgetTileUDS(
            startContent = WidgetTile(
                header = null,
                content = { Text("One tile") },
            ),
        )
    }
}

/**
 * Header row of a tile: the title on the left and an optional action on the right.
 */
@Composable
private fun WidgetTileHeaderUDS(widgetTileHeader: WidgetTileHeader) {
    // The header height is fixed to the large space, and its children are centered vertically
    // within it.
    Row(
        modifier = Modifier
            .testTag(widgetTileHeader.testTags.thirdTag)
            .fillMaxWidth()
            .height(UnifiedDesignSystemTheme.spaces.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title's weight is applied after the action slot is measured, so the title takes only
        // the leftover width, and a long title is cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .testTag(widgetTileHeader.testTags.firstTag)
                .weight(1f)
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.small),
            text = widgetTileHeader.title,
            color = UnifiedDesignSystemTheme.colors.onSurface,
            style = UnifiedDesignSystemTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // content() returns a callable that is invoked with true and the header's second tag, and
        // nothing is drawn when actionSlot is null.
        widgetTileHeader.actionSlot?.let { actionSlot ->
            actionSlot.content()(true, widgetTileHeader.testTags.secondTag)
        }
    }
}
