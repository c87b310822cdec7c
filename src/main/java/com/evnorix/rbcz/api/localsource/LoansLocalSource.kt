/*
 * Declares a store of loan arrays, each kept under a String key, with a clear operation.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.Loan

interface LoansLocalSource {
    fun getLoans(key: String): Array<Loan>?
    fun putLoans(key: String, loans: Array<Loan>?)
    fun clear()
}
