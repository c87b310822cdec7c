package com.evnorix.rbcz.composable.feature.reactivation.verification.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/** Back to the start of activation, with the whole re-activation taken off the back stack. */
fun NavHostController.navigateToActivationWelcome() {
    navigate(NavigationScreen.ActivationWelcome.route) {
        popUpTo(graph.id) { inclusive = true }
    }
}

/** The close button of the verification steps' top bar. */
@Composable
fun rememberCloseButton(onClick: () -> Unit): BarAction {
    val label = stringResource(R.string.cancel)
    return remember(onClick, label) { BarAction.IconBarAction(R.drawable.ui_ic_close, label, onClick = onClick) }
}

/** Asks whether to cancel the re-activation: [okAction] cancels it, [cancelAction] stays. */
@Composable
fun showCancelReactivationDialog(okAction: () -> Unit, cancelAction: () -> Unit) {
    DecisionDialog(
        text = stringResource(R.string.spb_reactivation_cancel_text),
        onRightDefaultButton = okAction,
        onLeftOutlinedButton = cancelAction,
        dismissAction = cancelAction,
    )
}
