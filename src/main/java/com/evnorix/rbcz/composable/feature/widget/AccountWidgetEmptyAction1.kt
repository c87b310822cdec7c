/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.widget

private object AccountWidgetEmptyAction1 : (() -> Unit) {
  public override fun invoke(): Unit {
      }
}
