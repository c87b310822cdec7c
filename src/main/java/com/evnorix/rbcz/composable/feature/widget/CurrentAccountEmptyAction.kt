/*
 * Declares a private no-argument function object whose invocation does nothing.
 */
package com.evnorix.rbcz.composable.feature.widget

private object CurrentAccountEmptyAction : () -> Unit {
  override fun invoke() {}
}
