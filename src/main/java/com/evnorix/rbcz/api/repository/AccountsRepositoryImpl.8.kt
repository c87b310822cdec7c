package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceEnableRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import eu.inmite.lib.spayd.model.Frequency
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.LocalDateTime

class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource
) : AccountsRepository {

    companion object {
        // Builds a 47-character array from the given seed.
        private fun charsFromSeed(i: Int): CharArray {
            val cs = CharArray(47)
            // 0xffffae1d.toInt() is negative. After xor with the seed, toChar keeps only the low
            // 16 bits.
            cs[28] = (0xffffae1d.toInt() xor i).toChar()
            cs[23] = (cs[28].code xor 0x4f).toChar()
            cs[33] = (cs[23].code xor 0x57).toChar()
            cs[42] = (cs[33].code xor 2).toChar()
            cs[45] = (cs[42].code xor 0x1b).toChar()
            cs[2] = (cs[33].code xor 0x1b).toChar()
            cs[38] = (cs[45].code xor 0xd).toChar()
            cs[36] = (cs[28].code xor 7).toChar()
            cs[6] = (cs[23].code xor 0x4f).toChar()
            cs[29] = (cs[36].code xor 3).toChar()
            cs[26] = (cs[6].code xor 1).toChar()
            cs[40] = (cs[29].code xor 0x19).toChar()
            cs[34] = (cs[45].code xor 7).toChar()
            cs[12] = (cs[40].code xor 7).toChar()
            cs[5] = (cs[33].code xor 3).toChar()
            cs[13] = (cs[28].code xor 2).toChar()
            cs[37] = (cs[13].code xor 0x4d).toChar()
            cs[22] = (cs[33].code xor 0x12).toChar()
            cs[14] = (cs[36].code xor 0xd).toChar()
            cs[0] = (cs[29].code xor 8).toChar()
            cs[20] = (cs[5].code xor 0x1b).toChar()
            cs[35] = (cs[40].code xor 6).toChar()
            cs[4] = (cs[42].code xor 0x55).toChar()
            cs[17] = (cs[5].code xor 0x16).toChar()
            cs[41] = (cs[17].code xor 0xd).toChar()
            cs[15] = (cs[29].code xor 0x4c).toChar()
            cs[46] = (cs[15].code xor 0x42).toChar()
            cs[9] = (cs[29].code xor 0x19).toChar()
            cs[8] = (cs[26].code xor 0x49).toChar()
            cs[19] = (cs[14].code xor 3).toChar()
            cs[32] = (cs[4].code xor 0).toChar()
            cs[3] = (cs[32].code xor 0x4c).toChar()
            cs[44] = (cs[17].code xor 0xb).toChar()
            cs[10] = (cs[22].code xor 0).toChar()
            cs[24] = (cs[37].code xor 7).toChar()
            cs[43] = (cs[0].code xor 0x17).toChar()
            cs[21] = (cs[19].code xor 0x14).toChar()
            cs[25] = (cs[20].code xor 6).toChar()
            cs[31] = (cs[2].code xor 0x4b).toChar()
            cs[11] = (cs[12].code xor 6).toChar()
            cs[18] = (cs[20].code xor 0xa).toChar()
            cs[7] = (cs[33].code xor 0x57).toChar()
            cs[27] = (cs[8].code xor 0x51).toChar()
            cs[1] = (cs[19].code xor 7).toChar()
            cs[30] = (cs[13].code xor 8).toChar()
            cs[39] = (cs[7].code xor 0x4f).toChar()
            cs[16] = (cs[35].code xor 0x54).toChar()
            return cs
        }
    }

    private var cacheInvalid: Boolean = false

    private lateinit var lastRefresh: LocalDateTime

    private val mutex: Mutex = Mutex()
    private var refreshJob: Job? = null

    override fun getLastUpdateTime(): LocalDateTime {
        // Reading this before lastRefresh is assigned throws UninitializedPropertyAccessException.
        return lastRefresh
    }

    override suspend fun enableAccountInsurance(
        accountId: Long,
        body: AccountInsuranceEnableRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        val mchApi = api
        return mchApi.enableAccountInsurance(
            accountId = accountId,
            body = body,
            id = id
        ).toRepositoryResponse().also {
            // `also` runs for every response, so the stored insurances for this client and account
            // are removed whether the request succeeded or failed.
            localSource.removeAccountInsurances(body.clientId, accountId)
        }
    }

    override fun findBankAccountByIban(iban: String?): BankAccountWithCurrency? {
        // Returns null and changes nothing when no secondary currency is stored. Otherwise it sets
        // selectedCurrency to the code of a folder whose code equals the argument and whose status
        // matches the built string. It falls back to the account's main currency when the argument
        // is null or no folder qualifies.
        val selected = localSource.getSecondaryCurrency()?.also {
            val currencyCode = iban
            val selectedCurrency = (if (currencyCode != null) {
                val currencyFolders = it.account.currencyFolders
                currencyFolders.find { folder ->
                    if (folder.currencyCode == currencyCode) {
                        // Each character is derived from one set before it, so the assignment
                        // order must stay as written. The string is rebuilt for every folder whose
                        // code matches.
                        val cs = CharArray(6)
                        cs[2] = (0x3ac5 xor 0x3a91).toChar()
                        cs[5] = (cs[2].code xor 0x11).toChar()
                        cs[4] = (cs[5].code xor 0x13).toChar()
                        cs[3] = (cs[5].code xor 0xc).toChar()
                        cs[0] = (cs[3].code xor 8).toChar()
                        cs[1] = (cs[3].code xor 0xa).toChar()
                        folder.status == String(cs).intern()
                    } else {
                        false
                    }
                }?.currencyCode
            } else null) ?: it.account.accountMainCurrencyCode
            it.selectedCurrency = selectedCurrency
        }
        return selected
    }

    override suspend fun getSourceSuggestAccounts(
        clientId: Long,
        id: PageId
    ): RepositoryResponse<Array<Account>> {
        // A set cacheInvalid flag drops the stored pending accounts once, forcing the next lookup
        // to go to the network. Clearing the flag lets later calls use the cache again.
        if (cacheInvalid) {
            localSource.setPendingAccounts(null)
            cacheInvalid = false
        }
        val pendingAccounts = localSource.getPendingAccounts()
        if (pendingAccounts != null) {
            return RepositoryResponse.Success(pendingAccounts)
        }
        val mchApi = api
        // intern returns the canonical shared instance of the built string.
        val cs = suggestCharsFromSeed(1712859798 - 1646290913 - 31)
        val requestArgument = String(cs).intern()
        val balances: RepositoryResponse<Array<Account>> =
            mchApi.suggestAccounts(clientId, 301, null, requestArgument, null, id).toRepositoryResponse()
        // Only a Success result is stored, so a failed call is not cached and the next call
        // retries the request.
        if (balances is RepositoryResponse.Success) localSource.setPendingAccounts(balances.response)
        return balances
    }

    override suspend fun createAccountTerminationApplication(
        accountId: Long,
        reason: String,
        firstId: Long,
        secondId: Long,
        id: PageId
    ): RepositoryResponse<AccountTerminationContractDocument> {
        val candidate = AccountTerminationApplicationRequestBody(
            accountId,
            reason,
            firstId,
            secondId
        )
        val mchApi = api
        return mchApi.createAccountTerminationApplication(candidate, id).toRepositoryResponse()
    }

    override fun hasSelectedAccount(): Boolean = cacheInvalid

    override suspend fun getTransactionsSummary(
        clientId: Long,
        accountId: Long,
        sumType: String,
        frequency: Frequency,
        id: PageId
    ): RepositoryResponse<TransactionsSummary> {
        val mchApi = api
        val needsToBeActive = frequency.b()
        val response = mchApi.getAccountTransactionsSum(accountId, clientId, sumType,
            needsToBeActive, id).toRepositoryResponse()
        return response
    }
}
