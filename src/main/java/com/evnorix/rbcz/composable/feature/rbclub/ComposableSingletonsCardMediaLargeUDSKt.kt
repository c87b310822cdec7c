/*
 * Holds one composable lambda, built once when the object initializes and then reused.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCardMediaLargeUDSKt {
  /**
   * Untracked instance under a fixed key, cast so callers pass Composer and Int.
   */
  val lambda: Function2<Composer, Int, Unit> =
      composableLambdaInstance(350001003, false,
      CardMediaLargeUDSKtLambda) as Function2<Composer, Int, Unit>
}
