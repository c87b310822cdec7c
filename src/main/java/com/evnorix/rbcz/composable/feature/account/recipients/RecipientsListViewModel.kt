/*
 * Backs the recipients screen with three parts: a paged, searchable list of all recipients, a
 * separately loaded favourites list that can be reordered, and actions that change a recipient's
 * preference or delete it. Construction starts the bank-name and favourites loads, raises a
 * one-time warning, and builds a Pager whose factory records each new RecipientsSource in
 * templateSource. Search, tab changes and deletes reach the paged list only by invalidating that
 * recorded source, which makes the Pager build a fresh one reading the current searchQuery.
 * preferenceMap holds the preferred flags used for the limit check, and each successful preference
 * change or delete also refreshes the stored widget recipients.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PageId
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.widget.RecipientsWidgetProvider
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

/**
 * Page id sent with every repository call made here and by each RecipientsSource built here.
 */
private val pageId: PageId = PageId.APP_RECIPIENTS

@HiltViewModel
class RecipientsListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    private val preferencesProvider: PreferencesProvider,
    private val mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {
    val selectedTab = MutableLiveData<RecipientsTabType>(RecipientsTabType.All)
    /**
     * Read once when the view model is built, so later changes to
     * PaymentScreenData.selectedAccount do not show up here.
     */
    val defaultAccount: BankAccountWithCurrency? = PaymentScreenData.selectedAccount

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchQuery = MutableLiveData("")
    private val alertMessage: MutableLiveData<AlertMessage> = MutableLiveData()

    val favouriteItems = mutableStateListOf<RecipientsFavouriteListItem>()
    val favouriteHintVisible = MutableLiveData<Boolean>()
    val preferredHintVisible = MutableLiveData<Boolean>()
    val bankNames = MutableLiveData<Map<String, String>>()
    /**
     * Maps recipient id to preferred flag. Its true values are counted against
     * topRecipientsMaxLimit, and while it is null that count defaults to the limit itself.
     */
    val preferenceMap = MutableLiveData<HashMap<String, Boolean>>()

    /**
     * Set by the Pager's factory each time it builds a source and read only by
     * invalidateTemplateSource.
     */
    private lateinit var templateSource: RecipientsSource

    val pagingFlow: Flow<PagingData<PaymentRecipient>>

    init {
        favouriteHintVisible.value = preferencesProvider.isRecipientSaved(mchClientContext.clientId2)
        preferredHintVisible.value = preferencesProvider.hasSeenClient(mchClientContext.clientId2)
        // Both loads run in order in one coroutine, so favourites are requested only after the
        // bank-info call returns.
        viewModelScope.launch {
            loadBankCodes()
            loadFavouriteRecipients()
        }

        val recipientScreenData = RecipientScreenData
        // The flag is cleared as soon as it is read, so the warning is raised once for each time
        // the flag is set, not for every later view model.
        if(recipientScreenData.selected) {
            recipientScreenData.selected = false
            val message = context.getString(R.string.payment_recipients_change_name_text_NOK)
            alertMessage.value = AlertMessage.Warning(message)
        }

        // Pages hold 50 items, and the next page is requested when 25 items remain before the edge
        // of the loaded data.
        val pagingConfig = PagingConfig(pageSize = 50, prefetchDistance = 25, initialLoadSize = 50)
        // cachedIn keeps loaded pages in viewModelScope, so a new collector, for example after a
        // configuration change, reuses them instead of reloading.
        pagingFlow = Pager(
            pagingConfig,
            initialKey = null,
            pagingSourceFactory = {
                val source = RecipientsSource(mchClientContext.clientId2, searchQuery.value, pageId, paymentsRepository)
                templateSource = source
                source
            }
        ).flow.cachedIn(viewModelScope)
    }

    private suspend fun loadBankCodes() {
        val response = repositoryRequest { paymentsRepository.getBankInfoList(pageId) }
        if(response is RepositoryResponse.Success) {
            // A missing code or name becomes an empty string, and a repeated code keeps the last
            // name, as associate does.
            bankNames.value = response.response.associate { (it.code ?: "") to (it.name ?: "") }
        }
    }

    /**
     * Requests page 1 of preferred recipients sized to topRecipientsMaxLimit, so the whole
     * favourites list arrives in one call. loading stays true until the response is handled,
     * whichever way it turns out.
     */
    private suspend fun loadFavouriteRecipients() {
        favouriteItems.clear()
        loading.value = true
        val response = repositoryRequestSuccessResponse {
            paymentsRepository.getPaymentRecipients(mchClientContext.clientId2, 1, sessionManager.getSystemParams()!!.topRecipientsMaxLimit, null, "PREFERRED", null, pageId)
        }
        if (response != null) {
            // Cleared again, so a load that overlapped this one leaves no duplicates.
            favouriteItems.clear()
            buildFavouritesList(favouriteItems, response.data)
            preferenceMap.value = response.data.associateTo(LinkedHashMap()) { it.recipientId to it.preference.isPreferred }
        } else {
            // An empty map makes the preferred count zero in updateRecipientPreference, so the
            // limit check passes until a load succeeds.
            preferenceMap.value = HashMap()
        }
        loading.value = false
    }

    private fun invalidateTemplateSource() {
        templateSource.invalidate()
    }

    private fun refreshRecipientWidgetData() {
        viewModelScope.launch {
            // The widget shows at most four recipients
            val recipients = repositoryRequestSuccessResponse {
                paymentsRepository.getPaymentRecipients(
                    mchClientContext.clientId2,
                    1,
                    4,
                    null,
                    "ALL",
                    null,
                    pageId
                )
            }
            recipients?.data?.let { items ->
                val topRecipients = items.take(4).toTypedArray()
                preferencesProvider.setRecipients(topRecipients)
                IntentHelper.sendWidgetUpdate(context, RecipientsWidgetProvider::class.java)
            }
        }
    }

    /**
     * Changes the current map in place and publishes it with postValue, so observers see it on a
     * later main-thread pass. A null map starts a fresh one holding only this entry.
     */
    private fun updatePreferenceState(recipientId: String, preferred: Boolean) {
        val map = preferenceMap.value ?: hashMapOf()
        map[recipientId] = preferred
        preferenceMap.postValue(map)
    }

    /**
     * Alert and Header rows are added only when there is at least one recipient, so an empty
     * response leaves the list empty. Recipients follow in ascending preference.position.
     */
    private fun buildFavouritesList(list: SnapshotStateList<RecipientsFavouriteListItem>, recipients: Array<PaymentRecipient>) {
        if(recipients.isNotEmpty()) {
            list.add(RecipientsFavouriteListItem.Alert)
            list.add(RecipientsFavouriteListItem.Header)
        }

        list.addAll(recipients.sortedBy { it.preference.position }
            .map {
                RecipientsFavouriteListItem.Item(it, it.recipientId)
            })
    }

    /**
     * Rows whose isPinned is true cannot be dragged. An index outside the list yields null, which
     * counts as movable.
     */
    fun canMoveItem(pos: ItemPosition) = favouriteItems.getOrNull(pos.index)?.isPinned != true

    fun hidePreferredHint() {
        preferencesProvider.setClientFlag(mchClientContext.clientId2, false)
        preferredHintVisible.value = false
    }

    fun hideFavouriteHint() {
        preferencesProvider.setClientVisible(mchClientContext.clientId2, false)
        favouriteHintVisible.value = false
    }

    /**
     * Reorders only the local list while dragging; the server learns the final position through
     * onRecipientMoved.
     */
    fun moveFavourite(from: ItemPosition, to: ItemPosition) {
        val item = favouriteItems.removeAt(from.index)
        favouriteItems.add(to.index, item)
    }

    /**
     * Reads the row now at toIndex, after moveFavourite has placed it there, and rows that are not
     * Item count as position 0 in the minimum. With rows [Alert, Header, A at position 1, B at
     * position 2] and B dropped at index 2, offset is min(0, 0, 1, 2) = 0, and the request sends 2
     * + 0 - 1 = 1.
     */
    fun onRecipientMoved(fromIndex: Int, toIndex: Int) {
        (favouriteItems.getOrNull(toIndex) as? RecipientsFavouriteListItem.Item)?.let {
            // The new position is relative to the lowest preference position in the list
            val offset = favouriteItems.minOfOrNull { (it as? RecipientsFavouriteListItem.Item)?.recipient?.preference?.position ?: 0 } ?: 0
            viewModelScope.launch {
                paymentsRepository.updatePaymentRecipient(it.recipient.recipientId, UpdatePaymentRecipientRequestBody(mchClientContext.clientId2, toIndex + offset - 1), pageId)
            }
        }
    }

    /**
     * The query must be stored before invalidating, because the next source reads
     * searchQuery.value when it is created.
     */
    fun setSearchQuery(value: String?) {
        searchQuery.value = value
        invalidateTemplateSource()
    }

    fun setSelectedTab(tab: RecipientsTabType) {
        selectedTab.value = tab

        when(tab) {
            // All reloads the paged list, Favourite refetches favourites, and any other tab only
            // changes selectedTab.
            RecipientsTabType.All -> invalidateTemplateSource()
            RecipientsTabType.Favourite -> viewModelScope.launch { loadFavouriteRecipients() }
            else -> { }
        }
    }

    fun getAlertMessageLiveData(): MutableLiveData<AlertMessage> = alertMessage

    fun updateRecipientPreference(recipientId: String, preferred: Boolean) {
        // With a limit of 5 and five true entries, marking another recipient preferred is refused.
        // Unmarking always passes this check, because the test requires preferred to be true.
        val recipientCount = preferenceMap.value?.values?.count { it } ?: sessionManager.getSystemParams()!!.topRecipientsMaxLimit

        clearAlert()
        if(preferred && recipientCount >= sessionManager.getSystemParams()!!.topRecipientsMaxLimit) {
            alertMessage.value = AlertMessage.Warning(context.getString(R.string.payment_recipients_set_preferred_max_exceeded))
            return
        }

        clearAlert()
        viewModelScope.launch {
            val response = repositoryRequest {
                paymentsRepository.updatePaymentRecipient(recipientId, UpdatePaymentRecipientRequestBody(mchClientContext.clientId2, preferred), pageId)
            }

            if(!response.isBaseSuccess) {
                // On failure the entry is set to the opposite of the requested value.
                updatePreferenceState(recipientId, !preferred)
                alertMessage.value = AlertMessage.Warning(context.getString(R.string.payment_recipients_set_preference_NOK))
            } else {
                alertMessage.value = AlertMessage.Success(context.getString(if(preferred) R.string.payment_recipients_set_preferred_OK else R.string.payment_recipients_set_unpreferred_OK))
                // Favourites are refetched here only while that tab is shown; otherwise
                // setSelectedTab reloads them when the tab is opened.
                if(selectedTab.value == RecipientsTabType.Favourite) {
                    loadFavouriteRecipients()
                }

                updatePreferenceState(recipientId, preferred)
                // Stores the first four recipients for the widget and sends it an update.
                refreshRecipientWidgetData()
            }
        }
    }

    fun clearAlert() {
        alertMessage.value = null
    }

    fun deleteRecipient(recipientId: String) {
        clearAlert()
        viewModelScope.launch {
            val response = repositoryRequest { paymentsRepository.deleteSepaTemplate(mchClientContext.clientId2, recipientId, pageId)}

            if(response.isBaseSuccess) {
                alertMessage.value = AlertMessage.Success(context.getString(R.string.payment_recipients_delete_text_OK))
                // Removing the entry lowers the preferred count used by the limit check in
                // updateRecipientPreference.
                preferenceMap.value?.remove(recipientId)

                refreshRecipientWidgetData()
            } else {
                alertMessage.value = AlertMessage.Failure(context.getString(R.string.payment_recipients_delete_text_NOK))
            }

            // Runs after either outcome, so the paged list is reloaded from the server whether or
            // not the delete succeeded.
            invalidateTemplateSource()
        }
    }
}
