/*
 * Holds three composable lambdas, all with empty callbacks. Two call
 * showReplacementCardRequestSuccess with its first positional argument set to false and then true.
 * The third calls showReplacementCardRequestError with false.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.runtime.Composable

// Fixed composable variants of the certification screen's success and error states.
internal object ComposableSingletonsReplacementCardRequestCertificationScreen {
    val lambda1: @Composable () -> Unit =
      {
          showReplacementCardRequestSuccess(
            false,
            onConfirm = {},
            onBackClick = {},
          )
      }

    /**
     * This differs from lambda1 only in that first positional argument.
     */
    val lambda2: @Composable () -> Unit =
      {
          showReplacementCardRequestSuccess(
            true,
            onConfirm = {},
            onBackClick = {},
          )
      }

    val lambda3: @Composable () -> Unit =
      {
          showReplacementCardRequestError(
            false,
            onBackClick = {},
          )
      }
}
