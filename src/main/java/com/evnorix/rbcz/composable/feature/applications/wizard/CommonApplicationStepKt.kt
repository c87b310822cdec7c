/*
 * Wraps ApplicationStepScreen for one wizard step and layers two dialogs over it. Clicking
 * save-and-leave sets showLeaveDialog, which opens a dialog whose save button calls the view
 * model's saveAndLeave, whose other button pops the back stack without saving, and whose dismissal
 * just closes it. A validation failure reported through the view model's LiveData shows an alert,
 * and closing that alert also closes the leave dialog.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData

import cz.rb.app.smartphonebanking.R

/**
 * All parameters except showLeaveDialog's handling pass through to ApplicationStepScreen
 * unchanged; the default bottomSheetScaffoldState is remembered in this composition, so it is
 * reused across recompositions of the step.
 */
@Composable
fun <T : NewWizardDetailData> CommonApplicationStep(
    navController: NavHostController,
    onNavigateToStep: (Int) -> Unit,
    viewModel: ApplicationStepViewModel<T>,
    title: String? = null,
    totalSteps: Int,
    content: @Composable (ApplicationStepViewModel<T>) -> Unit,
    footer: (@Composable () -> Unit)? = null,
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomSheetFooter: (@Composable () -> Unit)? = {},
    bottomSheetHeader: (@Composable () -> Unit)? = {},
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS? = rememberBottomSheetScaffoldState(),
    isBottomSheetContentScrollable: Boolean = false,
    bottomSheetBackground: Color? = null
) {
    /*
     * Whether the dialog asking to save the application before leaving is shown.
     */
    var showLeaveDialog by rememberSaveable { mutableStateOf(false) }
    /*
     * Drives the alert dialog with the validation error message.
     */
    val isValidationFailed by viewModel.validationFailedLive.observeAsState(false)
    ApplicationStepScreen(
        controller = navController,
        viewModel = viewModel,
        title = title,
        content = content,
        footer = footer,
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        onSaveAndLeaveButtonClicked = { showLeaveDialog = true },
        bottomSheetContent = bottomSheetContent,
        bottomSheetFooter = bottomSheetFooter,
        bottomSheetHeader = bottomSheetHeader,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        isBottomSheetContentScrollable = isBottomSheetContentScrollable,
        bottomSheetBackground = bottomSheetBackground)
    // This alert is composed before the leave dialog, so both can be on screen at once when
    // validation fails while the leave dialog is open.
    if (isValidationFailed) {
        RbAlertDialog(
            text = stringResource(R.string.applications_wizard_alert_save_application_empty_fields)) {
            // Closing the leave dialog here returns the user to the step to fill in the empty
            // fields instead of leaving the dialog open underneath.
            showLeaveDialog = false
            // The observed LiveData value stays true until the view model clears it, so without
            // this call the alert would show again on the next recomposition.
            viewModel.clearValidationFailed()
        }
    }
    if (showLeaveDialog) {
        // Save does not reset showLeaveDialog itself; the dialog closes only through this cancel
        // lambda or the validation alert's dismiss.
        ApplicationSaveAndLeaveDialog(onLeave = { navController.popBackStackIfPossible() }, viewModel::saveAndLeave) {
                showLeaveDialog = false
        }
    }
}

/**
 * Maps save to the right default button, leaving without saving to the left outlined button, and
 * dismissal to cancel, with the buttons stacked vertically under an exit icon.
 */
@Composable
fun ApplicationSaveAndLeaveDialog(
    onLeave: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
) {
    val text = stringResource(R.string.applications_wizard_alert_save_application)
    val doNotSaveText = stringResource(R.string.applications_wizard_alert_button_save_application_do_not_save)
    DecisionDialog(
        text = text,
        rightDefaultButton = stringResource(R.string.applications_wizard_alert_button_save_application_save),
        leftOutlinedButton = doNotSaveText,
        onRightDefaultButton = onSave, onLeftOutlinedButton = onLeave,
        dismissAction = onCancel,
        orientation = ButtonStackOrientation.Vertical,
        icon = painterResource(R.drawable.ui_ic_exit))
}
