package com.evnorix.rbcz.composable.feature.applications.wizard

import com.evnorix.rbcz.data.mch.model.Country

class CountryItemKey(private val items: List<Country>) : Function1<Int, Any?>
{
    override fun invoke(item: Int): Any?
    {
        // Indexing throws IndexOutOfBoundsException for a position outside items; the returned key
        // is always null.
        items[item]
        return null
    }
}
