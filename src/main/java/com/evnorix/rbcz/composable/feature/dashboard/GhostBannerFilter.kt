package com.evnorix.rbcz.composable.feature.dashboard

/**
 * True only for items whose data equals DashboardItemType.GhostBanner.
 */
private val ghostBannerFilter: (DashboardItem) -> Boolean = { it.data == DashboardItemType.GhostBanner }
