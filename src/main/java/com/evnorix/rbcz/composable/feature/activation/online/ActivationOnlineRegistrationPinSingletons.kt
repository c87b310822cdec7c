/*
 * Exposes the registration-pin lambda through one named property on an object so callers share it.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable

internal object ActivationOnlineRegistrationPinSingletons {
  val `registrationPinLambda-1`: @Composable () -> Unit =
      ActivationOnlineRegistrationPinLambda1
}
