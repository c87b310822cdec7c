/*
 * Shares one selected deposit and a flag across the whole process; both stay set until the next
 * select call, and the deposit is null before the first one.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits

import com.evnorix.rbcz.data.mch.model.TermDeposit

object TermDepositScreenData {
    internal var selectedDeposit: TermDeposit? = null
    internal var selectedFlag: Boolean = false

    /**
     * The flag defaults to false, so a call without it clears an earlier true value.
     */
    fun select(deposit: TermDeposit, flag: Boolean = false) {
        selectedDeposit = deposit
        selectedFlag = flag
    }

    fun getSelectedDeposit(): TermDeposit? {
        return selectedDeposit
    }

    fun getSelectedFlag(): Boolean {
        return selectedFlag
    }
}
