/*
 * Drives the first step of an overdraft application wizard. When the wizard loads, it first gets
 * an amount: either one already held, such as one restored from saved wizard data, or the maximal
 * limit from an offer request. It then requests loan offer parameters for that amount. Separately,
 * it loads the client's bank accounts, narrows them to loan-eligible ones and picks a default.
 * Screen-facing state lives in the LiveData fields, request failures set the shared dialog flag,
 * and createStepData folds the current amount, parameters and account back into the wizard data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.OffersRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.OverdraftWizardData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class OverdraftStep1ViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    val accountsRepository: AccountsRepository,
    val offersRepository: OffersRepository,
    val loansRepository: LoansRepository
): ApplicationStepViewModel<OverdraftWizardData>(context, repository) {

    /**
     * Holds the pending offer-parameter request so that a newer amount can cancel it before it
     * reaches the network.
     */
    private var paramsJob: Job? = null

    val suggestedAccounts = MutableLiveData<List<BankAccount>>()
    val selectedAccount = MutableLiveData<BankAccountWithCurrency>()
    val loanOfferParams = MutableLiveData<LoanOfferParamsResponse>()
    val amount = MutableLiveData<Amount>()
    /**
     * Set only by offer-parameter requests, so it still reports the parameter fetch when
     * updateAmount skips the shared beginLoading/endLoading calls.
     */
    val loading = MutableLiveData(false)

    /**
     * An amount set by onWizardDetailLoaded skips the offer request. Accounts load in parallel
     * either way.
     */
    override fun onWizardLoaded() {
        amount.value?.let {
            loadOfferParams(it, true)
        } ?: run {
            loadOffer()
        }
        initAccounts()
    }

    private fun loadOffer() {
        beginLoading()

        viewModelScope.launch {
            val response = repositoryRequest {
                offersRepository.getOffer(
                    sessionToken = ApplicationStepScreenData.sessionToken,
                    clientId = clientContext.clientId,
                    pageId = pageId
                )
            }

            when (response) {
                is RepositoryResponse.Success -> {
                    // The offer's maximal limit and its currency become the starting amount.
                    val amountData = Amount(amount = response.response.maximalLimitAmount, currencyId = response.response.maximalLimitCurrencyId)
                    amount.value = amountData
                    // Called from inside this coroutine, so the parameter request's beginLoading
                    // runs before this coroutine's endLoading below.
                    loadOfferParams(amountData, true)
                }
                else ->
                    dialogVisibleLive.value = true
            }

            endLoading()
        }
    }

    private fun loadOfferParams(requestedAmount: Amount, includingLoading: Boolean) {
        if (includingLoading) {
            beginLoading()
        }
        loading.value = true
        // Cancelling the previous job means only the latest amount's parameters are ever applied.
        paramsJob?.cancel()

        paramsJob = viewModelScope.launch {
            try {
                // Debounce: a newer amount cancels this job while it waits
                delay(500)

                val response = repositoryRequest {
                    loansRepository.getLoanOfferParams(
                        sessionToken = ApplicationStepScreenData.sessionToken,
                        clientId = clientContext.clientId,
                        requestedAmount = requestedAmount,
                        requestedDuration = null,
                        pageId = pageId
                    )
                }

                when (response) {
                    is RepositoryResponse.Success ->
                        loanOfferParams.value = response.response
                    else ->
                        dialogVisibleLive.value = true
                }
            } finally {
                // Inside finally so that beginLoading stays balanced even when a newer amount
                // cancels this job during the delay.
                if (includingLoading) {
                    endLoading()
                }
            }

            // Skipped when the job is cancelled. A cancel only comes from a newer call, which has
            // already set the flag to true again.
            loading.value = false
        }
    }

    private fun initAccounts() {
        beginLoading()
        viewModelScope.launch {
            // If the call fails or returns no data, fetchSuggestedAccounts is skipped and no
            // suggested accounts or selection are set.
            val response = apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(
                    customerId = clientContext.clientId,
                    forceRefresh = false,
                    pageId = PageId.EMPTY
                )
            }
            response?.data?.let { accounts ->
                fetchSuggestedAccounts(accounts)
            }
            endLoading()
        }
    }

    private suspend fun fetchSuggestedAccounts(accounts: Array<BankAccount>) {
        val accountsResponse = repositoryRequest {
            loansRepository.getLoanAccounts(
                ApplicationStepScreenData.sessionToken,
                clientContext.clientId,
                pageId
            )
        }

        when (accountsResponse) {
            is RepositoryResponse.Success -> {
                // Keeps only accounts whose id appears among the loan accounts, preserving the
                // bank account order. For example, accounts A, B, C and loan accounts C, A give
                // [A, C]. The id sequence is rebuilt for each account.
                val suggested = accounts.filter { account ->
                    accountsResponse.response.asSequence().map { it.id }.contains(account.id)
                }
                suggestedAccounts.value = suggested

                // Restores the saved account with its saved currency. If that id is not among the
                // suggested accounts, the selection becomes null and the fallback below applies.
                if (data?.accountId != null) {
                    val selected = suggested.firstOrNull { it.id == data?.accountId }
                    selectedAccount.value = selected?.let { BankAccountWithCurrency.create(it, data?.currencyId) }
                }

                // Falls back to the first suggested account, or leaves the selection null when
                // none are suggested.
                if (selectedAccount.value == null) {
                    selectedAccount.value = suggested.firstOrNull()?.let { BankAccountWithCurrency.createFromAccount(it) }
                }
            }
            else ->
                dialogVisibleLive.value = true
        }
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // The amount parsed from the saved data is what lets onWizardLoaded skip the offer
        // request.
        data = OverdraftWizardData.fromJson(detail.data)
        amount.value = data?.requestedLoanAmount
    }

    fun setSelectedAccount(account: BankAccountWithCurrency?) {
        selectedAccount.value = account
    }

    fun updateAmount(amountData: Amount) {
        amount.value = amountData
        // Passes false so that typing an amount only toggles the loading field and never starts
        // the shared loading state.
        loadOfferParams(amountData, false)
    }

    override fun createStepData(): OverdraftWizardData {
        // Copying from the existing data keeps any fields this step does not set. Without data, a
        // new object is built from the same five values.
        return data?.copy(
            requestedLoanAmount = amount.value,
            loanRange = loanOfferParams.value?.loanRange,
            accountId = selectedAccount.value?.accountId,
            currencyId = selectedAccount.value?.selectedCurrency,
            individualCampaignCode = loanOfferParams.value?.individualCampaignCode
        ) ?: OverdraftWizardData(requestedLoanAmount = amount.value,
            loanRange = loanOfferParams.value?.loanRange,
            accountId = selectedAccount.value?.accountId,
            currencyId = selectedAccount.value?.selectedCurrency,
            individualCampaignCode = loanOfferParams.value?.individualCampaignCode)
    }

}
