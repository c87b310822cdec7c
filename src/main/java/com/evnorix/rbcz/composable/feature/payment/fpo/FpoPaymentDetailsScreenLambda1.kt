package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable

/**
 * Single shared instance, so every caller reuses the same empty composable.
 */
public object FpoPaymentDetailsScreenLambda1 {
  // Placeholder content that renders nothing
  public val instance: @Composable () -> Unit = {  }
}
