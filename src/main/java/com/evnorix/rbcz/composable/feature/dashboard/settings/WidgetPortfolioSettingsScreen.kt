package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidget
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.utils.navigateBack
import com.evnorix.rbcz.data.mch.model.DashboardSettings
import cz.rb.app.smartphonebanking.R

/**
 * Settings of the portfolio widget: whether it shows the chart. The portfolios of the current
 * widget settings are previewed above the switch.
 */
@Composable
fun WidgetPortfolioSettingsScreen(
    navController: NavHostController,
    viewModel: WidgetPortfolioSettingsViewModel = hiltViewModel(),
) {
    val graphEnabled: State<Boolean?> = viewModel.graphEnabled.observeAsState(initial = false)
    val portfolios by viewModel.portfolios.observeAsState(initial = emptyList())
    val hasFeatureChart = object : State<Boolean> {
        override val value: Boolean get() = graphEnabled.value == true
    }
    LaunchedEffect(viewModel) {
        viewModel.setItemCategory(DashboardSettings.ItemCategory.INVESTMENTS)
    }
    val saveAndClose = PortfolioSettingsSaveAction {
        viewModel.saveSettings()
        navController.navigateBack()
    }
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.dashboard_settings_category_investments),
        footer = {
            ButtonStack(
                content = ButtonStackUDSContent(
                    label = stringResource(R.string.dashboard_settings_button_save),
                    onClick = saveAndClose,
                ),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )
        },
    ) {
        Column {
            portfolios.forEach { portfolio ->
                PortfolioWidget(
                    widgetData = PortfolioWidgetData(portfolio = portfolio, isLoading = false, showDetails = hasFeatureChart.value),
                    onWidgetClick = WidgetPortfolioSettingsScreenAction.instance::invoke,
                    withProfitLossPart = hasFeatureChart.value,
                )
            }
            WidgetUDSCard {
                PortfolioSettingsContent(viewModel, hasFeatureChart).Content()
            }
        }
    }
}
