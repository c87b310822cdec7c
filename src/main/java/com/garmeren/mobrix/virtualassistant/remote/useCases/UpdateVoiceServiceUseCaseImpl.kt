/*
 * Broadcasts voice dependency updates: values passed to updateVoiceDependencies reach whoever is
 * collecting voiceDependenciesFlow at that moment.
 */
package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation of [UpdateVoiceServiceUseCase].
 */
class UpdateVoiceServiceUseCaseImpl : UpdateVoiceServiceUseCase {

    /**
     * Replay is zero, so late collectors miss earlier values.
     */
    private val mutableVoiceDependencies =
        MutableSharedFlow<VoiceDependencies>(extraBufferCapacity = 1)

    override val voiceDependenciesFlow: SharedFlow<VoiceDependencies> =
        mutableVoiceDependencies.asSharedFlow()

    override suspend fun updateVoiceDependencies(voiceDependencies: VoiceDependencies) {
        // tryEmit does not suspend, and with no collectors the value is not kept.
        mutableVoiceDependencies.tryEmit(voiceDependencies)
    }
}
