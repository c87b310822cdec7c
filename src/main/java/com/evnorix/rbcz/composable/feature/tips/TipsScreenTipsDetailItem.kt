/*
 * Holds a tips-detail navigation callback and hands it to a TipsSection rendered inside a lazy
 * list item.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TipsScreenTipsDetailItem(
    private val navigateToTipsDetail: () -> Unit
) {
    @Composable
    fun TipsDetailItem(scope: LazyItemScope) {
        TipsSection(navigateToTipsDetail)
    }
}
