/*
 * Keeps account data in memory, with the insurance and service package caches backed by an
 * AccountsCacheSource. At construction both caches are copied from cacheSource. Each cache or
 * remove call then writes the in-memory map and cacheSource together. Each read first hands its
 * key to CacheSource.validate, with clearCaches as the callback, before looking up the map. The
 * other members are plain fields or MutableLiveData holders that nothing here persists.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CacheSource
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.evnorix.rbcz.repository.Resource
import java.util.Hashtable

class AccountsLocalSourceImpl(private val cacheSource: AccountsCacheSource): AccountsLocalSource {

    private var savedAccounts: Array<Account>? = null
    private var frozenAccounts: Array<Account>? = null
    private var pendingAccounts: Array<Account>? = null
    private var closedAccounts: Array<Account>? = null
    private var archivedAccounts: Array<Account>? = null
    private var termDepositAccounts: Array<Account>? = null
    private val accountsResource = MutableLiveData<Resource<Array<BankAccount>>>()
    private val primaryCurrency = MutableLiveData<BankAccountWithCurrency>()
    private val secondaryCurrency = MutableLiveData<BankAccountWithCurrency>()
    private val bankAccountLabels = Hashtable<BankAccount, String>()
    /**
     * toMutableMap copies what cacheSource returns, so every later write here is also sent to
     * cacheSource to keep both in step.
     */
    private val accountInsurancesCache: MutableMap<String, AccountInsurancesResponse> = cacheSource
        .getAccountInsurances().toMutableMap()
    private val servicePackagesCache: MutableMap<String, ServicePackageListResponse> = cacheSource
        .getServicePackages().toMutableMap()

    /**
     * clearCaches is handed over as the callback. When it runs, it empties only the two in-memory
     * maps, not cacheSource.
     */
    private fun clearLocalsIfCacheIsOutdated(key: String) {
        CacheSource.validate(key, cacheSource, ::clearCaches)
    }

    /**
     * Joins the two numbers with no separator. Callers pass endDate first, so the string is id
     * then endDate: id 12 with endDate 345 gives "12345".
     */
    private fun makeInsuranceKey(id: Long, endDate: Long): String {
        return "$endDate$id"
    }
    /**
     * Called the same way, so id 7, endDate 100 and locale "cs" give "7100cs". A null locale is
     * templated as the text null, giving "7100null".
     */
    private fun makeServicePackageKey(id: Long, endDate: Long, locale: String?): String {
        return "$endDate$id$locale"
    }

    private fun clearCaches() {
        servicePackagesCache.clear()
        accountInsurancesCache.clear()
    }

    override fun setAccountsResource(resource: Resource<Array<BankAccount>>) {
        // MutableLiveData.value may only be set on the main thread, and observers receive the new
        // resource.
        accountsResource.value = resource
    }

    override fun getAccountsResource(): LiveData<Resource<Array<BankAccount>>> {
        return accountsResource
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements show through
     * getSavedAccounts.
     */
    override fun setSavedAccounts(accounts: Array<Account>?) {
        savedAccounts = accounts
    }

    override fun getSavedAccounts(): Array<Account>? {
        return savedAccounts
    }

    override fun setFrozenAccounts(accounts: Array<Account>?) {
        frozenAccounts = accounts
    }

    override fun getFrozenAccounts(): Array<Account>? {
        return frozenAccounts
    }

    override fun setPendingAccounts(accounts: Array<Account>?) {
        pendingAccounts = accounts
    }

    override fun getPendingAccounts(): Array<Account>? {
        return pendingAccounts
    }

    override fun setClosedAccounts(accounts: Array<Account>?) {
        closedAccounts = accounts
    }

    override fun getClosedAccounts(): Array<Account>? {
        return closedAccounts
    }

    override fun setArchivedAccounts(accounts: Array<Account>?) {
        archivedAccounts = accounts
    }

    override fun getArchivedAccounts(): Array<Account>? {
        return archivedAccounts
    }

    override fun setTermDepositAccounts(accounts: Array<Account>?) {
        termDepositAccounts = accounts
    }

    override fun getTermDepositAccounts(): Array<Account>? {
        return termDepositAccounts
    }

    override fun setPrimaryCurrency(currency: BankAccountWithCurrency?) {
        // Must be set on the main thread, as MutableLiveData requires. getPrimaryCurrency returns
        // null until the first set.
        primaryCurrency.value = currency
    }

    override fun getPrimaryCurrency(): BankAccountWithCurrency? {
        return primaryCurrency.value
    }

    override fun setSecondaryCurrency(currency: BankAccountWithCurrency?) {
        secondaryCurrency.value = currency
    }

    override fun getSecondaryCurrency(): BankAccountWithCurrency? {
        return secondaryCurrency.value
    }

    /**
     * Hashtable accepts no null key, and an equal account replaces its earlier label.
     */
    override fun putBankAccountLabel(currency: BankAccount, label: String) {
        bankAccountLabels[currency] = label
    }

    override fun getBankAccountLabels(): Map<BankAccount, String> {
        // Returns the Hashtable itself rather than a copy, so later putBankAccountLabel calls are
        // visible to whoever holds it.
        return bankAccountLabels
    }

    override fun getAccountInsurances(id: Long, endDate: Long): AccountInsurancesResponse? {
        val key = makeInsuranceKey(endDate, id)
        // Validation runs before the read, so an entry dropped by clearCaches is not returned. A
        // miss gives null.
        clearLocalsIfCacheIsOutdated(key)
        return accountInsurancesCache[key]
    }

    override fun cacheAccountInsurances(id: Long, endDate: Long, accountInsurancesResponse: AccountInsurancesResponse) {
        val key = makeInsuranceKey(endDate, id)
        // A newer response replaces the one in memory, as it does the cacheSource copy.
        accountInsurancesCache[key] = accountInsurancesResponse
        // Also written to cacheSource because the map is only a copy taken at construction, so a
        // new instance sees this entry only through cacheSource.
        cacheSource.putAccountInsurance(key = key, insurance = accountInsurancesResponse)
    }

    override fun removeAccountInsurances(id: Long, endDate: Long) {
        val key = makeInsuranceKey(endDate, id)
        // Removed from both stores, so a new instance copying from cacheSource will not bring it
        // back.
        accountInsurancesCache.remove(key)
        cacheSource.removeAccountInsurance(key = key)
    }

    override fun getServicePackages(id: Long, endDate: Long, locale: String?): ServicePackageListResponse? {
        val key = makeServicePackageKey(endDate, id, locale)
        // Same order as getAccountInsurances: validate, then look up.
        clearLocalsIfCacheIsOutdated(key)
        return servicePackagesCache[key]
    }

    override fun cacheServicePackages(id: Long, endDate: Long, locale: String?, servicePackagesResponse: ServicePackageListResponse) {
        val key = makeServicePackageKey(endDate, id, locale)
        servicePackagesCache[key] = servicePackagesResponse
        cacheSource.putServicePackage(key = key, servicePackage = servicePackagesResponse)
    }

    override fun removeServicePackages(id: Long, endDate: Long, locale: String?) {
        val key = makeServicePackageKey(endDate, id, locale)
        servicePackagesCache.remove(key)
        cacheSource.removeServicePackage(key = key)
    }

}
