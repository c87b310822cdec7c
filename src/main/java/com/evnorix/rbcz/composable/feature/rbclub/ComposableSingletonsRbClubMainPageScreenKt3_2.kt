/*
 * Shared no-argument callback whose invocation does nothing and returns Unit.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal object ComposableSingletonsRbClubMainPageScreenKt3_2 : Function0<kotlin.Unit> {
  override operator fun invoke() {
  }
}
