package com.evnorix.rbcz.composable.feature.account

import android.content.Context
import eu.inmite.lib.spayd.model.Frequency
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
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
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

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
    val bankAccount = MutableLiveData<BankAccountWithCurrency?>(AccountScreenData.account
        ?: accountsRepository.getBankAccountsResource()?.data?.firstOrNull { it.id == AccountScreenData.accountId }?.let { BankAccountWithCurrency.createFromAccount(it) })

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

    /** The source of the history now shown; invalidated to read the history in another currency. */
    private var transactionsSource: AccountTransactionsSource? = null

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
            ).also { transactionsSource = it }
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
            if (account.isSavingAccount == true && !isBusinessBanking) loadInterest(account)
        }
    }

    /** Reads the savings account's detail: its interest rate tiers and the bonus condition with the client's progress. */
    private suspend fun loadInterest(account: BankAccountWithCurrency) {
        val detail = repositoryRequestSuccessResponse {
            accountsRepository.getAccountDetail(accountId, mchClientContext.clientId2, screenSource)
        } ?: return
        savingsInterestState.value = PersonalSavingsInterestState(
            hasInterestBonusComplete = detail.hasInterestBonusComplete(),
            requiredPayments = detail.requiredPaymentsCount,
            paymentsToComplete = detail.paymentsToCompleteCount,
            completedPayments = detail.completedPaymentsCount,
            savingAccountCurrency = account.selectedCurrency ?: detail.mainCurrency.orEmpty(),
            canChangeCurrentAccountTariff = detail.pricePrograms?.available?.isNotEmpty() == true,
            rateTiers = detail.interestRateTiers.orEmpty(),
        )
    }

    /** The payments of the client waiting for signature; the warning shows when there are any. */
    fun loadAllPayments() {
        viewModelScope.launch {
            paymentsLoading.value = true
            val response = paymentsRepository.getPaymentOverview(
                accountId,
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
        transactionsSource?.invalidate()
        refresh()
    }

    /** The state of the exchange bundle of the account, from its service package. */
    enum class ExchangeState(val isVisible: Boolean, @StringRes val labelRes: Int) {
        /** Not loaded yet. */
        Initial(false, R.string.exchange_bundle_alert_unavailable),
        /** The account has no exchange package to show. */
        Unavailable(true, R.string.exchange_bundle_alert_unavailable),
        Inactive(true, R.string.exchange_bundle_status_inactive),
        Active(true, R.string.exchange_bundle_status_active),
        /** Active until the end of the month, then terminated. */
        ActiveMonth(true, R.string.exchange_bundle_status_to_be_terminated),
    }

    /** A goal (null for the free amount of the account) as the goals list lets it be dragged. */
    data class DraggableSavingGoalItem(val id: Long, val savingGoal: SavingGoalModel?, val position: Int)

    /** The goals of the account in their list order, each with its place in the list. */
    val draggableItems: List<DraggableSavingGoalItem>
        get() = savingsGoals.value?.savingsGoals.orEmpty().mapIndexed { index, goal ->
            DraggableSavingGoalItem(goal.id, goal, index)
        }

    // Products tab
    val firstScreenLoading = MutableLiveData<Boolean?>(false)
    val screenEmpty = MutableLiveData<Boolean?>(false)
    val exchangeState = MutableLiveData(ExchangeState.Initial)
    private var exchangeIsDirty = false
    val insurances: SnapshotStateList<AccountInsuranceModel> = mutableStateListOf()
    val debitCards: SnapshotStateList<DebitCard> = mutableStateListOf()
    val termDeposits: SnapshotStateList<TermDeposit> = mutableStateListOf()
    val termDepositsDealings: SnapshotStateList<TermDeposit> = mutableStateListOf()
    val productBanner = MutableLiveData<BannerItem?>(null)
    val voucherState = MutableLiveData<VoucherState?>(null)
    val linkedAccounts = MutableLiveData<List<LinkedAccountState>?>(null)
    /** True when the linked accounts are saving accounts opened on their transactions tab. */
    val lastTab = MutableLiveData<Boolean?>(false)
    /** True when no new term deposit may be opened from the products tab. */
    val hideSeparator = MutableLiveData(false)

    // Detail tab
    val paymentOverview = MutableLiveData<PaymentOverview?>(null)
    val isAccountLoading = MutableLiveData(true)
    val isSavingAccountLoading = MutableLiveData(false)
    private val isLinkedAccountsLoading = MutableLiveData(false)
    val canTerminateAccount = MutableLiveData(false)
    val actualPriceProgramName = MutableLiveData<String?>(null)
    private var isSavingAccount = false
    private var accountDetail: AccountDetail? = null

    /** The savings account's interest for its Interest tab (rate tiers, bonus condition and progress); null until read. */
    val savingsInterestState = MutableLiveData<SavingsInterestState?>(null)

    /** Where a banner leads; the screen navigates and clears it. */
    val navigationScreen = MutableLiveData<NavigationScreen?>()
    private val deepLinkHandler = DeepLinkHandler(
        context, sessionManager, deeplinkDataManager, languagePreferencesProvider, screenSource,
        { navigationScreen.value = it }
    )

    fun clearNavigation() {
        navigationScreen.value = null
    }

    fun isPnmEnabled(): Boolean = sessionManager.getSystemParams()?.isPnmEnabled == true

    fun savingGoalsMaxCount(): Int =
        sessionManager.getSystemParams()?.savingGoalsMax ?: SystemParamsResponse.DEFAULT_MAX_GOALS

    fun setSavingAccount(savingAccount: Boolean) {
        isSavingAccount = savingAccount
        loadDetail()
    }

    fun setSavingAccountLoading(loading: Boolean) {
        isSavingAccountLoading.value = loading
    }

    fun setLinkedAccountsLoading(loading: Boolean) {
        isLinkedAccountsLoading.value = loading
    }

    /** The exchange package may change in the wizard the item opens: it is read again on return. */
    fun setExchangeIsDirty() {
        exchangeIsDirty = true
    }

    /** The termination wizard was opened: the accounts are read anew when the client comes back. */
    fun terminateAccount() {
        accountsRepository.clearAccountCache()
    }

    /**
     * What the detail tab shows besides the account: the payments of the account waiting for
     * signature, the detail (price program, linked accounts, online termination) and the banner.
     */
    private fun loadDetail() {
        val account = bankAccount.value ?: return
        viewModelScope.launch {
            isAccountLoading.value = true
            paymentOverview.value = repositoryRequestSuccessResponse { loadPaymentOverview(true) }
            val detail = repositoryRequestSuccessResponse {
                accountsRepository.getAccountDetail(accountId, mchClientContext.clientId2, screenSource)
            }
            accountDetail = detail
            actualPriceProgramName.value = detail?.actualPriceProgramName
            canTerminateAccount.value = detail?.canBeTerminatedOnline() == true
            linkedAccounts.value = linkedAccountStates(detail)
            isLinkedAccountsLoading.value = false
            isAccountLoading.value = false
            isSavingAccountLoading.value = false
            if (productBanner.value == null) {
                productBanner.value = repositoryRequestSuccessResponse { loadProductBanner(account) }
            }
        }
    }

    /** A saving account shows its current account, a current account its saving accounts. */
    private fun linkedAccountStates(detail: AccountDetail?): List<LinkedAccountState>? {
        val linked = (if (isSavingAccount) detail?.linkedCurrentAccounts else detail?.linkedSavingAccounts)
            ?: return null
        val accounts = accountsRepository.getBankAccounts().orEmpty()
        return linked.map { data ->
            val own = accounts.firstOrNull { it.id == data.id }
            LinkedAccountState(
                accountId = data.id,
                accountName = own?.getDisplayName(),
                accountPrefix = data.accountNumberPrefix,
                accountNumber = data.accountNumber,
                balanceWithCurrency = own?.let {
                    FormattingUtils.formatSigned(
                        it.getAvailableCurrencyBalance(it.accountMainCurrencyCode)?.amount,
                        it.accountMainCurrencyCode,
                        true,
                    )
                }
            )
        }
    }

    fun loadBanner() {
        val account = bankAccount.value ?: return
        if (productBanner.value != null) return
        viewModelScope.launch {
            productBanner.value = repositoryRequestSuccessResponse { loadProductBanner(account) }
        }
    }

    fun onBannerClick(item: BannerItem) {
        trtManager.trackBannerClick(item, screenSource)
        deepLinkHandler.navigateFromBanner(item)
    }

    fun onBannerDisplay(item: BannerItem) {
        trtManager.trackBannerItem(item, screenSource)
    }

    /**
     * The products of the account: its debit cards, term deposits and dealings, the insurances
     * offered to it and the exchange package; the banner when nothing else is there.
     */
    fun loadProducts() {
        val account = bankAccount.value ?: return
        viewModelScope.launch {
            val firstLoad = exchangeState.value == ExchangeState.Initial
            firstScreenLoading.value = firstLoad
            if (firstLoad || exchangeIsDirty) {
                exchangeIsDirty = false
                val packages = repositoryRequestSuccessResponse { LoadServicePackages(this@AccountDetailViewModel, accountId) }
                val servicePackage = packages?.getFirstDisplayableItem()
                exchangeState.value = when {
                    servicePackage == null -> ExchangeState.Unavailable
                    servicePackage.canEnablePackage() -> ExchangeState.Inactive
                    servicePackage.canDisablePackage() -> ExchangeState.Active
                    else -> ExchangeState.ActiveMonth
                }
            }
            repositoryRequestSuccessResponse { LoadDebitCards(this@AccountDetailViewModel) }?.let { cards ->
                debitCards.clear()
                debitCards.addAll(cards.filter { it.accountId == account.accountId && it.shouldDisplay() })
            }
            repositoryRequestSuccessResponse { LoadTermDeposits(this@AccountDetailViewModel) }?.let { deposits ->
                termDeposits.clear()
                termDeposits.addAll(deposits.filter { it.currentAccount.id == account.accountId })
            }
            val userInfo = repositoryRequestSuccessResponse { LoadUserInfo(this@AccountDetailViewModel) }
            hideSeparator.value = userInfo?.isTermDepositDealingSupport() != true
            if (userInfo?.isTermDepositDealingSupport() == true) {
                repositoryRequestSuccessResponse { LoadTermDepositsDealings(this@AccountDetailViewModel) }?.let { dealings ->
                    termDepositsDealings.clear()
                    termDepositsDealings.addAll(dealings.filter { it.currentAccount.id == account.accountId })
                }
            }
            val insuranceTypes = repositoryRequestSuccessResponse { LoadInsuranceTypeCatalog(this@AccountDetailViewModel) }
            repositoryRequestSuccessResponse { LoadInsurances(this@AccountDetailViewModel, accountId) }?.let { response ->
                insurances.clear()
                insurances.addAll(response.availableInsurances.map {
                    AccountInsuranceModel(
                        typeId = it.typeId.toString(),
                        typeText = insuranceTypes?.get(it.typeId.toString())?.texts?.localizedText,
                        state = InsuranceState.Available,
                        variantId = it.variantId.toString(),
                        price = it.price.amount,
                        consentCode = it.consentCode,
                    )
                })
            }
            screenEmpty.value = debitCards.isEmpty() && termDeposits.isEmpty() && termDepositsDealings.isEmpty() &&
                insurances.isEmpty() && exchangeState.value?.isVisible != true
            firstScreenLoading.value = false
        }
    }

    companion object {
        /** The period the transactions summary above the history covers (the sources' default). */
        fun getFrequency(): Frequency = Frequency.FRQ_1Y
    }
}
