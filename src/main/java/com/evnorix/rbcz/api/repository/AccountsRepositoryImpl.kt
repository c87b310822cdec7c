package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.repository.Resource
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.selectPrimaryAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource,
    private val coroutineScope: AccountsRepositoryCoroutineScope,
) : AccountsRepository {

    private var initialized: Boolean = false
    private var cacheInvalid: Boolean = false

    private var refreshJob: Job? = null

    private val mutex = Mutex()

    /**
     * Starts at construction time, not at the first fetch.
     */
    private var lastRefresh: LocalDateTime = LocalDateTime.now()

    // Keeps the previously selected account and currency while that account is still present,
    // otherwise falls back to the first account.
    private fun pickAccountWithCurrency(accounts: Array<BankAccount>): BankAccountWithCurrency? {
        val primaryAccount: BankAccount? = selectPrimaryAccount(accounts.asList())
        // The secondary currency is reset on every pick from the primary account, and becomes null
        // when no primary account is selected.
        localSource.secondaryCurrency = primaryAccount?.let { BankAccountWithCurrency.createFromAccount(it) }

        val currentlySelected = localSource.primaryCurrency
        var accountWithCurrency: BankAccountWithCurrency? = null

        accountWithCurrency = if (currentlySelected != null) {
            // The previous account is matched by equality against the fresh list, keeping its
            // selected currency when it is still present.
            accounts.firstOrNull { currentlySelected.account == it }?.let {
                BankAccountWithCurrency.create(
                    it,
                    currentlySelected.selectedCurrency
                )
            }
        } else null

        // Returns null when the account array is empty.
        accountWithCurrency = accountWithCurrency ?: accounts.firstOrNull()?.let {
            BankAccountWithCurrency.createFromAccount(
                it
            )
        }

        return accountWithCurrency
    }

    private fun launchFetchAccounts(
        clientId: Long,
        pageId: PageId
    ) {
        refreshJob = coroutineScope.launch {
            // beginFetch runs on the main thread before the network call, so its state is set
            // before any result is published.
            withContext(Dispatchers.Main) {
                beginFetch()
            }
            try {
                val bankAccountResponse: RepositoryResponse<Array<BankAccount>> =
                    fetchBankAccounts(clientId, pageId)

                // An empty success becomes a success with an empty array, so observers see no
                // accounts rather than an error.
                val resource = when (bankAccountResponse) {
                    is RepositoryResponse.Success -> Resource.success(bankAccountResponse.response)
                    is RepositoryResponse.EmptySuccess -> Resource.success(emptyArray())
                    is RepositoryResponse.Failure -> Resource.error()
                }

                withContext(Dispatchers.Main) {
                    publishResource(resource)
                }

                // afterSuccess runs only on success and only after the resource has been
                // published.
                bankAccountResponse.onSuccess {
                    afterSuccess()
                }
            } catch (e: Exception) {
                // An exception publishes no resource and skips afterSuccess; only finishFetch
                // runs, on the main thread.
                withContext(Dispatchers.Main) {
                    finishFetch()
                }
                // The 26-character log message is built at runtime, and most positions derive from
                // positions set earlier, so reordering these assignments changes the text.
                val chars = CharArray(26)
                chars[8] = (0x143c xor 0x1448).toChar()
                chars[19] = (chars[8].code xor 0x54).toChar()
                chars[10] = (chars[19].code xor 0x48).toChar()
                chars[14] = (chars[19].code xor 0x4f).toChar()
                chars[23] = (chars[10].code xor 4).toChar()
                chars[1] = (chars[14].code xor 0xe).toChar()
                chars[7] = (chars[8].code xor 0x11).toChar()
                chars[2] = (chars[19].code xor 0x55).toChar()
                chars[15] = (chars[10].code xor 0x1d).toChar()
                chars[4] = (chars[19].code xor 0x43).toChar()
                chars[5] = (chars[8].code xor 0x1c).toChar()
                chars[6] = (chars[8].code xor 0x32).toChar()
                chars[3] = (chars[1].code xor 0xf).toChar()
                chars[22] = (chars[23].code xor 5).toChar()
                chars[11] = (chars[10].code xor 0x29).toChar()
                chars[24] = (chars[15].code xor 0x10).toChar()
                chars[12] = (chars[24].code xor 6).toChar()
                chars[13] = (chars[22].code xor 0xa).toChar()
                chars[9] = (chars[14].code xor 0xc).toChar()
                chars[16] = (chars[8].code xor 0x1a).toChar()
                chars[0] = (chars[4].code xor 0xf).toChar()
                chars[18] = (chars[16].code xor 0x1d).toChar()
                chars[20] = (chars[4].code xor 5).toChar()
                chars[25] = (chars[14].code xor 0xb).toChar()
                chars[21] = (chars[3].code xor 0xf).toChar()
                chars[17] = (chars[20].code xor 0x12).toChar()
                DebugLog.error(
                    String(chars).intern(),
                    e
                )
            }
        }
    }

    companion object
}
