/*
 * Sorts accounts by preferred in descending order; swapping a and b reverses compareValues, so
 * null sorts last.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccount

class PreferredDescendingComparator : Comparator<BankAccount> {
    override fun compare(a: BankAccount, b: BankAccount) =
            compareValues(b.preferred, a.preferred)
}
