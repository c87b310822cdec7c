/*
 * Configures the shared payment form for PayMe requests by fixing the base class's feature flags
 * to constants and replacing how an account is selected. Choosing an account, either from the
 * shared PaymentScreenData at start or from the user, sets both the selected account and the
 * selected currency through one helper. Text typed into the first input is passed to the base
 * class and may fill a second input once. When the QR screen is requested, the current selection
 * and payment data are copied into PayMeQrScreenData.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import android.content.Context
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@HiltViewModel
open class PayMeViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : PaymentViewModel(
    context,
    sessionManager,
    clientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {
    /**
     * These flags are getters that return constants, so every PayMe form has saving on, and fast
     * payment, standing orders, templates and due date editing off.
     */
    override val isSaveEnabled: Boolean get() = true
    override val isFastPayment: Boolean get() = false
    /**
     * These two are not overrides. They are declared here and always return true.
     */
    val forceShowAllAccounts: Boolean get() = true
    val sameBankCurrencyAllowed: Boolean get() = true
    override val isStandingOrder: Boolean get() = false
    override val isTemplateAllowed: Boolean get() = false
    override val isDueDateEditable: Boolean get() = false

    override fun isTransferAllowed2(): Boolean {
        return false
    }

    /**
     * A selection is restored only when PaymentScreenData already holds an account; otherwise the
     * view model keeps whatever the base class set.
     */
    override fun initSelection() {
        val selectedAccount = PaymentScreenData.selectedAccount
        if (selectedAccount != null) {
            applySelectedAccount(selectedAccount)
        }
    }

    override fun selectBankAccount(account: BankAccountWithCurrency?) {
        // The base method always receives null here. A null account goes no further than this
        // call, so currency folders are loaded only for a real account.
        super.selectBankAccount(null)

        if (account != null) {
            applySelectedAccount(account)

            loadCurrencyFolders()
        }
    }

    private fun applySelectedAccount(bankAccount: BankAccountWithCurrency) {
        val account = bankAccount.account

        // The code string is built at run time from a three-character array and interned, so equal
        // codes share one instance.
        val cs = CharArray(3)
        cs[0] = (0x2b21 xor 0x2b62).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        val preferredCurrencyCode = String(cs).intern()

        // preferred currency code if the account has the folder, account main currency otherwise
        val currencyCode = if (account.hasCzkCurrencyFolder()) preferredCurrencyCode else account.accountMainCurrencyCode

        // The account wrapper may carry the account's main currency, but the selected currency is
        // set to the preferred code in both cases.
        _selectedAccount.value = BankAccountWithCurrency.create(account, currencyCode)
        _selectedCurrency.value = preferredCurrencyCode
    }

    fun getPaymentCode(): String {
        val cs = CharArray(3)
        cs[1] = (0x63a2 xor 0x63f8).toChar()
        cs[0] = (cs[1].code xor 0x19).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        return String(cs).intern()
    }

    /**
     * A null value reaches the base class as an empty string, and the marker check below is
     * skipped for it.
     */
    fun onInputChanged(value: String?) {
        onTextChanged(value.orEmpty())

        // once the value contains the marker character, fill the empty secondary input with its default
        var containsMarker = false
        if (value != null) {
            // The Long result is narrowed to an Int and then to a single Char before the search.
            val cs = charArrayOf((0xffff882d xor 0xffff8807).toInt().toChar())
            if (value.contains(String(cs).intern())) {
                containsMarker = true
            }
        }
        // The second input is filled only while it is still null, so a value it already holds is
        // never overwritten by later input.
        if (containsMarker && _secondaryInput.value == null) {
            _secondaryInput.value = getSecondaryInputDefault()
        }
    }

    /** The form's second input; empty until the first input holds the marker character. */
    private val _secondaryInput = MutableLiveData<String?>()
    val secondaryInput: LiveData<String?> get() = _secondaryInput

    /** The default of the second input: the payment's currency code. */
    private fun getSecondaryInputDefault(): String = getPaymentCode()

    fun showQrScreen() {
        val paymentData = PaymentScreenData.paymentData

        // If PaymentScreenData has no payment data, nothing is copied and the QR screen data stays
        // as it was.
        if (paymentData != null) {
            PayMeQrScreenData.setPaymentDetails(
                _selectedAccount.value,
                paymentData.amount,
                paymentData.memo,
                paymentData.sortCode,
                paymentData.description,
                paymentData.accountNumber,
                paymentData.bankCode,
            )
        }
    }

    fun getTitleResId(): Int {
        return R.string.account_other_payme_select_acccount
    }

    override suspend fun loadAccounts(): Array<Account>? {
        return repositoryRequestSuccessResponse {
            // Accounts are refreshed for the client id and the page id read at call time, and the
            // request is wrapped in repositoryRequestSuccessResponse.
            accountsRepository.refreshAccounts(
                customerNumber = clientContext.clientId2,
                pageId = getPageId()
            )
        }
    }
}
