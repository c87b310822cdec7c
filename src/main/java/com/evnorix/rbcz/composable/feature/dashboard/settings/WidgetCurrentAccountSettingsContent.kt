package com.evnorix.rbcz.composable.feature.dashboard.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSContent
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
            ListCellUDSContent(
                leading = ListCellUDSLabel.Label(
                    text = stringResource(
                        id = R.string.dashboard_settings_switch_buttons
                    )
                ),
                trailing = ListCellUDSTrailing.Switch(
                    checked = hasFeaturePaymentButtons(paymentButtonsState)
                ),
                contentPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDividerTop = true,
                block = PaymentButtonsAction(viewModel)
            )

            // This row and the available limit row appear only while their visibility state is
            // true. The payment buttons and transactions rows are always shown.
            if (isFeatureChipsVisible(chipsVisibleState)) {
                ListCellUDSContent(
                    leading = ListCellUDSLabel.Label(
                        text = stringResource(
                            id = R.string.dashboard_settings_switch_balances
                        )
                    ),
                    trailing = ListCellUDSTrailing.Switch(
                        checked = hasFeatureChips(chipsState)
                    ),
                    contentPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                    showDividerTop = true,
                    block = BalancesAction(viewModel)
                )
            }

            // Unlike the other rows, this one calls the supplied callback instead of a view model
            // action. The lambda discards the Job that the callback returns.
            if (isFeatureAvailableLimitVisible(availableLimitVisibleState)) {
                ListCellUDSContent(
                    leading = ListCellUDSLabel.Label(
                        text = stringResource(
                            id = R.string.dashboard_settings_switch_available_limit
                        )
                    ),
                    trailing = ListCellUDSTrailing.Switch(
                        checked = hasFeatureAvailableLimit(availableLimitState)
                    ),
                    contentPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                    showDividerTop = true,
                    block = { onBalanceTypeClicked() }
                )
            }

            // This row passes false for showDividerTop, unlike every row above it.
            ListCellUDSContent(
                leading = ListCellUDSLabel.Label(
                    text = stringResource(
                        id = R.string.dashboard_settings_switch_transactions
                    )
                ),
                trailing = ListCellUDSTrailing.Switch(
                    checked = hasFeatureTransactions(transactionsState)
                ),
                contentPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDividerTop = false,
                block = TransactionsAction(viewModel)
            )
        }
    }
}
