/*
 * Opens the standard offer detail screen for a tapped partner branch, building the route from the
 * branch's premium partner id.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch

class RbClubMapOpenDetail(
    private val navController: NavHostController
): (RbClubPartnerBranch) -> Unit {
    override fun invoke(branch: RbClubPartnerBranch) {
        // The !! throws a NullPointerException when the branch has no premium record or that
        // record's partner id is null.
        navController.navigate(
            NavigationScreen.RbClubOfferDetail.createRoute(
                offerType = RbClubOfferType.Standard,
                clubId = branch.premiumRbClubPartnerBranch?.partnerId!!
            )
        )
    }
}
