/*
 * Comparator wrapping another BankAccount comparator, using friendlyName as a tiebreak only when
 * the wrapped comparator returns zero; compareValues puts null names first.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccount

class FriendlyNameThenByComparator(private val previous: Comparator<BankAccount>) : Comparator<BankAccount> {
    override fun compare(a: BankAccount, b: BankAccount): Int {
        val result = previous.compare(a, b)
        return if (result == 0)
            compareValues(a.friendlyName, b.friendlyName)
        else {
            result
        }
    }
}
