/*
 * Backs a form for creating or editing an alert on a bank account and its debit cards. On
 * construction it resets the form and starts two coroutines that load accounts and cards, and a
 * counter keeps `loading` true until both finish. When each load completes, it re-filters the
 * accounts that have cards and re-selects the account and card that match the alert being edited.
 * The LiveData fields hold the form state: `setAlert` fills them from an existing alert, and
 * `buildCreateAlertRequest` reads them back into a request body.
 */
package com.evnorix.rbcz.composable.feature.informme

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InformMeEditViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val debitCardsRepository: DebitCardsRepository,
) : ViewModel() {

    /**
     * Number of loads still running. Two overlapping loads keep `loading` true until the second
     * one ends.
     */
    private var loadingCount = 0
    private val defaultAmount: Long = 0
    private val pageId = PageId.APP_SETTINGS_INFORM_ME
    /**
     * The full card list. It stays null until `loadDebitCards` completes, and stays null if that
     * request yields nothing.
     */
    private var debitCards: List<DebitCard>? = null
    /**
     * The alert being edited, set once by `setAlert`. It is null when creating a new alert.
     */
    private var alert: Alert? = null

    val selectedAccount = MutableLiveData<BankAccount?>()
    val selectedCard = MutableLiveData<DebitCard?>()
    val alertType = MutableLiveData<Int?>()
    /**
     * A value of 1 means the amount is a lower limit and 2 means it is an upper limit, as read by
     * the limit getters and `setAlert`.
     */
    val limitType = MutableLiveData(1)
    val amount = MutableLiveData<Long?>()
    val errorMessage = MutableLiveData<String?>()
    val currencyCode = MutableLiveData<String?>(
        // Initial currency code
        CharArray(3).let { cs ->
            cs[2] = (0x17d4 xor 0x179f).toChar()
            cs[0] = (cs[2].code xor 8).toChar()
            cs[1] = (cs[2].code xor 0x11).toChar()
            String(cs).intern()
        }
    )
    val accounts = MutableLiveData<List<BankAccount>?>()
    val accountsWithCards = MutableLiveData<List<BankAccount>?>()
    val accountDebitCards = MutableLiveData<List<DebitCard>?>()
    val loading = MediatorLiveData<Boolean>()

    /**
     * At this point accounts are still null, so no account gets selected until `loadAccounts`
     * finishes.
     */
    init {
        resetForm()
        loadData()
    }

    /**
     * Throws if no account or currency is selected.
     */
    val accountWithCurrency get() = BankAccountWithCurrency.create(selectedAccount.value!!, currencyCode.value!!)

    /**
     * A selected card yields just its id. With no card selected, every card of the account is
     * sent, and a null id becomes an empty string.
     */
    private fun getSelectedCardIds(): Array<String>? {
        return selectedCard.value?.cardId?.let { arrayOf(it) }
            ?: accountDebitCards.value?.filter { it.accountId == selectedAccount.value?.id }
                ?.map { it.cardId.orEmpty() }
                ?.toTypedArray()
    }

    /**
     * Types 1 and 29 send the amount as a lower limit only when `limitType` is 1, while types 2, 3
     * and 5 always send it. For example, type 1 with `limitType` 2 and amount 500 gives lower null
     * and upper 500.
     */
    private fun getLowerLimitAmount(): Long? {
        return when (alertType.value) {
            1, 29 -> if (limitType.value == 1) amount.value else null
            2, 5, 3 -> amount.value
            else -> null
        }
    }

    private fun getUpperLimitAmount(): Long? {
        return when (alertType.value) {
            1, 29 -> if (limitType.value == 2) amount.value else null
            else -> null
        }
    }

    /**
     * `setValue` on LiveData must run on the main thread, which `viewModelScope` provides.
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
     * Re-selects the alert's account, or the first account, before zeroing the amount and setting
     * the lower-limit type.
     */
    private fun resetForm() {
        selectAlertAccount()

        amount.value = defaultAmount
        errorMessage.value = null
        limitType.value = 1
    }

    fun selectAccount(account: BankAccount, selectCurrencyCode: Boolean = true) {
        selectedAccount.value = account

        refreshAccountDebitCards()

        // Passing false keeps the currency restored from an edited alert. `setCurrencyCode` would
        // also zero the amount.
        if (selectCurrencyCode)
            setCurrencyCode(account.accountMainCurrencyCode)
    }

    private fun refreshAccountDebitCards() {
        val account = selectedAccount.value ?: return

        accountDebitCards.value = debitCards?.filter { it.accountId == account.id }

        // If the alert covered as many cards as the account has, and more than one, no single card
        // is selected, meaning all of them. For example, 2 alert ids and 2 account cards give
        // null, while 1 id selects the card with that id, or null if there is no match.
        if (alert?.cardIds?.size == accountDebitCards.value?.size &&
            (alert?.cardIds?.size ?: 0) > 1
        ) {
            selectedCard.value = null
        } else {
            selectedCard.value =
                accountDebitCards.value?.firstOrNull { it.cardId == alert?.cardIds?.firstOrNull() }
        }
    }

    private fun filterAccountsWithCards() {
        val accounts = accounts.value ?: return
        val cards = debitCards ?: return

        // This runs after either load and only does work once both lists exist, so the order in
        // which the loads complete does not matter.
        accountsWithCards.value = accounts.filter { account -> cards.any { it.accountId == account.id } }
    }

    private fun selectAlertAccount() {
        // `apply` returns the alert itself, so the comparison is true only when no alert is set.
        // An alert whose account is missing from the list selects nothing.
        if (alert?.apply {
            accounts.value?.forEach {
                if (it.id == this.accountId) {
                    selectAccount(it, false)
                }
            }
            } == null) {
            selectFirstAccount()
        }
    }

    fun setAlertType(type: Int?, resetForm: Boolean = true) {
        alertType.value = type

        if (resetForm)
            resetForm()
    }

    fun setAmount(amount: String) {
        this.amount.value = amount.toLongOrNull()
        errorMessage.value = null
    }

    fun setLimitType(type: Int) {
        limitType.value = type
    }

    /**
     * Any change of currency resets the amount to 0.
     */
    fun setCurrencyCode(code: String?) {
        currencyCode.value = code
        amount.value = defaultAmount
    }

    /**
     * Only the first call has any effect. Type 1 takes whichever balance bound is present, and
     * other types, such as 29, leave the amount unchanged.
     */
    fun setAlert(alert: Alert) {
        if (this.alert == null) {
            this.alert = alert

            alertType.value = alert.alertType
            currencyCode.value = alert.accountCurrencyId
            limitType.value =
                if (alert.upperBalanceLimit == null) 1 else 2

            when (alert.alertType) {
                1 -> {
                    amount.value =
                        if (alert.upperBalanceLimit == null) alert.bottomBalanceLimit else alert.upperBalanceLimit
                }
                2, 5 -> {
                    amount.value = alert.lowerLimit
                }
                3 -> {
                    amount.value = alert.minimalLimit
                }
            }
        }
    }

    fun selectCard(card: DebitCard) {
        selectedCard.value = card
    }

    private fun selectFirstAccount() {
        accounts.value?.firstOrNull()?.let {
            selectAccount(it)
        }
    }

    /**
     * A null amount, from empty or non-numeric input, fails. Types 2 and 3 reject amounts below 0,
     * so -5 fails, and other types pass.
     */
    fun validateAmount(): Boolean {
        val amount = this.amount.value ?: run {
            errorMessage.value = context.getString(R.string.alerts_validation_enter_amount)
            return false
        }
        when (alertType.value) {
            2, 3 -> {
                val minAmount = defaultAmount

                if (amount < minAmount) {
                    errorMessage.value = context.getString(
                        R.string.alerts_validation_currency_min_amount_android,
                        minAmount.toString(),
                        currencyCode.value
                    )
                    return false
                }
            }
            else -> {}
        }
        return true
    }

    /**
     * A null alert id means a new alert. Missing type, account id or currency throws.
     */
    fun buildCreateAlertRequest() = CreateAlertRequestBody(
        alert?.id,
        clientContext.clientId2,
        alertType.value!!,
        selectedAccount.value!!.id!!,
        getSelectedCardIds(),
        currencyCode.value!!,
        getLowerLimitAmount(),
        getUpperLimitAmount()
    )

    private fun loadAccounts() {
        beginLoading()

        viewModelScope.launch {
            // A null response leaves accounts null, so the selection and filtering below skip
            // their work.
            accounts.value = apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(clientContext.clientId2, false, pageId)
            }?.data?.toList()

            selectAlertAccount()

            filterAccountsWithCards()

            endLoading()
        }
    }

    private fun loadDebitCards() {
        beginLoading()

        viewModelScope.launch {
            debitCards = repositoryRequestSuccessResponse {
                debitCardsRepository.getDebitCards(
                    clientContext.clientId2,
                    false,
                    1,
                    pageId,
                    skipCache = false
                )
            }?.toList()

            filterAccountsWithCards()

            // An account may have been selected before cards arrived, so its card list is rebuilt
            // here.
            refreshAccountDebitCards()

            endLoading()
        }
    }

    private fun loadData() {
        loadAccounts()
        loadDebitCards()
    }
}
