/*
 * Holds a news navigation callback and renders it as a NewsCard inside a lazy list item.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TipsScreenNewsItem(
    private val navigateToNews: () -> Unit
) {
    @Composable
    fun NewsItem(scope: LazyItemScope) {
        NewsCard(navigateToNews)
    }
}
