/*
 * Runs the PIN confirmation step for creating or updating an inform-me alert. It reads the
 * prepared request and account from the shared InformMeScreenData singleton and hands them to the
 * view model once. The view model's isEdit flag picks create or update wording for the prompt, the
 * error screen and the success screen. pinCertificationScreen drives the flow and shows whichever
 * result content applies.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreen
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun InformMeEditCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: InformMeEditCertificationViewModel = hiltViewModel()
) {

    // Starts as false until the LiveData emits, so the create wording can show briefly before the
    // update wording.
    val isEdit by viewModel.isEdit.observeAsState(false)

    // Data prepared by the previous inform-me screens
    val requestBody by remember { mutableStateOf(InformMeScreenData.instance.createAlertRequest) }

    val accountWithCurrency by remember { mutableStateOf(InformMeScreenData.instance.bankAccountWithCurrency) }

    // Keyed on the view model, so this runs once per view model instance; a null request or
    // account is skipped and the view model keeps its earlier value.
    LaunchedEffect(viewModel) {
        requestBody?.let {
            viewModel.setPendingRequest(it)
        }

        accountWithCurrency?.let {
            viewModel.setSelectedAccount(it)
        }
    }

    // Closing the screen sets pendingChange on the shared data before popping back.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.alerts_list_title),
        description = stringResource(
            if (isEdit)
                R.string.alerts_update_certification_text_enter_spin
            else
                R.string.alerts_certification_text_enter_spin
        ),
        buttonText = stringResource(R.string.certification_button_confirm),
        errorContent = { ShowErrorScreen(navController, isDarkMode, isEdit) },
        successContent = { ShowSuccessScreen(navController, isDarkMode, isEdit) },
        onClose = {
            InformMeScreenData.instance.pendingChange = true
            navController.popBackStack()
        })
}

@Composable
private fun ShowErrorScreen(navController: NavHostController, isDarkMode: Boolean, isEdit: Boolean) {
    val headline = stringResource(R.string.alerts_list_title)
    val error = stringResource(
        id = if (isEdit)
            R.string.alerts_update_certification_result_NOK
        else
            R.string.alerts_certification_result_NOK
    )
    val buttonText = stringResource(R.string.certification_button_close)

    // The error screen gets the general Settings screen as its navigation target.
    ErrorScreen(
        isDarkMode = isDarkMode,
        title = headline,
        navController = navController,
        navigationScreen = NavigationScreen.Settings,
        message = error,
        buttonText = buttonText
    )
}

@Composable
private fun ShowSuccessScreen(navController: NavHostController, isDarkMode: Boolean, isEdit: Boolean) {
    val headline = stringResource(R.string.alerts_list_title)
    val success = stringResource(
        id = if (isEdit)
            R.string.alerts_update_certification_result_OK
        else
            R.string.alerts_certification_result_OK
    )
    val buttonText = stringResource(R.string.certification_button_close)

    // The success screen gets the inform-me settings screen as its target, unlike the error
    // screen.
    SuccessScreenWithNavigation(
        isDarkMode = isDarkMode,
        title = headline,
        navController = navController,
        navigationScreen = NavigationScreen.SettingsInformMe,
        message = success,
        buttonText = buttonText
    )
}
