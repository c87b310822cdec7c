/*
 * Runs the credit-card widget settings screen. It keeps every card in one list and the non-blocked
 * cards in another, and uses LiveData to tell the view whether to show a multi-card widget or one
 * card. setItemCategory fills the lists from shared screen data, or loads them from the repository
 * when that data is empty. The blocked-cards toggle chooses which list feeds the preview, and
 * saveSettings writes the full list back to the shared data.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.dashboard.widget.shouldShowMultiWidget
import com.evnorix.rbcz.composable.feature.widget.CreditCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetCreditCardSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository,
    private val languagePreferences: LanguagePreferencesProvider,
    dashboardSettingsRepository: DashboardSettingsRepository,
) : WidgetSettingsViewModel(context, clientContext, dashboardSettingsRepository) {

    /**
     * Holds blocked cards too, while visibleCards holds only cards whose isBlocked() is false.
     */
    private var allCards: MutableList<CreditCardWidgetData> = mutableListOf()
    private var visibleCards: MutableList<CreditCardWidgetData> = mutableListOf()
    /**
     * Starts out true when any cached card is blocked; each repository load sets it true, so the
     * toggle reloads at most once.
     */
    private var hasBlockedCard: Boolean = false

    val multiWidgetData = MutableLiveData<CreditCardMultiWidgetData?>()
    val loading = MutableLiveData(false)
    val showMultiWidget = MutableLiveData(false)
    val singleWidgetData = MutableLiveData<CreditCardWidgetData?>()

    val actionButtonsEnabled = MutableLiveData<Boolean?>(false)
    val blockedCardsEnabled = MutableLiveData<Boolean?>(false)

    private fun updateWidgetState() {
        // With blocked cards enabled the preview counts every card; otherwise it counts only
        // non-blocked ones.
        val cards = if (blockedCardsEnabled.value == true) allCards else visibleCards
        if (shouldShowMultiWidget(cards.size)) {
            showMultiWidget.value = true
            multiWidgetData.value = CreditCardMultiWidgetData(cards.map { it.card }, languagePreferences)
        } else {
            showMultiWidget.value = false
            // With blocked cards enabled, the first non-blocked card wins; if every card is
            // blocked, the first blocked card is shown instead.
            val firstCard = if (blockedCardsEnabled.value == true) (visibleCards.firstOrNull() ?: allCards.firstOrNull()) else visibleCards.firstOrNull()
            // Unlike the other fields, this is posted, so observers get the value later rather
            // than at once.
            singleWidgetData.postValue(firstCard)
        }
    }

    private fun loadCreditCards() {
        loading.value = true
        // Both lists are emptied before the request starts, so an update that runs during the load
        // sees no cards.
        allCards.clear()
        visibleCards.clear()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                // The sorted result feeds both lists, so they keep the same order.
                creditCardsRepository.getCreditCardList(clientContext.clientId2, true, true, PageId.APP_DASHBOARD_SETTINGS) }
                    ?.sorted()
                    ?.let {
                        allCards.addAll(it.map { CreditCardWidgetData(it, null) })
                        visibleCards.addAll(it.filter { !it.isBlocked() }.map { CreditCardWidgetData(it, null) })
                        // Runs only when the request returns a list; on failure the lists stay
                        // empty, but loading is still reset.
                        updateWidgetState()
                    }
            hasBlockedCard = true
            loading.value = false
        }
    }

    fun onActionButtonsClicked() {
        toggleFeature(DashboardSettings.WidgetFeature.ACTION_BUTTONS)
    }

    fun onBlockedCardsClicked() {
        // A false value here means this click turns blocked cards on.
        if (blockedCardsEnabled.value == false && !hasBlockedCard) {
            loadCreditCards()
        }
        toggleFeature(DashboardSettings.WidgetFeature.BLOCKED_CARDS)
        // Runs at once with the current lists; a load started above refreshes the preview again
        // when it finishes.
        updateWidgetState()
    }

    override fun setItemCategory(category: DashboardSettings.ItemCategory) {
        super.setItemCategory(category)
        onSettingsChanged()
        // Replaces the list object, dropping any cards added by an earlier load.
        allCards = DashboardSettingsScreenData.widgetSettings.creditCards?.toMutableList() ?: mutableListOf()
        hasBlockedCard = allCards.any { it.card.isBlocked() }
        if (allCards.isEmpty()) {
            loadCreditCards()
        } else {
            // Copies only the non-blocked cards, each wrapped again with null as its second
            // argument.
            visibleCards.addAll(allCards.filter { !it.card.isBlocked() }.map { CreditCardWidgetData(it.card, null) })
            updateWidgetState()
        }
    }

    override fun onSettingsChanged() {
        super.onSettingsChanged()
        actionButtonsEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.ACTION_BUTTONS)
        blockedCardsEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.BLOCKED_CARDS)
    }

    override fun saveSettings() {
        super.saveSettings()
        creditCardsRepository.refreshCards()
        // Stores the full list, blocked cards included, for the next time the screen opens.
        DashboardSettingsScreenData.widgetSettings.creditCards = allCards
    }
}
