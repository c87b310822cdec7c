/*
 * Shows the consent step of reactivation verification. The entry composable reads loading and
 * cancellation LiveData from the view model and keeps two dialog flags in remembered state. It
 * passes those values and their callbacks to a stateless renderer, which draws the scaffold, the
 * logo, the headline and the agree/disagree buttons, and overlays a dialog whenever its flag is
 * set. Agreeing calls approveConsent, and confirming disagreement pops the back stack. Confirming
 * cancellation calls cancelVerification, and once cancelled turns true an effect navigates to the
 * activation welcome screen.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.navigateToActivationWelcome
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.rememberCloseButton
import com.evnorix.rbcz.composable.feature.reactivation.verification.common.showCancelReactivationDialog
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R

@Composable
fun ReactivationVerificationConsentScreen(
    navController : NavHostController,
    isDarkMode: Boolean,
    viewModel : ReactivationVerificationViewModel = hiltViewModel()
){
    
    // Starts as true until the LiveData emits, so on first composition the scaffold is in its
    // loading state.
    val loading : Boolean by viewModel.loading.observeAsState(true)
    // Starts as false, so nothing navigates before the view model reports a cancellation.
    val verificationCanceled : Boolean by viewModel.cancelled.observeAsState(false)
    // These flags use remember rather than rememberSaveable, so they survive recomposition but
    // reset if the composition is recreated.
    var showCancelActivationDialog by remember {mutableStateOf(false)}
    var showCancelConsentDialog by remember {mutableStateOf(false)}
    // Keyed on the flag, so the block reruns only when the value changes; navigation happens once
    // per false-to-true change, not on every recomposition.
    LaunchedEffect(verificationCanceled) {
        if(verificationCanceled) navController.navigateToActivationWelcome()
    }
    val onCloseCancelActivationDialog = { showCancelActivationDialog = false}
    val showCancelDialog = { showCancelActivationDialog = true}
    val onShowCancelConsentDialog = { showCancelConsentDialog = true }
    // Clears the disagree-dialog flag before approving, so the dialog closes whether agreement
    // comes from the footer button or from the dialog's own agree button.
    val onAgreeConsent = {
        showCancelConsentDialog = false
        viewModel.approveConsent()
    }
    // Leaves the screen by popping the back stack and does not call the view model, unlike
    // cancelling the whole activation.
    val onDisagreeConsent: () -> Unit = {
        showCancelConsentDialog = false
        navController.popBackStack()
    }
    // Only hides the dialog and asks the view model to cancel; the navigation follows later from
    // the cancelled LiveData through the effect above.
    val onCancelActivation = {
        showCancelActivationDialog = false
        viewModel.cancelVerification()
    }
    // All state is hoisted here, so the renderer holds none and the previews can drive it with
    // fixed values; showCancelDialog is passed as onShowCancelActivationDialog.
    renderConsentContent(
        darkMode = isDarkMode,
        loading = loading,
        showCancelConsentDialog = showCancelConsentDialog,
        onAgreeConsent = onAgreeConsent,
        onDisagreeConsent = onDisagreeConsent,
        onShowCancelConsentDialog = onShowCancelConsentDialog,
        showCancelActivationDialog = showCancelActivationDialog,
        onCancelActivation = onCancelActivation,
        onCloseCancelActivationDialog = onCloseCancelActivationDialog,
        onShowCancelActivationDialog = showCancelDialog
    )
}


/**
 * Each dialog is checked on its own, so both would be composed together if both flags were true.
 */
@Composable
internal fun renderConsentContent(darkMode: Boolean,
                                 loading : Boolean,
                                 showCancelConsentDialog : Boolean,
                                 onAgreeConsent : () -> Unit,
                                 onDisagreeConsent : () -> Unit,
                                 onShowCancelConsentDialog: () -> Unit,
                                 showCancelActivationDialog: Boolean,
                                 onCancelActivation : () -> Unit,
                                 onCloseCancelActivationDialog : () -> Unit,
                                 onShowCancelActivationDialog : () -> Unit){
    // The left button reuses the agree label and callback, so the user can still give consent from
    // this dialog; only the right button confirms the disagreement.
    if(showCancelConsentDialog)
        DecisionDialog(
                text = stringResource(id = R.string.spb_reactivation_consent_disagree_text),
                leftOutlinedButton =  stringResource(id = R.string.spb_reactivation_consent_button_agree),
                rightDefaultButton = stringResource(id = R.string.spb_reactivation_consent_button_disagree),
                onLeftOutlinedButton = onAgreeConsent,
                onRightDefaultButton = onDisagreeConsent,
        )
    // OK cancels the verification through the callback; the other action only closes the dialog.
    if(showCancelActivationDialog) showCancelReactivationDialog(
            okAction = onCancelActivation,
            cancelAction = onCloseCancelActivationDialog
    )

    // The close button and up navigation both call the same callback, so either one opens the
    // cancel confirmation instead of leaving directly. Likewise, the disagree footer button opens
    // the disagree dialog rather than popping at once.
    RbScaffold(
            loading = loading,
            title = stringResource(id = R.string.spb_reactivation_identity_title),
            useCloseStyleAsBackAction = true,
            contentAlignment = Alignment.Center,
            scrollable = false,
            rightAction =  rememberCloseButton(onClick = onShowCancelActivationDialog),
            onNavigateUp = onShowCancelActivationDialog,
            footer = {
                ButtonStack(
                        orientation = ButtonStackOrientation.Vertical,
                        content = ButtonStackUDSContent(
                                label = stringResource(id = R.string.spb_reactivation_consent_button_agree),
                                onClick = onAgreeConsent
                        ),
                        secondContent = ButtonStackUDSContent(
                                label = stringResource(id = R.string.spb_reactivation_consent_button_disagree),
                                onClick = onShowCancelConsentDialog
                        )
                )
            }
    ) { _ ->

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // The logo follows the darkMode parameter rather than the active theme. Because size
            // comes before padding, the section-spacing bottom padding falls inside the fixed 165
            // by 60 dp box and shortens the drawn image.
            Image(
                    painter = painterResource(id = if (darkMode) R.drawable.ui_ic_logo_white_framed else R.drawable.ui_ic_logo_black_framed),
                    contentDescription = null,
                    modifier = Modifier
                            .size(width = 165.dp, height = 60.dp)
                            .padding(bottom = UnifiedDesignSystemTheme.spaces.sectionSpacing())
            )
            // Heading and caption are rich text, with a styled attribute on the heading and an
            // accent-colour attribute on the caption; no overline is shown.
            HeadlineGroup(
                    heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(text = stringResource(id = R.string.spb_reactivation_consent_header), attributes = listOf(RichTextAttributes.styledAttribute())),
                    overline = null,
                    caption = HeadlineGroupCaption.RichText(text =  stringResource(id = R.string.spb_reactivation_consent_text), attributes = listOf(
                        RichTextAttributes.accentColorAttribute()
                    )),
                    alignment = HeadlineGroupAlignment.Center,
            )
        }
    }
}

/**
 * Dark-theme preview of the plain screen, with both dialogs hidden and no-op callbacks, so nothing
 * depends on a view model.
 */
@DarkThemePreview
@Composable
private fun showDarkThemePreview(){
    designSystemTheme(darkTheme = true) {
        renderConsentContent(
            darkMode = true,
            loading = false,
            showCancelConsentDialog = false,
            onAgreeConsent =  { },
            onDisagreeConsent = { },
            onShowCancelConsentDialog = { },
            showCancelActivationDialog = false,
            onCancelActivation = { },
            onCloseCancelActivationDialog =  { },
            onShowCancelActivationDialog = { }
        )
    }
}

/**
 * Light-theme counterpart of the preview above, with the black-framed logo chosen by darkMode set
 * to false.
 */
@LightThemePreview
@Composable
private fun showLightThemePreview(){
    designSystemTheme(darkTheme = false) {
        renderConsentContent(
            darkMode = false,
            loading = false,
            showCancelConsentDialog = false,
            onAgreeConsent =  { },
            onDisagreeConsent = { },
            onShowCancelConsentDialog = { },
            showCancelActivationDialog = false,
            onCancelActivation = { },
            onCloseCancelActivationDialog =  { },
            onShowCancelActivationDialog = { }
        )
    }
}

/**
 * Shows the disagree dialog over the screen. darkMode is true for the logo, while the theme is
 * left at its default mode.
 */
@Preview
@Composable
private fun showCancelConsentDialogPreview(){
    designSystemTheme {
        renderConsentContent(
                darkMode = true,
                loading = false,
                showCancelConsentDialog = true,
                onAgreeConsent =  { },
                onDisagreeConsent = { },
                onShowCancelConsentDialog = { },
                showCancelActivationDialog = false,
                onCancelActivation = { },
                onCloseCancelActivationDialog =  { },
                onShowCancelActivationDialog = { }
        )
    }
}


/**
 * Shows the cancel-activation dialog over the screen, with the same dark logo and default theme
 * mode as the preview above.
 */
@Preview
@Composable
private fun showCancelActivationDialogPreview(){
    designSystemTheme {
        renderConsentContent(
                darkMode = true,
                loading = false,
                showCancelConsentDialog = false,
                onAgreeConsent =  { },
                onDisagreeConsent = { },
                onShowCancelConsentDialog = { },
                showCancelActivationDialog = true,
                onCancelActivation = { },
                onCloseCancelActivationDialog =  { },
                onShowCancelActivationDialog = { }
        )
    }
}
