/*
 * Forwards each participant list it receives to an ObservableListSubscriber, so that subscriber
 * can be used wherever an RxJava Consumer is expected.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.utils.ObservableListSubscriber
import io.reactivex.rxjava3.functions.Consumer

internal class ParticipantListConsumer(
    private val subscriber: ObservableListSubscriber<RemoteCallParticipant, List<RemoteCallParticipant>>
) : Consumer<List<RemoteCallParticipant>> {
    /**
     * The list is handed over as received, without copying or filtering.
     */
    override fun accept(participants: List<RemoteCallParticipant>) {
        subscriber.accept(participants)
    }
}
