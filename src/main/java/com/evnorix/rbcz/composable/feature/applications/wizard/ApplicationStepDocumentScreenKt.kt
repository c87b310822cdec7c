package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.applications.utils.resolvePage
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.dialog.alertDialog
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Shows an application document in the PDF reader with a sign button, an optional info banner and
 * a close action, and logs the page view for the current wizard step.
 */
@Composable
private fun ApplicationDocumentScreen(
    navController: NavHostController,
    title: String?,
    infoText: String?,
    viewModel: ApplicationDocumentViewModel
) {
    // Plain remember, so a dismissed banner comes back after the activity is recreated.
    var showInfoText by remember { mutableStateOf(true) }
    // Starts as false, so no error dialog shows before the LiveData emits.
    val errorLoadingDocument by viewModel.documentLoadingError.observeAsState(false)

    // Saveable, so an open leave dialog survives rotation.
    var showLeaveDialog by rememberSaveable { mutableStateOf(false) }

    PdfReaderScreen(
        navController,
        // Encoded fallback title used when none is given
        title = title ?: String(fallbackTitleChars(585120765 + 425943469 - 104)).intern(),
        footerContent = {
            ScaffoldMainButton(
                label = stringResource(R.string.applications_wizard_step05_button_sign),
                onClick = { viewModel.onSignClick(navController) }
            )
        },
        viewModel = viewModel,
        false,
        infoBanner = {
            if (infoText != null && showInfoText) {
                Column(
                    modifier = Modifier.background(
                        color = UnifiedDesignSystemTheme.colors.infoBackground
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The banner is drawn only while showInfoText is true, so a tap hides it for
                    // good on this screen.
                    ContainedCellUDS(
                        text = infoText,
                        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
                        leadingContent = {
                            Image(
                                painter = painterResource(R.drawable.ui_ic_info),
                                contentDescription = null
                            )
                        },
                        onClick = {
                            showInfoText = !showInfoText
                        },
                        style = ContainedCellUDSDefaults.plainStyle(
                            leadingContentColor = UnifiedDesignSystemTheme.colors.infoContent,
                            headlineContentColor = UnifiedDesignSystemTheme.colors.infoContent,
                            labelContentColor = UnifiedDesignSystemTheme.colors.infoContentSecondary
                        )
                    )
                }
            }
        },
        navigationIcon = BarAction.IconBarAction(
            iconId = R.drawable.ui_ic_close,
            contentDescription = null,
            onClick = {
                if (ApplicationStepScreenData.applicationId?.toInt() == 15 || ApplicationStepScreenData.applicationId?.toInt() == 9) {
                    // Only applications 15 and 9 ask before leaving. All others close at once.
                    showLeaveDialog = true
                } else {
                    navController.popBackStack(NavigationScreen.ApplicationStepMain.route, true)
                }
            }
        )
    )

    // Throws IllegalArgumentException if no application id is set, unlike the close handler, which
    // tolerates null.
    val applicationId = requireNotNull(ApplicationStepScreenData.applicationId) {
        String(requireMessageChars(1978853519 - 1681453225 + 36)).intern()
    }
    // Pages are numbered from one, so a step of 4 is logged as page 5.
    logPageView(
        resolvePage(
            applicationId.toInt(),
            ApplicationStepScreenData.step + 1
        )
    )

    // The only way out of a load error is leaving. The inclusive pop also removes
    // ApplicationStepMain.
    if (errorLoadingDocument) {
        alertDialog(
            message = stringResource(R.string.application_error_loading_text),
            confirmLabel = stringResource(R.string.application_error_loading_button_leave),
            onConfirm = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            }
        )
    }

    if (showLeaveDialog) {
        // Save and leave both pop past ApplicationStepMain. Dismiss only hides the dialog.
        ApplicationSaveAndLeaveDialog(
            onSave = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            },
            onLeave = {
                navController.popBackStack(
                    NavigationScreen.ApplicationStepMain.route,
                    inclusive = true
                )
            },
            onDismiss = {
                showLeaveDialog = false
            },
        )
    }
}
