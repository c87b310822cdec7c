/*
 * Do-nothing callback that the fifth interest preview passes as its refresh handler.
 */
package com.evnorix.rbcz.composable.feature.account

internal object InterestPreview5NoOp4 : () -> Unit {
  override fun invoke() {
  }
}
