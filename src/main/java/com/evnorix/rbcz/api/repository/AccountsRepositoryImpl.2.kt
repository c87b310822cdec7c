package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.AccountStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleDeactivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalDeleteRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.AccountStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.repository.Resource
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.hasMultipleNonActiveCurrencyFolders
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import org.threeten.bp.LocalDateTime
import java.io.File
import java.util.Date

class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    private val localSource: AccountsLocalSource,
    private val coroutineScope: AccountsRepositoryCoroutineScope
) : AccountsRepository {

    private var initialized = false

    private var cacheInvalid = false
    private lateinit var lastRefresh: LocalDateTime

    private var refreshJob: Job? = null

    private val mutex = Mutex()

    companion object

    override suspend fun getSuggestAccountsForSavingsAccount(
        customerId: Long,
        clientid: PageId
    ): RepositoryResponse<Array<Account>> = toRepositoryResponse(
        api.suggestAccounts(
            customerId,
            332,
            1L,
            null,
            null,
            clientid
        )
    )

    override suspend fun getDebitCardSuggestAccounts(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<Array<Account>> {
        // A non-null saved list is returned without a network call, so the debit-card suggestion
        // list reflects the first successful fetch until clearAccountCache resets it.
        val savedAccounts = localSource.getSavedAccounts()
        if (savedAccounts != null) {
            return RepositoryResponse.Success(savedAccounts)
        }

        val response = toRepositoryResponse(
            api.suggestAccounts(
                clientId,
                403,
                4L,
                null,
                null,
                pageId
            )
        )

        // Only a Success is cached; a failed response leaves the saved list null, so the next call
        // queries the api again.
        if (response is RepositoryResponse.Success) {
            localSource.setSavedAccounts(response.response)
        }

        return response
    }

    override suspend fun getSuggestMandateAccounts(
        clientId: Long,
        excludeZeroBalances: Boolean,
        pageId: PageId
    ): RepositoryResponse<Array<Account>> {
        // The document code passed to suggestAccounts depends only on excludeZeroBalances; the
        // other arguments match the debit-card query.
        val document = if (excludeZeroBalances) {
            355
        } else {
            333
        }

        return toRepositoryResponse(
            api.suggestAccounts(
                clientId,
                document,
                4L,
                null,
                null,
                pageId
            )
        )
    }

    override suspend fun getAccountManagementDocument(
        file: File,
        clientId: Long,
        accountId: Long,
        targetDate: Date,
        pageId: PageId
    ): RepositoryResponse<File> {
        // targetDate is sent as a string in the shared date-time format, not as a raw Date.
        val dateStr = FormattingUtils.getDateTimeFormat().format(targetDate)

        // On success the caller's own file is handed back, so the caller must supply the file it
        // wants as the result.
        return mapToRepositoryResponse(
            api.downloadAccountManagementConfirmation(
                accountId,
                clientId,
                dateStr,
                pageId
            )
        ) { file }
    }

    override suspend fun getAccountStatements(
        body: AccountStatementsRequestBody,
        clientId: Int,
        pageNumber: Int,
        pageId: PageId
    ): RepositoryResponse<AccountStatementsResponse> = toRepositoryResponse(
        api.getAccountStatements(
            clientId,
            pageNumber,
            // encoded string constant
            String(buildTableNine(1543854699 + 132793688 - 117)).intern(),
            body,
            pageId
        )
    )

    override fun clearAccountCache() {
        initialized = true
        // Resetting to loading, rather than null, keeps getBankAccountsResource returning a
        // non-null resource that shows a loading state.
        localSource.setAccountsResource(Resource.loading())
        // Nulling the saved accounts forces the next getDebitCardSuggestAccounts call back to the
        // api.
        localSource.setSavedAccounts(null)
        localSource.setPendingAccounts(null)
        localSource.setArchivedAccounts(null)
        localSource.setClosedAccounts(null)
    }

    override suspend fun deactivateFxServicePackage(
        clientId: Long,
        body: ExchangeBundleDeactivationRequestBody,
        itemReference: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        val response = toRepositoryResponse(
            api.deactivateServicePackage(
                clientId,
                itemReference,
                body,
                pageId
            )
        )
        // This runs after the api call whatever the response, before the response is returned to
        // the caller.
        localSource.removeServicePackages(
            body.clientId,
            clientId,
            // encoded string constant
            String(buildTableTen((0x1502c326 xor 0x35ff960) - 91)).intern()
        )
        return response
    }

    /**
     * Declares RequestException for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(RequestException::class)
    override suspend fun getSavingsGoals(
        cszId: Long,
        contractId: Long,
        clientId: PageId,
    ): RepositoryResponse<AccountSavingsGoalsResponse> = toRepositoryResponse(
        api.getAccountSavingsGoals(
            contractId,
            cszId,
            clientId
        )
    )

    override fun getSelectedBankAccount(): BankAccountWithCurrency? {
        // Null is returned when the resource has no value, its data is null, or no account
        // matches; otherwise the first matching account is used.
        return localSource.getAccountsResource().value?.data?.firstOrNull {
            it.hasMultipleNonActiveCurrencyFolders()
        }?.let { BankAccountWithCurrency.createFromAccount(it) }
    }

    override fun getBankAccountsResource(): Resource<Array<BankAccount>>? =
        localSource.getAccountsResource().value

    override suspend fun deleteSavingsGoal(
        accountId: Long,
        clientId: Long,
        goalName: String,
        goalType: Long,
        body: Long?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> = toRepositoryResponse(
        api.deleteSavingsGoal(
            clientId,
            goalType,
            SavingsGoalDeleteRequestBody(
                accountId,
                goalName,
                body
            ),
            pageId
        )
    )
}
