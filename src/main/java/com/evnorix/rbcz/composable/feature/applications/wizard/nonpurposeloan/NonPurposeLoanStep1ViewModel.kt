/*
 * Runs the first step of a non-purpose loan application wizard. It loads the loan offer and its
 * parameters, plus the accounts the loan can go to, and exposes each through LiveData for the
 * screen. onWizardDetailLoaded fills data and the amount, payment count and insurance fields.
 * onWizardLoaded reads data to choose between a full offer load and a direct parameter load, and
 * starts the account load beside it. Edits to amount or payment count reload the offer parameters,
 * and each reload cancels the previous one through offerParamsJob; createStepData writes the
 * current LiveData values back into the step data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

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
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.ApplicationInsurance
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class NonPurposeLoanStep1ViewModel @Inject constructor(
    clientContext: MchClientContext,
    repository: WizardRepository,
    val accountsRepository: AccountsRepository,
    val offersRepository: OffersRepository,
    val loansRepository: LoansRepository,
): ApplicationStepViewModel<NonPurposeLoanWizardData>(
    clientContext,
    repository,
) {

    val bankAccounts = MutableLiveData<List<BankAccount>>()
    val selectedBankAccount = MutableLiveData<BankAccountWithCurrency?>()
    val loanOfferParams = MutableLiveData<LoanOfferParamsResponse?>()
    val applicationInsurance = MutableLiveData<ApplicationInsurance>()
    /**
     * Holds the only offer-params request still allowed to finish, so a slow older response cannot
     * land after a newer one.
     */
    private var offerParamsJob: Job? = null
    val amount = MutableLiveData<Amount?>()
    val paymentCount = MutableLiveData<Int?>()
    /**
     * Sent as interested only when insuranceChecked is also true; see createStepData.
     */
    val insuranceInterested = MutableLiveData<Boolean>(false)
    val insuranceChecked = MutableLiveData<Boolean>(false)
    val offerParamsLoading = MutableLiveData<Boolean>(false)

    private fun initAccounts() {
        // Paired with endLoading at the end of the coroutine, which runs even when the initial
        // request yields nothing.
        beginLoading()
        viewModelScope.launch {
            apiRequestSuccessResponse {
                loadInitialBankAccounts()
            }?.also { suggestedAccountsResource ->
                suggestedAccountsResource.data?.also { accounts ->
                    fetchSuggestedAccounts(accounts)
                }
            }
            endLoading()
        }
    }

    /**
     * Keeps only the suggested accounts whose id also appears among the loan accounts, keeping
     * their suggested order. For example, suggested A, B, C and loan accounts C, A give A, C.
     */
    private suspend fun fetchSuggestedAccounts(suggestedAccounts: Array<BankAccount>) {
        val response = repositoryRequest {
            loansRepository.getLoanAccounts(
                ApplicationStepScreenData.sessionToken,
                clientContext.clientId2,
                pageId,
            )
        }
        if (response is RepositoryResponse.Success) {
            bankAccounts.value = suggestedAccounts
                .filter {
                    // The id sequence is rebuilt for every suggested account, so the cost grows
                    // with both list sizes.
                    response.response.asSequence().map { account -> account.id }
                        .contains(it.id)
                }

            // Prefers the account saved in the step data, restored with its saved currency. If
            // that id is no longer in the filtered list, the result is null and the fallback below
            // applies.
            data?.accountId?.also { dataAccountId ->
                selectedBankAccount.value = bankAccounts.value?.find { bankAccount ->
                    bankAccount.id == dataAccountId
                }?.let { bankAccount ->
                    BankAccountWithCurrency.create(bankAccount, data?.currencyId)
                }
            }

            // Falls back to the first account with its default currency. If the list is empty, the
            // selection stays null.
            if (selectedBankAccount.value == null) {
                selectedBankAccount.value = bankAccounts.value?.firstOrNull()?.let { bankAccount ->
                    BankAccountWithCurrency.createFromAccount(bankAccount)
                }
            }
        } else {
            // Any non-success result from the loan-accounts request shows the error dialog and
            // leaves the account list unchanged.
            dialogVisibleLive.value = true
        }
    }

    /**
     * Used only when the saved data has neither an amount nor a payment count, so the parameters
     * are then requested with no amount or count.
     */
    private fun loadOffer() {
        beginLoading()
        viewModelScope.launch {
            when (repositoryRequest { loadOfferResponse() }) {
                is RepositoryResponse.Success -> {
                    // This call begins its own screen-wide loading, so the counts stay balanced
                    // only if the params load ends it.
                    loadOfferParams(null, null)
                }
                else -> {
                    dialogVisibleLive.value = true
                }
            }
            endLoading()
        }
    }

    private fun loadOfferParams(
        amount: Amount? = null,
        paymentCount: Int? = null,
        globalLoading: Boolean = true,
    ) {
        if (globalLoading) {
            beginLoading()
        }
        offerParamsLoading.value = true
        // Cancelling first means at most one params coroutine is active; its CancellationException
        // handler below releases any global loading it took.
        offerParamsJob?.cancel()
        offerParamsJob = viewModelScope.launch {
            try {
                loadOfferParamsData(
                    amount,
                    paymentCount,
                    initialization = globalLoading,
                )
            } catch (e: CancellationException) {
                // A newer request cancelled this one before it could end the loading it began.
                if (globalLoading) {
                    finishInitialization()
                }
                throw e
            }
        }
    }

    override fun onWizardLoaded() {
        val amount = data?.requestedLoanAmount
        val paymentCount = data?.paymentCount
        // Both values must be missing to go through loadOffer; a saved amount alone is enough to
        // skip it.
        if (amount == null && paymentCount == null) {
            loadOffer()
        } else {
            loadOfferParams(amount, paymentCount)
        }
        // Runs alongside the offer load rather than after it, so accounts and offer parameters can
        // arrive in either order.
        initAccounts()
    }

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        data = NonPurposeLoanWizardData.fromJson(wizardDetail.data)
        amount.value = data?.requestedLoanAmount
        paymentCount.value = data?.paymentCount
        data?.paymentInsuranceInterested?.also {
            insuranceInterested.value = it
        }
    }

    /**
     * Copying keeps any existing data fields this screen does not edit; without saved data, a
     * fresh object is built from the same values.
     */
    override fun createStepData(): NonPurposeLoanWizardData = data?.let {
        it.copy(
            requestedLoanAmount = amount.value,
            paymentCount = paymentCount.value,
            loanRange = loanOfferParams.value?.loanRange,
            accountId = selectedBankAccount.value?.accountId,
            currencyId = selectedBankAccount.value?.selectedCurrency,
            individualCampaignCode = loanOfferParams.value?.individualCampaignCode,
            paymentInsuranceInterested = insuranceChecked.value == true && insuranceInterested.value == true,
        )
    } ?: NonPurposeLoanWizardData(
        requestedLoanAmount = amount.value,
        paymentCount = paymentCount.value,
        loanRange = loanOfferParams.value?.loanRange,
        accountId = selectedBankAccount.value?.accountId,
        currencyId = selectedBankAccount.value?.selectedCurrency,
        individualCampaignCode = loanOfferParams.value?.individualCampaignCode,
        paymentInsuranceInterested = insuranceChecked.value == true && insuranceInterested.value == true,
    )

    /** Ends the screen-wide loading that a first offer-params load began. */
    fun finishInitialization() {
        endLoading()
    }

    fun setSelectedBankAccount(account: BankAccountWithCurrency?) {
        selectedBankAccount.value = account
    }

    fun setAmount(value: Amount) {
        amount.value = value
        // Passes globalLoading as false, so typing an amount only toggles offerParamsLoading
        // instead of blocking the whole screen.
        loadOfferParams(value, paymentCount.value, globalLoading = false)
    }

    fun setInsuranceInterested(interested: Boolean) {
        insuranceInterested.value = interested
    }

    fun setPaymentCount(value: Int) {
        paymentCount.value = value
        // Looks up the largest amount allowed for the chosen instalment count. It is null when no
        // offer params are loaded or no combination matches.
        val max = loanOfferParams.value?.allowedCombinations?.find {
            it.instalmentCount == value
        }?.maxAmount

        // Builds the three-character currency code at runtime from XORed constants.
        val cs = CharArray(3)
        cs[0] = (0xffff9c6b.toInt() xor 0xffff9c28.toInt()).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        val currency = String(cs).intern()

        // Clamps the current amount to that maximum. For example, 200000 with a max of 150000
        // becomes 150000. With no max the amount is kept, and with no amount it stays null.
        amount.value = Amount(amount.value?.amount?.let { max?.min(it) ?: it }, currency)
        // Reloads the parameters with the clamped amount and the new count, again without
        // screen-wide loading.
        loadOfferParams(Amount(amount.value?.amount, currency), value, globalLoading = false)
    }
}
