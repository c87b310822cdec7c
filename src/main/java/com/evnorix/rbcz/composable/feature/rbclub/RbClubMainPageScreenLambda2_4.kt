/*
 * Gives a stateless singleton accepting an RbClubSpecialOfferType, for places needing a handler of
 * that type.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

/** No-op special offer type callback. */
private object RbClubMainPageScreenLambda2_4 : Function1<RbClubSpecialOfferType, Unit> {
    override fun invoke(p1: RbClubSpecialOfferType) {}
}
