package com.evnorix.rbcz.composable.feature.rbclub

internal class IndexedContentTypeProviderAlt(
    private val items: List<Any?>
) : (Int) -> Any? {
    // No content type is set; the item is only read.
    override fun invoke(index: Int): Any? {
        // An index outside items throws here, even though null is always returned.
        items[index]
        return null
    }
}
