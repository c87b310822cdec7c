package com.garmeren.mobrix.virtualassistant.ui

import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaPlayer
import com.garmeren.mobrix.virtualassistant.utils.voice.WavFileHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Decodes one chunk of the synthesized speech (ADTS frames) to 16-bit PCM with the platform's decoder. */
class MP3decoder {
    fun decode(chunk: ByteArray): ByteArray? {
        val codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        val pcm = ByteArrayOutputStream()
        try {
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1)
            format.setInteger(MediaFormat.KEY_IS_ADTS, 1)
            codec.configure(format, null, null, 0)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var queued = false
            var tries = 0
            while (tries++ < 100) {
                if (!queued) {
                    val input = codec.dequeueInputBuffer(10_000)
                    if (input >= 0) {
                        codec.getInputBuffer(input)!!.put(chunk)
                        codec.queueInputBuffer(input, 0, chunk.size, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        queued = true
                    }
                }
                val output = codec.dequeueOutputBuffer(info, 10_000)
                if (output >= 0) {
                    val bytes = ByteArray(info.size)
                    codec.getOutputBuffer(output)!!.get(bytes)
                    pcm.write(bytes)
                    codec.releaseOutputBuffer(output, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
        } finally {
            codec.release()
        }
        return pcm.toByteArray().takeIf { it.isNotEmpty() }
    }
}

/** A new WAV file in the app's cache, mono 16-bit at [sampleRate], with its header and no samples yet. */
fun createWAVTempFile(context: Context, sampleRate: Float, bitRate: Float): File {
    val file = File.createTempFile("tts", ".wav", context.cacheDir)
    WavFileHelper.writeWavHeader(file, 1, sampleRate.toInt(), 16, 0)
    return file
}

/** Appends PCM samples (mono 16-bit at 44.1 kHz, as the speech is decoded) to this WAV file and updates its header. */
fun File.appendPCMData(pcm: ByteArray) {
    FileOutputStream(this, true).use { it.write(pcm) }
    WavFileHelper.writeWavHeader(this, 1, 44100, 16, length() - 44)
}

/** Plays this WAV file and returns when it has finished. */
suspend fun File.playWavFile() = suspendCancellableCoroutine { continuation ->
    val player = MediaPlayer()
    player.setDataSource(absolutePath)
    player.setOnCompletionListener {
        it.release()
        if (continuation.isActive) continuation.resume(Unit)
    }
    continuation.invokeOnCancellation { player.release() }
    player.prepare()
    player.start()
}
