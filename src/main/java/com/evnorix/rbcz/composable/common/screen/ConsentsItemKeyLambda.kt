package com.evnorix.rbcz.composable.common.screen

// Maps a list position to the key produced for the item at that position
class ConsentsItemKeyLambda : Function1<Int, Any?> {
    lateinit var items: List<Any?>

    lateinit var key: (Int, Any?) -> Any?

    override fun invoke(position: Int): Any? {
        val index = position

        // Throws if items or key is still unset, or position is outside items.
        return this.key.invoke(index, this.items[index])
    }

    protected constructor() : super()
}
