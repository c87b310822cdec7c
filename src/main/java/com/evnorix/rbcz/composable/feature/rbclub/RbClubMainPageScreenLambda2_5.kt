package com.evnorix.rbcz.composable.feature.rbclub

/** No-op callback for a lambda in [RbClubMainPageScreen]. */
private object RbClubMainPageScreenLambda2_5 : Function0<Unit> {
    /**
     * Returns immediately, so repeated calls have no side effects and need no guarding.
     */
    override fun invoke() {}
}
