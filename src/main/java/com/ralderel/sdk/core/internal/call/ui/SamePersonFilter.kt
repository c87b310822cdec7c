package com.ralderel.sdk.core.internal.call.ui

/**
 * Predicate matching any participant view whose personId equals that of the view given at
 * construction.
 */
internal class SamePersonFilter(private val participantView: ParticipantView) :
    (ParticipantView) -> Boolean {
    override fun invoke(view: ParticipantView): Boolean =
        view.personId == participantView.personId
}
