/*
 * Holds five shared composable lambdas, each made by composableLambdaInstance from a fixed integer
 * key, the tracked flag false and a separate singleton body. Each result is then cast to the
 * function type its callers expect.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsFilteredListKt {
  /**
   * Three of the fields take a LazyItemScope receiver, as lazy list item content does. The casts
   * are unchecked, so each wrapped body must match its declared arity.
   */
  val lambda1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      -1953062743, false, ComposableSingletonsFilteredListKt1) as Function3<LazyItemScope, Composer, Int, Unit>

  val lambda2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      83185599, false, ComposableSingletonsFilteredListKt2) as Function3<LazyItemScope, Composer, Int, Unit>

  /**
   * The two Function2 fields take only the Composer and the changed flags. lambda5's key
   * 1875092710 is also the trace key its body reports.
   */
  val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1755961813, false, ComposableSingletonsFilteredListKt3) as Function2<Composer, Int, Unit>

  val lambda4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
      -1597810734, false, ComposableSingletonsFilteredListKt4) as Function3<LazyItemScope, Composer, Int, Unit>

  val lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1875092710, false, ComposableSingletonsFilteredListKt5) as Function2<Composer, Int, Unit>
}
