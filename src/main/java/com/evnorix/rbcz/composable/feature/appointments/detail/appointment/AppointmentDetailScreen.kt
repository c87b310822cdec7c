package com.evnorix.rbcz.composable.feature.appointments.detail.appointment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Detail of the appointment picked in the list ([AppointmentScreenData]): branch, date and time,
 * topic and banker; a confirmed appointment can be cancelled (after a yes in the dialog).
 */
@Composable
fun AppointmentDetailScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: AppointmentDetailViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(false)
    val cancelled = viewModel.cancelSuccess.observeAsState(false)
    val cancelFailed = viewModel.cancelFailure.observeAsState(false)
    val showDialog = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.refresh() }

    if (cancelled.value == true) {
        DoneScreen(
            type = DoneScreenType.Success,
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.appointments_title),
            text = stringResource(R.string.appointments_cancel_result_ok),
            navController = navController,
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = { navController.popBackStack(NavigationScreen.WithdrawalsAppointments.route, inclusive = false) },
        )
        return
    }
    val model = AppointmentScreenData.appointmentModel
    // The detail is read when loading ends; it stays null when the request failed.
    val detail = if (loading.value == true) null else viewModel.appointmentDetail
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_title),
        loading = loading.value == true,
        pageId = PageId.APPOINTMENTS_DETAIL,
        footer = if (viewModel.isCancellable) {
            { ScaffoldSubButton(text = stringResource(R.string.appointments_detail_button_cancel), onClick = { showDialog.value = true }) }
        } else null,
    ) {
        Column {
            model?.branch?.let { branch ->
                ListCellUDS(
                    label = ListCellUDSLabel.CaptionLabel(
                        branch.logicalName.orEmpty(),
                        branch.address?.formattedCityStreet.orEmpty(),
                    ),
                    showDivider = true,
                )
            }
            (detail?.monthYear ?: model?.formattedDate)?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_date), it), showDivider = true)
            }
            (detail?.formattedDateRange ?: model?.formattedTimeRange)?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_time), it), showDivider = true)
            }
            detail?.topic?.getTitle(java.util.Locale.getDefault().language)?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_topic), it), showDivider = true)
            }
            (detail?.advisor?.name ?: model?.advisorName)?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_banker), it))
            }
            if (cancelFailed.value == true) {
                ContainedCellUDS(primaryText = stringResource(R.string.appointments_cancel_result_nok))
            }
        }
    }
    if (showDialog.value) {
        RbAlertDialog(
            title = stringResource(R.string.appointments_cancel_button_yes),
            button = stringResource(R.string.appointments_cancel_button_yes),
            onClick = {
                showDialog.value = false
                viewModel.cancelAppointment()
            },
        )
    }
    logPageView(PageId.APPOINTMENTS_DETAIL)
}
