/*
 * Implements the document repository over MchApi. Each method makes one API call and turns its
 * result into a RepositoryResponse, either directly or through a mapping lambda that reshapes the
 * body. The three listing methods share getDocuments with different numeric mode values. On
 * success they stamp every returned document with that same value as its category, plus a parsed
 * born-date timestamp. Downloads write the response byte stream into a file, and uploads build a
 * multipart request from one main file and a list of image streams. Form part names and one query
 * value are built at run time from XOR-chained character arrays.
 */
package com.evnorix.rbcz.api.repository

import android.content.Context
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.DocumentSignRequestBody
import com.evnorix.rbcz.data.mch.model.request.UploadFinalDocumentBody
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import com.evnorix.rbcz.data.mch.model.response.DocumentDetailForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.InputStreamToUpload
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.DocumentDownloader
import com.evnorix.rbcz.util.FormattingUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.http.entity.ContentType
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Holds no state besides api, so calls do not depend on the order of one another.
 */
class DocumentsRepositoryImpl(private val api: MchApi) : DocumentsRepository {
    companion object {
        // Appends a 1-based page number to the file name when more than one part is uploaded
        private fun withPageSuffix(name: String, total: Int, index: Int): String {
            // The separator is one character computed from two constants. For example, with total
            // 3 and index 0 the result is name, separator, "1". With total 1 the name is returned
            // unchanged, so a single part carries no suffix.
            return if (total > 1) "$name${String(charArrayOf((0x7ee5 xor 0x7ec8).toChar()))}${index + 1}" else name
        }
    }

    // Tags each document with its category and stores the parsed born date in millis
    private fun applyCategory(response: DocumentsResponse, category: Int) {
        // A null data list leaves the response untouched. A bornDate that parseDate cannot read
        // leaves bornDateMillis null.
        response.data?.forEach {
            it.category = category
            it.bornDateMillis = FormattingUtils.parseDate(it.bornDate)?.time
        }
    }

    /**
     * Lists documents in mode 3 from the formatted since date, with no extra query value.
     */
    override suspend fun getDocumentsHistory(clientId: Long, since: Date, count: Int, page: Int, pageIdFlag: PageId): RepositoryResponse<DocumentsResponse> {
        val data = api.getDocuments(
            clientId,
            3,
            FormattingUtils.getDateTimeFormat().format(since),
            count,
            page,
            null,
            pageIdFlag
        ).toRepositoryResponse()
        // also returns the same response object, so the category and millis are written in place.
        // Error results pass through without any documents being touched.
        return data.also { (it as? RepositoryResponse.Success)?.let { s -> applyCategory(s.response, 3) } }
    }

    override suspend fun getDocumentCount(userId: Long, pageIdFlag: PageId): RepositoryResponse<Int> {
        // Only the count derived by countDocumentsForSign from the body is returned, not the
        // documents themselves.
        return api.getDocumentsForSignCounts(userId, pageIdFlag).mapToRepositoryResponse {
            countDocumentsForSign(it)
        }
    }

    override suspend fun downloadDocument(clientId: Long, docId: String, name: File, pageIdFlag: PageId): RepositoryResponse<File> {
        return api.getDocument(docId, clientId, pageIdFlag).mapToRepositoryResponse {
            // use closes the body stream even if saving fails. The result is the same File the
            // caller passed in as name.
            name.also { file -> it.byteStream().use { stream -> DocumentDownloader.saveToFile(stream, file) } }
        }
    }

    override suspend fun getDocumentCategories(clientId: Long, pageIdFlag: PageId): RepositoryResponse<Map<String, DocumentCategory>> {
        return api.getMultiDocumentTypes(clientId, pageIdFlag).toRepositoryResponse()
    }

    override suspend fun getDocuments(user_id: Long, last_first: Boolean): RepositoryResponse<List<Document>> {
        // A null body becomes an empty list, so callers never get a null list on success.
        val data = api.getDocumentsForSign(user_id, last_first).mapToRepositoryResponse {
            it ?: emptyList()
        }

        return data
    }

    override suspend fun uploadDocument(preRegisterIdUrl: String, fileNameWithExtension: String, file: File, inputStreams: List<InputStreamToUpload>, pageIdFlag: PageId): RepositoryResponse<Unit> {
        // The main part always uses the octet-stream MIME type, whatever the file contains. Its
        // part name comes from a constant seed, so it is the same on every call.
        val documentBody = MultipartBody.Part.createFormData(
            String(documentPartNameChars((0x71e17f00 xor 0xc0ee065) + 58)),
            file.name,
            file.asRequestBody(ContentType.APPLICATION_OCTET_STREAM.mimeType.toMediaTypeOrNull())
        )

        // Each stream is read fully into memory and closed by use, even if building the part
        // throws. With two streams and "scan.jpg", the part file names become "scan.jpg" plus
        // separator plus 1 and 2, so the suffix follows the extension.
        val documentImages = ArrayList<MultipartBody.Part>(inputStreams.size).apply {
            inputStreams.forEachIndexed { index, inputStreamToUpload ->
                inputStreamToUpload.stream.use { stream ->
                    val requestBody = MultipartBody.Part.createFormData(
                        String(imagePartNameChars(1105930034 - 1075637709 + 43)),
                        withPageSuffix(fileNameWithExtension, inputStreams.size, index),
                        stream.readBytes().toRequestBody(inputStreamToUpload.contentType.mimeType.toMediaTypeOrNull())
                    )
                    add(requestBody)
                }
            }
        }


        return api.uploadMultipartFiles(preRegisterIdUrl, documentBody, documentImages, pageIdFlag).toRepositoryResponse()
    }

    /**
     * Same as the history call but in mode 1 from untilDate, with results tagged as category 1.
     */
    override suspend fun getDocumentsBefore(clientId: Long, untilDate: Date, count: Int, page: Int, pageIdFlag: PageId): RepositoryResponse<DocumentsResponse> {
        val data = api.getDocuments(
            clientId,
            1,
            FormattingUtils.getDateTimeFormat().format(untilDate),
            count,
            page,
            null,
            pageIdFlag
        ).toRepositoryResponse()
        return data.also { (it as? RepositoryResponse.Success)?.let { s -> applyCategory(s.response, 1) } }
    }

    /**
     * Mode 4 is the only listing that sends an extra query value, which is built by
     * myDocumentsQueryChars. Results are tagged as category 4.
     */
    override suspend fun getDocumentsAfter(clientId: Long, untilDate: Date, count: Int, page: Int, pageIdFlag: PageId): RepositoryResponse<DocumentsResponse> {
        val data = api.getDocuments(
            clientId,
            4,
            FormattingUtils.getDateTimeFormat().format(untilDate),
            count,
            page,
            String(myDocumentsQueryChars((6 - 777837129) xor 0xef20cec7.toInt())),
            pageIdFlag
        ).toRepositoryResponse()
        return data.also { (it as? RepositoryResponse.Success)?.let { s -> applyCategory(s.response, 4) } }
    }

    override suspend fun getDocumentDetailForUpload(user_id: Long, docType: Int, pageIdFlag: PageId): RepositoryResponse<DocumentDetailForUploadResponse> {
        return api.getDocumentUploadDetail(docType, user_id, pageIdFlag).toRepositoryResponse()
    }

    override suspend fun submitFinalDocument(uploadFinalDocumentBody: UploadFinalDocumentBody, pageIdFlag: PageId): RepositoryResponse<Unit> {
        return api.finishDocumentUpload(uploadFinalDocumentBody, pageIdFlag).toRepositoryResponse()
    }

    override suspend fun openDocument(context: Context, user_id: Long, doc_id: String, pageIdFlag: PageId): RepositoryResponse<Pair<File, String>> {
        return api.getDocument(doc_id, user_id, pageIdFlag).mapToRepositoryResponse {
            // The file and its content-type string are produced by getFileWithContentType from the
            // body, the document id and the context.
            return@mapToRepositoryResponse getFileWithContentType(it, doc_id, context)
        }
    }

    override suspend fun requestTransactionId(user_id: Long, docId: Long, signatureSvg: String, pageIdFlag: PageId): RepositoryResponse<TransactionIdResponse> {
        // The user id, document id and signature SVG are wrapped into one request body. The
        // response carries the transaction id used for signing.
        return api.signDocuments(DocumentSignRequestBody(user_id, docId, signatureSvg), pageIdFlag).toRepositoryResponse()
    }

    override suspend fun getDocumentsForUpload(clientId: Long, pageIdFlag: PageId): RepositoryResponse<List<DocumentForUploadResponse>> {
        return api.getDocumentsForUpload(clientId, pageIdFlag).toRepositoryResponse()
    }

    // Form part name of the main document
    private fun documentPartNameChars(i: Int): CharArray {
        // Only slot 1 depends on i, and every other slot is chained from it. The order of the
        // assignments matters: each slot is read only after it has been written, and reading an
        // unwritten slot would give a zero character.
        val cArr = CharArray(7)
        cArr[1] = (0xffff9ffa.toInt() xor i).toChar()
        cArr[3] = (cArr[1].code xor 16).toChar()
        cArr[6] = (cArr[3].code xor 1).toChar()
        cArr[5] = (cArr[6].code xor 7).toChar()
        cArr[0] = (cArr[1].code xor 23).toChar()
        cArr[2] = (cArr[6].code xor 5).toChar()
        cArr[4] = (cArr[5].code xor 22).toChar()
        return cArr
    }

    // Extra query value passed when loading the user's own documents
    private fun myDocumentsQueryChars(i: Int): CharArray {
        // Slot 3 is seeded from i, and the other sixteen slots derive from already-filled slots.
        // Moving any line above the slot it reads would inject a zero character into the value.
        val cArr = CharArray(17)
        cArr[3] = (i xor 60187).toChar()
        cArr[1] = (cArr[3].code xor 19).toChar()
        cArr[15] = (cArr[1].code xor 1).toChar()
        cArr[9] = (cArr[15].code xor 18).toChar()
        cArr[14] = (cArr[3].code xor 4).toChar()
        cArr[4] = (cArr[14].code xor 17).toChar()
        cArr[0] = (cArr[15].code xor 16).toChar()
        // XOR with 0 makes slot 10 a copy of slot 4.
        cArr[10] = (cArr[4].code xor 0).toChar()
        cArr[13] = (cArr[3].code xor 5).toChar()
        cArr[6] = (cArr[15].code xor 28).toChar()
        cArr[16] = (cArr[1].code xor 17).toChar()
        cArr[5] = (cArr[6].code xor 6).toChar()
        cArr[11] = (cArr[0].code xor 6).toChar()
        cArr[7] = (cArr[5].code xor 7).toChar()
        cArr[2] = (cArr[10].code xor 17).toChar()
        cArr[12] = (cArr[9].code xor 77).toChar()
        cArr[8] = (cArr[5].code xor 45).toChar()
        return cArr
    }

    // Form part name of each uploaded image
    private fun imagePartNameChars(i: Int): CharArray {
        // Slot 2 is seeded from i, and slots 0, 1 and 3 are each derived directly from slot 2, so
        // only slot 2 must be assigned first.
        val cArr = CharArray(4)
        cArr[2] = (i xor 14844).toChar()
        cArr[1] = (cArr[2].code xor 5).toChar()
        cArr[0] = (cArr[2].code xor 10).toChar()
        cArr[3] = (cArr[2].code xor 9).toChar()
        return cArr
    }
}
