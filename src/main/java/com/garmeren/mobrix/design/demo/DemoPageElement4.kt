/*
 * Wraps BrandedHeaderContent with its back button shown, handing the caller's content lambda to it
 * as the back-click handler.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.containers.BrandedHeaderContent

object DemoPageElement4 {
    @Composable
    fun renderBrandedHeader(title: String, content: () -> Unit) {
        BrandedHeaderContent(showBackButton = true, onBackClick = content)
    }
}
