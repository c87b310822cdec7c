/*
 * Loads the detail of the document the user picked on the previous screen, together with the
 * page's button texts, and exposes it as observable state for the upload screen. loadDetail reads
 * the selection from DocumentsScreenData and must run first, because every other action works on
 * detailState and does nothing while it is null. onDocumentSelected hands one entry to
 * DocumentForUploadScreenData, and updateDocumentInfo later stores its page count and clears that
 * shared data. uploadFinalDocument submits the whole request and reports the outcome through the
 * success and failure flags.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.UploadFinalDocumentBody
import com.evnorix.rbcz.data.mch.model.response.DocumentDetailForUploadResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class DocumentForUploadDetailViewModel @Inject constructor(
    private val documentsRepository: DocumentsRepository,
    private val clientContext: MchClientContext,
    private val catalogsRepository: CatalogsRepository,
    private val trtManager: TrtManager
) : ViewModel() {

    companion object {
        private val detailPageId = PageId.APP_DOCUMENTS_REQUESTED_DETAIL
    }

    /**
     * Stays null until both requests succeed, so a failed load can be retried by calling
     * loadDetail again.
     */
    val detailState = MutableLiveData<DocumentDetailForUploadState?>(null)
    /**
     * These flags are only ever set to true here and are never reset.
     */
    val uploadSuccess = MutableLiveData(false)
    val uploadFailure = MutableLiveData(false)
    val loadingLiveData = MutableLiveData(false)

    // Current time in milliseconds between a fixed prefix and suffix.
    fun createRequestId(): String {
        val timeInMillis = Calendar.getInstance().timeInMillis
        val prefixCodes = IntArray(6)
        // Each code is derived by xor from an entry set earlier, so these assignments must keep
        // their order or they would read an unset zero.
        prefixCodes[4] = 0x320d xor 0x3262
        prefixCodes[2] = prefixCodes[4] xor 0
        prefixCodes[1] = prefixCodes[4] xor 7
        prefixCodes[5] = prefixCodes[2] xor 0x30
        prefixCodes[3] = prefixCodes[1] xor 0x1c
        prefixCodes[0] = prefixCodes[3] xor 4
        val prefix = String(CharArray(prefixCodes.size) { prefixCodes[it].toChar() })
        val suffixCodes = IntArray(5)
        suffixCodes[1] = 0xfffffa84.toInt() xor 0xfffffaee.toInt()
        suffixCodes[3] = suffixCodes[1] xor 0xf
        suffixCodes[4] = suffixCodes[1] xor 0xd
        suffixCodes[2] = suffixCodes[1] xor 0x1a
        suffixCodes[0] = suffixCodes[2] xor 0x5e
        val suffix = String(CharArray(suffixCodes.size) { suffixCodes[it].toChar() })
        return prefix + timeInMillis + suffix
    }

    fun loadDetail() {
        // Skips reloading once state exists, so a returning screen keeps the page counts already
        // entered.
        if (detailState.value !== null) return
        val selectedDocument = DocumentsScreenData.selectedDocument ?: return
        // Returns before the loading flag is set, so a missing selection or id leaves nothing
        // spinning.
        val documentUploadId = selectedDocument.documentId?.toInt() ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            // The two requests run concurrently and are both awaited before the state is built.
            val documentDeferred = async {
                 repositoryRequestSuccessResponse {
                    documentsRepository.getDocumentDetailForUpload(
                        clientContext.clientId2,
                        documentUploadId,
                        detailPageId
                    )
                }
            }
            val buttonTextsDeferred = async {
                 repositoryRequestSuccessResponse {
                    catalogsRepository.fetchButtonTexts(detailPageId)
                }
            }

            val document = documentDeferred.await()
            val buttonTexts = buttonTextsDeferred.await()
            // A null result from either request leaves the state null rather than half-built.
            detailState.value = if (document === null || buttonTexts === null) null else buildState(document, buttonTexts)
            loadingLiveData.value = false
            // The page is tracked whether or not the load succeeded.
            trtManager.trackPage(detailPageId)
        }
    }

    /**
     * Catalog texts are keyed by the type id as a string, so type 12 looks up "12" and a missing
     * key gives an empty title.
     */
    fun buildState(
        detail: DocumentDetailForUploadResponse,
        catalogs: Map<String, CatalogStringTypeTexts>
    ): DocumentDetailForUploadState {
        return DocumentDetailForUploadState(
            documentId = detail.documentUploadId,
            title = detail.processName?.localizedText.orEmpty(),
            description = detail.reason?.localizedText,
            documents = (detail.documents ?: emptyList()).map { documentData ->
                DocumentForUploadInfo(
                    documentData.documentTypeId,
                    catalogs[documentData.documentTypeId?.toString()]?.texts?.localizedText.orEmpty()
                )
            },
            status = detail.slaClient?.let { FormattingUtils.formatMediumDate(it) }.orEmpty(),
            required = false
        )
    }

    /**
     * Does nothing before the detail has loaded; the title is cut to 50 characters.
     */
    fun onDocumentSelected(id: Int?) {
        val state = detailState.value ?: return
        DocumentForUploadScreenData.setDocumentData(
            typeId = id,
            countryIdValue = state.documentId,
            number = state.documents.find { it.docTypeId == id }?.title?.take(50)
        )
    }

    /**
     * Only entries whose docTypeId matches get the new pageCount; the others are kept unchanged.
     */
    fun updateDocumentInfo(docId: Int, pageCount: Int) {
        detailState.value = detailState.value?.copy(
            documents = detailState.value?.documents.orEmpty()
                .map { if (it.docTypeId == docId) it.copy(pageCount = pageCount) else it }
        )

        // For documents A and B, updating A alone leaves required false, and updating B as well
        // makes it true. An empty list also counts as all having page counts, and required never
        // goes back to false here.
        val isRequired = detailState.value?.documents?.all { it.hasPageCount() } == true
        if (isRequired) {
            detailState.value = detailState.value?.copy(required = true)
        }
        DocumentForUploadScreenData.clear()
    }

    fun uploadFinalDocument() {
        val documentId = detailState.value?.documentId ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            val body = UploadFinalDocumentBody(
                clientContext.clientId2,
                documentId
            )
            // Any other response type sets neither flag, though loading is still cleared.
            when (documentsRepository.submitFinalDocument(body, detailPageId)) {
                is RepositoryResponse.BaseSuccess -> uploadSuccess.value = true
                is RepositoryResponse.Failure -> uploadFailure.value = true
                else -> {}
            }
            loadingLiveData.value = false
        }
    }
}
