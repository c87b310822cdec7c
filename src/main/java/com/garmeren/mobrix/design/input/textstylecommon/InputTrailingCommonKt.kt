/*
 * Draws the trailing end of a text input, picking from its state and flags a clear button, a
 * success checkmark, a loading spinner or nothing. TrailingIcon reads sizes and colours from the
 * theme and lays the icons out in a Row that is at least one icon container wide. Tapping the
 * clear button calls onClearValueClicked. getIconPadding gives other code in the module the same
 * horizontal icon padding used here.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.input.TextInputTrailing
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Applied on both sides of each icon, so an icon takes iconSize plus 24dp of width.
 */
private val iconPadding = 12.dp

internal fun getIconPadding() = iconPadding

@Composable
internal fun TrailingIcon(
    state: TextInputState,
    text: String,
    showClearButton: Boolean,
    onClearValueClicked: () -> Unit,
    showTrailingStateIcon: Boolean,
    enabled: Boolean,
    stateIconTestTag: String,
    isFocused: Boolean,
    showClearButtonOnlyWhenFocused: Boolean,
) {
    // Sizes, spacing and tints below all come from this theme object.
    val theme = UnifiedDesignSystemTheme

    // The minimum width keeps the trailing slot from collapsing when no icon is shown.
    Row(
        modifier = Modifier.defaultMinSize(minWidth = theme.spaces.iconContainerSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Any state not listed in the branches below leaves the row empty.
        when (state) {
            TextInputState.Default, TextInputState.Danger, TextInputState.Success -> {
                // The text must be non-empty and showClearButton true; with
                // showClearButtonOnlyWhenFocused true and isFocused false the button stays hidden,
                // and with that flag false focus no longer matters.
                val hasVisibleClearButton = text.isNotEmpty() && showClearButton && (isFocused || !showClearButtonOnlyWhenFocused)
                if (hasVisibleClearButton) {
                    // Remembered only while the clear button is in composition, so it is created
                    // again each time the button reappears.
                    val interactionSource = remember { MutableInteractionSource() }

                    // The ripple is unbounded with the icon container size as its radius, so it
                    // can spread past the padded icon.
                    Icon(
                        painter = painterResource(R.drawable.ui_ic_clear_ring_filled),
                        contentDescription = stringResource(R.string.ui_label_clear),
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(
                                    bounded = false,
                                    radius = theme.spaces.iconContainerSize,
                                ),
                                enabled = true,
                                onClick = onClearValueClicked,
                                role = Role.Button,
                            )
                            .semantics(mergeDescendants = false) {
                                testTag = stateIconTestTag
                            }
                            .padding(horizontal = iconPadding)
                            .size(theme.spaces.iconSize),
                        tint = theme.colors.iconDefault,
                    )
                }
                // The checkmark needs both the Success state and showTrailingStateIcon, and it can
                // sit beside the clear button.
                if (state == TextInputState.Success && showTrailingStateIcon) {
                    if (hasVisibleClearButton) {
                        // The gap is added only when both icons are shown.
                        Spacer(Modifier.width(theme.spaces.iconSpacing))
                    }
                    Icon(
                        painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                        contentDescription = stringResource(R.string.ui_icon_success_description),
                        modifier = Modifier
                            .padding(horizontal = iconPadding)
                            .size(theme.spaces.iconSize)
                            .testTag(stateIconTestTag),
                        tint = theme.colors.iconSuccess,
                    )
                }
            }

            // The spinner appears only when showTrailingStateIcon is true, and enabled is passed
            // through to it.
            TextInputState.Loading ->
                if (showTrailingStateIcon) {
                    TextInputTrailing.Spinner.content(enabled)
                }

            else -> Unit
        }
    }
}
