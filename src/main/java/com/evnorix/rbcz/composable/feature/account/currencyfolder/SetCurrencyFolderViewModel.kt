/*
 * Loads the data for setting a currency folder: bank accounts filtered by an active folder in a
 * given currency, and catalog tooltip texts, each published through LiveData.
 * loadCurrencyFolderData launches two independent coroutines in viewModelScope, so the two values
 * may update in either order and are cancelled when the view model is cleared. Both requests use
 * the page id from getPageId.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SetCurrencyFolderViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {
    val catalogTexts = MutableLiveData<Map<String, CatalogStringTypeTexts>>(emptyMap())

    /**
     * Starts as an empty list and becomes null if a response with status 1 carries no data.
     */
    val accounts = MutableLiveData<List<BankAccount>?>(listOf())

    private fun getAccounts(currency: String, accountId: Long) {
        viewModelScope.launch {
            val response = apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(clientContext.clientId2, true, getPageId())
            }
            // A null response or any status other than 1 leaves the previous list in place.
            if (response?.status == 1) {
                // Accounts with an active folder in the currency, plus the given account itself
                accounts.value = response.data?.filter { account ->
                    account.currencyFolders.any { it.currencyCode == currency && it.status == "ACTIVE" } || account.id == accountId
                }
            }
        }
    }

    private fun getCatalogData() {
        viewModelScope.launch {
            catalogTexts.value = repositoryRequestSuccessResponse { catalogsRepository.fetchTooltipTexts(getPageId()) }
        }
    }

    fun loadCurrencyFolderData(currency: String, accountId: Long) {
        getAccounts(currency, accountId)
        getCatalogData()
    }
}
