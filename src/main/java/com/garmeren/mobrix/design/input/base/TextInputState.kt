package com.garmeren.mobrix.design.input.base

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * State of text input
 */
enum class TextInputState {
    /**
     * Base state of text input
     */
    Default,

    /**
     * Positive state of text input, indicating, that the value in the input is correct
     */
    Success,

    /**
     * Negative state of text input, indicating, that the value in the input is incorrect
     */
    Danger,

    /**
     * Loading state of text input, indicating, that text input is loading some data.
     */
    Loading;

    /**
     * Loading keeps the default cursor color; only Success and Danger tint the cursor.
     */
    @Composable
    internal fun cursorColor() = when (this) {
        Default -> UnifiedDesignSystemTheme.colors.cursorDefault
        Success -> UnifiedDesignSystemTheme.colors.success
        Danger -> UnifiedDesignSystemTheme.colors.danger
        Loading -> UnifiedDesignSystemTheme.colors.cursorDefault
    }

    /**
     * Only Danger recolors the message; Success tints the cursor but leaves the message in the
     * neutral message color.
     */
    @Composable
    internal fun messageContentColor() = when (this) {
        Default -> UnifiedDesignSystemTheme.colors.messageContent
        Success -> UnifiedDesignSystemTheme.colors.messageContent
        Danger -> UnifiedDesignSystemTheme.colors.danger
        Loading -> UnifiedDesignSystemTheme.colors.messageContent
    }
}
