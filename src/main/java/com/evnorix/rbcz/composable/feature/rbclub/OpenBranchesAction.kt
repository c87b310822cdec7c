/*
 * Opens the branch list for an offer category. It stores the given branches in the shared
 * RbClubScreenData instance before navigating, so the data is in place when the
 * RbClubOfferBranches route opens.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.response.OfferCategoryBranchResponse

class OpenBranchesAction(
    private val navController: NavHostController
) : (List<OfferCategoryBranchResponse>) -> Unit {
    override fun invoke(list: List<OfferCategoryBranchResponse>) {
        RbClubScreenData.instance.updateCategoryBranches(list)
        navController.navigate(NavigationScreen.RbClubOfferBranches.route)
    }
}
