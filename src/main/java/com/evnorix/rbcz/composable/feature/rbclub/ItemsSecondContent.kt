/*
 * Renders one lazy-list row by taking the item at index, casting it to PremiumClubWhisperModel and
 * showing it in RbClubFulltextResultCell with an OfferDetailClickB handler.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class ItemsSecondContent(
    private val items: List<Any?>,
    private val navController: NavController,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the list holds another type; items[index] throws if index is out of
        // range.
        val model = items[index] as PremiumClubWhisperModel
        RbClubFulltextResultCell(
            model = model,
            onClick = OfferDetailClickB(
                navController,
                model,
            ),
        )
    }
}
