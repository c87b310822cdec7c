package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.repository.Resource
import com.evnorix.rbcz.utils.hasMultipleNonActiveCurrencyFolders
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccountsRepositoryImpl(
    private val coroutineScope: AccountsRepositoryCoroutineScope,
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource
) : AccountsRepository {

    private val mutex: Mutex = Mutex()

    private var initialized: Boolean = false
    private var cacheInvalid: Boolean = false

    private var refreshJob: Job? = null

    override suspend fun getAccountsSyncCached(
        customerId: Long,
        fetchFromServer: Boolean,
        pageId: PageId,
    ): Resource<Array<BankAccount>> {
        // The lock covers the whole check, launch and wait, so concurrent callers run one at a
        // time and only one of them starts a fetch.
        val bankAccountsLiveData = mutex.withLock {
            val bankAccountsResource = localSource.accountsResource.value

            // A fetch runs when nothing is cached, the caller forces it, the initialized flag is
            // set, or the last result was an error.
            val fetch = bankAccountsResource == null || fetchFromServer || initialized ||
                    bankAccountsResource.isError

            if (!fetch) {
                // A refresh already in progress is awaited so the freshest value is returned
                if (refreshJob?.isActive == true) {
                    refreshJob?.join()
                    return@withLock localSource.accountsResource.value!!
                }

                return@withLock bankAccountsResource!!
            }

            // Cleared before launching so that later calls do not force another fetch.
            initialized = false

            launchFetchAccounts(customerId, pageId)

            // Waits for refreshJob so the value read next comes from the finished fetch.
            refreshJob?.join()

            return@withLock localSource.accountsResource.value!!
        }

        return bankAccountsLiveData
    }

    override suspend fun getAccountsSync(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<BankAccount>> {
        val accounts = api.getAccounts(customerId, pageId)
        return accounts.mapToRepositoryResponse { it }
    }

    override suspend fun getSepaSuggestAccounts(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<Account>> {
        // A pending invalidation drops the cached list once, then clears the flag so later calls
        // use the cache again.
        if (cacheInvalid) {
            localSource.closedAccounts = null
            cacheInvalid = false
        }

        val accountsSummarized = localSource.closedAccounts
        if (accountsSummarized != null) {
            return RepositoryResponse.Success(accountsSummarized)
        }

        val suggestParam = String(sepaSuggestArgChars((-89 - 1208820405) xor 0x8fc1d624.toInt())).intern()
        val summary = api.suggestAccounts(customerId, 337, null, suggestParam, null, pageId)
        val accountsSummary = summary.toRepositoryResponse()

        // Only a success is cached, so an error is retried on the next call.
        return accountsSummary.also {
            if (it is RepositoryResponse.Success) {
                localSource.closedAccounts = it.response
            }
        }
    }

    override fun hasBankAccounts(): Boolean {
        return initialized
    }

    override fun getBankAccounts(
        customerId: Long,
        fetchFromServer: Boolean,
        pageId: PageId,
    ): LiveData<Resource<Array<BankAccount>>> {
        // Both flags are cleared here, so a pending SEPA cache invalidation no longer applies.
        if (fetchFromServer || initialized) {
            initialized = false
            cacheInvalid = false

            launchFetchAccounts(customerId, pageId)
        } else if (refreshJob?.isActive != true && localSource.accountsResource.value?.isSuccess != true) {
            launchFetchAccounts(customerId, pageId)
        }

        // Returned at once; the fetch result arrives through this LiveData.
        return localSource.accountsResource
    }

    override fun getDefaultBankAccount(): BankAccountWithCurrency? {
        return localSource.primaryCurrency
    }

    override fun selectBankAccount(bankAccount: BankAccount?): BankAccountWithCurrency? {
        if (bankAccount == null) {
            return null
        }
        val currentBankAccounts = localSource.bankAccountLabels
        // The currency comes from bankAccountLabels when the account is a key there, otherwise
        // from the account's main currency.
        return BankAccountWithCurrency.create(
            bankAccount,
            if (currentBankAccounts.containsKey(bankAccount)) currentBankAccounts[bankAccount] else bankAccount.accountMainCurrencyCode
        )
    }

    override suspend fun getFxServicePackages(
        customerId: Long,
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<ServicePackageListResponse> {
        val packagesParam = String(fxServicePackagesArgChars((0x7b6647a2 xor 0x6b9cd42) - 5)).intern()

        // Cached per customerId, accountId and parameter.
        val cachedServicePackages =
            localSource.getServicePackages(customerId, accountId, packagesParam)

        if (cachedServicePackages != null) {
            return RepositoryResponse.Success(cachedServicePackages)
        }

        val servicePackagesResponse = api.getServicePackages(accountId, customerId, packagesParam, pageId)
        return servicePackagesResponse.toRepositoryResponse().also {
            if (it is RepositoryResponse.Success) {
                localSource.cacheServicePackages(customerId, accountId, packagesParam, it.response)
            }
        }
    }

    override fun getFilteredBankAccounts(): List<BankAccount>? {
        // Null when there is no resource or no data yet.
        val accountsList = localSource.accountsResource.value?.data

        return accountsList?.filter { hasMultipleNonActiveCurrencyFolders(it) }
    }

    override suspend fun getSuggestAccountsForTransfer(
        customerId: Long,
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<Account>> {
        // Not cached; every call goes to the server.
        return api.getSuggestTransferAccounts(accountId, customerId, pageId).toRepositoryResponse()
    }

}
