/*
 * Shows the summary step of the overdraft application wizard inside CommonApplicationStep.
 * MicroApplicationSummary lays out the applicant and contact rows from a
 * MicroApplicationSummaryModel. OverdraftStepSummary observes LiveData from two view models and
 * builds the step's content, footer and document bottom sheet from them. When the application id
 * is 12, tapping the document row loads the document pages, expands the sheet and marks the
 * document as signed, and that signed flag decides whether the continue button is enabled. The
 * document click and the sheet header's close action share one scaffold state and one coroutine
 * scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.data.mch.model.MicroApplicationSummaryModel
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.DocumentBottomSheetContent
import com.evnorix.rbcz.composable.utils.IntentHelper
import kotlinx.coroutines.launch

// Contacts section of the overdraft summary step: the applicant and the phone, email and address rows.
@Composable
fun MicroApplicationSummary(model: MicroApplicationSummaryModel) {
    // All four rows sit under one large header, and each row pairs a localized label with the
    // model's raw string value on the trailing side.
    HeaderWidget(
        title = stringResource(id = R.string.applications_wizard_step02_04_title),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Applicant
            val label = ListCellUDSLabel.Label(stringResource(id = R.string.applications_wizard_step04_label_applicant))
            val trailing = ListCellUDSTrailing.Label(model.client)
            ListCellUDSLocalized(
                label = label,
                trailing = trailing,
            )

            // Phone
            val phoneTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_phone)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(phoneTitle),
                trailing = ListCellUDSTrailing.Label(model.phone),
            )

            // Email
            val emailTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_email)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(emailTitle),
                trailing = ListCellUDSTrailing.Label(model.email),
            )

            // Address
            val addressTitle = stringResource(id = R.string.applications_wizard_step02_rsts_label_contact_address)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(addressTitle),
                trailing = ListCellUDSTrailing.Label(model.address)
            )
        }
    }
}

// Summary step of the overdraft application wizard: wires the view models and the
// summary sections into the common application step.
@Composable
fun OverdraftStepSummary(
    navController: NavHostController,
    viewModel: OverdraftStepSummaryViewModel = hiltViewModel(),
    documentViewModel: MicroDocumentViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // This has no initial value, so summaryData stays null until the view model posts a model, and
    // until then the content lambda renders nothing.
    val summaryData by viewModel.summaryModel.observeAsState()
    // Both flags start as false, so before the first emission the sheet header uses the non-PO
    // label and, for application 12, the continue button stays disabled.
    val isPoClient by viewModel.poClientLive.observeAsState(false)
    val documentSigned by viewModel.alreadySignedLive.observeAsState(false)
    // The other documents go with the loan range that also shows the identity check information.
    val showOtherDocuments by viewModel.showNidInfo.observeAsState(false)
    // The sheet's expand and hide are suspend calls, so the click lambdas launch them in this
    // composition-bound scope instead of calling them directly.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so it only appears after the document row is tapped.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    val context = LocalContext.current
    // The lambda takes a string resource id rather than a URI, resolves it through
    // context.getString, and opens the result. LoanPart and OtherDocumentsSection share it.
    val onLinkClick = { link: Int ->
        IntentHelper.openUri(context, context.getString(link))
    }

    // The starting values are an empty page list and loading set to true, so an expanded sheet
    // shows its loading state until the document view model emits.
    val pdfImages by documentViewModel.pageImages.observeAsState(emptyList())
    val documentLoading by documentViewModel.loading.observeAsState(true)

    // The two unnamed trailing arguments are passed by position, so their order must match the
    // parameter order of CommonApplicationStep.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step04_title),
        totalSteps = totalSteps,
        content = {
            summaryData?.also { summaryModel ->
                LoanPart(summaryModel, onLinkClick)
                // The contact rows come after the loan part and before the document sections, all
                // drawn from the same non-null summaryModel.
                MicroApplicationSummary(summaryModel)
                // applicationId is nullable, and a null id gives null here, which never equals 12.
                // The document sections are therefore hidden whenever the id is unset.
                if (ApplicationStepScreenData.applicationId?.toInt() == 12) {
                    // The fetch starts before the sheet expands, so the sheet opens in its loading
                    // state, not on stale pages. Opening the document counts as signing it.
                    val onDocumentClick: () -> Unit = {
                        documentViewModel.loadData()
                        coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                        viewModel.markAlreadySigned()
                    }
                    // documentsSection gets the current PO and signed flags on each recomposition,
                    // so it redraws when alreadySignedLive changes.
                    documentsSection(isPoClient, documentSigned, onDocumentClick)
                    // This only applies inside the application 12 branch, so other applications
                    // never show the other documents, even when showNidInfo is true.
                    if (showOtherDocuments) {
                        OtherDocumentsSection(onLinkClick)
                    }
                }
            }
        },
        footer = {
            ScaffoldSwiperButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpace()),
                text = stringResource(R.string.applications_wizard_button),
                enabled = if (ApplicationStepScreenData.applicationId?.toInt() != 12) {
                    // For any application other than 12, including a null id, the button is
                    // enabled without a signed document.
                    true
                } else {
                    // For application 12, the button is enabled only once alreadySignedLive has
                    // emitted true. For example, before the document row is tapped the value is
                    // false and the button is disabled.
                    documentSigned
                },
                onClick = { viewModel.goToNextStep() }
            )
        },
        bottomSheetContent = {
            DocumentBottomSheetContent(
                images = pdfImages!!,
                checkLinkClickInPdf = { pageIndex, x, y, scale ->
                    documentViewModel.handleTap(pageIndex, x, y, scale)
                },
                loading = documentLoading!!
            )
        },
        {},
        bottomSheetHeader = {
            BottomSheetHeaderWithBackground(
                title = BarTitle.TextBarTitle(gdprLabel(isPoClient)),
                action = closeIconAction {
                    // Closing the sheet only hides it. The signed flag set when the document was
                    // opened stays as it is.
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                }
            )
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        true
    )
}
