/*
 * Wraps an optional button body as a callable composable that draws it centered inside a Box.
 */
package com.garmeren.mobrix.design.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

// Centers the optional content of a keyboard button.
internal class KeyboardButtonContentLambda(private val content: (@Composable BoxScope.() -> Unit)?) {
    @Composable
    operator fun invoke() {
        Box(
            contentAlignment = Alignment.Center
        ) {

            // Null content still emits the Box, just empty; otherwise the Box's scope is passed as
            // the lambda receiver.
            content?.invoke(this)
        }
    }
}
