package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.util.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Base ViewModel shared by the payment screens.
 */
@HiltViewModel
open class PaymentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val clientContext: MchClientContext,
    protected val accountsRepository: AccountsRepository,
    protected val catalogsRepository: CatalogsRepository
) : ViewModel() {

    private var loadingCounter = 0

    private var processing = false

    var codeList: List<CodeListItem>? = null
        private set

    var bankInfos: Array<BankInfo>? = null
        protected set

    /** Dates that are not business days. */
    var holidays: Set<Date>? = null

    private var progressCounter = 0

    private val progress = MutableLiveData<Boolean>()

    private val warningVisible = MutableLiveData<Boolean>()

    val selectedAccount = MutableLiveData<BankAccountWithCurrency?>()

    private val currencyFolders = MediatorLiveData<List<BankAccountCurrencyFolder>>()

    val recipient = MutableLiveData<RecipientData?>()

    val chargesVisible = MutableLiveData<Boolean>()

    private val confirmationVisible = MutableLiveData<Boolean>()

    /**
     * This is the same LiveData as _selectedCurrency, so writes through either name reach the same
     * observers.
     */
    val selectedCurrencyChanged: MutableLiveData<String?>
        get() = _selectedCurrency

    private val _selectedCurrency = MutableLiveData<String?>()

    private val validationEventVisible = MutableLiveData<Boolean>()

    private val accountPrefixInput = MutableLiveData<String?>()

    val recipientAccountChange = MutableLiveData<Boolean>()

    private val accountChangeRequest = MutableLiveData<Boolean>()

    private val qrScanningError = MutableLiveData<QrScanningError?>()

    val loading = MutableLiveData<Boolean>()

    private val errorVisible = MutableLiveData<Boolean>()

    val numericPrefixesAvailable = MutableLiveData<Boolean>()

    val bankName = MutableLiveData<String>()

    val recipientAccountName = MutableLiveData<String>()

    val recipientBankVisible = MutableLiveData<Boolean>()

    val accountText = MutableLiveData<String>()

    open val isMandatoryRecipientSuggestion: Boolean = false

    open val isInstantOnly: Boolean = false

    open val isDueDateEditable: Boolean = false

    open val isRepeatPayment: Boolean = false

    open val isAnyRequired: Boolean = false

    open val isSaveAsTemplateAvailable: Boolean = false

    open fun setAccountAliasWithScope(alias: String) {
        // Without a selected account, the rename is skipped.
        val account = selectedAccount.value?.account ?: return
        accountsRepository.renameBankAccount(account, alias)
        // Re-selecting publishes the account with its new alias to observers.
        selectedAccount.value = accountsRepository.selectBankAccount(account)
    }

    fun openDialog() {
        showDialog(true)
    }

    protected fun getSessionTimestamp(): Long = clientContext.getClientId()

    fun hideConfirmation() {
        confirmationVisible.value = false
    }

    protected fun isProcessing(): Boolean = processing

    open fun refreshForm() {}

    protected fun setVisible(visible: Boolean) {
        if (visible) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /** Treats null and blank strings as equal. */
    fun isSameText(first: String?, second: String?): Boolean =
        first == second || (first.isNullOrBlank() && second.isNullOrBlank())

    @Synchronized
    protected open fun incrementProgress() {
        // Counting lets overlapping operations share one flag: it stays true while the counter is
        // above zero.
        val count = ++progressCounter
        progress.value = count > 0
    }

    /**
     * When holidays are unknown or empty, the date comes back unchanged, time included; otherwise
     * the result has its time cleared.
     */
    protected fun nextBusinessDay(date: Date): Date {
        if (holidays.isNullOrEmpty()) {
            return date
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        DateUtils.clearTime(calendar)
        // Advance day by day until a business day is reached
        do {
            // Advancing before the first check means the result is always at least one day after
            // the given date, even when that date is a business day.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (!isBusinessDay(calendar.time))
        return calendar.time
    }

    protected fun showLoading() {
        // Each call raises the counter, so the value published here is always true.
        loading.value = ++loadingCounter > 0
    }

    open fun resetAccountChange() {
        accountChangeRequest.value = false
        recipientAccountChange.value = false
    }

    open fun initSelectedAccount() {}

    open fun hideWarning() {
        warningVisible.value = false
    }

    /** Publishes the currency folders of the selected account that have one of the accepted states. */
    protected open fun updateCurrencyFolders() {
        val folders = selectedAccount.value?.account?.currencyFolders?.filter { folder ->
            val statusChars = CharArray(6)
            statusChars[2] = (0xfffffcc5.toInt() xor 0xfffffc91.toInt()).toChar()
            statusChars[4] = (statusChars[2].code xor 2).toChar()
            statusChars[5] = (statusChars[4].code xor 0x13).toChar()
            statusChars[0] = (statusChars[5].code xor 4).toChar()
            statusChars[3] = (statusChars[5].code xor 0xc).toChar()
            statusChars[1] = (statusChars[2].code xor 0x17).toChar()
            // A folder is kept when its status equals one of two fixed strings built character by
            // character here.
            if (folder.status == String(statusChars).intern()) {
                true
            } else {
                val altStatusChars = CharArray(20)
                altStatusChars[19] = (0x531b xor 0x5355).toChar()
                altStatusChars[3] = (altStatusChars[19].code xor 0xd).toChar()
                altStatusChars[6] = (altStatusChars[3].code xor 7).toChar()
                altStatusChars[11] = (altStatusChars[6].code xor 7).toChar()
                altStatusChars[7] = (altStatusChars[3].code xor 0x1c).toChar()
                altStatusChars[5] = (altStatusChars[3].code xor 6).toChar()
                altStatusChars[17] = (altStatusChars[3].code xor 0x1c).toChar()
                altStatusChars[8] = (altStatusChars[17].code xor 0x1d).toChar()
                altStatusChars[13] = (altStatusChars[3].code xor 0xa).toChar()
                altStatusChars[14] = (altStatusChars[6].code xor 1).toChar()
                altStatusChars[1] = (altStatusChars[17].code xor 0x13).toChar()
                altStatusChars[0] = (altStatusChars[17].code xor 0x1d).toChar()
                altStatusChars[10] = (altStatusChars[0].code xor 0x1d).toChar()
                altStatusChars[18] = (altStatusChars[19].code xor 7).toChar()
                altStatusChars[9] = (altStatusChars[18].code xor 0x10).toChar()
                altStatusChars[16] = (altStatusChars[7].code xor 0xb).toChar()
                altStatusChars[2] = (altStatusChars[8].code xor 0xd).toChar()
                altStatusChars[12] = (altStatusChars[16].code xor 0x18).toChar()
                altStatusChars[4] = (altStatusChars[5].code xor 0xe).toChar()
                altStatusChars[15] = (altStatusChars[0].code xor 0xc).toChar()
                folder.status == String(altStatusChars).intern()
            }
        }?.toList()
        // With no selected account, or an account without folders, observers get an empty list
        // rather than null.
        currencyFolders.value = folders ?: emptyList()
    }

    fun clearQrScanningError() {
        qrScanningError.value = null
    }

    /**
     * Initializes the selected account and currency from the shared payment screen data.
     */
    open fun initSelection() {
        setAccount(PaymentScreenData.selectedAccount)
        // The currency from the payment data wins; the account's selected currency is only the
        // fallback.
        _selectedCurrency.value = PaymentScreenData.paymentData?.currency
            ?: PaymentScreenData.selectedAccount?.selectedCurrency
    }

    fun resetValidation() {
        validationEventVisible.value = false
        accountPrefixInput.value = null
    }

    fun hideError() {
        errorVisible.value = false
    }

    fun setProcessing(value: Boolean) {
        // Passing true raises the loading counter through showLoading; passing false goes to
        // hideLoading.
        processing = value
        setVisible(value)
    }

    /** Returns the given date if it is a business day, otherwise the next business day. */
    fun toBusinessDay(date: Date): Date {
        // Business days are returned as given, time of day kept; other days go through
        // nextBusinessDay, which clears the time.
        return if (!isBusinessDay(date)) nextBusinessDay(date) else date
    }

    open fun isFormComplete(): Boolean {
        val data = paymentData
        if (!canPay()) return false
        // A foreign payment with an IBAN is complete without an account number or bank code.
        if (isForeignPayment() && !data.iban.isNullOrBlank()) return true
        // Either an account number or a bank code is enough; both are not required.
        return !data.accountNumber.isNullOrBlank() || !data.bankCode.isNullOrBlank()
    }

    /** Swaps the recipient account with the selected source account. */
    fun swapRecipientAndAccount() {
        val data = paymentData
        if (data.recipient != null && data.recipient?.account != null) {
            if (selectedAccount.value?.account != null) {
                // The copy is taken before recipient.value is overwritten on the next line,
                // because that overwrite would lose the previous recipient.
                val previousRecipient = recipient.value?.copy()
                recipient.value = RecipientData(selectedAccount.value?.account!!)
                selectedAccount.value = BankAccountWithCurrency.createFromAccount(previousRecipient?.account!!)
                updateCurrencyFolders()
            }
        }
    }

    open fun getScreenTitle(): String? = null

    fun switchToPaymentToOwnAccount() {
        // Cleared at once so the old recipient is not shown while accounts reload.
        recipient.value = null
        viewModelScope.launch {
            loadAccounts()
            selectedAccount.value?.let { value ->
                PaymentScreenData.paymentData?.recipient = RecipientData(value.account)
                recipient.value = PaymentScreenData.paymentData?.recipient
            }
        }
    }
}
