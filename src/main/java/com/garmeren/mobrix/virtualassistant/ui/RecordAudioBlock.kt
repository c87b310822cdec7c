/*
 * Suspending coroutine block that records audio in 100000-byte chunks and pushes amplitude values
 * into Compose state. It also forwards each text result to the view model and stops listening once
 * a result is final.
 */
package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.garmeren.mobrix.virtualassistant.utils.voice.AudioHelper
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration

import java.util.UUID

import kotlinx.coroutines.CoroutineScope

internal class RecordAudioBlock(
    private val context: Context,
    private val vambEventsConfiguration: VambEventsConfiguration,
    private val audioData: MutableState<List<Float>>,
    private val viewModel: VirtualAssistantViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AudioHelper.recordAudioWithChunkingBySize(
            context = context,
            terminalGUUId = UUID.randomUUID().toString(),
            chunkSizeInBytes = 100000,
            vambEventsConfiguration = vambEventsConfiguration,
            onAmplitudeChanged = {
                audioData.value = it
            }
        ) { text, isFinal ->
            viewModel.sendText(text)
            // The text is sent before listening stops, so the final result is still delivered.
            if (isFinal) {
                viewModel.stopListening()
            }
        }
    }
}
