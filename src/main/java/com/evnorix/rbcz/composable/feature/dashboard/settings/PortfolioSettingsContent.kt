/*
 * Renders one settings row that toggles the portfolio chart: the switch shows the caller's
 * hasFeatureChart state, and a tap on the row is sent to the view model's enableGraph.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

class PortfolioSettingsContent(
    private val viewModel: WidgetPortfolioSettingsViewModel,
    private val hasFeatureChart: State<Boolean>,
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.dashboard_settings_switch_chart)),
                trailing = ListCellUDSTrailing.Switch(hasFeatureChart.value),
                verticalPadding = UnifiedDesignSystemTheme.spaces.listCellPadding(),
                showDivider = false,
                onListCellClick = viewModel::enableGraph,
            )
        }
    }
}
