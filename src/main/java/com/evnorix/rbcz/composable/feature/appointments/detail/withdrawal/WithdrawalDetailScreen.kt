package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.appointments.WithdrawalScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Detail of the cash withdrawal picked in the list: branch, account, date and time, amount and
 * notes. While it may still be cancelled, the button leads to the PIN certification of the
 * cancellation (the values it needs are stored in [WithdrawalDetailScreenData] first).
 */
@Composable
fun WithdrawalDetailScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: WithdrawalDetailViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val cancelEnabled = viewModel.cancelEnabled.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { viewModel.initialize() }
    val state = uiState.value
    val detail = (state as? WithdrawalDetailUiState.Data)?.model
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_label_withdrawal),
        loading = state == WithdrawalDetailUiState.Loading,
        pageId = PageId.APPOINTMENTS_WITHDRAWAL_DETAIL,
        footer = if (detail != null) {
            {
                ScaffoldSubButton(
                    text = stringResource(R.string.appointments_withdrawal_cancel_title),
                    buttonState = if (cancelEnabled.value) ButtonState.Default else ButtonState.Disabled,
                    onClick = {
                        WithdrawalDetailScreenData.populate(
                            detail.withdrawalId,
                            detail.approxTotalValue,
                            detail.currency,
                            WithdrawalScreenData.referenceCode,
                        )
                        navController.navigate(NavigationScreen.CancelWithdrawalCertification.route)
                    },
                )
            }
        } else null,
    ) {
        Column {
            if (state == WithdrawalDetailUiState.Empty) {
                NewEmptyState(message = stringResource(R.string.appointments_label_no_appointments))
            }
            if (detail != null) {
                detail.branch?.let {
                    ListCellUDS(label = ListCellUDSLabel.CaptionLabel(it.logicalName.orEmpty(), it.address?.formattedCityStreet.orEmpty()), showDivider = true)
                }
                WithdrawalDetailRows(detail, detail).content()
            }
        }
    }
    logPageView(PageId.APPOINTMENTS_WITHDRAWAL_DETAIL)
}
