package com.evnorix.rbcz.composable.feature.account

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The detail of the account chosen before opening it (AccountScreenData): its tabs, the payments
 * waiting for signature, the saving goals and the transaction categories its history shows.
 */
@HiltViewModel
class AccountDetailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val deeplinkDataManager: DeeplinkDataManager,
    val sessionManager: ISessionManager,
    val languagePreferencesProvider: LanguagePreferencesProvider,
    val mchClientContext: MchClientContext,
    val accountsRepository: AccountsRepository,
    val debitCardsRepository: DebitCardsRepository,
    val paymentsRepository: PaymentsRepository,
    val movementsRepository: MovementsRepository,
    val catalogsRepository: CatalogsRepository,
    val bannersRepository: BannersRepository,
    val termDepositsRepository: TermDepositsRepository,
    val savingRepository: SavingRepository,
    val userRepository: UserRepository,
    val trtManager: TrtManager,
    val preferencesProvider: PreferencesProvider,
    val dashboardSettingsRepository: DashboardSettingsRepository,
    val accountDetailRepository: AccountDetailRepository,
    val getSavingGoalsUseCase: GetSavingGoalsUseCase,
    val pfmRepository: PfmRepository,
) : ViewModel() {

    /** Every request of the account detail is tagged with this page. */
    val screenSource: PageId = PageId.APP_ACCOUNTS_DETAIL

    /** The account shown, with the currency chosen for it. */
    val bankAccount = MutableLiveData<BankAccountWithCurrency?>(AccountScreenData.account)

    val accountId: Long
        get() = bankAccount.value?.accountId ?: AccountScreenData.accountId ?: 0L

    val selectedTab = MutableLiveData(AccountScreenData.defaultTab())
    private val visitedTabs = mutableSetOf<AccountDetailTabType>()

    val payments = MutableLiveData<PaymentOverview?>(null)
    val paymentsLoading = MutableLiveData(false)
    val detailLoading = MutableLiveData(false)
    val savingsGoals = MutableLiveData<SavingGoalsModel?>(null)
    val isGoalsLoading = MutableLiveData<Boolean?>(false)
    val interestBonusActivitySectionCollapsed = MutableLiveData(true)
    val isTransactionsSummaryVisible = MutableLiveData<Boolean?>(true)
    val numberOfOwnAccounts = MutableLiveData(0L)
    val showCurrentAccountAvailableLimit = MutableLiveData(false)
    val showSavingAccountWarning = MutableLiveData<Boolean?>(false)
    val showPaymentForSignWarning = MutableLiveData(false)
    val historyScrolled = MutableLiveData(false)

    /** The filter of the transaction history; a new one starts the history again. */
    val filter = MutableStateFlow(AccountScreenData.pendingFilter ?: TransactionFilter())

    /** The account's transaction history, page by page, for the current filter. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val transactions: Flow<PagingData<TransactionWrapper>> = filter.flatMapLatest { transactionFilter ->
        Pager(PagingConfig(pageSize = 30)) {
            AccountTransactionsSource(
                movementsRepository = movementsRepository,
                bannersRepository = bannersRepository,
                accountsRepository = accountsRepository,
                accountId = accountId,
                contractId = mchClientContext.clientId2,
                currencyCode = bankAccount.value?.selectedCurrency.orEmpty(),
                filter = transactionFilter,
                pageId = screenSource,
                noBanners = false,
                showSummary = isTransactionsSummaryVisible.value == true,
                locale = languagePreferencesProvider.locale,
            )
        }.flow
    }.cachedIn(viewModelScope)

    val areTransactionsFiltered: Boolean
        get() = !filter.value.isDefault

    fun applyFilter(transactionFilter: TransactionFilter) {
        filter.value = transactionFilter
    }

    private var transactionCategories: List<TransactionCategory> = emptyList()

    val isBusinessBanking: Boolean
        get() = mchClientContext.client.isBussinesBanking

    fun getBankAccount(): BankAccountWithCurrency? = bankAccount.value

    fun accountDetailDataLoading(): MutableLiveData<Boolean> = detailLoading

    /** Loads what every tab needs: the own accounts, categories, payments and goals. */
    fun refresh() {
        val account = bankAccount.value ?: return
        viewModelScope.launch {
            detailLoading.value = true
            val accounts = accountsRepository.getBankAccounts().orEmpty()
            numberOfOwnAccounts.value = accounts.size.toLong()
            transactionCategories = repositoryRequestSuccessResponse {
                pfmRepository.getTransactionCategories(mchClientContext.client.clientId, false, screenSource)
            }.orEmpty()
            detailLoading.value = false
            loadAllPayments()
            if (account.isSavingAccount == true) loadSavingGoals()
        }
    }

    /** The payments of the client waiting for signature; the warning shows when there are any. */
    fun loadAllPayments() {
        viewModelScope.launch {
            paymentsLoading.value = true
            val response = paymentsRepository.getPaymentOverview(
                mchClientContext.client.clientId,
                mchClientContext.client.clientId,
                mchClientContext.sessionId,
                screenSource,
            )
            if (response is RepositoryResponse.BaseSuccess) {
                payments.value = response.response
                showPaymentForSignWarning.value = response.response != null
            }
            paymentsLoading.value = false
        }
    }

    fun loadSavingGoals() {
        viewModelScope.launch {
            isGoalsLoading.value = true
            savingsGoals.value = getSavingGoalsUseCase(mchClientContext.client.clientId, accountId)
            isGoalsLoading.value = false
        }
    }

    fun getCategoryById(id: String): TransactionCategory? = transactionCategories.firstOrNull { it.id == id }

    fun onTabSelected(tab: AccountDetailTabType) {
        selectedTab.value?.let { visitedTabs.add(it) }
        selectedTab.value = tab
    }

    /** True once the client has left a tab for another, so the tab spotlight is not shown again. */
    fun hasVisitedTab(): Boolean = visitedTabs.isNotEmpty()

    fun onInterestBonusActivitySectionCollapsed() {
        interestBonusActivitySectionCollapsed.value = interestBonusActivitySectionCollapsed.value != true
    }

    fun onCloseTransactionsSummary() {
        isTransactionsSummaryVisible.value = false
    }

    fun onHistoryScrolled() {
        historyScrolled.value = true
    }

    fun onSavingAccountWarningClick() {
        showSavingAccountWarning.value = false
    }

    fun onCallback() {
        refresh()
    }

    /** Starts the history again from its first page with the default filter. */
    fun resetFilter() {
        filter.value = TransactionFilter()
    }

    /** Shows the account in another currency of its folders. */
    fun changeCurrency(account: BankAccountWithCurrency) {
        AccountScreenData.account = account
        bankAccount.value = account
        refresh()
    }
}
