package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.amlform.AmlQuestionsContent
import com.evnorix.rbcz.composable.feature.amlform.refreshQuestionDependencies
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import cz.rb.app.smartphonebanking.R

/**
 * Third step of the current account application: the personal data, contacts and AML answers given, read back for
 * confirmation while the view model checks them and files the application; continuing goes on to the contract.
 */
@Composable
fun CurrentAccountStep3(
    navController: NavHostController,
    viewModel: CurrentAccountStep3ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val clientDetail = viewModel.clientDetailLive.observeAsState()
    val permanentAddress = viewModel.clientAddressLive.observeAsState()
    val countries = viewModel.countriesLive.observeAsState()
    val email by viewModel.emailLive.observeAsState()
    val phone by viewModel.phoneLive.observeAsState()
    val address by viewModel.addressLive.observeAsState()
    val amlQuestions by viewModel.amlQuestionsLive.observeAsState(emptyList())
    // The answers decide which questions apply, as on the AML forms.
    remember(amlQuestions) { refreshQuestionDependencies(amlQuestions) }

    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step02_04_current_title),
        totalSteps = totalSteps,
        content = {
            ListSubHeaderUDS(title = stringResource(R.string.applications_wizard_step02_04_title_personal_details))
            CurrentAccountStep3Content(clientDetail, permanentAddress, countries)()
            ListSubHeaderUDS(title = stringResource(R.string.applications_wizard_step02_04_label_contact_details))
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.applications_wizard_step02_04_label_phone), phone.orEmpty()),
                showDivider = true,
            )
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.applications_wizard_step02_04_label_email), email.orEmpty()),
                showDivider = true,
            )
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.applications_wizard_step02_04_label_address),
                    address?.twoLineFormattedAddress.orEmpty(),
                ),
            )
            ListSubHeaderUDS(title = stringResource(R.string.applications_wizard_step02_04_label_aml))
            AmlQuestionsContent(amlQuestions)
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_step02_04_button_continue),
                onClick = { viewModel.goToNextStep() },
            )
        },
    )
}
