/*
 * Sends a request to create or edit an alert through the PIN certification flow it inherits, with
 * the page fixed as the inform-me settings page. Callers must pass the request body to
 * setPendingRequest before the transaction id is fetched, and the account to setSelectedAccount
 * before the operation name is read. Both setters keep only the first value they get, so one
 * instance serves one request. isEdit shows whether that request is an edit.
 */
package com.evnorix.rbcz.composable.feature.informme

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AlertsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class InformMeEditCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    repository: AlertsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS_INFORM_ME
) {

    // Data Bindings
    val isEdit: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Both fields start null and are set once by their setters; later calls cannot replace them.
     */
    private var pendingRequest: CreateAlertRequestBody? = null
    private var selectedAccount: BankAccountWithCurrency? = null

    // Repository
    private val alertsRepository = repository

    /**
     * An edit goes to submitAlert and a new alert goes to createAlert. If setPendingRequest was
     * never called, the !! throws a NullPointerException.
     */
    suspend override fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        return if (pendingRequest!!.isEdit()) {
            alertsRepository.submitAlert(pendingRequest!!)
        } else {
            alertsRepository.createAlert(pendingRequest!!)
        }
    }

    /**
     * Only the first call takes effect, so isEdit always matches the request that is actually
     * sent.
     */
    fun setPendingRequest(requestBody: CreateAlertRequestBody) {
        if (pendingRequest == null) {
            pendingRequest = requestBody
            isEdit.value = requestBody.isEdit()
        }
    }

    /**
     * The first account wins, as with the pending request.
     */
    fun setSelectedAccount(bankAccountWithCurrency: BankAccountWithCurrency) {
        if (selectedAccount == null) {
            this.selectedAccount = bankAccountWithCurrency
        }
    }

    /**
     * Places the account parts, joined by FormattingUtils, and the selected currency into fixed
     * markers. With no account set, the currency is rendered as the text "null".
     */
    override fun getOperationName(): String {
        return "A0*Q${
            FormattingUtils.joinThreeParts(
                selectedAccount?.accountPrefix,
                selectedAccount?.accountNumber,
                Constants.DEFAULT_PORT
            )
        }*T${selectedAccount?.selectedCurrency}"
    }
}
