/*
 * Renders the full-text content in its empty state with the hint shown, wired to the do-nothing
 * change handler.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object RbClubFullTextEmptyOnPreview {
    /**
     * The navigation controller is remembered here because rememberNavController can only be
     * called while composing.
     */
    val instance: @Composable () -> Unit = {
        RbClubFullTextContent(
            navController = rememberNavController(),
            searchState = RbClubFullTextUiState.Empty(showHint = true),
            onFullTextChanged = RbClubFullTextEmptyOnCallback.instance,
        )
    }
}
