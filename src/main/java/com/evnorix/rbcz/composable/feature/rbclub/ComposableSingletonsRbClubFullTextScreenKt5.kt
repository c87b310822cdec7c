/*
 * Renders the full-text club content in its Loading state with a fresh navigation controller and a
 * callback that ignores its argument.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsRbClubFullTextScreenKt5 {
    @Composable
    fun invoke() {
        RbClubFullTextContent(
            rememberNavController(),
            RbClubFullTextUiState.Loading,
            ComposableSingletonsRbClubFullTextScreenKt51
        )
    }
}
