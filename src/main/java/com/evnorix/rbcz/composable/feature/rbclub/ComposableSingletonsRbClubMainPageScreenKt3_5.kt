/*
 * Shared no-argument callback with an empty body, so calling it has no effect.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal object ComposableSingletonsRbClubMainPageScreenKt3_5 : Function0<kotlin.Unit> {
  override operator fun invoke() {
  }
}
