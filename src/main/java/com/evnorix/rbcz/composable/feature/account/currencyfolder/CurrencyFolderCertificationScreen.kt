/*
 * Runs the PIN certification step for either activating a currency folder or changing its
 * settings, then shows a success or error result. Settings come once from the shared
 * CurrencyFolderScreenData holder, are passed to the view model, and choose the title and
 * description texts. Both result screens close by going back to the currency folders list for the
 * account stored in that holder, clearing that stored id.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CurrencyFolderCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CurrencyFolderCertificationViewModel = hiltViewModel()
) {

    // requireNotNull throws if the holder's settings were not set before this screen is composed;
    // remember keeps this first read across recompositions, so later changes in the holder are not
    // seen here.
    val currencyFolderSettings = remember {
        mutableStateOf(requireNotNull(CurrencyFolderScreenData.settings))
    }

    val currency: String = currencyFolderSettings.readonly().currency
    val activate: Boolean = currencyFolderSettings.readonly().activate

    // Keyed on viewModel, so the settings are passed once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.setCurrencyFolderSettings(currencyFolderSettings.readonly())
    }

    // When activate is true the title is fixed; otherwise the currency code is inserted into the
    // settings title.
    val header: String = if (activate) {
        stringResource(R.string.multicurrency_title_new)
    } else {
        stringResource(R.string.multicurrency_title_set_android, currency)
    }

    pinCertificationScreen(
        navController = navController,
        model = viewModel,
        title = header,
        description = stringResource(if (activate) {
            R.string.multicurrency_certification_enter_spin
        } else {
            R.string.multicurrency_set_certification_enter_spin
        }),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = { ShowSuccessScreen(navController, isDarkMode, header, activate) },
        errorContent = { ShowErrorScreen(navController, isDarkMode, header, activate) },
    )

}

/**
 * Gives the current value without exposing the MutableState to the callers that read it.
 */
private fun MutableState<CurrencyFolderSettings>.readonly(): CurrencyFolderSettings = this.value

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    header: String,
    activate: Boolean
) {

    // The same activate flag that picked the title picks the success message, so the result
    // wording matches the flow.
    val subheader: String = stringResource(if (activate) {
        R.string.multicurrency_certification_result_OK
    } else {
        R.string.multicurrency_set_certification_result_OK
    })

    val closeText: String = stringResource(R.string.certification_button_close)

    SuccessScreen(
        isDarkMode = isDarkMode,
        header = header,
        message = subheader,
        buttonText = closeText,
        onButtonClick = { navController.navigateToCurrencyFolders() },
    )

}

@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    header: String,
    activate: Boolean
) {

    // Mirrors the success screen, using the failure message for the chosen flow.
    val subheader: String = stringResource(if (activate) {
        R.string.multicurrency_certification_result_NOK
    } else {
        R.string.multicurrency_set_certification_result_NOK
    })

    val closeText: String = stringResource(R.string.certification_button_close)

    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        header = header,
        message = subheader,
        primaryButtonText = closeText,
        onPrimaryButtonClick = { navController.navigateToCurrencyFolders() },
    )

}

/**
 * If no account id is stored, this does nothing and no navigation happens. The id is cleared
 * before navigating, so a second tap finds null. popUpTo the CurrencyFolders route with inclusive
 * true removes the existing list entry and everything above it, so the list is rebuilt for this id
 * and the certification screen leaves the back stack.
 */
private fun NavHostController.navigateToCurrencyFolders() {
    CurrencyFolderScreenData.selectedAccountId?.let {
        CurrencyFolderScreenData.selectedAccountId = null
        with(NavigationScreen.CurrencyFolders) {
            navigate(
                route = routeWithId(it),
                navOptions = NavOptions.Builder()
                    .setPopUpTo(route, inclusive = true)
                    .build()
            )
        }
    }
}
