package com.evnorix.rbcz.composable.feature.dashboard

internal object GhostBannerFilter :
    (DashboardItem) ->
    Boolean {
    /**
     * Matches only placeholder items whose data is GhostBanner.
     */
    override fun invoke(it: DashboardItem) = it.data == DashboardItemType.GhostBanner
}
