/*
 * Holds the sizing and shape defaults for a contained text input and a border modifier built from
 * them. The modifier reads theme colors and the container shape inside composition, then clips and
 * outlines the field so its color and width follow the input state and focus.
 */
package com.evnorix.rbcz.composable.common.components.textinput

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import com.garmeren.mobrix.design.input.base.TextInputState

object RbTextInputContainedUDSDefaults {
    private val minHeight = 48.dp

    private val textSize = 16.sp

    val borderWidth = 1.dp
    /**
     * Used for focused Default or Loading fields, and for Success and Danger fields whether
     * focused or not.
     */
    val focusedBorderWidth = 2.dp

    @Composable
    fun containerShape() = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius())
}

/**
 * Clips to the container shape and draws a border whose color and width follow the input state and focus.
 */
internal fun Modifier.highlightBorder(state: TextInputState, isFocused: Boolean): Modifier {
    // composed lets the theme lookups below run in composition, where the modifier is applied.
    return composed {
        val borderColor = when (state) {
            // Loading is styled like Default, so only focus changes its border.
            TextInputState.Default,
            TextInputState.Loading -> {
                if (isFocused) UnifiedDesignSystemTheme.colors.focusedBorder() else UnifiedDesignSystemTheme.colors.defaultBorder()
            }

            TextInputState.Success -> UnifiedDesignSystemTheme.colors.successBorder()
            TextInputState.Danger -> UnifiedDesignSystemTheme.colors.dangerBorder()
        }
        val borderWidth = when (state) {
            TextInputState.Default,
            TextInputState.Loading -> {
                if (isFocused) RbTextInputContainedUDSDefaults.focusedBorderWidth else RbTextInputContainedUDSDefaults.borderWidth
            }
            // Result states keep the 2.dp border even when unfocused, so the state stays visible.
            TextInputState.Success,
            TextInputState.Danger -> RbTextInputContainedUDSDefaults.focusedBorderWidth
        }
        // Clipping uses the same theme shape as the border, so content and outline share rounded
        // corners.
        clip(RbTextInputContainedUDSDefaults.containerShape()).border(
            width = borderWidth,
            color = borderColor,
            shape = RbTextInputContainedUDSDefaults.containerShape()
        )
    }
}
