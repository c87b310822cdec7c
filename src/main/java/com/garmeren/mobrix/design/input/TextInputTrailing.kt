package com.garmeren.mobrix.design.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Trailing slot of a text input; the content takes whether the input is enabled.
 */
sealed interface TextInputTrailing {

    val content: @Composable (isInputEnabled: Boolean) -> Unit

    /** An icon button at the end of the input; it reacts only while the input is enabled. */
    class Action(
        private val painter: Painter,
        private val contentDescription: String?,
        private val onClick: () -> Unit,
    ) : TextInputTrailing {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit = { isInputEnabled ->
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .clickable(enabled = isInputEnabled, role = Role.Button, onClick = onClick)
                    .padding(horizontal = 12.dp)
                    .size(UnifiedDesignSystemTheme.spaces.iconSize),
                tint = UnifiedDesignSystemTheme.colors.iconDefault.applyDisabledColor(isInputEnabled),
            )
        }
    }

    /** A small spinner at the end of the input while it loads. */
    data object Spinner : TextInputTrailing {
        override val content: @Composable (isInputEnabled: Boolean) -> Unit = {
            SpinnerUDS(modifier = Modifier.padding(horizontal = 12.dp))
        }
    }
}
