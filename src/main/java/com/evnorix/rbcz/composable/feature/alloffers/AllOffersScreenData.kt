package com.evnorix.rbcz.composable.feature.alloffers

/**
 * Data for the category offers screen. Set by the all-offers screen
 * before navigating.
 */
object AllOffersScreenData {
    /**
     * Holds the placeholder id of the last clicked offer item. It is null until an item is
     * clicked.
     */
    var selectedPlaceholderId: String? = null
}
