/*
 * Declares the suspend operations on a client's documents: listing categories and documents,
 * counting them, paging by date, downloading and opening files, and the upload flow of reading
 * upload details, sending files and submitting a final document. Every call wraps its result in a
 * RepositoryResponse and is marked with @Throws for RequestException, so Java callers see that
 * exception as checked. Every call except getDocuments takes a PageId. getDocuments is the only
 * call with a forceRefresh flag.
 */
package com.evnorix.rbcz.api.repository

import android.content.Context
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.UploadFinalDocumentBody
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import com.evnorix.rbcz.data.mch.model.response.DocumentDetailForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.InputStreamToUpload
import java.io.File
import java.util.Date

interface DocumentsRepository {

    @Throws(RequestException::class)
    suspend fun getDocumentCategories(id: Long, pageId: PageId): RepositoryResponse<Map<String, DocumentCategory>>

    /**
     * Unlike the other calls, this one takes a forceRefresh flag instead of a PageId.
     */
    @Throws(RequestException::class)
    suspend fun getDocuments(id: Long, forceRefresh: Boolean): RepositoryResponse<List<Document>>

    @Throws(RequestException::class)
    suspend fun getDocumentsForUpload(
        id: Long,
        pageId: PageId
    ): RepositoryResponse<List<DocumentForUploadResponse>>

    /**
     * Takes both a File and a list of input streams along with the type and name, and yields only
     * Unit on success.
     */
    @Throws(RequestException::class)
    suspend fun uploadDocument(
        type: String,
        name: String,
        file: File,
        streams: List<InputStreamToUpload>,
        pageId: PageId
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun getDocumentCount(id: Long, pageId: PageId): RepositoryResponse<Int>

    /**
     * Pages through documents on one side of date, using limit as the page size and offset as the
     * start position; getDocumentsAfter has the same shape.
     */
    @Throws(RequestException::class)
    suspend fun getDocumentsBefore(
        id: Long,
        date: Date,
        limit: Int,
        offset: Int,
        pageId: PageId
    ): RepositoryResponse<DocumentsResponse>

    @Throws(RequestException::class)
    suspend fun getDocumentsAfter(
        id: Long,
        date: Date,
        limit: Int,
        offset: Int,
        pageId: PageId
    ): RepositoryResponse<DocumentsResponse>

    /**
     * The caller supplies the target File, and the response also carries a File.
     */
    @Throws(RequestException::class)
    suspend fun downloadDocument(
        clientId: Long,
        documentId: String,
        file: File,
        pageId: PageId
    ): RepositoryResponse<File>

    @Throws(RequestException::class)
    suspend fun getDocumentDetailForUpload(
        id: Long,
        documentId: Int,
        pageId: PageId
    ): RepositoryResponse<DocumentDetailForUploadResponse>

    @Throws(RequestException::class)
    suspend fun submitFinalDocument(
        body: UploadFinalDocumentBody,
        pageId: PageId
    ): RepositoryResponse<Unit>

    /**
     * showOnlyOpenedDocs is an Int rather than a Boolean, so callers pass a number here.
     */
    @Throws(RequestException::class)
    suspend fun getDocumentsHistory(
        id: Long,
        dateFrom: Date,
        documentsCount: Int,
        showOnlyOpenedDocs: Int,
        pageId: PageId
    ): RepositoryResponse<DocumentsResponse>

    /**
     * This is the only call that needs an Android Context, and it returns a Pair of a File and a
     * String.
     */
    @Throws(RequestException::class)
    suspend fun openDocument(
        context: Context,
        id: Long,
        transactionId: String,
        pageId: PageId
    ): RepositoryResponse<Pair<File, String>>

    @Throws(RequestException::class)
    suspend fun requestTransactionId(
        id: Long,
        documentId: Long,
        fileName: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
}
