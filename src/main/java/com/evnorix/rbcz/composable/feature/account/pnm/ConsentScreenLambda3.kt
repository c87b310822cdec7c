/*
 * Renders the phone-number registration consent content with no arguments, as a callable object.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable

internal object ConsentScreenLambda3 {

    @Composable
    operator fun invoke() {
        PhoneNumberRegistrationConsentContent()
    }
}
