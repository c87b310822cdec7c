package com.evnorix.rbcz.composable.common.dialog.countries

class CountryItemContentType(private val items: List<Any>) : (Int) -> Any? {
    /**
     * An out-of-range index still throws here.
     */
    override fun invoke(index: Int): Any? {
        // Every item uses the default (null) content type.
        items[index]
        return null
    }
}
