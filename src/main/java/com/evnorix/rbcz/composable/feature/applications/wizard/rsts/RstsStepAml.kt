package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.AmlPart
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Third step of the building-savings wizard: the know-your-customer questions of the product. A typed answer is
 * written in place; a choice question opens the question screen (the data so far kept first). Continuing needs
 * every shown question answered.
 */
@Composable
fun RstsStepAml(
    navController: NavHostController,
    viewModel: RstsStepAmlViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val amlQuestions by viewModel.amlQuestions.observeAsState(emptyList())
    val isValid by viewModel.busy.observeAsState(false)

    val onClick: (AmlQuestion) -> Unit = { question ->
        if (question !is AmlQuestionInput) {
            viewModel.storeCurrentData()
            ApplicationStepScreenData.currentAmlQuestion = question
            navController.navigate(NavigationScreen.AmlQuestion.route)
        }
    }

    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.rsts_title),
        totalSteps = totalSteps,
        content = {
            AmlPart(amlQuestions, onClick = onClick)
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_button),
                buttonState = if (isValid == true) ButtonState.Default else ButtonState.Disabled,
                onClick = { viewModel.goToNextStep() },
            )
        },
    )
}
