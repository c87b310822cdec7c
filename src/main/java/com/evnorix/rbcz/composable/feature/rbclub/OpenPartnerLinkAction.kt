/*
 * Follows the same flow as OpenOfferTermsAction. It tags the stored text with the partner-link
 * string resource before navigating to the shared RbClubHtmlText route.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.utils.NavigationScreen

import cz.rb.app.smartphonebanking.R

class OpenPartnerLinkAction(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(s: String) {
        RbClubScreenData.instance.setMessage(R.string.rbclub_offers_detail_link_partner, s)
        navController.navigate(NavigationScreen.RbClubHtmlText.route)
    }
}
