/*
 * Returns key(index, items[index]); both items and key must be assigned before the first call.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

internal class PdfContentItemKey : (Int) -> Any {
    lateinit var items: List<Any>
    lateinit var key: (Int, Any) -> Any

    override fun invoke(index: Int): Any = key(index, items[index])
}
