package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.DocumentBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.consentsWidgetItem
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.documentsSection
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.gdprLabel
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.showContactsSummary
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OtherDocumentsSection
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsBottomSheet
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsBottomSheetHeader
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsViewModel
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

// The loan summary step: wires the loan summary, its insurance questions and its consent and
// document sheets together.
@Composable
fun NonPurposeLoanStepSummary(
    navController: NavHostController,
    viewModel: NonPurposeLoanStepSummaryViewModel = hiltViewModel(),
    documentViewModel: MicroDocumentViewModel = hiltViewModel(),
    insuranceQuestionsViewModel: InsuranceQuestionsViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val summaryData by viewModel.summaryData.observeAsState()
    val consents by viewModel.consents.observeAsState()
    val isPoClient by viewModel.isPoClient.observeAsState(initial = false)
    val documentSigned by viewModel.documentSigned.observeAsState(initial = false)
    val showOtherDocuments by viewModel.showOtherDocuments.observeAsState(initial = false)
    val questions by insuranceQuestionsViewModel.questions.observeAsState()
    val questionsInProgress by insuranceQuestionsViewModel.questionsInProgress.observeAsState(false)
    val questionsRecommendation by insuranceQuestionsViewModel.questionsRecommendation.observeAsState(null)
    // Only ever set to true, by the questions sheet callback. Reloading the questions does not
    // clear it.
    var allAnswered by remember { mutableStateOf(false) }
    // Rebuilt whenever the question list changes. Each rebuild starts every answer at null and
    // drops earlier answers.
    val questionsWithAnswer = remember(questions) {
        questions?.map { InsuranceQuestionAnswer(it.id, it.text, mutableStateOf(null)) }
    }

    val onLoadQuestions = { productId: String ->
        insuranceQuestionsViewModel.loadQuestions(productId)
    }
    val onResetQuestionsRecommendation = {
        insuranceQuestionsViewModel.resetQuestionsRecommendation()
    }
    val onCreateMeetingProtocol: (List<InsuranceAnswer>) -> Unit = { answers ->
        insuranceQuestionsViewModel.createMeetingProtocol(answers)
    }

    // Loads the insurance questions once per view model.
    LaunchedEffect(key1 = insuranceQuestionsViewModel) {
        onLoadQuestions(String(charArrayOf((0x3a71 xor 0x3a3c).toChar())).intern())
    }

    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        sheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    val context = LocalContext.current
    val onLinkClick = { resourceId: Int ->
        val uri = context.getString(resourceId)
        IntentHelper.openUri(context, uri)
    }
    val pdfImages by documentViewModel.pdfImages.observeAsState(emptyList())
    val documentLoading by documentViewModel.documentLoading.observeAsState(true)
    // Saveable, so a granted consent and the selected sheet survive configuration changes.
    // allAnswered and the per-question answers use plain remember and are lost then.
    var insuranceConsentSigned by rememberSaveable {
        mutableStateOf(false)
    }
    // Stays true after the sheet is hidden. Only a document click sets it back to false, so it
    // records which content the shared sheet last held, not whether the sheet is open.
    var showInsuranceConsentBottomSheet by rememberSaveable {
        mutableStateOf(false)
    }

    @StringRes val titleRes = R.string.applications_wizard_step04_title
    val title = stringResource(id = titleRes)

    // The status bar gets the theme background only while no recommendation exists. Otherwise null
    // is passed.
    val topBarColor = if (questionsRecommendation == null) UnifiedDesignSystemTheme.colors.statusBarBackground else null
    CommonApplicationStep(
        navController = navController,
        goToStep = onNavigateToStep,
        viewModel = viewModel,
        title = title,
        totalSteps = totalSteps,
        content = {
            val summary = summaryData
            if (summary != null) {
                showLoanPart(summary, onLinkClick)

                showContactsSummary(summary)

                // Hides the insurance flag first so the shared sheet shows the document viewer,
                // not the insurance flow, before it expands. Marking the document opened feeds
                // documentSigned, which gates the submit swipe.
                val onDocumentClick: (MicroConsentPdf) -> Unit = { document ->
                    showInsuranceConsentBottomSheet = false
                    documentViewModel.loadDocument(document)
                    viewModel.markDocumentOpened(document)
                    coroutineScope.launch { bottomSheetScaffoldState.expand() }
                }

                // allDocumentsRead mirrors documentSigned, the same flag that gates the submit
                // swipe.
                documentsSection(
                    isPoClient = isPoClient,
                    allDocumentsRead = documentSigned,
                    onClick = onDocumentClick
                )

                // The consent item appears only when the loan has insurance and a known fee.
                if (summary.withInsurance && summary.insuranceFee != null) {
                    consentsWidgetItem(
                        title = stringResource(R.string.applications_wizard_step04_micro_consent_insurances_header),
                        description = stringResource(R.string.applications_wizard_step04_micro_consent_insurances),
                        isConsentGranted = insuranceConsentSigned,
                        onClick = {
                            showInsuranceConsentBottomSheet = true
                            coroutineScope.launch { bottomSheetScaffoldState.expand() }
                        },
                        null
                    )
                }

                // Show Additional Documents widget on loan summary step
                if (showOtherDocuments) {
                    OtherDocumentsSection(onLinkClick)
                }
            }
        },
        button = {
            ScaffoldSwiperButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                buttonText = stringResource(id = R.string.applications_wizard_button),
                enabled = documentSigned && !(summaryData?.withInsurance == true && !insuranceConsentSigned),
                onSwipe = { viewModel.submit() }
            )
        },
        sheetContent = {
            if (showInsuranceConsentBottomSheet) {
                val recommendationData = questionsRecommendation
                // The insurance sheet has two stages: the questions until a recommendation
                // arrives, then the consents for that recommendation. The header and button blocks
                // branch on the same value so all three stay in step.
                if (recommendationData == null) {
                    InsuranceQuestionsBottomSheet(
                        loading = questionsInProgress,
                        questions = questionsWithAnswer,
                        onAllAnswered = remember {
                            { allAnswered = true }
                        }
                    )
                } else {
                    showConsents(recommendationData, consents)
                }
            } else {
                // Defaults from the observers mean the viewer starts with no pages and in the
                // loading state until a document loads.
                DocumentBottomSheetContent(
                    documents = pdfImages!!,
                    onTextClick = { documentViewModel.onTextClick() },
                    loading = documentLoading!!
                )
            }
        },
        sheetHeader = {
            if (showInsuranceConsentBottomSheet) {
                val recommendationData = questionsRecommendation
                if (recommendationData == null) {
                    // Closing at the question stage only hides the sheet. Answers already given
                    // and the allAnswered flag are kept.
                    InsuranceQuestionsBottomSheetHeader(
                        title =
                            stringResource(id = R.string.applications_wizard_step04_micro_consent_insurances_header),
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    )
                } else {
                    // Closing at the consent stage clears the recommendation and revokes the
                    // consent, so reopening starts again from the questions.
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            stringResource(R.string.applications_wizard_step04_micro_consent_insurances)
                        ),
                        leftIcon = closeIconAction(onClick = {
                            onResetQuestionsRecommendation()
                            insuranceConsentSigned = false
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        })
                    )
                }
            } else {
                BottomSheetHeaderWithBackground(
                    rightIcon = closeIconAction(
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    ),
                    title = BarTitle.TextBarTitle(isPoClient.gdprLabel())
                )
            }
        },
        bottomSheetButton = {
            if (showInsuranceConsentBottomSheet) {
                val recommendationData = questionsRecommendation
                if (recommendationData == null) {
                    // Enabled only after the sheet reports every question answered. Answers are
                    // sent in question order, with null for any left unset.
                    ScaffoldMainButton(
                        text = stringResource(R.string.loans_insurance_button_continue),
                        onClick = {
                            onCreateMeetingProtocol(
                                questionsWithAnswer.orEmpty().map { InsuranceAnswer(it.id, it.answer.value) }
                            )
                        },
                        buttonState = if (allAnswered) ButtonState.Default else ButtonState.Disabled
                    )
                } else {
                    // Swiping is the only place the insurance consent becomes granted.
                    ScaffoldSwiperButton(
                        buttonText = stringResource(R.string.applications_wizard_step04_micro_consent_button),
                        onSwipe = {
                            insuranceConsentSigned = true
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    )
                }
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        showSystemStatusBars = !showInsuranceConsentBottomSheet,
        statusBarColor = topBarColor
    )
}
