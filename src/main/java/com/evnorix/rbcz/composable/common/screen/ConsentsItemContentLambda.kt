package com.evnorix.rbcz.composable.common.screen

// Content type of each item; always null
class ConsentsItemContentLambda : Function1<Int, Any?> {
    private val items: List<Any?>

    override fun invoke(index: Int): Any? {
        // The lookup throws for an out-of-range index; its value is discarded.
        this.items[index]
        return null
    }

    constructor(items: List<Any?>) : super() {
        this.items = items
    }
}
