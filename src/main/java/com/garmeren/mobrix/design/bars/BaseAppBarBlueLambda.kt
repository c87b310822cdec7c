/*
 * Holds a parameterless composable that draws a solid blue Box, for any slot typed @Composable ()
 * -> Unit; its height and width come from the theme spaces.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Blue box sized by the theme spaces.
 */
internal object BaseAppBarBlueLambda {
    /**
     * The theme sizes are read inside the lambda body, so each invocation picks up the current
     * instance values rather than values captured at object initialisation.
     */
    internal val blueBarLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(Color.Blue)
                .height(UnifiedDesignSystemTheme.instance.spaces.height)
                .width(UnifiedDesignSystemTheme.instance.spaces.width)
        )
    }
}
