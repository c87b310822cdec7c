package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

/**
 * Fourth step of the building-savings wizard: the building-savings consent, when the client has not given it yet,
 * read and granted or not; either choice goes on. A client who has given it goes on with nothing to grant.
 */
@Composable
fun RstsStepAgreements(
    navController: NavHostController,
    viewModel: RstsStepAgreementsViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    val consentText by viewModel.consentText.observeAsState()

    RstsStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.rsts_consent_show),
        totalSteps = totalSteps,
        content = {
            Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular)) {
                consentText?.let { TextHtml(text = it) }
            }
        },
        footer = {
            Column {
                if (consentText != null) {
                    ScaffoldMainButton(
                        text = stringResource(R.string.rsts_intro_button_grant),
                        onClick = { viewModel.setConsentGiven(true) },
                    )
                    ScaffoldSubButton(
                        text = stringResource(R.string.applications_wizard_button),
                        onClick = { viewModel.setConsentGiven(false) },
                    )
                } else {
                    ScaffoldMainButton(
                        text = stringResource(R.string.applications_wizard_button),
                        onClick = { viewModel.setConsentGiven(false) },
                    )
                }
            }
        },
    )
}
