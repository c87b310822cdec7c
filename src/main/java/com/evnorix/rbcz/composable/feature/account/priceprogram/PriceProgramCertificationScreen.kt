/*
 * Builds the PIN certification screen for an account operation and the success and error screens
 * shown after it. Each text switches between a savings and a non-savings variant, based on the
 * account the view model reads from its repository. Both result screens close through one helper.
 * That helper returns to the account detail screen, or opens the dashboard when that screen is not
 * on the back stack.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

import cz.rb.app.smartphonebanking.R

/**
 * The account is read again at each composition and inside each result lambda, so every text
 * follows whatever account the repository holds at that moment.
 */
@Composable
fun PriceProgramCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PriceProgramCertificationViewModel = hiltViewModel()
) {
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.account_detail_priceprogram_header),
        description = stringResource(
            if (!viewModel.getBankAccount().isSavingsAccount()) {
                // A null account also lands on this non-savings text, because isSavingsAccount
                // treats null as false.
                R.string.account_detail_priceprogram_certification_enter_spin
            } else {
                R.string.savings_account_detail_priceprogram_certification_enter_spin
            }
        ),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            ShowSuccessScreen(
                navController = navController,
                isDarkMode = isDarkMode,
                bankAccount = viewModel.getBankAccount()
            )
        },
        errorContent = {
            ShowErrorScreen(
                navController = navController,
                isDarkMode = isDarkMode,
                bankAccount = viewModel.getBankAccount()
            )
        }
    )
}

/**
 * Only a close button is offered. Its header uses the same savings test as the entry description.
 */
@Composable
private fun ShowErrorScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    bankAccount: BankAccountWithCurrency?
) {
    ErrorScreenWithFooterButtons(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.MT_preferred_set_certification_header),
        header = stringResource(
            if (!bankAccount.isSavingsAccount()) {
                R.string.account_detail_priceprogram_certification_result_NOK
            } else {
                R.string.savings_account_detail_priceprogram_certification_result_NOK
            }
        ),
        primaryButtonText = stringResource(R.string.certification_button_close),
        onPrimaryButtonClick =  { navigateAfterCertification(navController) }
    )
}

/**
 * Savings accounts get a success header but no body text.
 */
@Composable
private fun ShowSuccessScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    bankAccount: BankAccountWithCurrency?
) {
    SuccessScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.account_detail_priceprogram_header),
        header = stringResource(
            if (!bankAccount.isSavingsAccount()) {
                R.string.account_detail_priceprogram_certification_result_OK
            } else {
                R.string.savings_account_detail_priceprogram_certification_result_OK
            }
        ),
        message = if (!bankAccount.isSavingsAccount()) {
            stringResource(R.string.account_detail_priceprogram_certification_result_OK_text)
        } else {
            // A null message leaves SuccessScreen without a body line for savings accounts.
            null
        },
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = { navigateAfterCertification(navController) }
    )
}

// A missing account or an unknown flag counts as a non-savings account.
private fun BankAccountWithCurrency?.isSavingsAccount(): Boolean {
    return this?.isSavingAccount == true
}

/**
 * inclusive is false, so the account detail entry stays on the stack and becomes visible.
 * popBackStack returns false when that route is absent from the back stack, and only then does the
 * dashboard get opened.
 */
private fun navigateAfterCertification(navController: NavHostController) {
    if (!navController.popBackStack(NavigationScreen.AccountDetail.route, false)) {
        navController.navigate(NavigationScreen.Dashboard.route)
    }
}
