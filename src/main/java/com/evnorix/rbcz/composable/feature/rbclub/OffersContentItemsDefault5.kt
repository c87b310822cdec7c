/*
 * Ignores its single argument and returns null for every input.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import kotlin.jvm.internal.Lambda

object OffersContentItemsDefault5 : Lambda<Nothing?>(1), (Any?) -> Nothing? {

    override fun invoke(it: Any?): Nothing? {
        return null
    }

}
