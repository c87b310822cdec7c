package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.composable.utils.NavigationScreen

/**
 * @property navController controller used to open the card click to pay certification screen.
 */
internal class NavigateToCardClickToPayCertification(
    private val navController: RbNavHostController,
) {
    /**
     * Opens the certification screen by the route of the single instance defined in
     * NavigationScreen.
     */
    operator fun invoke() =
        navController.navigate(NavigationScreen.CardClickToPayCertification.instance.route)
}
