package com.evnorix.rbcz.composable.feature.card.claimplastic

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * Same pattern: the NavController is created inside this lambda's composition, not passed in from
 * outside.
 */
internal object ComposableSingletonsClaimPlasticCardIntroScreen {
    // Intro screen driven by a freshly remembered nav controller.
    val introScreenContent: @Composable () -> Unit = {
        ClaimPlasticCardIntroScreen(rememberNavController(), false)
    }
}
