/*
 * Holds the settings screen state for the current-account dashboard widget and fetches a preview
 * list of its transactions. onSettingsChanged copies the selected item's feature set into four
 * LiveData flags and refreshes limitValue. The click handlers switch features through the base
 * class, and a category change re-fetches transactions when that feature is on. The account id and
 * currency come from the shared DashboardSettingsScreenData object, and the fetch runs in
 * viewModelScope while loading is true.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetCurrentAccountSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,

    val movementsRepository: MovementsRepository,
    repository: DashboardSettingsRepository,
) : WidgetSettingsViewModel(context, clientContext, repository) {

    // live data
    val paymentButtonsEnabled = MutableLiveData<Boolean>(false)
    val availableLimitEnabled = MutableLiveData<Boolean>(false)
    val transactionsEnabled = MutableLiveData<Boolean>(false)
    val chipsEnabled = MutableLiveData<Boolean>(false)
    val category = MutableLiveData<Boolean>(false)
    val limitValue = MutableLiveData<Boolean>(false)
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Null means no fetch has finished yet. After a fetch this holds a list, which is empty when
     * nothing came back.
     */
    val transactions = MutableLiveData<List<Transaction>?>(null)


    private fun loadTransactions() {
        loading.value = true
        viewModelScope.launch {
            // Without the widget's account id there is nothing to fetch, so loading is cleared and
            // the coroutine ends, leaving transactions unchanged.
            val widgetId = DashboardSettingsScreenData.widgetSettings.currentAccount?.account?.accountId
            if (widgetId == null) {
                loading.value = false
                return@launch
            }
            val data = repositoryRequestSuccessResponse {
                movementsRepository.getTransactionDpoList(
                    currentAccountId = widgetId,
                    clientId = clientContext.clientId2,
                    accountCurrency = DashboardSettingsScreenData.widgetSettings.currentAccount?.account?.selectedCurrency
                        ?: run {
                            // If no currency is selected, a fixed three-character value assembled
                            // from XOR'd character codes is sent instead.
                            val chars = CharArray(3)
                            chars[1] = (0xffff89f8 xor 0xffff89a2).toInt().toChar()
                            chars[2] = (chars[1].code xor 0x11).toChar()
                            chars[0] = (chars[1].code xor 0x19).toChar()
                            String(chars).intern()
                        },
                    pageId = PageId.APP_DASHBOARD_SETTINGS,
                )
            }
            // A null response or payload becomes an empty list, so transactions is non-null after
            // any completed fetch.
            transactions.value = data?.data?.toList() ?: emptyList()
            loading.value = false
        }
    }

    override fun setItemCategory(category: DashboardSettings.ItemCategory) {
        super.setItemCategory(category)
        // Runs after the base class has applied the new category, so the flag reflects the updated
        // screen data.
        this.category.value = DashboardSettingsScreenData.isCurrentAccountShown
        onSettingsChanged()

        // Fetches again whenever the feature is on, even if transactions were already loaded.
        if (transactionsEnabled.value == true) {
            loadTransactions()
        }
    }

    private fun updateLimitValue() {
        // limitValue stays unchanged while no current account is set.
        if (DashboardSettingsScreenData.widgetSettings.currentAccount != null) {
            limitValue.value = DashboardSettingsScreenData.isSavingAccountShown
        }
    }

    override fun onSettingsChanged() {
        paymentButtonsEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.PAYMENT_BUTTONS) == true
        availableLimitEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.AVAILABLE_LIMIT) == true
        transactionsEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.TRANSACTIONS) == true
        chipsEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.CHIPS) == true

        // Keeps limitValue in step each time the feature flags are re-read.
        updateLimitValue()
    }


    // interface
    fun onPaymentButtonsClick() = toggleFeature(DashboardSettings.WidgetFeature.PAYMENT_BUTTONS)
    fun onAvailableLimitClick() {
        toggleFeature(DashboardSettings.WidgetFeature.AVAILABLE_LIMIT)
        updateLimitValue()
    }
    fun onTransactionsClick() {
        toggleFeature(DashboardSettings.WidgetFeature.TRANSACTIONS)

        // Fetches only once: a null list means no fetch has completed, and loading false means
        // none is running.
        if (transactionsEnabled.value == true && transactions.value == null && loading.value == false) {
            loadTransactions()
        }
    }
    fun onChipsClick() = toggleFeature(DashboardSettings.WidgetFeature.CHIPS)


}
