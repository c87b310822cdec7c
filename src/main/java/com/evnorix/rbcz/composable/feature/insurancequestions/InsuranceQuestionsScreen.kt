package com.evnorix.rbcz.composable.feature.insurancequestions

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import cz.rb.app.smartphonebanking.R

/**
 * The questionnaire of the insurance stored in [InsuranceQuestionsScreenData]: each question is
 * answered yes or no; once all are answered the answers are sent (the bank records the meeting),
 * and the flow goes on to the insurance's agreement. The bank's recommendation, when it answers
 * with one, is kept as the agreement's hint.
 */
@Composable
fun InsuranceQuestionsScreen(
    navController: NavHostController,
    viewModel: InsuranceQuestionsViewModel = hiltViewModel(),
) {
    val loading = viewModel.loading.observeAsState(true)
    val questions = viewModel.questions.observeAsState()
    val recommendation = viewModel.errorMessage.observeAsState()
    val allAnswered = remember(questions.value) { mutableStateOf(false) }
    val submitted = rememberSaveable { mutableStateOf(false) }
    val answers = remember(questions.value) {
        questions.value?.map { InsuranceQuestionAnswer(it.id, it.text, mutableStateOf(null)) }
    }

    LaunchedEffect(viewModel) {
        InsuranceQuestionsScreenData.insuranceTypeId?.let { viewModel.loadQuestions(it) }
    }
    // Once the sent answers are processed, the flow goes on with the bank's recommendation.
    LaunchedEffect(submitted.value, loading.value) {
        if (submitted.value && loading.value == false) {
            submitted.value = false
            InsuranceQuestionsScreenData.setHint(recommendation.value)
            InsuranceQuestionsScreenData.onAcceptedRoute?.let { navController.navigate(it) }
        }
    }

    RbScaffold(
        navController = navController,
        title = InsuranceQuestionsScreenData.heading.orEmpty(),
        loading = loading.value == true,
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.loans_insurance_button_continue),
                buttonState = if (allAnswered.value) ButtonState.Default else ButtonState.Disabled,
                onClick = CreateMeetingProtocolAction(answers) {
                    submitted.value = true
                    viewModel.createMeetingProtocol(it)
                },
            )
        },
    ) {
        InsuranceQuestionsScreen(
            isLoading = loading.value == true,
            answerModels = answers,
            onAllAnswered = MarkAllAnsweredAction(allAnswered),
        )
    }
}

/**
 * The questions with a yes and a no for each; [onAllAnswered] is called whenever an answer leaves
 * every question answered.
 */
@Composable
fun InsuranceQuestionsScreen(
    isLoading: Boolean,
    answerModels: List<InsuranceQuestionAnswer>?,
    onAllAnswered: () -> Unit,
) {
    if (isLoading || answerModels == null) return
    Column {
        answerModels.forEach { question ->
            ListSubHeaderUDS(title = question.questionText)
            val onAnswer = QuestionAnswerChangeAction(question, answerModels, onAllAnswered)
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.insurance_questions_answer_yes)),
                trailing = ListCellUDSTrailing.Radio(question.answer.value == true),
                showDivider = true,
                onClick = { onAnswer(true) },
            )
            ListCellUDS(
                label = ListCellUDSLabel.Label(stringResource(R.string.insurance_questions_answer_no)),
                trailing = ListCellUDSTrailing.Radio(question.answer.value == false),
                onClick = { onAnswer(false) },
            )
        }
    }
}
