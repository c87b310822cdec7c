/*
 * Forwards each participant list unchanged to the session's participantsListSubscriber.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.model.ParticipantState
import io.reactivex.rxjava3.functions.Consumer

internal class UpdateParticipantsConsumer(
    private val session: CallSession
) : Consumer<List<ParticipantState>> {
    override fun accept(participants: List<ParticipantState>) {
        // Nothing is filtered or copied here. An empty list is passed on as is.
        session.participantsListSubscriber.accept(participants)
    }
}
