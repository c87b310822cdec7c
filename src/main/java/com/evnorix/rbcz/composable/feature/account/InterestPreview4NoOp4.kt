/*
 * Do-nothing callback that the fourth interest preview passes as its refresh handler.
 */
package com.evnorix.rbcz.composable.feature.account

internal object InterestPreview4NoOp4 : () -> Unit {
  override fun invoke() {
  }
}
