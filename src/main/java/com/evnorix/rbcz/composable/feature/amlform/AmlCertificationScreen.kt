package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Signs the updated AML questionnaire with the PIN; both outcomes return to the profile menu.
 */
@Composable
fun AmlCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: AmlCertificationViewModel = hiltViewModel(),
) {
    val backToProfile = {
        navController.popBackStack(route = NavigationScreen.ProfileMenu.route, inclusive = false)
        Unit
    }
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.profile_aml_title),
        description = stringResource(R.string.profile_aml_certification_text_enter_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            SuccessScreen(isDarkMode = isDarkMode,
                title = stringResource(R.string.profile_aml_title),
                message = stringResource(R.string.profile_aml_certification_result_OK),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = backToProfile,
                pageId = PageId.AML_CERTIFICATION_OK,
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.profile_aml_title),
                message = stringResource(R.string.profile_aml_certification_result_NOK),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = backToProfile,
                pageId = PageId.AML_CERTIFICATION_NOK,
            )
        },
    )
}
