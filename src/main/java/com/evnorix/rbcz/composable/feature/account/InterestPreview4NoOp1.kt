/*
 * Do-nothing callback that the fourth interest preview passes as its saving-behaviour click
 * handler.
 */
package com.evnorix.rbcz.composable.feature.account

internal object InterestPreview4NoOp1 : () -> Unit {
  override fun invoke() {
  }
}
