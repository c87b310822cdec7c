/*
 * Maps each spotlight-enabled page to its ordered list of spotlight items.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import com.evnorix.rbcz.composable.feature.account.AccountDetailSpotlightData
import com.evnorix.rbcz.composable.feature.dashboard.DashboardSpotlightData

/**
 * Each constant holds a list built once when the enum is initialized. Items from both feature
 * objects share the common SpotlightDataItem type.
 */
enum class SpotlightPage(val spotlightPageData: List<SpotlightDataItem>) {
    Dashboard(
            listOf(
                    DashboardSpotlightData.Profile,
                    DashboardSpotlightData.Dashboard,
                    DashboardSpotlightData.BottomBar,
            ),
    ),
    AccountDetail(
            listOf(
                    AccountDetailSpotlightData.Goals,
                    AccountDetailSpotlightData.Tab,
            ),
    ),
    /**
     * The semicolon ends the constants; Kotlin requires it only when members follow.
     */
    ;
}
