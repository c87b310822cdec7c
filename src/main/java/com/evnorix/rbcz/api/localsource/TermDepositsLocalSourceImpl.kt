/*
 * Backs each list with its own MutableLiveData and returns it read-only. Clear and set both call
 * setValue, so they must run on the main thread, and each call notifies active observers.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.TermDeposit

class TermDepositsLocalSourceImpl : TermDepositsLocalSource {
    private val secondaryTermDeposits = MutableLiveData<List<TermDeposit>?>()
    private val termDeposits = MutableLiveData<List<TermDeposit>?>()

    /**
     * Narrows the interface's nullable return type: the LiveData itself is never null, only the
     * value it holds.
     */
    override fun getSecondaryTermDeposits(): LiveData<List<TermDeposit>?> = secondaryTermDeposits
    override fun clearSecondaryTermDeposits() = secondaryTermDeposits.setValue(null)
    override fun setSecondaryTermDeposits(list: List<TermDeposit>?) = secondaryTermDeposits.setValue(list)

    override fun getTermDeposits(): LiveData<List<TermDeposit>?> = termDeposits
    override fun clearTermDeposits() = termDeposits.setValue(null)
    override fun setTermDeposits(list: List<TermDeposit>?) = termDeposits.setValue(list)
}
