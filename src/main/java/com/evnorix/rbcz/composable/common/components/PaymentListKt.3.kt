package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
private fun HeaderSection(
    headerText: String,
    fullTextPlaceholder: String,
    emptyText: String,
    isEmpty: Boolean,
    isLoading: Boolean,
    isError: Boolean,
    headerColor: Color?,
    onFilterClick: () -> Unit,
    onFullTextClick: () -> Unit,
    trailingHeaderSum: String? = null,
    isDataFiltered: Boolean = false,
    topContent: @Composable () -> Unit,
) {
    // Emitted before the header column, so topContent always renders above it.
    topContent()
    // The column is told whether the list is loading, empty or failed.
    LazyListHeaderColumn(isLoading || isEmpty || isError, headerColor = headerColor) {
        // Only isEmpty reaches PaymentActions; loading and error state affect just the column
        // flag. Arguments are positional, so this order must match PaymentActions' parameters.
        PaymentActions(
            headerText,
            fullTextPlaceholder,
            emptyText,
            isEmpty,
            onFilterClick,
            onFullTextClick,
            isDataFiltered,
            trailingHeaderSum,
        )
    }
}
