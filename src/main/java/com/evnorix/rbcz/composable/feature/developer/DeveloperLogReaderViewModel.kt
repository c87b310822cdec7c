/*
 * Shows a text log file from the app cache in chunks, using the file name, chunk size and
 * direction held in DeveloperScreenData. Construction resolves the file, sets a size title,
 * records whether it exists and loads the first chunk; each later loadNextChunk call appends
 * another chunk to content and advances offset. When isEnabled is true, chunks are read backward
 * from the end of the file and their line order is reversed.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import javax.inject.Inject

@HiltViewModel
class DeveloperLogReaderViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Assigned only when devLogFiles is non-null; otherwise readChunk's access throws inside its
     * try, so loadNextChunk appends nothing.
     */
    lateinit var logFile: File

    val loading = MutableLiveData(true)
    val fileExists = MutableLiveData(true)
    val reachedEnd = MutableLiveData(false)

    val content = MutableLiveData("")
    val title = MutableLiveData("")

    /**
     * Characters appended so far, used as the next read position: counted from the start when
     * reading forward and from the end when reading in reverse.
     */
    private var offset = 0L

    init {
        val data = DeveloperScreenData.devLogFiles
        if (data != null) {
            // No separator is inserted here, so the logFolderPath result sits directly between the
            // cache directory and the file name.
            logFile = File("${context.cacheDir}${logFolderPath()}${data.fileName}")
            val sizeKey = (0x2134199a xor 0x59c37fd9) - 30
            // A missing file has length 0, so the title shows a size of 0.0.
            title.value = String.format(
                String(sizePatternChars(sizeKey)).intern(),
                logFile.length() / 1048576f
            ) + sizeSuffix()
            fileExists.value = logFile.exists()
            // Runs even for a missing file, where position 0 is not below length 0 and the chunk
            // is empty.
            loadNextChunk()
        } else {
            fileExists.value = false
        }
    }

    /**
     * with("") makes this the empty string, which is returned on early exit or any exception. With
     * length 1000 and chunkSize 300 in reverse, position 0 reads from 700 for 300, while position
     * 900 clamps the start to 0 and reads min(300, 100) = 100.
     */
    private fun readChunk(position: Long, chunkSize: Int, reverse: Boolean): String = with("") {
        try {
            val fileLength = logFile.length()
            val startOffset =
                if (reverse) (fileLength - chunkSize - position).coerceAtLeast(0) else position
            if (position >= fileLength) return@with this
            val readSize =
                if (reverse) minOf(chunkSize.toLong(), fileLength - position).toInt() else chunkSize

            val reader = BufferedReader(FileReader(logFile))
            reader.skip(startOffset)
            val buffer = CharArray(chunkSize)
            val bytesRead = reader.read(buffer, 0, readSize)
            reader.close()

            // reachedEnd is updated only after a successful read, not on the early return or on
            // failure.
            reachedEnd.value = position + bytesRead >= logFile.length()

            val chunk = String(buffer, 0, bytesRead)

            if (reverse) {
                // Splitting on newline and rejoining with the single-character separator from
                // separatorChars keeps the chunk length, so "a\nb\nc" becomes c, b, a with two
                // separators and the offset arithmetic still holds.
                val separatorKey = (0x578e0dbb xor 0x1a4cd400) + 31
                chunk.split("\n").reversed()
                    .joinToString(String(separatorChars(separatorKey)).intern())
            } else chunk
        } catch (e: Exception) {
            this
        }
    }

    fun loadNextChunk() = with(loading) {
        value = true

        val nextContent = readChunk(
            offset,
            DeveloperScreenData.bufferSize,
            DeveloperScreenData.isEnabled
        )
        // An empty chunk neither advances offset nor changes content, so repeated calls at the end
        // are harmless.
        if (nextContent.isNotEmpty()) {
            offset += nextContent.length
            content.value += nextContent
        }

        value = false
    }

    // Encoded string assembled at runtime
    private fun logFolderPath(): String {
        // cs[0] is set first and every other entry derives from cs[0] or cs[1].
        val cs = IntArray(6)
        cs[0] = 0xd4d xor 0xd62
        cs[4] = cs[0] xor 0x5c
        cs[3] = cs[0] xor 0x48
        cs[1] = cs[0] xor 0x43
        cs[2] = cs[1] xor 3
        cs[5] = cs[1] xor 0x43
        return String(CharArray(cs.size) { cs[it].toChar() }).intern()
    }

    // Encoded string assembled at runtime
    private fun sizeSuffix(): String {
        val cs = IntArray(3)
        cs[0] = 0xffffe241.toInt() xor 0xffffe261.toInt()
        cs[1] = cs[0] xor 0x6d
        cs[2] = cs[1] xor 0xf
        return String(CharArray(cs.size) { cs[it].toChar() }).intern()
    }

    // Encoded separator assembled at runtime
    private fun separatorChars(key: Int): CharArray =
        charArrayOf((0xffffd9d0.toInt() xor key).toChar())

    // Encoded format pattern assembled at runtime
    private fun sizePatternChars(key: Int): CharArray {
        val cs = CharArray(4)
        // Only cs[0] uses the key; the other three chain from it.
        cs[0] = (0x6600 xor key).toChar()
        cs[3] = (cs[0].code xor 0x43).toChar()
        cs[1] = (cs[0].code xor 0xb).toChar()
        cs[2] = (cs[0].code xor 0x17).toChar()
        return cs
    }
}
