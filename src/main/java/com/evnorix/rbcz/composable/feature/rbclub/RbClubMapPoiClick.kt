/*
 * Adapts a map point click to a branch callback by passing on the club branch that the point
 * carries.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch
import com.evnorix.rbcz.map.MapPoiObject

class RbClubMapPoiClick(
    private val navigateToDetail: (RbClubPartnerBranch) -> Unit
): (MapPoiObject) -> Unit {
    override fun invoke(poi: MapPoiObject) {
        navigateToDetail(poi.clubBranch)
    }
}
