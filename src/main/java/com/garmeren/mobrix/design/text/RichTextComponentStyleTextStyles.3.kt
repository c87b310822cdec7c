package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleTextStyles {
    val textStyles: List<TextStyle>
        /**
         * Composable getter, read only in composition; always holds exactly one theme style.
         */
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.typography.richTextStyle(),
        )
}
