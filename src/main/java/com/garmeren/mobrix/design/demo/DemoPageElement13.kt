/*
 * Renders a demo page by delegating to a message scaffold preview composable, passing false for
 * both flags.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable

object DemoPageElement13 {
    @Composable
    fun renderScaffold(
        string: String,
        onBack: () -> Unit
    ){
        com.garmeren.mobrix.design.layout.messageScaffoldUDSContentPreview(false, false)
    }
}
