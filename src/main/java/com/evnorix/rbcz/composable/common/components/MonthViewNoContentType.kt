/*
 * Singleton function that maps every item, null included, to a null result.
 */
package com.evnorix.rbcz.composable.common.components

object MonthViewNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
