/*
 * Backs a payment-recipient picker screen. It offers the client's other accounts, saved recipients
 * and several kinds of payment templates, all filtered by one shared search query, and writes the
 * chosen item into PaymentScreenData. Own accounts are fetched once and filtered in memory into
 * filteredAccounts. Recipients and templates come from paged sources that read the query when each
 * source is created. A search change invalidates only the selected tab's source, so its Pager
 * builds a fresh source with the new query; picking an item sets picked to true.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateTab
import com.evnorix.rbcz.composable.feature.account.payment.template.TemplateSource
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentRecipientPickerViewModel @Inject constructor(
    internal val clientContext: MchClientContext,
    internal val paymentsRepository: PaymentsRepository,
    internal val accountsRepository: AccountsRepository,
) : ViewModel() {

    /**
     * Read once at construction from PaymentScreenData, so a selected account must exist before
     * this ViewModel is created. Otherwise construction fails with an IllegalArgumentException
     * whose message is assembled at run time from a character array. It is declared before the
     * init block so that fetchAccounts can exclude this account from the list.
     */
    val accountId: Long = PaymentScreenData.selectedAccount?.account?.id
        ?: throw IllegalArgumentException(
            CharArray(24).let { cs ->
                cs[3] = (0x448a xor 0x44ff).toChar()
                cs[14] = (cs[3].code xor 0x55).toChar()
                cs[2] = (cs[3].code xor 4).toChar()
                cs[12] = (cs[3].code xor 0).toChar()
                cs[4] = (cs[12].code xor 0x1c).toChar()
                cs[19] = (cs[12].code xor 0x1b).toChar()
                cs[0] = (cs[12].code xor 0x27).toChar()
                cs[23] = (cs[19].code xor 0x40).toChar()
                cs[10] = (cs[19].code xor 0xf).toChar()
                cs[9] = (cs[12].code xor 3).toChar()
                cs[16] = (cs[9].code xor 0x17).toChar()
                cs[17] = (cs[12].code xor 6).toChar()
                cs[20] = (cs[23].code xor 0x5b).toChar()
                cs[13] = (cs[20].code xor 0x10).toChar()
                cs[6] = (cs[10].code xor 4).toChar()
                cs[18] = (cs[20].code xor 0x55).toChar()
                cs[7] = (cs[18].code xor 0x44).toChar()
                cs[11] = (cs[13].code xor 9).toChar()
                cs[22] = (cs[18].code xor 0x4c).toChar()
                cs[5] = (cs[18].code xor 0x52).toChar()
                cs[8] = (cs[9].code xor 0x56).toChar()
                cs[15] = (cs[5].code xor 5).toChar()
                cs[21] = (cs[23].code xor 0x42).toChar()
                cs[1] = (cs[9].code xor 0x13).toChar()
                String(cs).intern()
            }
        )

    /**
     * Shared by every tab; null and an empty string count as the same query.
     */
    val searchQuery = MutableLiveData<String?>(null)
    /**
     * Set to true once a choice has been applied to PaymentScreenData.
     */
    val picked = mutableStateOf(false)
    /**
     * Unfiltered accounts from the last fetch; filterAccounts derives filteredAccounts from this
     * list.
     */
    private var accounts = emptyList<BankAccount>()
    val filteredAccounts = MutableLiveData<List<PaymentListItem<BankAccount>>>(emptyList())
    /**
     * Read by the templates factory only when it creates a source, so a change takes effect after
     * that tab's next invalidation.
     */
    var fpo = false
    /**
     * Fixed at construction from the client context.
     */
    val isBusinessBanking = clientContext.client.isBussinesBanking()

    /** Business-banking clients pick no saved recipients: the recipients tab is hidden for them. */
    val isRecipientsTabHidden: Boolean
        get() = isBusinessBanking

    /** SEPA mode: the templates tab lists foreign templates (shown with their IBAN). */
    fun setSepaMode(enabled: Boolean) {
        fpo = enabled
    }

    /**
     * Empty until the bank codes arrive; a failed load leaves it empty.
     */
    internal var bankNames = emptyMap<String, String>()

    /**
     * Both calls launch coroutines and return at once, so bankNames and filteredAccounts are
     * filled later.
     */
    init {
        loadBankCodes()
        fetchAccounts()
    }

    private fun loadBankCodes() {
        viewModelScope.launch {
            when (val result = repositoryRequest {
                loadBankCodesResponse()
            }) {
                is RepositoryResponse.Success -> {
                    // Null codes or names become empty strings; when codes are duplicated, the
                    // later entry wins.
                    bankNames = result.response.associate {
                        (it.code ?: "") to (it.name ?: "")
                    }
                }
                else -> { }
            }
        }
    }

    private fun fetchAccounts() {
        viewModelScope.launch {
            val response = apiRequestSuccessResponse {
                fetchAccountsResource()
            }
            // The source account itself is not offered as a recipient.
            accounts = response
                ?.takeIf { it.isSuccess }
                ?.data
                ?.filter { it.id != accountId }
                ?: emptyList()
            // A null response, or one that is not a success, leaves accounts empty, so this
            // publishes an empty list.
            filterAccounts()
        }
    }

    private fun filterAccounts() {
        val query = searchQuery.value
        // A null or empty query keeps every account; otherwise the query is matched as a
        // case-insensitive substring of friendlyName, e.g. "sav" keeps "Savings".
        val filtered = accounts.filter { account ->
            query.isNullOrEmpty() ||
                account.friendlyName.contains(query, ignoreCase = true)
        }
        // Setting value, rather than posting it, requires the main thread.
        filteredAccounts.value = filtered.map { bankAccountItem(it) }
    }

    /**
     * Each holds the latest source its Pager created. invalidateSource needs the matching Pager to
     * have been collected at least once; otherwise reading the uninitialized property throws.
     */
    private lateinit var recipientsSource: PaymentRecipientsSource
    private lateinit var templatesSource: TemplateSource
    private lateinit var sepaTemplatesSource: TemplateSource
    private lateinit var fpoTemplatesSource: TemplateSource

    /**
     * Must stay declared above the Pagers, since properties initialize in textual order and the
     * Pagers read this value while they are built.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 30,
        prefetchDistance = 15,
        initialLoadSize = 30
    )

    /**
     * The factory runs again after each invalidation and captures searchQuery.value at that
     * moment. cachedIn keeps loaded pages across re-collection within viewModelScope.
     */
    val recipients: Flow<PagingData<PaymentListItem<PaymentRecipient>>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            PaymentRecipientsSource(
                ownerId = clientContext.clientId2,
                query = searchQuery.value,
                pageId = accountsTemplatesPage,
                repository = paymentsRepository,
                mapper = RecipientItemMapper(this)
            ).also { recipientsSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    val templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            val paymentTab = if (fpo) {
                // When fpo is true the tab is FPO, otherwise DPO; the tab selects both the status
                // string below and the item mapper.
                PaymentTemplateTab.FPO
            } else {
                PaymentTemplateTab.DPO
            }
            val allowedPaymentTypes = if (paymentTab == PaymentTemplateTab.DPO) {
                // Each branch passes a single status string built at run time from a character
                // array.
                arrayOf(
                    CharArray(3).let { cs ->
                        cs[1] = (0x3618 xor 0x3648).toChar()
                        cs[0] = (cs[1].code xor 0x14).toChar()
                        cs[2] = (cs[0].code xor 0xb).toChar()
                        String(cs).intern()
                    }
                )
            } else {
                arrayOf(
                    CharArray(4).let { cs ->
                        cs[2] = (0xffff8819 xor 0xffff8849).toInt().toChar()
                        cs[1] = (cs[2].code xor 0x15).toChar()
                        cs[3] = (cs[2].code xor 0x11).toChar()
                        cs[0] = (cs[1].code xor 0x16).toChar()
                        String(cs).intern()
                    }
                )
            }
            TemplateSource(
                customerId = clientContext.clientId2,
                debitAccountId = accountId,
                statuses = allowedPaymentTypes,
                searchText = searchQuery.value,
                pageId = accountsTemplatesPage,
                paymentsRepository = paymentsRepository,
                mappingFunction = TemplateItemMapper(paymentTab)
            ).also { templatesSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Follows the same pattern as templates, but with a fixed status and SepaTemplateItemMapper,
     * independent of fpo.
     */
    val templatesSepa: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            TemplateSource(
                customerId = clientContext.clientId2,
                debitAccountId = accountId,
                statuses = arrayOf(
                    CharArray(4).let { cs ->
                        cs[0] = (0xffff961f xor 0xffff964c).toInt().toChar()
                        cs[1] = (cs[0].code xor 0x16).toChar()
                        cs[3] = (cs[0].code xor 0x12).toChar()
                        cs[2] = (cs[1].code xor 0x15).toChar()
                        String(cs).intern()
                    }
                ),
                searchText = searchQuery.value,
                pageId = accountsTemplatesPage,
                paymentsRepository = paymentsRepository,
                mappingFunction = SepaTemplateItemMapper
            ).also { sepaTemplatesSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Like templatesSepa, with its own fixed status and FpoTemplateItemMapper.
     */
    val templatesFpo: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>> = Pager(
        config = pagingConfig,
        pagingSourceFactory = {
            TemplateSource(
                customerId = clientContext.clientId2,
                debitAccountId = accountId,
                statuses = arrayOf(
                    CharArray(3).let { cs ->
                        cs[1] = (0x2f35 xor 0x2f65).toChar()
                        cs[2] = (cs[1].code xor 0x1f).toChar()
                        cs[0] = (cs[2].code xor 9).toChar()
                        String(cs).intern()
                    }
                ),
                searchText = searchQuery.value,
                pageId = accountsTemplatesPage,
                paymentsRepository = paymentsRepository,
                mappingFunction = FpoTemplateItemMapper
            ).also { fpoTemplatesSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    fun onAccountSelected(account: BankAccount) {
        // Applies the account to the shared screen data before flipping picked, so observers of
        // picked see the updated data.
        PaymentScreenData.applyBankAccount(account)
        picked.value = true
    }

    fun onRecipientSelected(recipient: PaymentRecipient) {
        PaymentScreenData.applyRecipient(recipient)
        picked.value = true
    }

    fun onTemplatePicked(template: PaymentOrderTemplate) {
        // Launching in viewModelScope ties the load to this ViewModel, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            // picked flips only after the template has been loaded inside the coroutine.
            loadPickedTemplate(template, this@PaymentRecipientPickerViewModel)
        }
    }

    // Reloads the selected tab only when the effective query actually changed.
    fun onSearchChanged(query: String?, selectedTab: PaymentRecipientPickerTab) {
        val prev = searchQuery.value
        searchQuery.value = query
        // For example, null to "" reloads nothing, while "ab" to "abc" invalidates the selected
        // tab; the new query is stored either way.
        if ((prev ?: "") != (query ?: "")) {
            invalidateSource(selectedTab)
        }
    }

    private fun invalidateSource(tab: PaymentRecipientPickerTab) {
        // OWN has no paging source, so it re-filters the in-memory list at once. The other tabs
        // invalidate their source, and the replacement source reads the updated query.
        when (tab) {
            PaymentRecipientPickerTab.RECIPIENTS -> recipientsSource.invalidate()
            PaymentRecipientPickerTab.OWN -> filterAccounts()
            PaymentRecipientPickerTab.TEMPLATES -> templatesSource.invalidate()
            PaymentRecipientPickerTab.TEMPLATES_SEPA -> sepaTemplatesSource.invalidate()
            PaymentRecipientPickerTab.TEMPLATES_FPO -> fpoTemplatesSource.invalidate()
        }
    }

}
