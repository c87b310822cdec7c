/*
 * Defines a singleton no-argument function object whose invocation does nothing.
 */
package com.evnorix.rbcz.composable.common.components

internal object ComposableSingletonsButtonsKt111 : Function0<Unit> {
  /**
   * The body is empty, so each call just returns Unit.
   */
  override fun invoke() {
  }
}
