/*
 * Loads the data for one account's currency-folder screen, keyed by the "account-id" string in
 * saved state. On creation the id is parsed to a Long and, if valid, coroutines in viewModelScope
 * fetch the account detail into accountDetail and save the matching bank account through the
 * repository. Tooltip catalog texts are fetched into catalogTexts. Every request passes the same
 * page id.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CurrencyFolderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mchClientContext: MchClientContext,
    private val catalogsRepository: CatalogsRepository,
    private val accountsRepository: AccountsRepository
) : ViewModel() {
    /**
     * Starts as an empty map and is then overwritten by the catalog result as returned, unlike
     * accountDetail.
     */
    val catalogTexts =
        MutableLiveData<Map<String, CatalogStringTypeTexts>?>(mapOf())

    /**
     * Null until a detail response arrives, and a failed load does not clear it.
     */
    val accountDetail = MutableLiveData<AccountDetail?>()
    init {
        val accountId = savedStateHandle.get<String>("account-id")
        // With no id in saved state nothing is loaded at all, not even the catalog texts.
        if (accountId != null) {
            fetchData(accountId)
        }
    }

    private fun fetchData(accountId: String) {
        try {
            val id = accountId.toLong()
            loadAccountDetail(id)
            loadAccount(id)

            // Reached only after a successful parse, so an id such as "abc" skips both account
            // loads and this assignment.
            CurrencyFolderScreenData.selectedAccountId = id
        } catch (e: NumberFormatException) {
            DebugLog.error("fetchData, accountId = $accountId", e)
        }

        // Runs whether or not parsing succeeded, because the tooltip request does not use the id.
        getCatalogData()
    }

    private fun getCatalogData() {
        val liveData = catalogTexts
        viewModelScope.launch {
            liveData.value = repositoryRequestSuccessResponse {
                catalogsRepository.fetchTooltipTexts(accountDetailPageId)
            }
        }
    }

    private fun loadAccount(accountId: Long) {
        viewModelScope.launch {
            // Fetches the client's whole account list and keeps only the entry with the matching
            // id, so nothing is saved if none matches.
            val account = apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(
                    mchClientContext.clientId2,
                    true,
                    accountDetailPageId,
                )
            }?.data?.find { it.id == accountId }
            account?.let { accountsRepository.saveBankAccount(it) }
        }
    }

    private fun loadAccountDetail(accountId: Long) {
        val liveData = accountDetail
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                accountsRepository.getAccountDetail(
                    accountId,
                    mchClientContext.clientId2,
                    accountDetailPageId)
            }
            response?.let {
                liveData.value = response
            }
        }
    }
}
