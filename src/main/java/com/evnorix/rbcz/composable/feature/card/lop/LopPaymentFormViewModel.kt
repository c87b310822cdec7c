/*
 * Runs the payment form for an offer flow. Recipient accounts are checked against the offer's
 * blacklist in LopScreenData before the base PaymentViewModel rules apply, and payee text with
 * characters outside the pattern is flagged. The client's own accounts are loaded to pick a source
 * account, which the UI observes through ownAccounts and selectedAccount2.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.data.mch.model.Abo
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.matchesPattern
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LopPaymentFormViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    mchClientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : PaymentViewModel(
    context,
    sessionManager,
    mchClientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {

    /**
     * Own accounts with protected ones removed; null until loadOwnAccounts succeeds, or when the
     * response carries no data.
     */
    val ownAccounts = MutableLiveData<List<BankAccount>?>()
    val selectedAccount2 = MutableLiveData<BankAccount?>()
    private var skipAccountCheck = false

    /** Set to false once the typed recipient account is found on the offer's blacklist. */
    val changeEnabled = MutableLiveData<Boolean>()

    /** The message for the payee's validation message; null while its characters are allowed. */
    val messageText = MutableLiveData<String?>()

    /**
     * These base-class loading steps are left empty, so this form fetches nothing beyond what
     * loadOwnAccounts requests.
     */
    override suspend fun prepareData() { /* nothing to do */ }
    override suspend fun loadSuggestedAccounts() {}

    override fun validateAccountNumber(
        prefix: String?,
        number: String?,
        bankCode: String?,
        strict: Boolean
    ): AccountNumberValidationResult {
        val blacklist = LopScreenData.blacklist

        // The typed prefix, number and bank code are matched as one Abo against the blacklist. A
        // null blacklist or no match hands over to the base validation, so strict only reaches the
        // base check.
        return if (blacklist?.contains(Abo(prefix, number, bankCode)) == true) {
            val validationResult = AccountNumberValidationResult(
                errorMessage = context.getString(R.string.creditcard_lop_validation_account_on_blacklist)
            )
            changeEnabled.value = false
            validationResult
        } else {
            super.validateAccountNumber(prefix, number, bankCode, strict)
        }
    }

    override fun fetchCurrencies() {
    }

    override fun validatePayeeInput(payee: String?) {
        super.validatePayeeInput(payee)
        // Base validation runs first. The message is then the invalid-characters text when a
        // non-null payee fails matchesPattern, and null for a matching or null payee.
        messageText.value = payee?.takeIf { !it.matchesPattern() }?.let { getPayeeInvalidCharsMessage() }
    }

    fun loadOwnAccounts() {
        // The load counter is raised before the coroutine starts, and finishLoading runs after the
        // request whether or not it succeeded, so the two stay paired.
        incrementLoadCount()
        viewModelScope.launch {
            apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(clientContext.clientId2, false, getPageId())
            }?.also { response ->
                ownAccounts.value = response.data
                    ?.filterNot { it.isProtectedAccount }
                    ?.toList()

                // a source account already requested by the payment data is not overridden
                val requestedSelection = paymentData.recipient?.account?.id != null
                    || paymentData.addressLine2 != null
                    || paymentData.addressLine1 != null
                    || paymentData.recipient?.account != null

                // With no requested selection, the first preferred account wins, else the first
                // account; an empty or missing list leaves the selection null.
                if (!requestedSelection) {
                    selectedAccount2.value = ownAccounts.value?.firstOrNull { it.preferred }
                        ?: ownAccounts.value?.firstOrNull()
                }
            }

            finishLoading()
        }
    }

    fun clearSelectedAccount() {
        selectedAccount2.value = null
    }

    override val isScheduledAllowed: Boolean
        get() = skipAccountCheck

    /**
     * Reads the repository's cached account resource rather than ownAccounts, so protected
     * accounts count and nothing is loaded; it returns false when the resource or its data is
     * missing.
     */
    fun hasAccounts(): Boolean = accountsRepository.getBankAccountsResource()?.data?.isNotEmpty() == true
}
