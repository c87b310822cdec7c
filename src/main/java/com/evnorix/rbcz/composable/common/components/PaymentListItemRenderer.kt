/*
 * Renders a lazy-list item by delegating entirely to loadingSpinnerItem within the item's
 * LazyItemScope.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PaymentListItemRenderer {

    @Composable
    fun LazyItemScope.renderItem() {
        loadingSpinnerItem()
    }

}
