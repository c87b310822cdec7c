/*
 * Declares a holder for one array of bank info with a getter and a setter.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.BankInfo

interface MobilityLocalSource {
    fun getBankInfo(): Array<BankInfo>?
    fun setBankInfo(bankInfo: Array<BankInfo>?)
}
