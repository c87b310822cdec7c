package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.utils.navigateBack
import cz.rb.app.smartphonebanking.R

/**
 * The text of one building savings consent with the button that grants or revokes it. The kind
 * of consent was chosen on the consent screen (BuildingSavingsConsentScreenData). The view model
 * comes from the owner shared with that screen, so the consents loaded there are the ones acted
 * on here.
 */
@Composable
fun BuildingSavingsConsentAgreementsScreen(
    viewModelStoreOwner: ViewModelStoreOwner,
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
) {
    val viewModel: BuildingSavingsScreenViewModel = hiltViewModel(viewModelStoreOwner)
    // With no type chosen there is no consent to show; the screen goes back.
    val type = BuildingSavingsConsentScreenData.consentAgreementsType
    if (type == null) {
        LaunchedEffect(Unit) { navController.navigateBack() }
        return
    }
    val screenState by viewModel.screenState.observeAsState(BuildingSavingsScreenState.ConsentLoading())
    val showProgress by viewModel.showProgress.observeAsState(true)
    val buttonEnabled by viewModel.buttonEnabled.observeAsState(true)
    val message by viewModel.message.observeAsState()
    val errorEvent by viewModel.errorEvent.observeAsState()
    val completedScreen by viewModel.completedScreen.observeAsState()

    // Loaded once per type.
    LaunchedEffect(type) { viewModel.loadAgreements(type) }

    if (completedScreen != null) {
        DoneScreen(
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.rsts_title),
            header = stringResource(R.string.rsts_consent_done_header),
            navController = navController,
            mainButtonText = stringResource(R.string.rsts_consent_done_button),
            onMainButtonClicked = { navController.navigateBack() },
        )
        // The one-shot events are cleared when the done screen leaves composition.
        DisposableEffect(Unit) { BuildingSavingsDoneScreenDisposable { viewModel.clearErrors() } }
        return
    }
    consentAgreementsScreen(
        navController = navController,
        screenState = screenState,
        isDarkMode = isDarkModeState.value,
        onButtonClick = { viewModel.handleConsentAction(type) },
        showProgress = showProgress == true,
        buttonEnabled = buttonEnabled == true,
        screenType = type,
        message = message,
        error = errorEvent?.let { (errorType, exception) -> (errorType ?: type) to exception },
        onClearData = { viewModel.clearErrors() },
    )
}

/**
 * The consent text (HTML) and one button: grant for the grant types, revoke for the decline
 * types. An error replaces the whole screen.
 */
@Composable
internal fun consentAgreementsScreen(
    navController: NavHostController,
    screenState: BuildingSavingsScreenState,
    isDarkMode: Boolean,
    onButtonClick: () -> Unit,
    showProgress: Boolean,
    buttonEnabled: Boolean,
    screenType: ConsentAgreementsScreenType,
    message: String?,
    error: Pair<ConsentAgreementsScreenType, Exception>?,
    onClearData: () -> Unit,
) {
    if (error != null) {
        agreementScreen(error, navController, isDarkMode, onClearData)
        return
    }
    val grant = screenType == ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING ||
        screenType == ConsentAgreementsScreenType.SCREEN_GRANT_RSTS
    // The text is awaited while the progress flag is on.
    val loading = screenState is BuildingSavingsScreenState.ConsentLoading && message == null && showProgress
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(
            if (screenType == ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING ||
                screenType == ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING
            ) R.string.rsts_consent_mkt else R.string.rsts_consent_show
        ),
        loading = loading,
        footer = {
            ButtonStack(
                content = ButtonStackUDSContent(
                    label = stringResource(if (grant) R.string.rsts_intro_button_grant else R.string.rsts_consent_button_decline),
                    state = if (buttonEnabled) ButtonState.Default else ButtonState.Disabled,
                    onClick = onButtonClick,
                ),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
            )
        },
    ) {
        Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular)) {
            message?.let { TextHtml(text = it) }
        }
    }
}

/**
 * The error of a consent request; leaving it clears the error so the previous screen shows again.
 */
@Composable
internal fun agreementScreen(
    error: Pair<ConsentAgreementsScreenType?, Exception>,
    navController: NavHostController,
    isDarkMode: Boolean,
    onClearData: () -> Unit,
) {
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.rsts_title),
        message = error.second.message,
        buttonText = stringResource(R.string.rsts_consent_done_button),
        navController = navController,
    )
    DisposableEffect(error) { BuildingSavingsErrorScreenDisposable(onClearData) }
}
