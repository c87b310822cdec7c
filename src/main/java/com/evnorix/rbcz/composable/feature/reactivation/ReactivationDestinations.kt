package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.braladex.android.digitalonboarding.VerificationState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.feature.pin.PinScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationConsentScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationViewModel
import com.evnorix.rbcz.composable.feature.reactivation.verification.ValidationErrorEndState
import com.evnorix.rbcz.composable.feature.reactivation.verification.documents.ReactivationVerificationDocumentsSelectScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.documents.ReactivationVerificationScanDocumentsScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.documents.ScanDocumentScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.presence.ReactivationVerificationPresenceIntroScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/*
 * The re-activation destinations of the login graph as UdsLoginActivityScreen names
 * them: info -> credentials -> SMS code -> new PIN -> PIN again -> success, and the identity
 * check (intro -> verification, which shows its steps: consent, documents chosen and scanned, face
 * check, the bank's answer).
 */

@Composable
fun ReactivationInfo(navController: NavHostController, innerPadding: PaddingValues) {
    Box(Modifier.padding(innerPadding)) { ReactivationInfoScreen(navController) }
}

@Composable
fun ReactivationCredentials(navController: NavHostController, innerPadding: PaddingValues) {
    Box(Modifier.padding(innerPadding)) { ReactivationCredentialsScreen(navController) }
}

@Composable
fun ReactivationOtpCode(navController: NavHostController, innerPadding: PaddingValues) {
    Box(Modifier.padding(innerPadding)) { ReactivationOtpCodeScreen(navController) }
}

/** The new PIN of the re-activated key; the certification step asks for it again. */
@Composable
fun ReactivationPin(navController: NavHostController, innerPadding: PaddingValues) {
    var pin by remember { mutableStateOf(ReactivationScreenData.instance.pin.orEmpty()) }
    Box(Modifier.padding(innerPadding)) {
        PinScreen(
            title = stringResource(R.string.spb_reactivation_title),
            buttonText = stringResource(R.string.spb_reactivation_button_continue),
            pin = pin,
            onPinChanged = { pin = it },
            validate = {
                ReactivationScreenData.instance.pin = pin
                navController.navigate(NavigationScreen.ReactivationCertification.route)
            },
            navController = navController,
        )
    }
}

@Composable
fun ReactivationCertification(navController: NavHostController, innerPadding: PaddingValues, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { ReactivationCertificationScreen(navController, isDarkMode) }
}

/** The key is active again; the user continues to login. */
@Composable
fun ReactivationIdentitySuccess(
    navController: NavHostController,
    activityViewModel: BaseActivityViewModelDelegate,
    isDarkMode: Boolean,
) {
    ReactivationSuccessScreen(isDarkMode)
}

/** What the identity check asks for and why; on to the consent. */
@Composable
fun ReactivationVerificationIntro(isDarkMode: Boolean, innerPadding: PaddingValues, navController: NavHostController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.spb_reactivation_identity_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.spb_reactivation_documents_text), textAlign = TextAlign.Center)
        Button(
            onClick = { navController.navigate(NavigationScreen.ReactivationVerification.route) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.spb_reactivation_button_continue))
        }
    }
}

/**
 * The identity check's steps: asks the verification service where the check stands and shows
 * that step's screen (consent, choice of documents, their scan, the face check), each answer moving
 * it on; a failed call or a refused check ends in the validation error, an accepted one goes back
 * to the start, where the key now opens the login.
 */
@Composable
fun ReactivationVerification(
    navController: NavHostController,
    innerPadding: PaddingValues,
    isDarkMode: Boolean,
    viewModel: ReactivationVerificationViewModel = hiltViewModel(),
) {
    val state by viewModel.state.observeAsState()
    val error by viewModel.errorLiveData.observeAsState()
    val step = state?.state
    LaunchedEffect(viewModel) { viewModel.fetchStatus() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.Center,
    ) {
        when {
            error != null || step is VerificationState.EndState && !step.accepted -> ValidationErrorEndState(isDarkMode) {
                navController.navigate(NavigationScreen.ActivationWelcome.route) {
                    popUpTo(NavigationScreen.ActivationWelcome.route) { inclusive = true }
                }
            }
            step == VerificationState.Consent -> ReactivationVerificationConsentScreen(navController, isDarkMode, viewModel)
            step == VerificationState.DocumentsTypesChoice ->
                ReactivationVerificationDocumentsSelectScreen(navController, onContinue = viewModel::selectDocumentTypes)
            step is VerificationState.DocumentsScan -> ReactivationVerificationScanDocumentsScreen(navController, step.data, viewModel)
            step is VerificationState.PresenceCheck -> ReactivationVerificationPresenceIntroScreen(navController, step.token, viewModel)
            step is VerificationState.EndState -> LaunchedEffect(step) {
                navController.navigate(NavigationScreen.Splash.route) { popUpTo(navController.graph.id) { inclusive = true } }
            }
            else -> CircularProgressIndicator()
        }
    }
}

@Composable
fun ReactivationVerificationConsent(navController: NavHostController, innerPadding: PaddingValues, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { ReactivationVerificationConsentScreen(navController, isDarkMode) }
}

@Composable
fun ReactivationScanDocument(navController: NavHostController, innerPadding: PaddingValues) {
    Box(Modifier.padding(innerPadding)) { ScanDocumentScreen(navController) }
}
