package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object RichTextComponentStyleColors {
    val colors: List<Color>
        /**
         * Rebuilt from the current theme on every read, so only composition can read it; always
         * seven entries, first to seventh.
         */
        @Composable get() = listOf(
            UnifiedDesignSystemTheme.colors.richTextFirstColor(),
            UnifiedDesignSystemTheme.colors.richTextSecondColor(),
            UnifiedDesignSystemTheme.colors.richTextThirdColor(),
            UnifiedDesignSystemTheme.colors.richTextFourthColor(),
            UnifiedDesignSystemTheme.colors.richTextFifthColor(),
            UnifiedDesignSystemTheme.colors.richTextSixthColor(),
            UnifiedDesignSystemTheme.colors.richTextSeventhColor(),
        )
}
