package com.evnorix.rbcz.composable.feature.rbclub

/** No-op callback taking two strings. */
private object RbClubMainPageScreenLambda2_3 : Function2<String, String, Unit> {
    /**
     * Both strings are discarded; nothing is checked or stored, even when empty.
     */
    override fun invoke(
        p1: String,
        p2: String,
    ) {
    }
}
