package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.ElevationPreview

// Demo page content; the wrapper passed in is not used.
internal val elevationDemo: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit = {
    ElevationPreview()
}
