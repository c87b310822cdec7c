package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** The colour set of a tooltip. */
enum class TooltipAppearance(val background: @Composable () -> Color) {
    Info({ UnifiedDesignSystemTheme.colors.tooltipColor }),
}

/** The texts of a tooltip: an optional [title] above the [text]. */
data class TipContent(
    val text: RichText,
    val title: RichText? = null,
)

/** What a tooltip shows before its texts. */
sealed class TooltipUDSLeft {
    /** An [icon], tinted with [tint] (the accent icon colour when null). */
    data class Icon(
        val icon: Painter,
        val tint: Color? = null,
    ) : TooltipUDSLeft()
}

/** A tooltip's texts, its leading slot, colours and where its pointer sits. */
data class TooltipContent(
    val tip: TipContent,
    val leading: TooltipUDSLeft? = null,
    val appearance: TooltipAppearance = TooltipAppearance.Info,
    val pointerPosition: PointerPosition = PointerPosition.TOP_CENTER,
)

/**
 * A tooltip: a box with a pointer at [TooltipContent.pointerPosition] holding the leading icon,
 * the title and text, and the [trail] action (close or go on), which takes the tooltip's clicks.
 */
@Composable
fun TooltipUDS(
    content: TooltipContent,
    modifier: Modifier = Modifier,
    trail: TooltipUDSRight? = null,
    testTags: TooltipUDSTestTags = TooltipUDSTestTags(),
) {
    val pointerPadding = if (content.pointerPosition.top) {
        Modifier.padding(top = TooltipShape.pointerHeight)
    } else {
        Modifier.padding(bottom = TooltipShape.pointerHeight)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTags.tagOne)
            .background(content.appearance.background(), TooltipShape(content.pointerPosition))
            .then(if (trail?.onClick != null) Modifier.clickable(onClick = RightSlotOnClick(trail)::invoke) else Modifier)
            .then(pointerPadding)
            .padding(UnifiedDesignSystemTheme.spaces.tooltipPadding),
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.tooltipSpacing()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (val leading = content.leading) {
            is TooltipUDSLeft.Icon -> Icon(
                painter = leading.icon,
                contentDescription = null,
                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize).testTag(testTags.tagTwo),
                tint = leading.tint ?: UnifiedDesignSystemTheme.colors.iconAccent,
            )
            null -> Unit
        }
        Column(modifier = Modifier.weight(1f)) {
            content.tip.title?.let {
                RichTextBlock(it, RichTextComponentStyle.TooltipTitle, Modifier.testTag(testTags.tagThree))
            }
            RichTextBlock(content.tip.text, RichTextComponentStyle.TooltipCaption, Modifier.testTag(testTags.tagFour))
        }
        trail?.content?.invoke(testTags.tagFive)
    }
}
