/*
 * Describes what a text input can show before its text, either an icon or a flag emoji. Each
 * variant's content() returns a composable lambda that the input calls with its enabled state.
 * Icon uses the theme's icon size and tags itself for tests. Flag draws at the contained input's
 * font size.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.text.TextInputContainedUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.FlagEmojiAssets

/**
 * Being sealed, a `when` over Icon and Flag can be exhaustive with no else branch.
 */
public sealed interface InputLeadingCommon {
    /**
     * The tint is run through applyDisabledColor, so a custom tint still changes when the input is
     * disabled.
     */
    public data class Icon(
        public val painter: Painter,
        public val contentDescription: String?,
        public val testTag: TextInputUDSTestTag = TextInputUDSTestTag(),
        public val tint: Color? = null,
    ) : InputLeadingCommon {
        // The lambda receives whether the input is enabled; without a tint the theme's default icon color is used.
        public fun content(): @Composable ((Boolean) -> Unit) = {
            val enabled = it
            androidx.compose.material3.Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize)
                    .testTag(testTag.leadingIcon),
                tint = (tint ?: UnifiedDesignSystemTheme.colors.iconDefault).applyDisabledColor(enabled),
            )
        }
    }

    /**
     * Unlike Icon, there is no default test tag, so callers must pass one.
     */
    public data class Flag(
        public val flag: FlagEmojiAssets.Flag,
        public val testTag: TextInputUDSTestTag,
    ) : InputLeadingCommon {
        /**
         * The Boolean argument is never read, so the flag draws the same whether the input is
         * enabled or not.
         */
        public fun content(): @Composable ((Boolean) -> Unit) = {
            flag.emojiView(
                modifier = Modifier.testTag(testTag.leadingFlag),
                fontSize = TextInputContainedUDSDefaults.fontSize
            )
        }
    }
}
