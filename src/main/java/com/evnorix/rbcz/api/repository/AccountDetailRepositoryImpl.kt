/*
 * Keeps the selected account, reference and notice period option in plain mutable fields with no
 * synchronization. clear() nulls all three fields, so every getter returns null until its setter
 * is called again.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel

class AccountDetailRepositoryImpl : AccountDetailRepository {

    private var account: BankAccountWithCurrency? = null
    private var reference: String? = null
    private var noticePeriodOption: NoticePeriodOptionModel? = null

    override fun clear() {
        account = null
        reference = null
        noticePeriodOption = null
    }

    override fun setReference(reference: String) {
        this.reference = reference
    }

    override fun getReference(): String? = reference

    override fun setAccount(account: BankAccountWithCurrency?) {
        this.account = account
    }

    override fun getAccount(): BankAccountWithCurrency? = account

    override fun getNoticePeriodOption(): NoticePeriodOptionModel? = noticePeriodOption

    /**
     * Returns false when no account is set, because the safe call yields null and null == true is
     * false.
     */
    override fun isSavingAccount(): Boolean = account?.isSavingAccount() == true

    override fun setNoticePeriodOption(noticePeriodOption: NoticePeriodOptionModel?) {
        this.noticePeriodOption = noticePeriodOption
    }
}
