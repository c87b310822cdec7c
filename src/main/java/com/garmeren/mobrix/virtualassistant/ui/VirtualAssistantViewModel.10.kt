package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener

/**
 * One ViewModel receives chat, speech-to-text and text-to-speech callbacks, keeping them across
 * configuration changes.
 */
@StabilityInferred(parameters = 0)
class VirtualAssistantViewModel (
): ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {
}
