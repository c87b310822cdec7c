package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Singleton that creates the padding modifier used by [ListCellBase].
 */
private class PaddingModifier : @Composable () -> Modifier {

    companion object {
        /**
         * One shared instance is enough because it holds no state. The padding values are read
         * from the theme each time it is invoked.
         */
        val instance = PaddingModifier()
    }

    @Composable
    private fun createPaddingModifier() = Modifier.padding(
        horizontal = UnifiedDesignSystemTheme.spaces.horizontal,
        vertical = UnifiedDesignSystemTheme.spaces.vertical
    )

    /**
     * Creates the padding modifier from the theme's spaces.
     */
    @Composable
    override operator fun invoke(): Modifier = createPaddingModifier()
}
