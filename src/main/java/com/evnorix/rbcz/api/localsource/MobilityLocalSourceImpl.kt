/*
 * Keeps the last bank info array in a field, starting as null before any set.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.BankInfo

class MobilityLocalSourceImpl : MobilityLocalSource {
    private var _bankInfo: Array<BankInfo>? = null
    override fun getBankInfo(): Array<BankInfo>? {
        return _bankInfo
    }

    override fun setBankInfo(bankInfo: Array<BankInfo>?) {
        _bankInfo = bankInfo
    }
}
