/*
 * Shows the success screen that ends reactivation and starts the login from it. Pressing the
 * button calls fetchMobileTokenIdAndLogin on the view model. The screen observes its dialogVisible
 * and codeValid LiveData, and once either is true it swaps to an empty scaffold with the final
 * header. When codeValid becomes true and a login activity is found, the main activity is opened.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.feature.activation.common.openMainActivity
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import cz.rb.app.smartphonebanking.R

/**
 * Dark-theme preview, where isDarkMode matches the darkTheme flag given to designSystemTheme.
 */
@DarkThemePreview
@Composable
private fun ReactivationSuccessPreviewDark() {
    designSystemTheme(darkTheme = true) {
        ReactivationSuccessScreen(isDarkMode = true)
    }
}

@LightThemePreview
@Composable
private fun ReactivationSuccessPreviewLight() {
    designSystemTheme(darkTheme = false) {
        ReactivationSuccessScreen(isDarkMode = false)
    }
}

@Composable
fun ReactivationSuccessScreen(
    isDarkMode: Boolean,
    viewModel: ReactivationLoginViewModel = hiltViewModel(),
) {
    // Both states start as false, so the success screen shows until the LiveData emits: the
    // login runs while the dialog is visible and ends with the code valid.
    val finished = viewModel.dialogVisible.observeAsState(initial = false)
    val onContinue = viewModel.codeValid.observeAsState(initial = false)
    val context = LocalContext.current
    val udsLoginActivityContext = findUdsLoginActivity(context)

    // Keyed on the codeValid value, so the effect restarts on each change but navigates only when
    // the value is true and a login activity was resolved from the context.
    LaunchedEffect(key1 = onContinue.value) {
        if (onContinue.value && udsLoginActivityContext != null) {
            findUdsLoginActivity(udsLoginActivityContext)?.let(::openMainActivity)
        }
    }

    // Keyed on viewModel, so the same click lambda is reused across recompositions and is rebuilt
    // only for a new view model instance.
    val onLogin = remember(viewModel) {
        {
            viewModel.fetchMobileTokenIdAndLogin()
        }
    }

    // Once either flag is true, the success content and its button leave the composition, and only
    // the header scaffold shows while the login finishes or navigation runs.
    if (finished.value || onContinue.value) {
        RbScaffoldEmptyScreen(bottomBarVisible = false, title = stringResource(id = R.string.spb_reactivation_success_final_header))
    } else {
        com.evnorix.rbcz.composable.common.screen.SuccessScreen(
            isDarkMode = isDarkMode,
            header = stringResource(id = R.string.activation_header),
            message = stringResource(id = R.string.activation_finish_label_OK),
            buttonText = stringResource(id = R.string.activation_finish_button_continue),
            onButtonClick = onLogin,
        )
    }
}
