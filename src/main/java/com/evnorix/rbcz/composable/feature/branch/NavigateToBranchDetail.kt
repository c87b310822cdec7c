package com.evnorix.rbcz.composable.feature.branch

import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.map.MapPoiObject

/**
 * **navigateToBranchDetail**
 *
 * Handles POI clicks by extracting the branch data and triggering navigation.
 *
 * @param poi Selected POI object
 * @param navigateToDetail Navigation callback for branch details
 */
internal fun navigateToBranchDetail(poi: MapPoiObject, navigateToDetail: (ATMBranch) -> Unit) {
    // The detail callback receives only the branch, so other POI fields never reach it.
    navigateToDetail(poi.atmBranch)
}
