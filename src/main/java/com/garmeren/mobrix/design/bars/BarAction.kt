/*
 * Renders app bar actions by dispatching on the kind of BarAction: a single icon, a text button,
 * or a row of two icons. Icon actions go through SingleIconAction, which shows a digit badge
 * placed by a custom measure policy, a dot badge placed with fixed offsets, or the icon alone when
 * the action is disabled; every path ends in SingleIconActionContent, which draws the clickable
 * icon. Layout ids and the dual-icon test tag prefixes are built at runtime from seeded character
 * arrays. backIconAction and closeIconAction build ready-made icon actions with localized
 * descriptions.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.badge.Badge
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.badge.ExtraSmallBadgeUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.clickableOnce
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * contentTint is only a fallback: an action's own color from resolveColor wins whenever it is
 * non-null, for both icon and text actions.
 */
@Composable
fun AppBarActionContent(
    barAction: BarAction,
    modifier: Modifier = Modifier,
    contentTint: Color = UnifiedDesignSystemTheme.colors.contentDefault,
    testTag: String
) {
    when (barAction) {
        is BarAction.IconBarAction -> {
            SingleIconAction(
                barAction = barAction,
                defaultContentColor = contentTint,
                modifier = modifier,
                testTag = testTag,
            )
        }

        is BarAction.TextBarAction -> {
            // Because contentTint is always passed when resolveColor returns null, TextBarAction's
            // own theme fallback for a null textColor is never reached from this branch.
            TextBarAction(
                modifier = modifier,
                buttonText = barAction.text,
                textStyle = barAction.textStyle,
                textColor = barAction.resolveColor() ?: contentTint,
                onClick = barAction.onClick,
                testTag = testTag,
            )
        }

        is BarAction.DualIconBarAction -> {
            // The row takes the caller's modifier and the outer horizontal padding, so both inner
            // icons are built with horizontalPadding false and the padding is not applied twice.
            Row(
                modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.iconHorizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each icon's test tag is the shared testTag with a distinct prefix in front, so
                // tests can tell the two icons apart; intern makes equal strings share one
                // instance.
                SingleIconAction(
                    barAction = barAction.startAction,
                    defaultContentColor = contentTint,
                    testTag = String(startTestTagPrefixChars(8309619 + 1855940130 - 1)).intern() + testTag,
                    horizontalPadding = false,
                )
                // If the action gives no spacing, the gap between the icons equals the theme's
                // icon size.
                Spacer(modifier = Modifier.width(barAction.spacing ?: UnifiedDesignSystemTheme.spaces.iconSize))
                SingleIconAction(
                    barAction = barAction.endAction,
                    defaultContentColor = contentTint,
                    testTag = String(endTestTagPrefixChars(596167028 - -820073397 + 5)).intern() + testTag,
                    horizontalPadding = false,
                )
            }
        }
    }
}

/**
 * Lays out content with a digit badge on top of it. The reported size is the anchor's alone, so
 * the badge can sit beyond those bounds without growing the bar item; the badge's actual position
 * is left to placeBaseWithBadge.
 */
@Composable
private fun BaseWithBadge(
    digit: Int,
    maxAvailableXOffset: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Both ids must be the same on each recomposition, because the remembered measure policy
    // captures them but does not use them as keys.
    val anchorId = String(anchorIdChars(683487911 - -474297110 + 33)).intern()
    val badgeId = String(badgeIdChars(567669305 - 36986892 - 44)).intern()
    // Dp values are turned into pixels with the current density before measuring; at density 2,
    // the 6.dp badgePadding becomes 12f and the 8.dp badgeGap becomes 16f.
    val xOffset = with(LocalDensity.current) { maxAvailableXOffset.toPx() }
    val yOffset = with(LocalDensity.current) { badgePadding.toPx() }
    val availableAnchorLessAreaWidth = with(LocalDensity.current) { badgeGap.toPx() }

    // Keyed on the three pixel values, so a density change or a new maximum offset creates a new
    // policy.
    val baseWithBadgeMeasurePolicy = remember(yOffset, xOffset, availableAnchorLessAreaWidth) {
        // Both children are measured with the incoming constraints unchanged; if either layoutId
        // is missing, the !! throws a NullPointerException during measurement.
        MeasurePolicy { measurables, constraints ->
            val anchorPlaceable = measurables.firstOrNull { it.layoutId == anchorId }?.measure(constraints)!!
            val badgePlaceable = measurables.firstOrNull { it.layoutId == badgeId }?.measure(constraints)!!
            layout(anchorPlaceable.width, anchorPlaceable.height) {
                placeBaseWithBadge(
                    anchorPlaceable = anchorPlaceable,
                    badgePlaceable = badgePlaceable,
                    yOffset = yOffset,
                    maxXOffset = xOffset,
                    minAvailableAnchorLessAreaWidth = availableAnchorLessAreaWidth,
                )
            }
        }
    }
    // Child order does not matter to the policy, which finds the children by layoutId; the Box
    // keeps the anchor content aligned top-start.
    Layout(
        content = {
            Box(Modifier.layoutId(anchorId), contentAlignment = Alignment.TopStart) { content() }
            Badge(
                digit = digit,
                modifier = Modifier.layoutId(badgeId),
                style = BadgeStyle.Danger,
                withBorder = true,
            )
        },
        modifier = modifier,
        measurePolicy = baseWithBadgeMeasurePolicy,
    )
}

/**
 * The padding is the theme's horizontal padding unless horizontalPadding is false, plus the
 * theme's vertical padding in every case; the same expression is repeated in all three branches.
 */
@Composable
private fun SingleIconAction(
    barAction: BarAction.IconBarAction,
    testTag: String,
    defaultContentColor: Color,
    modifier: Modifier = Modifier,
    horizontalPadding: Boolean = true,
) {
    // A disabled action never shows a badge or a dot and renders only the icon, whose click
    // handling is also off through enabled.
    if (barAction.enabled) {
        // A digit badge takes precedence: dot is read only in the else branch, so an action with
        // both shows just the digit.
        if (barAction.badge != null) {
            // The icon's horizontal padding is passed as the maximum x offset, which
            // placeBaseWithBadge receives as maxXOffset.
            BaseWithBadge(
                digit = barAction.badge,
                maxAvailableXOffset = UnifiedDesignSystemTheme.spaces.iconHorizontalPadding,
                modifier = modifier
                    .padding(
                        horizontal = if (horizontalPadding) UnifiedDesignSystemTheme.spaces.iconHorizontalPadding else 0.dp,
                        vertical = UnifiedDesignSystemTheme.spaces.iconVerticalPadding,
                    ),
                content = {
                    SingleIconActionContent(
                        barAction = barAction,
                        defaultContentColor = defaultContentColor,
                        testTag = testTag,
                    )
                },
            )
        } else {
            Box(
                modifier = modifier
                    .padding(
                        horizontal = if (horizontalPadding) UnifiedDesignSystemTheme.spaces.iconHorizontalPadding else 0.dp,
                        vertical = UnifiedDesignSystemTheme.spaces.iconVerticalPadding,
                    ),
            ) {
                SingleIconActionContent(barAction, testTag, defaultContentColor, Modifier.align(Alignment.CenterEnd))

                if (barAction.dot) {
                    // Aligned top-end, then moved 4.dp right and 5.dp up, so the dot sits partly
                    // outside the icon.
                    ExtraSmallBadgeUDS(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = badgeEndOffset, y = badgeTopOffset),
                        style = BadgeStyle.Danger,
                    )
                }
            }
        }
    } else {
        SingleIconActionContent(
            barAction = barAction,
            modifier = modifier
                .padding(
                    horizontal = if (horizontalPadding) UnifiedDesignSystemTheme.spaces.iconHorizontalPadding else 0.dp,
                    vertical = UnifiedDesignSystemTheme.spaces.iconVerticalPadding,
                ),
            defaultContentColor = defaultContentColor,
            testTag = testTag,
        )
    }
}

/**
 * The interaction source is remembered so it survives recomposition and stays tied to this icon's
 * click handling. The tint follows the same order as text: resolveColor first, then
 * defaultContentColor.
 */
@Composable
private fun SingleIconActionContent(
    barAction: BarAction.IconBarAction,
    testTag: String,
    defaultContentColor: Color,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier, including any padding, comes before clickableOnce, so that padding
    // lies outside the clickable area, which matches the icon size. The ripple is unbounded with
    // the theme radius, so it can draw past the icon.
    Icon(
        painter = painterResource(barAction.iconRes),
        contentDescription = barAction.label,
        modifier = modifier
            .clickableOnce(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = UnifiedDesignSystemTheme.spaces.rippleRadius,
                ),
                enabled = barAction.enabled,
                role = Role.Button,
                onClick = barAction.onClick,
            )
            .size(UnifiedDesignSystemTheme.spaces.iconSize)
            .testTag(testTag),
        tint = barAction.resolveColor() ?: defaultContentColor,
    )
}


/**
 * Modifier order matters: outer padding, then clip to a rounded shape, then clickable, then inner
 * padding. The ripple is clipped to the rounded corners and covers the inner padding but not the
 * outer one. A null textColor or textStyle falls back to theme defaults, and long text is cut to
 * one line with an ellipsis.
 */
@Composable
fun TextBarAction(
    buttonText: String,
    textColor: Color? = null,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
    testTag: String,
    modifier: Modifier
) {
    Text(
        modifier = modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.textActionSpacing, vertical = 2.dp)
            .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.textActionSpacing))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(UnifiedDesignSystemTheme.spaces.textActionSpacing)
            .testTag(testTag),
        text = buttonText,
        color = textColor ?: UnifiedDesignSystemTheme.colors.contentDefault,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle ?: UnifiedDesignSystemTheme.typography.actionText,
    )
}

/**
 * Top offset for the badge, allows to position it partially outside the icon's bounds.
 */
private val badgeTopOffset = (-5).dp

/**
 * End offset for the badge, allows to position it partially outside the icon's bounds.
 */
private val badgeEndOffset = 4.dp

/**
 * Minimum anchor-less area width passed to the digit badge placement.
 */
private val badgeGap = 8.dp

/**
 * Vertical offset passed to the digit badge placement.
 */
private val badgePadding = 6.dp

/**
 * Must be called during composition because the label comes from stringResource; only icon, label
 * and onClick are set, and the other constructor parameters keep their defaults.
 */
@Composable
fun backIconAction(onClick: () -> Unit): BarAction.IconBarAction {
    return BarAction.IconBarAction(
        icon = UdsIcon.Back.iconRes,
        label = stringResource(R.string.ui_icon_navigate_back_description),
        onClick = onClick,
    )
}

/**
 * Same as backIconAction, but with the close icon and description.
 */
@Composable
fun closeIconAction(onClick: () -> Unit): BarAction.IconBarAction {
    return BarAction.IconBarAction(
        icon = UdsIcon.Close.iconRes,
        label = stringResource(R.string.ui_icon_close_description),
        onClick = onClick,
    )
}

// Builds the layout id of the badged base content.
private fun anchorIdChars(seed: Int): CharArray {
    // The first character is the seed xor a fixed mask, and every other character is an earlier
    // one xor a small constant, so the fill order follows those dependencies; toChar keeps only
    // the low 16 bits.
    val chars = CharArray(4)
    chars[0] = (0x6597 xor seed).toChar()
    chars[3] = (chars[0].code xor 7).toChar()
    chars[2] = (chars[0].code xor 6).toChar()
    chars[1] = (chars[2].code xor 0xc).toChar()
    return chars
}

// Builds the layout id of the digit badge.
private fun badgeIdChars(seed: Int): CharArray {
    val chars = CharArray(5)
    // 0xffff9243.toInt() is a negative Int; after the xor, toChar keeps only the low 16 bits.
    // chars[1] must be set before chars[3] and chars[4], which are derived from it.
    chars[0] = (0xffff9243.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 3).toChar()
    chars[3] = (chars[1].code xor 6).toChar()
    chars[4] = (chars[1].code xor 4).toChar()
    chars[2] = (chars[0].code xor 6).toChar()
    return chars
}

// Builds the test tag prefix of the start icon of a dual icon action.
private fun startTestTagPrefixChars(seed: Int): CharArray {
    val chars = CharArray(5)
    // chars[2] is seeded first, and the rest follow the chain 2, 4, 1, 0, 3, each step using xor
    // with a small constant, so the statements cannot be reordered.
    chars[2] = (0x31e6 xor seed).toChar()
    chars[4] = (chars[2].code xor 6).toChar()
    chars[1] = (chars[4].code xor 0x1d).toChar()
    chars[0] = (chars[1].code xor 0xf).toChar()
    chars[3] = (chars[0].code xor 0x15).toChar()
    return chars
}

// Builds the test tag prefix of the end icon of a dual icon action.
private fun endTestTagPrefixChars(seed: Int): CharArray {
    val chars = CharArray(6)
    // The chain runs from 1 to 5 to 4; then 4 feeds both 0 and 2, and 2 feeds 3.
    chars[1] = (0x1d4b xor seed).toChar()
    chars[5] = (chars[1].code xor 1).toChar()
    chars[4] = (chars[5].code xor 0xa).toChar()
    chars[0] = (chars[4].code xor 0x1d).toChar()
    chars[2] = (chars[4].code xor 0xd).toChar()
    chars[3] = (chars[2].code xor 0xc).toChar()
    return chars
}
