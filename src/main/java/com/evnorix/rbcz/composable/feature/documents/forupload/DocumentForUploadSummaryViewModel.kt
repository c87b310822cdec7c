/*
 * Uploads the documents the user picked, together with a generated text file, and updates
 * base-class state from the result. Construction takes the selected URIs and two ids from shared
 * screen-data objects. initDocumentsForUpload sets the file name, adds the URIs with compression
 * and starts uploadData. uploadData resolves a cache file, fills it through
 * fileFromWriteUploadData with the client id and both ids, and sends it with the page streams
 * through the repository inside repositoryRequest. Its fixed strings are built at runtime by XOR
 * chains over char arrays.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadSummaryViewModel
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.DocumentDownloader
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, which goes to the base class, plus the repository and
 * client context used only during upload.
 */
@HiltViewModel
class DocumentForUploadSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val documentsRepository: DocumentsRepository,
    private val clientContext: MchClientContext,
) : DocumentUploadSummaryViewModel(context) {

    override fun notifyStateChanged() {
        // no-op
    }

    /**
     * toList builds a new list at construction, so later changes to
     * DocumentsScreenData.selectedUris do not reach this instance; a null selection becomes an
     * empty list.
     */
    private val documentUris: List<Uri> = DocumentsScreenData.selectedUris?.toList() ?: emptyList()
    /**
     * Both ids are read once when the view model is created; if either is null, uploadData returns
     * without sending anything.
     */
    private val typeId: Int? = DocumentForUploadScreenData.documentTypeId
    private val uploadId: Int? = DocumentForUploadScreenData.countryId

    /**
     * The steps run in order inside one coroutine: the name is set before uploadData reads
     * fileName.value, and the URIs are added before getInputStreamsToUpload collects their
     * streams.
     */
    fun initDocumentsForUpload() {
        viewModelScope.launch {
            fileName.value = DocumentForUploadScreenData.documentNumber
            addUris(documentUris, compress = true)
            uploadData()
        }
    }

    fun uploadData() {
        // The cache file is resolved synchronously, before the coroutine starts, so it exists even
        // if the coroutine returns early on a null id; each call reuses the same name.
        val uploadFile: File = DocumentDownloader.getCacheFile(
            context,
            String(fileNameChars((0x726a62ac xor 0x573fd7a9) - 8)).intern(),
        )
        viewModelScope.launch {
            val localTypeId = typeId ?: return@launch
            val localUploadId = uploadId ?: return@launch
            val response = repositoryRequest {
                // Each assignment reads an element that was set earlier, starting from the seed in
                // cs[5], so the statements cannot be reordered and changing one constant changes
                // every character derived from it.
                val cs = CharArray(27)
                cs[5] = (0xffff8629 xor 0xffff864c).toInt().toChar()
                cs[10] = (cs[5].code xor 3).toChar()
                cs[0] = (cs[10].code xor 2).toChar()
                cs[7] = (cs[10].code xor 0x12).toChar()
                cs[20] = (cs[5].code xor 0x4a).toChar()
                cs[3] = (cs[5].code xor 0x10).toChar()
                cs[13] = (cs[7].code xor 0x59).toChar()
                cs[19] = (cs[10].code xor 2).toChar()
                cs[16] = (cs[0].code xor 8).toChar()
                cs[17] = (cs[10].code xor 9).toChar()
                cs[24] = (cs[7].code xor 0x1b).toChar()
                cs[8] = (cs[17].code xor 0x1c).toChar()
                cs[22] = (cs[20].code xor 0x5f).toChar()
                cs[14] = (cs[16].code xor 0x19).toChar()
                cs[11] = (cs[0].code xor 0xb).toChar()
                cs[18] = (cs[0].code xor 5).toChar()
                cs[4] = (cs[13].code xor 0x40).toChar()
                cs[9] = (cs[18].code xor 0x4e).toChar()
                cs[2] = (cs[16].code xor 0xf).toChar()
                cs[21] = (cs[8].code xor 6).toChar()
                cs[25] = (cs[2].code xor 2).toChar()
                cs[1] = (cs[22].code xor 0x1f).toChar()
                cs[23] = (cs[4].code xor 1).toChar()
                cs[12] = (cs[4].code xor 0x1f).toChar()
                cs[26] = (cs[13].code xor 0x49).toChar()
                cs[15] = (cs[18].code xor 0x11).toChar()
                cs[6] = (cs[26].code xor 0xa).toChar()
                // Kotlin evaluates the arguments in order, so the text file is written before the
                // streams are collected and the request is made.
                documentsRepository.uploadDocument(
                    type = String(cs).intern(),
                    name = fileName.value ?: "",
                    file = fileFromWriteUploadData(uploadFile, localTypeId, localUploadId),
                    streams = getInputStreamsToUpload(),
                    pageId = documentsPageId,
                )
            }
            // Only BaseSuccess and Failure change state; any other response type leaves the screen
            // unchanged.
            when (response) {
                is RepositoryResponse.BaseSuccess -> {
                    // Stores the page range for the type id captured at construction, using the
                    // base class's streamCount.
                    DocumentForUploadScreenData.setPageRange(typeId, streamCount)
                    isCompressing.value = true
                }
                is RepositoryResponse.Failure -> {
                    isUploading.value = true
                }
                else -> Unit
            }
        }
    }

    /**
     * Writes one UTF-8 line into the given file and returns that same File. For example, typeId 3
     * and uploadId 7 give: segment from chars, then clientId, then segment from chars1, then "3",
     * then segment from chars2, then "7", then the single char from chars3.
     */
    private fun fileFromWriteUploadData(file: File, typeId: Int, uploadId: Int): File {
        // Opening FileOutputStream without append replaces any earlier contents. use closes the
        // stream even if write throws.
        FileOutputStream(file).use {
            val clientId = clientContext.clientId

            // The three arrays hold fixed separators. Like the other arrays, each starts from one
            // seed and builds the rest by XOR with elements already set.
            val chars = CharArray(12)
            chars[8] = (0xffffcdc2 xor 0xffffcd8b).toInt().toChar()
            chars[4] = (chars[8].code xor 0x20).toChar()
            chars[9] = (chars[4].code xor 0xd).toChar()
            chars[10] = (chars[8].code xor 0x6b).toChar()
            chars[2] = (chars[9].code xor 7).toChar()
            chars[0] = (chars[10].code xor 0x59).toChar()
            chars[5] = (chars[10].code xor 0x47).toChar()
            chars[6] = (chars[9].code xor 0xa).toChar()
            chars[7] = (chars[10].code xor 0x56).toChar()
            chars[1] = (chars[9].code xor 0x46).toChar()
            chars[11] = (chars[2].code xor 0x59).toChar()
            chars[3] = (chars[2].code xor 0xf).toChar()

            val chars1 = CharArray(18)
            chars1[16] = (0xffffbf8b xor 0xffffbfa9).toInt().toChar()
            chars1[1] = (chars1[16].code xor 0).toChar()
            chars1[3] = (chars1[1].code xor 0x4d).toChar()
            chars1[5] = (chars1[3].code xor 0x1a).toChar()
            chars1[17] = (chars1[1].code xor 0x18).toChar()
            chars1[0] = (chars1[17].code xor 0x16).toChar()
            chars1[13] = (chars1[3].code xor 0xa).toChar()
            chars1[10] = (chars1[16].code xor 0x76).toChar()
            chars1[9] = (chars1[0].code xor 0x58).toChar()
            chars1[11] = (chars1[9].code xor 0xd).toChar()
            chars1[2] = (chars1[10].code xor 0x30).toChar()
            chars1[8] = (chars1[13].code xor 0xb).toChar()
            chars1[4] = (chars1[3].code xor 0xc).toChar()
            chars1[15] = (chars1[4].code xor 7).toChar()
            chars1[7] = (chars1[15].code xor 1).toChar()
            chars1[6] = (chars1[11].code xor 0x14).toChar()
            chars1[14] = (chars1[0].code xor 0x65).toChar()
            chars1[12] = (chars1[2].code xor 0x14).toChar()

            val chars2 = CharArray(20)
            chars2[5] = (0xfffff042 xor 0xfffff037).toInt().toChar()
            chars2[10] = (chars2[5].code xor 0x20).toChar()
            chars2[2] = (chars2[10].code xor 0x31).toChar()
            chars2[9] = (chars2[5].code xor 1).toChar()
            chars2[7] = (chars2[2].code xor 1).toChar()
            chars2[12] = (chars2[10].code xor 0x39).toChar()
            chars2[8] = (chars2[12].code xor 2).toChar()
            chars2[17] = (chars2[12].code xor 8).toChar()
            chars2[18] = (chars2[12].code xor 0x4e).toChar()
            chars2[19] = (chars2[10].code xor 0x6f).toChar()
            chars2[11] = (chars2[18].code xor 0x52).toChar()
            chars2[4] = (chars2[10].code xor 0x36).toChar()
            chars2[16] = (chars2[17].code xor 0x2d).toChar()
            chars2[3] = (chars2[17].code xor 0xb).toChar()
            chars2[1] = (chars2[9].code xor 0x56).toChar()
            chars2[6] = (chars2[18].code xor 0x4f).toChar()
            chars2[0] = (chars2[19].code xor 0x16).toChar()
            chars2[15] = (chars2[10].code xor 0x31).toChar()
            chars2[13] = (chars2[5].code xor 0x1a).toChar()
            chars2[14] = (chars2[3].code xor 0xe).toChar()

            val chars3 = charArrayOf((0x2f13 xor 0x2f6e).toChar())

            // Int values are turned into decimal text by string concatenation, and clientId is
            // inserted as it stands.
            val stringToWrite =
                String(chars).intern() + clientId + String(chars1).intern() + typeId +
                    String(chars2).intern() + uploadId + String(chars3).intern()
            it.write(stringToWrite.toByteArray(Charsets.UTF_8))
            it.flush()
        }
        return file
    }

    // Assembles the upload file name at runtime from the given key
    private fun fileNameChars(key: Int): CharArray {
        val cs = CharArray(17)
        // Only cs[11] depends on key directly, and every other element is derived from it through
        // the chain. A different key therefore shifts all 17 characters, and Int.toChar keeps just
        // the low 16 bits of each result.
        cs[11] = (0xffffb499.toInt() xor key).toChar()
        cs[15] = (cs[11].code xor 0xb).toChar()
        cs[7] = (cs[15].code xor 0x1f).toChar()
        cs[10] = (cs[7].code xor 0x11).toChar()
        cs[14] = (cs[10].code xor 0x12).toChar()
        cs[13] = (cs[11].code xor 0xe).toChar()
        cs[1] = (cs[14].code xor 6).toChar()
        cs[12] = (cs[14].code xor 0x5d).toChar()
        cs[2] = (cs[12].code xor 0x42).toChar()
        cs[16] = (cs[10].code xor 0xf).toChar()
        cs[9] = (cs[16].code xor 1).toChar()
        cs[5] = (cs[12].code xor 3).toChar()
        cs[0] = (cs[14].code xor 0x1e).toChar()
        cs[8] = (cs[11].code xor 8).toChar()
        cs[3] = (cs[15].code xor 0x1b).toChar()
        cs[4] = (cs[14].code xor 0x1a).toChar()
        cs[6] = (cs[4].code xor 0x1c).toChar()
        return cs
    }

    companion object {
        /**
         * Shared by every instance and passed as pageId on each upload.
         */
        private val documentsPageId = PageId.APP_DOCUMENTS_REQUESTED_DETAIL
    }
}
