/*
 * Holds two composable lambdas, each created once when the object initializes by passing
 * IntroLambda or ActivateScreenLambda to composableLambdaInstance, and returns them through plain
 * getters.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDeviceActivationIntroActivateScreenKt {
  /**
   * The unchecked cast exposes the runtime's lambda as a function of a Composer and an Int.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  var introLambda: Function2<Composer, Int, Unit> =
    composableLambdaInstance(-1220533124, false, IntroLambda) as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  @JvmField
  var activateScreenLambda: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1271643044, false, ActivateScreenLambda) as Function2<Composer, Int, Unit>

  fun getIntroLambda(): Function2<Composer, Int, Unit> = introLambda

  fun getActivateScreenLambda(): Function2<Composer, Int, Unit> = activateScreenLambda
}
