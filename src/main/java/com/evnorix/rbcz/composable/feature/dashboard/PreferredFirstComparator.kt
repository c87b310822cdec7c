/*
 * Orders bank accounts by preferred in descending order, because the arguments to compareValues
 * are swapped.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BankAccount

internal class PreferredFirstComparator :
    Comparator<BankAccount> {
    override fun compare(
        a: BankAccount,
        b: BankAccount,
    ) = compareValues(b.preferred, a.preferred)
}
