/*
 * Ignores its argument and always returns null when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbclub

@Suppress("UNUSED_PARAMETER")
class OffersSectionDefaultKey: (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
    return null
    }
}
