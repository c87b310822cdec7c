package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

object RbClubFullTextEmptyOffPreview {

    /**
     * Same call as the On preview except that hasValidData is false.
     */
    val instance: @Composable () -> Unit = {
        invokeRbClubFullTextContent(
            navController = rememberNavController(),
            touState = RbClubFullTextUiState.Empty(hasValidData = false),
            onOpenCzechPlusClicked = RbClubFullTextEmptyOffCallback.instance,
        )
    }
}
