package com.evnorix.rbcz.composable.feature.documents

class DocumentItemContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    // The item is read, but no content type is assigned.
    override fun invoke(index: Int): Any? {
        // Yields null for every item, null or not; a bad index still throws.
        return items[index]?.let { null }
    }
}
