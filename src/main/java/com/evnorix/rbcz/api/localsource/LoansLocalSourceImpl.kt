/*
 * Caches loan arrays in a HashMap by String key until clear empties it.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.Loan

class LoansLocalSourceImpl : LoansLocalSource {
    private val loansByKey = HashMap<String, Array<Loan>?>()

    override fun getLoans(key: String): Array<Loan>? {
        return loansByKey[key]
    }

    override fun putLoans(key: String, loans: Array<Loan>?) {
        // Null is stored as a value, so getLoans returns null both for a missing key and for a key
        // stored with null.
        loansByKey[key] = loans
    }

    override fun clear() {
        loansByKey.clear()
    }
}
