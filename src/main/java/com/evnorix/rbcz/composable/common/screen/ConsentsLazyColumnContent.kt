/*
 * Builds a scrolling consent list: an optional recommendation header first, then one tile per
 * consent item.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun ConsentsLazyColumnContent(
    insuranceRecommendation: String?,
    consentItems: List<ConsentItem>,
    allChecked: MutableState<Boolean>,
) {
    LazyColumn {
        // The recommendation header is shown only when one is available
        val recommendation = insuranceRecommendation
        if (recommendation != null) {
            item {
                ConsentRecommendation(recommendation)
            }
        }
        // Each tile receives the whole consent list and the same shared allChecked state object,
        // not just its own item.
        items(consentItems) { consent ->
            ConsentListTile(consent, consentItems, allChecked)
        }
    }
}
