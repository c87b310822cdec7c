/*
 * A stateless singleton that satisfies a zero-argument Unit callback parameter.
 */
package com.evnorix.rbcz.composable.feature.rbclub

/** No-op callback. */
private object RbClubMainPageScreenLambda2_2 : Function0<Unit> {
    override fun invoke() {}
}
