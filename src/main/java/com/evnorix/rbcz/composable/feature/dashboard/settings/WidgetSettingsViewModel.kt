/*
 * Loads the current client's dashboard settings once at construction and keeps changes in memory
 * until they are saved. The screen picks an item category first, then toggles widget features on
 * the settings item for that category. Saving writes the whole settings object back to the
 * repository and asks the dashboard to refresh.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreenData
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.DashboardSettings.ItemCategory
import com.evnorix.rbcz.data.mch.model.DashboardSettings.SettingsItem
import com.evnorix.rbcz.data.mch.model.DashboardSettings.WidgetFeature
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
open class WidgetSettingsViewModel @Inject constructor(@param:ApplicationContext private val context: Context,
                                                       val clientContext: MchClientContext,
                                                       private val repository: DashboardSettingsRepository
) : ViewModel() {

    private var settings: DashboardSettings = repository.loadSettings(getClient())

    /**
     * Must be set through setItemCategory before selectedItem or toggleFeature is used, or the
     * lateinit read throws.
     */
    private lateinit var itemCategory: ItemCategory

    fun getClient(): Client {
        return clientContext.client
    }

    /**
     * Looked up again on every read, so it follows the latest category.
     */
    val selectedItem: SettingsItem?
        get() = settings.getSettingsItem(itemCategory)

    open fun setItemCategory(itemCategory: ItemCategory) {
        this.itemCategory = itemCategory
    }

    fun toggleFeature(feature: WidgetFeature) {
        // An enabled feature is removed and a disabled one is added. With no selected item,
        // nothing changes, but onSettingsChanged still runs.
        setFeatureEnabled(feature, !isFeatureEnabled(feature))
    }

    // Hook for subclasses, called after a feature of the selected item was changed.
    open fun onSettingsChanged() {}

    private fun isFeatureEnabled(feature: WidgetFeature): Boolean {
        val item = selectedItem
        return (item != null) && (item.hasFeature(feature))
    }

    private fun setFeatureEnabled(feature: WidgetFeature, enabled: Boolean) {
        if (enabled) selectedItem?.addFeature(feature)
        else if (!enabled) selectedItem?.removeFeature(feature)

        onSettingsChanged()
    }

    open fun saveSettings() {
        // Writes every toggle made since construction.
        repository.saveSettings(settings)
        DashboardScreenData.requestRefresh()
    }
}
