/*
 * Adds one lazy-list row per string, each shown as plain text.
 */
package com.garmeren.mobrix.design.tables.indicator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText

private class AlphabeticIndicatorUDSItems(private val demoItems: List<String>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty demoItems adds no rows; duplicate strings each get their own row.
        scope.items(items = demoItems) {
            BasicText(text = it)
        }
    }
}
