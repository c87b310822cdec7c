/*
 * Plays audio chunks from a flow on the device. It gates each chunk on the model's mic flag and on
 * a two-byte header. A matching chunk is decoded to PCM, written into a temporary WAV file,
 * played, and then deleted. The playback job is stored on the model as pendingJob, and the caller
 * waits on it. Cancelling that job lands in the catch branch, which reports ChatStatus.Active,
 * logs, and removes any leftover file. The decodeChars helpers build the log strings passed to
 * logDebug.
 */
package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context
import com.garmeren.mobrix.virtualassistant.ui.model.ChatStatus
import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * model supplies the mic flag, the log configuration and the pendingJob slot; function receives
 * status updates; context is used only to create the temporary WAV file.
 */
class AudioChunkPlayer(
    private val model: VirtualAssistantViewModel,
    private val scope: CoroutineScope,
    private val function: (ChatStatus) -> Unit,
    private val context: Context
) : FlowCollector<ByteArray?> {

    /**
     * Lets an instance be passed straight to a flow's collect; since emit suspends until
     * playAudioChunk returns, the next chunk is not handled until the current one has finished or
     * been cancelled.
     */
    override suspend fun emit(value: ByteArray?) {
        playAudioChunk(value)
    }

    /**
     * A null chunk returns at once with no logging, status change or playback.
     */
    suspend fun playAudioChunk(audioChunk: ByteArray?) {
        audioChunk?.let {
            // The debug log is written only when the model has an events configuration; with none,
            // playback still proceeds.
            model.vambEventsConfiguration?.let { config ->
                config.logDebug(String(this.decodeCharsB(1449979092 - 381578931 - 96)).intern(),
                    String(this.decodeCharsD(-58 - 1914893739 xor 0xba9ea7c1.toInt())).intern())
            }
            // Declared outside the try so the catch branch can still reach and delete a file
            // created inside the async block.
            var tempFile: File? = null
            // Chunks that arrive while the mic flow is false are dropped without playback.
            if (model.getMicActiveFlow().value) {
                try {
                    // Runs on Dispatchers.IO so decoding, file writing and playback happen off the
                    // caller's thread while the caller suspends in await.
                    val audioFuture: Deferred<Unit> = scope.async(Dispatchers.IO) {
                        // Only chunks whose first two bytes are 0xFF 0xF1 are decoded and played.
                        // A chunk shorter than two bytes, like any other chunk, finishes without a
                        // status change.
                        if (audioChunk.size >= 2 && audioChunk[0] == 0xFF.toByte() && audioChunk[1] == 0xF1.toByte()) {
                            // decode may yield null, in which case no WAV file is produced or
                            // played for this chunk.
                            val pcmData = MP3decoder().decode(audioChunk)
                            if (tempFile == null) {
                                tempFile = createWAVTempFile(context, 44100f, 64000f)
                            }
                            // The PCM bytes are appended to the temporary file, and that same file
                            // becomes the one played.
                            val wavFile = pcmData?.let { pcmData ->
                                tempFile?.appendPCMData(pcmData)
                                tempFile
                            }

                            // The file is played first and only deleted after playWavFile returns.
                            wavFile?.playWavFile()
                            wavFile?.delete()
                            // Reset after deletion so a later cancellation in this call does not
                            // try to delete the file again.
                            tempFile = null

                            // Reported after every chunk that passed the header check, including
                            // one whose decode returned null.
                            function.invoke(ChatStatus.Active)
                        }
                    }
                    // Publishing the deferred on the model before awaiting lets whoever holds
                    // pendingJob cancel this playback; await then throws CancellationException
                    // into the catch below.
                    model.pendingJob = audioFuture
                    model.pendingJob?.await()
                } catch (e: CancellationException) {
                    // Playback was cancelled: reactivate the chat and drop the temporary audio file
                    function.invoke(ChatStatus.Active)
                    // Same logging rule as above: nothing is logged without an events
                    // configuration.
                    model.vambEventsConfiguration?.let { config ->
                        config.logDebug(String(this.decodeCharsE(589126448 - 32304377 + 54)).intern(),
                            String(this.decodeCharsC((0x7b7bcf33 xor 0x27cd02ab) + 4)).intern())
                    }
                    // Only non-null if cancellation hit between file creation and the reset after
                    // playback.
                    tempFile?.delete()
                }
            }
        }
    }

    /**
     * Builds 18 chars from one seed: chars[4] is the seed xored with a constant and truncated to
     * 16 bits, and each other slot is an already-set slot xored with a small constant, so the
     * whole array depends only on the seed.
     */
    private fun decodeCharsB(seed: Int): CharArray {
        val start = seed xor 0x7db4
        val chars = CharArray(18)
        chars[4] = start.toChar()
        chars[13] = (chars[4].code xor 20).toChar()
        chars[8] = (chars[4].code xor 6).toChar()
        chars[3] = (chars[13].code xor 21).toChar()
        chars[11] = (chars[13].code xor 18).toChar()
        chars[17] = (chars[4].code xor 56).toChar()
        chars[16] = (chars[13].code xor 55).toChar()
        chars[14] = (chars[8].code xor 29).toChar()
        chars[10] = (chars[16].code xor 63).toChar()
        chars[0] = (chars[17].code xor 27).toChar()
        chars[1] = (chars[13].code xor 8).toChar()
        chars[12] = (chars[10].code xor 29).toChar()
        chars[15] = (chars[17].code xor 57).toChar()
        chars[2] = (chars[8].code xor 1).toChar()
        chars[9] = (chars[0].code xor 37).toChar()
        chars[6] = (chars[13].code xor 13).toChar()
        chars[5] = (chars[6].code xor 13).toChar()
        chars[7] = (chars[5].code xor 32).toChar()
        return chars
    }

    /**
     * Same scheme over 27 chars, starting from chars[3] with a sign-extended 32-bit mask.
     */
    private fun decodeCharsC(seed: Int): CharArray {
        val start = seed xor 0xffffcdf3.toInt()
        val chars = CharArray(27)
        chars[3] = start.toChar()
        chars[9] = (chars[3].code xor 14).toChar()
        chars[11] = (chars[9].code xor 53).toChar()
        chars[4] = (chars[11].code xor 61).toChar()
        chars[6] = (chars[4].code xor 14).toChar()
        chars[16] = (chars[6].code xor 5).toChar()
        chars[15] = (chars[16].code xor 13).toChar()
        chars[19] = (chars[6].code xor 6).toChar()
        chars[5] = (chars[3].code xor 1).toChar()
        chars[24] = (chars[19].code xor 13).toChar()
        chars[18] = (chars[9].code xor 2).toChar()
        chars[7] = (chars[18].code xor 51).toChar()
        chars[12] = (chars[5].code xor 26).toChar()
        chars[17] = (chars[24].code xor 76).toChar()
        chars[0] = (chars[12].code xor 27).toChar()
        chars[2] = (chars[3].code xor 8).toChar()
        chars[13] = (chars[15].code xor 28).toChar()
        chars[10] = (chars[16].code xor 27).toChar()
        chars[20] = (chars[7].code xor 62).toChar()
        chars[26] = (chars[13].code xor 23).toChar()
        chars[22] = (chars[3].code xor 10).toChar()
        chars[8] = (chars[11].code xor 56).toChar()
        chars[14] = (chars[13].code xor 57).toChar()
        chars[1] = (chars[3].code xor 1).toChar()
        chars[25] = (chars[1].code xor 11).toChar()
        chars[23] = (chars[10].code xor 21).toChar()
        chars[21] = (chars[16].code xor 1).toChar()
        return chars
    }

    /**
     * Same scheme over 17 chars, starting from chars[1].
     */
    private fun decodeCharsD(seed: Int): CharArray {
        val start = seed xor 0xffffadbf.toInt()
        val chars = CharArray(17)
        chars[1] = start.toChar()
        chars[13] = (chars[1].code xor 33).toChar()
        chars[8] = (chars[13].code xor 5).toChar()
        chars[2] = (chars[1].code xor 18).toChar()
        chars[14] = (chars[1].code xor 4).toChar()
        chars[11] = (chars[13].code xor 45).toChar()
        chars[0] = (chars[14].code xor 15).toChar()
        chars[16] = (chars[2].code xor 22).toChar()
        chars[12] = (chars[16].code xor 14).toChar()
        chars[15] = (chars[14].code xor 21).toChar()
        chars[3] = (chars[0].code xor 78).toChar()
        chars[6] = (chars[16].code xor 0).toChar()
        chars[5] = (chars[16].code xor 13).toChar()
        chars[7] = (chars[5].code xor 21).toChar()
        chars[10] = (chars[13].code xor 32).toChar()
        chars[9] = (chars[1].code xor 16).toChar()
        chars[4] = (chars[2].code xor 7).toChar()
        return chars
    }

    /**
     * Same scheme over 18 chars, starting from chars[10].
     */
    private fun decodeCharsE(seed: Int): CharArray {
        val start = seed xor 0x6e04
        val chars = CharArray(18)
        chars[10] = start.toChar()
        chars[1] = (chars[10].code xor 0).toChar()
        chars[5] = (chars[1].code xor 8).toChar()
        chars[6] = (chars[10].code xor 5).toChar()
        chars[14] = (chars[5].code xor 15).toChar()
        chars[2] = (chars[6].code xor 30).toChar()
        chars[13] = (chars[6].code xor 13).toChar()
        chars[8] = (chars[2].code xor 1).toChar()
        chars[11] = (chars[10].code xor 26).toChar()
        chars[16] = (chars[1].code xor 63).toChar()
        chars[0] = (chars[16].code xor 0).toChar()
        chars[15] = (chars[14].code xor 26).toChar()
        chars[7] = (chars[16].code xor 23).toChar()
        chars[3] = (chars[16].code xor 34).toChar()
        chars[12] = (chars[1].code xor 29).toChar()
        chars[9] = (chars[16].code xor 37).toChar()
        chars[4] = (chars[9].code xor 6).toChar()
        chars[17] = (chars[11].code xor 62).toChar()
        return chars
    }
}
