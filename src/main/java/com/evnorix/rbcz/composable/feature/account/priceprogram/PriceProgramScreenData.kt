/*
 * Holds the current price program, pending price program and bank account as one mutable singleton
 * shared across screens, until clear() resets all three.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.data.mch.model.BankAccount

object PriceProgramScreenData {
    var priceProgram: PriceProgramData? = null
    var pendingPriceProgram: PriceProgramData? = null
    var bankAccount: BankAccount? = null

    fun clear() {
        priceProgram = null
        pendingPriceProgram = null
        bankAccount = null
    }
}
