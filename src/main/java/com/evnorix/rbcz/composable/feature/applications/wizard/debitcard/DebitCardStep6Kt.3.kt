package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStepScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionAnswer
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsBottomSheetHeader
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsViewModel
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.request.InsuranceAnswer
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Summary step of the debit card wizard. It shows the collected choices and lets the user confirm
 * each offered insurance through a bottom sheet before submitting.
 */
@Composable
fun DebitCardStep6(
    navController: NavHostController,
    viewModel: DebitCardStep6ViewModel = hiltViewModel(),
    insuranceQuestionsViewModel: InsuranceQuestionsViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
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
    // Defaults stand in until the LiveData emits: not loading and no recommendation.
    val questionsInProgress by insuranceQuestionsViewModel.loading.observeAsState(false)
    val questionsRecommendation by insuranceQuestionsViewModel.errorMessage.observeAsState(null)

    var allAnswered by remember { mutableStateOf(false) }

    // Keyed on the loaded questions, so each new load builds fresh answer holders that all start
    // at null. Answers given for an earlier insurance are not carried over.
    val questionsWithAnswer = remember(insuranceQuestions) {
        insuranceQuestions?.map {
            InsuranceQuestionAnswer(
                questionId = it.id,
                questionText = it.text,
                answer = mutableStateOf(null)
            )
        }
    }

    val onLoadQuestions = { variantId: String ->
        insuranceQuestionsViewModel.loadQuestions(variantId)
    }

    val onResetQuestionsRecommendation = {
        insuranceQuestionsViewModel.clearErrorMessage()
    }

    val onCreateMeetingProtocol = { allAnswers: List<InsuranceAnswer> ->
        insuranceQuestionsViewModel.createMeetingProtocol(allAnswers)
    }

    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetState(SheetValue.Hidden))
    val coroutineScope = rememberCoroutineScope()
    // While this is null, the sheet content, header and footer render nothing.
    var selectedCardInsurance by remember { mutableStateOf<DebitCardInsuranceModel?>(null) }

    // Seeded only on first composition from the shared selectedOptions. Later changes there are
    // not picked up here.
    val insuranceConsentsConfirmed = remember {
        mutableStateMapOf<String, Boolean>().apply {
            ApplicationStepScreenData.selectedOptions.forEach { this[it] = true }
        }
    }

    // Read on every recomposition, so the footer follows the sheet's current value.
    val isSheetExpanded = bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded

    CommonApplicationStepScreen(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        stepTitle = stringResource(R.string.applications_wizard_step06_DK_title_summary),
        totalSteps = totalSteps,
        content = {
            // various infos:
            cardDetailPart(
                cardTypeModel = selectedCard,
                selectedAccount = selectedAccount,
                cardName = holderName
            )
            showCardParameters(posLimit, atmLimit, internetPayments)
            DebitCardDeliverySection(
                express = expressDelivery,
                deliveryType = deliveryType,
                pinDeliveryType = pinDeliveryType,
                branchString = branch,
                addressString = address,
                countriesMap = countries,
            )

            InsurancePart(
                insuranceModels = insurances,
                selectedOptions = insuranceConsentsConfirmed,
                onSelectionChanged = { insurance ->
                    selectedCardInsurance = insurance
                    onLoadQuestions(insurance.variantId)
                    coroutineScope.launch {
                        // The sheet is opened only after the model and question load are
                        // triggered, so its content has a model to render. expand() suspends, so
                        // it runs in the composition-bound scope.
                        bottomSheetScaffoldState.bottomSheetState.expand()
                    }
                }
            )
        },
        swipeButton = {
            // enabled only when every offered insurance has its consent confirmed
            val swipeButtonEnabled = insurances?.all {
                // A variant with no entry counts as unconfirmed. If insurances is null the button
                // is enabled, and an empty list also enables it because all() is true on empty.
                insuranceConsentsConfirmed[it.variantId] ?: false
            } ?: true

            ScaffoldSwiperButton(
                text = stringResource(R.string.applications_wizard_button),
                enabled = swipeButtonEnabled
            ) {
                // Submission does not check insurance consent itself. It relies on the button's
                // enabled state.
                viewModel.submitApplication()
            }
        },
        bottomSheetContent = {
            selectedCardInsurance?.let { model ->
                when {
                    // A recommendation or a mandatory insurance shows the agreement instead of the
                    // questionnaire.
                    questionsRecommendation != null || model.isInsuranceMandatory -> {

                        // Null when consents are not loaded or have no entry for this variant.
                        val selectedConsent = insuranceConsents?.get(model.variantId)

                        AgreementContent(
                            recommendationText = questionsRecommendation,
                            selectedInsuranceModel = model,
                            selectedInsuranceConsentContent = selectedConsent,
                        )
                    }

                    else -> {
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
                if (questionsRecommendation == null) {
                    // The button stays disabled until the questionnaire reports that all questions
                    // are answered.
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
                    // Closing from this header clears the recommendation, so the next open of the
                    // sheet can show the questionnaire again.
                    AgreementHeader(
                        title = model.typeText ?: "",
                        onClickUp = {
                            onResetQuestionsRecommendation()
                            coroutineScope.launch {
                                bottomSheetScaffoldState.bottomSheetState.hide()
                            }
                        }
                    )
                } else {
                    // Hiding here keeps the loaded questions and any recommendation.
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
        sheetScaffoldState = bottomSheetScaffoldState,
        topBarColor = if (questionsRecommendation == null) UnifiedDesignSystemTheme.colors.topBarBackground else null,
    )
}
