/*
 * Holds a parameterless composable that draws a solid green Box, for any @Composable () -> Unit
 * slot; its width and height come from the theme spaces.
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
 * Green box sized by the theme spaces.
 */
internal object BaseAppBarGreenLambda {
    /**
     * Width is set before height here, unlike the blue bar, but each modifier constrains its own
     * axis, so the order does not change the drawn size; sizes are read per invocation.
     */
    internal val greenBarLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(Color.Green)
                .width(UnifiedDesignSystemTheme.instance.spaces.width)
                .height(UnifiedDesignSystemTheme.instance.spaces.height)
        )
    }
}
