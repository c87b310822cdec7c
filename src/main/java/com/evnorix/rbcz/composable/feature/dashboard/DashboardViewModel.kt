package com.evnorix.rbcz.composable.feature.dashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.repository.TopBannerData
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.esg.EsgScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.feature.dashboard.settings.DashboardSettingsScreenData
import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.composable.feature.dashboard.widget.shouldShowMultiWidget
import com.evnorix.rbcz.data.mch.model.response.fetchRstsResponse
import com.evnorix.rbcz.composable.feature.widget.SavingAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.XmlBanner
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.BlurBalancesLiveData
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The dashboard: the client's products as widgets in the order of the dashboard settings, with the
 * top and service banners above them. Each product category is loaded on its own; an item is placed
 * in [itemsByCategory] and shown once [refreshDashboard] copies the sorted [items2] out.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val sessionManager: ISessionManager,
    val clientContext: MchClientContext,
    val accountsRepository: AccountsRepository,
    val creditCardsRepository: CreditCardsRepository,
    val debitCardsRepository: DebitCardsRepository,
    val loansRepository: LoansRepository,
    val deferredPaymentsRepository: DeferredPaymentsRepository,
    val rstsRepository: RstsRepository,
    val investmentsRepository: InvestmentsRepository,
    val clientsRepository: ClientsRepository,
    val bannersRepository: BannersRepository,
    val badgeIndication: BadgeIndication,
    val termDepositsRepository: TermDepositsRepository,
    val premiumClubRepository: PremiumClubRepository,
    val catalogsRepository: CatalogsRepository,
    val movementsRepository: MovementsRepository,
    val pfmRepository: PfmRepository,
    val deeplinkDataManager: DeeplinkDataManager,
    val trtManager: TrtManager,
    val preferences: PreferencesProvider,
    val languagePreferences: LanguagePreferencesProvider,
    val dashboardSettingsRepository: DashboardSettingsRepository,
) : ViewModel() {

    companion object {
        /** Every dashboard request is tagged with this page. */
        val dashboardPage: PageId = PageId.APP_DASHBOARD

        @JvmName("dashboardPageOfCompanion")
        fun getDashboardPage(): PageId = dashboardPage
    }

    /** The dashboard as shown: the placed items in settings order. */
    val items = MutableLiveData<List<DashboardItem>>(emptyList())

    /** Placed items, sorted by their category's order and their own index. */
    val items2: MutableList<DashboardItem> = mutableListOf()

    /** Items placed per category; a category enters [items2] when its load completes. */
    val itemsByCategory: MutableMap<DashboardSettings.ItemCategory, MutableList<DashboardItem>> = mutableMapOf()

    val isLoadingLiveData = MutableLiveData(true)
    val refreshing = MutableLiveData(false)

    /** True while a manual refresh is not allowed yet. */
    val processing = MutableLiveData(false)
    val topBanners = MutableLiveData<List<XmlBanner>>(emptyList())
    val topBannersHidden = MutableLiveData(false)
    val serviceBanner = MutableLiveData<XmlBanner?>(null)
    val serviceBannerHidden = MutableLiveData(true)
    val hasCurrentAccount = MutableLiveData(false)

    /** Whether the client hid the balances; they show until the client sets it. */
    val blurBalances: LiveData<Boolean> = (preferences as? PreferencesProviderImpl)
        ?.let { BlurBalancesLiveData(it, it.sharedPreferences) } ?: MutableLiveData(false)
    val actualClient = MutableLiveData<Client?>(clientContext.client)

    /** A screen a banner or deep link asks to open; the dashboard screen opens it. */
    val navigation = MutableLiveData<NavigationScreen?>()

    private val deepLinkHandler = DeepLinkHandler(
        context = context,
        sessionManager = sessionManager,
        deeplinkDataManager = deeplinkDataManager,
        languagePreferencesProvider = languagePreferences,
        pageId = dashboardPage,
        onNavigate = { navigation.value = it },
    )

    fun getDeepLinkHandler(): DeepLinkHandler = deepLinkHandler

    private var transactionCategories: List<TransactionCategory> = emptyList()

    private var reloadJob: Job? = null

    val client: Client
        get() = clientContext.client

    @JvmName("clientOfContext")
    fun getClient(): Client = clientContext.client

    @JvmName("bannersRepositoryOf")
    fun getBannersRepository(): BannersRepository = bannersRepository

    @JvmName("clientsRepositoryOf")
    fun getClientsRepository(): ClientsRepository = clientsRepository

    /** The dashboard settings of the current client, in their order. */
    fun settingsItems(): List<DashboardSettings.SettingsItem> =
        dashboardSettingsRepository.loadSettings(client).sortedItems

    private fun categoryOrders(): Map<DashboardSettings.ItemCategory, Int> =
        settingsItems().associate { it.itemCategory to it.order }

    /** Places an item of [category]; it is shown after the next [refreshDashboard]. */
    fun placeDashboardItem(category: DashboardSettings.ItemCategory, data: DashboardItem) {
        itemsByCategory.getOrPut(category) { mutableListOf() }.add(data)
        val orders = categoryOrders()
        // Only visible categories reach the dashboard.
        if (settingsItems().any { it.itemCategory == category && it.isVisible }) {
            items2.add(data)
            items2.sortWith(compareBy({ orders[categoryOf(it)] ?: Int.MAX_VALUE }, { it.index }))
        }
    }

    private fun categoryOf(item: DashboardItem): DashboardSettings.ItemCategory? = item.type.itemCategory

    fun refreshDashboard() {
        items.value = items2.toList()
    }

    /** Loads the whole dashboard again: accounts, banners and the transaction categories. */
    fun reloadDashboard() {
        items2.clear()
        itemsByCategory.clear()
        isLoadingLiveData.value = true
        val forceRefresh = refreshing.value == true
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            loadTransactionCategories()
            loadCurrentAccounts(forceRefresh = forceRefresh)
            loadCreditCards()
            loadDebitCards()
            loadLoansForCategories(loanCategories)
            loadDeferredPayments()
            loadBuildingSavings()
            loadPortfolios()
            loadTopBanners()
            refreshDashboard()
            isLoadingLiveData.value = false
        }
    }

    /** Pull to refresh; ignored while an earlier refresh is still settling. */
    fun refresh() {
        if (processing.value == true) return
        refreshing.value = true
        processing.value = true
        viewModelScope.launch {
            manualRefresh()
            reloadDashboard()
            refreshing.value = false
        }
    }

    fun refresh2() = refresh()

    fun setProcessing(enabled: Boolean) {
        // The refresh is allowed again once the processing time has passed.
        processing.value = !enabled
    }

    fun refreshCards() {
        creditCardsRepository.refreshCards()
        reloadDashboard()
    }

    private suspend fun loadCurrentAccounts(forceRefresh: Boolean) {
        val accounts = accountsRepository.loadBankAccounts(client.clientId, forceRefresh, dashboardPage).data
            ?.toList().orEmpty()
        val current = accounts.filter { it.isSavingAccount != true }
        hasCurrentAccount.value = current.isNotEmpty()
        // The carbon footprint is shown for the current accounts and the credit cards.
        EsgScreenData.accounts = current.map { BankAccountWithCurrency.createFromAccount(it) }
        // The tile shows the last transactions when its widget settings ask for them.
        val lastTransactions = settingsItems().any {
            it.itemCategory == DashboardSettings.ItemCategory.CURRENT_ACCOUNT && it.hasFeature(DashboardSettings.WidgetFeature.TRANSACTIONS)
        }
        // Several accounts of a kind share one multi-widget, as the loans and portfolios do.
        if (shouldShowMultiWidget(current.size)) {
            placeDashboardItem(DashboardSettings.ItemCategory.CURRENT_ACCOUNT, DashboardItem.CurrentAccountMultiDashboardItem(CurrentAccountMultiWidgetData(current.map { BankAccountWithCurrency.createFromAccount(it) })))
        } else current.forEach { account ->
            val withCurrency = BankAccountWithCurrency.createFromAccount(account)
            val transactions = if (lastTransactions) withCurrency.accountId?.let { fetchTransactions(it, withCurrency.selectedCurrency) } else null
            placeDashboardItem(
                DashboardSettings.ItemCategory.CURRENT_ACCOUNT,
                DashboardItem.CurrentAccountDashboardItem(buildCurrentAccountWidget(withCurrency, null, transactions)),
            )
        }
        val savings = accounts.filter { it.isSavingAccount == true }
        if (shouldShowMultiWidget(savings.size)) {
            placeDashboardItem(DashboardSettings.ItemCategory.SAVING_ACCOUNT, DashboardItem.SavingAccountMultiDashboardItem(SavingAccountMultiWidgetData(savings.map { BankAccountWithCurrency.createFromAccount(it) })))
        } else savings.forEach { account ->
            placeDashboardItem(
                DashboardSettings.ItemCategory.SAVING_ACCOUNT,
                DashboardItem.SavingAccountDashboardItem(SavingAccountWidgetData(BankAccountWithCurrency.createFromAccount(account))),
            )
        }
    }

    /** The last transactions of an account in a currency, as a current account tile shows them; null when they cannot be read. */
    suspend fun fetchTransactions(accountId: Long, currency: String): List<Transaction>? =
        repositoryRequestSuccessResponse {
            movementsRepository.getTransactionDpoList(accountId, client.clientId, currency, dashboardPage)
        }?.data?.toList()

    /** One widget per credit card; the cards come without product banners. */
    private suspend fun loadCreditCards() {
        val cards = repositoryRequestSuccessResponse { fetchCreditCardsResponse(this) }.orEmpty()
        EsgScreenData.cards = cards
        AddCreditCardWidgets(cards.associateWith { null }, this).invokeSuspend()
    }

    /** One widget per debit card; the cards come without product banners. */
    private suspend fun loadDebitCards() {
        val cards = repositoryRequestSuccessResponse { fetchDebitCardsResponse(this) }.orEmpty()
        AddDebitCardWidgets(cards.associateWith { null }, this).invokeSuspend()
    }

    /** The loan categories the dashboard places, each with its own widget(s) (addLoanWidgets). */
    private val loanCategories = listOf(
        Loan.CATEGORY_CONSUMER, Loan.CATEGORY_INSTALMENT, Loan.CATEGORY_INSTALMENT_FRAMES,
        Loan.CATEGORY_OVERDRAFT_FACILITY, Loan.CATEGORY_MORTGAGE,
    )

    /** One widget per deferred payment; the payments come without product banners. */
    private suspend fun loadDeferredPayments() {
        val payments = repositoryRequestSuccessResponse { fetchDeferredPaymentsResponse(this) }?.toList().orEmpty()
        AddDeferredPaymentWidgets(payments.associateWith { null }, this).invokeSuspend()
    }

    /** One widget per building saving of the client. */
    private suspend fun loadBuildingSavings() {
        val savings = repositoryRequestSuccessResponse { fetchRstsResponse() }?.buildingSavings.orEmpty()
        savings.forEach {
            placeDashboardItem(DashboardSettings.ItemCategory.BUILDING_SAVINGS, DashboardItem.RstsSavingsDashboardItem(RstsWidgetData(it)))
        }
    }

    /** The client's investment portfolios: one widget each, or one multi-widget when there are many. */
    private suspend fun loadPortfolios() {
        val portfolios = repositoryRequestSuccessResponse {
            investmentsRepository.fetchPortfolios(client.clientId, false, dashboardPage)
        }?.portfolios.orEmpty()
        if (shouldShowMultiWidget(portfolios.size)) {
            placeDashboardItem(DashboardSettings.ItemCategory.INVESTMENTS, DashboardItem.PortfolioMultiDashboardItem(PortfolioMultiWidgetData(portfolios)))
        } else {
            portfolios.forEach {
                placeDashboardItem(DashboardSettings.ItemCategory.INVESTMENTS, DashboardItem.PortfolioDashboardItem(PortfolioWidgetData(it)))
            }
        }
    }

    /** Hands the shown tiles' data to the dashboard settings, whose tile settings preview them. */
    fun updateWidgetSettings() {
        val current = items2.firstNotNullOfOrNull { it.data as? CurrentAccountWidgetData }
        val saving = items2.firstNotNullOfOrNull { it.data as? SavingAccountWidgetData }
        val portfolios = items2.mapNotNull { it.data as? PortfolioWidgetData }
        val cards = items2.mapNotNull { it.data as? CreditCardWidgetData }
        DashboardSettingsScreenData.updateSettings(current, saving, portfolios, cards, current != null, saving != null, portfolios.isNotEmpty(), cards.isNotEmpty())
    }

    /** Whether the tiles of [type] show their payment button: the payment-buttons switch of their tile settings. */
    fun hasPaymentButtons(type: DashboardItemType): Boolean =
        settingsItems().any { it.itemCategory == type.itemCategory && it.hasFeature(DashboardSettings.WidgetFeature.PAYMENT_BUTTONS) }

    /** The tips widget is shown while its category is visible in the dashboard settings. */
    fun isTipsEnabled(): Boolean =
        settingsItems().any { it.itemCategory == DashboardSettings.ItemCategory.TIPS && it.isVisible }

    /** The widget of one current account with its banner and last transactions. */
    fun buildCurrentAccountWidget(
        account: BankAccountWithCurrency,
        banner: BannerItem?,
        transactions: List<Transaction>?,
    ): CurrentAccountWidgetData = CurrentAccountWidgetData(
        account = account,
        title = account.account.displayName.orEmpty(),
        subtitle = account.account.formattedAccountNumber.orEmpty(),
        banner = banner,
        transactions = transactions,
    )

    private suspend fun loadTopBanners() {
        val response = getTopBanner()
        if (response is RepositoryResponse.BaseSuccess) {
            topBanners.value = response.response?.banners.orEmpty()
            topBannersHidden.value = response.response?.visible == false
        }
    }

    private suspend fun loadTransactionCategories() {
        transactionCategories = repositoryRequestSuccessResponse {
            pfmRepository.getTransactionCategories(client.clientId, false, dashboardPage)
        }.orEmpty()
    }

    fun findTransactionCategory(transactionCode: String?): TransactionCategory? =
        transactionCategories.firstOrNull { it.id == transactionCode }

    fun checkBusinessBanking(): Boolean = client.isBussinesBanking

    /** Interest is hidden to business clients. */
    fun isInterestHidden(): Boolean = checkBusinessBanking()

    /** Switches the dashboard to another client of the login and loads it. */
    fun changeActualClient(newClient: Client) {
        val oldClientId = client.clientId
        if (newClient.clientId == oldClientId) return
        clientContext.setClient(newClient)
        actualClient.value = newClient
        viewModelScope.launch {
            ChangeActualClientAction(this@DashboardViewModel, newClient.clientId).invoke()
            reloadDashboard()
        }
    }

    /** Shows [bankAccount] in another currency of its currency folders. */
    fun changeAccountCurrency(bankAccount: BankAccountWithCurrency, currencyCode: String) {
        val index = items2.indexOfFirst {
            (it.data as? CurrentAccountWidgetData)?.account?.account == bankAccount.account
        }
        if (index < 0) return
        val old = items2[index].data as CurrentAccountWidgetData
        viewModelScope.launch {
            val account = BankAccountWithCurrency.create(bankAccount.account, currencyCode)
            val transactions = if (old.transactions != null) account.accountId?.let { fetchTransactions(it, currencyCode) } else null
            val index = items2.indexOfFirst { it.data === old }
            if (index < 0) return@launch
            val changed = DashboardItem.CurrentAccountDashboardItem(
                old.copy(account = account, transactions = transactions)
            )
            itemsByCategory[DashboardSettings.ItemCategory.CURRENT_ACCOUNT]?.let { list ->
                val at = list.indexOfFirst { it === items2[index] }
                if (at >= 0) list[at] = changed
            }
            items2[index] = changed
            refreshDashboard()
        }
    }

    fun onBannerClick(item: BannerItem) {
        trackBannerItem(item)
        deepLinkHandler.navigateFromBanner(item)
    }

    /** Reports the banner as seen once; later calls for the same item send nothing. */
    fun trackBannerItem(item: BannerItem) {
        if (item.isTrtCalled) return
        item.setTrtCalled()
        trtManager.trackDashboardBanner(item.getBanner(), item.getPrimaryId().orEmpty(), null, null, dashboardPage)
    }

    /**
     * Hides the top banners or shows them again. (Reporting the hidden banner, BannerHiddenReport,
     * waits on BannersRepository.reportBannerHidden.)
     */
    fun toggleTopBannersHidden(banner: BannerItem?) {
        topBannersHidden.value = topBannersHidden.value != true
    }

    fun clearQrScanningError() {
        DashboardScreenData.clearQrScanningError()
    }

    fun onBannerClose(bannerItem: BannerItem) {
        viewModelScope.launch {
            // A banner without a placeholder is not dismissed, but its link param is still applied
            // and the dashboard still reloads.
            bannerItem.banner?.placeholder?.let {
                getBannersRepository().dismissBanner(it)
            }
            deeplinkDataManager.hideBanner(bannerItem, dashboardPage)
            reloadDashboard()
            // Cleared only after reloadDashboard returns, so the refreshing flag stays set for the
            // whole reload.
            refreshing.value = false
        }
    }

    private suspend fun getTopBanner(): RepositoryResponse<TopBannerData> =
        getBannersRepository().getTopBanner(
            getClient(),
            getDashboardPage()
        )

    private suspend fun manualRefresh(): RepositoryResponse<Unit>? {
        return getClientsRepository().confirmClient(
            clientId = getClient().clientId,
            pageId = getDashboardPage()
        )
    }
}
