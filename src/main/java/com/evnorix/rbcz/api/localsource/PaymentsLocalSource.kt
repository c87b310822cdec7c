/*
 * Declares holders for two arrays, bank infos and currencies, each with its own getter and setter.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.response.CurrencyResponse

interface PaymentsLocalSource {
    fun getBankInfos(): Array<BankInfo>?
    fun setBankInfos(bankInfos: Array<BankInfo>?)
    fun getCurrencies(): Array<CurrencyResponse>?
    fun setCurrencies(currencies: Array<CurrencyResponse>?)
}
