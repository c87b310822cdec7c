/*
 * Declares a holder for a list of transaction categories that can be set, read or cleared.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

interface PfmLocalSource {
    fun setCategories(categories: List<TransactionCategory>?)
    fun getCategories(): List<TransactionCategory>?
    fun clear()
}
