/*
 * Implements the function type over LazyListScope, so an instance can be passed to a lazy list as
 * its content; each group's rows open offer detail through the shared navController.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavController

// Fills the full-text results list: each non-empty group gets a header followed by its items.
class RbClubFullTextItems(
    private val model: PremiumClubWhisperResultsModel,
    private val navController: NavController)
    : (LazyListScope) -> Unit
{
    override fun invoke(scope: LazyListScope)
    {
        // A null or empty list adds nothing, not even its label, so a label only appears above at
        // least one cell.
        model.primaryWhispers?.takeIf { it.isNotEmpty() }?.let { categoryA ->
            with(scope) {
                item { with(RbClubFullTextCouponsLabel) { renderCouponsLabel() } }

                items(items = categoryA) { whisper ->
                    RbClubFulltextResultCell(model = whisper, onClick = OfferDetailClickA(navController, whisper))
                } }
        }

        // Appended after the primary group, so partner rows always come after coupon rows.
        model.secondaryWhispers?.takeIf { it.isNotEmpty() }?.let { categoryB ->
            with(scope) {
                item { with(RbClubFullTextPartnersLabel) { renderPartnersLabel() } }

                items(items = categoryB) { whisper ->
                    RbClubFulltextResultCell(model = whisper, onClick = OfferDetailClickB(navController, whisper))
                }
            }
        }
    }
}
