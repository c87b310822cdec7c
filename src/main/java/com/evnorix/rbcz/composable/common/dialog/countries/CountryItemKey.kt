/*
 * Supplies lazy-list keys; both lateinit properties must be set before the first invoke.
 */
package com.evnorix.rbcz.composable.common.dialog.countries

class CountryItemKey : (Int) -> Any {
    lateinit var items: List<Any>
    lateinit var key: (Int, Any) -> Any

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
