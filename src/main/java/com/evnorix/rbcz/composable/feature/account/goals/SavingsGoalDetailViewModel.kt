/*
 * Holds the state of one savings goal's detail screen. It starts from the goal and amount held in
 * SavingsGoalScreenData and updates them from the network. On creation it fetches the first SPOK
 * rule if the session's system params enable SPOK; otherwise it just turns loading off.
 * checkAccountsNotEmpty asks for suggested accounts for the selected goal and source account and
 * raises hasAccounts or noAccounts, which the UI resets through clearHasAccounts and
 * dismissNoAccounts. All requests share one counter, so loading stays true until the last of them
 * finishes.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsGoalDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionManager: ISessionManager,
    private val spokRepository: SpokRepository,
    private val mchClientContext: MchClientContext,
    private val getSavingGoalsUseCase: GetSavingGoalsUseCase,
) : ViewModel() {

    // Interface fields for purposes of data exchange with UI
    val loading: MutableLiveData<Boolean?> = MutableLiveData(true)
    val hasAccounts = MutableLiveData(false)
    val noAccounts: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * Both values are read once, when the view model is built. Afterwards only refreshGoals
     * replaces savingGoal, and availableAmount is never reassigned here.
     */
    val savingGoal: MutableLiveData<SavingGoalModel?> = MutableLiveData(SavingsGoalScreenData.selectedGoal)
    val availableAmount: MutableLiveData<Amount?> = MutableLiveData(SavingsGoalScreenData.amount)

    // Loading and SPOK state
    private var loadingCount = 0
    /**
     * Missing system params count as SPOK disabled.
     */
    private val spokEnabled = sessionManager.getSystemParams()?.isSpokEnabled == true
    val spokRule: MutableLiveData<SpokRule?> = MutableLiveData()
    private val spokLoaded: MutableLiveData<Boolean?> = MutableLiveData(false)

    init {
        initialize()
    }

    private fun initialize() {
        spokRule.value = null
        if (spokEnabled) {
            refreshSpok()
        } else {
            loading.value = false
        }
    }

    fun clearHasAccounts() {
        hasAccounts.value = false
    }

    fun checkAccountsNotEmpty() {
        viewModelScope.launch {
            incrementLoading()
            val rbczPaymentAccountSchemaSingular =
                repositoryRequestSuccessResponse {
                    val paymentAccount = AccountScreenData.sourceAccount?.account
                        ?: throw IllegalArgumentException("Required value was null.")
                    // When no goal is selected, the goal id sent falls back to -1.
                    spokRepository.getSuggestedAccounts(
                        SavingsGoalScreenData.selectedGoal?.id ?: -1,
                        paymentAccount.accountPrefix,
                        paymentAccount.accountNumber, paymentAccount.bankClearingCode,
                        PageId.EMPTY
                    )
                }
            // A null response, a null accounts list and an empty list all count as having no
            // accounts.
            val checkNotEmpty = rbczPaymentAccountSchemaSingular?.accounts?.isNotEmpty() == true
            if (checkNotEmpty) {
                hasAccounts.value = true
            } else {
                noAccounts.value = true
            }
            decrementLoading()
        }
    }

    fun dismissNoAccounts() {
        noAccounts.value = false
    }

    // Loading stays on while any request started through these counters is running
    @Synchronized
    private fun incrementLoading() {
        // Pre-increment, so the first request moves the count from 0 to 1 and sets loading to
        // true.
        loading.value = ++loadingCount > 0
    }

    @Synchronized
    private fun decrementLoading() {
        // With two requests running, finishing one moves the count from 2 to 1 and loading stays
        // true. It becomes false only when the count reaches 0.
        loading.value = --loadingCount > 0
    }

    fun isSpokEnabled() = spokEnabled

    private fun refreshSpok() {
        incrementLoading()
        // The account is resolved before the coroutine starts, so a missing source account throws
        // in the caller: init, and with it the view model's construction, or refresh.
        val paymentAccount = AccountScreenData.sourceAccount?.account
            ?: throw IllegalArgumentException("Required value was null.")
        viewModelScope.launch {
            val rbczPaymentAccountsSchema = repositoryRequestSuccessResponse {
                spokRepository.getRules(
                    SavingsGoalScreenData.selectedGoal?.id ?: -1,
                    paymentAccount.accountPrefix,
                    paymentAccount.accountNumber,
                    paymentAccount.bankClearingCode,
                    PageId.EMPTY
                )
            }
            // Plain let, not ?.let, so this block runs even with no rules. spokRule becomes null
            // and spokLoaded still turns true.
            rbczPaymentAccountsSchema?.rules?.firstOrNull().let {
                spokRule.value = it
                spokLoaded.value = true
            }
            decrementLoading()
        }

    }

    private fun refreshGoals() {
        // Does nothing, and leaves loading untouched, when no goal is shown.
        savingGoal.value?.let { selectedGoal ->
            incrementLoading()
            viewModelScope.launch {
                val resultModel = getSavingGoalsUseCase(
                    mchClientContext.clientId2,
                    AccountScreenData.accountId ?: throw IllegalArgumentException("Required value was null.")
                )
                // If the result lacks a goal with the same id, savingGoal keeps its previous
                // value.
                resultModel?.let { model ->
                    model.savingsGoals.firstOrNull { it.id == selectedGoal.id }
                        ?.let { savingGoal.value = it }
                }
                decrementLoading()
            }
        }
    }

    /**
     * Both reloads run in separate coroutines. Loading turns false only after the slower one
     * finishes.
     */
    fun refresh() {
        refreshSpok()
        refreshGoals()
    }
}
