/*
 * Renders up to two small design-system buttons in a padded, top-aligned row. ButtonSmallStack
 * hands its inputs to buttonArray, which wraps each non-null ButtonData in a composable lambda,
 * chooses its colors and optionally reverses the order. The row then invokes those lambdas in
 * sequence, so list order is display order.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults.ButtonSmallColorsUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
fun ButtonSmallStack(
    modifier: Modifier = Modifier,
    primaryButton: ButtonData? = null,
    secondaryButton: ButtonData? = null,
    secondaryButtonDefaultColors: ButtonSmallColorsUDS = ButtonSmallUDSDefaults.ghostColors(),
    invertOrder: Boolean = false,
    secondarySubdued: Boolean = false,
) {

    // If both buttons are null, the array is empty and only the padded Row is emitted.
    val content = buttonArray(
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        secondaryButtonDefaultColors = secondaryButtonDefaultColors,
        invertOrder = invertOrder,
        secondarySubdued = secondarySubdued
    )
    Row(
        modifier = modifier
            .padding(UnifiedDesignSystemTheme.spaces.padding),
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.spacing),
        verticalAlignment = Alignment.Top
    ) {
        // Invoking the lambdas here places each button inside the Row scope, so spacedBy puts the
        // theme spacing between them.
        content.forEach { it.invoke() }
    }
}


@Composable
private fun buttonArray(
    primaryButton: ButtonData?,
    secondaryButton: ButtonData?,
    secondaryButtonDefaultColors: ButtonSmallColorsUDS,
    invertOrder: Boolean,
    secondarySubdued: Boolean
): Array<@Composable () -> Unit> {
    val buttons = mutableListOf<@Composable () -> Unit>()
    // The primary button always uses the tertiary palette, and callers cannot override its colors.
    primaryButton?.let {
        buttons.add {
            ButtonSmallUDS(
                text = it.label,
                leadingImage = it.iconRes,
                colors = ButtonSmallUDSDefaults.tertiaryColors(),
                onClick = it.onClick,
            )
        }
    }
    secondaryButton?.let {
        buttons.add {
            // The colors are chosen when the lambda runs. Setting secondarySubdued swaps in the
            // disabledColors palette with secondaryText content, but the button's onClick is still
            // passed.
            val colors = if (secondarySubdued) {
                ButtonSmallUDSDefaults.disabledColors(
                    contentColor = UnifiedDesignSystemTheme.colors.secondaryText
                )
            } else {
                secondaryButtonDefaultColors
            }
            ButtonSmallUDS(
                text = it.label,
                leadingImage = it.iconRes,
                colors = colors,
                onClick = it.onClick,
            )
        }
    }
    if (invertOrder) {
        // The primary button is added first, so reversing a two-item list puts the secondary
        // button first; a single button is unaffected.
        buttons.reverse()
    }
    return buttons.toTypedArray()
}
