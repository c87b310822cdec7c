package com.garmeren.mobrix.virtualassistant.utils

import kotlinx.serialization.json.Json

/** The chat socket's and the bot widgets' JSON: unknown keys are skipped, defaults (event types) are written. */
internal val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
