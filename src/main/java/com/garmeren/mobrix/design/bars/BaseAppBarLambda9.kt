package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** Holds a composable lambda that draws a blue box sized from the theme's spacing. */
internal object BaseAppBarLambda9 {
    /**
     * Stored once in an object, so every caller shares this one lambda instance; the box size is
     * read each time it runs.
     */
    val content: @Composable () -> Unit = {
      Box(
        modifier =
          Modifier.background(Color.Blue)
            .size(UnifiedDesignSystemTheme.spaces.boxSize)
      )
    }
}
