/*
 * Turns a comparator of arbitrary values into one over countries by comparing their localized
 * names; each argument is cast to Country, so any other element type throws ClassCastException.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.data.mch.model.Country

internal class LocalizedNameComparator<T>(
    private val comparator: Comparator<Any?>
) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return comparator.compare((first as Country).localizedName, (second as Country).localizedName)
    }
}
