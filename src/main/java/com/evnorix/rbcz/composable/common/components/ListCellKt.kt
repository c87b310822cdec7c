/*
 * Supplies building blocks for design-system list cells: spacer slot lambdas, a headline and
 * caption text column, a label and value row, a styled label factory, a bottom caption placeholder
 * and a trailing icon chooser. headlineTextAndCaption reads the skeleton flag from the composition
 * once, applies shimmer to every text it draws, and passes each color through applyDisabledColor
 * so the block dims when disabled. rowValueListItem joins createLabel with a trailing variant
 * picked by dangerStyle and hands both to ListCellUDSLocalized. captionBottomWithDescription and
 * iconTrailing only build values that the cell components render later.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.PlaceholderContent
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.shimmer
import com.evnorix.rbcz.composable.utils.withContentDescription

/**
 * Holds spacer lambdas whose parameter lists match cell slot signatures, so they can be passed
 * where those slots expect content.
 */
object ListCellKt {
    /**
     * Both arguments are ignored, so the result is always a square of the theme's itemSpacing in
     * width and height, whatever divider flag or tags are given.
     */
    val listCellThemeSpacerLambda: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { hasVerticalDivider: Boolean, testTags: ListCellUDSTestTags ->
        Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.itemSpacing()))
    }

    /**
     * All three arguments are ignored and the spacer is zero-sized, so it fills the slot while
     * taking up no room.
     */
    val listCellZeroSpacerLambda: @Composable (Boolean, ListCellUDSTestTags, Boolean) -> Unit = { hasHorizontalDivider: Boolean, testTags: ListCellUDSTestTags, hasBorder: Boolean ->
        Spacer(modifier = Modifier.size(0.dp))
    }
}

@Composable
internal fun headlineTextAndCaption(
    headline: String,
    headlineText: String?,
    headlineTextStyle: TextStyle?,
    caption: String?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    headlinePart2 : String? = null,
    caption2 : String? = null,
    testTags: ListCellUDSTestTags = ListCellUDSTestTags(),
) {
    // Read once here so that every Text below shimmers together when the skeleton is enabled.
    val skeleton = LocalSkeleton.current.enabled
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child uses alignByBaseline, so headline, headlinePart2 and headlineText sit on one
        // text baseline even when their styles have different sizes.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = headline,
                color = applyDisabledColor(
                    UnifiedDesignSystemTheme.colors.textPrimary,
                    enabled = enabled,
                ),
                style = UnifiedDesignSystemTheme.typography.headline,
                modifier = Modifier
                    .alignByBaseline()
                    .testTag(testTags.cellTag14)
                    .shimmer(visible = skeleton),
            )
            // Unlike the headline, this text has no test tag and no start padding, so it follows
            // the headline directly.
            if(headlinePart2 != null){
                Text(
                    text = headlinePart2,
                    color = applyDisabledColor(
                        UnifiedDesignSystemTheme.colors.textPrimary,
                        enabled = enabled,
                    ),
                    style = UnifiedDesignSystemTheme.typography.headlineSecondary,
                    modifier = Modifier
                        .alignByBaseline()
                        .shimmer(visible = skeleton),
                )
            }
            if (headlineText != null) {
                // Falls back to the theme style when no explicit style is given
                val textStyle = headlineTextStyle ?: UnifiedDesignSystemTheme.typography.headlineText
                // Start padding of spaces.small separates this text from whatever precedes it in
                // the row.
                Text(
                    text = headlineText,
                    color = applyDisabledColor(
                        UnifiedDesignSystemTheme.colors.textPrimary,
                        enabled = enabled,
                    ),
                    style = textStyle,
                    modifier = Modifier
                        .padding(
                            start = UnifiedDesignSystemTheme.spaces.small,
                        )
                        .alignByBaseline()
                        .testTag(testTags.cellTag16)
                        .shimmer(visible = skeleton),
                )
            }
        }
        // Captions stack below the headline row in Column order: caption first, then caption2.
        // Each is drawn only when it is non-null.
        if (caption != null) {
            Text(
                text = caption,
                color = applyDisabledColor(
                    UnifiedDesignSystemTheme.colors.textSecondary,
                    enabled = enabled,
                ),
                style = UnifiedDesignSystemTheme.typography.caption,
                modifier = Modifier
                    .testTag(testTags.cellTag15)
                    .shimmer(visible = skeleton),
            )
        }
        // Uses the tertiary text color and carries no test tag, unlike caption, which uses the
        // secondary color.
        if(caption2!=null){
            Text(
                text = caption2,
                color = applyDisabledColor(
                    UnifiedDesignSystemTheme.colors.textTertiary,
                    enabled = enabled,
                ),
                style = UnifiedDesignSystemTheme.typography.caption,
                modifier = Modifier
                    .shimmer(visible = skeleton),
            )
        }
    }
}

@Composable
fun  rowValueListItem(labelText:String, valueText: String, showDivider: Boolean = true, dangerStyle: Boolean = false, trailingModifier : Modifier = Modifier){
    // With dangerStyle true the trailing is ValueDanger(valueText) and trailingModifier is not
    // used; with false it is Label(valueText) carrying trailingModifier. The leading slot is
    // always EmptyLeading.
    ListCellUDSLocalized(
        label = createLabel(labelText),
        leading = EmptyLeading,
        trailing = if(dangerStyle) ListCellUDSTrailing.ValueDanger(valueText) else ListCellUDSTrailing.Label(valueText, modifier = trailingModifier),
        showDivider = showDivider,
    )
}

/**
 * The defaults read theme values, which is why this factory must be called from a composable.
 */
@Composable
fun createLabel(text: String, style: TextStyle? = UnifiedDesignSystemTheme.typography.label, color: Color = UnifiedDesignSystemTheme.colors.textSecondary): ListCellUDSLabel {
    return ListCellUDSLabelStyled(text = text, textStyle = style, color = color)
}

fun captionBottomWithDescription(text: String, description: String?): PlaceholderContent.Generic {
    // Destructures the placeholder's argument into style, color, visibility flag and alignment.
    // The visibility flag is passed to applyDisabledColor as enabled, so a value of false draws
    // the color in its disabled form.
    return PlaceholderContent.Generic { (textStyle, color, visible, textAlign) ->
      
        Text(
            text = text,
            color = applyDisabledColor(
                color = color,
                enabled = visible,
            ),
            style = textStyle,
            textAlign = textAlign,
            modifier = Modifier.withContentDescription(description)
        )
    }
}

@Composable
fun iconTrailing(painter: Painter, contentDescription: String, tint: Color? = null, enabled: Boolean = true, onClick: (() -> Unit)?) : ListCellUDSTrailing {

    // A non-null onClick yields a clickable IconAction that receives enabled; with null a plain
    // Icon is returned and enabled is not used.
    return if (onClick != null) {
        ListCellUDSTrailing.IconAction(painter, contentDescription, tint, onClick, enabled)
    } else {
        ListCellUDSTrailing.Icon(painter, contentDescription, tint)
    }
}
