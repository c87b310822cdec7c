/*
 * Do-nothing callback that the third interest preview passes as its saving-behaviour click
 * handler.
 */
package com.evnorix.rbcz.composable.feature.account

internal object InterestPreview3NoOp1 : () -> Unit {
  override fun invoke() {
  }
}
