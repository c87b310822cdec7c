package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.Alert

/**
 * This object maintains a @Composable lambda instance as a singleton for reuse
 * and performance.
 * When a lambda is not capturing anything it will be remembered across compositions.
 */
object ComposableSingletonsInformMeScreen {
  /**
   * Fixed inputs with no alerts, hidden loading and an invalid token; both switch callbacks ignore
   * clicks.
   */
  val informMeEmptyLambda: @Composable () -> Unit = @Composable {
      InformMeContent(navController = rememberNavController(), alerts = listOf(),
          loading = InformMeViewModel.LoadingState.HIDE, alertType =
          InformMeViewModel.AlertType.PUSH, isTokenValid = false, switchPushAlert = {   }, switchSmsAlert = {   })
  }

  /**
   * Same fixed inputs as the empty variant, but with two default-constructed Alert items in the
   * list.
   */
  val informMeAlertsLambda: @Composable () -> Unit = @Composable {
    InformMeContent(navController = rememberNavController(),
      alerts = listOf(Alert(), Alert()), loading = InformMeViewModel.LoadingState.HIDE,
      alertType = InformMeViewModel.AlertType.PUSH, isTokenValid = false, switchPushAlert = {   }, switchSmsAlert = {   })
  }

}
