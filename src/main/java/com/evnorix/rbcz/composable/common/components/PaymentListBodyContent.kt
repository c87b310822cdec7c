/*
 * Renders the top of a paged payment list from settings fixed at construction. When the header is
 * allowed, it reads the load state of the paging data on each composition and passes it, with the
 * header settings, to HeaderSection. Otherwise it renders only topContent.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import com.evnorix.rbcz.util.hasRefreshError
import com.evnorix.rbcz.util.isEmptyAfterLoad
import com.evnorix.rbcz.util.isRefreshing

/**
 * All inputs are read-only, so changing what is shown means building a new instance with new
 * values.
 */
internal class PaymentListBodyContent(
    private val canShowHeader: Boolean,
    private val data: LazyPagingItems<*>,
    private val headerText: String?,
    private val fullTextPlaceholder: String?,
    private val emptyText: String,
    private val headerColor: Color?,
    private val onFilterClick: (() -> Unit)?,
    private val onSearch: (() -> Unit)?,
    private val trailingHeaderSum: String?,
    private val arePaymentsFiltered: Boolean,
    private val topContent: @Composable () -> Unit,
) {

    @Composable
    fun renderContent(scope: LazyItemScope) {
        // When the header is hidden, the header text, filter, search and sum parameters are never
        // used.
        if (canShowHeader) {
            // These flags are queried during composition, so a change in the paging load state
            // recomposes the header with new values.
            val isListEmpty = data.isEmptyAfterLoad()
            val hasError = data.hasRefreshError()
            val isLoading = data.isRefreshing()

            HeaderSection(
                headerText = headerText,
                fullTextPlaceholder = fullTextPlaceholder,
                emptyText = emptyText,
                isEmpty = isListEmpty,
                isLoading = isLoading,
                isError = hasError,
                headerColor = headerColor,
                onFilterClick = onFilterClick,
                onFullTextClick = onSearch,
                trailingHeaderSum = trailingHeaderSum,
                isDataFiltered = arePaymentsFiltered,
                topContent = topContent
            )
        } else {
            // Only this branch calls topContent directly; in the header branch it is handed to
            // HeaderSection instead.
            topContent()
        }
    }
}
