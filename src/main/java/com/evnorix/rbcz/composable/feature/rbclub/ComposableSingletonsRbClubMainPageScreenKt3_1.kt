/*
 * Singleton callback that accepts an offer detail and ignores it.
 */
package com.evnorix.rbcz.composable.feature.rbclub

internal object ComposableSingletonsRbClubMainPageScreenKt3_1 : Function1<RbClubOfferDetail, kotlin.Unit> {
  override operator fun invoke(it: RbClubOfferDetail) {
  }
}
