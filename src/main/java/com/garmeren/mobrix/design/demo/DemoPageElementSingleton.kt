package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.containers.BrandedHeaderContent

/**
 * Holds one composable lambda, created once and shared by every caller.
 */
internal class DemoPageElementSingleton {
    companion object {
        // Shows the branded header; the title argument is not used.
        val instance: @Composable (String, () -> Unit) -> Unit = { title, onRefresh ->
            BrandedHeaderContent(false, onRefresh)
        }
    }
}
