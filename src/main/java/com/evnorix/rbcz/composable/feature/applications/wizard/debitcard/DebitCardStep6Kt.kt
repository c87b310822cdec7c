/*
 * Renders the summary step of the debit card application wizard. It shows read-only sections for
 * the card, its parameters, delivery and insurances, and a swipe button that submits the
 * application. `DebitCardStep6` reads every value from `DebitCardStep6ViewModel` and
 * `InsuranceQuestionsViewModel` LiveData and passes plain values down to the section composables.
 * Tapping an insurance stores it as the selected one, asks the questions view model for its
 * questions and expands a bottom sheet. The sheet then shows either an agreement to confirm or a
 * questionnaire whose answers create a meeting protocol. Confirmed consents sit in a map keyed by
 * insurance variant id, and that map decides whether submitting is allowed.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.BankAccount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsBottomSheetHeader
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsViewModel
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import kotlinx.coroutines.launch

/**
 * Builds the card section of the summary from already-resolved values, so it keeps no state and
 * recomposes whenever the caller's observed values change. A null argument removes its row instead
 * of showing a blank one.
 */
@Composable
fun CardDetailPart(
    selectedCard: PossibleDebitCardTypeModel?,
    selectedAccount: BankAccount?,
    holderName: String?,
) {
    // The heading and its content are one widget, so the separator and sub-header below always
    // appear, even when all three rows are hidden.
    HeaderWidget(
        title = stringResource(
            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_heading,
        ),
        size = WidgetHeaderSize.Large,
        content = {
            Column {
                // The separator and sub-header are drawn unconditionally, ahead of the optional
                // rows.
                SeparatorUDS()
                ListSubHeaderUDS(
                    title = stringResource(
                        cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_card,
                    ),
                    size = ListSubHeaderSize.Large,
                )

                // The account row needs both a display name and an account number from the same
                // object, so it is skipped as a whole when no account is selected. Null fields
                // inside a selected account become empty text instead.
                if (selectedAccount != null) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            stringResource(
                                cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_account,
                            )
                        ),
                        trailing = ListCellUDSTrailing.LabelCaption(
                            label = selectedAccount.friendlyName.orEmpty(),
                            caption = selectedAccount.formattedAccountNumber.orEmpty(),
                        ),
                    )
                }

                // A null holder name hides the row, but an empty string still renders a row with
                // an empty value.
                if (holderName != null) {
                    rowValueListItem(
                        labelText = stringResource(
                            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_holder,
                        ),
                        valueText = holderName,
                    )
                }

                // The card type is the last row of this section, which is why it alone passes
                // `showDivider = false`. A null `subtitle` renders as empty text.
                selectedCard?.let {
                    rowValueListItem(
                        labelText = stringResource(
                            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_card_type,
                        ),
                        valueText = selectedCard.subtitle
                            .orEmpty(),
                        showDivider = false,
                    )
                }
            }
        },
    )
}

// Card parameters section of the debit card step: the internet payments flag and the weekly limits.
@Composable
fun showCardParameters(posLimit: BigDecimal?, atmLimit: BigDecimal?, internetPayments: Boolean?) {
    // The second positional argument, passed as null, fills the widget's parameter after the
    // title.
    HeaderWidget(title = stringResource(id = R.string.applications_wizard_step06_DK_label_card_parameters), null, size = WidgetHeaderSize.Large) {
        // The rows stack from the top-left in the order written, so the internet payments row
        // always comes before the limits.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The flag is tri-state: null hides the row, while true or false picks the localized
            // yes or no string.
            internetPayments?.let {
                rowValueListItem(labelText = stringResource(id = R.string.applications_wizard_step03_DK_label_internet_payments), valueText = stringResource(id = if (it) R.string.value_yes else R.string.value_no))
            }
            // Placed between the formatted amount and the limit unit
            val separator = String(separatorChars(1653639656 - 1174064828 + 102)).intern()
            // The value text is the formatted amount, then the separator, then the localized limit
            // unit. A null limit hides the row and skips the formatting entirely.
            posLimit?.let {
                rowValueListItem(labelText = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_pos), valueText = "${FormattingUtils.formatAmount(it)}$separator${stringResource(id = R.string.applications_wizard_step06_DK_label_limit_unit)}")
            }
            // This row disables its divider because it is meant to close the section. When
            // `atmLimit` is null, the POS row above keeps its divider and becomes the last visible
            // row.
            atmLimit?.let {
                rowValueListItem(labelText = stringResource(id = R.string.applications_wizard_step03_DK_label_weekly_limit_atm), valueText = "${FormattingUtils.formatAmount(it)}$separator${stringResource(id = R.string.applications_wizard_step06_DK_label_limit_unit)}", showDivider = false)
            }
        }
    }
}

/**
 * Returns a one-element array whose only character is a fixed constant XOR `seed`. `toChar` keeps
 * only the low 16 bits of the result, so bits of `seed` above bit 15 have no effect on the
 * character.
 */
private fun separatorChars(seed: Int): CharArray {
    // Hexadecimal literals above `Int.MAX_VALUE` are `Long` in Kotlin, so `toInt()` is needed
    // before the XOR with an `Int` seed.
    return charArrayOf((0xffffbbb2.toInt() xor seed).toChar())
}

/**
 * Observes every value the summary shows and holds the screen-local state: the selected insurance,
 * the answer holders, the confirmed consents and the sheet state. It wires these into the content,
 * footer and bottom sheet slots of `CommonApplicationStep`. Both view models default to
 * Hilt-provided instances, and callers can pass their own.
 */
@Composable
fun DebitCardStep6(
    navController: NavHostController,
    viewModel: DebitCardStep6ViewModel = hiltViewModel(),
    insuranceQuestionsViewModel: InsuranceQuestionsViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // `observeAsState()` without an initial value yields null until the LiveData emits, so every
    // section below must accept null.
    val selectedAccount by viewModel.selectedBankAccount.observeAsState()
    val holderName by viewModel.holderName.observeAsState()
    val selectedCard by viewModel.cardTypeModel.observeAsState()
    val posLimit by viewModel.posLimit.observeAsState()
    val atmLimit by viewModel.atmLimit.observeAsState()
    val internetPayments by viewModel.eCommerce.observeAsState()
    val expressDelivery by viewModel.expressDelivery.observeAsState()
    val deliveryType by viewModel.deliveryType.observeAsState()
    val pinDeliveryType by viewModel.pinDeliveryType.observeAsState()
    val address by viewModel.address.observeAsState()
    val branch by viewModel.branch.observeAsState()
    val countries by viewModel.countries.observeAsState()
    val insurances by viewModel.insurances.observeAsState()
    val insuranceConsents by viewModel.consents.observeAsState()
    val insuranceQuestions by insuranceQuestionsViewModel.questions.observeAsState()
    // These two have explicit initial values. The questionnaire starts out not loading, and the
    // recommendation starts absent, which selects the questionnaire branch in the sheet.
    val questionsInProgress by insuranceQuestionsViewModel.loading.observeAsState(false)
    val questionsRecommendation by insuranceQuestionsViewModel.errorMessage.observeAsState(null)

    // Set to true by the questionnaire's `onAllAnswered` callback and used only to enable the
    // Continue button in the sheet footer. It is remembered without a key, so nothing here sets it
    // back to false.
    var allAnswered by remember { mutableStateOf(false) }

    // Keyed on the questions list, so each new list from the view model rebuilds the holders with
    // every answer reset to null. While the questions are null, the holders are null too.
    val questionsWithAnswer = remember(insuranceQuestions) {
        // Each holder carries its own mutable answer state, which the questionnaire writes into.
        // The Continue button reads these answers back later.
        insuranceQuestions?.map {
            InsuranceQuestionAnswer(
                questionId = it.id,
                questionText = it.text,
                answer = mutableStateOf(null)
            )
        }
    }

    // These three lambdas only forward to the questions view model, so the slot lambdas below do
    // not reference it directly.
    val onLoadQuestions = { variantId: String ->
        insuranceQuestionsViewModel.loadQuestions(variantId)
    }

    val onResetQuestionsRecommendation = {
        insuranceQuestionsViewModel.clearErrorMessage()
    }

    val onCreateMeetingProtocol = { allAnswers: List<InsuranceAnswer> ->
        insuranceQuestionsViewModel.createMeetingProtocol(allAnswers)
    }

    // The sheet starts hidden and is opened only through the insurance click handler.
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))
    // `expand()` and `hide()` are suspend functions, so every sheet move below is launched in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // The insurance whose sheet is open, or most recently opened. The header, content and footer
    // of the sheet all render nothing while it is null.
    var selectedCardInsurance by remember { mutableStateOf<DebitCardInsuranceModel?>(null) }

    // Maps an insurance variant id to whether its consent is confirmed. On first composition it is
    // seeded with every option already in `ApplicationStepScreenData.selectedOptions`, and the
    // remember has no key, so later changes to that list are not picked up here.
    val insuranceConsentsConfirmed = remember {
        mutableStateMapOf<String, Boolean>().apply {
            ApplicationStepScreenData.selectedOptions.forEach { this[it] = true }
        }
    }

    // Recomputed on every recomposition from the sheet's current value. `AgreementFooter` receives
    // it as `isExpandable`.
    val isSheetExpanded = bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded

    // The step scaffold receives the navigation callbacks and the step view model, together with
    // separate slots for the page and its footer. The sheet gets three slots of its own, all bound
    // to the same sheet state.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step06_DK_title_summary),
        totalSteps = totalSteps,
        content = {
            // various infos:
            CardDetailPart(
                selectedCard = selectedCard,
                selectedAccount = selectedAccount,
                holderName = holderName
            )
            showCardParameters(posLimit, atmLimit, internetPayments)
            DebitCardDeliverySection(
                expressDelivery = expressDelivery,
                deliveryType = deliveryType,
                pinDeliveryType = pinDeliveryType,
                branch = branch,
                address = address,
                countries = countries,
            )

            InsurancePart(
                insurances = insurances,
                insuranceConsentsConfirmed = insuranceConsentsConfirmed,
                onInsuranceClick = { insurance ->
                    selectedCardInsurance = insurance
                    onLoadQuestions(insurance.variantId)
                    coroutineScope.launch {
                        // The insurance is selected and its questions are requested before the
                        // sheet opens, so the sheet content can already show the loading state for
                        // that variant.
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            )
        },
        footer = {
            // enabled only when every offered insurance has its consent confirmed
            val swipeButtonEnabled = insurances?.all {
                // Example: with insurances A and B, and only A's variant id confirmed in the map,
                // B gives false and the button stays disabled. A null list gives true through the
                // `?: true`, and an empty list also gives true because `all` of nothing is true.
                insuranceConsentsConfirmed[it.variantId] ?: false
            } ?: true

            ScaffoldSwiperButton(
                text = stringResource(R.string.applications_wizard_button),
                enabled = swipeButtonEnabled
            ) {
                // Submitting is left to the step view model. This screen keeps no record of
                // whether a submission happened.
                viewModel.submitApplication()
            }
        },
        bottomSheetContent = {
            selectedCardInsurance?.let { model ->
                when {
                    // An agreement is shown when the questions view model has produced a
                    // recommendation, or when the insurance is mandatory. A mandatory insurance
                    // therefore skips the questionnaire and goes straight to its agreement.
                    questionsRecommendation != null || model.isInsuranceMandatory -> {

                        // Consents are looked up by the same variant id used to key confirmations.
                        // A missing entry passes null to the agreement content.
                        val selectedConsent = insuranceConsents?.get(model.variantId)

                        AgreementContent(
                            recommendationText = questionsRecommendation,
                            selectedInsuranceModel = model,
                            selectedInsuranceConsentContent = selectedConsent,
                        )
                    }

                    else -> {
                        // The questionnaire writes into the answer holders built above. It reports
                        // completion only through `onAllAnswered`, which enables the footer
                        // button.
                        InsuranceQuestionsScreen(
                            isLoading = questionsInProgress,
                            answerModels = questionsWithAnswer,

                            onAllAnswered = {
                                allAnswered = true
                            }
                        )
                    }
                }
            }
        },
        bottomSheetFooter = {
            selectedCardInsurance?.let { model ->
                if (questionsRecommendation == null && !model.isInsuranceMandatory) {
                    // This footer branch uses the exact negation of the content's agreement
                    // condition, so the Continue button appears only while the questionnaire is
                    // showing. Its click collects one answer per holder, which may still be null,
                    // and sends them to create a meeting protocol. If the holders are null,
                    // nothing is sent.
                    ScaffoldMainButton(
                        text = stringResource(R.string.loans_insurance_button_continue),
                        buttonState = if (allAnswered) ButtonState.Default else ButtonState.Disabled,
                        onClick = {
                            val resultAnswers = questionsWithAnswer?.map { model ->
                                InsuranceAnswer(
                                    questionId = model.questionId,
                                    answer = model.answer.value
                                )
                            }

                            resultAnswers?.let { onCreateMeetingProtocol(it) }
                        }
                    )
                } else {
                    // Confirming marks this variant id as confirmed, which can enable the submit
                    // swipe button, and then hides the sheet. The selected insurance stays set
                    // after the sheet hides.
                    AgreementFooter(
                        isExpandable = isSheetExpanded,
                        onConfirmAgreementClick = {
                            insuranceConsentsConfirmed[model.variantId] = true
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    )
                }
            }
        },
        bottomSheetHeader = {
            selectedCardInsurance?.let { model ->
                if (questionsRecommendation != null) {
                    // Unlike the content and footer, the header picks the agreement variant only
                    // from the recommendation. A mandatory insurance without a recommendation gets
                    // the questionnaire header above its agreement content.
                    AgreementHeader(
                        title = model.typeText ?: "",
                        onClickUp = {
                            onResetQuestionsRecommendation()
                            coroutineScope.launch {
                                // The recommendation is cleared before the sheet hides. The next
                                // insurance opened therefore starts in the questionnaire branch,
                                // unless it is mandatory.
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    )
                } else {
                    // Closing from this header only hides the sheet. Answers and the selected
                    // insurance are kept.
                    InsuranceQuestionsBottomSheetHeader(
                        title = model.typeText ?: "",
                        onClickUp = {
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    )
                }
            }
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState,
    )
}

// Private helpers that each build a table of characters from an integer key:
// the first entry is the key XOR a seed, every other entry is an earlier entry XOR a constant.

private fun buildXorCharsWide(i: Int): CharArray {
    // Holds 104 characters, and each assignment below fills one index. Each entry after the first
    // reads an entry assigned on an earlier line, so moving a line above its source would make it
    // read the default zero character.
    val cs = CharArray(104)
    // The seed slot. The constant is the low 16 bits XOR `i` after `toChar`, so every entry in the
    // table equals the low 16 bits of `i` XOR a fixed value.
    cs[99] = (0xffffe9c2.toInt() xor i).toChar()
    cs[45] = (cs[99].code xor 0x55).toChar()
    cs[63] = (cs[99].code xor 0x48).toChar()
    cs[90] = (cs[45].code xor 0xb).toChar()
    cs[80] = (cs[63].code xor 0x52).toChar()
    cs[29] = (cs[45].code xor 0xa).toChar()
    cs[70] = (cs[90].code xor 0x20).toChar()
    cs[32] = (cs[90].code xor 0x11).toChar()
    // Chaining the XORs shows this entry equals `cs[99]` XOR 0x4e, because 0x48 XOR 6 is 0x4e. The
    // next line then gives `cs[20]` = `cs[99]` XOR 0x4a.
    cs[72] = (cs[63].code xor 6).toChar()
    cs[20] = (cs[72].code xor 4).toChar()
    cs[11] = (cs[20].code xor 0x5e).toChar()
    cs[97] = (cs[72].code xor 0x1f).toChar()
    cs[0] = (cs[20].code xor 0x13).toChar()
    cs[28] = (cs[63].code xor 0x14).toChar()
    cs[50] = (cs[45].code xor 6).toChar()
    cs[19] = (cs[99].code xor 0x57).toChar()
    cs[84] = (cs[29].code xor 7).toChar()
    cs[56] = (cs[20].code xor 0x14).toChar()
    cs[40] = (cs[70].code xor 0x2d).toChar()
    cs[76] = (cs[72].code xor 0x24).toChar()
    cs[35] = (cs[29].code xor 0x4b).toChar()
    cs[42] = (cs[35].code xor 0x4f).toChar()
    cs[14] = (cs[90].code xor 7).toChar()
    cs[68] = (cs[11].code xor 0x5c).toChar()
    cs[15] = (cs[99].code xor 0x40).toChar()
    cs[83] = (cs[50].code xor 0xc).toChar()
    cs[27] = (cs[83].code xor 0x4b).toChar()
    cs[18] = (cs[68].code xor 0x1d).toChar()
    cs[30] = (cs[70].code xor 0x25).toChar()
    cs[36] = (cs[11].code xor 0x4f).toChar()
    cs[62] = (cs[27].code xor 0x4f).toChar()
    cs[102] = (cs[29].code xor 0x51).toChar()
    cs[21] = (cs[35].code xor 0x41).toChar()
    // XOR with 0 copies the entry, so `cs[69]` always equals `cs[56]`. `cs[5]`, `cs[3]`, `cs[44]`
    // and `cs[9]` below follow the same pattern.
    cs[69] = (cs[56].code xor 0).toChar()
    cs[96] = (cs[18].code xor 0x41).toChar()
    cs[7] = (cs[76].code xor 0x24).toChar()
    cs[33] = (cs[70].code xor 0x36).toChar()
    cs[75] = (cs[83].code xor 9).toChar()
    cs[5] = (cs[83].code xor 0).toChar()
    cs[26] = (cs[19].code xor 8).toChar()
    cs[67] = (cs[97].code xor 0xa).toChar()
    cs[31] = (cs[32].code xor 1).toChar()
    cs[4] = (cs[63].code xor 8).toChar()
    cs[73] = (cs[35].code xor 0x4f).toChar()
    cs[37] = (cs[75].code xor 0x1c).toChar()
    cs[59] = (cs[4].code xor 0x13).toChar()
    cs[52] = (cs[84].code xor 3).toChar()
    cs[91] = (cs[5].code xor 0x36).toChar()
    cs[34] = (cs[59].code xor 0xc).toChar()
    cs[48] = (cs[19].code xor 0x43).toChar()
    cs[3] = (cs[48].code xor 0).toChar()
    cs[41] = (cs[68].code xor 0x11).toChar()
    cs[2] = (cs[91].code xor 0x3e).toChar()
    cs[74] = (cs[96].code xor 0x47).toChar()
    cs[44] = (cs[40].code xor 0).toChar()
    cs[8] = (cs[37].code xor 0x19).toChar()
    cs[65] = (cs[72].code xor 0x5a).toChar()
    cs[10] = (cs[48].code xor 0x57).toChar()
    cs[16] = (cs[52].code xor 0x4f).toChar()
    cs[38] = (cs[4].code xor 0xa).toChar()
    cs[22] = (cs[5].code xor 0x16).toChar()
    cs[86] = (cs[84].code xor 0x16).toChar()
    cs[12] = (cs[19].code xor 0x1f).toChar()
    cs[95] = (cs[34].code xor 0x53).toChar()
    cs[25] = (cs[36].code xor 0xd).toChar()
    cs[92] = (cs[40].code xor 0x1d).toChar()
    cs[87] = (cs[90].code xor 0x27).toChar()
    // This entry depends on `cs[87]`, which is assigned just above, so the two lines must keep
    // their order.
    cs[103] = (cs[87].code xor 0x6a).toChar()
    cs[6] = (cs[21].code xor 1).toChar()
    cs[1] = (cs[62].code xor 0xe).toChar()
    cs[64] = (cs[10].code xor 0x1d).toChar()
    cs[47] = (cs[87].code xor 0x30).toChar()
    cs[17] = (cs[103].code xor 0x4a).toChar()
    cs[58] = (cs[95].code xor 0x54).toChar()
    cs[101] = (cs[42].code xor 0x58).toChar()
    cs[78] = (cs[22].code xor 1).toChar()
    cs[85] = (cs[96].code xor 0x47).toChar()
    cs[49] = (cs[19].code xor 0x1a).toChar()
    cs[71] = (cs[63].code xor 0x17).toChar()
    cs[53] = (cs[69].code xor 0x16).toChar()
    cs[94] = (cs[69].code xor 0x14).toChar()
    cs[24] = (cs[7].code xor 0x16).toChar()
    cs[79] = (cs[65].code xor 0x5a).toChar()
    cs[60] = (cs[11].code xor 0x5a).toChar()
    cs[89] = (cs[70].code xor 0x36).toChar()
    cs[57] = (cs[53].code xor 0x17).toChar()
    cs[54] = (cs[94].code xor 0x14).toChar()
    cs[39] = (cs[62].code xor 0xd).toChar()
    cs[81] = (cs[41].code xor 0x4b).toChar()
    cs[61] = (cs[26].code xor 6).toChar()
    cs[66] = (cs[17].code xor 0x20).toChar()
    cs[9] = (cs[92].code xor 0).toChar()
    cs[55] = (cs[75].code xor 0x42).toChar()
    cs[51] = (cs[47].code xor 9).toChar()
    cs[82] = (cs[89].code xor 0x36).toChar()
    cs[88] = (cs[19].code xor 0xc).toChar()
    cs[77] = (cs[1].code xor 0xe).toChar()
    cs[46] = (cs[42].code xor 0xf).toChar()
    cs[93] = (cs[81].code xor 0x4d).toChar()
    cs[100] = (cs[26].code xor 0x56).toChar()
    cs[13] = (cs[30].code xor 3).toChar()
    cs[98] = (cs[9].code xor 0).toChar()
    cs[43] = (cs[21].code xor 0x1b).toChar()
    cs[23] = (cs[53].code xor 0x13).toChar()
    // The array is returned as a mutable `CharArray`, and callers are left to build any string
    // from it.
    return cs
}

private fun buildXorCharsMid(i: Int): CharArray {
    // Builds a 103-character table by the same scheme, with its seed at index 78.
    val cs = CharArray(103)
    // `toChar` keeps only the low 16 bits, so the high bits of the constant and of `i` do not
    // reach any entry.
    cs[78] = (0xfffff44a.toInt() xor i).toChar()
    cs[34] = (cs[78].code xor 0x11).toChar()
    cs[68] = (cs[78].code xor 7).toChar()
    // A zero XOR makes `cs[82]` a copy of `cs[34]`. With the line after next, `cs[2]` becomes
    // `cs[78]` XOR 0x11 XOR 8, which is `cs[78]` XOR 0x19.
    cs[82] = (cs[34].code xor 0).toChar()
    cs[95] = (cs[34].code xor 0x4b).toChar()
    cs[77] = (cs[68].code xor 1).toChar()
    cs[62] = (cs[34].code xor 4).toChar()
    cs[32] = (cs[62].code xor 0x14).toChar()
    cs[58] = (cs[78].code xor 0x16).toChar()
    cs[64] = (cs[58].code xor 6).toChar()
    cs[16] = (cs[34].code xor 0x4b).toChar()
    // Both `cs[0]` here and `cs[14]` three lines down are `cs[34]` XOR 6, so the two entries are
    // always equal.
    cs[0] = (cs[34].code xor 6).toChar()
    cs[88] = (cs[16].code xor 0x5c).toChar()
    cs[101] = (cs[64].code xor 0x55).toChar()
    cs[14] = (cs[34].code xor 6).toChar()
    cs[2] = (cs[82].code xor 8).toChar()
    cs[46] = (cs[82].code xor 0xb).toChar()
    cs[83] = (cs[34].code xor 7).toChar()
    cs[36] = (cs[2].code xor 0xc).toChar()
    cs[42] = (cs[68].code xor 0x12).toChar()
    cs[48] = (cs[46].code xor 0x40).toChar()
    cs[40] = (cs[95].code xor 0x47).toChar()
    cs[61] = (cs[83].code xor 1).toChar()
    cs[15] = (cs[40].code xor 0x13).toChar()
    cs[75] = (cs[48].code xor 0x7e).toChar()
    cs[67] = (cs[32].code xor 0x1b).toChar()
    cs[30] = (cs[83].code xor 3).toChar()
    cs[17] = (cs[83].code xor 1).toChar()
    cs[85] = (cs[14].code xor 0x17).toChar()
    cs[28] = (cs[14].code xor 5).toChar()
    cs[5] = (cs[42].code xor 4).toChar()
    cs[13] = (cs[46].code xor 0xc).toChar()
    cs[51] = (cs[2].code xor 0x17).toChar()
    cs[21] = (cs[13].code xor 0xd).toChar()
    cs[87] = (cs[30].code xor 0).toChar()
    cs[81] = (cs[14].code xor 0x27).toChar()
    cs[80] = (cs[77].code xor 0x5a).toChar()
    cs[96] = (cs[62].code xor 0xa).toChar()
    cs[70] = (cs[46].code xor 0x1c).toChar()
    cs[50] = (cs[2].code xor 4).toChar()
    cs[18] = (cs[16].code xor 0x41).toChar()
    cs[86] = (cs[80].code xor 0x6b).toChar()
    cs[100] = (cs[16].code xor 0x1b).toChar()
    cs[52] = (cs[21].code xor 0xe).toChar()
    cs[56] = (cs[30].code xor 5).toChar()
    cs[23] = (cs[17].code xor 2).toChar()
    cs[22] = (cs[61].code xor 0x10).toChar()
    cs[65] = (cs[22].code xor 0x5d).toChar()
    cs[19] = (cs[58].code xor 0xf).toChar()
    cs[94] = (cs[40].code xor 0x5f).toChar()
    cs[11] = (cs[36].code xor 0x4f).toChar()
    cs[37] = (cs[62].code xor 0x11).toChar()
    cs[98] = (cs[37].code xor 0x4a).toChar()
    cs[73] = (cs[40].code xor 0xa).toChar()
    cs[93] = (cs[56].code xor 0x14).toChar()
    cs[10] = (cs[65].code xor 0x57).toChar()
    cs[60] = (cs[70].code xor 6).toChar()
    cs[33] = (cs[81].code xor 0x36).toChar()
    cs[26] = (cs[0].code xor 6).toChar()
    cs[59] = (cs[70].code xor 0x1b).toChar()
    cs[102] = (cs[75].code xor 0x79).toChar()
    cs[63] = (cs[2].code xor 0x1f).toChar()
    cs[89] = (cs[18].code xor 0xb).toChar()
    cs[84] = (cs[18].code xor 6).toChar()
    cs[9] = (cs[56].code xor 0x10).toChar()
    cs[54] = (cs[89].code xor 0).toChar()
    cs[20] = (cs[75].code xor 0x20).toChar()
    cs[92] = (cs[2].code xor 8).toChar()
    cs[8] = (cs[80].code xor 0x41).toChar()
    cs[3] = (cs[36].code xor 0x4f).toChar()
    cs[66] = (cs[30].code xor 0x28).toChar()
    cs[76] = (cs[21].code xor 0xe).toChar()
    cs[79] = (cs[80].code xor 8).toChar()
    cs[45] = (cs[58].code xor 0xd).toChar()
    cs[44] = (cs[11].code xor 0x47).toChar()
    cs[6] = (cs[82].code xor 0xb).toChar()
    cs[4] = (cs[8].code xor 0x13).toChar()
    cs[90] = (cs[87].code xor 0x32).toChar()
    cs[12] = (cs[42].code xor 0x13).toChar()
    cs[97] = (cs[77].code xor 6).toChar()
    cs[39] = (cs[2].code xor 1).toChar()
    cs[41] = (cs[61].code xor 0).toChar()
    cs[74] = (cs[45].code xor 0xa).toChar()
    cs[38] = (cs[23].code xor 0x11).toChar()
    cs[49] = (cs[62].code xor 0x16).toChar()
    cs[57] = (cs[4].code xor 0x1f).toChar()
    cs[7] = (cs[14].code xor 0x17).toChar()
    cs[27] = (cs[84].code xor 0x47).toChar()
    cs[69] = (cs[12].code xor 7).toChar()
    cs[35] = (cs[44].code xor 0x47).toChar()
    cs[55] = (cs[30].code xor 0x4f).toChar()
    cs[24] = (cs[100].code xor 0x57).toChar()
    cs[31] = (cs[88].code xor 6).toChar()
    cs[72] = (cs[87].code xor 0xf).toChar()
    cs[91] = (cs[62].code xor 0x15).toChar()
    cs[47] = (cs[20].code xor 3).toChar()
    cs[43] = (cs[39].code xor 0x18).toChar()
    cs[25] = (cs[42].code xor 0xd).toChar()
    cs[1] = (cs[54].code xor 0xb).toChar()
    cs[53] = (cs[9].code xor 6).toChar()
    cs[71] = (cs[100].code xor 0x54).toChar()
    cs[99] = (cs[53].code xor 0x40).toChar()
    cs[29] = (cs[11].code xor 0x4b).toChar()
    // Every entry is a fixed XOR of the seed entry, so changing `i` by XOR d changes every
    // character by the same XOR d, limited to 16 bits.
    return cs
}

private fun buildXorCharsShort(i: Int): CharArray {
    // Builds a 26-character table from a seed at index 14, and its 26 assignments fill each index
    // exactly once.
    val cs = CharArray(26)
    // The constant fits in 16 bits and needs no `toInt()`, but bits of `i` above 15 are still
    // dropped by `toChar`.
    cs[14] = (0x636c xor i).toChar()
    cs[7] = (cs[14].code xor 0xd).toChar()
    cs[9] = (cs[14].code xor 0x2d).toChar()
    cs[8] = (cs[7].code xor 6).toChar()
    cs[13] = (cs[14].code xor 0xb).toChar()
    cs[18] = (cs[13].code xor 0xa).toChar()
    cs[0] = (cs[14].code xor 7).toChar()
    cs[12] = (cs[18].code xor 0x1c).toChar()
    // Two XORs with 0x2d cancel, so `cs[11]` always equals `cs[14]`. `cs[19]` below is built the
    // same way and is equal too.
    cs[11] = (cs[9].code xor 0x2d).toChar()
    cs[3] = (cs[14].code xor 0x1b).toChar()
    cs[15] = (cs[18].code xor 0x1b).toChar()
    cs[4] = (cs[0].code xor 0x1b).toChar()
    cs[19] = (cs[9].code xor 0x2d).toChar()
    cs[1] = (cs[18].code xor 1).toChar()
    cs[2] = (cs[4].code xor 1).toChar()
    cs[23] = (cs[1].code xor 3).toChar()
    cs[5] = (cs[1].code xor 0xf).toChar()
    cs[25] = (cs[8].code xor 1).toChar()
    cs[16] = (cs[19].code xor 0x1d).toChar()
    cs[21] = (cs[16].code xor 0x1a).toChar()
    cs[17] = (cs[7].code xor 0x20).toChar()
    cs[20] = (cs[17].code xor 0x25).toChar()
    cs[24] = (cs[0].code xor 0xc).toChar()
    cs[6] = (cs[24].code xor 0xb).toChar()
    cs[10] = (cs[8].code xor 0xa).toChar()
    cs[22] = (cs[2].code xor 1).toChar()
    // Each line reads only indices assigned earlier, so the fill order below the seed is part of
    // the result.
    return cs
}

private fun buildXorCharsTiny(i: Int): CharArray {
    // Builds a 13-character table from a seed at index 8. Its 13 assignments fill each index once,
    // and each reads only an earlier-assigned entry.
    val cs = CharArray(13)
    // Only the low 16 bits of `i` reach the result, because `toChar` truncates the XOR.
    cs[8] = (0x7aa4 xor i).toChar()
    cs[7] = (cs[8].code xor 0x1d).toChar()
    cs[2] = (cs[8].code xor 0x19).toChar()
    cs[12] = (cs[2].code xor 4).toChar()
    cs[11] = (cs[8].code xor 0xa).toChar()
    cs[5] = (cs[8].code xor 1).toChar()
    cs[10] = (cs[11].code xor 9).toChar()
    cs[9] = (cs[2].code xor 0x1a).toChar()
    // Worked through the chain, `cs[0]` is `cs[8]` XOR 0x19 XOR 0x1a XOR 2, which comes to `cs[8]`
    // XOR 1. That is the same value as `cs[5]`.
    cs[0] = (cs[9].code xor 2).toChar()
    // XOR with 0 makes `cs[4]` an exact copy of the seed entry.
    cs[4] = (cs[8].code xor 0).toChar()
    cs[3] = (cs[5].code xor 0x2d).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    cs[6] = (cs[10].code xor 0x18).toChar()
    return cs
}

private fun buildXorCharsSmall(i: Int): CharArray {
    // Builds a 16-character table from a seed at index 12. Its 16 assignments fill each index
    // once, in an order where every source is already set.
    val cs = CharArray(16)
    // This seed constant is small, so the low 16 bits of `i` alone decide where the whole table
    // lands.
    cs[12] = (0x162 xor i).toChar()
    cs[13] = (cs[12].code xor 0x27).toChar()
    cs[5] = (cs[12].code xor 0x3a).toChar()
    // Combined with the line above, this gives `cs[4]` = `cs[12]` XOR 0x27 XOR 2, which is
    // `cs[12]` XOR 0x25.
    cs[4] = (cs[13].code xor 2).toChar()
    cs[15] = (cs[12].code xor 0x23).toChar()
    cs[6] = (cs[4].code xor 0x11).toChar()
    cs[10] = (cs[6].code xor 0x33).toChar()
    cs[3] = (cs[10].code xor 0x35).toChar()
    cs[11] = (cs[13].code xor 0x1b).toChar()
    cs[9] = (cs[4].code xor 0x13).toChar()
    cs[0] = (cs[15].code xor 0x1f).toChar()
    cs[14] = (cs[12].code xor 0x36).toChar()
    cs[1] = (cs[0].code xor 1).toChar()
    cs[7] = (cs[13].code xor 0x15).toChar()
    cs[8] = (cs[10].code xor 0x20).toChar()
    cs[2] = (cs[5].code xor 0x27).toChar()
    // As with the other helpers, the result is a fresh `CharArray` built only from `i` and the
    // fixed constants.
    return cs
}

private fun buildXorCharsAlt(i: Int): CharArray {
    // Builds a 103-character table from a seed at index 52, filling one index per line. Each line
    // reads an entry set on an earlier line.
    val cs = CharArray(103)
    // The 32-bit constant needs `toInt()` to XOR with an `Int`, and `toChar` then drops everything
    // above bit 15.
    cs[52] = (0xffffe013.toInt() xor i).toChar()
    cs[67] = (cs[52].code xor 4).toChar()
    cs[4] = (cs[67].code xor 0x1f).toChar()
    // The zero XORs make `cs[34]`, `cs[93]` and `cs[67]` equal. `cs[83]` also matches them,
    // because it is `cs[52]` XOR 4, just like `cs[67]`.
    cs[34] = (cs[67].code xor 0).toChar()
    cs[68] = (cs[34].code xor 7).toChar()
    cs[3] = (cs[67].code xor 0x4b).toChar()
    cs[60] = (cs[67].code xor 0x11).toChar()
    cs[91] = (cs[68].code xor 0x31).toChar()
    cs[14] = (cs[52].code xor 2).toChar()
    cs[16] = (cs[91].code xor 0x7d).toChar()
    cs[93] = (cs[34].code xor 0).toChar()
    cs[77] = (cs[68].code xor 7).toChar()
    cs[83] = (cs[52].code xor 4).toChar()
    cs[69] = (cs[16].code xor 0x47).toChar()
    cs[31] = (cs[93].code xor 0x11).toChar()
    cs[22] = (cs[31].code xor 7).toChar()
    cs[62] = (cs[3].code xor 0x4f).toChar()
    cs[87] = (cs[77].code xor 0x26).toChar()
    cs[9] = (cs[67].code xor 0x11).toChar()
    cs[12] = (cs[22].code xor 1).toChar()
    cs[53] = (cs[69].code xor 0x1b).toChar()
    cs[89] = (cs[91].code xor 0x21).toChar()
    // The two 0x26 XORs cancel, so `cs[5]` equals `cs[77]`. `cs[77]` is `cs[34]` XOR 7 XOR 7, so
    // all of these equal `cs[67]`.
    cs[5] = (cs[87].code xor 0x26).toChar()
    cs[27] = (cs[31].code xor 0x5a).toChar()
    cs[33] = (cs[31].code xor 6).toChar()
    cs[101] = (cs[12].code xor 0x42).toChar()
    cs[78] = (cs[27].code xor 0x5e).toChar()
    cs[19] = (cs[9].code xor 0x19).toChar()
    cs[23] = (cs[34].code xor 4).toChar()
    cs[47] = (cs[53].code xor 1).toChar()
    cs[39] = (cs[67].code xor 9).toChar()
    cs[7] = (cs[60].code xor 0).toChar()
    cs[49] = (cs[62].code xor 0x16).toChar()
    cs[79] = (cs[87].code xor 0x75).toChar()
    cs[57] = (cs[14].code xor 6).toChar()
    cs[45] = (cs[47].code xor 0x1c).toChar()
    cs[71] = (cs[87].code xor 0).toChar()
    cs[8] = (cs[5].code xor 0xc).toChar()
    cs[75] = (cs[47].code xor 0x20).toChar()
    cs[26] = (cs[69].code xor 0xc).toChar()
    cs[44] = (cs[52].code xor 8).toChar()
    cs[65] = (cs[75].code xor 0x7d).toChar()
    cs[59] = (cs[62].code xor 8).toChar()
    cs[15] = (cs[60].code xor 0xe).toChar()
    cs[97] = (cs[12].code xor 0x19).toChar()
    cs[20] = (cs[7].code xor 4).toChar()
    cs[6] = (cs[60].code xor 0x1a).toChar()
    cs[48] = (cs[101].code xor 0x1e).toChar()
    cs[81] = (cs[87].code xor 0x6b).toChar()
    cs[96] = (cs[44].code xor 0x47).toChar()
    cs[70] = (cs[33].code xor 6).toChar()
    cs[61] = (cs[67].code xor 6).toChar()
    cs[80] = (cs[45].code xor 0x4f).toChar()
    cs[66] = (cs[87].code xor 7).toChar()
    cs[56] = (cs[19].code xor 9).toChar()
    cs[32] = (cs[68].code xor 0x17).toChar()
    cs[95] = (cs[101].code xor 6).toChar()
    cs[51] = (cs[6].code xor 0x14).toChar()
    cs[74] = (cs[27].code xor 0x4a).toChar()
    cs[72] = (cs[74].code xor 5).toChar()
    cs[54] = (cs[69].code xor 0xd).toChar()
    cs[28] = (cs[74].code xor 2).toChar()
    cs[99] = (cs[75].code xor 0x69).toChar()
    cs[36] = (cs[61].code xor 2).toChar()
    cs[100] = (cs[34].code xor 0x52).toChar()
    cs[2] = (cs[81].code xor 0x45).toChar()
    cs[24] = (cs[8].code xor 0xb).toChar()
    cs[10] = (cs[61].code xor 0x1a).toChar()
    cs[55] = (cs[45].code xor 0x41).toChar()
    cs[0] = (cs[54].code xor 7).toChar()
    cs[21] = (cs[71].code xor 0x2c).toChar()
    cs[42] = (cs[44].code xor 8).toChar()
    cs[41] = (cs[65].code xor 0x4d).toChar()
    cs[1] = (cs[74].code xor 0xb).toChar()
    cs[88] = (cs[47].code xor 0x12).toChar()
    cs[90] = (cs[91].code xor 0x37).toChar()
    cs[64] = (cs[60].code xor 0x10).toChar()
    cs[50] = (cs[49].code xor 0x1e).toChar()
    cs[46] = (cs[80].code xor 0x4e).toChar()
    cs[29] = (cs[31].code xor 0x11).toChar()
    cs[82] = (cs[44].code xor 0x2d).toChar()
    cs[85] = (cs[20].code xor 0x19).toChar()
    cs[73] = (cs[21].code xor 0x1d).toChar()
    cs[43] = (cs[4].code xor 0xe).toChar()
    cs[76] = (cs[52].code xor 0x15).toChar()
    cs[13] = (cs[32].code xor 0x17).toChar()
    cs[94] = (cs[88].code xor 0x11).toChar()
    cs[98] = (cs[77].code xor 0x11).toChar()
    cs[58] = (cs[78].code xor 0x12).toChar()
    cs[102] = (cs[83].code xor 0x4c).toChar()
    cs[84] = (cs[55].code xor 0x4c).toChar()
    cs[25] = (cs[78].code xor 0x1c).toChar()
    cs[11] = (cs[83].code xor 0x4b).toChar()
    cs[63] = (cs[61].code xor 0x11).toChar()
    cs[40] = (cs[42].code xor 8).toChar()
    cs[92] = (cs[78].code xor 4).toChar()
    cs[86] = (cs[73].code xor 6).toChar()
    cs[35] = (cs[2].code xor 0x43).toChar()
    cs[30] = (cs[86].code xor 0x15).toChar()
    cs[17] = (cs[94].code xor 0x13).toChar()
    cs[37] = (cs[2].code xor 0x1d).toChar()
    cs[38] = (cs[50].code xor 0x19).toChar()
    cs[18] = (cs[98].code xor 0x1b).toChar()
    // Returns the filled array. Its contents depend only on the low 16 bits of `i`.
    return cs
}
