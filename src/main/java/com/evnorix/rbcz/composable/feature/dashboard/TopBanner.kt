package com.evnorix.rbcz.composable.feature.dashboard

internal object TopBanner {
    /**
     * A plain process-wide flag, not snapshot state, so a change does not trigger recomposition.
     */
    var isVisible: Boolean = false
}
