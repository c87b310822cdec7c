/*
 * Composable lambdas stored in nested objects: the first holds reassignable slots for an empty
 * body, a theme-colored divider and a segmented tab example, and the second holds a fixed status
 * bar spacer.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object ComposableSingletons {
    object SegmentedTabKt {
        /**
         * Empty body, so calling it emits no UI.
         */
        var lambdaOne: @Composable () -> Unit = {
        }
        /**
         * The color is read from the theme at composition, so it follows whichever theme is active
         * where the lambda is invoked.
         */
        var dividerLambda: @Composable () -> Unit = {
            HorizontalDivider(thickness = 1.dp, color = UnifiedDesignSystemTheme.colors.divider)
        }
        var tabLambda: @Composable () -> Unit = {
            SegmentedTabUDSExample()
        }
    }

    object StatusBarPaddingTopBarKt {
        // Empty spacer whose height is the status bar inset.
        val statusBarPaddingTopBarLambda: @Composable () -> Unit = 
        { Spacer(modifier = Modifier.statusBarsPadding()) }
    }
}
