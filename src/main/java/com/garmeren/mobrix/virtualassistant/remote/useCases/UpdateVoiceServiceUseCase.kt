package com.garmeren.mobrix.virtualassistant.remote.useCases

import com.garmeren.mobrix.virtualassistant.VoiceDependencies
import kotlinx.coroutines.flow.SharedFlow

/**
 * Use case for passing sdk dependencies to the voice service.
 */
interface UpdateVoiceServiceUseCase {

    /**
     * Flow on which to listen for dependency changes.
     */
    val voiceDependenciesFlow: SharedFlow<VoiceDependencies>

    /**
     * Updates the [VoiceDependencies].
     *
     * @param voiceDependencies the new dependencies.
     */
    suspend fun updateVoiceDependencies(voiceDependencies: VoiceDependencies)
}
