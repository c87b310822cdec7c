package com.garmeren.mobrix.design.chat.chatbubble

/**
 * Rejects every target value, so each requested state change is declined.
 */
internal object SwipedStateNoConfirm : (BubbleSwipedValue) -> Boolean {
    override fun invoke(value: BubbleSwipedValue): Boolean {
        return false
    }
}
