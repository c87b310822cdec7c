/*
 * Declares an in-memory store for account data: an observable accounts resource, six nullable
 * Account arrays by category, primary and secondary currency selections, per-account labels, and
 * caches of insurance and service package responses. Each cache has a get, cache and remove method
 * addressed by the same id and endDate, plus locale for service packages. A reader must pass
 * exactly the values a writer used to find the entry.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.evnorix.rbcz.repository.Resource

interface AccountsLocalSource {

    fun setAccountsResource(resource: Resource<Array<BankAccount>>)

    /**
     * Returned as LiveData so callers can observe it, while writes go only through
     * setAccountsResource.
     */
    fun getAccountsResource(): LiveData<Resource<Array<BankAccount>>>

    /**
     * Passing null clears the stored list. The frozen, pending, closed, archived and term deposit
     * setters follow the same rule.
     */
    fun setSavedAccounts(accounts: Array<Account>?)

    fun getSavedAccounts(): Array<Account>?

    fun setFrozenAccounts(accounts: Array<Account>?)

    fun getFrozenAccounts(): Array<Account>?

    fun setPendingAccounts(accounts: Array<Account>?)

    fun getPendingAccounts(): Array<Account>?

    fun setClosedAccounts(accounts: Array<Account>?)

    fun getClosedAccounts(): Array<Account>?

    fun setArchivedAccounts(accounts: Array<Account>?)

    fun getArchivedAccounts(): Array<Account>?

    fun setTermDepositAccounts(accounts: Array<Account>?)

    fun getTermDepositAccounts(): Array<Account>?

    fun setPrimaryCurrency(currency: BankAccountWithCurrency?)

    fun getPrimaryCurrency(): BankAccountWithCurrency?

    fun setSecondaryCurrency(currency: BankAccountWithCurrency?)

    fun getSecondaryCurrency(): BankAccountWithCurrency?

    fun putBankAccountLabel(currency: BankAccount, label: String)

    /**
     * Labels are looked up by BankAccount, so a label is found only for an account equal to the
     * one it was put with.
     */
    fun getBankAccountLabels(): Map<BankAccount, String>

    fun getAccountInsurances(id: Long, endDate: Long): AccountInsurancesResponse?

    fun cacheAccountInsurances(id: Long, endDate: Long, accountInsurancesResponse: AccountInsurancesResponse)

    fun removeAccountInsurances(id: Long, endDate: Long)

    /**
     * Locale is part of the lookup, so a response cached for one locale, or for null, is not
     * returned for another.
     */
    fun getServicePackages(id: Long, endDate: Long, locale: String?): ServicePackageListResponse?

    fun cacheServicePackages(id: Long, endDate: Long, locale: String?, servicePackagesResponse: ServicePackageListResponse)

    fun removeServicePackages(id: Long, endDate: Long, locale: String?)
}
