/*
 * Singleton two-string callback, taking a url and title, that discards both.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal object ComposableSingletonsRbClubMainPageScreenKt3_3 : Function2<kotlin.String, kotlin.String, kotlin.Unit> {
  override operator fun invoke(url: String, title: String) {
  }
}
