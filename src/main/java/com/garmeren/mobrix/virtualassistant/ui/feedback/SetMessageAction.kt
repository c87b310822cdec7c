/*
 * Stores each message string passed in into shared Compose state, replacing the previous text.
 */
package com.garmeren.mobrix.virtualassistant.ui.feedback

import androidx.compose.runtime.MutableState

internal class SetMessageAction(private val messageState: MutableState<String>) : (String) -> Unit {

    override fun invoke(message: String): Unit {
        messageState.value = message
    }
}
