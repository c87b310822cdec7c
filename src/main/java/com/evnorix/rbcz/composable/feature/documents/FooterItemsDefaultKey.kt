/*
 * Key function that ignores its argument and always returns null.
 */
package com.evnorix.rbcz.composable.feature.documents

internal object FooterItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
