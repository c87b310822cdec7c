package com.jallelor.sdk.constant

import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.for_.Payload

internal class EventForwarder(
    private val owner: Event2,
) : (EventListener.Recording) -> Unit {

    override fun invoke(recording: EventListener.Recording) {
        onEvent(recording)
    }

    fun onEvent(recording: EventListener.Recording) {
        handleEvent(recording)
    }

    private fun handleEvent(recording: EventListener.Recording) {
        forwardEvent(recording)
    }

    private fun forwardEvent(recording: EventListener.Recording) {
        // Every recording goes to eventFlow wrapped in Payload.WhileWrapper, never raw.
        owner.eventFlow.a(Payload.WhileWrapper(recording))
    }
}
