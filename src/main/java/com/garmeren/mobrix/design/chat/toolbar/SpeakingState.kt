package com.garmeren.mobrix.design.chat.toolbar

/**
 * What the chat toolbar says about the voice conversation: nothing, or a [chatStatus] label that
 * is highlighted while the other side is [Active].
 */
sealed class SpeakingState {

    /** No label is shown. */
    data object None : SpeakingState()

    /** The label while the conversation is being heard or answered. */
    data class Active(val chatStatus: String) : SpeakingState()

    /** The label while the conversation waits. */
    data class Inactive(val chatStatus: String) : SpeakingState()
}
