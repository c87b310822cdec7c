/*
 * Runs the inherited PIN certification flow for one document on the documents page. A caller must
 * pass the document to setDocument before the flow asks for a transaction id. The id already
 * stored on the document is reused; if it is null or empty, a new one is requested from the
 * documents repository. After a successful finalize, the parent handling runs and then the count
 * of documents awaiting signature is refreshed.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class DocumentCertificationViewModel @Inject constructor(
        @ApplicationContext context: Context,
        powerAuth: PowerAuth,
        mchClientContext: MchClientContext,
        private val documentsRepository: DocumentsRepository,
        private val badgeIndication: BadgeIndication,
        certificationUseCase: CertificationUseCase,
        finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_DOCUMENTS
) {

    /**
     * Reading this before setDocument throws UninitializedPropertyAccessException, so
     * fetchTransactionId depends on setDocument having been called first.
     */
    private lateinit var document: Document

    // Requests a new transaction id unless the document already carries one
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> =
            if (document.transactionId.isNullOrEmpty()) {
                // A null categoryId is sent as 0; the client id and page id come from the parent.
                documentsRepository.requestTransactionId(
                        clientId,
                        document.categoryId ?: 0,
                        document.documentId,
                        pageId
                )
            } else RepositoryResponse.Success(TransactionIdResponse(document.transactionId))


    fun setDocument(document: Document) {
        this.document = document
    }

    /**
     * Joins a fixed prefix with the inherited certificationChallenge value.
     */
    override fun getOperationName() = "A0*T$certificationChallenge"

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // The parent handling runs before the badge refresh.
        super.onMchFinalizeSuccess(response)
        badgeIndication.fetchDocumentsForSign()
    }
}
