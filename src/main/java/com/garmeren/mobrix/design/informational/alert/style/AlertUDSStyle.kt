package com.garmeren.mobrix.design.informational.alert.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType

/**
 * Represents the style attributes of the on a Alert
 *
 * Defines the look and feel of an Alert and how the trailingContent are rendered
 */
public interface AlertUDSStyle {
    /**
     * Returned as State, so callers reading value recompose when the style changes.
     */
    @Composable
    public fun textStyleState(): State<TextStyle>

    @Composable
    public fun colorState(): State<Color>

    /**
     * Returns a composable lambda rather than being composable itself, so it can be called outside
     * composition.
     */
    public fun defaultLeading(
        padding: PaddingValues,
        leadingIconTestTag: String
    ): @Composable () -> Unit

    /**
     * action may be null.
     */
    public fun trailing(
        type: AlertTrailingType,
        text: String,
        padding: PaddingValues,
        trailingIconTestTag: String,
        onClick: (() -> Unit)?
    ): @Composable () -> Unit
}
