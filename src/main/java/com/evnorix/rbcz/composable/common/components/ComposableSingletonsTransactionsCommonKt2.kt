/*
 * Emits loadingSpinnerItem as the whole content of a lazy list item.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun renderTransactions(scope: LazyItemScope) {

    loadingSpinnerItem()
}
