/*
 * Draws the message scaffold preview, which is reached through one shared instance held in the
 * companion object.
 */
package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.layout.messageScaffoldUDSContentPreview

internal class DemoPageElement15 {
    @Composable
    internal fun renderMessageScaffold(message: String, action: () -> Unit) {
        messageScaffoldUDSContentPreview(true, false)
    }

    companion object {
        internal val instance = DemoPageElement15()
    }
}
