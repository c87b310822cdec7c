package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateRequestBody
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.FormattingUtils
import kotlinx.coroutines.Job
import org.threeten.bp.LocalDateTime
import java.io.File
import java.math.BigDecimal
import java.util.Date

/**
 * Combines MchApi calls with AccountsLocalSource storage for account data.
 */
internal class AccountsRepositoryImpl(
        private val api: MchApi,
        private val catalogsRepository: CatalogsRepository,
        private val localSource: AccountsLocalSource
) : AccountsRepository {
    companion object {
        /**
         * Upper limit on how many accounts the suggestion request may return.
         */
        private const val MAX_ACCOUNTS_SUGGESTED = 4
    }

    private var cacheInvalid = false

    private var refreshJob: Job? = null

    private lateinit var lastRefresh: LocalDateTime

    override suspend fun createSavingsGoal(clientId: Long, toAccountId: Long,
                                           goalName: String, currencyCode: String, dueDate: String,
                                           sum: BigDecimal?, goalComment: String?,
                                           token: PageId): RepositoryResponse<TransactionIdResponse> {
        val requestBody = SavingsGoalCreateRequestBody(clientId, currencyCode, goalName, dueDate, sum, goalComment)
        return api.createSavingsGoal(toAccountId, requestBody, token).toRepositoryResponse()
    }

    override suspend fun getPhoneRegistrations(clientId: Long, maxAmount: Long,
                                               token: PageId): RepositoryResponse<List<PhoneRegistrationResponse>> {
        return api.getPhoneRegistrations(maxAmount, clientId, token).toRepositoryResponse()
    }

    override fun saveBankAccount(bankAccount: BankAccount?) {
        // A null account is passed on as a null primary currency rather than being ignored.
        storeCurrency(bankAccount?.let { BankAccountWithCurrency.createFromAccount(it) })
    }

    override suspend fun getMobilitySuggestedAccount(clientId: Long, token: PageId): RepositoryResponse<Array<Account>> {

        // Suggested accounts are served from the local cache once loaded
        localSource.getFrozenAccounts()?.let { return RepositoryResponse.Success(it) }

        // The request asks for at most MAX_ACCOUNTS_SUGGESTED accounts; the limit is sent as a
        // Long.
        val response = api.suggestAccounts(clientId, 981, MAX_ACCOUNTS_SUGGESTED.toLong(),
                String(xorTableSix(-79 - 2124721410 xor 0xfbd8604b.toInt())).intern(),
                String(decodeCharsF(106 - 268749967 xor 0xf2e5f678.toInt())).intern(), token).toRepositoryResponse()

        // Only a successful response is cached, so a failed call reaches the API again on the next
        // request.
        if (response is RepositoryResponse.Success) {
            localSource.setFrozenAccounts(response.response)
        }

        return response
    }

    override suspend fun cancelAccountInsurance(clientId: Long, requestBody: AccountInsuranceCancelRequestBody,
                                                value: String,
                                                token: PageId): RepositoryResponse<TransactionIdResponse> {

        val response = api.cancelAccountInsurance(clientId, value, requestBody, token).toRepositoryResponse()

        // The local insurance records are removed whether or not the cancel request succeeded,
        // since the response is not checked before this call.
        localSource.removeAccountInsurances(requestBody.clientId, clientId)

        return response
    }

    fun storeCurrency(currency: BankAccountWithCurrency?) {
        localSource.setPrimaryCurrency(currency)
    }

    override suspend fun getAccountBalanceDocument(reportFile: File, clientId: Long, maxAmount: Long,
                                                   date: Date, token: PageId): RepositoryResponse<File> {

        // The date is sent as text in the shared date-time format.
        val body = api.downloadAccountBalanceConfirmation(maxAmount, clientId, FormattingUtils.getDateTimeFormat().format(date), token)
        // The downloaded document is written into the given file
        return body.mapToRepositoryResponse { responseBody ->
            reportFile.outputStream().use { output -> responseBody.byteStream().copyTo(output) }
            // The same file that was passed in is returned as the success value once the copy has
            // finished.
            reportFile
        }
    }

    override fun renameBankAccount(bankAccount: BankAccount, accountLabelInfo: String) {
        localSource.putBankAccountLabel(bankAccount, accountLabelInfo)
    }

}
