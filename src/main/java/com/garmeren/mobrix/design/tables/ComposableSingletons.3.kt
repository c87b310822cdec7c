package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Lambdas held here are created once, when the object is first accessed, and every caller shares
 * the same instances.
 */
internal object ComposableSingletons {

    internal object ListCellUDSLeadingKt {

        // Default leading content: an empty spacer sized by the theme spacing
        val cellLambda: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ ->
            Spacer(Modifier.size(UnifiedDesignSystemTheme.spaces.leadingSpacerSize()))
        }

        /**
         * Takes no arguments, so it fits slots expecting plain composable content.
         */
        val leadingLambda: @Composable () -> Unit = { ListCellLeadingContentPreview() }
    }
}
