/*
 * Renders the current-account widget settings as a top-aligned column of labelled switch rows.
 * Each switch shows the value of a State handed in from outside, and Compose recomposes the rows
 * when those states change. Taps go to action objects built from the view model, except on the
 * available-limit row, which calls the onBalanceTypeClicked callback. The balances and
 * available-limit rows appear only while their visibility states are true.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.Job

internal class WidgetCurrentAccountSettingsContent(
    private val viewModel: WidgetCurrentAccountSettingsViewModel,
    private val onBalanceTypeClicked: () -> Job,
    private val paymentButtonsState: State<Boolean>,
    private val chipsVisibleState: State<Boolean>,
    private val chipsState: State<Boolean>,
    private val availableLimitVisibleState: State<Boolean>,
    private val availableLimitState: State<Boolean>,
    private val transactionsState: State<Boolean>
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This row is always shown. Tapping it does not flip the switch itself; the switch
            // only changes when paymentButtonsState changes.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(
                        id = R.string.dashboard_settings_switch_buttons
                    )
                ),
                trailing = ListCellUDSTrailing.Switch(
                    checked = paymentButtonsState.value
                ),
                verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDivider = true,
                onListCellClick = PaymentButtonsClickAction(viewModel)
            )

            // When chipsVisibleState is false, the row is left out completely and chipsState is
            // not read in that composition.
            if (chipsVisibleState.value) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(
                            id = R.string.dashboard_settings_switch_balances
                        )
                    ),
                    trailing = ListCellUDSTrailing.Switch(
                        checked = chipsState.value
                    ),
                    verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                    showDivider = true,
                    onListCellClick = ChipsClickAction(viewModel)
                )
            }

            // The available-limit row is shown only while availableLimitVisibleState is true.
            if (availableLimitVisibleState.value) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(
                            id = R.string.dashboard_settings_switch_available_limit
                        )
                    ),
                    trailing = ListCellUDSTrailing.Switch(
                        checked = availableLimitState.value
                    ),
                    verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                    showDivider = true,
                    onListCellClick = { onBalanceTypeClicked() }
                )
            }

            // This row passes false for showDivider, unlike every row above it.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(
                        id = R.string.dashboard_settings_switch_transactions
                    )
                ),
                trailing = ListCellUDSTrailing.Switch(
                    checked = transactionsState.value
                ),
                verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDivider = false,
                onListCellClick = OnTransactionsClickAction(viewModel)
            )
        }
    }
}
