/*
 * Shows the registered-phone content with a nav controller kept across recompositions, a fixed
 * sample number, the current date, both flags false and a no-op callback.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import java.util.Date

internal object IntroScreenLambda1 {

    @Composable
    operator fun invoke() {
        PhoneRegisteredContent(
            rememberNavController(),
            "+420123456789",
            Date(),
            "accName",
            false,
            false,
            {}
        )
    }
}
