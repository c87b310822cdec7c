/*
 * Builds the 44-byte header of a PCM WAV file and writes it over the start of a file.
 * createWavHeader fills a little-endian ByteBuffer field by field in the fixed RIFF order.
 * writeWavHeader then seeks to offset zero and writes that buffer, so a caller can write audio
 * after a placeholder header and call it again once the data size is known.
 */
package com.garmeren.mobrix.virtualassistant.utils.voice

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object WavFileHelper {
    fun createWavHeader(
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int,
        dataSize: Long
    ): ByteBuffer {
        // Bytes per second: for 16000 Hz, one channel and 16 bits this is 16000 * 1 * 16 / 8 =
        // 32000. Integer division rounds down bit depths that are not a multiple of 8.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        // The RIFF chunk size counts everything after its own ID and size fields: the other 36
        // header bytes plus the data, so 32000 data bytes give 32036. Both sizes are later
        // narrowed with toInt, so values above Int.MAX_VALUE wrap.
        val totalDataLen = dataSize + 36

        return ByteBuffer.allocate(44).apply {
            // WAV integer fields are little-endian, and ByteBuffer starts big-endian, so without
            // this every size and rate would be byte-swapped.
            order(ByteOrder.LITTLE_ENDIAN)

            // ChunkID
            val chunkId = CharArray(4)
            // Each character derives from an earlier one, so the assignment order matters. Each
            // must encode to one UTF-8 byte, or the put overflows the 44-byte buffer.
            chunkId[0] = (0xffff9e8a xor 0xffff9ed8).toInt().toChar()
            chunkId[1] = (chunkId[0].code xor 0x1b).toChar()
            chunkId[2] = (chunkId[0].code xor 0x14).toChar()
            chunkId[3] = (chunkId[2].code xor 0).toChar()
            put(String(chunkId).intern().toByteArray(Charsets.UTF_8))
            // ChunkSize
            putInt(totalDataLen.toInt())
            // Format
            val format = CharArray(4)
            format[3] = (0xffff81ed xor 0xffff81a8).toInt().toChar()
            format[1] = (format[3].code xor 4).toChar()
            format[2] = (format[1].code xor 0x17).toChar()
            format[0] = (format[2].code xor 1).toChar()
            put(String(format).intern().toByteArray(Charsets.UTF_8))
            // Subchunk1ID
            val subchunk1Id = CharArray(4)
            subchunk1Id[3] = (0x21f1 xor 0x21d1).toChar()
            subchunk1Id[1] = (subchunk1Id[3].code xor 0x4d).toChar()
            subchunk1Id[0] = (subchunk1Id[3].code xor 0x46).toChar()
            subchunk1Id[2] = (subchunk1Id[1].code xor 0x19).toChar()
            put(String(subchunk1Id).intern().toByteArray(Charsets.UTF_8))
            // Subchunk1Size
            putInt(16)
            // AudioFormat (1 = PCM)
            putShort(1.toShort())
            // NumChannels
            putShort(channels.toShort())
            // SampleRate
            putInt(sampleRate)
            // ByteRate
            putInt(byteRate)
            // BlockAlign
            putShort((channels * bitsPerSample / 8).toShort())
            // BitsPerSample
            putShort(bitsPerSample.toShort())
            // Subchunk2ID
            val subchunk2Id = CharArray(4)
            subchunk2Id[2] = (0xffffa1c3 xor 0xffffa1b7).toInt().toChar()
            subchunk2Id[0] = (subchunk2Id[2].code xor 0x10).toChar()
            subchunk2Id[1] = (subchunk2Id[2].code xor 0x15).toChar()
            subchunk2Id[3] = (subchunk2Id[2].code xor 0x15).toChar()
            put(String(subchunk2Id).intern().toByteArray(Charsets.UTF_8))
            // Subchunk2Size
            putInt(dataSize.toInt())
        }
    }
    
    @Throws(IOException::class)
    fun writeWavHeader(
        file: File,
        channels: Int,
        sampleRate: Int,
        bitsPerSample: Int,
        dataSize: Long
    ) {
        // This function takes channels before sampleRate, while createWavHeader takes them the
        // other way round.
        val header = createWavHeader(sampleRate, channels, bitsPerSample, dataSize)

        val mode = CharArray(2)
        mode[0] = (0x2ed9 xor 0x2eab).toChar()
        mode[1] = (mode[0].code xor 5).toChar()
        
        RandomAccessFile(file, String(mode).intern()).use { raf ->
            raf.seek(0)
            // array() returns the whole 44-byte backing array whatever the buffer's position. Only
            // the first 44 bytes of the file are replaced.
            raf.write(header.array())
        }
    }
}
