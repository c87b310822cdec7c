/*
 * Renders the full-text content in its empty state with the hint turned off, wired to the
 * do-nothing change handler.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object RbClubFullTextEmptyOffPreview {

    /**
     * rememberNavController must run during composition, so the controller is created inside this
     * lambda.
     */
    val instance: @Composable () -> Unit = {
        RbClubFullTextContent(
            navController = rememberNavController(),
            searchState = RbClubFullTextUiState.Empty(showHint = false),
            onFullTextChanged = RbClubFullTextEmptyOffCallback.instance,
        )
    }
}
