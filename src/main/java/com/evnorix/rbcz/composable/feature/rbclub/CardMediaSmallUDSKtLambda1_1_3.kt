/*
 * Holds a single shared action whose invoke runs no code at all.
 */
package com.evnorix.rbcz.composable.feature.rbclub

// No-op callback.
internal object CardMediaSmallUDSKtLambda1_1_3 : Function0<Unit> {
  public override fun invoke() {
  }
}
