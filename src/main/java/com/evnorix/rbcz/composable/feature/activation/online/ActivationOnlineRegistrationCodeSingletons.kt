/*
 * Exposes the registration-code lambda through one named property on an object so callers share
 * it.
 */
package com.evnorix.rbcz.composable.feature.activation.online

import androidx.compose.runtime.Composable

internal object ActivationOnlineRegistrationCodeSingletons {
  val `registrationCodeLambda-1`: @Composable () -> Unit =
      ActivationOnlineRegistrationCodeLambda1
}
