/*
 * Renders Content with a remembered nav controller, a not-registered state carrying a sample
 * number, and false as the last argument.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object IntroScreenLambda4 {

    @Composable
    operator fun invoke() {
        Content(
            rememberNavController(), PhoneNumberRegistrationState
                .PhoneNumberNotRegistered("+420123456789"), false
        )
    }
}
