package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.model.ParticipantState

/**
 * Property reference for ParticipantState.participantId.
 */
internal val participantIdProperty = ParticipantState::participantId
