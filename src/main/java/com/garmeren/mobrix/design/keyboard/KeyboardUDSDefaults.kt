package com.garmeren.mobrix.design.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.keyboard.style.DefaultKeyboardButtonUDSStyle
import com.garmeren.mobrix.design.keyboard.style.DefaultKeyboardHintUDSStyle
import com.garmeren.mobrix.design.keyboard.style.KeyboardButtonUDSStyle
import com.garmeren.mobrix.design.keyboard.style.KeyboardHintUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.resolveThemeContentColor

/**
 * Unified design system defaults for keyboard components.
 */
object KeyboardUDSDefaults {
    /**
     * smallSpacing and mediumSpacing are both 6 dp but are separate values, so changing one leaves
     * the other unchanged.
     */
    val smallSpacing = 6.dp
    /**
     * largeSpacing and largePadding are both 12 dp, twice smallSpacing, and are likewise
     * independent of each other.
     */
    val largeSpacing = 12.dp
    val borderWidth = 1.dp
    val mediumSpacing = 6.dp
    val largePadding = 12.dp
    val cornerRadius = 16.dp

    /**
     * Returns the keyboard key size for the specified size variant.
     *
     * @param size The keyboard size variant
     * @return The appropriate [Dp] size value
     */
    fun getKeySize(size: KeyboardSize): Dp {
        // The when has no else branch, so every KeyboardSize variant must be listed here; a new
        // variant will not compile until it is given a key size.
        return when (size) {
            // Small keys are 8 dp smaller than Default keys: 56 dp versus 64 dp.
            KeyboardSize.Small -> 56.dp
            KeyboardSize.Default -> 64.dp
        }
    }

    /**
     * Creates a keyboard button style, with theme defaults for every parameter.
     *
     * @param backgroundColor The background color of the button
     * @param contentColor The content color, derived from the background color by default
     * @param borderColor The border color
     * @param textStyle The text style for button labels
     * @return A configured [KeyboardButtonUDSStyle] instance
     */
    @Composable
    fun buttonStyle(
        backgroundColor: Color = UnifiedDesignSystemTheme.colors.keyboardButtonBackground,
        contentColor: Color = resolveThemeContentColor(backgroundColor),
        borderColor: Color = UnifiedDesignSystemTheme.colors.keyboardButtonBorder,
        textStyle: TextStyle = UnifiedDesignSystemTheme.typography.keyboardButtonLabel,
    ): KeyboardButtonUDSStyle = DefaultKeyboardButtonUDSStyle(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        borderColor = borderColor,
        textStyle = textStyle,
    )

    /**
     * Creates a keyboard hint style, with theme defaults for every parameter.
     *
     * @param textColor The first hint color
     * @param hintColor The second hint color, derived from [textColor] by default
     * @return A configured [KeyboardHintUDSStyle] instance
     */
    @Composable
    fun hintStyle(
        textColor: Color = UnifiedDesignSystemTheme.colors.keyboardHintBackground,
        hintColor: Color = resolveThemeContentColor(textColor),
    ): KeyboardHintUDSStyle = DefaultKeyboardHintUDSStyle(
        textColor = textColor,
        hintColor = hintColor,
    )
}
