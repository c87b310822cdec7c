package com.evnorix.rbcz.composable.feature.reactivation.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ShowErrorScreen
import com.evnorix.rbcz.composable.feature.pin.ShowSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Allowing or forbidding re-activation of the key by an identity check, confirmed with
 * the PIN; both results return to the settings.
 */
@Composable
fun ReactivationChangeCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: ReactivationChangeCertificationViewModel = hiltViewModel(),
) {
    val title = stringResource(R.string.settings_switch_reactivation)
    val backToSettings = {
        navController.popBackStack(NavigationScreen.Settings.route, inclusive = false)
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.spin_change_label_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                successHeader = title,
                successTitle = title,
                isDarkMode = isDarkMode,
                successPageId = PageId.APP_SETTINGS,
                onMainButtonClicked = backToSettings,
            )
        },
        errorContent = {
            ShowErrorScreen(
                errorHeader = title,
                errorTitle = title,
                isDarkMode = isDarkMode,
                infoText = viewModel.errorInfoText.value,
                errorPageId = PageId.APP_SETTINGS,
                onMainButtonClicked = backToSettings,
            )
        },
    )
}
