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
    // Call order sets list order: the primary group is always emitted before the secondary one.
    override fun invoke(scope: LazyListScope)
    {
        // A null or empty group adds nothing, so a header never appears without items.
        model.primaryWhispers?.takeIf { it.isNotEmpty() }?.let { categoryA ->
            with(scope) {
                item { RbClubFullTextFirstHeader() }

                items(items = categoryA) { whisper ->
                    RbClubFullTextFirstItemContent(
                        whisper = whisper,
                        navController = navController)
                } }
        }

        // Handled independently of the primary group, so either group can appear alone.
        model.secondaryWhispers?.takeIf { it.isNotEmpty() }?.let { categoryB ->
            with(scope) {
                item { RbClubFullTextSecondHeader() }

                items(items = categoryB) { whisper ->
                    RbClubFullTextSecondItemContent(
                        whisper = whisper,
                        navController = navController)
                }
            }
        }
    }
}
