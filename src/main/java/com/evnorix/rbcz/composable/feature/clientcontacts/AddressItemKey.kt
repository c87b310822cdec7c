/*
 * Turns an (index, address) key function into an index-only one by reading items[idx]; an
 * out-of-range index throws.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.SuggestedAddress

internal class AddressItemKey(
    private val key: (Int, SuggestedAddress) -> Any,
    private val items: List<SuggestedAddress>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any = key(idx, items[idx])
}
