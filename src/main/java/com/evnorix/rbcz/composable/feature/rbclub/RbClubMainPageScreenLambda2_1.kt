/*
 * Provides one shared object usable wherever an offer-detail handler is expected.
 */
package com.evnorix.rbcz.composable.feature.rbclub

/** No-op offer detail callback. */
private object RbClubMainPageScreenLambda2_1 : Function1<RbClubOfferDetail, Unit> {
    override fun invoke(p1: RbClubOfferDetail) {}
}
