/*
 * Captures a list header's text, flags and callbacks once at construction, then draws them through
 * showHeaderSection when renderContent runs. Every value is forwarded unchanged under the same
 * name, except that debounce becomes debounceText and the two nullable texts fall back to empty.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Every property is a private val, so showing a different header, filter state or callback means
 * building a new instance.
 */
internal class HeaderItemContent(
    private val fullTextPlaceholder: String?,
    private val initialFullText: String?,
    private val header: String,
    private val isFullScreenCard: Boolean,
    private val focusSearchBar: Boolean,
    private val showFilter: Boolean,
    private val onFilterClick: () -> Unit,
    private val onFullTextSubmit: (String) -> Unit,
    private val isEmpty: Boolean,
    private val emptyText: String,
    private val debounce: Boolean,
    private val onBack: () -> Unit,
) {
    @Composable
    fun renderContent(scope: LazyItemScope) {
        // Missing placeholder or initial text falls back to an empty string.
        showHeaderSection(
            header = this.header,
            fullTextPlaceholder = fullTextPlaceholder ?: "",
            initial = initialFullText ?: "",
            isFullScreenCard = isFullScreenCard,
            focusSearchBar = focusSearchBar,
            showFilter = showFilter,
            onFilterClick = onFilterClick,
            onFullTextSubmit = onFullTextSubmit,
            isEmpty = isEmpty,
            emptyText = emptyText,
            debounceText = debounce,
            onBack = onBack,
        )
    }
}
