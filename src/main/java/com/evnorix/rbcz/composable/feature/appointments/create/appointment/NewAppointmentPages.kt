package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.feature.appointments.AppointmentScreenData
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.feature.appointments.create.NewAppointmentBranchList
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/** The appointment flow has four pages; the top bar shows how far the client is. */
private const val APPOINTMENT_PAGES = 4f

/**
 * Page 1 of a new appointment: the branch. The view model comes from [viewModelStoreOwner], so all
 * four pages share it.
 */
@Composable
fun NewAppointmentPage1Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    viewModel: NewAppointmentViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val branches = viewModel.nearestBranchesLiveData.observeAsState()
    val selected = viewModel.selectedBranch.observeAsState()
    val loading = viewModel.loading.observeAsState(false)
    LaunchedEffect(viewModel) {
        viewModel.onStart()
        viewModel.loadUserNearestBranches()
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_new_title),
        topBarProgress = 1 / APPOINTMENT_PAGES,
        loading = loading.value == true || branches.value == null,
        pageId = PageId.APPOINTMENTS_NEW_MAP,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_new_appointment_button_continue),
                buttonState = if (selected.value != null) ButtonState.Default else ButtonState.Disabled,
                onClick = { navController.navigate(NavigationScreen.NewAppointmentPage2.route) },
            )
        },
    ) {
        NewAppointmentBranchList(branches.value, selected.value) { viewModel.setSelectedBranch(it) }
    }
    logPageView(PageId.APPOINTMENTS_NEW_MAP)
}

/** Page 2: the topic of the meeting, from the topics the chosen branch offers. */
@Composable
fun NewAppointmentPage2Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    viewModel: NewAppointmentViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val topics = viewModel.topics.observeAsState()
    val selected = viewModel.selectedTopic.observeAsState()
    val loading = viewModel.loading3.observeAsState(false)
    LaunchedEffect(viewModel) { viewModel.fetchTopics(PageId.APPOINTMENTS_NEW_TOPIC) }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_new_title),
        topBarProgress = 2 / APPOINTMENT_PAGES,
        loading = loading.value == true,
        pageId = PageId.APPOINTMENTS_NEW_TOPIC,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_new_appointment_button_continue),
                buttonState = if (selected.value != null) ButtonState.Default else ButtonState.Disabled,
                onClick = { navController.navigate(NavigationScreen.NewAppointmentPage3.route) },
            )
        },
    ) {
        Column {
            val list = topics.value.orEmpty()
            if (topics.value != null && list.isEmpty()) {
                NewEmptyState(message = stringResource(R.string.appointments_new_error_no_slots))
            }
            list.forEachIndexed { index, topic ->
                ListCellUDS(
                    label = ListCellUDSLabel.LabelCaption(
                        topic.getTitle(java.util.Locale.getDefault().language).orEmpty(),
                        stringResource(R.string.appointments_new_topic_label_minutes, topic.duration),
                    ),
                    trailing = ListCellUDSTrailing.Radio(selected.value == topic),
                    showDivider = index != list.lastIndex,
                    onClick = { viewModel.setSelectedTopic(topic) },
                )
            }
        }
    }
    logPageView(PageId.APPOINTMENTS_NEW_TOPIC)
}

/**
 * Page 4: the summary (branch, topic, date, time, banker); the button books the appointment. The
 * view model reports a booked appointment through showMap and a refused one through showList.
 */
@Composable
fun NewAppointmentPage4Screen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: NewAppointmentViewModel = hiltViewModel(viewModelStoreOwner),
) {
    val loading = viewModel.loading.observeAsState(false)
    val booked = viewModel.showMap.observeAsState(false)
    val refused = viewModel.showList.observeAsState(false)
    val error = viewModel.errorMessage.observeAsState()
    val branch = viewModel.selectedBranch.observeAsState()
    val topic = viewModel.selectedTopic.observeAsState()
    val date = viewModel.selectedDate.observeAsState()
    val slot = viewModel.selectedTimeSlot.observeAsState()
    val advisor = viewModel.selectedAdvisor.observeAsState()

    if (booked.value == true || refused.value == true) {
        val success = booked.value == true
        DoneScreen(
            type = if (success) DoneScreenType.Success else DoneScreenType.Danger,
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.appointments_new_title),
            text = if (success) stringResource(R.string.appointments_new_result_ok) else error.value ?: stringResource(R.string.appointments_new_result_nok),
            navController = navController,
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = {
                viewModel.clearSelection()
                navController.popBackStack(NavigationScreen.WithdrawalsAppointments.route, inclusive = false)
            },
        )
        logPageView(if (success) PageId.APPOINTMENTS_NEW_FINISH_OK else PageId.APPOINTMENTS_NEW_FINISH_NOK)
        return
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.appointments_new_title),
        topBarProgress = 4 / APPOINTMENT_PAGES,
        loading = loading.value == true,
        pageId = PageId.APPOINTMENTS_NEW_SUMMARY,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.appointments_new_summary_button_create),
                onClick = { viewModel.createAppointment() },
            )
        },
    ) {
        Column {
            branch.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_appointment_label), it.ownerName), showDivider = true)
            }
            topic.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_topic), it.getTitle(java.util.Locale.getDefault().language).orEmpty()), showDivider = true)
            }
            date.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_date), FormattingUtils.getMediumDate().format(it)), showDivider = true)
            }
            slot.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_time), it.formattedTimeRange.orEmpty()), showDivider = true)
            }
            advisor.value?.let {
                ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.appointments_new_summary_label_banker), it.name.orEmpty()))
            }
            error.value?.let { ContainedCellUDS(primaryText = it) }
        }
    }
    logPageView(PageId.APPOINTMENTS_NEW_SUMMARY)
}

/** Starts a new appointment at its first page. */
fun NavController.navigateToNewAppointmentPage1() = navigate(NavigationScreen.NewAppointmentPage1.route)

/** Starts a new appointment with [branch] already picked (from the branch's detail). */
fun navigateToNewAppointmentPage1(navController: NavController, branch: ATMBranch) {
    AppointmentScreenData.selectedBranch = branch
    navController.navigateToNewAppointmentPage1()
}
