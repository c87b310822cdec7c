package com.garmeren.mobrix.virtualassistant.voice.tts

import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.KeepAliveEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client.SynthesizedAudioEvent
import com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.server.AudioErrorEvent

/** What the text-to-speech socket reports to its listener. */
abstract class TTSEvent {
    object Connecting : TTSEvent()
    object Connected : TTSEvent()
    object Disconnected : TTSEvent()
    class KeepAlive(val keepAlive: KeepAliveEvent) : TTSEvent()
    class Error(val audioError: AudioErrorEvent) : TTSEvent()
    class SynthesizeAudioReceived(val synthesizedAudio: SynthesizedAudioEvent) : TTSEvent()
}
