/*
 * Runs a PIN certification step for payment-app activation, handing PIN entry and result handling
 * to pinCertificationScreen with a title, prompt and confirm label. On both the success screen and
 * the error screen, the close button calls the same handler, which launches the app through
 * RaiPayHelper and then finishes the host activity.
 */
package com.evnorix.rbcz.composable.feature.raipay

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.utils.RaiPayHelper
import cz.rb.app.smartphonebanking.R

@Composable
fun RaiPayActivationCertificationScreen(
    controller: NavHostController,
    isDarkMode: Boolean,
    model: RaiPayActivationCertificationViewModel = hiltViewModel()
) {
    // The !! throws if the composition's context does not resolve to the expected activity. The
    // result is captured by the local handler below.
    val udsBaseActivity = LocalContext.current.findUdsActivity()!!

    fun onMainButtonClicked() {
        RaiPayHelper.launchRaiPay(udsBaseActivity)
        // Finishing comes after the launch call, so the current activity closes only once the app
        // has been started.
        udsBaseActivity.finish()
    }

    pinCertificationScreen(
        model,
        controller,
        stringResource(R.string.raipay_activation_title),
        stringResource(R.string.raipay_activation_label_enter_spin),
        stringResource(R.string.certification_button_confirm),
        successContent = { SuccessScreen(
            isDarkMode,
            stringResource(R.string.raipay_activation_title),
            message = stringResource(R.string.raipay_activation_label_certification_result_ok),
            buttonText = stringResource(R.string.certification_button_close),
            onButtonClick =  { onMainButtonClicked()}
        )},
        errorContent = { ErrorScreenWithFooterButtons(
            isDarkMode,
            stringResource(R.string.raipay_activation_title),
            message = stringResource(R.string.raipay_activation_label_certification_result_nok),
            secondaryButtonText = stringResource(R.string.certification_button_close),
            onSecondaryButtonClick = {  onMainButtonClicked() },
        )}
    )
}
