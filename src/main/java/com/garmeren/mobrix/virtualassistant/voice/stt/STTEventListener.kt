/*
 * Callback that receives each STTEvent the speech-to-text socket produces.
 */
package com.garmeren.mobrix.virtualassistant.voice.stt

interface STTEventListener {
    fun onEvent(event: STTEvent)
}
