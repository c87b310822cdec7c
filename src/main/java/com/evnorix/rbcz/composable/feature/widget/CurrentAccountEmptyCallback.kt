/*
 * Provides a private no-argument callback object whose invocation has no effect.
 */
package com.evnorix.rbcz.composable.feature.widget

private object CurrentAccountEmptyCallback : () -> Unit {
  override fun invoke() {}
}
