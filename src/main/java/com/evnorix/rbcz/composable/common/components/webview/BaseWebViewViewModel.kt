/*
 * Turns a PDF, either fetched from a URL or handed over as a Base64 string, into a file in the app
 * cache and publishes it through the shared WebViewPdfScreenData holder. Both paths end in
 * storeFile, which records the file and its name there and then sets ready to true, so an observer
 * of ready can read pdfFile and pdfSource once it fires. The loading flag brackets the work:
 * downloadFile and markLoading raise it; downloadFile lowers it whether or not saving worked,
 * while saveBase64Document lowers it only after the file is written. After consuming a ready
 * signal, callers reset it with clearReady from the main thread.
 */
package com.evnorix.rbcz.composable.common.components.webview

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.DocumentDownloader
import java.io.File
import java.io.IOException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

open class BaseWebViewViewModel(
    val repository: PublicRepository
) : ViewModel() {

    /**
     * True while a document is being fetched or decoded, so observers can show progress.
     */
    var loading = MutableLiveData(false)
    /**
     * True once a document has been stored in WebViewPdfScreenData, and stays true until
     * clearReady resets it.
     */
    var ready = MutableLiveData(false)

    /**
     * Uses postValue because saveBase64Document may run off the main thread; the two holder fields
     * are set before ready is posted, so an observer reacting to ready finds the new file.
     */
    private fun storeFile(fileName: String, file: File) {
        WebViewPdfScreenData.pdfFile = file
        WebViewPdfScreenData.pdfSource = fileName
        ready.postValue(true)
    }

    /**
     * Sets value directly, so this must be called on the main thread, as LiveData requires for
     * setValue.
     */
    fun clearReady() {
        this.ready.value = false
    }

    /**
     * Anything thrown by decoding or writing propagates; in that case loading stays as it was and
     * ready is not posted.
     */
    @OptIn(ExperimentalEncodingApi::class)
    @Throws(IOException::class)
    fun saveBase64Document(base64String: String, context: Context) {
        // Only the first 500 characters go into the debug message: a 1200-character payload logs
        // 500, a 30-character one logs all 30.
        val preview = base64String.take(500)
        // Each character here is XORed from a constant or from a slot filled earlier, so the
        // statements must keep this order; moving one above the slot it reads would read the
        // default zero character instead.
        val prefixChars = CharArray(12)
        prefixChars[2] = (0xdf6 xor 0xd85).toChar()
        prefixChars[7] = (prefixChars[2].code xor 0x23).toChar()
        prefixChars[4] = (prefixChars[7].code xor 0x66).toChar()
        prefixChars[0] = (prefixChars[2].code xor 0x31).toChar()
        prefixChars[10] = (prefixChars[0].code xor 0x78).toChar()
        prefixChars[5] = (prefixChars[4].code xor 2).toChar()
        prefixChars[11] = (prefixChars[2].code xor 0x53).toChar()
        prefixChars[9] = (prefixChars[11].code xor 0x66).toChar()
        prefixChars[6] = (prefixChars[4].code xor 0x16).toChar()
        prefixChars[8] = (prefixChars[10].code xor 0x7e).toChar()
        prefixChars[1] = (prefixChars[8].code xor 0x25).toChar()
        prefixChars[3] = (prefixChars[1].code xor 4).toChar()
        val suffixChars = CharArray(4)
        suffixChars[2] = (0x15ab xor 0x1585).toChar()
        suffixChars[1] = (suffixChars[2].code xor 0).toChar()
        suffixChars[3] = (suffixChars[1].code xor 0).toChar()
        suffixChars[0] = (suffixChars[2].code xor 0xe).toChar()
        // The logged message is the preview wrapped between the prefix and suffix strings.
        val message = prefixChars.concatToString() + preview + suffixChars.concatToString()
        val tagChars = CharArray(13)
        tagChars[4] = (0x4cf4 xor 0x4c9d).toChar()
        tagChars[6] = (tagChars[4].code xor 0x1e).toChar()
        tagChars[11] = (tagChars[6].code xor 0x12).toChar()
        tagChars[7] = (tagChars[6].code xor 0x24).toChar()
        tagChars[10] = (tagChars[4].code xor 0xc).toChar()
        tagChars[12] = (tagChars[6].code xor 0x19).toChar()
        tagChars[3] = (tagChars[11].code xor 0x33).toChar()
        tagChars[5] = (tagChars[7].code xor 0x36).toChar()
        tagChars[9] = (tagChars[4].code xor 0x1b).toChar()
        tagChars[0] = (tagChars[7].code xor 4).toChar()
        tagChars[2] = (tagChars[7].code xor 0x31).toChar()
        tagChars[1] = (tagChars[3].code xor 0x33).toChar()
        tagChars[8] = (tagChars[6].code xor 0x14).toChar()
        // The tag comes from a third array built the same way.
        DebugLog.debug(tagChars.concatToString(), message)
        // Twenty-eight characters, each again derived from a constant or an earlier slot.
        val markerChars = CharArray(28)
        markerChars[15] = (0xffffadc7.toInt() xor 0xffffada9.toInt()).toChar()
        markerChars[26] = (markerChars[15].code xor 0x5a).toChar()
        markerChars[4] = (markerChars[15].code xor 0x54).toChar()
        markerChars[9] = (markerChars[26].code xor 0x5d).toChar()
        markerChars[24] = (markerChars[15].code xor 0xb).toChar()
        markerChars[2] = (markerChars[26].code xor 0x40).toChar()
        markerChars[20] = (markerChars[26].code xor 0xf).toChar()
        markerChars[1] = (markerChars[4].code xor 0x5b).toChar()
        markerChars[23] = (markerChars[15].code xor 0x1d).toChar()
        markerChars[22] = (markerChars[1].code xor 0).toChar()
        markerChars[19] = (markerChars[22].code xor 7).toChar()
        markerChars[17] = (markerChars[4].code xor 0x4a).toChar()
        markerChars[12] = (markerChars[20].code xor 0x4f).toChar()
        markerChars[27] = (markerChars[23].code xor 0x5f).toChar()
        markerChars[16] = (markerChars[22].code xor 0x4e).toChar()
        markerChars[11] = (markerChars[9].code xor 8).toChar()
        markerChars[18] = (markerChars[1].code xor 5).toChar()
        markerChars[0] = (markerChars[9].code xor 0xd).toChar()
        markerChars[14] = (markerChars[1].code xor 0xe).toChar()
        markerChars[6] = (markerChars[17].code xor 0).toChar()
        markerChars[13] = (markerChars[18].code xor 0xd).toChar()
        markerChars[7] = (markerChars[2].code xor 4).toChar()
        markerChars[25] = (markerChars[14].code xor 0x59).toChar()
        markerChars[3] = (markerChars[4].code xor 0x5b).toChar()
        markerChars[10] = (markerChars[11].code xor 2).toChar()
        markerChars[21] = (markerChars[17].code xor 0x12).toChar()
        markerChars[8] = (markerChars[26].code xor 0x58).toChar()
        markerChars[5] = (markerChars[1].code xor 0).toChar()
        // Removes the marker text before decoding the payload
        val cleanedBase64 =
            base64String.replace(markerChars.concatToString(), "")
        // Base64.Default throws IllegalArgumentException if the cleaned text is not valid standard
        // Base64, before any file is touched.
        val data = Base64.Default.decode(cleanedBase64)
        // The file name comes from the pdfSource already in the holder, not from a parameter, so a
        // caller must set it first; storeFile then writes the same name back.
        val pdfFile = DocumentDownloader.getCacheFile(context, WebViewPdfScreenData.pdfSource ?: "")
        // writeBytes replaces any earlier content of that cache file.
        pdfFile.writeBytes(data)
        // postValue, so lowering the flag is allowed from a background thread.
        loading.postValue(false)
        storeFile(WebViewPdfScreenData.pdfSource ?: "", pdfFile)
    }

    fun downloadFile(
        context: Context,
        fileName: String,
        url: String
    ) {
        // Runs on the main dispatcher of viewModelScope, so loading can be set through value; the
        // job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            loading.value = true
            // The target file is resolved before the network call, still on the main thread.
            val file = DocumentDownloader.getCacheFile(context, fileName)
            // The fetch and the disk write move to the IO dispatcher; the block yields true on
            // success or false after logging an exception, so failures never reach the caller.
            val saved = withContext(Dispatchers.IO) {
                try {
                    // await suspends until the Retrofit call ends and throws on failure, which
                    // lands in the catch below.
                    val response = repository.downloadFile(url).await()
                    DocumentDownloader.saveToFile(response.byteStream(), file)
                    true
                } catch (exp: Exception) {
                    // Log tag built by chained XOR, like the arrays in saveBase64Document.
                    val errorTagChars = CharArray(22)
                    errorTagChars[7] = (0xffffe806.toInt() xor 0xffffe869.toInt()).toChar()
                    errorTagChars[15] = (errorTagChars[7].code xor 1).toChar()
                    errorTagChars[0] = (errorTagChars[7].code xor 0x2a).toChar()
                    errorTagChars[12] = (errorTagChars[0].code xor 0x24).toChar()
                    errorTagChars[14] = (errorTagChars[12].code xor 8).toChar()
                    errorTagChars[13] = (errorTagChars[14].code xor 0xd).toChar()
                    errorTagChars[1] = (errorTagChars[14].code xor 0x1b).toChar()
                    errorTagChars[3] = (errorTagChars[12].code xor 0xe).toChar()
                    errorTagChars[17] = (errorTagChars[14].code xor 0x49).toChar()
                    errorTagChars[21] = (errorTagChars[7].code xor 0xa).toChar()
                    errorTagChars[11] = (errorTagChars[3].code xor 0).toChar()
                    errorTagChars[6] = (errorTagChars[1].code xor 0x16).toChar()
                    errorTagChars[9] = (errorTagChars[17].code xor 0x4e).toChar()
                    errorTagChars[8] = (errorTagChars[0].code xor 0x32).toChar()
                    errorTagChars[16] = (errorTagChars[0].code xor 0x22).toChar()
                    errorTagChars[19] = (errorTagChars[13].code xor 0xd).toChar()
                    errorTagChars[18] = (errorTagChars[17].code xor 0x46).toChar()
                    errorTagChars[5] = (errorTagChars[6].code xor 0x44).toChar()
                    errorTagChars[4] = (errorTagChars[1].code xor 0).toChar()
                    errorTagChars[10] = (errorTagChars[12].code xor 0xd).toChar()
                    errorTagChars[20] = (errorTagChars[0].code xor 0x29).toChar()
                    errorTagChars[2] = (errorTagChars[0].code xor 0x37).toChar()
                    DebugLog.error(errorTagChars.concatToString(), exp)
                    false
                }
            }
            // Back on the main thread, loading is cleared on both outcomes, while ready is posted
            // only when the file was saved; on failure the holder keeps its previous file.
            loading.value = false
            if (saved) storeFile(fileName, file)
        }
    }

    /**
     * Lets a caller show progress before calling saveBase64Document, which only clears the flag;
     * main thread only, since it sets value.
     */
    fun markLoading() {
        loading.value = true
    }
}
