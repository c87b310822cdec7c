package com.garmeren.mobrix.virtualassistant.voice.tts

/** Hears what the text-to-speech socket reports. */
interface TTSEventListener {
    fun onEvent(event: TTSEvent)
}
