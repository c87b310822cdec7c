/*
 * Stores bank info and currency arrays in separate fields that start as null. Each getter returns
 * the stored reference as is, and nothing here clears the fields.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.response.CurrencyResponse

class PaymentsLocalSourceImpl : PaymentsLocalSource {
    private var _bankInfos: Array<BankInfo>? = null
    private var _currencies: Array<CurrencyResponse>? = null

    /**
     * The inferred return type, Array<BankInfo>?, matches the interface.
     */
    override fun getBankInfos() = _bankInfos

    override fun setBankInfos(bankInfos: Array<BankInfo>?) {
        _bankInfos = bankInfos
    }

    override fun getCurrencies() = _currencies

    override fun setCurrencies(currencies: Array<CurrencyResponse>?) {
        _currencies = currencies
    }


}
