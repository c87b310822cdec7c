/*
 * Two predicates, a lambda value and a function object, each true only for ghost banner items.
 */
package com.evnorix.rbcz.composable.feature.dashboard

private val ghostBannerFilter: (DashboardItem) -> Boolean = { it.type == DashboardItemType.GhostBanner }

internal object GhostBannerFilter :
    (DashboardItem) ->
    Boolean {
    override fun invoke(it: DashboardItem) = it.type == DashboardItemType.GhostBanner
}
