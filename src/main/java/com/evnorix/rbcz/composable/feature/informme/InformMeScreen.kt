package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The client's alerts, push alerts and SMS/e-mail alerts on two tabs; a new alert opens the edit
 * screen empty, an alert its detail.
 */
@Composable
fun SettingsInformMeScreen(
    navController: NavHostController,
    viewModel: InformMeViewModel = hiltViewModel(),
) {
    val alerts = viewModel.alertsLiveData.observeAsState(emptyList())
    val loading = viewModel.loadingState.observeAsState(InformMeViewModel.LoadingState.LOADING)
    val alertType = viewModel.alertTypeLiveData.observeAsState(InformMeViewModel.AlertType.PUSH)
    val pushEnabled = viewModel.pushEnabledLiveData.observeAsState()
    InformMeContent(
        navController = navController,
        alerts = alerts.value.orEmpty(),
        loading = loading.value ?: InformMeViewModel.LoadingState.LOADING,
        alertType = alertType.value ?: InformMeViewModel.AlertType.PUSH,
        isTokenValid = pushEnabled.value == true,
        switchPushAlert = ShowPushAlertsAction { viewModel.showPushAlerts() },
        switchSmsAlert = ShowSmsEmailAlertsAction { viewModel.showSmsEmailAlerts() },
    )
}

@Composable
internal fun InformMeContent(
    navController: NavHostController,
    alerts: List<Alert>,
    loading: InformMeViewModel.LoadingState,
    alertType: InformMeViewModel.AlertType,
    isTokenValid: Boolean,
    switchPushAlert: () -> Unit,
    switchSmsAlert: () -> Unit,
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.alerts_list_title),
        loading = loading == InformMeViewModel.LoadingState.LOADING,
        pageId = PageId.APP_SETTINGS_INFORM_ME,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.alerts_list_button_new_alert),
                onClick = InformMeNewAlertAction(navController),
            )
        },
    ) {
        Column {
            SegmentedTabUDS(
                tabs = listOf(
                    TabUDS(onClick = switchPushAlert, label = stringResource(R.string.alerts_list_tab_push)),
                    TabUDS(onClick = switchSmsAlert, label = stringResource(R.string.alerts_list_tab_sms_email)),
                ),
                scrollable = false,
                selectedTab = alertType.ordinal,
            )
            // Push alerts need an activated push token; the cell opens its activation or
            // deactivation.
            if (alertType == InformMeViewModel.AlertType.PUSH) {
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.alerts_list_label_push_notifications)),
                    trailing = ListCellUDSTrailing.Switch(isTokenValid),
                    showDivider = true,
                    onClick = PushAlertsAction(navController, isTokenValid),
                )
            }
            if (loading == InformMeViewModel.LoadingState.EMPTY) {
                NewEmptyState(message = stringResource(R.string.alerts_list_label_empty))
            } else {
                alerts.forEachIndexed { index, alert ->
                    ListCellUDS(
                        label = ListCellUDSLabel.LabelCaption(alert.title.orEmpty(), alert.caption.orEmpty()),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = index != alerts.lastIndex,
                        onClick = AlertDetailAction(alert, navController),
                    )
                }
            }
        }
    }
}
