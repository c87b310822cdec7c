/*
 * Contract for two independent term-deposit lists, primary and secondary, each observable as
 * LiveData. Clearing a list is the same as setting it to null.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.TermDeposit

interface TermDepositsLocalSource {
    fun getTermDeposits(): LiveData<List<TermDeposit>?>?
    fun clearTermDeposits()
    fun setTermDeposits(list: List<TermDeposit>?)

    fun getSecondaryTermDeposits(): LiveData<List<TermDeposit>?>?
    fun clearSecondaryTermDeposits()
    fun setSecondaryTermDeposits(list: List<TermDeposit>?)
}
