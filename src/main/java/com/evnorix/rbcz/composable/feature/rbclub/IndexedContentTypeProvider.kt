package com.evnorix.rbcz.composable.feature.rbclub

internal class IndexedContentTypeProvider(
    private val items: List<Any?>
) : (Int) -> Any? {
    // No content type is set; the item is only read.
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items before null is returned.
        items[index]
        return null
    }
}
