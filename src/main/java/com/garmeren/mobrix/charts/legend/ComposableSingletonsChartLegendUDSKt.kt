/*
 * Keeps ten composable lambdas as properties of one singleton object. Each is built once, when the
 * object is first used, and every reader then shares it. Each property wraps the INSTANCE of a
 * matching singleton block class with composableLambdaInstance and casts the result to a function
 * of a Composer and an Int that returns Unit.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The backtick names hold characters that plain Kotlin identifiers cannot, so every reference to
 * them must quote them the same way.
 */
internal object `ComposableSingletons$ChartLegendUDSKt` {
  /**
   * The first argument is the integer key that composableLambdaInstance stores with the lambda,
   * and false asks for an untracked lambda; the other nine properties follow this pattern with
   * their own keys and block classes.
   */
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      445719638, false, `ComposableSingletons$ChartLegendUDSKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(738710002, false, `ComposableSingletons$ChartLegendUDSKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(2108930235, false, `ComposableSingletons$ChartLegendUDSKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(-729312418, false, `ComposableSingletons$ChartLegendUDSKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(1840646937, false, `ComposableSingletons$ChartLegendUDSKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(31256258, false, `ComposableSingletons$ChartLegendUDSKt$6`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(1477511399, false, `ComposableSingletons$ChartLegendUDSKt$7`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(-265591436, false, `ComposableSingletons$ChartLegendUDSKt$8`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(1284572527, false, `ComposableSingletons$ChartLegendUDSKt$9`.INSTANCE) as Function2<Composer, Int, Unit>

  public val `lambda-10`: Function2<Composer, Int, Unit> = composableLambdaInstance(-71732595, false, `ComposableSingletons$ChartLegendUDSKt$10`.INSTANCE) as Function2<Composer, Int, Unit>
}
