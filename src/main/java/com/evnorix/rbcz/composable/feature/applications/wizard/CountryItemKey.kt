/*
 * Turns a list index into an item key by looking up that country and passing both to key.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import com.evnorix.rbcz.data.mch.model.Country

class CountryItemKey : (Int) -> Any {
    lateinit var items: List<Country>
    lateinit var key: (Int, Country) -> Any

    /**
     * Both items and key must be assigned before the first call, or the lateinit access throws.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
