package com.evnorix.rbcz.composable.feature.alloffers

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.OfferItem

/**
 * Action called when an offer item is clicked.
 *
 * Opens a category offers screen
 */
internal class OpenCategoryOffersAction(
    private val navController: NavHostController
) : (OfferItem) -> Unit {
    private fun openCategoryOffers(offerItem: OfferItem) {
        // This must be set before navigating, so the category screen can find the selected id. A
        // null placeholder id is stored as null.
        AllOffersScreenData.selectedPlaceholderId = offerItem.placeholderId
        navController.navigate(NavigationScreen.CategoryOffers.route)
    }

    override fun invoke(p1: OfferItem) {
        openCategoryOffers(p1)
    }
}
