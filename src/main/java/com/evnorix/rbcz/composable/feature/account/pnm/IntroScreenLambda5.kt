/*
 * Renders the common error content with a remembered nav controller, false as the flag, and
 * placeholder title and message strings.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object IntroScreenLambda5 {

    @Composable
    operator fun invoke() {
        CommonErrorContent(
            rememberNavController(),
            false,
            "title",
            "error message"
        )
    }
}
