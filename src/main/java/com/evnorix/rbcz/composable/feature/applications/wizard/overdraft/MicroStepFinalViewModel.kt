/*
 * Drives the final micro step of the overdraft application wizard: once the wizard detail is
 * known, it fills LiveData for screen texts, the transaction history and the locked or signed
 * state. onWizardDetailLoaded must run before onWizardLoaded, because `locked` picks which
 * document request runs and every request calls requireNotNull on `transactionId`. Both document
 * paths store a document id in the shared ApplicationStepScreenData, and any failed document
 * request shows the error dialog instead. Subclasses supply the contract type, amount and loan
 * purpose, which feed the button label and saveToStepData.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.HistoryRecordModel
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

abstract class MicroStepFinalViewModel<T: NewWizardDetailData>(
    @ApplicationContext private val context: Context,
    clientContext: MchClientContext,
    val wizardRepository: WizardRepository,
    val loansRepository: LoansRepository,
    val transactionsRepository: TransactionsRepository,
    val catalogsRepository: CatalogsRepository,
) : ApplicationStepViewModel<T>(clientContext, wizardRepository) {
    /**
     * Copied from the wizard detail; it selects the info text variant and the document request in
     * onWizardLoaded, and it backs isReadOnly.
     */
    private var locked = false
    /**
     * Null until onWizardDetailLoaded runs, so any request started earlier throws inside its
     * coroutine.
     */
    private var transactionId: String? = null
    val lockedLiveData = MutableLiveData(false)
    val alreadySignedLiveData = MutableLiveData(false)

    /**
     * Stays null when the history request fails, so observers can tell "not loaded" from an empty
     * list.
     */
    val historyLiveData = MutableLiveData<List<HistoryRecordModel>?>(null)
    val infoTextLiveData = MutableLiveData("")
    val consentTextLiveData = MutableLiveData("")
    val buttonTextLiveData = MutableLiveData("")

    /**
     * Hooks for subclasses; a null contract type gets the plain read button label.
     */
    abstract fun getContractType(): String?
    abstract fun getAmount(): Amount?
    abstract fun getLoanPurpose(): String?

    override fun onWizardLoaded() {
        // Texts are built before any request from the current `locked` value and application id,
        // so a later lock change does not update them.
        refreshTexts()
        loadTransactionHistory()
        // A locked application reads its contract from the wizard loan; an unlocked one asks the
        // loans repository for a contract document.
        if (locked) {
            readApplicationData()
        } else {
            fetchApplicationContract()
        }
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        locked = detail.locked
        transactionId = detail.transactionId
        lockedLiveData.value = locked
        if (locked) {
            // Only an explicit true counts as signed; when unlocked, the previous LiveData value
            // is kept.
            alreadySignedLiveData.value = detail.alreadySigned == true
        }
    }

    fun markLocked() {
        // Changes only the LiveData; `locked`, isReadOnly and the texts stay as they were.
        lockedLiveData.value = true
    }

    override fun isReadOnly(): Boolean {
        return locked
    }

    private fun fetchApplicationContract() {
        beginLoading()
        viewModelScope.launch {
            when (val response = repositoryRequest {
                loansRepository.getApplicationContractDocument(
                    clientContext.clientId,
                    requireNotNull(transactionId),
                    pageId
                )
            }) {
                is RepositoryResponse.Success -> {
                    // The id goes into the shared ApplicationStepScreenData object, so it outlives
                    // this view model and later steps can read it.
                    ApplicationStepScreenData.apply {
                        documentName = response.response.documentId
                    }
                }

                else -> {
                    // Any non-success response shows the dialog and leaves the stored document
                    // name as it was.
                    dialogVisibleLive.value = true
                }
            }
            // Runs after both branches, so each beginLoading above is paired with exactly one
            // endLoading.
            endLoading()
        }
    }

    private fun loadTransactionHistory() {
        beginLoading()
        viewModelScope.launch {
            // The two catalog requests and the history request run one after another; a failed
            // catalog request gives null and blank labels rather than aborting.
            val transactionsStatusTypes = repositoryRequestSuccessResponse {
                catalogsRepository.fetchHomeTexts(pageId)
            }
            val channelsModulCodes = repositoryRequestSuccessResponse {
                catalogsRepository.fetchOnboardingTexts(pageId)
            }
            val response = repositoryRequestSuccessResponse {
                transactionsRepository.getPaymentHistory(
                    accountId = clientContext.clientId,
                    reference = requireNotNull(transactionId),
                    pageId = pageId,
                )
            }
            if (response != null) {
                historyLiveData.value = response.map {
                    // Ids are looked up by their string form, e.g. statusId 3 uses key "3"; a
                    // missing key or catalog gives "".
                    HistoryRecordModel(
                        name = it.name ?: "",
                        date = it.bornDate,
                        state = transactionsStatusTypes?.get(it.statusId.toString())?.texts?.localizedText ?: "",
                        channel = channelsModulCodes?.get(it.channelId.toString())?.texts?.localizedText ?: ""
                    )
                }
            }
            endLoading()
        }
    }

    fun saveToStepData() {
        ApplicationStepScreenData.apply {
            // The qualified `this` is needed because inside apply `transactionId` would resolve to
            // the screen data's own property.
            transactionId = this@MicroStepFinalViewModel.transactionId
            // Both amount fields come from getAmount, so a null Amount sets both to null.
            amount = getAmount()?.amount
            note = getAmount()?.currencyId
            description = getLoanPurpose()
        }
    }

    private fun readApplicationData() {
        beginLoading()
        viewModelScope.launch {
            when (val response = repositoryRequest {
                wizardRepository.getWizardLoan(
                    clientContext.clientId,
                    requireNotNull(transactionId),
                    pageId
                )
            }) {
                is RepositoryResponse.Success -> {
                    ApplicationStepScreenData.apply {
                        // For a locked application the contract id comes from the loan application
                        // returned by the wizard repository.
                        documentName = response.response.application.contractDocument.id
                    }
                }

                else -> {
                    dialogVisibleLive.value = true
                }
            }
            endLoading()
        }
    }

    private fun updateConsentText() {
        // A null id, or any id other than 13, falls through to the generic consent text.
        val id = ApplicationStepScreenData.applicationId?.toInt()
        // Application id 13 uses the KTK Plus texts
        consentTextLiveData.value = when(id) {
            13 -> {
                context.getString(R.string.applications_wizard_step05_micro_ktk_plus_text_consent)
            }
            else -> {
                context.getString(R.string.applications_wizard_step05_micro_text_consent)
            }
        }
    }

    private fun updateButtonText() {
        val id = ApplicationStepScreenData.applicationId?.toInt()
        buttonTextLiveData.value = when(id) {
            13 -> {
                context.getString(R.string.applications_wizard_step05_micro_ktk_plus_button_read)
            }
            else -> {
                context.getString(
                    if (getContractType() == String(charArrayOf((0xffff8f17.toInt() xor 0xffff8f5b.toInt()).toChar())).intern()) {
                        R.string.applications_wizard_step05_micro_button_read_contract
                    } else {
                        R.string.applications_wizard_step05_micro_button_read
                    }
                )
            }
        }
    }

    private fun updateInfoText() {
        val id = ApplicationStepScreenData.applicationId?.toInt()
        infoTextLiveData.value = when (id) {
            13 -> {
                context.getString(
                    if (locked) {
                        R.string.applications_wizard_step05_micro_to_sign_ktk_plus_text_info
                    } else {
                        R.string.applications_wizard_step05_micro_ktk_plus_text_info
                    }
                )
            }
            else -> {
                context.getString(
                    if (locked) {
                        R.string.applications_wizard_step05_micro_to_sign_text_info
                    } else {
                        R.string.applications_wizard_step05_micro_text_info
                    }
                )
            }
        }
    }

    private fun refreshTexts() {
        // Each update writes its own LiveData, so the order of these calls does not affect the
        // result.
        updateInfoText()
        updateConsentText()
        updateButtonText()
    }

    companion object
}
