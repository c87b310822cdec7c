/*
 * Renders ConsentContent once with fixed state: data flow expected, no loading, no error and
 * privacy not open, while every change and click callback ignores its input.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import androidx.compose.runtime.Composable

object `ComposableSingletons$ReactivationVerificationConsentScreenKt$2` {
    @Composable
    fun invoke() {
        ConsentContent(
            isDataFlowExpected = true,
            isLoading =false,
            isError = false,
            onCheckBiometricChange = {

            },
            onCheckElectronicSignChange = {

            },
            onUserConsentDataChange = {

            },
            onOpenPrivacy = false,
            onCheckAdultChange = {},
            onIconClickable = {},
            isConfirmEnable = {false}
        )
    }
}
