/*
 * Holds a single shared action that takes nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.rbclub

// No-op callback.
internal object CardMediaSmallUDSKtLambda1_1_1 : Function0<Unit> {
  public override fun invoke() {
  }
}
