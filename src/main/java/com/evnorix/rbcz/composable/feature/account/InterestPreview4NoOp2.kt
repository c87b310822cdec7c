/*
 * Do-nothing callback that the fourth interest preview passes as its back-click handler.
 */
package com.evnorix.rbcz.composable.feature.account

internal object InterestPreview4NoOp2 : () -> Unit {
  override fun invoke() {
  }
}
