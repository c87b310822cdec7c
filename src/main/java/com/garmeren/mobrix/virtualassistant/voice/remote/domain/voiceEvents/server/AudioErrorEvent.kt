package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server

import kotlinx.serialization.Serializable

/**
 * A voice service error: its detail and [count], the HTTP status of the failed response (0 when
 * there was none), which is the error's [code].
 */
@Serializable
data class AudioErrorEvent(
    val detail: String? = null,
    val count: Int = 0,
) {
    val code: Int get() = count
}
