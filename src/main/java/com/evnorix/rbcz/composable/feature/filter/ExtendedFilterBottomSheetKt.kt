/*
 * Builds one shared composable lambda when the object initializes, by wrapping
 * ExtendedFilterBottomSheetLambda.INSTANCE, and hands it out through an accessor.
 */
package com.evnorix.rbcz.composable.feature.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public object ExtendedFilterBottomSheetTables {
  /**
   * The unchecked cast exposes the wrapper as a function of Composer and Int returning Unit.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  public var `composableLambda$Unit`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1957544353, false, ExtendedFilterBottomSheetLambda.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Reads the mutable field on each call, so callers see any later reassignment.
   */
  public fun composableLambda(): Function2<Composer, Int, Unit> = `composableLambda$Unit`
}
