/*
 * Holds a single shared action that ignores calls and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.rbclub

// No-op callback.
internal object CardMediaSmallUDSKtLambda1_1_2 : Function0<Unit> {
  public override fun invoke() {
  }
}
