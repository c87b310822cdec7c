package com.garmeren.mobrix.design.tables.contained.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDSTestTags
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor
import com.garmeren.mobrix.design.util.decorateContent

/**
 * Implements a contained cell with customizable leading and trailing content.
 *
 * This composable function represents a cell design with optional leading and trailing icons,
 * and can include primary and secondary text elements.
 *
 * @param primaryText The main text to display
 * @param style The style configuration for the cell
 * @param modifier Modifier to apply to the cell's container
 * @param leading Optional custom content for the leading position
 * @param trailing Optional custom content for the trailing position
 * @param secondaryFirstText Optional first secondary text to display
 * @param secondarySecondText Optional second secondary text to display
 * @param onClick Callback invoked when the cell is clicked; the cell is disabled when null
 * @param onClickLabel Optional label for the click action
 * @param padding Padding values for the cell
 * @param shape The shape of the cell's container
 * @param elevation The elevation of the cell
 * @param testTags Test tags for UI testing
 */
@Composable
fun ContainedCellUDSImpl(
    primaryText: String,
    style: ContainedCellUDSStyle,
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    secondaryFirstText: String? = null,
    secondarySecondText: String? = null,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    padding: PaddingValues = PaddingValues(
        horizontal = ContainedCellUDSDefaults.height,
        vertical = ContainedCellUDSDefaults.paddingEnd
    ),
    shape: Shape = UnifiedDesignSystemTheme.shapes.cellShape(),
    elevation: Dp = 0.dp,
    testTags: ContainedCellUDSTestTags = ContainedCellUDSTestTags(),
) {
    // This is null when leading is null, so the style fallback below applies. this@run is the
    // caller's leading lambda, which is placed in a fixed slot-sized, centred box.
    val leadingDecorated: (@Composable () -> Unit)? = leading?.run {
        @Composable {
            Box(
                modifier = Modifier
                    .width(UnifiedDesignSystemTheme.spaces.slotWidth())
                    .height(UnifiedDesignSystemTheme.spaces.slotHeight())
                    .testTag(testTags.labelTag),
                contentAlignment = Alignment.Center
            ) {
                // Leading content is tinted with the style's text color.
                decorateContent(
                    color = style.getTextColor().value,
                    content = this@run
                )
            }
        }
    }
    // This mirrors the leading wrapper but is tagged with iconTag and tinted with the style's
    // content color.
    val trailingDecorated: (@Composable () -> Unit)? = trailing?.run {
        @Composable {
            Box(
                modifier = Modifier
                    .width(UnifiedDesignSystemTheme.spaces.slotWidth())
                    .height(UnifiedDesignSystemTheme.spaces.slotHeight())
                    .testTag(testTags.iconTag),
                contentAlignment = Alignment.Center
            ) {
                decorateContent(
                    color = style.getContentColor().value,
                    content = this@run
                )
            }
        }
    }
    // Without a click action and without trailing content, no trailing slot is shown
    val trailingContent = if (onClick == null && trailingDecorated == null) null else
        trailingDecorated ?: style.getPrefixContent()

    // The outer padding, minimum height and cell test tag are applied first, and the caller's
    // modifier is chained after them. The caller's modifier therefore acts inside that padding
    // rather than replacing it.
    val cellModifier = Modifier
        .padding(
            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
            vertical = UnifiedDesignSystemTheme.spaces.verticalPadding()
        )
        .defaultMinSize(
            minHeight = UnifiedDesignSystemTheme.spaces.minHeight()
        )
        .testTag(testTags.cellTag)
        .then(modifier)

    // Unlike the trailing slot, the leading slot does not depend on onClick. When no leading
    // content is given, the style's suffixContent is used.
    val leadingContent = leadingDecorated ?: style.getSuffixContent()
    val containerColor = style.getContainerColor().value
    // The content color is resolved from the container fill rather than taken from the style, so
    // text color follows whatever container color the style supplies.
    val contentColor = style.getContainerColor().value.resolveThemeContentColor()
    val border = BorderStroke(ContainedCellUDSDefaults.borderWidth, style.getBorderColor().value)
    // A cell without onClick is rendered disabled, even though clickAction is still passed.
    val enabled = onClick != null
    // The wrapper lambda is never null, so it can be passed even when onClick is null. It is
    // rebuilt only when a different onClick instance arrives, which keeps the click callback
    // identity stable across recompositions.
    val clickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    BaseContainedCellUDS(
        modifier = cellModifier,
        leading = leadingContent,
        trailing = trailingContent,
        padding = padding,
        elevation = elevation,
        shape = shape,
        backgroundColor = containerColor,
        contentColor = contentColor,
        border = border,
        onClick = clickAction,
        onClickLabel = onClickLabel,
        enabled = enabled,
        content = {
            CellContent(
                primaryText = primaryText,
                secondaryFirstText = secondaryFirstText,
                secondarySecondText = secondarySecondText,
                singleLineTextStyle = style.getLabelStyle().value,
                primaryTextStyle = style.getSubtitleStyle().value,
                secondaryFirstTextStyle = style.getValueStyle().value,
                secondarySecondTextStyle = style.getTitleStyle().value,
                testTags = testTags
            )
        }
    )
}

/**
 * Renders the main content of a contained cell.
 *
 * This internal composable function arranges the text elements within a cell.
 * When only the primary text is provided, it uses the single line text style. When secondary
 * texts are provided, the primary text uses the primary text style and is followed by a
 * horizontal row of the secondary texts.
 *
 * @param primaryText The main text to display
 * @param secondaryFirstText Optional first secondary text to display
 * @param secondarySecondText Optional second secondary text to display
 * @param singleLineTextStyle Style of the primary text when no secondary text is present
 * @param primaryTextStyle Style of the primary text when secondary text is present
 * @param secondaryFirstTextStyle Style of the first secondary text
 * @param secondarySecondTextStyle Style of the second secondary text
 * @param testTags Test tags for UI testing, containing identifiers for each UI element
 */
@Composable
private fun RowScope.CellContent(
    primaryText: String,
    secondaryFirstText: String? = null,
    secondarySecondText: String? = null,
    singleLineTextStyle: TextStyle,
    primaryTextStyle: TextStyle,
    secondaryFirstTextStyle: TextStyle,
    secondarySecondTextStyle: TextStyle,
    testTags: ContainedCellUDSTestTags = ContainedCellUDSTestTags(),
) {
    // weight(1f) lets the text column fill the row width left between the leading and trailing
    // slots. That is why CellContent is a RowScope extension.
    val modifier = Modifier.weight(1f)

    // With primary text only, singleLineTextStyle is used. If either secondary text is non-null,
    // primaryTextStyle is used, even when the other one is null.
    val textStyle = if (secondaryFirstText != null || secondarySecondText != null)
        primaryTextStyle else singleLineTextStyle

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = primaryText,
            style = textStyle,
            modifier = Modifier.testTag(testTags.titleTag)
        )
        // The row is always emitted. When both secondary texts are null it has no children.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first secondary text carries valueTag and precedes the second one, which carries
            // unitTag.
            if (secondaryFirstText != null)
                Text(
                    text = secondaryFirstText,
                    style = secondaryFirstTextStyle,
                    modifier = Modifier.testTag(testTags.valueTag)
                )
            if (secondarySecondText != null)
                Text(
                    text = secondarySecondText,
                    style = secondarySecondTextStyle,
                    modifier = Modifier.testTag(testTags.unitTag)
                )
        }
    }
}
