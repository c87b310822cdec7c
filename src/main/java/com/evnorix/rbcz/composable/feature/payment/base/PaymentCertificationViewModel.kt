/*
 * Adds payment-specific outcome handling on top of PIN certification, turning server message codes
 * and finalize responses into success, warning or error screens. Finalize results enter through
 * handleMchFinalizeResponse. It checks instant-payment codes for each package first, then routes
 * to onMchFinalizeSuccess when every package succeeded, to onFinalizeFailure otherwise, or to
 * onError on a failed request. processMessageCode is the shared decision table for those paths,
 * and onPaymentSuccessful and failWithRefresh clear the account cache before reporting. State is
 * shared through the errorMessage and inProgress2 LiveData and the global PaymentScreenData
 * object, and hidePinDialog resets both LiveData values.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.RequestExceptionWithValidationResults
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.exception.ServerDataMissingException
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.mobiletoken.PowerAuth

import cz.rb.app.smartphonebanking.R

/**
 * Subclasses supply the pageId and can override signingEnabled, defaultErrorResId,
 * failWithRefresh, onPaymentSuccessful and processMessageCode to change how outcomes are reported.
 */
abstract class PaymentCertificationViewModel(
    context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    internal val paymentsRepository: PaymentsRepository,
    private val accountsRepository: AccountsRepository,
    internal val userRepository: UserRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
    pageId: PageId
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = pageId
) {

    /**
     * Holds the last raw message code, such as "TIT_PAY_127", or a localized fallback text set in
     * onError; hidePinDialog clears it to null.
     */
    val errorMessage = MutableLiveData<String?>()

    /**
     * Becomes true when any package in a finalize response has status id 32; while true,
     * processMessageCode reports most codes as waiting for further signatures.
     */
    val inProgress2 = MutableLiveData(false)

    open val signingEnabled: Boolean = true

    /**
     * A null message is replaced by the generic ERR_COM_012 text, so the base class never receives
     * null.
     */
    override fun showError(message: String?) {
        super.showError(message ?: context.getString(R.string.ERR_COM_012))
    }

    /**
     * After the base reset, a pending new account name is applied to the selected account, and the
     * account cache is cleared so the next load shows the new name; if either value is null
     * nothing is renamed.
     */
    override fun resetState() {
        super.resetState()
        with(PaymentScreenData) {
            val newName = newAccountName
            if (newName != null) {
                selectedAccount?.let {
                    accountsRepository.renameBankAccount(it.account, newName)
                    accountsRepository.clearAccountCache()
                    DashboardScreenData.showOffers = true
                }
            }
        }
    }

    /**
     * Fallback text for unmapped 400 codes, for 403 responses and for the generic error path at
     * the end of onError.
     */
    open val defaultErrorResId: Int
        get() = R.string.ERR_COM_012

    protected fun getPaymentsRepository() = paymentsRepository

    protected fun getUserRepository() = userRepository

    /**
     * Returns false when the payment data, the recipient or hasAccount is null.
     */
    fun hasVerifiedRecipient(): Boolean {
        return PaymentScreenData.paymentData?.recipient?.hasAccount == true
    }

    /**
     * The cache is cleared before the error shows, so balances are reloaded after a failed
     * payment.
     */
    open fun failWithRefresh(message: String?) {
        accountsRepository.clearAccountCache()
        showError(message)
    }

    /**
     * Clears cached accounts so balances refresh, flags AccountScreenData when the paying account
     * is a saving account, then shows the given status text.
     */
    open fun onPaymentSuccessful(messageCode: String? = null, status: String? = null) {
        accountsRepository.clearAccountCache()
        val bankAccountWithCurrency = PaymentScreenData.selectedAccount
        bankAccountWithCurrency?.account?.let {
            if (it.isSavingAccount) {
                AccountScreenData.instance.isSavingAccount = true
            }
        }
        showSuccess(status)
    }

    /**
     * Returns true when the code was fully handled. Order matters: TIT_PAY_127 and
     * CANCELLED_BY_CLIENT are checked before inProgress2, so they win even while signatures are
     * pending. Example: with inProgress2 true, "REALIZED" shows the waiting-for-signatures status
     * rather than the realized one.
     */
    open fun processMessageCode(
        messageCode: String,
        response: CertificationsFinalizeResponse? = null,
        packageId: String? = null
    ): Boolean {
        // Set even on success paths, so observers see the code that decided the outcome.
        errorMessage.value = messageCode
        when (messageCode) {
            "TIT_PAY_127" -> {
                // Without a response, as in onError or the instant-payment check, TIT_PAY_127
                // returns false and falls through to error handling; a null packageId is passed as
                // an empty string.
                if (response != null) {
                    if (response.wasDuplicityPayment(packageId.orEmpty())) {
                        showWarning()
                        return true
                    }
                }
                return false
            }

            "CANCELLED_BY_CLIENT" -> {
                val status = context.getString(R.string.payment_finish_status_realized_waiting)
                onPaymentSuccessful(null, status)
                return true
            }
        }

        when {
            inProgress2.value == true -> {
                val status =
                    context.getString(R.string.payment_finish_status_realized_waiting_for_signatures)
                onPaymentSuccessful(messageCode, status)
                return true
            }
        }

        when (messageCode) {
            "WAITING_VERIFICATION" -> {
                val status = context.getString(R.string.payment_finish_status_realized_waiting)
                onPaymentSuccessful(null, status)
                return true
            }

            "WAITING_FOR_MONEY" -> {
                val status =
                    context.getString(R.string.payment_finish_status_realized_waiting_for_money)
                // This code shows a warning rather than a success, so the account cache is not
                // cleared.
                showWarning(status)
                return true
            }

            "REALIZED" -> {
                val status = context.getString(R.string.payment_finish_status_realized)
                onPaymentSuccessful(messageCode, status)
                return true
            }

            "WAITING_FOR_PAYDATE" -> {
                val status =
                    context.getString(R.string.payment_finish_status_waiting_for_paydate)
                onPaymentSuccessful(null, status)
                return true
            }

            "WAITING" -> {
                val status =
                    context.getString(R.string.payment_finish_status_realized_waiting)
                onPaymentSuccessful(null, status)
                return true
            }
        }
        return false
    }

    /**
     * Only 400 and 403 responses from the two request exception types get special handling.
     * Example: an MchRequestException with status 400 and code "ERR_PAY_007", while inProgress2 is
     * false, is not handled by processMessageCode, maps to R.string.ERR_PAY_007 and goes to
     * failWithRefresh.
     */
    override fun onError(t: Throwable) {
        val scaError = t is RequestExceptionWithValidationResults
        val mchError = t is MchRequestException
        // && binds tighter than ||, so each status check pairs with its own exception type.
        if (scaError && t.statusCode == 400 || mchError && t.statusCode == 400) {
            val messageCode = when {
                scaError -> t.firstMessageCode
                mchError -> t.messageCode
                else -> null
            }
            // A 400 response without a message code skips this block and falls through to the
            // generic path below.
            if (messageCode != null) {
                if (processMessageCode(messageCode)) {
                    return
                }
                errorMessage.value = messageCode

                val title = when (messageCode) {
                    "ERR_COM_001" -> R.string.ERR_COM_001
                    "ERR_COM_008" -> R.string.ERR_COM_008
                    "ERR_COM_012" -> R.string.ERR_COM_012
                    "ERR_PAY_007" -> R.string.ERR_PAY_007
                    "ERR_PAY_011" -> R.string.ERR_PAY_011
                    "ERR_PAY_019" -> R.string.ERR_PAY_019
                    else -> defaultErrorResId
                }
                failWithRefresh(context.getString(title))
                return
            }
        } else if (scaError && t.statusCode == 403 ||
            mchError && t.statusCode == 403) {
            failWithRefresh(context.getString(defaultErrorResId))
            return
        } else if (t is ServerDataMissingException) {
            // The toast is shown in the hosting activity, and errorMessage and the base handler
            // are skipped.
            val activity = context.findUdsActivity()
            Toast.makeText(activity, t.localizedMessage, Toast.LENGTH_LONG).show()
            return
        }
        // Generic path: store the default text, then let the base class handle the error.
        errorMessage.value = context.getString(defaultErrorResId)
        super.onError(t)
    }

    override fun onFinalizeFailure(response: CertificationsFinalizeResponse) {
        // A duplicate payment in any package turns the failure into a warning and skips the base
        // failure handling.
        if (packageIds?.any { response.wasDuplicityPayment(it) } == true) {
            errorMessage.value = "TIT_PAY_127"
            showWarning()
            return
        }
        // Only the first package's error code is stored.
        packageIds?.getOrNull(0)?.let {
            errorMessage.value = response.getErrorCode(it)
        }
        super.onFinalizeFailure(response)
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        // Status 32 means the payment still waits for further signatures
        inProgress2.value = packageIds?.any { response.getStatusId(it) == 32L }
        // any() stops at the first package whose status processMessageCode handles, so each
        // response reports at most one outcome; if none is handled, a generic success with no
        // status is shown.
        if (packageIds?.any { packageId ->
                response.getPaymentStatus(packageId)
                    ?.let { processMessageCode(it, response, packageId) } == true
            } == true) {
            return
        }
        onPaymentSuccessful()
    }

    override fun handleMchFinalizeResponse(repositoryResponse: RepositoryResponse<CertificationsFinalizeResponse?>) {
        // Reset first, so a value left from an earlier response cannot affect this one.
        inProgress2.value = false
        when (repositoryResponse) {
            is RepositoryResponse.BaseSuccess -> {
                val response = repositoryResponse.response ?: return
                // Instant-payment codes are checked before success or failure; processMessageCode
                // gets no response here.
                if (packageIds?.any { packageId ->
                        response.getInstantPaymentMessageCode(packageId)
                            ?.let { messageCode -> processMessageCode(messageCode) } == true
                    } == true) {
                    return
                }
                // all() on an empty list is true, so no package ids count as success; null package
                // ids go to the failure path.
                if (packageIds?.all { response.wasSuccessful(it) } == true) {
                    onMchFinalizeSuccess(response)
                } else {
                    onFinalizeFailure(response)
                }
            }

            is RepositoryResponse.Failure -> onError(repositoryResponse.exception)
        }
        // Reached after success, failure or error handling, but skipped by the early returns above
        // and when the success body is null.
        super.handleMchFinalizeResponse(repositoryResponse)
    }

    /**
     * Clears the payment state along with the dialog, so a reopened dialog starts with no warning,
     * error or pending-signature flag.
     */
    override fun hidePinDialog() {
        super.hidePinDialog()
        warningShown.value = false
        errorMessage.value = null
        inProgress2.value = false
    }

    companion object

}
