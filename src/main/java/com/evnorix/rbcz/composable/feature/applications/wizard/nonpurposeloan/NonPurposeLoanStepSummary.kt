/*
 * Renders the summary step of a loan application wizard and decides when its submit swipe is
 * enabled. NonPurposeLoanStepSummary observes LiveData from three view models and fills the
 * content, footer and one shared bottom sheet of CommonApplicationStep. The sheet's content,
 * header and footer each branch the same way: on showInsuranceConsentBottomSheet, then on whether
 * questionsRecommendation is null. Opening the document marks it signed, and the insurance flow
 * runs from questions to a meeting protocol to a recommendation with consent texts, whose swipe
 * sets insuranceConsentSigned. The private buildKeyChars helpers fill char tables from an integer
 * seed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.data.mch.model.response.Consent
import cz.rb.app.smartphonebanking.R
import java.util.ArrayList
import androidx.annotation.StringRes
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.applications.wizard.DocumentBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.ConsentsWidgetItem
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.documentsSection
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.gdprLabel
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroApplicationSummary
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OtherDocumentsSection
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsBottomSheetHeader
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsViewModel
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import kotlinx.coroutines.launch

/**
 * Shows a heading with the recommendation text, then a consent heading with one HTML block per
 * Consent. A null or empty list still shows both headings and the recommendation, just with no
 * consent blocks.
 */
@Composable
private fun InsuranceConsentBottomSheetContent(
    insuranceRecommendation: String,
    texts: ArrayList<Consent>?,
) {
    ListSubHeaderUDS(
        title = stringResource(id = R.string.insurances_meeting_record_recommendation_heading),
        size = ListSubHeaderSize.Large,
    )
    // The recommendation string is wrapped in RichText and padded only horizontally, unlike the
    // consent blocks below, which are padded on every side.
    RunningCaption(
        text = RichText(text = insuranceRecommendation),
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.huge),
    )
    ListSubHeaderUDS(
        title = stringResource(id = R.string.insurance_label_consent),
        size = ListSubHeaderSize.Large,
    )
    // The safe call lets a null consent list fall through silently, because the consents LiveData
    // has no initial value and may not have emitted yet.
    texts?.forEach {
        // Each consent's html is rendered full width with the huge spacing on all sides, in the
        // order the list holds them.
        TextHtml(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spaces.huge),
            text = it.html,
            style = UnifiedDesignSystemTheme.typography.bodyMedium,
        )
    }
}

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
    // summaryData and consents have no initial value, so they stay null until their LiveData
    // emits, and the step content waits for summaryData.
    val summaryData by viewModel.summaryLiveData.observeAsState()
    val consents by viewModel.consentsLiveData.observeAsState()
    val isPoClient by viewModel.poClientLive.observeAsState(initial = false)
    // Together with withInsurance and insuranceConsentSigned, this gates the footer swipe. For
    // example, signed true, withInsurance true and consent false gives true && !(true && true),
    // which is false, so the swipe stays disabled until the consent swipe is done.
    val documentSigned by viewModel.alreadySignedLive.observeAsState(initial = false)
    // When true, the extra documents section is appended below the consent item. It defaults to
    // false before the first emission.
    val showOtherDocuments by viewModel.loanRangeLive.observeAsState(initial = false)
    val questions by insuranceQuestionsViewModel.questions.observeAsState()
    val questionsInProgress by insuranceQuestionsViewModel.loading.observeAsState(false)
    // While this is null the insurance sheet shows the questions. Once the view model posts a
    // value, the content, header and footer all switch to the recommendation and consent view.
    val questionsRecommendation by insuranceQuestionsViewModel.errorMessage.observeAsState(null)
    // Plain remember, so it is lost if the composable leaves composition. Once onAllAnswered sets
    // it true, nothing here sets it back to false.
    var allAnswered by remember { mutableStateOf(false) }
    // Keyed on questions, so a newly emitted list rebuilds the answer models and drops earlier
    // answers. Each answer starts as a null mutable state, and a null questions list gives null.
    val questionsWithAnswer = remember(questions) {
        questions?.map { InsuranceQuestionAnswer(it.id, it.text, mutableStateOf(null)) }
    }

    // These thin lambdas keep the view model calls in one place, so the effect, the headers and
    // the footers call the same functions.
    val onLoadQuestions = { productId: String ->
        insuranceQuestionsViewModel.loadQuestions(productId)
    }
    val onResetQuestionsRecommendation = {
        insuranceQuestionsViewModel.clearErrorMessage()
    }
    // Receives the answers collected in the sheet footer. Its outcome shows up only through the
    // observed errorMessage, which drives the switch to the recommendation view.
    val onCreateMeetingProtocol: (List<InsuranceAnswer>) -> Unit = { answers ->
        insuranceQuestionsViewModel.createMeetingProtocol(answers)
    }

    // Loads the insurance questions once per view model.
    LaunchedEffect(key1 = insuranceQuestionsViewModel) {
        // The product id is a one-character string built from two xor-ed constants and interned.
        // It is passed unchanged to loadQuestions.
        onLoadQuestions(String(charArrayOf((0x3a71 xor 0x3a3c).toChar())).intern())
    }

    // Click handlers are not suspend contexts, so this composition-bound scope launches the
    // suspend expand and hide calls on the sheet state.
    val coroutineScope = rememberCoroutineScope()
    // One scaffold state serves both the document sheet and the insurance sheet. It starts hidden,
    // and which content appears depends on showInsuranceConsentBottomSheet when the sheet is
    // expanded.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    val context = LocalContext.current
    // Resolves a string resource to a URI string and hands it to IntentHelper. It is shared by
    // LoanPart and OtherDocumentsSection, so both open links the same way.
    val onLinkClick = { resourceId: Int ->
        val uri = context.getString(resourceId)
        IntentHelper.openUri(context, uri)
    }
    // Before the document view model emits, pages default to an empty list and loading defaults to
    // true, so the document sheet starts in its loading state.
    val pdfImages by documentViewModel.pageImages.observeAsState(emptyList())
    val documentLoading by documentViewModel.loading.observeAsState(true)
    // rememberSaveable keeps the consent across activity recreation. The consent swipe sets it
    // true, and closing the recommendation header sets it false.
    var insuranceConsentSigned by rememberSaveable {
        mutableStateOf(false)
    }
    // Selects which of the two flows the shared sheet renders. Each click handler sets it before
    // calling expand, so the sheet opens with the right content.
    var showInsuranceConsentBottomSheet by rememberSaveable {
        mutableStateOf(false)
    }

    // The title comes from a string resource and is passed as a plain string to the shared step
    // scaffold.
    @StringRes val titleRes = R.string.applications_wizard_step04_title
    val title = stringResource(id = titleRes)

    // CommonApplicationStep receives the step content, footer and all bottom sheet slots plus the
    // shared sheet state, so every expand or hide here drives its sheet.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = title,
        totalSteps = totalSteps,
        content = {
            val summary = summaryData
            if (summary != null) {
                // The summary widgets render only after summaryData is non-null, and before that
                // the content slot is empty.
                LoanPart(summary, onLinkClick)

                MicroApplicationSummary(summary)

                // The insurance flag is cleared first so the sheet opens on the document. The
                // pages load, and the view model marks the document signed as soon as it is
                // opened, before the sheet expands.
                val onDocumentClick: () -> Unit = {
                    showInsuranceConsentBottomSheet = false
                    documentViewModel.loadData()
                    viewModel.markAlreadySigned()
                    coroutineScope.launch { bottomSheetScaffoldState.expand() }
                }

                // documentSigned is the same flag that gates the submit swipe.
                documentsSection(
                    isPoClient = isPoClient,
                    documentSigned = documentSigned,
                    onDocumentClick = onDocumentClick
                )

                // The consent item appears whenever the loan has insurance.
                if (summary.withInsurance) {
                    // Rendered only when the summary has insurance. Tapping it flips the shared
                    // sheet to the insurance flow and expands it. The trailing positional argument
                    // is passed as null.
                    ConsentsWidgetItem(
                        header = stringResource(R.string.applications_wizard_step04_micro_consent_insurances_header),
                        label = stringResource(R.string.applications_wizard_step04_micro_consent_insurances),
                        consentSigned = insuranceConsentSigned,
                        onDocumentClick = {
                            showInsuranceConsentBottomSheet = true
                            coroutineScope.launch { bottomSheetScaffoldState.expand() }
                        },
                        null
                    )
                }

                // Show Additional Documents widget on loan summary step
                if (showOtherDocuments) {
                    // Receives the same link handler as LoanPart, so its links open through
                    // IntentHelper too.
                    OtherDocumentsSection(onLinkClick)
                }
            }
        },
        footer = {
            ScaffoldSwiperButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                text = stringResource(id = R.string.applications_wizard_button),
                enabled = documentSigned && !(summaryData?.withInsurance == true && !insuranceConsentSigned),
                onClick = { viewModel.goToNextStep() }
            )
        },
        bottomSheetContent = {
            if (showInsuranceConsentBottomSheet) {
                // Copying the delegated state into a local val allows the null check below to
                // smart-cast it.
                val recommendationData = questionsRecommendation
                // With no recommendation yet, the answer models go to the questions screen. The
                // onAllAnswered callback is remembered so the same lambda instance survives
                // recomposition.
                if (recommendationData == null) {
                    InsuranceQuestionsScreen(
                        isLoading = questionsInProgress,
                        answerModels = questionsWithAnswer,
                        onAllAnswered = remember {
                            { allAnswered = true }
                        }
                    )
                } else {
                    // Shown once the view model has posted a recommendation. consents may still be
                    // null, in which case only the headings and recommendation text render.
                    InsuranceConsentBottomSheetContent(recommendationData, consents)
                }
            } else {
                // The document branch forwards each tap's page index, coordinates and scale to the
                // view model, which checks the page for a link.
                DocumentBottomSheetContent(
                    images = pdfImages!!,
                    checkLinkClickInPdf = { pageIndex, x, y, scale ->
                        documentViewModel.handleTap(pageIndex, x, y, scale)
                    },
                    loading = documentLoading!!
                )
            }
        },
        bottomSheetHeader = {
            if (showInsuranceConsentBottomSheet) {
                // The header repeats the content's branching so the header and body of the sheet
                // always describe the same flow.
                val recommendationData = questionsRecommendation
                if (recommendationData == null) {
                    // Going up from the questions only hides the sheet. Flags and answer models
                    // are kept, so reopening the consent item shows the same questions with their
                    // answers.
                    InsuranceQuestionsBottomSheetHeader(
                        title =
                            stringResource(id = R.string.applications_wizard_step04_micro_consent_insurances_header),
                        onClickUp = {
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    )
                } else {
                    // Closing the recommendation clears the view model's message and revokes the
                    // consent. The next opening starts from the questions again, and the footer
                    // swipe is disabled until the consent is given again.
                    BottomSheetHeaderWithBackground(
                        title = BarTitle.TextBarTitle(
                            stringResource(R.string.applications_wizard_step04_micro_consent_insurances)
                        ),
                        action = closeIconAction(onClick = {
                            onResetQuestionsRecommendation()
                            insuranceConsentSigned = false
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        })
                    )
                }
            } else {
                // The document sheet's title depends on isPoClient, using the same flag that
                // documentsSection receives.
                BottomSheetHeaderWithBackground(
                    action = closeIconAction(
                        onClick = {
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    ),
                    title = BarTitle.TextBarTitle(gdprLabel(isPoClient))
                )
            }
        },
        bottomSheetFooter = {
            if (showInsuranceConsentBottomSheet) {
                // The footer branches the same way, but there is no else branch, so the document
                // sheet has no footer.
                val recommendationData = questionsRecommendation
                if (recommendationData == null) {
                    // Enabled only after allAnswered is set. It maps each answer model to an
                    // InsuranceAnswer with its current value, and a null questions list sends an
                    // empty list.
                    ScaffoldMainButton(
                        text = stringResource(R.string.loans_insurance_button_continue),
                        onClick = {
                            onCreateMeetingProtocol(
                                questionsWithAnswer.orEmpty().map { InsuranceAnswer(it.questionId, it.answer.value) }
                            )
                        },
                        buttonState = if (allAnswered) ButtonState.Default else ButtonState.Disabled
                    )
                } else {
                    // Swiping records the consent, which with documentSigned can enable the submit
                    // swipe, and then hides the sheet.
                    ScaffoldSwiperButton(
                        text = stringResource(R.string.applications_wizard_step04_micro_consent_button),
                        onClick = {
                            insuranceConsentSigned = true
                            coroutineScope.launch { bottomSheetScaffoldState.hide() }
                        }
                    )
                }
            }
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

// Each helper derives a character table from a seed: one entry is the seed xor a constant,
// every other entry is an earlier entry xor a constant.
private fun buildKeyCharsA(k: Int): CharArray {
    // Builds a 114-entry table seeded at index 55. Each line reads only entries already assigned
    // above it, so reordering the lines would read default zero chars instead.
    val c = CharArray(114)
    // toChar keeps only the low 16 bits. Because every later entry is an xor chain back to this
    // one, each entry equals the seed's low 16 bits xor a fixed constant, and changing the seed by
    // xor d changes every entry by xor d.
    c[55] = (k xor 0x1fa5).toChar()
    c[40] = (c[55].code xor 0x47).toChar()
    c[70] = (c[40].code xor 0x47).toChar()
    c[43] = (c[55].code xor 0x5a).toChar()
    c[26] = (c[43].code xor 0x11).toChar()
    c[100] = (c[70].code xor 0x5b).toChar()
    c[91] = (c[40].code xor 0x25).toChar()
    c[49] = (c[40].code xor 0x1e).toChar()
    c[113] = (c[91].code xor 0x65).toChar()
    c[74] = (c[40].code xor 0x7).toChar()
    c[71] = (c[70].code xor 0x62).toChar()
    c[103] = (c[49].code xor 0x16).toChar()
    c[62] = (c[74].code xor 0x1e).toChar()
    c[79] = (c[91].code xor 0x6c).toChar()
    c[52] = (c[103].code xor 0).toChar()
    c[45] = (c[55].code xor 0x41).toChar()
    c[32] = (c[26].code xor 0x10).toChar()
    c[66] = (c[32].code xor 0x19).toChar()
    c[21] = (c[40].code xor 0x6).toChar()
    c[67] = (c[26].code xor 0xa).toChar()
    c[99] = (c[43].code xor 0x27).toChar()
    c[95] = (c[26].code xor 0x36).toChar()
    c[92] = (c[40].code xor 0x6).toChar()
    c[10] = (c[66].code xor 0x15).toChar()
    c[61] = (c[45].code xor 0x1d).toChar()
    c[87] = (c[32].code xor 0x5).toChar()
    c[20] = (c[70].code xor 0x5e).toChar()
    c[110] = (c[20].code xor 0x42).toChar()
    c[3] = (c[21].code xor 0x41).toChar()
    c[15] = (c[45].code xor 0x15).toChar()
    c[12] = (c[113].code xor 0x5b).toChar()
    c[78] = (c[20].code xor 0x4).toChar()
    c[102] = (c[110].code xor 0x5f).toChar()
    c[88] = (c[100].code xor 0x1a).toChar()
    c[24] = (c[92].code xor 0xd).toChar()
    c[13] = (c[103].code xor 0x3).toChar()
    c[19] = (c[66].code xor 0x1).toChar()
    c[96] = (c[49].code xor 0x3).toChar()
    c[36] = (c[99].code xor 0x32).toChar()
    c[39] = (c[62].code xor 0x1c).toChar()
    c[81] = (c[74].code xor 0x20).toChar()
    c[76] = (c[49].code xor 0x16).toChar()
    c[18] = (c[96].code xor 0x1b).toChar()
    c[4] = (c[76].code xor 0x1b).toChar()
    c[47] = (c[95].code xor 0x20).toChar()
    c[53] = (c[95].code xor 0x21).toChar()
    c[109] = (c[13].code xor 0x58).toChar()
    c[90] = (c[95].code xor 0x36).toChar()
    c[72] = (c[74].code xor 0x1).toChar()
    c[57] = (c[81].code xor 0x21).toChar()
    c[65] = (c[96].code xor 0x11).toChar()
    c[84] = (c[65].code xor 0x35).toChar()
    c[31] = (c[19].code xor 0x19).toChar()
    c[46] = (c[53].code xor 0x1c).toChar()
    c[16] = (c[20].code xor 0x5e).toChar()
    c[29] = (c[40].code xor 0xc).toChar()
    c[42] = (c[21].code xor 0xe).toChar()
    c[5] = (c[96].code xor 0x11).toChar()
    c[59] = (c[47].code xor 0x3).toChar()
    c[105] = (c[3].code xor 0x57).toChar()
    c[98] = (c[96].code xor 0x4).toChar()
    c[27] = (c[84].code xor 0x7e).toChar()
    c[37] = (c[109].code xor 0x4a).toChar()
    // c[2] is a copy of c[19], just as c[60] copies c[100] and c[63] copies c[67] further down.
    c[2] = (c[19].code xor 0x0).toChar()
    c[41] = (c[10].code xor 0x1a).toChar()
    c[51] = (c[10].code xor 0x3).toChar()
    c[50] = (c[32].code xor 0x1c).toChar()
    c[106] = (c[49].code xor 0x59).toChar()
    c[34] = (c[84].code xor 0x35).toChar()
    c[75] = (c[18].code xor 0x3f).toChar()
    c[112] = (c[70].code xor 0x1b).toChar()
    c[58] = (c[55].code xor 0x40).toChar()
    c[17] = (c[71].code xor 0x2f).toChar()
    c[1] = (c[40].code xor 0x6).toChar()
    c[108] = (c[24].code xor 0x16).toChar()
    c[97] = (c[112].code xor 0x50).toChar()
    c[82] = (c[109].code xor 0x55).toChar()
    c[89] = (c[99].code xor 0x20).toChar()
    c[33] = (c[109].code xor 0x48).toChar()
    c[23] = (c[12].code xor 0x13).toChar()
    c[28] = (c[42].code xor 0x7).toChar()
    c[86] = (c[19].code xor 0x1f).toChar()
    c[93] = (c[102].code xor 0xc).toChar()
    c[64] = (c[106].code xor 0x5d).toChar()
    c[48] = (c[67].code xor 0x41).toChar()
    c[38] = (c[39].code xor 0x1c).toChar()
    c[60] = (c[100].code xor 0).toChar()
    c[54] = (c[96].code xor 0x10).toChar()
    c[7] = (c[76].code xor 0x15).toChar()
    c[77] = (c[105].code xor 0xb).toChar()
    c[9] = (c[19].code xor 0x19).toChar()
    c[6] = (c[105].code xor 0x17).toChar()
    c[8] = (c[60].code xor 0x1c).toChar()
    c[111] = (c[24].code xor 0x55).toChar()
    c[14] = (c[2].code xor 0xe).toChar()
    c[104] = (c[7].code xor 0x6).toChar()
    c[101] = (c[64].code xor 0x1e).toChar()
    c[69] = (c[72].code xor 0x1).toChar()
    c[107] = (c[5].code xor 0xe).toChar()
    c[0] = (c[95].code xor 0x30).toChar()
    c[63] = (c[67].code xor 0x0).toChar()
    c[94] = (c[113].code xor 0x47).toChar()
    c[56] = (c[105].code xor 0x17).toChar()
    c[25] = (c[91].code xor 0x20).toChar()
    c[30] = (c[40].code xor 0x8).toChar()
    c[44] = (c[37].code xor 0x19).toChar()
    c[83] = (c[41].code xor 0xd).toChar()
    c[11] = (c[38].code xor 0x5e).toChar()
    c[73] = (c[83].code xor 0xf).toChar()
    c[35] = (c[9].code xor 0x5a).toChar()
    c[68] = (c[55].code xor 0x4f).toChar()
    c[80] = (c[14].code xor 0x4b).toChar()
    c[22] = (c[99].code xor 0x20).toChar()
    c[85] = (c[69].code xor 0x1b).toChar()
    // The caller receives the filled array itself, not a String, so it can modify the entries.
    return c
}

/**
 * A 13-entry table seeded at index 9. Every other entry derives, directly or through others, from
 * c[9], so all depend only on the seed's low 16 bits.
 */
private fun buildKeyCharsB(k: Int): CharArray {
    val c = CharArray(13)
    c[9] = (k xor 0x71c0).toChar()
    c[11] = (c[9].code xor 0x9).toChar()
    c[3] = (c[9].code xor 0x2f).toChar()
    c[4] = (c[9].code xor 0x3).toChar()
    c[2] = (c[4].code xor 0x19).toChar()
    c[1] = (c[9].code xor 0xd).toChar()
    c[8] = (c[3].code xor 0x2c).toChar()
    c[6] = (c[2].code xor 0x2).toChar()
    c[0] = (c[4].code xor 0x1).toChar()
    c[5] = (c[9].code xor 0x2).toChar()
    c[12] = (c[2].code xor 0x4).toChar()
    // c[12] and c[7] are both c[2] xor 0x4, so these two entries are always equal.
    c[7] = (c[2].code xor 0x4).toChar()
    c[10] = (c[6].code xor 0x18).toChar()
    return c
}

/**
 * A 16-entry table seeded at index 9. Its seed constant is written as a negative Int, but toChar
 * drops the high bits, so only the constant's low 16 bits affect the result.
 */
private fun buildKeyCharsC(k: Int): CharArray {
    val c = CharArray(16)
    // Casting 0xffffdbe3 to Int sets the upper bits, which the char conversion then discards.
    c[9] = (k xor 0xffffdbe3.toInt()).toChar()
    c[4] = (c[9].code xor 0x13).toChar()
    c[2] = (c[9].code xor 0x2b).toChar()
    c[10] = (c[4].code xor 0x22).toChar()
    c[8] = (c[9].code xor 0x11).toChar()
    c[12] = (c[2].code xor 0x1d).toChar()
    c[6] = (c[8].code xor 0x13).toChar()
    c[3] = (c[8].code xor 0x15).toChar()
    c[14] = (c[12].code xor 0x36).toChar()
    c[5] = (c[12].code xor 0x3a).toChar()
    c[13] = (c[3].code xor 0x15).toChar()
    c[1] = (c[10].code xor 0x3a).toChar()
    c[15] = (c[8].code xor 0x4).toChar()
    c[7] = (c[6].code xor 0x6).toChar()
    c[11] = (c[9].code xor 0xa).toChar()
    // c[11] and c[0] are both c[9] xor 0xa, so they always hold the same char.
    c[0] = (c[9].code xor 0xa).toChar()
    return c
}

/**
 * The largest table, 140 entries, seeded at index 111. Several entries are plain copies through an
 * xor with 0, such as c[74] from c[111] and c[78] from c[14].
 */
private fun buildKeyCharsD(k: Int): CharArray {
    val c = CharArray(140)
    // As in the other helpers, every entry below ends up as the seed's low 16 bits xor a constant
    // fixed by its chain back to this index.
    c[111] = (k xor 0x6e60).toChar()
    c[19] = (c[111].code xor 0x18).toChar()
    c[66] = (c[111].code xor 0x19).toChar()
    c[59] = (c[19].code xor 0x1d).toChar()
    c[74] = (c[111].code xor 0x0).toChar()
    c[17] = (c[19].code xor 0xe).toChar()
    c[18] = (c[111].code xor 0x1a).toChar()
    c[3] = (c[111].code xor 0x5b).toChar()
    c[139] = (c[74].code xor 0x5c).toChar()
    c[48] = (c[18].code xor 0x41).toChar()
    c[56] = (c[74].code xor 0x1b).toChar()
    c[129] = (c[66].code xor 0xd).toChar()
    c[13] = (c[48].code xor 0x4c).toChar()
    c[71] = (c[59].code xor 0x39).toChar()
    c[77] = (c[129].code xor 0xf).toChar()
    c[14] = (c[18].code xor 0xc).toChar()
    c[76] = (c[139].code xor 0x48).toChar()
    // c[85] and c[77] are both c[129] xor 0xf, so they are always equal, and c[58] later copies
    // c[85].
    c[85] = (c[129].code xor 0xf).toChar()
    c[127] = (c[74].code xor 0x18).toChar()
    c[80] = (c[74].code xor 0x36).toChar()
    c[118] = (c[19].code xor 0x2).toChar()
    c[93] = (c[80].code xor 0x10).toChar()
    c[116] = (c[129].code xor 0x4).toChar()
    c[113] = (c[77].code xor 0x1e).toChar()
    c[112] = (c[113].code xor 0x2).toChar()
    c[78] = (c[14].code xor 0x0).toChar()
    c[5] = (c[3].code xor 0x4b).toChar()
    c[75] = (c[80].code xor 0x31).toChar()
    c[95] = (c[118].code xor 0xa).toChar()
    c[69] = (c[95].code xor 0xb).toChar()
    c[115] = (c[66].code xor 0x1f).toChar()
    c[23] = (c[71].code xor 0x28).toChar()
    c[117] = (c[75].code xor 0x3e).toChar()
    c[21] = (c[80].code xor 0x2c).toChar()
    c[44] = (c[14].code xor 0xa).toChar()
    c[110] = (c[129].code xor 0x31).toChar()
    c[45] = (c[44].code xor 0x6).toChar()
    c[63] = (c[127].code xor 0x2).toChar()
    c[28] = (c[59].code xor 0x16).toChar()
    c[34] = (c[63].code xor 0xa).toChar()
    c[25] = (c[110].code xor 0x3c).toChar()
    c[81] = (c[34].code xor 0xa).toChar()
    c[30] = (c[85].code xor 0xf).toChar()
    c[134] = (c[81].code xor 0x1b).toChar()
    c[87] = (c[13].code xor 0x20).toChar()
    c[131] = (c[75].code xor 0xb).toChar()
    c[86] = (c[117].code xor 0x38).toChar()
    c[122] = (c[110].code xor 0x24).toChar()
    c[94] = (c[19].code xor 0x5).toChar()
    c[31] = (c[21].code xor 0x1b).toChar()
    c[126] = (c[28].code xor 0x13).toChar()
    c[106] = (c[48].code xor 0x6).toChar()
    c[82] = (c[93].code xor 0x3d).toChar()
    c[40] = (c[134].code xor 0x1d).toChar()
    c[96] = (c[86].code xor 0x11).toChar()
    c[90] = (c[34].code xor 0x11).toChar()
    c[7] = (c[18].code xor 0x1b).toChar()
    c[2] = (c[115].code xor 0x1e).toChar()
    c[84] = (c[5].code xor 0x0).toChar()
    c[133] = (c[19].code xor 0x6).toChar()
    c[105] = (c[115].code xor 0x53).toChar()
    c[9] = (c[30].code xor 0x15).toChar()
    c[65] = (c[2].code xor 0x8).toChar()
    c[88] = (c[23].code xor 0xe).toChar()
    c[79] = (c[126].code xor 0x10).toChar()
    c[102] = (c[69].code xor 0xb).toChar()
    c[72] = (c[84].code xor 0xb).toChar()
    c[16] = (c[87].code xor 0x6c).toChar()
    c[1] = (c[111].code xor 0x1a).toChar()
    c[119] = (c[122].code xor 0x15).toChar()
    c[92] = (c[77].code xor 0x3).toChar()
    c[47] = (c[78].code xor 0x10).toChar()
    c[24] = (c[14].code xor 0x1).toChar()
    c[43] = (c[106].code xor 0x5c).toChar()
    c[27] = (c[113].code xor 0x5e).toChar()
    c[39] = (c[129].code xor 0xd).toChar()
    c[70] = (c[17].code xor 0x4d).toChar()
    c[123] = (c[81].code xor 0xa).toChar()
    c[52] = (c[87].code xor 0x23).toChar()
    c[83] = (c[72].code xor 0x1d).toChar()
    c[41] = (c[95].code xor 0x6).toChar()
    c[67] = (c[48].code xor 0x41).toChar()
    c[38] = (c[77].code xor 0x1e).toChar()
    c[26] = (c[82].code xor 0xb).toChar()
    c[91] = (c[134].code xor 0x1b).toChar()
    c[53] = (c[102].code xor 0x17).toChar()
    c[64] = (c[122].code xor 0x7).toChar()
    c[51] = (c[80].code xor 0x39).toChar()
    c[107] = (c[78].code xor 0x2d).toChar()
    c[103] = (c[92].code xor 0x3).toChar()
    c[89] = (c[139].code xor 0x5d).toChar()
    c[125] = (c[38].code xor 0x23).toChar()
    c[29] = (c[43].code xor 0x11).toChar()
    c[132] = (c[38].code xor 0x5e).toChar()
    c[10] = (c[65].code xor 0x1c).toChar()
    // c[101] copies c[134], just as c[84] copies c[5], c[36] copies c[76] and c[58] copies c[85].
    c[101] = (c[134].code xor 0x0).toChar()
    c[98] = (c[118].code xor 0x2c).toChar()
    c[54] = (c[18].code xor 0xb).toChar()
    c[42] = (c[17].code xor 0x2).toChar()
    c[35] = (c[47].code xor 0x5d).toChar()
    c[61] = (c[107].code xor 0x3c).toChar()
    c[37] = (c[56].code xor 0x1e).toChar()
    c[0] = (c[82].code xor 0xd).toChar()
    c[97] = (c[38].code xor 0x4).toChar()
    c[12] = (c[27].code xor 0x5c).toChar()
    c[121] = (c[39].code xor 0x3f).toChar()
    c[58] = (c[85].code xor 0x0).toChar()
    c[73] = (c[76].code xor 0x12).toChar()
    c[50] = (c[123].code xor 0xc).toChar()
    c[22] = (c[9].code xor 0x7).toChar()
    c[62] = (c[3].code xor 0x5e).toChar()
    c[135] = (c[82].code xor 0x54).toChar()
    c[104] = (c[91].code xor 0x1b).toChar()
    c[15] = (c[106].code xor 0x52).toChar()
    c[109] = (c[90].code xor 0x1a).toChar()
    c[137] = (c[89].code xor 0x44).toChar()
    c[124] = (c[72].code xor 0x1e).toChar()
    c[114] = (c[112].code xor 0x1d).toChar()
    c[138] = (c[119].code xor 0x52).toChar()
    c[20] = (c[39].code xor 0x1c).toChar()
    c[100] = (c[16].code xor 0x40).toChar()
    c[49] = (c[26].code xor 0x12).toChar()
    c[128] = (c[116].code xor 0x8).toChar()
    c[32] = (c[102].code xor 0x10).toChar()
    c[99] = (c[84].code xor 0xa).toChar()
    c[57] = (c[35].code xor 0x41).toChar()
    c[60] = (c[114].code xor 0x1a).toChar()
    c[130] = (c[113].code xor 0x2).toChar()
    c[8] = (c[31].code xor 0x1d).toChar()
    c[120] = (c[61].code xor 0x1c).toChar()
    c[136] = (c[114].code xor 0x5b).toChar()
    c[33] = (c[1].code xor 0x1d).toChar()
    c[55] = (c[94].code xor 0x46).toChar()
    c[36] = (c[76].code xor 0x0).toChar()
    c[108] = (c[120].code xor 0x1).toChar()
    c[68] = (c[47].code xor 0x12).toChar()
    c[46] = (c[20].code xor 0x1e).toChar()
    c[11] = (c[116].code xor 0x4b).toChar()
    c[4] = (c[67].code xor 0x15).toChar()
    c[6] = (c[47].code xor 0x1d).toChar()
    // The table is returned without being joined into a string, so the caller chooses how to use
    // the chars.
    return c
}
