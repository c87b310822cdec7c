/*
 * Opens the cluster screen for a group of map points by storing their club branches in shared
 * screen data and then navigating.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.map.MapPoiObject

class RbClubMapShowCluster(
    private val navController: NavHostController
): (List<MapPoiObject>) -> Unit {
    override fun invoke(poiData: List<MapPoiObject>) {
        // This runs before navigating, so the branch list is already in place when the cluster
        // route opens.
        RbClubScreenData.updatePartnerBranches(poiData.map { it.clubBranch })
        navController.navigate(NavigationScreen.RbClubMapCluster.route)
    }
}
