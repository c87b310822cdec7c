/*
 * Backs a card detail screen for one debit or credit card, chosen by CardScreenData when the view
 * model is built. initCard starts fetchDebitCards or fetchCreditCards. These read the card list,
 * publish the matching card in cardLiveData, fetch its detail record and copy the detail fields
 * onto that published card, then load insurances, catalog texts and, for debit cards, the plastic
 * claim status and linked account. Transactions come from a Pager whose factory reads the current
 * search text and filter, so every setter changes those values first and then calls
 * invalidateSource. Airport lounges and the product banner share one counter that drives
 * secondaryLoading, and category state lives in CustomCategoryHelper, whose LiveData objects are
 * exposed directly.
 */
package com.evnorix.rbcz.composable.feature.card

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.AirportLoungeRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.LinkedAccountState
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.isEnabled
import com.evnorix.rbcz.data.mch.model.BankAccountNumber
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.CardPushTokenizeRequest
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardInsurance
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeContent
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.googlepay.TapAndPayWallet
import com.evnorix.rbcz.googlepay.TapAndPayWalletImpl
import com.evnorix.rbcz.googlepay.TokenStatus
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Hilt injects the repositories and helpers. CardScreenData must be filled before construction,
 * because requestId, timestamp and primaryEnabled are read with !! while fields initialize, and a
 * null there throws.
 */
@HiltViewModel
class CardDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    deeplinkDataManager: DeeplinkDataManager,
    internal val sessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    internal val debitCardsRepository: DebitCardsRepository,
    internal val creditCardsRepository: CreditCardsRepository,
    internal val catalogsRepository: CatalogsRepository,
    private val accountsRepository: AccountsRepository,
    internal val bannersRepository: BannersRepository,
    pfmRepository: PfmRepository,
    private val trtManager: TrtManager,
    internal val languagePreferencesProvider: LanguagePreferencesProvider,
    internal val airportLoungeRepository: AirportLoungeRepository,
) : ViewModel() {

    /**
     * Set by initWallet and used by tokenizeCard to push the enrolled card; while it is null the
     * push is skipped.
     */
    private var tapAndPayWallet: TapAndPayWallet? = null
    var pendingCategoryId: String? = null
        private set
    var cardToken: String? = null
        private set
    /**
     * Filled by the card fetches from the detail record and read by currentEnrollmentStatus.
     */
    private var enrollmentInfo: CardEnrollmentInfo? = null

    /**
     * The index and offset come from lazyListState in saveScrollState; scrollStateSaved is cleared
     * by resetScrollState.
     */
    var scrollStateSaved = false
        private set
    var savedScrollIndex = 0
        private set
    var savedScrollOffset = 0
        private set
    var lazyListState: LazyListState? = null
        private set
    var lifecycleEvent: Lifecycle.Event? = null

    /**
     * Selects the card from the repository list and identifies it to the transaction source.
     */
    private val cardId: String = CardScreenData.requestId!!
    private val contractId: Long = CardScreenData.timestamp!!

    /**
     * Chooses debit or credit repositories, page id, banner key and fetch path throughout the
     * class.
     */
    val isDebit: Boolean = CardScreenData.primaryEnabled!!
    /**
     * Holds the source most recently created by the pager factory, so invalidateSource can make
     * the pager build a fresh one.
     */
    private var currentSource: CardTransactionsSource? = null
    private var customCategoryCountValue: Int = 0

    /**
     * Filled only when the credit card has a bonus type; otherwise it keeps its earlier value.
     */
    private var creditCardTexts: Map<String, CatalogStringTypeTexts>? = null
    var creditCard: CreditCard? = null
        private set

    /**
     * Starts true, so the screen shows progress before the first fetch runs.
     */
    val loading = MutableLiveData<Boolean>(true)
    val cardLiveData = MutableLiveData<Card>()

    /**
     * Computed once at construction from the accounts resource and not refreshed afterwards.
     */
    val hasNonSavingAccount = MutableLiveData<Boolean>(checkNonSavingAccount())
    val creditCardInsurances = mutableStateListOf<CreditCardInsuranceModel>()
    val debitCardInsurances = mutableStateListOf<DebitCardInsuranceModel>()

    /**
     * Passed to every repository call, the category helper, the deep link handler and banner
     * tracking.
     */
    val pageId: PageId = if (isDebit) PageId.APP_CARDS_DEBIT_DETAIL else PageId.APP_CARDS_CREDIT_DETAIL

    val productBanner = MutableLiveData<BannerItem?>()
    val airportLounges = MutableLiveData<List<AirportLoungeContent?>?>()
    val secondaryLoading = MutableLiveData<Boolean>(true)
    /**
     * Counts secondary loads in flight. Each load increments it before launching and decrements it
     * when done, and secondaryLoading is true while it is above zero. For example, lounges and
     * banner started gives 2, lounges done gives 1 (still loading), banner done gives 0.
     */
    private var loadingCount = 0

    /**
     * A null flag in CardScreenData counts as false.
     */
    val secondaryEnabled: Boolean = CardScreenData.secondaryEnabled
        ?: false
    val tokenStatus = MutableLiveData<TokenStatus>(TokenStatus.NONE)
    val businessBanking = MutableLiveData<Boolean>(false)
    val navigation = MutableLiveData<NavigationScreen?>()
    val searchText = MutableLiveData<String?>("")
    val transactionFilter = MutableLiveData<TransactionFilter?>(TransactionFilter())
    val bonusesShown = MutableLiveData<Boolean>(false)
    val dccEnabled = MutableLiveData<Boolean>(false)
    val plasticClaimStatus = MutableLiveData<PlasticClaimStatus?>(null)

    /**
     * Owns the category state. The LiveData fields below are the helper's own objects, so the
     * helper's updates reach observers without copying.
     */
    private val categoryHelper = CustomCategoryHelper(
        context, sessionManager, clientContext, pfmRepository, pageId,
    )
    val maxCustomCategories: Int = categoryHelper.maxCustomCategories

    var categories: MutableLiveData<MutableList<TransactionCategory>> = categoryHelper.categories
        private set
    val selectedCategoryId: MutableLiveData<String?> = categoryHelper.selectedCategoryId
    val changeMessage: MutableLiveData<String?> = categoryHelper.changeMessage
    /**
     * Reassigned in init once categories have loaded, and written through applyFilterMode.
     */
    var customCategoryCount = categoryHelper.customCategoryCount
    val categoryLoading = MutableLiveData<Boolean>(false)

    val linkedAccount = MutableLiveData<LinkedAccountState?>(null)
    /**
     * Pages hold 30 items, the first load is 30, and the next page is requested when the list is
     * within 15 items of the loaded end. cachedIn keeps loaded pages for the view model's
     * lifetime.
     */
    val transactions: Flow<PagingData<TransactionWrapper>> = Pager(
        PagingConfig(
            pageSize = 30,
            prefetchDistance = 15,
            initialLoadSize = 30,
        ),
    ) {
        // The factory runs again on each invalidation and reads searchText and transactionFilter
        // at that moment; a null filter becomes a default TransactionFilter. The new source is
        // stored for the next invalidateSource.
        CardTransactionsSource(
            debitCardsRepository, creditCardsRepository, catalogsRepository, bannersRepository,
            isDebit, contractId, clientContext.clientId2, cardId, null,
            searchText.value, transactionFilter.value ?: TransactionFilter(), pageId,
            clientContext.client.isBussinesBanking, false, false, languagePreferencesProvider.locale,
        ).also { currentSource = it }
    }.flow.cachedIn(viewModelScope)

    /**
     * The handler reports the target screen through the callback into navigation. The screen
     * observes it and resets it with clearNavigation.
     */
    internal val deepLinkHandler = DeepLinkHandler(
        context, sessionManager, deeplinkDataManager, languagePreferencesProvider, pageId,
        { screen -> navigation.value = screen },
    )

    /**
     * Categories load once per view model. The callback invalidates the transaction source so
     * loaded pages are built again with the categories, and the count falls back to 0 when its
     * LiveData holds null.
     */
    init {
        viewModelScope.launch {
            categoryHelper.loadCategories(null, { invalidateSource() })
            customCategoryCount = categoryHelper.customCategoryCount
            customCategoryCountValue = customCategoryCount.value ?: 0
        }
    }

    /**
     * True if the accounts resource holds at least one non-saving account; false when the resource
     * or its data is null.
     */
    private fun checkNonSavingAccount(): Boolean {
        val accounts = accountsRepository.getBankAccountsResource()
        val first = accounts?.data?.find { account -> !account.isSavingAccount }
        return first != null
    }

    /**
     * Matches on accountNumber alone, with the prefix ignored, but formats prefix and number
     * together for display. Returns null when the resource, its data or a match is missing.
     */
    private fun findLinkedAccount(number: BankAccountNumber): LinkedAccountState? {
        val res = accountsRepository.getBankAccountsResource() ?: return null
        val list = res.data ?: return null
        val account = list.find {
            it.accountNumber == number.accountNumber
        } ?: return null
        return LinkedAccountState(
            accountId = account.id,
            accountName = account.friendlyName,
            accountNumber = FormattingUtils.formatPrefixed(
                number.accountNumberPrefix,
                number.accountNumber,
            ),
        )
    }

    /**
     * Bonus texts are fetched only when the card has a bonus type. If the insurances or the
     * insurance types are missing, the method returns before clearing, so the previous list stays
     * shown. Each insurance is mapped with the UNIQA label string, then the list is sorted by
     * state.
     */
    private suspend fun fetchCreditCardCatalogs() {
        val bonusType = creditCard?.bonus?.bonusType
        if (bonusType != null) {
            creditCardTexts = repositoryRequestSuccessResponse { catalogsRepository.fetchTextsByKey(bonusType, pageId) }
        }
        val creditCardInsuranceTypes = repositoryRequestSuccessResponse { fetchCreditCardInsuranceTypes() }
        val insurances = creditCard?.insurances
        if (insurances == null || creditCardInsuranceTypes == null) return
        creditCardInsurances.clear()
        creditCardInsurances.addAll(
            insurances.map { insurance ->
                InsuranceModel.createCreditCardInsuranceModel(
                    insurance,
                    creditCardInsuranceTypes, context.getString(R.string.insurance_company_label_uniqa),
                )
            },
        )
        if (creditCardInsurances.size > 1) {
            creditCardInsurances.sortWith(compareBy { it.state })
        }
    }

    /**
     * The detail fields are copied onto the list card, and that list card is what gets published,
     * so observers see one object. Balances are copied only when the detail has them. A failed
     * detail call leaves the list card as is and enrollmentInfo null. Catalogs run last because
     * they read creditCard.
     */
    private suspend fun fetchCreditCardDetail(card: CreditCard) {
        creditCard = getCreditCardDetailWithEnrollment(card)
        if (creditCard != null) {
            card.allowEcommerceChange = creditCard!!.allowEcommerceChange
            card.eCommerceActivated = creditCard!!.eCommerceActivated
            card.distributionType = creditCard!!.distributionType
            card.activationEligibility = creditCard!!.activationEligibility
            card.status = creditCard!!.status
        }
        creditCard?.balances?.let { card.balances = it }
        cardLiveData.value = card
        enrollmentInfo = if (creditCard != null) creditCard!!.enrollmentInfo else null
        bonusesShown.value = card.shouldShowBonuses()
        updateFlags()
        fetchCreditCardCatalogs()
    }

    /**
     * A failed list call or a missing cardId leaves cardLiveData untouched; loading is cleared in
     * both cases.
     */
    private suspend fun fetchCreditCards() {
        loading.value = true
        repositoryRequestSuccessResponse { creditCardsRepository.getCreditCardList(
            clientContext.clientId2, false, true, pageId,
        ) }?.let { cards ->
            cards.firstOrNull { card -> card.cardId == cardId }?.let { fetchCreditCardDetail(it) }
        }
        loading.value = false
    }

    /**
     * Both catalogs are required, and the early returns come before clear, so an earlier insurance
     * list survives a failed fetch. Arranged insurances are added before available ones, so they
     * come first. Null entries in allowed lists are dropped, and a code missing from a catalog
     * gives null text.
     */
    private suspend fun fetchDebitCardCatalogs(card: DebitCard) {
        val purposes = repositoryRequestSuccessResponse { catalogsRepository.fetchPromoTexts(pageId) }
        val products = repositoryRequestSuccessResponse { fetchDebitCardProducts() }
        if (purposes == null) return
        if (products == null) return
        val isInsurances = card.insurances?.values
        var allowedInsurances: ArrayList<DebitCardInsurance>? = null
        if (card.allowedCardInsurances != null && card.allowedCardInsurances!!.values != null) {
            allowedInsurances = ArrayList()
            for (insurances in card.allowedCardInsurances!!.values) {
                allowedInsurances.addAll(insurances.orEmpty().filterNotNull())
            }
        }
        debitCardInsurances.clear()
        // Each arranged insurance maps to a model whose type and variant texts are looked up by
        // purpose and product code.
        val arrangedModels = isInsurances?.map { insurance ->
            DebitCardInsuranceModel(
                typeId = insurance.insurancePurposeCode,
                variantId = insurance.insuranceProductCode,
                typeText = purposes[insurance.insurancePurposeCode]?.texts?.localizedText,
                variantText = products[insurance.insuranceProductCode]?.texts?.localizedText,
                state = InsuranceState.Arranged,
                price = insurance.price,
                isInsuranceMandatory = insurance.isInsuranceMandatory,
                publicWebUrl = insurance.getPublicWebUrl(),
                insuranceCompany = insurance.insuranceCompany,
            )
        } ?: emptyList()
        debitCardInsurances.addAll(arrangedModels)
        val availableModels = allowedInsurances?.map { insurance ->
            DebitCardInsuranceModel(
                typeId = insurance.insurancePurposeCode,
                variantId = insurance.insuranceProductCode,
                typeText = purposes[insurance.insurancePurposeCode]?.texts?.localizedText,
                variantText = products[insurance.insuranceProductCode]?.texts?.localizedText,
                state = InsuranceState.Available,
                price = insurance.price,
                isInsuranceMandatory = insurance.isInsuranceMandatory,
                publicWebUrl = insurance.getPublicWebUrl(),
                insuranceCompany = insurance.insuranceCompany,
            )
        } ?: emptyList()
        debitCardInsurances.addAll(availableModels)
    }

    /**
     * DCC is enabled only when system params exist, showDcc is on and the found card is active or
     * digitally active. After the detail fetch, its fields are copied onto the published card.
     * Catalogs, plastic status and the linked account follow in that order, and loading stays on
     * for 350 ms more before it is cleared.
     */
    private suspend fun fetchDebitCards() {
        loading.value = true
        repositoryRequestSuccessResponse { debitCardsRepository.getDebitCards(
            clientContext.clientId2, clientContext.client.isBussinesBanking, 1, pageId, false,
        ) }?.let { cards ->
            val found = cards.find { it.cardId == cardId }
            if (found != null) {
                cardLiveData.value = found
                val systemParams = sessionManager.getSystemParams()
                dccEnabled.value = systemParams != null && systemParams.showDcc() &&
                        (found.isActive() || found.isDigiActive())
            }
        }
        // Needs a card already in cardLiveData, either from this request or from an earlier load.
        // Without such a card, loading is cleared and nothing more is loaded.
        val debitCard = cardLiveData.value as? DebitCard ?: run {
            loading.value = false
            return
        }
        val card = getDebitCardWithEnrollment(debitCard) ?: run {
            loading.value = false
            return
        }
        enrollmentInfo = card.enrollmentInfo
        debitCard.dccActivated = card.dccActivated
        debitCard.cardForm = card.cardForm
        debitCard.deliveryType = card.deliveryType
        debitCard.automaticRenewal = card.automaticRenewal
        debitCard.replacementCardId = card.replacementCardId
        debitCard.cardFormAfterRenewal = card.cardFormAfterRenewal
        debitCard.contactAddresses = card.contactAddresses
        debitCard.activationEligibility = card.activationEligibility
        debitCard.status = card.status
        updateFlags()
        fetchDebitCardCatalogs(card)
        plasticClaimStatus.value = getPlasticClaimStatus(card)
        linkedAccount.value = debitCard.accountNumber?.let { findLinkedAccount(it) }
        delay(350L)
        loading.value = false
    }

    /**
     * A null cardId is sent as an empty string; null comes back when the request does not succeed.
     */
    private suspend fun getCreditCardDetailWithEnrollment(creditCard: CreditCard): CreditCard? {
        return repositoryRequestSuccessResponse { creditCardsRepository.getCreditCard(
            creditCard.cardId ?: "", clientContext.clientId2, pageId,
        ) }
    }

    /**
     * Same pattern as the credit variant, using the debit repository.
     */
    private suspend fun getDebitCardWithEnrollment(debitCard: Card): DebitCard? {
        return repositoryRequestSuccessResponse {
            debitCardsRepository.getDebitCard(debitCard.cardId ?: "", clientContext.clientId2, pageId)
        }
    }

    /**
     * A replacement card id short-circuits to REPLACEMENT. Otherwise only menu texts whose
     * typeBisCode equals the card type code are checked, and a failed fetch returns null.
     */
    private suspend fun getPlasticClaimStatus(card: DebitCard): PlasticClaimStatus? {
        if (card.replacementCardIdentifier != null) {
            return PlasticClaimStatus.REPLACEMENT
        }
        val texts = repositoryRequestSuccessResponse { catalogsRepository.fetchMenuTexts(pageId) }
        val filteredCatalog = if (texts != null) {
            LinkedHashMap<String, CatalogStringTypeTexts>().also { map ->
                for ((key, value) in texts) {
                    val attrs = value.additionalAttributes
                    if (attrs?.typeBisCode == card.cardTypeCode) map[key] = value
                }
            }
        } else null
        if (filteredCatalog == null) return null
        var offered = false
        if (!filteredCatalog.isEmpty()) {
            // The first offered entry stops the loop. An entry is offered when today is within its
            // range, or when its range has ended and replacement is allowed. Any entry missing
            // attributes or dates makes the whole result null.
            for ((_, value) in filteredCatalog) {
                val additionalAttributes = value.additionalAttributes ?: return null
                val validFrom = additionalAttributes.validfrom ?: return null
                val validTo = additionalAttributes.validto ?: return null
                offered = if (DateUtils.isWithinRange(from = validFrom, to = validTo)) true else {
                    val calendar = Calendar.getInstance()
                    calendar.time = validTo
                    DateUtils.isBeforeToday(calendar) && additionalAttributes.isReplacementAllowed
                }
                if (offered) break
            }
        }
        // An empty filtered catalog leaves offered false, giving NOT_OFFERED. Otherwise a card
        // valid for 3 more months is before today plus 6 months, giving CARD_EXPIRES, while one
        // valid for 8 more months gives OK.
        return when {
            !offered -> PlasticClaimStatus.NOT_OFFERED
            (card.validTo != null) && (card.validTo!!.before(
                DateUtils.plusMonths(
                    Date(),
                    6,
                ),
            )) -> PlasticClaimStatus.CARD_EXPIRES

            else -> PlasticClaimStatus.OK
        }
    }

    private fun setTokenActive() {
        tokenStatus.value = TokenStatus.ACTIVE
    }

    private fun setTokenAdd() {
        tokenStatus.value = TokenStatus.ADD
    }

    private fun setTokenNone() {
        tokenStatus.value = TokenStatus.NONE
    }

    /**
     * Called after each card detail load; the token status goes back to NONE.
     */
    private fun updateFlags() {
        val params = sessionManager.getSystemParams()
        setTokenNone()
    }

    /**
     * Fetches only when no card is published yet or the repository's loaded flag is true. The
     * transaction source is invalidated first so its pages reload alongside the card.
     */
    fun initCard() {
        val isLoaded =
            if (isDebit) debitCardsRepository.isCardsLoaded else creditCardsRepository.isAvailable()
        if (cardLiveData.value == null || isLoaded) {
            currentSource?.invalidate()
            viewModelScope.launch { if (isDebit) fetchDebitCards() else fetchCreditCards() }
            businessBanking.value = clientContext.client.isBussinesBanking
        }
    }

    /**
     * The wallet is bound to the given activity and kept for tokenizeCard.
     */
    fun initWallet(activity: Activity) {
        val wallet = TapAndPayWalletImpl(activity)
        wallet.registerListener(object : TapAndPayWallet.Listener {})
        tapAndPayWallet = wallet
        wallet.cancel()
    }

    /**
     * Runs only when lounges are enabled and not yet loaded. A failure or the 5 second timeout
     * stores null, so a later call tries again. With no card published, an empty card type code is
     * sent.
     */
    fun loadAirportLounges() {
        val params = sessionManager.getSystemParams()
        if (params != null && params.isLoungeEnabled && airportLounges.value == null) {
            secondaryLoading.value = (++loadingCount) > 0
            viewModelScope.launch {
                airportLounges.value =
                    withTimeoutOrNull(5.seconds) {
                        repositoryRequestSuccessResponse {
                            airportLoungeRepository.getAirportLounges(
                                languagePreferencesProvider.getLanguage(),
                                cardLiveData.value?.cardTypeCode.orEmpty(),
                            )
                        }
                    }?.content
                loadingCount--
                secondaryLoading.value = loadingCount > 0
            }
        }
    }

    /**
     * The helper calls the callback so transactions reload with the changed category.
     */
    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            categoryHelper.changeCategory(
                categoryId,
                continuous,
                { invalidateSource() },
            )
        }
    }

    /**
     * Runs only when isEnabled() is false and no banner is stored; a null result lets a later call
     * retry. The placement key differs for debit and credit cards.
     */
    fun loadProductBanner() {
        if (!isEnabled() && productBanner.value == null) {
            secondaryLoading.value = (++loadingCount) > 0
            viewModelScope.launch {
                productBanner.value = repositoryRequestSuccessResponse {
                    bannersRepository.parseBannerItem(
                        if (isDebit) "DEBIT_CARD_HEADER_BANNER" else "CREDIT_CARD_HEADER_BANNER",
                        (if (isDebit) Constants.ProductType.DEBIT_CARD else Constants.ProductType.CREDIT_CARD).toString(),
                        languagePreferencesProvider.getLanguage(),
                        "spbHeaderBanner2",
                        clientContext.client,
                        pageId,
                    )
                }
                loadingCount--
                secondaryLoading.value = loadingCount > 0
            }
        }
    }

    /** After the wallet reports a token change: the card and its enrollment are read again. */
    fun refreshCardStatus() {
        viewModelScope.launch { if (isDebit) fetchDebitCards() else fetchCreditCards() }
    }

    /** The wallet could not report the token state: no token is shown. */
    fun onTokenStatusUpdateFailed() {
        setTokenNone()
    }

    fun clearNavigation() {
        navigation.value = null
    }

    /**
     * The card and enrollment status are stored in CardScreenData before navigating, so the target
     * screen can read them.
     */
    fun onBannerAction(bannerItem: BannerItem) {
        loading.value = true
        viewModelScope.launch {
            CardScreenData.card = cardLiveData.value
            CardScreenData.enrollmentStatus = this@CardDetailViewModel.currentEnrollmentStatus
            deepLinkHandler.navigateFromBanner(bannerItem)
            loading.value = false
        }
    }

    /**
     * The banner is dismissed only when it has a placeholder; loading is cleared either way.
     */
    fun onBannerClosed(bannerItem: BannerItem) {
        loading.value = true
        viewModelScope.launch {
            bannerItem.banner?.placeholder?.let { bannersRepository.dismissBanner(it) }
            loading.value = false
            // Transactions are reloaded so the dismissed banner leaves the list.
            invalidateSource()
        }
    }

    fun trackBannerView(bannerItem: BannerItem) {
        trtManager.trackBannerItem(bannerItem, pageId)
    }

    /**
     * Index and offset fall back to 0 when no list state has been registered.
     */
    fun saveScrollState() {
        scrollStateSaved = true
        savedScrollIndex = if (lazyListState != null) lazyListState!!.firstVisibleItemIndex else 0
        savedScrollOffset =
            if (lazyListState != null) lazyListState!!.firstVisibleItemScrollOffset else 0
    }

    fun setCategoryLoading(loading: Boolean) {
        categoryLoading.value = loading
    }

    fun onCategorySelected(categoryId: String) {
        categoryHelper.updateChangeMessage(categoryId)
    }

    /**
     * Before the pager has built its first source, this does nothing.
     */
    fun invalidateSource() {
        currentSource?.invalidate()
    }

    // Status of the first token enrolled for Click to Pay, or empty when there is none.
    val currentEnrollmentStatus: String
        get() {
            // Tokens come in status order, so the first Click to Pay token found wins.
            val tokens = enrollmentInfo?.getTokensSortedByStatus()
            if (tokens != null) {
                val info = tokens.find { it.isEnrolledC2P() }
                val status = info?.status
                if (status != null) return status
            }
            return ""
        }

    fun resetScrollState() {
        scrollStateSaved = false
    }

    fun findCategory(categoryId: String): TransactionCategory? {
        return categoryHelper.findCategory(categoryId)
    }

    /**
     * Writes the mode to the count LiveData and the helper together, so the two stay in step.
     */
    fun applyFilterMode(mode: Int) {
        customCategoryCount.value = mode
        categoryHelper.setFilterMode(mode)
    }

    /**
     * Custom categories select mode 1, all others mode 0; an unknown id leaves the mode unchanged.
     */
    fun selectCategory(categoryId: String) {
        val category = findCategory(categoryId)
        if (category != null) {
            customCategoryCountValue = (if (category.isCategoryCustom()) 1 else 0)
            applyFilterMode(customCategoryCountValue)
        }
    }

    /**
     * The value is set before invalidation because the pager factory reads it when it builds the
     * next source.
     */
    fun resetFilter() {
        transactionFilter.value = TransactionFilter()
        invalidateSource()
    }

    fun clearSearch() {
        // Null is passed to the next source as the search text.
        searchText.value = null
        invalidateSource()
    }

    fun setSelectedCategory(categoryId: String) {
        selectedCategoryId.value = categoryId
    }

    /**
     * The new filter must be stored before invalidating for the same reason as in resetFilter.
     */
    fun applyFilter(filter: TransactionFilter) {
        transactionFilter.value = filter
        invalidateSource()
    }

    fun setSearchText(text: String?) {
        searchText.value = text
        invalidateSource()
    }

    fun updateLazyListState(newState: LazyListState) {
        lazyListState = newState
    }

    /**
     * A card must already be published, or the !! throws. The repository is chosen by the card's
     * own isDebit, not the view model flag. Loading clears before the push, and the push needs
     * both a successful enrollment and an initialized wallet.
     */
    fun tokenizeCard() {
        loading.value = true
        viewModelScope.launch {
            val card = cardLiveData.value!!
            val enrollmentResponse = if (!card.isDebit()) {
                repositoryRequestSuccessResponse {
                    creditCardsRepository.enrollCard(clientContext.clientId2, card.cardId.orEmpty(), card.isVisa(), null, null, pageId)
                }
            } else {
                repositoryRequestSuccessResponse {
                    debitCardsRepository.enrollDebitCard(clientContext.clientId2, card.cardId.orEmpty(), card.isVisa(), null, null, pageId)
                }
            }
            loading.value = false
            if (enrollmentResponse != null) {
                tapAndPayWallet?.pushCard(CardPushTokenizeRequest(enrollmentResponse, card))
            }
        }
    }

    /**
     * Delegates to the helper, whose categories LiveData is observed directly.
     */
    fun reloadCategories() {
        viewModelScope.launch { categoryHelper.reloadCategories() }
    }
}
