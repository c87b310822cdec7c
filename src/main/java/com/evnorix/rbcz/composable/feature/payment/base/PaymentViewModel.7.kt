package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.api.model.Currency
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.utils.CurrencyComparator
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class PaymentViewModel @Inject constructor(
    context: Context,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : ViewModel() {

    private val context: Context = context

    internal val accountsRepository: AccountsRepository = accountsRepository

    private val paymentsRepository: PaymentsRepository = paymentsRepository

    private val catalogsRepository: CatalogsRepository = catalogsRepository

    private val calendarRepository: CalendarRepository = calendarRepository

    private val loadingState = MutableLiveData<Boolean>()

    private val errorMessage = MutableLiveData<String>()

    val selectedAccount = MutableLiveData<BankAccountWithCurrency>()

    val accountFolders = MediatorLiveData<List<BankAccountCurrencyFolder>>()

    val accounts = MediatorLiveData<List<BankAccount>>()

    private val message = MutableLiveData<String>()

    private val confirmEnabled = MutableLiveData<Boolean>()

    private val dialogVisible = MutableLiveData<Boolean>()

    private val amount = MutableLiveData<String>()

    private val errorVisible = MutableLiveData<Boolean>()

    private val changed = MutableLiveData<Boolean>()

    private val isAmountEditable = MutableLiveData<Boolean>()

    private val busy = MutableLiveData<Boolean>()

    private val canPay = MutableLiveData<Boolean>()

    internal var blockedDates: Set<Date>? = null

    private val clientContext: MchClientContext = clientContext

    /**
     * isPending simply reports isQrMode unless a subclass overrides it.
     */
    open val isPending: Boolean
        get() = isQrMode

    private var pendingCount = 0
    private var pendingRequests = 0
    private var isQrMode = false
    fun canUseAccounts() = accountsRepository.hasSelectedAccount()

    /**
     * busy mirrors pendingCount the same way, going false only when the count reaches zero.
     */
    protected fun finishBusy() {
        pendingCount--
        busy.value = pendingCount > 0
    }

    /**
     * loadingState stays true while any counted request is outstanding, for example two loads
     * started and one finished leaves it true.
     */
    @Synchronized
    protected open fun finishLoading() {
        pendingRequests--
        loadingState.value = pendingRequests > 0
    }

    fun isScreenReady() = PaymentScreenData.isReady

    open val fromAccountLabelRes: Int = 0
    open val defaultBankId: Int? =
        null

    open val isBankCodeHidden = false
    open val isConfirmEnabled = false
    open val editable2 = false
    private val isRecipientSelectable = false
    private val isAmountSelectable = false

    private val displayCount = 0
    private val hasSummary = false

    private val isDateSelectable = false

    fun isTemplateEnabled() =
        isScreenReady() && PaymentScreenData.sourceData?.templateData?.secondaryFlag == true

    open fun checkDataChanged(data: PaymentData, addressLine3: String?) {
        // When the screen is not ready, no payment data exists, or paymentData is null, changed
        // keeps its previous value.
        if (!isScreenReady() || !hasPaymentData()) {
            return
        }
        val templateData = PaymentScreenData
        val paymentData = templateData.paymentData
        if (paymentData != null) {
            // changed is true as soon as any field differs. The template note is compared with the
            // addressLine3 argument, not with data.addressLine3.
            changed.value = (
                !(
                    isSameOrBlank(templateData.sourceData?.templateData?.note, addressLine3) &&
                        isSameOrBlank(paymentData.addressLine1, data.addressLine1) &&
                        isSameOrBlank(paymentData.addressLine2, data.addressLine2) &&
                        isSameOrBlank(paymentData.addressLine3, data.addressLine3) &&
                        (
                            paymentData.amount == null && data.amount == null ||
                                paymentData.amount != null && data.amount?.compareTo(paymentData.amount!!) == 0

                            ) &&
                        paymentData.memo == data.memo &&
                        isSameOrBlank(paymentData.description, data.description) &&
                        isSameOrBlank(paymentData.accountNumber, data.accountNumber) &&
                        isSameOrBlank(paymentData.bankCode, data.bankCode) &&
                        isSameOrBlank(paymentData.branchCode, data.branchCode) &&
                        isSameOrBlank(paymentData.sortCode, data.sortCode)
                    )
                )
        }
    }

    open suspend fun loadAccounts(): Array<Account>? {
        return loadAccountsFor(this)
    }

    private var isCurrencyLoaded = false

    open fun fetchCurrencies() {
        if (!isForcedMode()) {
            return
        }
        // Each incrementLoadCount here is balanced by the finishLoading call at the end of the
        // coroutine, so loadingState goes false only after the last outstanding load.
        incrementLoadCount()
        viewModelScope.launch {
            // A failed or null response becomes an empty array, so the list is still built and
            // finishLoading still runs.
            val currencies = repositoryRequestSuccessResponse {
                currencyRequest(this@PaymentViewModel)
            } ?: emptyArray()
            // selectedAccount must hold a value before this runs, or the !! throws. Its main
            // currency code decides the sort order.
            val codeListItems = Currency.transformIntoCodeListItems(currencies, SPBApplication.getInstance().language)
                .sortedWith(CurrencyComparator(selectedAccount.value!!.account.accountMainCurrencyCode))
                .toList()
            setCodeListItems(this@PaymentViewModel, codeListItems)
            finishLoading()
        }
    }

    open suspend fun preparePayment() {
        preparePaymentData(this)
    }

    /**
     * With debug on, any date that passes isValidDate is enabled. Otherwise a null date, or a null
     * or empty blockedDates, disables it. A non-null date is enabled only when blockedDates
     * contains it.
     */
    protected fun isDateDisabled(date: Date?): Boolean {
        if (DebugData.isEnabled && DateUtils.isValidDate(date)) {
            return false
        }
        if (!blockedDates.isNullOrEmpty() && date != null) {
            blockedDates?.let { return !it.contains(date) }
        }
        return true
    }

    companion object {
        // Each of these rebuilds a character table from [seed] by chained xor.
        @JvmStatic
        private fun charsFromD4db(seed: Int): CharArray {
            val cs = CharArray(18)
            // toChar keeps only the low 16 bits, so the sign bits from 0xffffd4db.toInt() never
            // reach the result. Only the low half of seed counts.
            cs[3] = (0xffffd4db.toInt() xor seed).toChar()
            cs[1] = (cs[3].code xor 0).toChar()
            cs[6] = (cs[1].code xor 6).toChar()
            cs[9] = (cs[3].code xor 4).toChar()
            cs[10] = (cs[9].code xor 0x15).toChar()
            cs[0] = (cs[10].code xor 0x13).toChar()
            cs[13] = (cs[0].code xor 0xa).toChar()
            cs[5] = (cs[3].code xor 0xe).toChar()
            cs[11] = (cs[3].code xor 0xe).toChar()
            cs[12] = (cs[0].code xor 0x10).toChar()
            cs[7] = (cs[13].code xor 0x1a).toChar()
            cs[2] = (cs[10].code xor 4).toChar()
            cs[17] = (cs[7].code xor 0xa).toChar()
            cs[4] = (cs[13].code xor 5).toChar()
            cs[8] = (cs[13].code xor 0x3b).toChar()
            cs[14] = (cs[0].code xor 0x17).toChar()
            cs[15] = (cs[1].code xor 0xe).toChar()
            cs[16] = (cs[11].code xor 0x1d).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom4381(seed: Int): CharArray {
            // Same scheme as above: the first entry comes from seed, and each later one depends on
            // entries assigned before it.
            val cs = CharArray(16)
            cs[9] = (0x4381 xor seed).toChar()
            cs[13] = (cs[9].code xor 0x2b).toChar()
            cs[5] = (cs[9].code xor 0x3c).toChar()
            cs[0] = (cs[13].code xor 0x49).toChar()
            cs[7] = (cs[0].code xor 0x43).toChar()
            cs[11] = (cs[13].code xor 8).toChar()
            cs[1] = (cs[5].code xor 0x52).toChar()
            cs[10] = (cs[13].code xor 0x10).toChar()
            cs[6] = (cs[0].code xor 0x5e).toChar()
            cs[8] = (cs[10].code xor 7).toChar()
            cs[3] = (cs[11].code xor 0x1e).toChar()
            cs[12] = (cs[13].code xor 7).toChar()
            cs[2] = (cs[8].code xor 0x1b).toChar()
            cs[15] = (cs[13].code xor 0x58).toChar()
            cs[14] = (cs[9].code xor 0x3c).toChar()
            cs[4] = (cs[7].code xor 0x2a).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom2713(seed: Int): CharArray {
            val cs = CharArray(18)
            cs[7] = (0x2713 xor seed).toChar()
            cs[0] = (cs[7].code xor 0x43).toChar()
            cs[8] = (cs[7].code xor 0x1d).toChar()
            cs[13] = (cs[7].code xor 0x2c).toChar()
            cs[16] = (cs[0].code xor 0x49).toChar()
            cs[17] = (cs[8].code xor 0x4f).toChar()
            cs[2] = (cs[16].code xor 0xc).toChar()
            cs[11] = (cs[13].code xor 0x2d).toChar()
            cs[5] = (cs[16].code xor 0x17).toChar()
            cs[9] = (cs[2].code xor 0x2b).toChar()
            cs[14] = (cs[13].code xor 0x2c).toChar()
            cs[1] = (cs[11].code xor 0x4e).toChar()
            cs[12] = (cs[1].code xor 0x4b).toChar()
            cs[4] = (cs[9].code xor 7).toChar()
            cs[3] = (cs[17].code xor 0x4e).toChar()
            cs[6] = (cs[7].code xor 0x1d).toChar()
            cs[15] = (cs[14].code xor 0xb).toChar()
            cs[10] = (cs[11].code xor 0xf).toChar()
            return cs
        }

        @JvmStatic
        private fun charsFrom6794(seed: Int): CharArray {
            val cs = CharArray(11)
            cs[4] = (0x6794 xor seed).toChar()
            cs[7] = (cs[4].code xor 0x2a).toChar()
            cs[10] = (cs[4].code xor 0x7b).toChar()
            cs[0] = (cs[7].code xor 0x40).toChar()
            cs[2] = (cs[10].code xor 0x54).toChar()
            cs[5] = (cs[0].code xor 0x45).toChar()
            cs[8] = (cs[5].code xor 0xc).toChar()
            cs[3] = (cs[0].code xor 0x5f).toChar()
            cs[9] = (cs[0].code xor 0x48).toChar()
            cs[1] = (cs[0].code xor 0xc).toChar()
            cs[6] = (cs[2].code xor 5).toChar()
            return cs
        }
    }
}
