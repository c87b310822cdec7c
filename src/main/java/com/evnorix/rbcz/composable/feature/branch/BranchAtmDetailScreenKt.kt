package com.evnorix.rbcz.composable.feature.branch

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.navigateToNewAppointmentPage1
import cz.rb.app.smartphonebanking.R

@SuppressLint("RememberReturnType")
@Composable
private fun BranchAtmDetailContent(
    navController: NavHostController,
    context: Context = LocalContext.current,
    atmBranch: ATMBranch,
    showOpenBranchDetailLink: Boolean,
) {
    val onCreateAppointment: () -> Unit = {
        navigateToNewAppointmentPage1(navController, atmBranch)
    }

    var emptyScreen by remember { mutableStateOf(false) }
    // The flag is set before popping so the next composition draws only the empty scaffold, and
    // the detail content is not recomposed while leaving.
    val onNavigateUp: () -> Unit = {
        emptyScreen = true
        popBackStackIfPossible(navController)
    }

    // Any value other than a Branch gets the ATM title.
    val title = if (atmBranch is ATMBranch.Branch) {
        stringResource(R.string.map_detail_title_branch)
    } else {
        stringResource(R.string.map_detail_title_atm)
    }

    // Once navigation back has started, only the empty scaffold is shown.
    if (emptyScreen) {
        RbScaffoldEmptyScreen(title = title)
    } else {
        RbScaffold(
            true,
            title = title,
            controller = navController,
            onCloseAction = onNavigateUp
        ) {
            // This dialog state is remembered inside the scaffold content, so it is discarded once
            // emptyScreen switches to the empty scaffold.
            var dialogVisible by remember { mutableStateOf(false) }
            // Title and message hold text already resolved through the context, not resource ids.
            // They stay empty until an ATM tooltip sets them.
            var dialogTitle by remember { mutableStateOf("") }
            var dialogMessage by remember { mutableStateOf("") }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderWidget(
                    title = stringResource(R.string.map_detail_label_address),
                    modifier = null,
                    size = WidgetHeaderSize.Large,
                    showDivider = false,
                    body = {
                        BranchHeaderContent(
                            branch = atmBranch,
                            context = context,
                            showOpenBranchDetailLink = showOpenBranchDetailLink,
                            onCreateAppointment = onCreateAppointment
                        )
                    }
                )

                // Only a Branch or an ATM gets a section below the address header.
                when (atmBranch) {
                    is ATMBranch.Branch -> renderBranchHeader(branch = atmBranch)
                    is ATMBranch.ATM -> renderAtm(
                        atm = atmBranch,
                        onShowDialog = { titleRes, messageRes ->
                            dialogTitle = context.getString(titleRes)
                            dialogMessage = context.getString(messageRes)
                            dialogVisible = true
                        }
                    )
                }
            }

            if (dialogVisible) {
                // remember keeps one lambda instance across recompositions while the dialog stays
                // visible. Dismissing clears only visibility; title and message keep their last
                // text until the next tooltip overwrites them.
                val dialogDismissed: () -> Unit = remember { { dialogVisible = false } }
                showTooltipAlertDialog(dialogTitle, dialogMessage, dialogDismissed)
            }
        }
    }
}
