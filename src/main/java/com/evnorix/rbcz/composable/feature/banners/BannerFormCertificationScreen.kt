package com.evnorix.rbcz.composable.feature.banners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.BasePinCertificationViewModel
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.popBackStackTo
import cz.rb.app.smartphonebanking.R

/**
 * Confirms with the PIN the form sent from a popup banner. The transaction to sign is the one the
 * popup banner left in PopupBannerScreenData.message. Either result closes back to the dashboard.
 */
@Composable
fun BannerFormCertificationScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: BannerFormCertificationViewModel = hiltViewModel(),
) {
    val title = stringResource(R.string.banner_form_certification_title)
    val close = stringResource(R.string.certification_button_close)
    val backToDashboard = { navController.popBackStackTo(NavigationScreen.Dashboard); Unit }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = title,
        description = stringResource(R.string.banner_form_certification_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        certificationKind = BasePinCertificationViewModel.CertificationType.MCH,
        successContent = {
            SuccessScreen(
                isDarkMode = isDarkModeState.value,
                header = title,
                title = stringResource(R.string.banner_form_certification_result_ok),
                buttonText = close,
                onButtonClick = backToDashboard,
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkModeState.value,
                header = title,
                title = stringResource(R.string.banner_form_certification_result_nok),
                primaryButtonText = close,
                onPrimaryButtonClick = backToDashboard,
            )
        },
    )
}
