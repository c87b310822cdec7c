/*
 * Shows offer terms. It stores the text in RbClubScreenData with the offer-terms string resource,
 * then navigates to the RbClubHtmlText route.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

class OpenOfferTermsAction(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(s: String) {
        RbClubScreenData.instance.setMessage(R.string.rbclub_offers_detail_link_offer_terms, s)
        navController.navigate(NavigationScreen.RbClubHtmlText.route)
    }
}
