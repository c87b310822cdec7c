/*
 * Supplies one fixed alert look: a content color and text style exposed as remembered Compose
 * state, a leading icon, and a trailing slot that is either a tappable icon or a divider-separated
 * text action. The class keeps its constructor values and hands back composable lambdas instead of
 * drawing directly, so the caller decides where and when each piece is composed. Icons and the
 * trailing text take their tint and typography from UnifiedDesignSystemTheme at composition time.
 * In both trailing variants, clicks are enabled only when an onClick callback is supplied.
 */
package com.garmeren.mobrix.design.informational.alert.style

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Only colorState and textStyleState expose color and textStyle; the leading and trailing content
 * is tinted with the theme's alertContent color instead.
 */
@Immutable
class DefaultAlertUDSStyle(
    @DrawableRes private val leadingIconRes: Int,
    @DrawableRes private val trailingIconRes: Int,
    private val color: Color,
    private val secondaryColor: Color,
    private val textStyle: TextStyle,
    private val labelStyle: TextStyle,
) : AlertUDSStyle {

    @Composable
    override fun colorState(): State<Color> {
        // rememberUpdatedState keeps the same State instance across recompositions and writes the
        // current color into it, so readers see new values without getting a new State object.
        return rememberUpdatedState(color)
    }

    @Composable
    override fun textStyleState(): State<TextStyle> {
        return rememberUpdatedState(textStyle)
    }

    override fun defaultLeading(
        padding: PaddingValues,
        leadingIconTestTag: String
    ): @Composable () -> Unit {
        // The returned lambda applies only the top and bottom values of padding; the horizontal
        // position is left to the layout that invokes it.
        return {
            val modifier = Modifier
                .padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding(),
                )
                .size(UnifiedDesignSystemTheme.spaces.leadingIconSize)
                .testTag(leadingIconTestTag)
            // A null contentDescription marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(id = leadingIconRes),
                contentDescription = null,
                modifier = modifier,
                tint = UnifiedDesignSystemTheme.colors.alertContent
            )
        }
    }

    override fun trailing(
        type: AlertTrailingType,
        text: String,
        padding: PaddingValues,
        trailingIconTestTag: String,
        onClick: (() -> Unit)?
    ): @Composable () -> Unit {

        // The variant is fixed when trailing is called, and each call builds a new lambda.
        return when (type) {
            AlertTrailingType.Icon -> {
                return {
                    // Enablement comes from whether a callback exists: with onClick null,
                    // clickable is disabled and applyDisabledColor receives false for the tint.
                    val enabled = onClick != null
                    // Remembered so the same interaction source, and any press state it holds,
                    // survives recompositions of this lambda.
                    val deactivationInteractionSource = remember {
                        MutableInteractionSource()
                    }
                    // Padding comes before size and clickable, so the padding lies outside the
                    // trailingIconSize touch target; the unbounded ripple can still draw past that
                    // box.
                    val modifier = Modifier
                        .padding(
                            top = padding.calculateTopPadding(),
                            end = padding.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = padding.calculateBottomPadding()
                        )
                        .testTag(trailingIconTestTag)
                        .clearAndSetSemantics { }
                        .size(UnifiedDesignSystemTheme.spaces.trailingIconSize)
                        .clickable(
                            interactionSource = deactivationInteractionSource,
                            indication = ripple(bounded = false),
                            enabled = enabled,
                            onClick = { onClick?.invoke() },
                            role = Role.Button
                        )
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.Center,
                    ) {
                        // The Box centres the icon inside the sized, clickable area.
                        Icon(
                            painter = painterResource(id = trailingIconRes),
                            contentDescription = null,
                            tint = applyDisabledColor(
                                UnifiedDesignSystemTheme.colors.alertContent,
                                enabled
                            )
                        )
                    }
                }
            }

            AlertTrailingType.Text -> {
                return {
                    // fillMaxHeight lets the divider span the alert's height, and the clickable
                    // covers both the divider and the label.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxHeight()
                            .testTag(trailingIconTestTag)
                            .clearAndSetSemantics { }
                            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
                    ) {
                        // A 1dp-wide, full-height strip in the theme's divider color separates the
                        // action from the alert body.
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .background(UnifiedDesignSystemTheme.colors.divider)
                        )
                        // Start and end are resolved against the current layout direction, so in
                        // right-to-left layouts the insets follow the reading direction. The Row
                        // supplies vertical centring, so only horizontal padding is applied here.
                        val startPadding = padding.calculateStartPadding(LocalLayoutDirection.current)
                        val endPadding = padding.calculateEndPadding(LocalLayoutDirection.current)
                        // The label uses the theme's actionLabel style recoloured with
                        // alertContent, not the textStyle passed to the constructor.
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = startPadding, end = endPadding),
                            style = UnifiedDesignSystemTheme.typography.actionLabel.copy(color = UnifiedDesignSystemTheme.colors.alertContent)
                        )
                    }
                }
            }
            // Any other trailing type shows nothing.
            else -> return {}
        }
    }

}
