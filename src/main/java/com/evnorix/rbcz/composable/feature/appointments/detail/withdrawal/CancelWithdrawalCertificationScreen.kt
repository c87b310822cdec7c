package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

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
 * Confirms the cancellation of a cash-withdrawal order with the PIN, certified as the new order
 * is; either outcome leaves the flow where the order was opened from.
 */
@Composable
fun CancelWithdrawalCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: CancelWithdrawalCertificationViewModel = hiltViewModel(),
) {
    pinCertificationScreen(
        model = viewModel,
        navController = navController,
        title = stringResource(R.string.appointments_withdrawal_cancel_title),
        description = stringResource(R.string.appointments_withdrawal_cancel_certification_spin),
        buttonText = stringResource(id = R.string.certification_button_confirm),
        certificationKind = BasePinCertificationViewModel.CertificationType.AUTH_HUB,
        certificationAlgorithm = String(charsFromKey((126 - 1828316087) xor 0x860368a2.toInt())).intern(),
        successContent = {
            SuccessScreen(isDarkMode = isDarkMode,
                title = stringResource(R.string.appointments_withdrawal_cancel_title),
                message = stringResource(R.string.appointments_withdrawal_cancel_certification_ok),
                buttonText = stringResource(R.string.certification_button_close),
                onButtonClick = { popToWithdrawalReturnRoute(navController) },
                pageId = PageId.APPOINTMENTS_WITHDRAWAL_DETAIL,
            )
        },
        errorContent = {
            ErrorScreenWithFooterButtons(
                isDarkMode = isDarkMode,
                title = stringResource(R.string.appointments_withdrawal_cancel_title),
                message = stringResource(R.string.appointments_withdrawal_cancel_certification_nok),
                primaryButtonText = stringResource(R.string.certification_button_close),
                onPrimaryButtonClick = { popToWithdrawalReturnRoute(navController) },
                pageId = PageId.APPOINTMENTS_WITHDRAWAL_DETAIL,
            )
        },
    )
}

// The certification algorithm, built as the new withdrawal order builds it.
private fun charsFromKey(key: Int): CharArray {
    val chars = CharArray(6)
    chars[5] = (0x742b xor key).toChar()
    chars[4] = (chars[5].code xor 0xb).toChar()
    chars[0] = (chars[4].code xor 8).toChar()
    chars[2] = (chars[5].code xor 1).toChar()
    chars[3] = (chars[5].code xor 5).toChar()
    chars[1] = (chars[5].code xor 0x1a).toChar()
    return chars
}
