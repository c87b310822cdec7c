package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

// Fixed composable variants of the intro screen, with the next button idle and loading.
internal object ComposableSingletonsReplacementCardRequestIntroScreen {
    /**
     * Next button idle. All callbacks are absent, so only the button's loading flag varies between
     * variants.
     */
    val lambda1: @Composable () -> Unit =
      {
          showContent(
            navController = rememberNavController(),
            isButtonNextLoading = false,
          )
      }

    /**
     * Same content with the next button loading.
     */
    val lambda2: @Composable () -> Unit =
      {
          showContent(
            navController = rememberNavController(),
            isButtonNextLoading = true,
          )
      }
}
