package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object PaymentListItem {
    // Composable content that renders nothing.
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Operator invoke lets callers write PaymentListItem(scope) like a composable call.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        loadingSpinnerItem()
    }
}
