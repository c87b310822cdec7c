/*
 * Renders the final step of a wizard, where the user opens a document, can see the application's
 * history, reads the agreement text and swipes to sign. Two public entry points differ only in the
 * step view model they pass to one shared generic composable. That composable collects LiveData
 * from the step view model and from a separate document view model. It also builds a bottom sheet
 * that shows the document pages. A swipe either saves the step data and moves on, or, when the
 * view model reports the application as already signed, only opens an alert dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorSize
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.DocumentBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan.NonPurposeStepFinalViewModel
import com.evnorix.rbcz.data.mch.model.HistoryRecordModel
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.util.Formatter
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Shows each history record as a block of five label/value cells (user, status, date, time,
 * channel) under one large header widget.
 */
@Composable
private fun HistorySection(history: List<HistoryRecordModel>) {
    // An empty list draws nothing at all, not even the header. A null list never reaches this
    // function, because the caller skips it.
    if (history.isEmpty()) return

    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step05_micro_history_title),
        subtitle = null,
        size = WidgetHeaderSize.Large,
    ) {
        Column {
            // For example, two records give ten cells and a single separator between the two
            // blocks.
            history.forEachIndexed { index, record ->
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_micro_history_label_user)),
                    trailing = ListCellUDSTrailing.Label(record.name),
                    showDivider = true
                )
                // A null state or channel is shown as an empty value rather than hiding the cell.
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_micro_history_label_status)),
                    trailing = ListCellUDSTrailing.Label(record.state.orEmpty()),
                    showDivider = true
                )
                // Date and time both come from the same record.date and differ only in the
                // Formatter call used.
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_micro_history_label_date)),
                    trailing = ListCellUDSTrailing.Label(Formatter.formatDate(record.date)),
                    showDivider = true
                )
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_micro_history_label_time)),
                    trailing = ListCellUDSTrailing.Label(Formatter.formatTime(record.date)),
                    showDivider = true
                )
                // This last cell has no divider, so the separator below alone marks the boundary
                // between records.
                ListCellUDS(
                    label = ListCellUDSLabel.Label(stringResource(R.string.applications_wizard_step05_micro_history_label_channel)),
                    trailing = ListCellUDSTrailing.Label(record.channel.orEmpty())
                )
                // Separator between records, not after the last one
                if (index != history.indices.last) {
                    SeparatorUDS(size = SeparatorSize.MEDIUM)
                }
            }
        }
    }
}

/**
 * Shared body for both entry points. T only has to be a NewWizardDetailData, and the document view
 * model defaults to a Hilt instance, so callers supply just the step view model.
 */
@Composable
private fun <T : NewWizardDetailData> MicroStepFinal(
    navController: NavHostController,
    viewModel: MicroStepFinalViewModel<T>,
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int,
    documentViewModel: MicroDocumentViewModel = hiltViewModel()
) {
    // Stays null until the LiveData first emits. The history section is skipped until then.
    val history by viewModel.historyLiveData.observeAsState()

    // Starts as false, so the sign button stays disabled until the view model reports the document
    // as locked.
    val documentSigned by viewModel.lockedLiveData.observeAsState(false)
    // Decides what a swipe does: show the alert dialog, or save and advance.
    val alreadySigned by viewModel.alreadySignedLiveData.observeAsState(false)
    // Kept with rememberSaveable, so an open dialog stays open across configuration changes.
    var showAlreadySignedDialog by rememberSaveable { mutableStateOf(false) }

    // The page list starts empty and loading starts as true. The sheet therefore shows its loading
    // state before the first emission.
    val pdfImages by documentViewModel.pageImages.observeAsState(emptyList())
    val documentLoading by documentViewModel.loading.observeAsState(true)
    // The header, consent text and document label may be null before they emit. Every use below
    // falls back to an empty string.
    val header by viewModel.infoTextLiveData.observeAsState()
    val agreementText by viewModel.consentTextLiveData.observeAsState()
    val documentLabel by viewModel.buttonTextLiveData.observeAsState()

    // Scope tied to this composition. It runs the suspend call that hides the sheet and is also
    // passed to the document click handler.
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden and opens only through the document click handler.
    val sheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = sheetState
    )

    // The common step scaffold receives the body, footer, sheet content, sheet header and the
    // shared sheet state, so all of these act on the same sheet.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step05_micro_label_document),
        totalSteps = totalSteps,
        content = {
            ListSubHeaderUDS(title = header.orEmpty(), size = ListSubHeaderSize.Large)

            // Each click loads the document, opens the sheet (it shows its loading state until the
            // pages arrive) and then marks the document as read.
            val onDocumentClick: () -> Unit =
                MicroStepFinalOnDocumentClick(documentViewModel, bottomSheetScaffoldState, coroutineScope, viewModel)

            ConsentsWidgetItem(
                header = stringResource(id = R.string.applications_wizard_step05_micro_label_document),
                label = documentLabel.orEmpty(),
                consentSigned = documentSigned!!,
                onDocumentClick = onDocumentClick,
                null
            )

            history?.let { list ->
                HistorySection(
                    history = list,
                )
            }

            RunningCaption(RichText(agreementText.orEmpty()), bottomSpacing = true)

        },
        footer = {
            val onSwiped = {
                if (alreadySigned) {
                    // An already-signed application only raises the dialog. Nothing is saved and
                    // the wizard does not move on.
                    showAlreadySignedDialog = true
                } else {
                    // Step data is saved first, and only then is the wizard moved to the next
                    // step.
                    viewModel.saveToStepData()
                    viewModel.goToNextStep()
                }
            }
            ScaffoldSwiperButton(
                text = stringResource(id = R.string.applications_wizard_step05_button_sign),
                enabled = documentSigned == true,
                onClick = onSwiped,
                modifier = Modifier.padding(
                    bottom = UnifiedDesignSystemTheme.spaces.footerBottom
                )
            )
        },
        bottomSheetContent = {
            DocumentBottomSheetContent(
                images = pdfImages!!,
                checkLinkClickInPdf = { pageIndex, x, y, scale ->
                    documentViewModel.handleTap(pageIndex, x, y, scale)
                },
                loading = documentLoading!!,
            )
        },
        {},
        bottomSheetHeader = {
            BottomSheetHeaderWithBackground(
                title = BarTitle.TextBarTitle(documentLabel.orEmpty()),
                action = closeIconAction(onClick = {
                    coroutineScope.launch {
                        // hide() is a suspend function, so the close action launches it in the
                        // remembered scope instead of calling it directly.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                })
            )
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        true
    )

    // The dialog is composed outside the scaffold. Dismissing it only clears the flag and leaves
    // the step as it was.
    if (showAlreadySignedDialog) {
        RbAlertDialog(
            text = stringResource(id = R.string.applications_wizard_step05_micro_to_sign_alert_already_signed),
            onClick = {
                showAlreadySignedDialog = false
            }
        )
    }
}

/**
 * Overdraft entry point. It hands its Hilt view model to the shared step and uses the default
 * document view model.
 */
@Composable
fun OverdraftStepFinal(
    navController: NavHostController,
    viewModel: OverdraftStepFinalViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int,
    ) {
    MicroStepFinal(navController, viewModel, onNavigateToStep, totalSteps)
}

/**
 * Non-purpose entry point. It uses the same shared step, with a view model from the nonpurposeloan
 * package.
 */
@Composable
fun NonPurposeStepFinal(
    navController: NavHostController,
    viewModel: NonPurposeStepFinalViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int,
    ) {
    MicroStepFinal(navController, viewModel, onNavigateToStep, totalSteps)
}
