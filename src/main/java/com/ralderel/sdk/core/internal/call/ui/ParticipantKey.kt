/*
 * Exposes RemoteCallParticipant::key as a shared property-reference value.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant

internal val participantKey = RemoteCallParticipant::key
