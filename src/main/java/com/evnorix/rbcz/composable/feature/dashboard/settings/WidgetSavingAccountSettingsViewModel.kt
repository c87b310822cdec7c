/*
 * Keeps a saving-account widget's payment-buttons switch in step with the selected item: picking a
 * category or any settings change re-reads the PAYMENT_BUTTONS feature, and toggling goes through
 * the base class.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class WidgetSavingAccountSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
    repository: DashboardSettingsRepository
) : WidgetSettingsViewModel(context, clientContext, repository) {

    /**
     * Starts false, so the switch reads off until a category is set or settings change.
     */
    private val _paymentButtonsEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val paymentButtonsEnabled: MutableLiveData<Boolean>
        get() = _paymentButtonsEnabledLiveData

    /**
     * The super call runs first so that onSettingsChanged sees whatever state it updated.
     */
    override fun setItemCategory(category: DashboardSettings.ItemCategory) {
        super.setItemCategory(category)
        onSettingsChanged()
    }

    /**
     * A null selected item gives false through the == true comparison.
     */
    override fun onSettingsChanged() {
        _paymentButtonsEnabledLiveData.value =
            selectedItem?.hasFeature(DashboardSettings.WidgetFeature.PAYMENT_BUTTONS) == true
    }

    fun togglePaymentButtons() {
        toggleFeature(DashboardSettings.WidgetFeature.PAYMENT_BUTTONS)
    }
}
