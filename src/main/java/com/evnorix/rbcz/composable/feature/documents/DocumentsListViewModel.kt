/*
 * Loads a client's documents for two tabs of a documents screen and publishes them, grouped by
 * header type, through LiveData alongside loading and download state. loadTab chooses the tab: the
 * bank tab starts five concurrent fetches (paged history, paged earlier documents, read-only and
 * signable documents, upload tasks), while the own-uploads tab pages a single feed. Each fetch
 * passes its results to mergeBankDocuments, which folds them into groupedDocuments. A shared
 * counter keeps loading true until every started fetch has called endLoading. downloadDocument
 * fetches one file on its own and reports it through downloadResult.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.repository.Resource
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentsListViewModel @Inject constructor (
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    private val repository: DocumentsRepository
) : ViewModel() {

    private val clientId = context.clientId

    /**
     * Number of fetches still running. Each fetch increments it before its first request and
     * decrements it exactly once, when its paging ends or a request fails, so loading turns false
     * only after the last fetch finishes.
     */
    private var loadingCount = 0

    val loading = MutableLiveData(false)
    val downloading = MutableLiveData(false)
    val downloadResult = MutableLiveData<Resource<Pair<File, String?>>?>()
    val groupedDocuments = MutableLiveData<Map<DocumentsListItemHeaderType, List<DocumentListItem>>>()

    private var loadJob: Job? = null

    /**
     * Synchronized because several child coroutines adjust the same counter.
     */
    @Synchronized
    private fun beginLoading() {
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun endLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    /**
     * Called at the start of every load, so fetches from a cancelled job that never reached
     * endLoading cannot leave the counter above zero.
     */
    @Synchronized
    private fun resetLoading() {
        loadingCount = 0
        loading.value = false
    }

    private fun loadBankDocuments() {
        resetLoading()
        // Clearing the map matters because mergeBankDocuments rebuilds from whatever
        // groupedDocuments already holds.
        groupedDocuments.value = mapOf()

        loadJob?.cancel()
        // The five fetches are children of one parent job, so cancelling loadJob on the next load
        // cancels all of them together.
        loadJob = viewModelScope.launch {
            launch {
                beginLoading()
                getContractDocuments(1)
            }
            launch {
                beginLoading()
                getOtherDocumentsPage(1)
            }
            launch {
                beginLoading()
                getReadOnlyDocumentsForSign()
            }
            launch {
                beginLoading()
                getSignableDocumentsForSign()
            }
            launch {
                beginLoading()
                getDocumentsForUpload()
            }
        }
    }

    private fun loadMyDocuments() {
        resetLoading()
        groupedDocuments.value = mapOf()

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            beginLoading()
            getMyDocumentsPage(1)
        }
    }

    /**
     * Pages recursively in steps of 50 until the response reports isLast. For example, three pages
     * produce three merges and one endLoading. A null response stops paging but keeps the pages
     * already merged.
     */
    private suspend fun getMyDocumentsPage(page: Int) {
        val response = repositoryRequestSuccessResponse {
            repository.getDocumentsAfter(clientId, Date(), page, 50, DOCUMENTS_PAGE_ID)
        }

        if (response == null) {
            endLoading()
            return
        }

        // A page whose data is null merges as an empty list.
        mergeBankDocuments(response.data?.toList() ?: emptyList(), DocumentsListTabType.MyUploaded)

        if (response.isLast) {
            endLoading()
            return
        }

        getMyDocumentsPage(page + 1)
    }

    private suspend fun getOtherDocumentsPage(page: Int) {
        val response = repositoryRequestSuccessResponse {
            repository.getDocumentsHistory(clientId, Date(), page, 50, DOCUMENTS_PAGE_ID)
        }

        if (response == null) {
            endLoading()
            return
        }

        mergeBankDocuments(response.data?.toList() ?: emptyList(), DocumentsListTabType.FromBank)

        if (response.isLast) {
            endLoading()
            return
        }

        getOtherDocumentsPage(page + 1)
    }

    /**
     * Same paging pattern as getOtherDocumentsPage, but asks for documents before the current time
     * instead of the history feed.
     */
    private suspend fun getContractDocuments(page: Int) {
        val response = repositoryRequestSuccessResponse {
            repository.getDocumentsBefore(clientId, Date(), page, 50, DOCUMENTS_PAGE_ID)
        }

        if (response == null) {
            endLoading()
            return
        }

        mergeBankDocuments(response.data?.toList() ?: emptyList(), DocumentsListTabType.FromBank)

        if (response.isLast) {
            endLoading()
            return
        }

        getContractDocuments(page + 1)
    }

    /**
     * A single unpaged request; the boolean false here and true in getSignableDocumentsForSign
     * selects which set of documents is returned.
     */
    private suspend fun getReadOnlyDocumentsForSign() {
        val response = repositoryRequestSuccessResponse {
            repository.getDocuments(clientId, false)
        }

        if (response == null) {
            endLoading()
            return
        }

        mergeBankDocuments(response, DocumentsListTabType.FromBank)
        endLoading()
    }

    private suspend fun getSignableDocumentsForSign() {
        val response = repositoryRequestSuccessResponse {
            repository.getDocuments(clientId, true)
        }

        if (response == null) {
            endLoading()
            return
        }

        mergeBankDocuments(response, DocumentsListTabType.FromBank)
        endLoading()
    }

    /**
     * Rebuilds the whole grouping on each call. It flattens the current groups, appends the new
     * items, sorts by header type and then by timestamp descending, and regroups. Results
     * therefore accumulate across the concurrent fetches. Nothing is deduplicated, so a document
     * returned by two fetches appears twice.
     */
    private fun mergeBankDocuments(
        source: List<Document>,
        type: DocumentsListTabType
    ) {
        val mergedList = mutableListOf<DocumentListItem>().also {
            val previousList: MutableList<DocumentListItem> = mutableListOf()
            groupedDocuments.value?.forEach {
                previousList.addAll(it.value)
            }
            it.addAll(previousList)
            it.addAll(source.map { document -> DocumentListItem(document, resolveHeaderType(document, type)) })
            it.sortWith(
                compareBy<DocumentListItem> { item -> item.headerType }
                    .thenByDescending { item -> item.document.timestamp }
            )
        }

        val grouped = mutableMapOf<DocumentsListItemHeaderType, MutableList<DocumentListItem>>()
        mergedList.forEach { documentItem ->
            grouped.getOrPut(documentItem.headerType) { mutableListOf() }.add(documentItem)
        }
        // Keys follow the header type's natural ordering, the same order used for sorting the
        // items.
        groupedDocuments.value = grouped.toSortedMap()
    }

    /**
     * Precedence is the MyUploaded tab first, then isForSign, then isForUpload, otherwise Bank.
     * For example, a bank-tab document with both flags true is filed under Sign.
     */
    private fun resolveHeaderType(document: Document, type: DocumentsListTabType): DocumentsListItemHeaderType {
        return if (type == DocumentsListTabType.MyUploaded) {
            DocumentsListItemHeaderType.MyUploaded
        } else if (document.isForSign) {
            DocumentsListItemHeaderType.Sign
        } else if (document.isForUpload) {
            DocumentsListItemHeaderType.ForUpload
        } else {
            DocumentsListItemHeaderType.Bank
        }
    }

    /**
     * Turns upload tasks into Document entries flagged isForUpload. A null or empty result only
     * ends loading.
     */
    private suspend fun getDocumentsForUpload() {
        val all = repositoryRequestSuccessResponse {
            repository.getDocumentsForUpload(clientId, DOCUMENTS_PAGE_ID)
        }

        if (all.isNullOrEmpty()) {
            endLoading()
            return
        }

        val now = Date().dateToLocalDate()
        val forUpload = mutableListOf<Document>()
        all
            .sortedBy { it.slaClient }
            .forEach {
                // Keeps a task only when its client SLA date is today or later. An SLA of
                // yesterday is dropped and today's is kept. A null slaClient yields null rather
                // than true, so the task is dropped.
                if (it.slaClient?.dateToLocalDate()?.let { sla -> now <= sla } == true) {
                    // A missing upload id or process name becomes an empty string. The timestamp
                    // holds the formatted SLA date.
                    forUpload.add(
                        Document(
                            id = it.documentUploadId?.toString() ?: "",
                            title = it.processName?.localizedText ?: "",
                            timestamp = FormattingUtils.formatMediumDate(it.slaClient),
                            isForUpload = true
                        )
                    )
                }
            }

        mergeBankDocuments(forUpload, DocumentsListTabType.FromBank)
        endLoading()
    }

    /**
     * Returns a fixed six-character prefix, the current epoch milliseconds in decimal, and a fixed
     * five-character suffix. Each character is computed by xor from a slot set earlier, so the
     * assignments must keep this order.
     */
    fun createTimestampedKey(): String {
        val timestamp = Calendar.getInstance().timeInMillis
        val prefix = CharArray(6)
        prefix[5] = (0xfffff85e xor 0xfffff801).toInt().toChar()
        prefix[3] = (prefix[5].code xor 0x2b).toChar()
        prefix[1] = (prefix[3].code xor 0x1c).toChar()
        prefix[0] = (prefix[3].code xor 4).toChar()
        prefix[2] = (prefix[3].code xor 0x1b).toChar()
        prefix[4] = (prefix[1].code xor 7).toChar()
        val suffix = CharArray(5)
        suffix[1] = (0xb81 xor 0xbeb).toChar()
        suffix[4] = (suffix[1].code xor 0xd).toChar()
        suffix[0] = (suffix[4].code xor 0x49).toChar()
        suffix[2] = (suffix[1].code xor 0x1a).toChar()
        suffix[3] = (suffix[1].code xor 0xf).toChar()
        return String(prefix).intern() + timestamp + String(suffix).intern()
    }

    /**
     * Any other tab type does nothing and leaves the current state unchanged.
     */
    fun loadTab(type: DocumentsListTabType) {
        when (type) {
            DocumentsListTabType.FromBank -> {
                loadBankDocuments()
            }
            DocumentsListTabType.MyUploaded -> {
                loadMyDocuments()
            }
            else -> { /* ignore */ }
        }
    }

    /**
     * LiveData replays its last value to new observers, so resetting to null prevents a handled
     * result from being delivered again.
     */
    fun clearDownloadResult() {
        downloadResult.value = null
    }

    /**
     * Not tied to loadJob or the loading counter. Each call runs in its own coroutine and sets
     * downloading back to false when its request finishes.
     */
    fun downloadDocument(documentId: String) {
        downloading.value = true
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                repository.openDocument(appContext, clientId, documentId, DOCUMENTS_PAGE_ID)
            }

            // Success carries the file paired with a nullable string from the repository; a failed
            // request becomes an error with no data.
            downloadResult.value = if (response != null) Resource.success<Pair<File, String?>>(response) else Resource.error(null)
            downloading.value = false
        }
    }

    companion object {
        /**
         * Every repository request in this class is tagged with this page id.
         */
        private val DOCUMENTS_PAGE_ID = PageId.APP_DOCUMENTS
    }
}
