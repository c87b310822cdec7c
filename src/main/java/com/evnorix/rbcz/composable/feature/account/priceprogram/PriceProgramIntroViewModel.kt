/*
 * Loads one bank account by its account number and fills LiveData for a price program screen: the
 * matching account, its detail, notice period options for saving accounts, and price program
 * tiles. `init` or `initBankAccount` starts `fetchAccounts` in `viewModelScope`. That finds the
 * account, then runs `loadAccountDetail`, which calls `loadNoticePeriods` for saving accounts, and
 * then `loadPricePrograms`, all in sequence. Each load raises the shared `loadingCount` at its
 * start and lowers it at its end, so `loading` stays true until every load has finished. Results
 * and user choices are also written to `accountDetailRepository` and to `PriceProgramScreenData`.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import com.evnorix.rbcz.util.isZero
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PriceProgramIntroViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val accountDetailRepository: AccountDetailRepository,
    private val accountMaintenanceRepository: AccountMaintenanceRepository,
    private val savingRepository: SavingRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {
    companion object {
        /**
         * Page id sent with the account list, account detail, card text and notice period
         * requests; price programs are requested with `PageId.EMPTY` instead.
         */
        private val accountDetailPageId: PageId = PageId.APP_ACCOUNTS_DETAIL
    }

    // Number of running loads; [loading] is true while any of them is pending.
    private var loadingCount = 0

    /**
     * Set by `initBankAccount`; `fetchAccounts` picks the loaded account whose number equals this
     * value.
     */
    private var accountNumber: String? = null

    val loading = MutableLiveData(false)

    val bankAccount = MutableLiveData<BankAccountWithCurrency?>()

    /**
     * Kept private; `selectPriceProgramCode` reads its `priceProgramCodes` map to find a program's
     * text.
     */
    private val accountDetail = MutableLiveData<AccountDetail?>(null)

    private val priceProgramCode = MutableLiveData<String?>(null)

    private val priceProgramText = MutableLiveData<String?>(null)

    val pricePrograms = MutableLiveData<List<PriceProgramData>?>(null)

    /**
     * Set only when the account detail carries a current notice period id, which is converted to
     * Int.
     */
    val noticePeriodTypeId = MutableLiveData<Int?>(null)

    val selectedNoticePeriod = MutableLiveData<NoticePeriodOptionModel?>(null)

    val noticePeriods = MutableLiveData<List<NoticePeriodOptionModel>>(emptyList())

    private val isBusinessBanking = MutableLiveData(false)

    @Synchronized
    private fun addUsage() {
        // Example: with two loads pending the count is 2; when the first ends the count drops to 1
        // and `loading` stays true, and it turns false only at 0.
        loading.value = ++loadingCount > 0
    }

    @Synchronized
    private fun subtractUsage() {
        loading.value = --loadingCount > 0
    }

    private suspend fun loadAccountDetail(accountId: Long, isSavingAccount: Boolean) {
        addUsage()
        // The result, even null, replaces the stored detail. Notice periods load only for a saving
        // account with a non-null detail, and they load inside this load, so `loading` does not
        // drop in between.
        repositoryRequestSuccessResponse {
            accountsRepository.getAccountDetail(
                accountId, mchClientContext.clientId2, accountDetailPageId
            )
        }.also { accountDetail ->
            this.accountDetail.value = accountDetail
            if ((isSavingAccount) && accountDetail != null) loadNoticePeriods(accountDetail)
        }
        subtractUsage()
    }

    private suspend fun loadNoticePeriods(accountDetail: AccountDetail) {
        addUsage()
        // Card texts are looked up by the notice period id turned into a string. An option with no
        // matching text gets an empty label and null rates and URL.
        val cardTexts = repositoryRequestSuccessResponse {
            catalogsRepository.fetchCardTexts(accountDetailPageId)
        }
        // If this request gives null, `noticePeriods` keeps its earlier value, which starts as an
        // empty list.
        repositoryRequestSuccessResponse {
            savingRepository.getNoticePeriodOptions(mchClientContext.clientId2, accountDetailPageId)
        }?.map { noticePeriod ->
            NoticePeriodOptionModel(
                noticePeriod.noticePeriodId,
                noticePeriod.noticePeriodBankCode,
                noticePeriod.validFrom,
                cardTexts?.get("${noticePeriod.noticePeriodId}")?.texts?.localizedText ?: "",
                accountDetail.mainCurrency,
                cardTexts?.get("${noticePeriod.noticePeriodId}")?.additionalAttributes?.interestRate,
                cardTexts?.get("${noticePeriod.noticePeriodId}")?.additionalAttributes?.bonusInterestRateTotal,
                cardTexts?.get("${noticePeriod.noticePeriodId}")?.additionalAttributes?.detailUrl,
            )
        }?.also { noticePeriods ->
            this.noticePeriods.value = noticePeriods
        }

        // The id of the account's current notice period selects the option with the same id.
        accountDetail.currentNoticePeriodTypeId?.let { currentNoticePeriodTypeId ->
            noticePeriodTypeId.value = currentNoticePeriodTypeId.toInt()
            selectedNoticePeriod.value =
                noticePeriods.value?.firstOrNull { it.noticePeriodId == currentNoticePeriodTypeId }
        }
        // When there is no current id or no option matches it, the first option is selected; it
        // stays null if the list is empty.
        if (selectedNoticePeriod.value == null)
            selectedNoticePeriod.value = noticePeriods.value?.firstOrNull()

        subtractUsage()
    }

    private suspend fun loadPricePrograms(accountId: Long) {
        addUsage()
        val pricePrograms = repositoryRequestSuccessResponse {
            accountMaintenanceRepository.fetchPricePrograms(
                accountId, mchClientContext.clientId2, PageId.EMPTY
            )
        }
        // Only tiles are published, but the unfiltered list is still used below. Kotlin's `filter`
        // keeps the same element objects, so the price texts set afterwards also show on the
        // tiles.
        this.pricePrograms.value = pricePrograms?.filter { it.displayAsTile == true }
        // The first active program, tile or not, becomes the screen's current price program.
        pricePrograms?.firstOrNull { it.priceProgramActive == true }?.let {
            PriceProgramScreenData.priceProgram = it
        }
        // A null price gives null text and a zero price gives the charge-free label. Any other
        // price gets the unit label appended, so a price of 99 becomes "99 " followed by the unit
        // string.
        pricePrograms?.let { items ->
            items.forEach { priceProgram ->
                priceProgram.priceText = priceProgram.price.let { price ->
                    if (price == null) null
                    else if (price.isZero()) context.getString(R.string.account_detail_priceprogram_label_charge_free)
                    else "$price ${context.getString(R.string.account_detail_priceprogram_label_price_unit)}"
                }
            }
        }
        subtractUsage()
    }

    private suspend fun fetchAccounts() {
        addUsage()
        // Every null branch below calls `subtractUsage` once, and so does the success path at the
        // end. That balances the single `addUsage` above whether or not an account matches or has
        // an id.
        apiRequestSuccessResponse {
            accountsRepository.loadBankAccounts(
                mchClientContext.clientId2,
                forceRefresh = false,
                accountDetailPageId
            )
        }?.data?.let { list ->
            (list.firstOrNull { it.accountNumber == accountNumber })?.let { account ->
                bankAccount.value = accountsRepository.selectBankAccount(account)
                bankAccount.value?.let { bankAccount ->
                    bankAccount.accountId?.let { accountId ->
                        val isSavingAccount = (bankAccount.isSavingAccount == true)
                        // Detail and price programs load one after the other, not in parallel.
                        loadAccountDetail(accountId, isSavingAccount)
                        loadPricePrograms(accountId)
                        subtractUsage()
                    } ?: subtractUsage()
                } ?: subtractUsage()
            } ?: subtractUsage()
        } ?: subtractUsage()
    }

    init {
        // Shared screen data is reset when the view model is created. Loading starts on its own
        // only when `AccountScreenData` already holds an account number.
        PriceProgramScreenData.clear()
        AccountScreenData.accountNumber?.let { accountNumber ->
            initBankAccount(accountNumber)
        }
    }

    fun initBankAccount(accountNumber: String) {
        this.accountNumber = accountNumber
        // Raised before the launch so `loading` turns true at once and stays true until the
        // repository and screen data are updated at the end of the coroutine.
        addUsage()
        accountDetailRepository.clear()
        viewModelScope.launch {
            fetchAccounts()
            // Runs only after `fetchAccounts` has finished, so it sees the selected account, or
            // null if none was found.
            accountDetailRepository.setAccount(bankAccount.value)
            PriceProgramScreenData.bankAccount = bankAccount.value?.account
            subtractUsage()
        }
        // Set right away, without waiting for the coroutine.
        isBusinessBanking.value = mchClientContext.client.isBussinesBanking
    }

    fun selectNoticePeriod(noticePeriodOption: NoticePeriodOptionModel) {
        accountDetailRepository.setNoticePeriodOption(noticePeriodOption)
        selectedNoticePeriod.value = noticePeriodOption
    }

    fun selectPriceProgram(priceProgram: PriceProgramData) {
        // A program without a code is ignored. A selected one is kept as pending, apart from the
        // active program stored at load time.
        priceProgram.code?.let { code ->
            selectPriceProgramCode(code)
            PriceProgramScreenData.pendingPriceProgram = priceProgram
        }
    }

    fun selectPriceProgramCode(code: String) {
        accountDetailRepository.setReference(code)
        priceProgramCode.value = code
        // Null when the detail has not loaded yet or has no entry for this code.
        priceProgramText.value = accountDetail.value?.priceProgramCodes?.get(code)?.texts?.localizedText
    }
}
