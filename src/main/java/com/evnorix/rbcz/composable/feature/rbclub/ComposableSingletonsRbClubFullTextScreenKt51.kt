package com.evnorix.rbcz.composable.feature.rbclub

// No-op callback for the loading state.
internal object ComposableSingletonsRbClubFullTextScreenKt51 : (String?) -> Unit {
    /**
     * Accepts any value, including null, and returns without effect.
     */
    override fun invoke(s: String?) {
    }
}
