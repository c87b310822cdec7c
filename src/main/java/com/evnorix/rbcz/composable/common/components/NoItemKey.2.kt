package com.evnorix.rbcz.composable.common.components

// Default content type: every item yields null.
internal object NoItemKey : (Any?) -> Nothing? {

    /**
     * The Nothing? result fits wherever an item lambda may return null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
