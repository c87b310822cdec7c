/*
 * Filters catalog items by whether each normalized, lowercased title contains the normalized
 * query, keeping source order.
 */
package com.evnorix.rbcz.composable.common.dialog.catalog

import eu.inmite.android.fw.utils.StringUtils

fun <T> filterItems(
    query: String,
    source: List<GenericCatalogsBottomSheetItem<T>>,
): Collection<GenericCatalogsBottomSheetItem<T>> {
    // An empty query returns the source list itself, not a copy.
    if (query.isEmpty()) return source
    val out = mutableListOf<GenericCatalogsBottomSheetItem<T>>()
    source.forEach { item ->
        val title = StringUtils.normalizeAndStrip(item.title).lowercase()
        val q = StringUtils.normalizeAndStrip(query.lowercase())
        if (title.contains(q)) out.add(item)
    }
    return out
}
