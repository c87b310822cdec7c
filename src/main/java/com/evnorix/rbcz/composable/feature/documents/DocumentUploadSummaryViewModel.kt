/*
 * Holds the state of a document-upload summary: the chosen file's name and extension, plus a list
 * of in-memory streams and their combined size, exposed partly as LiveData. setSelectedUri and
 * setFileName update the name and then call the subclass hook notifyStateChanged. addUris opens
 * each URI with its parsed content type, drops any that fail, and passes the rest to
 * setInputStreamsToUpload. That method can re-encode each stream as JPEG, copies each one into
 * memory, and replaces the shared list.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.network.InputStreamToUpload
import com.evnorix.rbcz.util.DebugLog

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import org.apache.http.entity.ContentType

abstract class DocumentUploadSummaryViewModel(@ApplicationContext val context: Context) : ViewModel() {

    /**
     * Called after setSelectedUri or setFileName changes the name; each subclass decides how to
     * react.
     */
    abstract fun notifyStateChanged()

    val isLoading = MutableLiveData(false)
    val isDone = MutableLiveData(false)

    val isCompressing = MutableLiveData(false)
    val isUploading = MutableLiveData(false)

    /**
     * Cleared and refilled only by setInputStreamsToUpload. Each entry wraps a byte-array copy.
     * getInputStreamsToUpload hands out this same list object.
     */
    private val inputStreams = arrayListOf<InputStreamToUpload>()

    val totalSize = MutableLiveData<Long>()
    var streamCount = 0
        private set
    val fileName = MutableLiveData<String>("")

    /**
     * Stays empty when MimeTypeMap knows no extension for the URI's type.
     */
    private var extension = ""


    /**
     * name with extension
     */
    fun getDisplayName(): String {
        // The extension is appended only when both parts are non-empty and the name does not
        // already contain separator plus extension, so a name that already ends that way is
        // returned unchanged.
        if (extension.isNotEmpty() && (fileName.value?.isNotEmpty() == true)) {
            // The separator character is computed at runtime by XOR.
            val separator = String(charArrayOf((0xa6a xor 0xa44).toChar())).intern()
            if (fileName.value?.contains(separator + extension) == false) {
                return fileName.value + separator + extension
            }
        }
        return fileName.value ?: ""
    }


    fun getInputStreamsToUpload() = inputStreams

    fun setSelectedUri(uri: Uri) {
        extension =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""

        // A null cursor from the resolver throws here.
        context.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            val nameColumn = CharArray(13)
            // The 13-character column name is built at runtime. Each character is derived by XOR
            // from one set earlier, so the order of these assignments matters, starting from index
            // 4.
            nameColumn[4] = (0xffffe2a0 xor 0xffffe2d0).toInt().toChar()
            nameColumn[5] = (nameColumn[4].code xor 0x1c).toChar()
            nameColumn[0] = (nameColumn[4].code xor 0x2f).toChar()
            nameColumn[6] = (nameColumn[5].code xor 0xd).toChar()
            nameColumn[10] = (nameColumn[4].code xor 0x11).toChar()
            nameColumn[2] = (nameColumn[6].code xor 8).toChar()
            nameColumn[7] = (nameColumn[5].code xor 0x15).toChar()
            nameColumn[1] = (nameColumn[10].code xor 5).toChar()
            nameColumn[11] = (nameColumn[10].code xor 0xc).toChar()
            nameColumn[12] = (nameColumn[1].code xor 1).toChar()
            nameColumn[3] = (nameColumn[10].code xor 0x12).toChar()
            nameColumn[8] = (nameColumn[0].code xor 0).toChar()
            nameColumn[9] = (nameColumn[12].code xor 0xb).toChar()
            val nameColumnIndex = cursor.getColumnIndex(String(nameColumn).intern())
            // Only the first row is read. getColumnIndex returns -1 when the column is absent.
            cursor.moveToFirst()
            val name = cursor.getString(nameColumnIndex)
            cursor.close()
            fileName.value = name
        }
        notifyStateChanged()
    }

    fun setFileName(name: String) {
        fileName.value = name
        notifyStateChanged()
    }


    /**
     * Decodes the image, re-encodes it as JPEG at quality 75 into memory, and recycles the bitmap.
     * The returned stream does not depend on the bitmap.
     */
    private fun compressBitmap(inputStream: InputStream): ByteArrayInputStream {
        val bitmapFactory = BitmapFactory.decodeStream(inputStream)
        val bitmapStream = ByteArrayOutputStream().use {
            bitmapFactory.compress(Bitmap.CompressFormat.JPEG, 75, it)
            ByteArrayInputStream(it.toByteArray())
        }
        bitmapFactory.recycle()
        return bitmapStream
    }

    /**
     * A URI whose type parsing or opening throws is logged and skipped, and a null stream is
     * dropped, so fewer streams than URIs may remain.
     */
    suspend fun addUris(uris: List<Uri>, compress: Boolean = false) {
        setInputStreamsToUpload(uris.map {
            try {
                val contentType =
                    ContentType.parse(context.contentResolver?.getType(it))
                context.contentResolver?.openInputStream(it)?.let { inputStream ->
                    InputStreamToUpload(inputStream, contentType)
                }
            } catch (e: Exception) {
                DebugLog.debug(e.message)
                null
            }
        }.filterNotNull(), compress)
    }

    private suspend fun setInputStreamsToUpload(
        inputStreamsToUpload: List<InputStreamToUpload>,
        compress: Boolean
    ) {
        // The previous selection is discarded before the new one loads.
        inputStreams.clear()
        var totalSize = 0L
        var compressedFilesCount = 0
        inputStreamsToUpload.map { inputStreamToUpload ->
            viewModelScope.async {
                val inputStream = withContext(Dispatchers.IO) {
                    // When compressing, the original stream is closed after re-encoding. Otherwise
                    // the original passes through and is closed by the use below.
                    if (compress) inputStreamToUpload.stream.use { compressBitmap(it) } else inputStreamToUpload.stream
                }

                compressedFilesCount++

                inputStream.use {
                    ByteArrayOutputStream().use { outputStream ->
                        val copied = withContext(Dispatchers.IO) { inputStream.copyTo(outputStream) }
                        // copyTo returns the bytes copied, counted after compression. For example,
                        // files of 1000 and 2500 bytes give 3500.
                        totalSize += copied
                        // Entries are added as each copy finishes, so list order follows
                        // completion rather than input order.
                        inputStreams.add(
                            InputStreamToUpload(
                                ByteArrayInputStream(
                                    outputStream.toByteArray()
                                ), inputStreamToUpload.contentType
                            )
                        )
                    }
                }
            }
        }.awaitAll()

        streamCount = inputStreamsToUpload.size

        // The LiveData total is published only when the counter reached the input count.
        if (compressedFilesCount == inputStreamsToUpload.size) {
            this.totalSize.value = totalSize
        }
    }

    companion object
}
