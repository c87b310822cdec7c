package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount.CloseAccountDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.CurrentAccountDocumentViewModel
import cz.rb.app.smartphonebanking.R

// ==================================== Document ====================================

@Composable
fun ApplicationStepDocumentScreen(controller: NavHostController) {
    // Picks the document step by the application's type id; unknown ids show nothing.
    when (ApplicationStepScreenData.getApplicationId()?.toInt()) {
        // A missing id makes the subject null, so no branch matches and the step stays empty, as
        // with unknown ids.
        40, 49 -> RstsStepDocumentScreen(controller)
        15 -> CurrentAccountStepDocumentScreen(controller)
        47 -> CloseAccountStepDocumentScreen(controller)
        9 -> DebitCardStepDocumentScreen(controller)
        4 -> savingAccountStepDocumentScreen(controller)
    }
}

/**
 * The model defaults to one supplied through Hilt; passing a model skips that lookup.
 */
@Composable
private fun CloseAccountStepDocumentScreen(controller: NavHostController, model: CloseAccountDocumentViewModel = hiltViewModel()) {
    // Both texts are resolved here in composition, so they follow the current locale and
    // configuration.
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step03_account_cancellation_title),
        stringResource(R.string.applications_wizard_step03_account_cancellation_text),
        model
    )
}

/**
 * As above, the model defaults to a Hilt-supplied one.
 */
@Composable
private fun CurrentAccountStepDocumentScreen(controller: NavHostController, model: CurrentAccountDocumentViewModel = hiltViewModel()) {
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step05_title),
        stringResource(R.string.applications_wizard_step04_ca_text),
        model
    )
}
