package com.garmeren.mobrix.design.input.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Trailing slot of a select input; the content takes whether the input is enabled.
 */
sealed interface SelectInputTrailing {

    val content: @Composable (isInputEnabled: Boolean) -> Unit

    /** The arrow that tells the field opens a picker. */
    data object Picker : SelectInputTrailing {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit =
            ComposableSingletonsSelectInputTrailingKt.trailingIconLambda
    }

    /** A plain icon at the end of the field, tinted with [tint] or the theme's icon colour. */
    class Icon(
        private val icon: Painter,
        private val contentDescription: String?,
        private val tint: Color? = null,
    ) : SelectInputTrailing {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit = { isInputEnabled ->
            androidx.compose.material3.Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(UnifiedDesignSystemTheme.spaces.iconSize),
                tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(isInputEnabled),
            )
        }
    }

    /** An icon button at the end of the field; it reacts only while the input is enabled. */
    class Action(
        private val painter: Painter,
        private val contentDescription: String?,
        private val tint: Color? = null,
        private val onClick: () -> Unit,
    ) : SelectInputTrailing {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit = { isInputEnabled ->
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .clickable(enabled = isInputEnabled, role = Role.Button, onClick = onClick)
                    .padding(horizontal = 12.dp)
                    .size(UnifiedDesignSystemTheme.spaces.iconSize),
                tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(isInputEnabled),
            )
        }
    }
}
