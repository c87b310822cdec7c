package com.evnorix.rbcz.composable.feature.account.pnm

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object IntroScreenLambda6 {

    /**
     * errorMessage must be passed by name because the title before it is skipped.
     */
    @Composable
    operator fun invoke() {
        // The title is left out so that its default value is used.
        CommonErrorContent(
            rememberNavController(),
            false,
            errorMessage = "error message"
        )
    }
}
