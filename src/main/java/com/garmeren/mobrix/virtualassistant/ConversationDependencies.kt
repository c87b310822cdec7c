package com.garmeren.mobrix.virtualassistant

import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration

/** The chat's settings: where its log events go, and how long a spoken question may grow before it is taken as said. */
class ConversationDependencies(
    val vambEventsConfiguration: VambEventsConfiguration?,
    val maxChars: Int,
)
