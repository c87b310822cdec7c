package com.garmeren.mobrix.virtualassistant.voice.stt

import kotlinx.serialization.json.Json

/**
 * Private to this file and created once, so every use here shares one configuration.
 */
private val json = Json {
    d(true)
    e(true)
    c(true)
}
