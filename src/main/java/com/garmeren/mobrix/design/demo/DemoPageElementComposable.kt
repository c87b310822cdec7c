package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.layout.messageScaffoldUDSContentPreview

/**
 * Stateless singleton whose only function is internal, so callers stay within this module.
 */
object DemoPageElementComposable {

    // Both parameters are ignored; the content is always the message scaffold preview.
    @Composable
    internal fun renderContent(label: String, onClick: () -> Unit) {
        messageScaffoldUDSContentPreview(true, true)
    }
}
