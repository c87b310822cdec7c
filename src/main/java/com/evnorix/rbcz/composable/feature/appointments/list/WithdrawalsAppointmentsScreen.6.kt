package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.navigateToNewAppointmentPage1
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.navigateToNewWithdrawalPage1
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalsAppointmentsScreen(
    navController: NavHostController,
    viewModel: WithdrawalsAppointmentsViewModel = hiltViewModel()
) {
    // The false defaults cover the first frame, before any LiveData value arrives.
    val loading by viewModel.loading.observeAsState(initial = false)
    val closedLoading by viewModel.closedLoading.observeAsState(initial = false)
    // There is no initial value, so both lists are null until the first emission.
    val openAppointments by viewModel.openAppointments.observeAsState()
    val closedAppointments by viewModel.closedAppointments.observeAsState()
    val limitsLoading by viewModel.limitsLoading.observeAsState(initial = false)
    val limitReached by viewModel.limitFlow.collectAsStateWithLifecycle(initialValue = false)
    val onStartNewAppointment by viewModel.maxOpenReached.observeAsState(false)
    val onStartNewWithdrawal by viewModel.maxClosedReached.observeAsState(false)
    val account by viewModel.accountFlow.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // The picker sheet starts hidden and only opens through onOpenAppointmentPicker.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // rememberSaveable keeps the chosen tab across configuration changes and process recreation;
    // the pair gives the current value and its setter.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(AppointmentsListTabType.Open) }
    // Keyed on the view model, so this runs once per view model instance. The saved tab is
    // reapplied after resetState, so a restored screen reloads the tab that was open.
    LaunchedEffect(viewModel) {
        viewModel.resetState()
        viewModel.selectTab(selectedTab)
    }

    // Close the picker and open the matching creation flow once the view model asks for it
    LaunchedEffect(onStartNewAppointment) {
        // The value is compared with true, so null and false both skip navigation.
        if (onStartNewAppointment == true) {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            navController.navigateToNewAppointmentPage1()
        }
    }
    LaunchedEffect(onStartNewWithdrawal) {
        if (onStartNewWithdrawal == true) {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
            navController.navigateToNewWithdrawalPage1()
        }
    }
    AppointmentsContent(
        controller = navController,
        selectedAppontmentTab = selectedTab,
        onChangeAppointmentTab = {
            viewModel.selectTab(it)
            onTabSelected(it)
        },
        hasAccountForWithdrawal = limitsLoading!!,
        closedLoading = closedLoading!!,
        loading = loading!!,
        hasAccount = account,
        limitsLoading = limitReached,
        openAppointmentsList = openAppointments,
        closedAppointmentsList = closedAppointments,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        onHideBottomSheetPicker = {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        },
        onOpenDetail = {
            if (it.appointment != null) {
                // The flag records whether the item came from the Open tab.
                viewModel.selectAppointment(it.appointment, selectedTab == AppointmentsListTabType.Open)
                // The route is built without arguments, so the chosen item is handed over through
                // the view model first. Items with neither an appointment nor a withdrawal are
                // ignored.
                navController.navigate(NavigationScreen.AppointmentDetail.route)
            } else if (it.withdrawal != null) {
                viewModel.selectWithdrawal(it.withdrawal, selectedTab == AppointmentsListTabType.Open)
                navController.navigate(NavigationScreen.WithdrawalDetail.route)
            }
        },
        onOpenAppointmentPicker = {
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        },
        onAddAppointment = viewModel::showMaxOpenReached,
        onAddWithdrawal = viewModel::showMaxClosedReached
    )
    logPageView(PageId.APPOINTMENTS_LIST)
}
