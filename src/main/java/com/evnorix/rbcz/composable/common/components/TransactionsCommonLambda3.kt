/*
 * Supplies a lazy-list item slot whose only content is loadingSpinnerItem().
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val renderItem: @Composable LazyItemScope.() -> Unit = {
    loadingSpinnerItem()
}
