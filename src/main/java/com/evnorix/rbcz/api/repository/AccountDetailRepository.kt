/*
 * Declares get and set access to one selected account, a reference string and a notice period
 * option, plus a reset for all three and a saving-account check.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel

interface AccountDetailRepository {
    fun clear()
    fun setReference(reference: String)
    fun getReference(): String?
    fun setAccount(account: BankAccountWithCurrency?)
    fun getAccount(): BankAccountWithCurrency?
    fun getNoticePeriodOption(): NoticePeriodOptionModel?
    fun isSavingAccount(): Boolean
    fun setNoticePeriodOption(noticePeriod: NoticePeriodOptionModel?)
}
