/*
 * Finds one bank account by account number and exposes it, its detail, its active price program
 * text and, for saving accounts, its notice period options as LiveData for a screen.
 * initBankAccount starts the chain. It clears AccountDetailRepository, then in a coroutine fetches
 * the account list, then the account detail, which leads to the price program lookup and notice
 * period loading. Only then does it save the account to the repository and clear isLoading. User
 * choices are written both to LiveData and to AccountDetailRepository.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import com.evnorix.rbcz.utils.ApiCalls
import hd.ResponseCallback
import kotlinx.coroutines.launch
import rc.ClientContext

@StabilityInferred(parameters = 0)
class AccountDetailPriceProgramViewModel(
    private val customerProfile: ClientContext,
    private val accountsRepository: AccountsRepository,
    private val accountDetailRepository: AccountDetailRepository,
    private val savingRepository: SavingRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    private var accountNumber: String? = null

    val isLoading = MutableLiveData(false)
    val selectedBankAccount = MutableLiveData<BankAccountWithCurrency>()
    val accountDetail = MutableLiveData<AccountDetail?>(null)
    val priceProgramCode = MutableLiveData<String?>(null)
    val priceProgramText = MutableLiveData<String?>(null)
    val selectedNoticePeriodTypeId = MutableLiveData<Int?>(null)
    val selectedNoticePeriod = MutableLiveData<NoticePeriodOptionModel?>(null)
    val noticePeriodOptions = MutableLiveData<List<NoticePeriodOptionModel>>(emptyList())
    val isBusinessBanking = MutableLiveData(false)

    private suspend fun fetchAccounts() {
        val response =
            ApiCalls.callApiResponse {
                accountsRepository.getAccounts(
                    customerId = customerProfile.getCustomerId(),
                    includeBalanceAndMore = false,
                    screenId = screenId,
                )
            }
        // If the response is null or no account matches accountNumber, the function returns here,
        // so no detail is loaded and selectedBankAccount keeps its previous value.
        val bankAccount = response?.data?.firstOrNull { it.accountNumber == accountNumber }
        selectedBankAccount.value = accountsRepository.toBankAccountWithCurrency(bankAccount ?: return)
        val result = selectedBankAccount.value
        // Detail is loaded only when the account has an id, and a null saving flag counts as not
        // saving.
        result?.accountId?.let { id ->
            loadAccountDetail(id, result.isSavingAccount == true)
        }
    }

    private suspend fun loadAccountDetail(
        accountId: Long,
        isSavingAccount: Boolean,
    ) {
        val accountDetail =
            ApiCalls.callApi {
                accountsRepository.getBankAccountDetail(
                    customerId = customerProfile.getCustomerId(),
                    accountId,
                    screenId = screenId,
                )
            }
        // The local val shadows the LiveData property, hence the explicit this. A null result from
        // callApi clears any earlier detail.
        this.accountDetail.value = accountDetail

        // This has to run after the detail is stored, because loadPriceProgramText reads
        // priceProgramCodes from the accountDetail LiveData.
        this.accountDetail.value
            ?.pricePrograms
            ?.active
            ?.priceProgramCode
            ?.let {
                loadPriceProgramText(priceProgramCode = it)
            }

        if (isSavingAccount && accountDetail != null) loadNoticePeriods(accountDetail)
    }

    private suspend fun loadNoticePeriods(accountDetail: AccountDetail) {
        // Catalog entries are keyed by the notice period id as a string. An option with no entry
        // gets an empty title and null rates and URL.
        val catalogs =
            ApiCalls.callApi {
                catalogsRepository.getCatalogStringTypeTexts(screenId = screenId)
            }
        // If this call returns null, noticePeriodOptions keeps its current value, which is
        // initially an empty list.
        ApiCalls
            .callApi {
                savingRepository.getNoticePeriodOptions(
                    customerProfile.getCustomerId(),
                    screenId = screenId,
                )
            }?.let { items ->
                noticePeriodOptions.value = items.map {
                    val key = it.noticePeriodId.toString()

                    NoticePeriodOptionModel(
                        noticePeriodId = it.noticePeriodId,
                        noticePeriodBankCode = it.noticePeriodBankCode,
                        validFrom = it.validFrom,
                        noticePeriodTitle = catalogs?.get(key)?.texts?.localizedText ?: "",
                        accountCurrency = accountDetail.mainCurrency,
                        interestRate = catalogs?.get(key)?.additionalAttributes?.interestRate,
                        bonusRate = catalogs?.get(key)?.additionalAttributes?.bonusInterestRateTotal,
                        detailUrl = catalogs?.get(key)?.additionalAttributes?.detailUrl,
                    )
                }
            }
        // If no option matches the current id, selectedNoticePeriod becomes null. The fallback
        // below then picks the first option. For example, current id 3 with options 1 and 2
        // selects option 1, while selectedNoticePeriodTypeId stays 3.
        accountDetail.currentNoticePeriodTypeId?.let {
            selectedNoticePeriodTypeId.value = it.toInt()
            selectedNoticePeriod.value =
                noticePeriodOptions.value?.firstOrNull { option ->
                    option.noticePeriodId == it.toInt()
                }
        }

        if (selectedNoticePeriod.value == null) {
            selectedNoticePeriod.value = noticePeriodOptions.value?.firstOrNull()
        }
    }

    private fun clearLoading() {
        isLoading.value = false
    }

    /**
     * isLoading becomes true before the coroutine starts. isBusinessBanking is set synchronously,
     * so it is ready before any network result arrives.
     */
    fun initBankAccount(accountNumber: String) {
        this.accountNumber = accountNumber
        isLoading.value = true

        // Clearing the repository first means values saved for a previously shown account do not
        // carry over.
        accountDetailRepository.clear()

        viewModelScope.launch {
            fetchAccounts()
            // This runs after fetchAccounts returns even on early exit, so it may save an
            // unchanged or null account.
            accountDetailRepository.saveBankAccount(selectedBankAccount.value)
            clearLoading()
        }
        isBusinessBanking.value = customerProfile.getProfile().isBussinesBanking()
    }

    fun selectNoticePeriod(noticePeriodOption: NoticePeriodOptionModel) {
        accountDetailRepository.saveNoticePeriod(noticePeriodOption)
        selectedNoticePeriod.value = noticePeriodOption
    }

    /**
     * Also called internally after the detail loads. The text is null when the code is missing
     * from priceProgramCodes.
     */
    fun loadPriceProgramText(priceProgramCode: String) {
        accountDetailRepository.savePriceProgramCode(priceProgramCode)
        this.priceProgramCode.value = priceProgramCode
        priceProgramText.value =
            accountDetail.value?.priceProgramCodes?.get(priceProgramCode)?.texts?.localizedText
    }

    companion object {
        /**
         * The same screen id is passed to every repository call in this class.
         */
        private val screenId = ResponseCallback.APP_ACCOUNTS_DETAIL
    }
}
