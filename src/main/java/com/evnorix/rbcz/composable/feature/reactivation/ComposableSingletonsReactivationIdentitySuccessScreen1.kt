/*
 * Holds one shared composable lambda that shows ReactivationIdentitySuccessScreen with all flags
 * false and every callback doing nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal class ComposableSingletonsReactivationIdentitySuccessScreen1 private constructor() {

  public companion object {
    /**
     * The nav controller is created inside the lambda, so each place composing it remembers its
     * own.
     */
    public val instance: @Composable () -> Unit = {
      ReactivationIdentitySuccessScreen(
        navHostController = rememberNavController(),
        isRegistered = false,
        isLoading = false,
        isPinFinished = false,
        onPinCodeEntered = {
        },
        onResetCustomerPinCode = {
        },
        onGoBack = {
        },
      )
    }
  }
}
