package com.garmeren.mobrix.design.demo

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.layout.messageScaffoldUDSContentPreview

internal class DemoPageElementContent14 {
    companion object {
        /**
         * One shared instance, created with the companion object; the class holds no state of its
         * own.
         */
        val instance = DemoPageElementContent14()
    }

    // Ignores its arguments and always shows the same message scaffold preview.
    @Composable
    fun content(text: String, action: () -> Unit) {
        messageScaffoldUDSContentPreview(false, true)
    }
}
