package com.garmeren.mobrix.design.input.select

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Leading slot of a select input; the content takes whether the input is enabled.
 */
sealed interface SelectInputLeading {

    val content: @Composable (isInputEnabled: Boolean) -> Unit

    /** An icon at the start of the field, tinted with [tint] or the theme's icon colour. */
    class Icon(
        private val painter: Painter,
        private val contentDescription: String?,
        private val tint: Color? = null,
    ) : SelectInputLeading {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit = { isInputEnabled ->
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize),
                tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(isInputEnabled),
            )
        }
    }
}
