/*
 * Reads an entire InputStream into one String, decoding it with a charset whose name is built at
 * runtime. Lines are joined with a one-character separator that is also built at runtime.
 * convertStreamToString wraps the stream in a BufferedReader and appends each line plus the
 * separator to a StringBuilder. Once reading ends, whether or not it succeeded, it closes the
 * stream. Failures come back as a null result: an unsupported charset returns null without
 * logging, while read errors and running out of memory are logged through DebugLog under one
 * shared tag before null is returned.
 */
package com.evnorix.rbcz.util

import androidx.compose.runtime.internal.StabilityInferred
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import kotlin.jvm.JvmStatic

/**
 * Declares no fields, so each call works only on its own locals and the stream passed in.
 */
@StabilityInferred(parameters = 1)
object StreamUtils {
    @JvmStatic
    fun convertStreamToString(stream: InputStream): String? {
        // Strings are assembled character by character at runtime.
        val closeChars = CharArray(22)
        // Each element is derived by XOR from an element set earlier, so the assignments must stay
        // in the order written; moving one before its source would read a still-zero slot and
        // corrupt the message. This close-failure message is built before reading starts so the
        // finally block can log it without further work.
        closeChars[11] = (0xffffe5f8 xor 0xffffe594).toInt().toChar()
        closeChars[5] = (closeChars[11].code xor 8).toChar()
        closeChars[17] = (closeChars[5].code xor 0x10).toChar()
        closeChars[9] = (closeChars[17].code xor 0x54).toChar()
        closeChars[8] = (closeChars[17].code xor 0x1b).toChar()
        closeChars[20] = (closeChars[8].code xor 0xe).toChar()
        closeChars[18] = (closeChars[8].code xor 0x1d).toChar()
        closeChars[7] = (closeChars[9].code xor 0x54).toChar()
        closeChars[1] = (closeChars[5].code xor 5).toChar()
        closeChars[0] = (closeChars[1].code xor 7).toChar()
        closeChars[13] = (closeChars[18].code xor 1).toChar()
        closeChars[19] = (closeChars[17].code xor 0x11).toChar()
        closeChars[12] = (closeChars[18].code xor 0x1d).toChar()
        closeChars[6] = (closeChars[1].code xor 0x41).toChar()
        closeChars[4] = (closeChars[11].code xor 9).toChar()
        closeChars[2] = (closeChars[17].code xor 0x1d).toChar()
        closeChars[15] = (closeChars[9].code xor 0).toChar()
        closeChars[3] = (closeChars[19].code xor 9).toChar()
        closeChars[16] = (closeChars[1].code xor 0x12).toChar()
        closeChars[21] = (closeChars[0].code xor 0xb).toChar()
        closeChars[10] = (closeChars[20].code xor 2).toChar()
        closeChars[14] = (closeChars[9].code xor 0x45).toChar()
        val closeFailedMessage = String(closeChars).intern()
        // Builds the log tag shared by all three DebugLog.error calls below, using the same
        // XOR-from-an-earlier-slot ordering rule.
        val tagChars = CharArray(9)
        tagChars[5] = (0x4887 xor 0x48e5).toChar()
        tagChars[8] = (tagChars[5].code xor 7).toChar()
        tagChars[0] = (tagChars[8].code xor 0x17).toChar()
        tagChars[7] = (tagChars[8].code xor 9).toChar()
        tagChars[2] = (tagChars[8].code xor 0x48).toChar()
        tagChars[4] = (tagChars[0].code xor 0x1d).toChar()
        tagChars[1] = (tagChars[2].code xor 0x4f).toChar()
        tagChars[3] = (tagChars[0].code xor 0x1f).toChar()
        tagChars[6] = (tagChars[8].code xor 0xc).toChar()
        val tag = String(tagChars).intern()
        // InputStreamReader's charset-name constructor throws UnsupportedEncodingException when
        // the runtime lacks that charset, and the method then returns null without reading
        // anything.
        val reader = try {
            val charsetChars = CharArray(5)
            charsetChars[3] = (0xffffedbe xor 0xffffed93).toInt().toChar()
            charsetChars[1] = (charsetChars[3].code xor 0x79).toChar()
            charsetChars[2] = (charsetChars[3].code xor 0x6b).toChar()
            charsetChars[0] = (charsetChars[2].code xor 0x13).toChar()
            charsetChars[4] = (charsetChars[1].code xor 0x6c).toChar()
            val charsetName = String(charsetChars).intern()
            BufferedReader(
                InputStreamReader(stream, charsetName)
            )
        } catch (exception: UnsupportedEncodingException) {
            return null
        }
        // Accumulates the decoded text. readLine strips each line's terminator, so the input's
        // original line endings are not kept.
        val text = StringBuilder()
        try {
            // forEachLine reads until end of stream and closes the reader when it finishes or when
            // an exception escapes. Every line is followed by the separator, including the last,
            // so input lines a and b give a, separator, b, separator, whatever terminators the
            // input used.
            reader.forEachLine {
                text.append(it)
                // The separator string is rebuilt on every line; intern() returns the same pooled
                // instance each time.
                text.append(String(charArrayOf((0xffffea1e xor 0xffffea14).toInt().toChar())).intern())
            }
        } catch (exception: IOException) {
            // A read failure discards the partial text and returns null after logging, so callers
            // never receive a truncated result.
            val messageChars = CharArray(21)
            messageChars[0] = (0x2351 xor 0x2337).toChar()
            messageChars[7] = (messageChars[0].code xor 0x12).toChar()
            messageChars[17] = (messageChars[0].code xor 0x14).toChar()
            messageChars[3] = (messageChars[0].code xor 0xa).toChar()
            messageChars[5] = (messageChars[7].code xor 0x10).toChar()
            messageChars[1] = (messageChars[0].code xor 7).toChar()
            messageChars[10] = (messageChars[1].code xor 0x13).toChar()
            messageChars[12] = (messageChars[17].code xor 0x13).toChar()
            messageChars[20] = (messageChars[10].code xor 0x1f).toChar()
            messageChars[9] = (messageChars[17].code xor 0x52).toChar()
            messageChars[15] = (messageChars[9].code xor 0x53).toChar()
            messageChars[4] = (messageChars[10].code xor 0x17).toChar()
            messageChars[2] = (messageChars[20].code xor 4).toChar()
            messageChars[19] = (messageChars[2].code xor 8).toChar()
            messageChars[6] = (messageChars[19].code xor 0x41).toChar()
            messageChars[14] = (messageChars[2].code xor 0x49).toChar()
            messageChars[13] = (messageChars[9].code xor 0x44).toChar()
            messageChars[8] = (messageChars[10].code xor 0x1d).toChar()
            messageChars[16] = (messageChars[1].code xor 0x15).toChar()
            messageChars[11] = (messageChars[14].code xor 0x45).toChar()
            messageChars[18] = (messageChars[9].code xor 0x45).toChar()
            DebugLog.error(tag, String(messageChars).intern(), exception)
            return null
        } catch (exception: OutOfMemoryError) {
            val messageChars = CharArray(38)
            messageChars[0] = (0xffffe95d xor 0xffffe92f).toInt().toChar()
            messageChars[24] = (messageChars[0].code xor 0).toChar()
            messageChars[1] = (messageChars[0].code xor 0x13).toChar()
            messageChars[25] = (messageChars[0].code xor 0x17).toChar()
            messageChars[2] = (messageChars[0].code xor 0x1c).toChar()
            messageChars[5] = (messageChars[2].code xor 0x1b).toChar()
            messageChars[8] = (messageChars[5].code xor 0x1a).toChar()
            messageChars[32] = (messageChars[25].code xor 0x16).toChar()
            messageChars[4] = (messageChars[0].code xor 0x1d).toChar()
            messageChars[9] = (messageChars[5].code xor 0x13).toChar()
            messageChars[28] = (messageChars[9].code xor 0xf).toChar()
            messageChars[20] = (messageChars[32].code xor 0x1a).toChar()
            messageChars[18] = (messageChars[4].code xor 0x18).toChar()
            messageChars[3] = (messageChars[4].code xor 0x4f).toChar()
            messageChars[35] = (messageChars[4].code xor 0xa).toChar()
            messageChars[36] = (messageChars[9].code xor 7).toChar()
            messageChars[21] = (messageChars[24].code xor 0x1e).toChar()
            messageChars[19] = (messageChars[1].code xor 9).toChar()
            messageChars[23] = (messageChars[28].code xor 0x49).toChar()
            messageChars[30] = (messageChars[3].code xor 0x47).toChar()
            messageChars[17] = (messageChars[35].code xor 0x45).toChar()
            messageChars[12] = (messageChars[23].code xor 0x45).toChar()
            messageChars[11] = (messageChars[32].code xor 0x1e).toChar()
            messageChars[6] = (messageChars[24].code xor 6).toChar()
            messageChars[26] = (messageChars[9].code xor 7).toChar()
            messageChars[34] = (messageChars[2].code xor 0x1c).toChar()
            messageChars[13] = (messageChars[35].code xor 8).toChar()
            messageChars[14] = (messageChars[2].code xor 1).toChar()
            messageChars[31] = (messageChars[21].code xor 0x4c).toChar()
            messageChars[16] = (messageChars[31].code xor 0x59).toChar()
            messageChars[22] = (messageChars[16].code xor 0x1c).toChar()
            messageChars[7] = (messageChars[5].code xor 0x55).toChar()
            messageChars[15] = (messageChars[28].code xor 0x1b).toChar()
            messageChars[29] = (messageChars[28].code xor 7).toChar()
            messageChars[37] = (messageChars[35].code xor 8).toChar()
            messageChars[27] = (messageChars[7].code xor 0x44).toChar()
            messageChars[10] = (messageChars[6].code xor 0x54).toChar()
            messageChars[33] = (messageChars[17].code xor 0x54).toChar()
            DebugLog.error(tag, String(messageChars).intern(), exception)
            return null
        } finally {
            // Runs after a full read and after either catch block returns, so the stream is closed
            // on both success and read failure. A failed close is only logged and does not change
            // the returned value.
            try {
                stream.close()
            } catch (exception: IOException) {
                DebugLog.error(tag, closeFailedMessage, exception)
            }
        }
        // Reached only when every line was read without error.
        return text.toString()
    }
}
