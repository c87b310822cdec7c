/*
 * Backs a screen that lists the transactions of one account or one card for a single report
 * period, along with a localized eco tip text. When the view model is created, shared values in
 * EsgScreenData choose account or card mode and the start date. A paged transaction flow is built
 * once from those values, and a missing value makes construction throw. The init block then starts
 * two coroutines: one fetches the eco tip id and looks up its text among fee texts, driving
 * isLoading and ecoTipText; the other loads categories into a helper that findTransactionCategory
 * later queries.
 */
package com.evnorix.rbcz.composable.feature.esg

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.EsgRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.card.CardTransactionsSource
import com.evnorix.rbcz.composable.feature.pfm.AccountTransactionsCategorySource
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.util.localDateToDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * Of the injected values, context, manager and repository are used only to build categoryHelper;
 * most of the repositories are simply handed to the paging sources.
 */
@HiltViewModel
class EsgTransactionHistoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    manager: ISessionManager,
    private val clientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val bannersRepository: BannersRepository,
    private val accountsRepository: AccountsRepository,
    private val preferencesProvider: PreferencesProvider,
    private val esgRepository: EsgRepository,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
    repository: PfmRepository,
) : ViewModel() {

    /**
     * The helper is bound to the ESG CO2 page id. It holds the categories loaded by
     * fetchTransactionCategories and answers findTransactionCategory.
     */
    private val categoryHelper = CustomCategoryHelper(
        context,
        manager,
        clientContext,
        repository,
        PageId.APP_ESG_CO2_TRANSACTIONS,
    )


    /**
     * Starts true so the screen shows loading before the eco tip request begins. loadEcoTip sets
     * it again and clears it when its coroutine ends.
     */
    val isLoading = MutableLiveData(true)
    /**
     * Stays empty until the request chain succeeds. It becomes null if the fee texts have no entry
     * for the tip id or the entry carries no text.
     */
    val ecoTipText = MutableLiveData<String?>("")
    /**
     * Read from EsgScreenData once, at creation. If consent is null, requireNotNull throws
     * IllegalArgumentException, and the message builder runs only in that case. True selects the
     * account flow and false selects the card flow.
     */
    private val isAccountMode: Boolean = requireNotNull(EsgScreenData.consent) {
        String(consentMessage(482233297 + 1009422622 - 90))
    }
    /**
     * Captured once at construction as a plain Boolean that backs isBusinessBanking.
     */
    private val businessBanking = clientContext.client.isBussinesBanking

    /**
     * Property initializers run in declaration order, so this line must stay below isAccountMode.
     * If it were moved above, buildTransactionsFlow would read that field before it is assigned
     * and would see false.
     */
    val transactionsFlow: Flow<PagingData<TransactionWrapper>> = buildTransactionsFlow()

    val isBusinessBanking: Boolean
        get() = businessBanking

    /**
     * Runs only after every property above is initialized, so both requests start once
     * transactionsFlow already exists.
     */
    init {
        loadEcoTip()
        fetchTransactionCategories()
    }

    private fun loadEcoTip() {
        isLoading.value = true

        // Launched in viewModelScope, so the work is cancelled when the view model is cleared. The
        // fee text lookup runs only after getEcoTips succeeds. partnerId falls back to 0 when
        // reportTitle is null, and a non-numeric title makes toInt throw.
        viewModelScope.launch {
            esgRepository.getEcoTips(
                accountId = clientContext.clientId2,
                partnerId = EsgScreenData.reportTitle?.toInt() ?: 0,
                pageId = PageId.APP_ESG_CO2_TRANSACTIONS
            ).onSuccess { ecoTipResponse ->
                catalogsRepository.fetchFeeTexts(PageId.APP_ESG_CO2_TRANSACTIONS).onSuccess { feeTextsMap ->
                    val ecoTipId = ecoTipResponse.ecoTipId
                    // The fee text map is keyed by strings, so the numeric tip id is converted
                    // first; for example, id 7 looks up key "7".
                    val textResponse = feeTextsMap[ecoTipId.toString()]

                    val textData = textResponse?.texts
                    ecoTipText.value = textData?.localizedText
                }

            }

            // Runs once the call chain returns, whether or not either onSuccess block ran.
            isLoading.value = false
        }

    }

    /**
     * Builds a [Flow] of transactions wrapped in [PagingData] for the current
     * account or card view.
     */
    private fun buildTransactionsFlow(): Flow<PagingData<TransactionWrapper>> {
        // The message lambda runs only when reportDate is null, in which case construction fails
        // with IllegalArgumentException.
        val dateFrom = requireNotNull(EsgScreenData.reportDate) {
            // Message shown when the report date is missing
            val chars = CharArray(24)
            // Each later slot is derived by XOR from a slot already filled above it, so the
            // assignment order must be kept.
            chars[0] = (0x57d2 xor 0x5780).toChar()
            chars[21] = chars[0] xor 0x3e
            chars[19] = chars[21] xor 2
            chars[16] = chars[0] xor 0x33
            chars[6] = chars[21] xor 9
            chars[17] = chars[19] xor 0x1d
            chars[10] = chars[16] xor 0
            chars[20] = chars[0] xor 0x27
            chars[9] = chars[10] xor 0x17
            chars[15] = chars[10] xor 0x16
            chars[13] = chars[19] xor 0xb
            chars[8] = chars[13] xor 0x45
            chars[2] = chars[15] xor 6
            chars[5] = chars[10] xor 0x13
            chars[11] = chars[6] xor 9
            chars[12] = chars[17] xor 6
            chars[22] = chars[20] xor 0x19
            chars[14] = chars[16] xor 0x41
            chars[7] = chars[14] xor 0x44
            chars[18] = chars[2] xor 0x51
            chars[23] = chars[5] xor 0x5c
            chars[1] = chars[13] xor 0
            chars[3] = chars[15] xor 2
            chars[4] = chars[10] xor 8
            String(chars)
        }
        // The period ends one day before the same day of the next month. Starting on the 1st of a
        // 30-day month gives the 30th. Starting on the 31st of a month that is followed by a
        // 30-day month, plusMonths clamps to the 30th, so dateTo becomes the 29th.
        val dateTo = dateFrom.plusMonths(1).minusDays(1)

        // Both branches receive the same inclusive date range and differ only in their source and
        // filter.
        return if (isAccountMode) {
            createAccountTransactionFlow(dateFrom, dateTo)
        } else {
            createCardTransactionFlow(dateFrom, dateTo)
        }
    }

    /**
     * Creates a [Pager] stream for an account.
     */
    private fun createAccountTransactionFlow(
        dateFrom: LocalDate,
        dateTo: LocalDate,
    ): Flow<PagingData<TransactionWrapper>> {
        // In account mode, filter holds the account id; a null filter throws with the built
        // message.
        val filterValue = requireNotNull(EsgScreenData.filter) {
            String(accountFlowMessage(1851518160 - 1641523600 + 105))
        }
        // toLong throws NumberFormatException for a non-numeric filter, which also aborts
        // construction.
        val accountId = filterValue.toLong()
        // Read only once, here. The value reaches the factory through the LiveData below, so every
        // paging source created later gets the same showSummary.
        val isClientActive = preferencesProvider.isClientActive(accountId)
        val isTransactionsSummaryVisible = MutableLiveData(isClientActive)


        // Loads pages of 30 items, with an initial load of 30 and prefetching 15 items from the
        // loaded edge. The factory runs for each new source, for example after invalidation, and
        // builds a fresh filter of outgoing transactions in the date range each time; the Pager's
        // flow itself is created only once.
        return Pager(
            PagingConfig(30, prefetchDistance = 15, initialLoadSize = 30),
            pagingSourceFactory = {
                val chars = CharArray(3)
                chars[2] = (0x4b12 xor 0x4b59).toChar()
                chars[1] = chars[2] xor 0x11
                chars[0] = chars[1] xor 0x19
                AccountTransactionsCategorySource(movementsRepository,
                    bannersRepository,
                    accountsRepository,
                    accountId,
                    clientContext.clientId2,
                    String(chars),
                    filter = TransactionFilter(
                        TransactionDirection.OUT,
                        fromDate = dateFrom.localDateToDate(),
                        toDate = dateTo.localDateToDate(),
                    ),
                    categoryId = EsgScreenData.reportTitle,
                    pageId = PageId.APP_ESG_CO2_TRANSACTIONS,
                    noBanners = isBusinessBanking,
                    skipSummary = true,
                    showBanners = false,
                    showSummary = isTransactionsSummaryVisible.value == true,
                    locale = languagePreferencesProvider.locale,
                )
            },
        ).flow
    }

    /**
     * Creates a [Pager] stream for a card. Transactions are sourced from
     * the card repository using [CardTransactionsSource].
     */
    private fun createCardTransactionFlow(
        dateFrom: LocalDate,
        dateTo: LocalDate,
    ): Flow<PagingData<TransactionWrapper>> {
        // Unlike the other modes, this message is built eagerly, before either check, and is
        // shared by both checks.
        val message = String(cardFlowMessage((51 - 300574190) xor 0x94626519.toInt()))
        // In card mode, filter holds the card id.
        val cardId = requireNotNull(EsgScreenData.filter) { message }
        // A null card list is treated as empty. The first card with a matching id supplies the
        // account id, and either no match or a null accountId throws.
        val accountId = requireNotNull(
            (EsgScreenData.cards ?: emptyList())
                .find { it.cardId == cardId }?.accountId
        ) { message }

        // Uses the same paging sizes as the account flow, but this filter sets no direction. Each
        // new source gets isDebit fixed to true, and its showBanners flag is read from the client
        // when the factory runs.
        return Pager(
            PagingConfig(
                pageSize = 30,
                prefetchDistance = 15,
                initialLoadSize = 30,
            ),
            pagingSourceFactory = {
                CardTransactionsSource(
                    debitCardsRepository,
                    creditCardsRepository,
                    catalogsRepository,
                    bannersRepository,
                    isDebit = true,
                    clientId = accountId,
                    contractId = clientContext.clientId2,
                    cardId = cardId,
                    accountNumber = EsgScreenData.reportTitle,
                    transactionFilter = TransactionFilter(
                        fromDate = dateFrom.localDateToDate(),
                        toDate = dateTo.localDateToDate(),
                    ),
                    pageId = PageId.APP_ESG_CO2_TRANSACTIONS,
                    showBanners = clientContext.client.isBussinesBanking,
                    includeDetails = true,
                    bannersEnabled = false,
                    locale = languagePreferencesProvider.locale,
                )
            },
        ).flow
    }


    /**
     * Loads the transaction categories through [CustomCategoryHelper].
     */
    private fun fetchTransactionCategories() {
        // Launched in viewModelScope and cancelled with it. The completion callback is empty, so
        // nothing here reacts when the load finishes.
        viewModelScope.launch {
            categoryHelper.loadCategories(null) { }
        }
    }

    /**
     * Finds a transaction category by id.
     */
    fun findTransactionCategory(id: String): TransactionCategory? =
        categoryHelper.findCategory(id)

    // Builds the message used when the consent flag is missing
    private fun consentMessage(key: Int): CharArray {
        // The first slot is the key XORed with a fixed seed, and every later slot is derived from
        // one already set. Changing the key or the assignment order therefore changes every
        // character.
        val chars = CharArray(24)
        chars[2] = (0xffffdce4.toInt() xor key).toChar()
        chars[18] = chars[2] xor 0x51
        chars[6] = chars[2] xor 0x14
        chars[0] = chars[2] xor 0x23
        chars[16] = chars[2] xor 0x10
        chars[15] = chars[2] xor 6
        chars[19] = chars[6] xor 0xb
        chars[11] = chars[16] xor 0xd
        chars[14] = chars[6] xor 0x45
        chars[20] = chars[6] xor 0x10
        chars[3] = chars[19] xor 0x1b
        chars[1] = chars[20] xor 0x10
        chars[5] = chars[11] xor 0x1e
        chars[9] = chars[19] xor 0x18
        chars[17] = chars[2] xor 2
        chars[12] = chars[15] xor 2
        chars[21] = chars[15] xor 0x1b
        chars[7] = chars[21] xor 8
        chars[23] = chars[15] xor 0x59
        chars[22] = chars[14] xor 0x4c
        chars[4] = chars[0] xor 0x3b
        chars[13] = chars[9] xor 0x13
        chars[8] = chars[6] xor 0x45
        chars[10] = chars[23] xor 0x4f
        return chars
    }

    // Builds the message used when the account id is missing
    private fun accountFlowMessage(key: Int): CharArray {
        val chars = CharArray(24)
        // Follows the same pattern: one slot is seeded from the key and the rest are chained by
        // XOR in this order.
        chars[8] = (0x4389 xor key).toChar()
        chars[12] = chars[8] xor 0x55
        chars[6] = chars[8] xor 0x45
        chars[3] = chars[12] xor 0
        chars[18] = chars[6] xor 0x45
        chars[9] = chars[3] xor 3
        chars[17] = chars[9] xor 5
        chars[7] = chars[17] xor 0x17
        chars[20] = chars[6] xor 0x10
        chars[22] = chars[20] xor 0x19
        chars[16] = chars[9] xor 0x17
        chars[2] = chars[16] xor 0x10
        chars[5] = chars[9] xor 4
        chars[11] = chars[2] xor 0x1d
        chars[1] = chars[7] xor 1
        chars[23] = chars[11] xor 0x42
        chars[21] = chars[7] xor 8
        chars[0] = chars[20] xor 0x27
        chars[15] = chars[1] xor 0x12
        chars[10] = chars[7] xor 5
        chars[19] = chars[1] xor 0xb
        chars[4] = chars[8] xor 0x49
        chars[14] = chars[20] xor 0x55
        chars[13] = chars[19] xor 0xb
        return chars
    }

    // Builds the message used when the card or its account id is missing
    private fun cardFlowMessage(key: Int): CharArray {
        val chars = CharArray(24)
        // The key is XORed with the seed to fill slot 7 first, and all other slots derive from it
        // through the chain below.
        chars[7] = (0xffffff38.toInt() xor key).toChar()
        chars[0] = chars[7] xor 0x36
        chars[23] = chars[0] xor 0x7c
        chars[12] = chars[0] xor 0x27
        chars[9] = chars[0] xor 0x24
        chars[8] = chars[12] xor 0x55
        chars[18] = chars[8] xor 0
        chars[20] = chars[9] xor 3
        chars[3] = chars[23] xor 0x5b
        chars[19] = chars[20] xor 0x1b
        chars[10] = chars[12] xor 0x14
        chars[11] = chars[19] xor 2
        chars[13] = chars[11] xor 9
        chars[4] = chars[13] xor 0xc
        chars[22] = chars[13] xor 9
        chars[2] = chars[8] xor 0x51
        chars[16] = chars[3] xor 0x14
        chars[6] = chars[4] xor 0xc
        chars[5] = chars[12] xor 7
        chars[17] = chars[13] xor 0x16
        chars[1] = chars[13] xor 0
        chars[14] = chars[11] xor 0x4c
        chars[21] = chars[9] xor 0x1a
        chars[15] = chars[19] xor 0x19
        return chars
    }
}

/**
 * Works on the UTF-16 code: it XORs the code with the mask and converts the result back, so
 * applying the same mask twice restores the original character.
 */
private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()
