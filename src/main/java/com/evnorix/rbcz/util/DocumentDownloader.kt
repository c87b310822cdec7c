/*
 * Saves document streams to files and builds an intent that lets another app open such a file.
 * getCacheFile gives a path in the app cache, and saveToFile fills it by streaming through copy in
 * 4 KB chunks. createOpenFileIntent then shares the file, and the FileProvider authority it is
 * given must cover the file's directory. copy closes no stream, and saveToFile closes only the
 * file stream it opens itself.
 */
package com.evnorix.rbcz.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlin.jvm.JvmStatic

internal class DocumentDownloader {

    companion object {
        internal fun saveToFile(ism: InputStream, file: File) {
            // With append set to false, any existing file is truncated, so saving again replaces
            // the old content. use closes the output stream even if copy throws, while the input
            // stream stays open for the caller.
            FileOutputStream(file, false).use { copy(ism, it) }
        }

        internal fun copy(ism: InputStream, os: OutputStream) {
            val buffer = ByteArray(4 * 1024)
            var read = ism.read(buffer)
            // read returns -1 only at end of stream. Only the count of bytes actually read is
            // written, because the final chunk may fill the buffer only partly.
            while (read != -1) {
                os.write(buffer, 0, read)
                read = ism.read(buffer)
            }
        }

        /**
         * JvmStatic makes this a static method that Java callers can call directly.
         */
        @JvmStatic
        internal fun getCacheFile(context: Context, filename: String): File {
            return File(context.cacheDir, filename)
        }

        internal fun createOpenFileIntent(
            activity: Activity,
            authority: String,
            file: File,
            mimeType: String
        ): Intent? {
            val fileIntent = Intent(String(actionChars((0x4e4c9b64 xor 0x47d83c2) - 14)).intern())

            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // set up for this authority.
            val uri = FileProvider.getUriForFile(
                activity,
                authority,
                file
            )
            fileIntent.setDataAndType(uri, mimeType)
            // The read grant lets the receiving app open the content URI without holding any file
            // permission of its own.
            fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(fileIntent, "")
        }

        // Assembles the intent action at runtime from an encoded character table.
        private fun actionChars(key: Int): CharArray {
            val cs = CharArray(26)
            cs[19] = (0x18f7 xor key).toChar()
            cs[13] = (cs[19].code xor 0x1b).toChar()
            cs[10] = (cs[13].code xor 0).toChar()
            cs[16] = (cs[13].code xor 0x17).toChar()
            cs[3] = (cs[19].code xor 0x1d).toChar()
            cs[5] = (cs[3].code xor 0x1b).toChar()
            cs[24] = (cs[10].code xor 0x31).toChar()
            cs[23] = (cs[10].code xor 0x3d).toChar()
            cs[1] = (cs[16].code xor 0xd).toChar()
            cs[17] = (cs[3].code xor 6).toChar()
            cs[7] = (cs[16].code xor 0x4d).toChar()
            cs[14] = (cs[16].code xor 0x4d).toChar()
            cs[12] = (cs[1].code xor 0).toChar()
            cs[2] = (cs[13].code xor 0x10).toChar()
            cs[22] = (cs[19].code xor 0x39).toChar()
            cs[6] = (cs[19].code xor 0xb).toChar()
            cs[21] = (cs[3].code xor 0x5c).toChar()
            cs[15] = (cs[19].code xor 0xe).toChar()
            cs[11] = (cs[6].code xor 1).toChar()
            cs[4] = (cs[24].code xor 0x2a).toChar()
            cs[20] = (cs[15].code xor 0xf).toChar()
            cs[9] = (cs[23].code xor 0x27).toChar()
            cs[25] = (cs[15].code xor 0x36).toChar()
            cs[0] = (cs[16].code xor 2).toChar()
            cs[8] = (cs[2].code xor 0xd).toChar()
            cs[18] = (cs[4].code xor 6).toChar()
            return cs
        }
    }
}
