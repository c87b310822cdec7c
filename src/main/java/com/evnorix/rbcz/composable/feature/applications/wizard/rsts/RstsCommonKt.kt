/*
 * Wraps the shared wizard step screen for this flow so that going back opens a leave-confirmation
 * dialog. RstsStep passes its layout and bottom-sheet arguments to ApplicationStepScreen unchanged
 * and holds one saveable flag that drives the dialog. RstsLeaveDialog renders the choice and
 * reports it through two callbacks.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import cz.rb.app.smartphonebanking.R

/**
 * The two bottom-sheet slot defaults are empty lambdas, not null. The scaffold state default is
 * remembered at the call site, so each caller keeps its own sheet state.
 */
@Composable
internal fun <T : NewWizardDetailData> RstsStep(
    navController: NavHostController,
    onNavigateToStep: (Int) -> Unit,
    viewModel: ApplicationStepViewModel<T>,
    title: String? = null,
    totalSteps: Int,
    content: @Composable (viewModel: ApplicationStepViewModel<T>) -> Unit,
    footer: (@Composable () -> Unit)? = null,
    bottomSheetContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomSheetFooter: (@Composable () -> Unit)? = {},
    bottomSheetHeader: (@Composable () -> Unit)? = {},
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS? = rememberBottomSheetScaffoldState(),
) {
    // rememberSaveable keeps the dialog open across configuration changes. Only the cancel path
    // sets the flag back to false.
    var showLeaveDialog by rememberSaveable { mutableStateOf(false) }
    ApplicationStepScreen(
        controller = navController,
        totalSteps = totalSteps,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = title,
        content = content,
        footer = footer,
        bottomSheetContent = bottomSheetContent,
        bottomSheetFooter = bottomSheetFooter,
        bottomSheetHeader = bottomSheetHeader,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        // Going back asks for confirmation before leaving the wizard
        onBack = { showLeaveDialog = true },
    )
    // The dialog is composed only while the flag is true, so clearing it removes the dialog from
    // the screen.
    if (showLeaveDialog) {
        // Leaving pops the navigation back stack through popBackStackIfPossible. Cancelling only
        // hides the dialog and keeps the user on the current step.
        RstsLeaveDialog(
            onLeave = { navController.popBackStackIfPossible() },
            onCancel = { showLeaveDialog = false },
        )
    }
}

@Composable
private fun RstsLeaveDialog(
    onLeave: () -> Unit,
    onCancel: () -> Unit
) {
    val title = stringResource(R.string.applications_wizard_rsts_alert_leave_title)
    val text = stringResource(R.string.applications_wizard_rsts_alert_leave_text)
    // The "close" string labels the leave action and the "back" string labels cancel, so "back"
    // keeps the user in the wizard.
    val leave = stringResource(R.string.applications_wizard_rsts_alert_leave_button_close)
    val cancel = stringResource(R.string.applications_wizard_rsts_alert_leave_button_back)
    // Cancel is the filled right default button and leave is the outlined left one. The buttons
    // are stacked vertically.
    DecisionDialog(
        title = title,
        text = text,
        rightDefaultButton = cancel,
        leftOutlinedButton = leave,
        orientation = ButtonStackOrientation.Vertical,
        onLeftOutlinedButton = onLeave,
        onRightDefaultButton = onCancel,
    )
}
