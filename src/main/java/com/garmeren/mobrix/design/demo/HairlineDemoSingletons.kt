package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.hairline.HairlineContent

// Demo page content; the wrapper passed in is not used.
internal val hairlineDemo: @Composable (@Composable (Boolean, @Composable () -> Unit) -> Unit) -> Unit = {
    HairlineContent()
}
