package com.garmeren.mobrix.design.input.number

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Visual states of the contained number input. */
enum class NumberInputContainedState {
    Default,
    Success,
    Danger,
    Disabled;

    /**
     * Only Danger changes the value color; Success and Disabled keep the default text color.
     * Reading theme colors means this must run in composition.
     */
    @Composable
    fun valueColor(): Color = when (this) {
        Danger -> UnifiedDesignSystemTheme.colors.textDanger
        else -> UnifiedDesignSystemTheme.colors.textDefault
    }

    // Disabled has no matching text input state and falls back to Default.
    @Composable
    fun toTextInputState(): TextInputState =
        when (this) {
            Danger -> TextInputState.Danger
            Success -> TextInputState.Success
            else -> TextInputState.Default
        }
}
