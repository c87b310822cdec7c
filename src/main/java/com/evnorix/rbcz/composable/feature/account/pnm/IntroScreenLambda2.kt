/*
 * Shows the same sample registered-phone content as the other intro variants, differing only in
 * the sixth argument, which is true here. Date() reads the current time on each composition.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import java.util.Date

internal object IntroScreenLambda2 {

    @Composable
    operator fun invoke() {
        PhoneRegisteredContent(
            rememberNavController(),
            "+420123456789",
            Date(),
            "accName",
            false,
            true,
            {}
        )
    }
}
