/*
 * Builds a 3 dp start-padding Modifier for the typing indicator, reached through one shared
 * companion instance from composable code.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding of the typing indicator
 */
internal class TypingPadding {
    @Composable
    fun typingPadding(): Modifier {
        return Modifier.padding(start = 3.dp)
    }

    companion object {
        /**
         * The class holds no state, so one instance serves every caller.
         */
        val instance = TypingPadding()
    }
}
