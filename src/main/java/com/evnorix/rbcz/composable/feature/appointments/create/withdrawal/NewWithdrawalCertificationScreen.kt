/*
 * Shows the PIN certification step for a new withdrawal appointment by handing the injected view
 * model, the texts and the certification settings to pinCertificationScreen. That screen handles
 * entry and confirmation, then renders either the success or the error content given here. Both
 * outcome screens leave through popToWithdrawalReturnRoute on their button. The certification
 * algorithm string is built at call time by charsFromKey from an integer expression and then
 * interned.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.common.screen.SuccessScreen
import com.evnorix.rbcz.composable.feature.appointments.create.popToWithdrawalReturnRoute
import com.evnorix.rbcz.composable.feature.pin.BasePinCertificationViewModel
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the
 * controller and the theme flag.
 */
@Composable
fun NewWithdrawalCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: NewWithdrawalCertificationViewModel = hiltViewModel(),
) {
    // The same withdrawal title resource is used for the entry, success and error states, so all
    // three show one heading.
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.appointments_withdrawal_new_title),
        description = stringResource(R.string.appointments_withdrawal_new_certification_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        certificationKind = BasePinCertificationViewModel.CertificationType.AUTH_HUB,
        certificationAlgorithm = String(charsFromKey((126 - 1828316087) xor 0x860368a2.toInt())).intern(),
        successContent = {
            SuccessScreen(isDarkMode = isDarkMode,
                title = stringResource(R.string.appointments_withdrawal_new_title),
                header = stringResource(R.string.appointments_withdrawal_new_certification_ok1),
                message = stringResource(R.string.appointments_withdrawal_new_certification_ok2),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { popToWithdrawalReturnRoute(navController) },
                pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_FINISH_OK,
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.appointments_withdrawal_new_title),
                message = stringResource(R.string.appointments_withdrawal_new_certification_nok),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { popToWithdrawalReturnRoute(navController) },
                pageId = PageId.APPOINTMENTS_WITHDRAWAL_NEW_FINISH_NOK,
            )
        },
    )
}

// Builds the characters of the string passed to the PIN certification screen from the given key.
private fun charsFromKey(key: Int): CharArray {
    // The array holds exactly six characters, and every index from 0 to 5 is written below.
    val chars = CharArray(6)
    // This is the only character taken straight from the key. toChar keeps just the low 16 bits of
    // the XOR result.
    chars[5] = (0x742b xor key).toChar()
    // Every later character is chained off chars[5] or chars[4]. Those two must therefore be
    // assigned first, as done here, or the chained values would XOR against the default zero
    // character.
    chars[4] = (chars[5].code xor 0xb).toChar()
    chars[0] = (chars[4].code xor 8).toChar()
    chars[2] = (chars[5].code xor 1).toChar()
    chars[3] = (chars[5].code xor 5).toChar()
    chars[1] = (chars[5].code xor 0x1a).toChar()
    return chars
}
