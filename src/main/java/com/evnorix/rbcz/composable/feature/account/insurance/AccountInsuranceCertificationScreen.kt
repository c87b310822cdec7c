/*
 * Builds a PIN-confirmed screen for enabling or cancelling accident insurance on an account. Every
 * piece of text is chosen from the state of the insurance held in AccountScreenData.instance. The
 * composable hands its view model to pinCertificationScreen, together with the title, description,
 * button text and one content lambda each for success and for error. The four string helpers below
 * share one rule: state Available picks the enable wording, and any other state picks the cancel
 * wording. The insurance must be set before this composable runs, because requireNotNull throws
 * otherwise.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun AccountInsuranceCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: AccountInsuranceCertificationViewModel = hiltViewModel()
) {
    // Read on each recomposition; a null insurance throws IllegalArgumentException, so the caller
    // has to fill AccountScreenData first.
    val insurance = requireNotNull(AccountScreenData.instance.insurance)
    // Observed as Compose state so that the error header recomposes when the view model posts a
    // message; it stays null while the LiveData holds no value.
    val errorScreenTitle by viewModel.errorInfoText.observeAsState()

    // Both close buttons call popBackStack with inclusive true and saveState false, so
    // AccountInsuranceDetail and every destination above it leave the back stack and none of their
    // state is kept.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(id = R.string.account_insurance_accident),
        description = stringResource(id = enterSpinStringRes(insurance)),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        successContent = {
            SuccessScreen(
                isDarkMode = isDarkMode,
                title = stringResource(id = R.string.account_insurance_accident),
                header = stringResource(id = resultOkStringRes(insurance)),
                message = stringResource(id = certificationOkStringRes(insurance)),
                buttonText = stringResource(id = R.string.certification_button_close),
                onButtonClick = {
                    navController.popBackStack(
                        NavigationScreen.AccountInsuranceDetail.route,
                        true,
                        false
                    )
                },
                pageId = PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION_OK
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                header = errorScreenTitle ?: stringResource(id = resultNokStringRes(insurance)),
                primaryButtonText = stringResource(id = R.string.certification_button_close),
                onPrimaryButtonClick = {
                    navController.popBackStack(
                        NavigationScreen.AccountInsuranceDetail.route,
                        true,
                        false
                    )
                },
                pageId = PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION_NOK
            )
        }
    )

    // Page view logging uses the same split as the strings: Available logs the certification page,
    // and any other state logs the cancel page.
    logPageView(
        if (insurance.state == InsuranceState.Available) {
            PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION
        } else {
            PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT_CERTIFICATION_CANCEL
        },
    )
}

/**
 * Used as the error header only when errorInfoText has no value; otherwise the posted message
 * wins.
 */
fun resultNokStringRes(insurance: InsuranceModel): Int =
    when (insurance.state) {
        InsuranceState.Available -> R.string.account_insurance_enable_result_nok
        else -> R.string.account_insurance_cancel_result_nok
    }

fun resultOkStringRes(insurance: InsuranceModel): Int =
    when (insurance.state) {
        InsuranceState.Available -> R.string.account_insurance_enable_result_ok
        else -> R.string.account_insurance_cancel_result_ok
    }

fun certificationOkStringRes(insurance: InsuranceModel): Int =
    when (insurance.state) {
        InsuranceState.Available -> R.string.insurance_certification_OK_text
        else -> R.string.insurance_cancel_certification_OK_text
    }

/**
 * Description shown above the PIN entry; for example, any state other than Available yields
 * account_insurance_cancel_enter_spin.
 */
fun enterSpinStringRes(insurance: InsuranceModel): Int =
    when (insurance.state) {
        InsuranceState.Available -> R.string.account_insurance_enable_enter_spin
        else -> R.string.account_insurance_cancel_enter_spin
    }
