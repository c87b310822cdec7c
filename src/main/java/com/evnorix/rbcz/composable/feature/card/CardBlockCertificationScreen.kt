/*
 * Drives the card-blocking certification flow in Compose. The screen observes the ViewModel's
 * blocked and errorMessage LiveData and shows a fixed error screen while blocked, otherwise the
 * shared PIN certification screen. That screen receives the ViewModel as its model, plus success
 * and error content. The success text depends on whether the card is debit, and both result
 * screens close by popping back to the Dashboard route.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

@Composable
fun CardBlockCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CardBlockCertificationViewModel = hiltViewModel(),
) {
    // This starts as false until the LiveData emits, so PIN entry is composed first and is
    // replaced once blocked becomes true.
    val blocked: Boolean by viewModel.blocked.observeAsState(initial = false)
    // errorContent reads this value, so the error screen shows the message the ViewModel last
    // posted.
    val errorAdditionalMessage: String? by viewModel.errorMessage.observeAsState(initial = "")

    // The blocked case uses the ERR_COM_002 header with no message and skips PIN entry entirely.
    if (blocked) {
        ShowErrorScreen(
            navController = navController,
            isDarkMode = isDarkMode,
            title = R.string.ERR_COM_002
        )
    } else {
        pinCertificationScreen(
            model = viewModel,
            navController = navController,
            title = stringResource(id = R.string.debitcards_block_header),
            description = stringResource(id = R.string.debitcards_block_certification_enter_spin),
            buttonText = stringResource(id = R.string.debitcards_block_certification_button_confirm),
            successContent = {
                ShowSuccessScreen(
                    navController = navController,
                    isDarkMode = isDarkMode,
                    infoTextRestId = if (viewModel.card.isDebit()) {
                        // Debit cards get the debit result text, and any other card gets a
                        // creditcards string.
                        R.string.debitcards_block_certification_result_OK_text
                    } else {
                        R.string.creditcards_block_intro_text2
                    }
                )
            },
            errorContent = {
                ShowErrorScreen(
                    navController = navController,
                    isDarkMode = isDarkMode,
                    infoText = errorAdditionalMessage
                )
            }
        )
    }
}

/**
 * The title argument fills the header, not the screen title, which is always the block header. It
 * defaults to the NOK result string that the PIN error path uses.
 */
@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    @StringRes title: Int = R.string.debitcards_block_certification_result_NOK,
    infoText: String? = null,
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.debitcards_block_header),
        header = stringResource(id = title),
        message = infoText,
        primaryButtonText = stringResource(id = R.string.certification_button_close),
        onPrimaryButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.Dashboard.route,
                inclusive = false
            )
        }
    )
}

@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    @StringRes infoTextRestId: Int,
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(id = R.string.debitcards_block_header),
        header = stringResource(id = R.string.debitcards_block_certification_result_OK),
        message = stringResource(id = infoTextRestId),
        buttonText = stringResource(id = R.string.certification_button_close),
        onButtonClick = {
            navController.popBackStack(
                route = NavigationScreen.Dashboard.route,
                inclusive = false
            )
        }
    )
}
