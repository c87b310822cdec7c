/*
 * Names a participant type that adds nothing to RemoteCallParticipant and passes all three
 * arguments through unchanged.
 */
package com.ralderel.sdk.core.internal.call.model

import com.ralderel.sdk.core.model.ConversationParticipantInfo

internal class CallParticipant(
    key: String,
    audioMuted: Boolean,
    participantInfo: ConversationParticipantInfo
) : RemoteCallParticipant(key, audioMuted, participantInfo)
