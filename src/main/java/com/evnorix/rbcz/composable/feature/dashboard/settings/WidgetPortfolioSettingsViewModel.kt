/*
 * Backs the portfolio widget settings screen, adding graph and portfolio state on top of the
 * shared widget settings view model. Portfolios are read once, at construction, from the screen's
 * shared widget settings. The graph flag is recomputed from the selected item whenever settings or
 * the item category change.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.repository.DashboardSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class WidgetPortfolioSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
    private val investmentsRepository: InvestmentsRepository,
    repository: DashboardSettingsRepository,
) : WidgetSettingsViewModel(context, mchClientContext, repository) {
    val graphEnabled = MutableLiveData(false)

    val enabled = MutableLiveData(false)

    val portfolios: MutableLiveData<List<PortfolioResponse>>

    init {
        // Start from the portfolios of the current widget settings, or none when there are none
        val portfolioWidgets = DashboardSettingsScreenData.widgetSettings.portfolios
        // This runs only once per view model, so later changes to the shared settings do not reach
        // this list; missing portfolios give an empty list.
        portfolios = MutableLiveData<List<PortfolioResponse>>(
            portfolioWidgets?.map { item -> item.portfolio } ?: ArrayList()
        )
    }

    override fun setItemCategory(category: DashboardSettings.ItemCategory) {
        super.setItemCategory(category)
        // Refreshes derived state so graphEnabled matches the newly chosen category.
        onSettingsChanged()
    }

    override fun onSettingsChanged() {
        super.onSettingsChanged()
        // This becomes null, not false, when no item is selected.
        graphEnabled.value = selectedItem?.hasFeature(DashboardSettings.WidgetFeature.GRAPH)
    }

    fun enableGraph() {
        toggleFeature(DashboardSettings.WidgetFeature.GRAPH)
    }
}
