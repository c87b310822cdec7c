/*
 * Gives a shared callback that does nothing, for any place that needs a () -> Unit action.
 */
package com.garmeren.mobrix.design.chat.chatbubble

internal object ChatBubbleNoOpAction : () -> Unit {
    override fun invoke() {}
}
