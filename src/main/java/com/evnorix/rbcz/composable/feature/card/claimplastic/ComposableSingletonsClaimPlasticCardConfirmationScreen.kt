package com.evnorix.rbcz.composable.feature.card.claimplastic

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * One shared lambda; each composition running it remembers its own, separate NavController.
 */
internal object ComposableSingletonsClaimPlasticCardConfirmationScreen {
    // Confirmation screen driven by a freshly remembered nav controller.
    val confirmationScreenContent: @Composable () -> Unit = {
        ClaimPlasticCardConfirmationScreen(rememberNavController(), false)
    }
}
