/*
 * Singleton callback that takes a special offer type and ignores it; as an object, one shared
 * instance is reused.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

internal object ComposableSingletonsRbClubMainPageScreenKt3_4 : Function1<RbClubSpecialOfferType, kotlin.Unit> {
  override operator fun invoke(it: RbClubSpecialOfferType) {
  }
}
