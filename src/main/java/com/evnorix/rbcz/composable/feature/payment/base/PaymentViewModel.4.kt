package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.annotation.CallSuper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import kotlinx.coroutines.launch

@HiltViewModel
open class PaymentViewModel : ViewModel {

    private var isFormValid = false

    private var hasCache = false

    private var bankInfos: Array<BankInfo>? = null

    var blockedDates: Set<Date>? = null

    private var sourceAccountSet = false

    private var pendingRequests = 0

    private var draftSaved = false

    private var initialized = false

    private val context: Context

    internal val accountsRepository: AccountsRepository

    private val selectedAccount: MutableLiveData<BankAccountWithCurrency>

    private val currencyFolders: MediatorLiveData<List<BankAccountCurrencyFolder>>

    private val accounts: MediatorLiveData<List<BankAccount>>

    private val message: MutableLiveData<String>

    private val errorMessage: MutableLiveData<String>

    private val errorVisible: MutableLiveData<Boolean>

    private val hint: MutableLiveData<String>

    private val changed: MutableLiveData<Boolean>

    private val isFavoriteChecked: MutableLiveData<Boolean>

    private val lastValidatedData: LastValidatedData

    private val continueEnabled: MutableLiveData<Boolean>

    private val supportsScheduling: Boolean

    private val supportsTemplates: Boolean

    private val supportsFavorites: Boolean

    private val supportsDrafts: Boolean

    private suspend fun fetchBankInfoList() {
        incrementLoadCount()
        // bankInfos is replaced by the result, which can be null. finishLoading is only reached
        // after the request returns.
        bankInfos = repositoryRequestSuccessResponse {
            getPaymentsRepository().getBankInfoList(getPageId())
        }
        finishLoading()
    }

    private suspend fun getSourceSuggestAccounts(): Array<Account>? =
        repositoryRequestSuccessResponse {
            accountsRepository.getSourceSuggestAccounts()
        }

    /**
     * Returns the same LiveData as changed, not a separate visibility field.
     */
    fun getVisible(): MutableLiveData<Boolean> = changed

    open suspend fun reload() {
        reloadData()
    }

    /**
     * Returns as soon as the coroutine is launched, so the accounts and the title arrive later
     * through LiveData.
     */
    open fun fetchSuggestedAccountsSync(updateSourceAccount: Boolean) {
        // The load counter is raised before the coroutine starts and lowered when it ends.
        incrementLoadCount()
        viewModelScope.launch {
            val accountList = loadAccounts()
            if (accountList != null) {
                val transformedAccountList =
                    Account.transformAccountsToBankAccounts(accountList)
                // Subclasses may reshape the list in toBankAccountList before it is published. The
                // default returns it unchanged.
                getBankAccounts().value = toBankAccountList(transformedAccountList.toList())
                getMessage().value = getTitle()
                if (updateSourceAccount) {
                    refreshSelectedAccount()
                }
            }
            // finishLoading also runs when loadAccounts returns null, so every start of this load
            // is matched by exactly one decrement.
            finishLoading()
        }
    }

    fun getErrorVisible(): MutableLiveData<Boolean> = errorVisible

    fun getHint(): MutableLiveData<String> = hint

    @CallSuper
    open fun selectAccount(account: BankAccountWithCurrency?) {
        selectedAccount.value = account
        loadCurrencyFolders()
    }

    protected open fun toBankAccountList(list: List<BankAccount>): List<BankAccount> = list

    fun getContinueEnabled(): MutableLiveData<Boolean> = continueEnabled
}
