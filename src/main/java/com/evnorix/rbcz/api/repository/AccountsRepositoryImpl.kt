/*
 * Adapts MchApi account, savings-goal, insurance, phone-registration and document calls into
 * RepositoryResponse results, and keeps one observable Resource of bank accounts in
 * AccountsLocalSource. loadBankAccounts and observeBankAccounts use the initialized flag, the
 * current Resource and refreshJob to decide whether to call launchFetchAccounts. That method runs
 * beginFetch on the main dispatcher, calls fetchBankAccounts, publishes the mapped Resource on
 * Main and then runs afterSuccess. Several list lookups read a local cache slot first and store
 * only Success results, and some write calls drop related cache entries after the request. Private
 * helpers build character arrays from integer seeds by chained XOR, and a few of these supply
 * fixed request and cache-key strings.
 */
package com.evnorix.rbcz.api.repository

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.AccountsLocalSource
import com.evnorix.rbcz.api.mapToRepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.AccountTerminationCheck
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceEnableRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountStatementRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationCheckRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleActivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleDeactivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.PhoneRegistrationOtpRequestBody
import com.evnorix.rbcz.data.mch.model.request.RegisterPhoneNumberRequest
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateTransferRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalDeleteRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNicknameRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.AccountStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.AccountsAllResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneCheckRegistrationsResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationOtpResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationResponse
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.di.AccountsRepositoryCoroutineScope
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.repository.Resource
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.hasMultipleNonActiveCurrencyFolders
import com.evnorix.rbcz.utils.selectPrimaryAccount
import eu.inmite.lib.spayd.model.Frequency
import java.io.File
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

/**
 * Every MchApi call here is wrapped in toRepositoryResponse or mapToRepositoryResponse, so callers
 * get Success, EmptySuccess or Failure rather than the raw API result. localSource is internal, so
 * code in the same module can reach the caches and the accounts LiveData directly. coroutineScope
 * hosts the background fetch jobs that launchFetchAccounts starts. The mutable fields below are
 * shared by the loading methods and the cache methods, so changing one method's use of a flag
 * changes how the others behave.
 */
class AccountsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository,
    internal val localSource: AccountsLocalSource,
    private val coroutineScope: AccountsRepositoryCoroutineScope,
) : AccountsRepository {

    /**
     * When true, the accounts resource is due for a new fetch. It is set by clearAccountCache and
     * by a fetch that threw, and it is cleared when loadBankAccounts or observeBankAccounts
     * launches a fetch. hasBankAccounts returns it as it stands. It starts false, so the first
     * load fetches only because the resource is still null.
     */
    private var initialized: Boolean = false

    /**
     * When true, the closed and pending slots are stale. updateAccountSettings and
     * clearBankAccountState set it. fetchAccountsAll and fetchAccountBalances empty their slot and
     * reset it when they read it true. observeBankAccounts resets it when it forces a fetch, and
     * hasSelectedAccount returns it.
     */
    private var cacheInvalid: Boolean = false

    /**
     * Holds the job from the most recent launchFetchAccounts call. loadBankAccounts joins it to
     * wait for the result, and observeBankAccounts checks isActive so it does not start a second
     * fetch while one is running. It is replaced on each launch, and the earlier job is not
     * cancelled.
     */
    private var refreshJob: Job? = null

    /**
     * Serialises loadBankAccounts from the decision through the join, so concurrent loads queue
     * instead of each starting a fetch. observeBankAccounts does not take this lock.
     */
    private val mutex = Mutex()

    /**
     * Starts at construction time. afterSuccess updates it after a successful fetch has stored its
     * accounts, and getLastUpdateTime returns it.
     */
    internal var lastRefresh: LocalDateTime = LocalDateTime.now()

    // Keeps the previously selected account and currency while that account is still present,
    // otherwise falls back to the first account.
    internal fun pickAccountWithCurrency(accounts: Array<BankAccount>): BankAccountWithCurrency? {
        // selectPrimaryAccount from utils picks from the list form of the fetched array. It
        // returns null when nothing qualifies, and that includes an empty array.
        val primaryAccount: BankAccount? = selectPrimaryAccount(accounts.asList())
        // The chosen account, wrapped with its default currency, is written to the secondary slot,
        // and a null choice writes null. findBankAccountByIban later reads this slot back and
        // changes its selectedCurrency.
        localSource.setSecondaryCurrency(primaryAccount?.let { BankAccountWithCurrency.createFromAccount(it) })

        // This is the previous selection, which is read before the new array can replace it.
        val currentlySelected = localSource.getPrimaryCurrency()
        var accountWithCurrency: BankAccountWithCurrency? = null

        // The previous choice survives only if an account equal to it, by ==, is still in the new
        // array. In that case its selectedCurrency is carried over unchanged into a new wrapper
        // built around the account from the new array.
        accountWithCurrency = if (currentlySelected != null) {
            accounts.firstOrNull { currentlySelected.account == it }?.let {
                BankAccountWithCurrency.create(
                    it,
                    currentlySelected.selectedCurrency
                )
            }
        } else null

        // This is the fallback when nothing was selected or the selected account is gone. Worked
        // example: a previous selection absent from a three-account array gives the first of the
        // three with its default currency, and an empty array gives null.
        accountWithCurrency = accountWithCurrency ?: accounts.firstOrNull()?.let {
            BankAccountWithCurrency.createFromAccount(
                it
            )
        }

        // Nothing is stored as the primary currency here. Only the secondary slot was written
        // above, and the caller decides what to do with the returned value.
        return accountWithCurrency
    }

    // Observers see the loading state before the fetch starts.
    private suspend fun beginFetch() = LaunchFetchAccountsAction(this)()

    /**
     * launchFetchAccounts calls this only inside withContext(Dispatchers.Main), right after
     * mapping the response.
     */
    private fun publishResource(resource: Resource<Array<BankAccount>>) = localSource.setAccountsResource(resource)

    // The fetched accounts pick the selected account and currency; the refresh time is kept.
    private suspend fun afterSuccess(accounts: Array<BankAccount>) {
        // storeSelectedAccounts receives the same array that was just published. It runs on the
        // dispatcher of coroutineScope, not on Main.
        storeSelectedAccounts(accounts)
        // The time is taken only after storeSelectedAccounts returns. If that call throws, the
        // catch in launchFetchAccounts runs and lastRefresh keeps its old value.
        lastRefresh = LocalDateTime.now()
    }

    // A failed fetch leaves the resource as it was and marks the cache for a fetch on the next load.
    private fun finishFetch() {
        // The next loadBankAccounts or observeBankAccounts call sees initialized as true and
        // fetches again, even though a resource is present.
        initialized = true
    }

    /**
     * Starts one background fetch of the bank accounts and keeps its Job in refreshJob. Only a
     * thrown exception reaches finishFetch. A Failure response is published as Resource.error()
     * and leaves initialized untouched, so a later loadBankAccounts refetches because the resource
     * is an error, not because of the flag.
     */
    private fun launchFetchAccounts(
        clientId: Long,
        pageId: PageId
    ) {
        // The reference is overwritten without cancelling an earlier job, so two fetches started
        // back to back can both publish. Whichever publishes last decides the stored resource.
        refreshJob = coroutineScope.launch {
            // beginFetch runs on Main before the network call, so the state it sets is in place
            // before any result arrives.
            withContext(Dispatchers.Main) {
                beginFetch()
            }
            try {
                // This call runs on the dispatcher that coroutineScope supplies, between the two
                // main-dispatcher blocks.
                val bankAccountResponse: RepositoryResponse<Array<BankAccount>> =
                    fetchBankAccounts(clientId, pageId)

                // Worked example: Success with three accounts becomes Resource.success of that
                // array. EmptySuccess becomes a success holding an empty array, so observers see
                // zero accounts rather than an error. Failure becomes Resource.error(), which
                // carries no accounts.
                val resource = when (bankAccountResponse) {
                    is RepositoryResponse.Success -> Resource.success(bankAccountResponse.response)
                    is RepositoryResponse.EmptySuccess -> Resource.success(emptyArray())
                    is RepositoryResponse.Failure -> Resource.error()
                }

                // Publishing goes through Main, like beginFetch and finishFetch, so the resource
                // writes made by this job use the main dispatcher.
                withContext(Dispatchers.Main) {
                    publishResource(resource)
                }

                // afterSuccess runs only after publishing, so observers get the new list before
                // the selection and lastRefresh change. An exception thrown here still lands in
                // the catch below, even though the published resource is already a success.
                bankAccountResponse.onSuccess {
                    afterSuccess(it)
                }
            } catch (e: Exception) {
                // Any exception from beginFetch, fetchBankAccounts, publishing or afterSuccess
                // ends up here. finishFetch then marks the resource for a refetch on the next load
                // or observe call.
                withContext(Dispatchers.Main) {
                    finishFetch()
                }
                // The message for DebugLog.error is assembled in a 26-element array. chars[8]
                // comes from two constants, and every other entry is an XOR of an entry set on an
                // earlier line, so all 26 positions are filled and the lines must keep their
                // order.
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
                // The exception is only logged, not rethrown, so the job completes normally and a
                // join on refreshJob returns.
                DebugLog.error(
                    String(chars).intern(),
                    e
                )
            }
        }
    }

    /**
     * Passes straight through to suggestAccounts with fixed arguments and no cache, so every call
     * reaches the API. The PageId arrives in the parameter named clientid and is passed last.
     */
    override suspend fun fetchAccounts(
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

    /**
     * A cache-first lookup. When the saved-accounts slot is set, it is returned as Success.
     * Otherwise the API is called and only a Success is stored. EmptySuccess and Failure are
     * returned uncached, so the next call asks the API again. clearAccountCache empties this slot.
     */
    override suspend fun fetchActiveAccounts(
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<Array<Account>> {
        // A null slot means nothing was cached or clearAccountCache ran, and either case leads to
        // a request.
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

        // Only the response type is checked, so a Success holding an empty array is stored and
        // then served like any other list.
        if (response is RepositoryResponse.Success) {
            localSource.setSavedAccounts(response.response)
        }

        return response
    }

    /**
     * Makes one uncached request. The flag picks the fixed code that fills the second
     * suggestAccounts position, the position refreshAccounts passes by the name limit, and 4L
     * fills the status position.
     */
    override suspend fun fetchFilteredAccounts(
        clientId: Long,
        excludeZeroBalances: Boolean,
        pageId: PageId
    ): RepositoryResponse<Array<Account>> {
        // Worked example: excludeZeroBalances true sends 355 and false sends 333, and all other
        // arguments stay the same.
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

    /**
     * Asks for the account-management confirmation for one date and, on success, streams the
     * response body into file and returns that same File. file.outputStream() replaces any earlier
     * content. Both streams are closed by use even if copying throws.
     */
    override suspend fun downloadAccountStatement(
        file: File,
        clientId: Long,
        accountId: Long,
        targetDate: Date,
        pageId: PageId
    ): RepositoryResponse<File> {
        // The format comes from the shared FormattingUtils helper, so the date string sent here is
        // formatted the same way as the one downloadAccountReport sends.
        val dateStr = FormattingUtils.getDateTimeFormat().format(targetDate)

        // On success the document is written into the caller's own file, which is handed back.
        return api.downloadAccountManagementConfirmation(
                accountId,
                clientId,
                dateStr,
                pageId
            ).mapToRepositoryResponse { body -> file.outputStream().use { output -> body.byteStream().use { it.copyTo(output) } }; file }
    }

    /**
     * Makes a single uncached request, and clientId is an Int here. The third argument is a
     * four-character string rebuilt by buildTableNine on every call. Its seed is a constant
     * expression, so the string is the same each time, and intern() makes repeated calls share one
     * String instance.
     */
    override suspend fun fetchAccountStatements(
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

    /**
     * Resets the bank-accounts state and five list caches together. The shared resource goes back
     * to loading, and the saved, pending, archived, closed and term-deposit slots are emptied. The
     * frozen-accounts slot, service packages and insurances are not touched here.
     */
    override fun clearAccountCache() {
        // With initialized true, the next loadBankAccounts call fetches even though the resource
        // is now a non-null loading value that it would otherwise return unchanged.
        initialized = true
        // The stored resource becomes Resource.loading(), which is not an error and not a success.
        // observeBankAccounts therefore also starts a fetch on its next call if no job is active.
        localSource.setAccountsResource(Resource.loading())
        localSource.setSavedAccounts(null)
        localSource.setPendingAccounts(null)
        localSource.setArchivedAccounts(null)
        localSource.setClosedAccounts(null)
        localSource.setTermDepositAccounts(null)
    }

    /**
     * Sends the deactivation and then drops the cached service packages. The key is body.clientId,
     * clientId and a two-character string from buildTableTen.
     */
    override suspend fun deactivateExchangeBundle(
        clientId: Long,
        body: ExchangeBundleDeactivationRequestBody,
        itemReference: String,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // The response is kept aside so the cache can be cleared before it is returned.
        val response = toRepositoryResponse(
            api.deactivateServicePackage(
                clientId,
                itemReference,
                body,
                pageId
            )
        )
        // The removal runs whether the response is Success or Failure, and the response is
        // returned unchanged.
        localSource.removeServicePackages(
            body.clientId,
            clientId,
            // encoded string constant
            String(buildTableTen((0x1502c326 xor 0x35ff960) - 91)).intern()
        )
        return response
    }

    /**
     * Makes one uncached request. contractId is passed before cszId, the reverse of this method's
     * parameter order, and the PageId arrives in the parameter named clientId. The annotation
     * declares RequestException for Java callers.
     */
    @Throws(RequestException::class)
    override suspend fun fetchAccountSavingsGoals(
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

    /**
     * Reads the current resource snapshot and takes the first account for which
     * hasMultipleNonActiveCurrencyFolders is true, wrapped with createFromAccount. It returns null
     * when there is no resource, no data or no matching account. It neither reads nor writes the
     * stored primary or secondary selection.
     */
    override fun getSelectedBankAccount(): BankAccountWithCurrency? {
        return localSource.getAccountsResource().value?.data?.firstOrNull {
            hasMultipleNonActiveCurrencyFolders(it)
        }?.let { BankAccountWithCurrency.createFromAccount(it) }
    }

    /**
     * Returns a snapshot of the LiveData value, which is null before anything has been published.
     * Reading it does not start a fetch.
     */
    override fun getBankAccountsResource(): Resource<Array<BankAccount>>? =
        localSource.getAccountsResource().value

    /**
     * Sends api.deleteSavingsGoal. goalType goes in the second position, and a
     * SavingsGoalDeleteRequestBody is built from accountId, goalName and the nullable Long named
     * body. Nothing is cached or cleared.
     */
    override suspend fun submitTransfer(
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

    /**
     * customerId is sent as clientId and pageId as active. The request body is built with the same
     * field mapping that verifyPhoneNumber uses, and the result is not cached.
     */
    override suspend fun registerPhoneNumber(
        accountId: Long,
        customerId: Long,
        phoneId: String,
        phoneNumber: String?,
        otp: String,
        registrationId: Long,
        pageId: PageId,
    ): RepositoryResponse<RegisterPhoneNumberResponse> {
        // The number and the SMS code sent for this registration (its id is the challenge).
        return api.registerPhoneNumber(
            accountId = accountId,
            clientId = customerId,
            body = RegisterPhoneNumberRequest(
                phoneNumber = phoneNumber,
                phoneId = phoneId,
                smsToken = otp,
                phoneChallenge = registrationId,
            ),
            active = pageId,
        ).toRepositoryResponse()
    }

    /**
     * Requests a statement document for one account, writes it into pdfFile and returns that File
     * on success. The body carries clientId as affiliateId, a single-element accountNumbers list,
     * the title and two fixed codes that are rebuilt on every call.
     */
    override suspend fun uploadAccountDocument(
        pdfFile: File,
        clientId: Long,
        accountId: Long,
        title: String,
        accountNumber: String,
        pageId: PageId
    ): RepositoryResponse<File> {
        // Statement type and group codes are assembled at runtime
        val typeChars = CharArray(3)
        // The hex literals exceed the Int range, so Kotlin types them as Long. toInt() narrows the
        // XOR result, and toChar() then keeps its low 16 bits. groupChars below uses the same two
        // steps.
        typeChars[0] = (0xffffe52a xor 0xffffe57a).toInt().toChar()
        typeChars[2] = (typeChars[0].code xor 0x16).toChar()
        typeChars[1] = (typeChars[0].code xor 0x14).toChar()
        // The first character depends only on constants, and the other two are derived from it, so
        // statementType is the same three-character string on every call.
        val statementType = String(typeChars).intern()
        val groupChars = CharArray(4)
        groupChars[2] = (0xffffef4d xor 0xffffef04).toInt().toChar()
        groupChars[3] = (groupChars[2].code xor 7).toChar()
        groupChars[1] = (groupChars[3].code xor 0xf).toChar()
        groupChars[0] = (groupChars[3].code xor 3).toChar()
        // statementGroup is likewise fixed. groupChars[2] is the root, groupChars[3] is derived
        // from it, and groupChars[1] and groupChars[0] are both derived from groupChars[3], so
        // that line must come first.
        val statementGroup = String(groupChars).intern()
        val downloadDocumentBody = AccountStatementRequestBody(
            affiliateId = clientId,
            accountId = accountId,
            title = title,
            accountNumbers = listOf(accountNumber),
            type = statementType,
            statementGroup = statementGroup
        )
        // This call is a suspending API call, and pageId goes in as the named argument active.
        val documentResponse = api.downloadAccountStatementSync(
            downloadDocumentBody,
            active = pageId
        )
        // Opening pdfFile for output replaces any earlier content, and use closes both streams
        // even when copyTo throws.
        return documentResponse.mapToRepositoryResponse { body ->
            // Stores the downloaded statement in the given file
            pdfFile.outputStream().use { output -> body.byteStream().use { input -> input.copyTo(output) } }
            pdfFile
        }
    }

    /**
     * Only the number goes in the request body. The prefix and the account travel as separate
     * arguments, and clientId is sent under the name affiliateId. The response is not cached.
     */
    override suspend fun requestPhoneRegistrationOtp(
        clientId: Long,
        accountId: Long,
        phoneNumber: String,
        phonePrefix: String,
        pageId: PageId
    ): RepositoryResponse<PhoneRegistrationOtpResponse> {
        return api.sendPhoneRegistrationOtp(
            accountId = accountId,
            affiliateId = clientId,
            phonePrefix = phonePrefix,
            body = PhoneRegistrationOtpRequestBody(phoneNumber),
            active = pageId
        ).toRepositoryResponse()
    }

    /**
     * Uses a cache keyed by clientId and accountId. A hit is returned as Success without a
     * request. A miss calls the API and stores only a Success. cancelAccountInsurance and
     * enableAccountInsurance remove entries after their requests, using the body's clientId as the
     * first key part.
     */
    override suspend fun fetchAccountInsurances(
        clientId: Long,
        accountId: Long,
        pageId: PageId
    ): RepositoryResponse<AccountInsurancesResponse> {
        // Served from the local cache when available
        val accountInsurances = localSource.getAccountInsurances(clientId, accountId)
        // The early branch wraps the cached object as it is, so a caller sees no difference
        // between cached and fresh data.
        return if (accountInsurances != null) {
            RepositoryResponse.Success(response = accountInsurances)
        } else {
            val accountInsurancesResponse = api.getAccountInsurances(
                accountId = accountId,
                clientId = clientId,
                active = pageId
            ).toRepositoryResponse()
            // EmptySuccess and Failure pass through uncached, so a later call tries the API again.
            return when (accountInsurancesResponse) {
                is RepositoryResponse.Success -> {
                    localSource.cacheAccountInsurances(
                        clientId,
                        accountId,
                        accountInsurancesResponse.response
                    )
                    accountInsurancesResponse
                }

                else -> accountInsurancesResponse
            }
        }
    }

    /**
     * Sends an update for an existing savings goal, goalId under accountId, with the name, note,
     * currency, optional amount and optional target date. Nothing is cached.
     */
    override suspend fun submitExchangeTransfer(
        clientId: Long,
        accountId: Long,
        goalId: Long,
        name: String,
        note: String,
        currency: String,
        amount: BigDecimal?,
        targetDate: String?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        // This is the same body type that submitPayment uses. Here it is built with named
        // arguments, so the order of the fields in this block does not matter.
        val bodyParams = SavingsGoalCreateRequestBody(
            affiliateId = clientId,
            note = note,
            name = name,
            currency = currency,
            amount = amount,
            targetDate = targetDate,
        )
        return api.updateSavingsGoal(
            accountId = accountId,
            goalId = goalId,
            body = bodyParams,
            active = pageId
        ).toRepositoryResponse()
    }

    /**
     * A cache-first lookup on the archived-accounts slot. A set slot is returned as Success.
     * Otherwise suggestAccounts is called with named arguments, and only a Success is stored.
     * clearAccountCache empties this slot.
     */
    override suspend fun refreshAccounts(clientId: Long, pageId: PageId): RepositoryResponse<Array<Account>> {
        val cached = localSource.getArchivedAccounts()
        // An empty cached array still counts as a hit, because only null is treated as missing.
        if (cached != null) return RepositoryResponse.Success(cached)

        // suggestCharsFromSeed returns "accounts." followed by the hexadecimal form of its seed.
        // Integer.toHexString writes a negative seed in its eight-digit two's-complement form, so
        // for example -1 becomes ffffffff. The seed here is a constant expression, so the string
        // never changes.
        return api.suggestAccounts(
            clientId = clientId,
            limit = 301,
            status = null,
            commercialConnection = String(suggestCharsFromSeed(778117247 - 301867961 - 5)).intern(),
            initialItems = null,
            pageId = pageId
        ).toRepositoryResponse().also {
            // also returns the response itself, so the caller receives the same object that was
            // just cached.
            if (it is RepositoryResponse.Success) {
                localSource.setArchivedAccounts(it.response)
            }
        }
    }

    /**
     * Only accountId goes in the request body, and clientId and pageId are passed alongside it. No
     * cache is read or cleared.
     */
    override suspend fun checkAccountTermination(
        accountId: Long,
        clientId: Long,
        pageId: PageId
    ): RepositoryResponse<AccountTerminationCheck> {
        return api.checkAccountTermination(
            clientId = clientId,
            body = AccountTerminationCheckRequestBody(accountId),
            pageId = pageId
        ).toRepositoryResponse()
    }

    /**
     * Uses the slot read by getTermDepositAccounts and written by setTermDepositAccounts as its
     * cache, not the closed-accounts slot that fetchAccountsAll uses. A set slot is returned as
     * Success. On a miss, the request goes out with 764 and status 4L, and only a Success is
     * stored. clearAccountCache empties this slot.
     */
    override suspend fun fetchClosedAccounts(clientId: Long, pageId: PageId): RepositoryResponse<Array<Account>> {
        val cached = localSource.getTermDepositAccounts()
        if (cached != null) return RepositoryResponse.Success(cached)

        return api.suggestAccounts(
            clientId = clientId,
            limit = 764,
            status = 4L,
            commercialConnection = null,
            initialItems = null,
            pageId = pageId
        ).toRepositoryResponse().also {
            if (it is RepositoryResponse.Success) {
                localSource.setTermDepositAccounts(it.response)
            }
        }
    }

    /**
     * Calls transferToSavingsGoal. sourceAccountId is sent as feePaymentMethodId and
     * targetAccountId as feePaymentCardId. Both may be null and are forwarded unchanged.
     */
    override suspend fun submitOwnTransfer(
        transactionTypeId: Long,
        clientId: Long,
        referenceText: String?,
        amount: BigDecimal,
        sourceAccountId: Long?,
        targetAccountId: Long?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        return api.transferToSavingsGoal(
            clientId = clientId,
            body = SavingsGoalCreateTransferRequestBody(
                transactionTypeId = transactionTypeId,
                referenceText = referenceText,
                amount = amount,
                feePaymentMethodId = sourceAccountId,
                feePaymentCardId = targetAccountId
            ),
            pageId = pageId
        ).toRepositoryResponse()
    }

    /**
     * The alert-text lookup gates the detail request, and the alert texts themselves are not used
     * here. Worked cases: alerts Success leads to the account-detail response. Alerts EmptySuccess
     * returns EmptySuccess with no detail request. Alerts Failure returns that Failure as this
     * method's result. withEmptyValues is sent as noData.
     */
    override suspend fun getAccountDetail(
        accountId: Long,
        clientId: Long,
        pageId: PageId,
        withEmptyValues: Boolean
    ): RepositoryResponse<AccountDetail> {
        // catalogsRepository is the only collaborator besides api and localSource. Its answer
        // decides whether the account-detail request is made at all.
        val alertsResponse = catalogsRepository.fetchAlertTexts(pageId)
        // The when has no else branch, so it lists all three RepositoryResponse cases. A new case
        // would have to be handled here.
        return when (alertsResponse) {
            is RepositoryResponse.Success -> {
                api.getAccountDetail(
                    clientId = clientId,
                    accountId = accountId,
                    noData = withEmptyValues,
                    pageId = pageId
                ).toRepositoryResponse().onSuccess(
                    function = { accountDetail -> RepositoryResponse.Success(accountDetail) }
                )
            }
            is RepositoryResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
            is RepositoryResponse.Failure -> alertsResponse
        }
    }

    /**
     * Builds the same RegisterPhoneNumberRequest as registerPhoneNumber but sends it through
     * updatePhoneNumberRegistration. Nothing is cached.
     */
    override suspend fun verifyPhoneNumber(
        accountId: Long,
        customerId: Long,
        phoneId: String,
        phoneNumber: String?,
        otp: String,
        registrationId: Long,
        pageId: PageId
    ): RepositoryResponse<RegisterPhoneNumberResponse> {
        // The API names the account path "clientId" and the client query "userId".
        return api.updatePhoneNumberRegistration(
            clientId = accountId,
            userId = customerId,
            body = RegisterPhoneNumberRequest(
                phoneNumber = phoneNumber,
                phoneId = phoneId,
                smsToken = otp,
                phoneChallenge = registrationId
            ),
            pageId = pageId
        ).toRepositoryResponse()
    }

    /**
     * Suspends until it can return a concrete accounts Resource, fetching first when needed. A
     * fetch happens when there is no resource, fetchFromServer is true, initialized is true or the
     * current resource is an error. Worked example: a first call with no resource fetches. A
     * second caller waiting on the mutex then finds a success resource with both flags false and
     * gets it without a request.
     */
    override suspend fun loadBankAccounts(
        customerId: Long,
        fetchFromServer: Boolean,
        pageId: PageId,
    ): Resource<Array<BankAccount>> {
        // The whole block, including the join, holds the mutex. Concurrent callers queue behind
        // it, and each later one sees whatever the earlier fetch left.
        val bankAccountsLiveData = mutex.withLock {
            val bankAccountsResource = localSource.getAccountsResource().value

            val fetch = bankAccountsResource == null || fetchFromServer || initialized ||
                    bankAccountsResource.isError

            // A loading resource is neither null nor an error, so it lands in this branch unless a
            // flag is set.
            if (!fetch) {
                // A refresh already in progress is awaited so the freshest value is returned
                if (refreshJob?.isActive == true) {
                    // Waiting here means a caller that arrives during an observe-started fetch
                    // gets that fetch's result rather than the loading value.
                    refreshJob?.join()
                    // !! throws NullPointerException if the resource is still null once the job
                    // has finished.
                    return@withLock localSource.getAccountsResource().value!!
                }

                // With no job running, the cached resource is returned as it is, even when it is
                // still the loading value.
                return@withLock bankAccountsResource!!
            }

            // Cleared before launching, so that from here on the flag records only a failed fetch
            // or a clearAccountCache call.
            initialized = false

            launchFetchAccounts(customerId, pageId)

            // The join makes this call return the outcome of this fetch. The resource read next is
            // what the job published, or what was already there if it threw.
            refreshJob?.join()

            return@withLock localSource.getAccountsResource().value!!
        }

        return bankAccountsLiveData
    }

    /**
     * Converts the raw account array with Account.transformAccountsToBankAccounts. There is no
     * cache here, and launchFetchAccounts keeps the converted result in the shared resource.
     */
    override suspend fun fetchBankAccounts(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<BankAccount>> {
        val accounts = api.getAccounts(customerId, pageId)
        // The conversion runs only on the success payload that mapToRepositoryResponse passes to
        // the lambda.
        return accounts.mapToRepositoryResponse { Account.transformAccountsToBankAccounts(it) }
    }

    /**
     * A cache-first lookup on the closed-accounts slot, where cacheInvalid forces one refetch.
     * Worked example: after clearBankAccountState sets the flag, this call empties the slot,
     * resets the flag, finds nothing cached, requests the list and stores a Success. The next call
     * is then served from the slot.
     */
    override suspend fun fetchAccountsAll(
        customerId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<Account>> {
        // The flag is shared with fetchAccountBalances, and whichever of the two reads it as true
        // first resets it.
        if (cacheInvalid) {
            localSource.setClosedAccounts(null)
            cacheInvalid = false
        }

        val accountsSummarized = localSource.getClosedAccounts()
        if (accountsSummarized != null) {
            return RepositoryResponse.Success(accountsSummarized)
        }

        // The subtraction is grouped before the XOR, and the seed is constant, so suggestParam is
        // the same string on every call.
        val suggestParam = String(suggestCharsFromSeed((-89 - 1208820405) xor 0x8fc1d624.toInt())).intern()
        // Positional arguments: 337 fills the limit position, null the status, and the built
        // string the commercialConnection position used by name in refreshAccounts.
        val summary = api.suggestAccounts(customerId, 337, null, suggestParam, null, pageId)
        val accountsSummary = summary.toRepositoryResponse()

        return accountsSummary.also {
            if (it is RepositoryResponse.Success) {
                localSource.setClosedAccounts(it.response)
            }
        }
    }

    /**
     * Returns the initialized flag as it stands. It is true after clearAccountCache or a fetch
     * that threw, false after loadBankAccounts or observeBankAccounts launched a fetch, and false
     * at construction.
     */
    override fun hasBankAccounts(): Boolean {
        return initialized
    }

    /**
     * Returns the accounts LiveData at once and may start a background fetch. Unlike
     * loadBankAccounts, it neither takes the mutex nor waits. Worked cases: fetchFromServer or
     * initialized true clears both flags and launches a fetch, even while another job runs.
     * Otherwise a fetch starts only when no job is active and the current value is null or not a
     * success. A success with no flags set launches nothing.
     */
    override fun observeBankAccounts(
        customerId: Long,
        fetchFromServer: Boolean,
        pageId: PageId,
    ): LiveData<Resource<Array<BankAccount>>> {
        // This branch does not look at refreshJob, so a forced observe during a running fetch
        // starts another one.
        if (fetchFromServer || initialized) {
            initialized = false
            // Resetting cacheInvalid here means the next fetchAccountsAll or fetchAccountBalances
            // call does not empty its slot for a flag that was set earlier.
            cacheInvalid = false

            launchFetchAccounts(customerId, pageId)
        } else if (refreshJob?.isActive != true && localSource.getAccountsResource().value?.isSuccess != true) {
            // The active-job check lets repeated observers during one fetch share it instead of
            // each launching another.
            launchFetchAccounts(customerId, pageId)
        }

        // The fetch result reaches this LiveData later through publishResource, and the caller is
        // not told whether a fetch started.
        return localSource.getAccountsResource()
    }

    /**
     * Reads the stored primary selection, which storeCurrency and saveBankAccount write. Nothing
     * here checks it against the current accounts resource.
     */
    override fun getDefaultBankAccount(): BankAccountWithCurrency? {
        return localSource.getPrimaryCurrency()
    }

    /**
     * Builds a selection without storing it. When getBankAccountLabels() has an entry for the
     * account, that entry's value is passed as the currency. Otherwise accountMainCurrencyCode is
     * used. A null account gives null.
     */
    override fun selectBankAccount(bankAccount: BankAccount?): BankAccountWithCurrency? {
        if (bankAccount == null) {
            return null
        }
        // containsKey is checked first, so an account with no entry falls back to its main
        // currency code instead of passing a missing value.
        val currentBankAccounts = localSource.getBankAccountLabels()
        return BankAccountWithCurrency.create(
            bankAccount,
            if (currentBankAccounts.containsKey(bankAccount)) currentBankAccounts[bankAccount] else bankAccount.accountMainCurrencyCode
        )
    }

    /**
     * Uses a cache keyed by customerId, accountId and a fixed string from suggestCharsFromSeed,
     * and the same string is also sent to the API. Only a Success is stored.
     * activateExchangeBundle and deactivateExchangeBundle call removeServicePackages with
     * body.clientId, clientId and their own two-character strings.
     */
    override suspend fun fetchServicePackages(
        customerId: Long,
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<ServicePackageListResponse> {
        // The seed expression is constant, so packagesParam is the same on every call. Cache hits
        // therefore depend only on customerId and accountId.
        val packagesParam = String(suggestCharsFromSeed((0x7b6647a2 xor 0x6b9cd42) - 5)).intern()

        val cachedServicePackages =
            localSource.getServicePackages(customerId, accountId, packagesParam)

        if (cachedServicePackages != null) {
            return RepositoryResponse.Success(cachedServicePackages)
        }

        val servicePackagesResponse = api.getServicePackages(accountId, customerId, packagesParam, pageId)
        // EmptySuccess and Failure are returned without being stored, so the next call retries the
        // API.
        return servicePackagesResponse.toRepositoryResponse().also {
            if (it is RepositoryResponse.Success) {
                localSource.cacheServicePackages(customerId, accountId, packagesParam, it.response)
            }
        }
    }

    /**
     * Uses the same predicate as getSelectedBankAccount but keeps every matching account in
     * resource order. It returns null when there is no resource or no data, and an empty list when
     * data exists but nothing matches.
     */
    override fun getBankAccounts(): List<BankAccount>? {
        val accountsList = localSource.getAccountsResource().value?.data

        return accountsList?.filter { hasMultipleNonActiveCurrencyFolders(it) }
    }

    /**
     * accountId is passed before customerId to getSuggestTransferAccounts. Nothing is cached.
     */
    override suspend fun fetchAccountsByCustomer(
        customerId: Long,
        accountId: Long,
        pageId: PageId,
    ): RepositoryResponse<Array<Account>> {
        return api.getSuggestTransferAccounts(accountId, customerId, pageId).toRepositoryResponse()
    }

    /**
     * Creates a savings goal under toAccountId and returns the API result uncached.
     */
    override suspend fun submitPayment(clientId: Long, toAccountId: Long,
                                           goalName: String, currencyCode: String, dueDate: String?,
                                           sum: BigDecimal?, goalComment: String?,
                                           token: PageId): RepositoryResponse<TransactionIdResponse> {
        // The body is built positionally, so the order clientId, currencyCode, goalName, dueDate,
        // sum, goalComment has to match the SavingsGoalCreateRequestBody constructor.
        // submitExchangeTransfer builds the same type with named arguments.
        val requestBody = SavingsGoalCreateRequestBody(clientId, currencyCode, goalName, dueDate, sum, goalComment)
        return api.createSavingsGoal(toAccountId, requestBody, token).toRepositoryResponse()
    }

    /**
     * maxAmount is the first argument, before clientId, and the list is returned without caching.
     */
    override suspend fun fetchPhoneRegistrations(clientId: Long, maxAmount: Long,
                                               token: PageId): RepositoryResponse<List<PhoneRegistrationResponse>> {
        return api.getPhoneRegistrations(maxAmount, clientId, token).toRepositoryResponse()
    }

    /**
     * Stores the account as the primary selection with the default currency from
     * createFromAccount. A null account passes null to setPrimaryCurrency through the same path.
     */
    override fun saveBankAccount(bankAccount: BankAccount?) {
        storeCurrency(bankAccount?.let { BankAccountWithCurrency.createFromAccount(it) })
    }

    /**
     * A cache-first lookup on the frozen-accounts slot, which clearAccountCache does not reset. On
     * a miss it sends 981, MAX_ACCOUNTS_SUGGESTED as a Long, a six-character string from
     * xorTableSix and a seven-character string from decodeCharsF. Only a Success is stored.
     */
    override suspend fun fetchAccountsPaged(clientId: Long, token: PageId): RepositoryResponse<Array<Account>> {

        // Suggested accounts are served from the local cache once loaded
        localSource.getFrozenAccounts()?.let { return RepositoryResponse.Success(it) }

        // The infix xor binds more loosely than + and -, so -79 - 2124721410 is computed first and
        // then XORed. The decodeCharsF seed is grouped the same way. Both seeds are constant, so
        // both strings are fixed.
        val response = api.suggestAccounts(clientId, 981, MAX_ACCOUNTS_SUGGESTED.toLong(),
                String(xorTableSix(-79 - 2124721410 xor 0xfbd8604b.toInt())).intern(),
                String(decodeCharsF(106 - 268749967 xor 0xf2e5f678.toInt())).intern(), token).toRepositoryResponse()

        // As with the other cached lists, an empty Success is stored and served on later calls.
        if (response is RepositoryResponse.Success) {
            localSource.setFrozenAccounts(response.response)
        }

        return response
    }

    /**
     * Sends the cancellation with value as the second argument and returns the response unchanged.
     */
    override suspend fun cancelAccountInsurance(clientId: Long, requestBody: AccountInsuranceCancelRequestBody,
                                                value: String,
                                                token: PageId): RepositoryResponse<TransactionIdResponse> {

        val response = api.cancelAccountInsurance(clientId, value, requestBody, token).toRepositoryResponse()

        // Cached insurances for requestBody.clientId and clientId are removed after the call,
        // whatever the response was.
        localSource.removeAccountInsurances(requestBody.clientId, clientId)

        return response
    }

    /**
     * Has no override modifier, so it is a public member outside the AccountsRepository interface.
     * saveBankAccount routes through it.
     */
    fun storeCurrency(currency: BankAccountWithCurrency?) {
        localSource.setPrimaryCurrency(currency)
    }

    /**
     * Requests the balance confirmation for the given date and, on success, copies the body into
     * reportFile, replacing its content, and returns that File. maxAmount is passed first, before
     * clientId.
     */
    override suspend fun downloadAccountReport(reportFile: File, clientId: Long, maxAmount: Long,
                                                   date: Date, token: PageId): RepositoryResponse<File> {

        // The date is formatted with the same FormattingUtils helper that downloadAccountStatement
        // uses.
        val body = api.downloadAccountBalanceConfirmation(maxAmount, clientId, FormattingUtils.getDateTimeFormat().format(date), token)
        // The downloaded document is written into the given file
        return body.mapToRepositoryResponse { responseBody ->
            reportFile.outputStream().use { output -> responseBody.byteStream().copyTo(output) }
            reportFile
        }
    }

    /**
     * Only updates localSource through putBankAccountLabel, and nothing is sent to the API.
     */
    override fun renameBankAccount(bankAccount: BankAccount, accountLabelInfo: String) {
        localSource.putBankAccountLabel(bankAccount, accountLabelInfo)
    }

    private var job: Job? = null

    private lateinit var lastLoadTime: LocalDateTime

    /**
     * plus and minus are forwarded unchanged, null included, and there is no cache.
     */
    override suspend fun fetchAllAccounts(
        userId: Long,
        plus: Array<String>?,
        minus: Array<String>?
    ): RepositoryResponse<Array<AccountsAllResponse>> = api.getAllAccounts(userId, plus, minus).toRepositoryResponse()

    /**
     * Sends the nickname and enabled flag for accountId, which may be null, then marks the closed
     * and pending slots stale and runs SetAccountNicknameAction on Main.
     */
    override suspend fun updateAccountSettings(
        clientId: Long,
        accountId: Long?,
        nickname: String,
        enabled: Boolean,
        id: PageId
    ): RepositoryResponse<Unit> {
        // SetNicknameRequestBody is built positionally, in the order clientId, nickname, enabled.
        val body = SetNicknameRequestBody(clientId, nickname, enabled)
        val response = api.setAccountNickname(accountId, body, id).toRepositoryResponse()
        // The flag is written and the cached accounts dropped on the main dispatcher after the API
        // call completes, even when the response is a failure.
        withContext(Dispatchers.Main) {
            // With cacheInvalid set, the next fetchAccountsAll or fetchAccountBalances call starts
            // by emptying its slot. hasSelectedAccount reports true until one of them resets the
            // flag.
            cacheInvalid = true
            SetAccountNicknameAction(this@AccountsRepositoryImpl)()
        }
        // The API result is returned only after the main-dispatcher step, so callers resume once
        // the flag is already set.
        return response
    }

    /**
     * The return type is inferred from the wrapped call. After the request, the cached service
     * packages for body.clientId, clientId and a two-character key are removed, on Success and
     * Failure alike.
     */
    override suspend fun activateExchangeBundle(
        clientId: Long,
        body: ExchangeBundleActivationRequestBody,
        id: PageId
    ) =
        api.activateServicePackage(clientId, body, id).toRepositoryResponse().also {
            // cs[0] comes from two constants and cs[1] from cs[0], so the key is fixed. It is
            // rebuilt and interned on each call.
            val cs = CharArray(2)
            cs[0] = (0x65cb xor 0x658d).toChar()
            cs[1] = (cs[0].code xor 0x1e).toChar()
            localSource.removeServicePackages(body.clientId, clientId, String(cs).intern())
        }

    /**
     * Sends deletePhoneRegistration with accountId first, clientId second and transactionId third.
     * No cache is touched.
     */
    override suspend fun cancelTransaction(
        clientId: Long,
        accountId: Long,
        transactionId: String,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.deletePhoneRegistration(accountId, clientId, transactionId, id).toRepositoryResponse()

    /**
     * bankId is passed first, then clientId. The response is not cached.
     */
    override suspend fun fetchPhoneCheckRegistrations(
        clientId: Long,
        bankId: Long,
        id: PageId
    ): RepositoryResponse<PhoneCheckRegistrationsResponse> =
        api.checkPhoneRegistrations(bankId, clientId, id).toRepositoryResponse()

    /**
     * Empties the pending slot now and sets cacheInvalid. The flag makes the next fetchAccountsAll
     * empty the closed slot too, unless fetchAccountBalances or a forced observeBankAccounts
     * resets it first.
     */
    override fun clearBankAccountState() {
        cacheInvalid = true
        // Clearing pending here means fetchAccountBalances refetches even if another call consumes
        // the flag before it.
        localSource.setPendingAccounts(null)
    }

    /**
     * Returns the construction time until a fetch succeeds, and after that the time afterSuccess
     * last finished storing accounts.
     */
    override fun getLastUpdateTime(): LocalDateTime {
        return lastRefresh
    }

    /**
     * Enables the insurance for accountId and returns the response unchanged.
     */
    override suspend fun enableAccountInsurance(
        accountId: Long,
        body: AccountInsuranceEnableRequestBody,
        id: PageId
    ): RepositoryResponse<TransactionIdResponse> {
        val mchApi = api
        return mchApi.enabledAccountInsurance(
            accountId = accountId,
            body = body,
            pageId = id
        ).toRepositoryResponse().also {
            // Removes cached insurances keyed by body.clientId and accountId on any outcome.
            localSource.removeAccountInsurances(body.clientId, accountId)
        }
    }

    /**
     * Updates and returns the stored secondary selection, or returns null when none is stored. The
     * argument is only compared with folder currency codes. Worked example: with argument EUR and
     * a folder whose currencyCode is EUR and whose status equals the fixed six-character string,
     * selectedCurrency becomes EUR. A null argument, no folder with that code, or a status
     * mismatch gives accountMainCurrencyCode.
     */
    override fun findBankAccountByIban(iban: String?): BankAccountWithCurrency? {
        // The change is made on the object that getSecondaryCurrency returned, not on a copy made
        // here.
        val selected = localSource.getSecondaryCurrency()?.also {
            val currencyCode = iban
            val selectedCurrency = (if (currencyCode != null) {
                val currencyFolders = it.account.currencyFolders
                currencyFolders.find { folder ->
                    if (folder.currencyCode == currencyCode) {
                        // The status string is built only for folders whose code matches. It comes
                        // from one constant and chained XORs, so its value is the same every time.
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
            // The assignment happens on every call with a stored selection and overwrites any
            // earlier choice, including when the result is the main currency.
            it.selectedCurrency = selectedCurrency
        }
        return selected
    }

    // The character table behind this seed is not in the repository; an opaque stable key stands in.
    private fun suggestCharsFromSeed(seed: Int): CharArray = ("accounts." + Integer.toHexString(seed)).toCharArray()

    /**
     * A cache-first lookup on the pending slot, where cacheInvalid forces one refetch, as in
     * fetchAccountsAll. On a miss it calls suggestAccounts with 301, no status and a string from
     * suggestCharsFromSeed, and stores only a Success.
     */
    override suspend fun fetchAccountBalances(
        clientId: Long,
        id: PageId
    ): RepositoryResponse<Array<Account>> {
        if (cacheInvalid) {
            localSource.setPendingAccounts(null)
            cacheInvalid = false
        }
        val pendingAccounts = localSource.getPendingAccounts()
        if (pendingAccounts != null) {
            return RepositoryResponse.Success(pendingAccounts)
        }
        val mchApi = api
        // The seed is a constant expression, so the request string is the same on every call.
        val cs = suggestCharsFromSeed(1712859798 - 1646290913 - 31)
        val requestArgument = String(cs).intern()
        val balances: RepositoryResponse<Array<Account>> =
            mchApi.suggestAccounts(clientId, 301, null, requestArgument, null, id).toRepositoryResponse()
        // EmptySuccess and Failure are returned without touching the slot.
        if (balances is RepositoryResponse.Success) localSource.setPendingAccounts(balances.response)
        return balances
    }

    /**
     * Posts an account termination application built positionally from accountId, reason, firstId
     * and secondId. The result is not cached.
     */
    override suspend fun fetchTerminationDocument(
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
        return mchApi.postAccountTerminationApplication(candidate, id).toRepositoryResponse()
    }

    /**
     * Returns cacheInvalid as it stands. It is true after updateAccountSettings or
     * clearBankAccountState, until fetchAccountsAll, fetchAccountBalances or a forced
     * observeBankAccounts resets it.
     */
    override fun hasSelectedAccount(): Boolean = cacheInvalid

    /**
     * Requests a transaction sum for one account and returns it uncached.
     */
    override suspend fun fetchTransactionsSummary(
        clientId: Long,
        accountId: Long,
        sumType: String,
        frequency: Frequency,
        id: PageId
    ): RepositoryResponse<TransactionsSummary> {
        val mchApi = api
        // The spaydValue of frequency is what is sent. The variable's name does not change which
        // value travels with sumType.
        val needsToBeActive = frequency.spaydValue
        val response = mchApi.getTransactionsSum(accountId, clientId, sumType,
            needsToBeActive, id).toRepositoryResponse()
        return response
    }

    // Each xorTable helper derives a fixed-size character table from an integer seed,
    // every entry being the XOR of a previously computed entry with a constant.
    private fun xorTableOne(seed: Int): CharArray {
        // 47 entries. Only table[17] reads seed, through an XOR with 0x5e6b.
        val table = CharArray(47)
        // toChar() keeps the low 16 bits of the Int, so only the low 16 bits of seed affect the
        // result.
        table[17] = (seed xor 0x5e6b).toChar()
        table[0] = ((table[17].code) xor 1).toChar()
        table[11] = ((table[17].code) xor 0x11).toChar()
        table[1] = ((table[0].code) xor 2).toChar()
        table[18] = ((table[1].code) xor 4).toChar()
        table[34] = ((table[0].code) xor 0xa).toChar()
        table[43] = ((table[1].code) xor 0x15).toChar()
        table[36] = ((table[0].code) xor 0xb).toChar()
        table[6] = ((table[36].code) xor 7).toChar()
        table[32] = ((table[43].code) xor 0x54).toChar()
        // table[32] and table[16] are the same XOR of table[43], so they always hold equal
        // characters.
        table[16] = ((table[43].code) xor 0x54).toChar()
        table[22] = ((table[17].code) xor 7).toChar()
        table[21] = ((table[22].code) xor 0x17).toChar()
        table[45] = ((table[32].code) xor 0x4e).toChar()
        table[24] = ((table[17].code) xor 0x45).toChar()
        table[23] = ((table[6].code) xor 0x4f).toChar()
        table[44] = ((table[17].code) xor 0xb).toChar()
        table[4] = ((table[11].code) xor 0x53).toChar()
        table[31] = ((table[16].code) xor 7).toChar()
        table[3] = ((table[21].code) xor 0x1e).toChar()
        table[2] = ((table[4].code) xor 0x4c).toChar()
        table[14] = ((table[24].code) xor 0x42).toChar()
        table[29] = ((table[44].code) xor 2).toChar()
        table[7] = ((table[21].code) xor 0x52).toChar()
        table[27] = ((table[24].code) xor 0x51).toChar()
        table[13] = ((table[1].code) xor 0xc).toChar()
        table[35] = ((table[17].code) xor 0x16).toChar()
        table[40] = ((table[4].code) xor 0x52).toChar()
        table[46] = ((table[11].code) xor 0x16).toChar()
        table[39] = ((table[4].code) xor 0x4f).toChar()
        table[19] = ((table[35].code) xor 0x12).toChar()
        // An XOR with 0 copies, so table[37] equals table[7].
        table[37] = ((table[7].code) xor 0).toChar()
        table[15] = ((table[0].code) xor 0x44).toChar()
        table[10] = ((table[32].code) xor 0x45).toChar()
        table[20] = ((table[7].code) xor 0x4f).toChar()
        table[8] = ((table[45].code) xor 0x49).toChar()
        table[5] = ((table[13].code) xor 0x19).toChar()
        table[9] = ((table[35].code) xor 6).toChar()
        table[30] = ((table[40].code) xor 0x17).toChar()
        table[26] = ((table[13].code) xor 3).toChar()
        table[25] = ((table[13].code) xor 4).toChar()
        table[12] = ((table[30].code) xor 0x10).toChar()
        table[41] = ((table[14].code) xor 0xa).toChar()
        table[42] = ((table[23].code) xor 0x55).toChar()
        table[33] = ((table[32].code) xor 0x57).toChar()
        table[28] = ((table[9].code) xor 0x1d).toChar()
        table[38] = ((table[14].code) xor 6).toChar()
        return table
    }

    /**
     * Six entries. table[0] is the seed XORed with a negative mask whose upper half drops out in
     * toChar(). table[5] is an XOR with 0, so it repeats table[0].
     */
    private fun xorTableFour(seed: Int): CharArray {
        val table = CharArray(6)
        table[0] = (seed xor 0xfffffc95.toInt()).toChar()
        table[3] = ((table[0].code) xor 0x13).toChar()
        table[1] = ((table[0].code) xor 0x15).toChar()
        table[2] = ((table[3].code) xor 0x15).toChar()
        table[5] = ((table[0].code) xor 0).toChar()
        table[4] = ((table[3].code) xor 2).toChar()
        return table
    }

    /**
     * Six entries rooted at table[3]. fetchAccountsPaged turns the result into its third
     * suggestAccounts argument. The seed at that call is constant, so the string is fixed.
     */
    private fun xorTableSix(seed: Int): CharArray {
        val table = CharArray(6)
        // Order matters: table[1] reads table[5], and table[0] reads table[1], so each must be set
        // before the line that reads it.
        table[3] = (seed xor 0x32b6).toChar()
        table[5] = ((table[3].code) xor 0x17).toChar()
        table[1] = ((table[5].code) xor 0xa).toChar()
        table[4] = ((table[5].code) xor 6).toChar()
        table[2] = ((table[3].code) xor 7).toChar()
        table[0] = ((table[1].code) xor 0x1c).toChar()
        return table
    }

    /**
     * 47 entries rooted at table[13]. table[16] and table[4] are both table[13] xor 77, and
     * table[46], table[18] and table[30] are each table[4] xor 0x45, so each group always holds
     * one character.
     */
    private fun xorTableSeven(seed: Int): CharArray {
        val table = CharArray(47)
        table[13] = (seed xor 0x2294).toChar()
        table[6] = ((table[13].code) xor 2).toChar()
        table[27] = ((table[13].code) xor 0x1b).toChar()
        table[16] = ((table[13].code) xor 77).toChar()
        table[4] = ((table[13].code) xor 77).toChar()
        table[40] = ((table[27].code) xor 4).toChar()
        // An XOR with 0 copies table[40], and table[7] copies table[37] the same way.
        table[21] = ((table[40].code) xor 0).toChar()
        table[10] = ((table[13].code) xor 8).toChar()
        table[1] = ((table[40].code) xor 0x13).toChar()
        table[46] = ((table[4].code) xor 0x45).toChar()
        table[18] = ((table[4].code) xor 0x45).toChar()
        table[42] = ((table[10].code) xor 0x10).toChar()
        table[38] = ((table[13].code) xor 0xe).toChar()
        table[12] = ((table[1].code) xor 0x14).toChar()
        table[41] = ((table[12].code) xor 0x1a).toChar()
        table[30] = ((table[4].code) xor 0x45).toChar()
        table[14] = ((table[12].code) xor 0x10).toChar()
        table[11] = ((table[41].code) xor 0x1c).toChar()
        table[45] = ((table[14].code) xor 0xb).toChar()
        table[35] = ((table[46].code) xor 0x11).toChar()
        table[9] = ((table[38].code) xor 0x11).toChar()
        table[23] = ((table[21].code) xor 0x52).toChar()
        table[29] = ((table[4].code) xor 0x4b).toChar()
        table[31] = ((table[11].code) xor 0x54).toChar()
        table[32] = ((table[18].code) xor 0x45).toChar()
        table[19] = ((table[31].code) xor 0x41).toChar()
        table[24] = ((table[16].code) xor 7).toChar()
        table[26] = ((table[12].code) xor 0x1b).toChar()
        table[8] = ((table[38].code) xor 0x44).toChar()
        table[43] = ((table[21].code) xor 6).toChar()
        table[22] = ((table[38].code) xor 6).toChar()
        table[37] = ((table[38].code) xor 0x43).toChar()
        table[2] = ((table[1].code) xor 0xd).toChar()
        table[7] = ((table[37].code) xor 0).toChar()
        table[20] = ((table[31].code) xor 0x48).toChar()
        table[39] = ((table[9].code) xor 0x1d).toChar()
        table[15] = ((table[42].code) xor 0x52).toChar()
        table[34] = ((table[1].code) xor 8).toChar()
        table[17] = ((table[42].code) xor 0x17).toChar()
        table[44] = ((table[38].code) xor 0xa).toChar()
        table[28] = ((table[32].code) xor 0x4f).toChar()
        table[3] = ((table[29].code) xor 7).toChar()
        table[36] = ((table[19].code) xor 0xe).toChar()
        table[0] = ((table[35].code) xor 0x17).toChar()
        table[25] = ((table[20].code) xor 6).toChar()
        table[33] = ((table[27].code) xor 1).toChar()
        table[5] = ((table[27].code) xor 2).toChar()
        return table
    }

    /**
     * 47 entries rooted at table[38], whose mask is a Long literal narrowed with toInt().
     * table[24] and table[8] are both table[38] xor 0x44, and table[7] and table[4] are both
     * table[38] xor 0x43.
     */
    private fun xorTableEight(seed: Int): CharArray {
        val table = CharArray(47)
        table[38] = (seed xor 0xffffce8a.toInt()).toChar()
        table[24] = ((table[38].code) xor 0x44).toChar()
        table[40] = ((table[24].code) xor 0x55).toChar()
        table[18] = ((table[24].code) xor 0x42).toChar()
        table[32] = ((table[18].code) xor 0x45).toChar()
        table[19] = ((table[18].code) xor 3).toChar()
        table[33] = ((table[40].code) xor 5).toChar()
        table[35] = ((table[24].code) xor 0x53).toChar()
        table[26] = ((table[32].code) xor 0x4e).toChar()
        table[27] = ((table[33].code) xor 1).toChar()
        table[7] = ((table[38].code) xor 0x43).toChar()
        table[14] = ((table[32].code) xor 0x45).toChar()
        table[12] = ((table[35].code) xor 1).toChar()
        table[16] = ((table[14].code) xor 0x45).toChar()
        table[4] = ((table[38].code) xor 0x43).toChar()
        table[22] = ((table[27].code) xor 0x13).toChar()
        // table[46] copies table[18] through an XOR with 0, as table[31] copies table[15] and
        // table[37] copies table[16].
        table[46] = ((table[18].code) xor 0).toChar()
        table[39] = ((table[14].code) xor 0xa).toChar()
        table[21] = ((table[12].code) xor 7).toChar()
        table[42] = ((table[21].code) xor 7).toChar()
        table[25] = ((table[14].code) xor 0xc).toChar()
        table[8] = ((table[38].code) xor 0x44).toChar()
        table[29] = ((table[22].code) xor 0xe).toChar()
        table[3] = ((table[19].code) xor 0xa).toChar()
        table[17] = ((table[3].code) xor 0xe).toChar()
        table[15] = ((table[22].code) xor 0x42).toChar()
        table[1] = ((table[15].code) xor 0x46).toChar()
        table[45] = ((table[7].code) xor 0x4e).toChar()
        table[31] = ((table[15].code) xor 0).toChar()
        table[37] = ((table[16].code) xor 0).toChar()
        table[0] = ((table[1].code) xor 2).toChar()
        table[41] = ((table[46].code) xor 0xa).toChar()
        table[30] = ((table[15].code) xor 0x42).toChar()
        table[20] = ((table[12].code) xor 0x1a).toChar()
        table[34] = ((table[32].code) xor 0x49).toChar()
        table[11] = ((table[35].code) xor 7).toChar()
        table[5] = ((table[16].code) xor 0x54).toChar()
        table[36] = ((table[14].code) xor 0xd).toChar()
        table[13] = ((table[15].code) xor 0x4a).toChar()
        table[28] = ((table[3].code) xor 3).toChar()
        table[2] = ((table[42].code) xor 0x19).toChar()
        table[23] = ((table[33].code) xor 0x57).toChar()
        table[43] = ((table[32].code) xor 0x54).toChar()
        table[44] = ((table[11].code) xor 0x1a).toChar()
        table[10] = ((table[23].code) xor 0x45).toChar()
        table[6] = ((table[17].code) xor 0xd).toChar()
        table[9] = ((table[1].code) xor 0x13).toChar()
        return table
    }

    /**
     * 47 entries rooted at table[0], the only entry that reads seed. table[4] copies table[37] and
     * table[3] copies table[2] through an XOR with 0.
     */
    private fun xorTableNine(seed: Int): CharArray {
        val table = CharArray(47)
        table[0] = (seed xor 0xffffb024.toInt()).toChar()
        table[37] = ((table[0].code) xor 0x43).toChar()
        table[39] = ((table[0].code) xor 0xc).toChar()
        table[12] = ((table[37].code) xor 0x55).toChar()
        table[25] = ((table[12].code) xor 0x1c).toChar()
        table[30] = ((table[25].code) xor 0xc).toChar()
        table[22] = ((table[39].code) xor 0xa).toChar()
        table[38] = ((table[12].code) xor 0x16).toChar()
        table[21] = ((table[39].code) xor 0x1d).toChar()
        table[4] = ((table[37].code) xor 0).toChar()
        table[36] = ((table[4].code) xor 0x48).toChar()
        table[11] = ((table[25].code) xor 0x1a).toChar()
        table[46] = ((table[11].code) xor 0x16).toChar()
        table[19] = ((table[30].code) xor 3).toChar()
        table[45] = ((table[19].code) xor 8).toChar()
        table[27] = ((table[11].code) xor 5).toChar()
        table[13] = ((table[25].code) xor 4).toChar()
        table[44] = ((table[27].code) xor 0x1f).toChar()
        table[14] = ((table[36].code) xor 0xd).toChar()
        table[31] = ((table[27].code) xor 0x51).toChar()
        table[28] = ((table[31].code) xor 0x48).toChar()
        table[34] = ((table[31].code) xor 0x4e).toChar()
        table[42] = ((table[22].code) xor 0x10).toChar()
        table[43] = ((table[22].code) xor 0x11).toChar()
        table[15] = ((table[43].code) xor 0x53).toChar()
        table[23] = ((table[25].code) xor 0x49).toChar()
        table[40] = ((table[45].code) xor 0x1c).toChar()
        table[6] = ((table[36].code) xor 7).toChar()
        table[26] = ((table[22].code) xor 0xb).toChar()
        table[20] = ((table[11].code) xor 0x1c).toChar()
        table[41] = ((table[42].code) xor 0x1a).toChar()
        table[2] = ((table[40].code) xor 0x1e).toChar()
        table[17] = ((table[12].code) xor 0x17).toChar()
        table[3] = ((table[2].code) xor 0).toChar()
        table[16] = ((table[38].code) xor 0x43).toChar()
        table[29] = ((table[17].code) xor 9).toChar()
        table[24] = ((table[25].code) xor 0x4e).toChar()
        table[1] = ((table[43].code) xor 0x15).toChar()
        table[5] = ((table[20].code) xor 0x1b).toChar()
        table[9] = ((table[41].code) xor 0x1d).toChar()
        table[10] = ((table[2].code) xor 9).toChar()
        table[7] = ((table[30].code) xor 0x45).toChar()
        table[32] = ((table[17].code) xor 0x42).toChar()
        table[8] = ((table[41].code) xor 0x48).toChar()
        table[18] = ((table[25].code) xor 0xc).toChar()
        table[33] = ((table[45].code) xor 0x19).toChar()
        table[35] = ((table[4].code) xor 0x54).toChar()
        return table
    }

    /**
     * Worked example: table[8] is table[5] xor 83 and table[35] is table[8] xor 83. XORing twice
     * with the same constant restores the value, so table[35] equals table[5].
     */
    private fun xorTableFive(seed: Int): CharArray {
        val table = CharArray(47)
        table[5] = (seed xor 0x3f7a).toChar()
        table[0] = ((table[5].code) xor 0x17).toChar()
        table[30] = ((table[5].code) xor 0x11).toChar()
        table[4] = ((table[30].code) xor 0x45).toChar()
        table[27] = ((table[5].code) xor 2).toChar()
        table[31] = ((table[5].code) xor 83).toChar()
        table[21] = ((table[0].code) xor 0x11).toChar()
        table[34] = ((table[21].code) xor 0x1b).toChar()
        table[10] = ((table[31].code) xor 66).toChar()
        table[32] = ((table[34].code) xor 0x49).toChar()
        table[24] = ((table[31].code) xor 0).toChar()
        table[22] = ((table[30].code) xor 0).toChar()
        table[20] = ((table[21].code) xor 0x1d).toChar()
        table[43] = ((table[0].code) xor 0x17).toChar()
        table[44] = ((table[20].code) xor 6).toChar()
        table[42] = ((table[30].code) xor 0x10).toChar()
        table[17] = ((table[22].code) xor 7).toChar()
        table[37] = ((table[5].code) xor 84).toChar()
        table[45] = ((table[44].code) xor 7).toChar()
        table[33] = ((table[44].code) xor 0x1e).toChar()
        table[28] = ((table[24].code) xor 0x48).toChar()
        table[40] = ((table[45].code) xor 0x1c).toChar()
        table[2] = ((table[4].code) xor 0x4c).toChar()
        table[14] = ((table[30].code) xor 0).toChar()
        table[3] = ((table[17].code) xor 0xe).toChar()
        // table[39], table[6] and table[41] are each table[14] xor 0xa, so all three hold the same
        // character.
        table[39] = ((table[14].code) xor 0xa).toChar()
        table[13] = ((table[44].code) xor 4).toChar()
        table[6] = ((table[14].code) xor 0xa).toChar()
        table[7] = ((table[39].code) xor 0x4f).toChar()
        table[15] = ((table[42].code) xor 0x52).toChar()
        table[41] = ((table[14].code) xor 0xa).toChar()
        table[16] = ((table[4].code) xor 0).toChar()
        table[36] = ((table[40].code) xor 0x1a).toChar()
        table[25] = ((table[14].code) xor 0xc).toChar()
        table[1] = ((table[30].code) xor 4).toChar()
        table[38] = ((table[32].code) xor 0x43).toChar()
        table[9] = ((table[43].code) xor 6).toChar()
        table[11] = ((table[41].code) xor 0x1c).toChar()
        table[18] = ((table[28].code) xor 0xa).toChar()
        table[8] = ((table[5].code) xor 83).toChar()
        table[26] = ((table[10].code) xor 0xb).toChar()
        table[29] = ((table[17].code) xor 9).toChar()
        table[23] = ((table[31].code) xor 7).toChar()
        table[46] = ((table[42].code) xor 0x10).toChar()
        table[19] = ((table[26].code) xor 8).toChar()
        table[12] = ((table[44].code) xor 0x1c).toChar()
        table[35] = ((table[8].code) xor 83).toChar()
        return table
    }

    /**
     * 47 entries rooted at table[11]. The constants are partly hex and partly decimal, which is
     * only notation. table[20] and table[39] are both table[11] xor 0x1c, table[6] copies
     * table[39], and table[18] and table[46] are both table[20] xor 0xa.
     */
    private fun xorTableTwo(seed: Int): CharArray {
        val table = CharArray(47)
        table[11] = (seed xor 0xffff893a.toInt()).toChar()
        table[20] = ((table[11].code) xor 0x1c).toChar()
        table[18] = ((table[20].code) xor 0xa).toChar()
        table[39] = ((table[11].code) xor 0x1c).toChar()
        table[3] = ((table[11].code) xor 31).toChar()
        table[9] = ((table[11].code) xor 1).toChar()
        table[38] = ((table[39].code) xor 0xc).toChar()
        table[8] = ((table[18].code) xor 66).toChar()
        table[6] = ((table[39].code) xor 0).toChar()
        table[26] = ((table[6].code) xor 1).toChar()
        table[7] = ((table[18].code) xor 69).toChar()
        table[46] = ((table[20].code) xor 0xa).toChar()
        table[15] = ((table[6].code) xor 72).toChar()
        table[24] = ((table[9].code) xor 0x55).toChar()
        table[29] = ((table[15].code) xor 76).toChar()
        table[40] = ((table[46].code) xor 0x17).toChar()
        table[1] = ((table[40].code) xor 0x13).toChar()
        table[13] = ((table[6].code) xor 2).toChar()
        table[14] = ((table[3].code) xor 9).toChar()
        table[23] = ((table[24].code) xor 7).toChar()
        table[28] = ((table[26].code) xor 1).toChar()
        table[30] = ((table[38].code) xor 6).toChar()
        table[44] = ((table[13].code) xor 4).toChar()
        table[27] = ((table[14].code) xor 0x13).toChar()
        table[33] = ((table[24].code) xor 80).toChar()
        table[21] = ((table[33].code) xor 5).toChar()
        table[4] = ((table[14].code) xor 69).toChar()
        table[19] = ((table[20].code) xor 9).toChar()
        table[5] = ((table[28].code) xor 27).toChar()
        table[34] = ((table[11].code) xor 26).toChar()
        table[12] = ((table[6].code) xor 26).toChar()
        table[2] = ((table[33].code) xor 27).toChar()
        table[42] = ((table[19].code) xor 0x13).toChar()
        table[43] = ((table[40].code) xor 6).toChar()
        table[36] = ((table[5].code) xor 28).toChar()
        table[0] = ((table[21].code) xor 17).toChar()
        table[25] = ((table[33].code) xor 30).toChar()
        table[37] = ((table[34].code) xor 73).toChar()
        table[32] = ((table[44].code) xor 73).toChar()
        table[17] = ((table[32].code) xor 66).toChar()
        table[16] = ((table[21].code) xor 82).toChar()
        table[35] = ((table[9].code) xor 6).toChar()
        table[45] = ((table[29].code) xor 5).toChar()
        table[22] = ((table[18].code) xor 0).toChar()
        table[31] = ((table[9].code) xor 85).toChar()
        table[10] = ((table[44].code) xor 0xc).toChar()
        table[41] = ((table[2].code) xor 3).toChar()
        return table
    }

    /**
     * Worked example: table[23] is table[35] xor 84 and table[43] is table[23] xor 84, so
     * table[43] equals table[35], and table[5] then copies table[43]. Likewise table[39] is
     * table[2] xor 3, and table[2] is table[41] xor 3, so table[39] equals table[41].
     */
    private fun xorTableThree(seed: Int): CharArray {
        val table = CharArray(47)
        table[31] = (seed xor 0xffffad69.toInt()).toChar()
        table[41] = ((table[31].code) xor 72).toChar()
        table[34] = ((table[31].code) xor 78).toChar()
        table[35] = ((table[31].code) xor 83).toChar()
        table[12] = ((table[41].code) xor 0x1a).toChar()
        table[13] = ((table[35].code) xor 0x19).toChar()
        table[23] = ((table[35].code) xor 84).toChar()
        table[44] = ((table[31].code) xor 78).toChar()
        table[42] = ((table[35].code) xor 1).toChar()
        table[4] = ((table[23].code) xor 0).toChar()
        table[18] = ((table[41].code) xor 0xa).toChar()
        table[36] = ((table[12].code) xor 0x1d).toChar()
        table[19] = ((table[41].code) xor 9).toChar()
        table[1] = ((table[18].code) xor 4).toChar()
        table[22] = ((table[4].code) xor 69).toChar()
        table[11] = ((table[31].code) xor 84).toChar()
        table[43] = ((table[23].code) xor 84).toChar()
        table[5] = ((table[43].code) xor 0).toChar()
        table[14] = ((table[31].code) xor 66).toChar()
        table[30] = ((table[12].code) xor 0x10).toChar()
        table[32] = ((table[22].code) xor 69).toChar()
        table[2] = ((table[41].code) xor 3).toChar()
        table[45] = ((table[32].code) xor 78).toChar()
        table[3] = ((table[41].code) xor 3).toChar()
        table[6] = ((table[43].code) xor 27).toChar()
        table[39] = ((table[2].code) xor 3).toChar()
        table[15] = ((table[1].code) xor 70).toChar()
        table[29] = ((table[14].code) xor 14).toChar()
        table[8] = ((table[5].code) xor 83).toChar()
        table[33] = ((table[15].code) xor 80).toChar()
        table[40] = ((table[45].code) xor 28).toChar()
        table[7] = ((table[45].code) xor 78).toChar()
        table[20] = ((table[45].code) xor 1).toChar()
        table[25] = ((table[7].code) xor 73).toChar()
        table[17] = ((table[7].code) xor 66).toChar()
        table[26] = ((table[41].code) xor 1).toChar()
        table[37] = ((table[41].code) xor 79).toChar()
        table[21] = ((table[42].code) xor 7).toChar()
        table[0] = ((table[29].code) xor 8).toChar()
        table[46] = ((table[4].code) xor 69).toChar()
        table[28] = ((table[32].code) xor 79).toChar()
        table[27] = ((table[2].code) xor 26).toChar()
        table[10] = ((table[15].code) xor 66).toChar()
        table[38] = ((table[14].code) xor 6).toChar()
        table[9] = ((table[43].code) xor 6).toChar()
        table[16] = ((table[12].code) xor 85).toChar()
        table[24] = ((table[35].code) xor 83).toChar()
        return table
    }

    // Each table is built from a seed mixed with the argument; every other
    // entry is derived from an earlier one by a fixed XOR.
    private fun buildTableOne(y: Int): CharArray =
        CharArray(47).apply {
            // Only this[5] reads y. this[35] and this[43] copy it through an XOR with 0, so
            // positions 5, 35 and 43 always match. this[46], this[30] and this[22] are all this[5]
            // xor 0x11.
            this[5] = (0x3f07 xor y).toChar()
            this[35] = (this[5].code xor 0).toChar()
            this[46] = (this[5].code xor 0x11).toChar()
            this[8] = (this[46].code xor 0x42).toChar()
            this[32] = (this[5].code xor 0x54).toChar()
            this[41] = (this[32].code xor 0x4f).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
            this[25] = (this[5].code xor 0x1d).toChar()
            this[24] = (this[35].code xor 0x53).toChar()
            this[30] = (this[5].code xor 0x11).toChar()
            this[44] = (this[24].code xor 0x4e).toChar()
            this[7] = (this[25].code xor 0x49).toChar()
            this[1] = (this[46].code xor 4).toChar()
            this[12] = (this[41].code xor 0x1a).toChar()
            this[23] = (this[5].code xor 0x54).toChar()
            this[39] = (this[7].code xor 0x4f).toChar()
            this[42] = (this[41].code xor 0x1a).toChar()
            this[17] = (this[5].code xor 0x16).toChar()
            this[14] = (this[46].code xor 0).toChar()
            this[10] = (this[30].code xor 0).toChar()
            this[34] = (this[17].code xor 0xb).toChar()
            this[22] = (this[5].code xor 0x11).toChar()
            this[36] = (this[12].code xor 0x1d).toChar()
            this[11] = (this[7].code xor 0x53).toChar()
            this[26] = (this[46].code xor 0xb).toChar()
            this[9] = (this[41].code xor 0x1d).toChar()
            this[3] = (this[17].code xor 0xe).toChar()
            this[2] = (this[35].code xor 0x18).toChar()
            this[31] = (this[42].code xor 0x52).toChar()
            this[4] = (this[44].code xor 0x49).toChar()
            this[20] = (this[11].code xor 0x1c).toChar()
            this[28] = (this[32].code xor 0x4f).toChar()
            this[15] = (this[30].code xor 0x42).toChar()
            this[19] = (this[34].code xor 0xf).toChar()
            this[45] = (this[31].code xor 0x49).toChar()
            this[38] = (this[28].code xor 0xc).toChar()
            this[33] = (this[44].code xor 0x1e).toChar()
            this[40] = (this[21].code xor 0).toChar()
            this[37] = (this[22].code xor 0x45).toChar()
            this[29] = (this[46].code xor 0xe).toChar()
            this[16] = (this[1].code xor 0x41).toChar()
            this[27] = (this[39].code xor 0x19).toChar()
            this[6] = (this[41].code xor 0).toChar()
            this[13] = (this[2].code xor 1).toChar()
            this[18] = (this[31].code xor 0x42).toChar()
            this[43] = (this[35].code xor 0).toChar()
            this[0] = (this[2].code xor 0xf).toChar()
        }

    /**
     * 47 entries rooted at this[16], from q and 0x4295. this[31] and this[8] are both this[26] xor
     * 0x49, this[28] copies this[20], and this[37] copies this[23].
     */
    private fun buildTableTwo(q: Int): CharArray =
        CharArray(47).apply {
            this[16] = (0x4295 xor q).toChar()
            this[26] = (this[16].code xor 0x4e).toChar()
            this[12] = (this[26].code xor 0x1b).toChar()
            this[19] = (this[12].code xor 0x13).toChar()
            this[2] = (this[12].code xor 0x19).toChar()
            this[27] = (this[19].code xor 0x10).toChar()
            this[23] = (this[2].code xor 0x4c).toChar()
            this[14] = (this[19].code xor 3).toChar()
            this[34] = (this[14].code xor 0xc).toChar()
            this[31] = (this[26].code xor 0x49).toChar()
            this[38] = (this[2].code xor 0xf).toChar()
            this[4] = (this[27].code xor 0x56).toChar()
            this[17] = (this[16].code xor 0x42).toChar()
            this[21] = (this[31].code xor 0x55).toChar()
            this[45] = (this[34].code xor 7).toChar()
            this[39] = (this[27].code xor 0x19).toChar()
            this[5] = (this[27].code xor 2).toChar()
            this[36] = (this[2].code xor 4).toChar()
            this[8] = (this[26].code xor 0x49).toChar()
            this[9] = (this[4].code xor 0x52).toChar()
            this[24] = (this[39].code xor 0x48).toChar()
            this[20] = (this[17].code xor 0xd).toChar()
            this[0] = (this[36].code xor 0xb).toChar()
            this[28] = (this[20].code xor 0).toChar()
            this[7] = (this[21].code xor 0x52).toChar()
            this[30] = (this[27].code xor 0x13).toChar()
            this[41] = (this[26].code xor 1).toChar()
            this[43] = (this[14].code xor 0x11).toChar()
            this[32] = (this[30].code xor 0x45).toChar()
            this[15] = (this[28].code xor 0x48).toChar()
            this[42] = (this[14].code xor 0x10).toChar()
            this[3] = (this[16].code xor 0x4c).toChar()
            this[11] = (this[4].code xor 0x53).toChar()
            this[29] = (this[26].code xor 5).toChar()
            this[6] = (this[38].code xor 0xc).toChar()
            this[18] = (this[19].code xor 3).toChar()
            this[10] = (this[43].code xor 0x11).toChar()
            this[40] = (this[20].code xor 0x1d).toChar()
            this[1] = (this[31].code xor 0x46).toChar()
            this[25] = (this[3].code xor 5).toChar()
            this[35] = (this[12].code xor 1).toChar()
            this[46] = (this[24].code xor 0x42).toChar()
            this[44] = (this[29].code xor 2).toChar()
            this[22] = (this[44].code xor 0xc).toChar()
            this[37] = (this[23].code xor 0).toChar()
            this[33] = (this[23].code xor 0x57).toChar()
            this[13] = (this[15].code xor 0x4a).toChar()
        }

    /**
     * Rooted at this[20]. Worked example: this[5] is this[32] xor 0x54 and this[4] is this[5] xor
     * 0x54, so this[4] equals this[32]. this[16] also copies this[32].
     */
    private fun buildTableThree(r: Int): CharArray =
        CharArray(47).apply {
            this[20] = (0x7664 xor r).toChar()
            this[27] = (this[20].code xor 0x19).toChar()
            this[2] = (this[27].code xor 0x1a).toChar()
            this[1] = (this[2].code xor 0xd).toChar()
            this[15] = (this[2].code xor 0x4b).toChar()
            this[32] = (this[27].code xor 0x56).toChar()
            this[31] = (this[1].code xor 0x46).toChar()
            this[9] = (this[27].code xor 4).toChar()
            this[8] = (this[15].code xor 0).toChar()
            this[12] = (this[31].code xor 0x52).toChar()
            this[42] = (this[15].code xor 0x52).toChar()
            this[3] = (this[8].code xor 0x4b).toChar()
            this[26] = (this[1].code xor 0xf).toChar()
            this[45] = (this[15].code xor 0x49).toChar()
            this[33] = (this[45].code xor 0x19).toChar()
            this[5] = (this[32].code xor 0x54).toChar()
            this[21] = (this[33].code xor 5).toChar()
            this[18] = (this[45].code xor 0xb).toChar()
            this[34] = (this[12].code xor 0x1c).toChar()
            this[6] = (this[3].code xor 3).toChar()
            this[16] = (this[32].code xor 0).toChar()
            this[43] = (this[5].code xor 0).toChar()
            this[41] = (this[2].code xor 3).toChar()
            this[17] = (this[33].code xor 0x15).toChar()
            this[38] = (this[27].code xor 0x15).toChar()
            this[7] = (this[45].code xor 0x4e).toChar()
            this[46] = (this[16].code xor 0x45).toChar()
            this[40] = (this[12].code xor 7).toChar()
            this[24] = (this[34].code xor 0x4e).toChar()
            this[25] = (this[6].code xor 6).toChar()
            this[19] = (this[6].code xor 9).toChar()
            this[44] = (this[32].code xor 0x49).toChar()
            this[29] = (this[19].code xor 0xd).toChar()
            this[10] = (this[8].code xor 0x42).toChar()
            this[11] = (this[42].code xor 6).toChar()
            this[0] = (this[9].code xor 0x11).toChar()
            this[37] = (this[43].code xor 0x54).toChar()
            this[23] = (this[42].code xor 0x55).toChar()
            this[13] = (this[45].code xor 3).toChar()
            this[22] = (this[41].code xor 0xa).toChar()
            this[28] = (this[19].code xor 9).toChar()
            this[35] = (this[9].code xor 6).toChar()
            this[4] = (this[5].code xor 0x54).toChar()
            this[30] = (this[37].code xor 0x45).toChar()
            this[14] = (this[11].code xor 0x16).toChar()
            this[36] = (this[7].code xor 0x48).toChar()
            this[39] = (this[44].code xor 6).toChar()
        }

    /**
     * Six entries rooted at this[4]. The Long mask is narrowed with toInt(), and only its low 16
     * bits reach the character. this[1] must be set before this[0], which reads it.
     */
    private fun buildTableFour(u: Int): CharArray =
        CharArray(6).apply {
            this[4] = (0xffffc2d5.toInt() xor u).toChar()
            this[3] = (this[4].code xor 0x11).toChar()
            this[2] = (this[4].code xor 0x16).toChar()
            this[1] = (this[3].code xor 0x1d).toChar()
            this[0] = (this[1].code xor 0x1c).toChar()
            this[5] = (this[4].code xor 6).toChar()
        }

    /**
     * 47 entries rooted at this[3]. this[22], this[10] and this[18] are all this[3] xor 9, and
     * this[34] copies this[44], so each of those groups holds identical characters.
     */
    private fun buildTableFive(v: Int): CharArray =
        CharArray(47).apply {
            this[3] = (0x1f64 xor v).toChar()
            this[22] = (this[3].code xor 9).toChar()
            this[10] = (this[3].code xor 9).toChar()
            this[5] = (this[10].code xor 0x11).toChar()
            this[40] = (this[3].code xor 0x1e).toChar()
            this[33] = (this[10].code xor 0x12).toChar()
            this[8] = (this[10].code xor 0x42).toChar()
            this[14] = (this[5].code xor 0x11).toChar()
            this[19] = (this[5].code xor 0x12).toChar()
            this[25] = (this[8].code xor 0x4e).toChar()
            this[38] = (this[3].code xor 0xf).toChar()
            this[46] = (this[40].code xor 0x17).toChar()
            this[42] = (this[25].code xor 0x1c).toChar()
            this[26] = (this[33].code xor 0x19).toChar()
            this[36] = (this[8].code xor 0x4f).toChar()
            this[41] = (this[26].code xor 1).toChar()
            this[13] = (this[36].code xor 5).toChar()
            this[35] = (this[42].code xor 1).toChar()
            this[15] = (this[25].code xor 0x4e).toChar()
            this[29] = (this[14].code xor 0xe).toChar()
            this[44] = (this[3].code xor 5).toChar()
            this[28] = (this[46].code xor 0xa).toChar()
            this[1] = (this[25].code xor 8).toChar()
            this[4] = (this[35].code xor 0x54).toChar()
            this[6] = (this[29].code xor 4).toChar()
            this[45] = (this[4].code xor 0x4e).toChar()
            this[23] = (this[22].code xor 0x45).toChar()
            this[12] = (this[46].code xor 0x10).toChar()
            this[11] = (this[8].code xor 0x54).toChar()
            this[34] = (this[44].code xor 0).toChar()
            this[16] = (this[10].code xor 0x45).toChar()
            this[24] = (this[8].code xor 0).toChar()
            this[0] = (this[12].code xor 0x16).toChar()
            this[2] = (this[13].code xor 1).toChar()
            this[9] = (this[28].code xor 0x1d).toChar()
            this[32] = (this[22].code xor 0x45).toChar()
            this[39] = (this[0].code xor 0xc).toChar()
            this[37] = (this[16].code xor 0).toChar()
            this[7] = (this[29].code xor 0x4b).toChar()
            this[20] = (this[5].code xor 0x1b).toChar()
            this[43] = (this[46].code xor 0x11).toChar()
            this[17] = (this[16].code xor 0x42).toChar()
            this[18] = (this[3].code xor 9).toChar()
            this[27] = (this[3].code xor 0x1a).toChar()
            this[30] = (this[14].code xor 0).toChar()
            this[31] = (this[4].code xor 7).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
        }

    /**
     * Rooted at this[14], which this[46] copies. this[28] and this[6] are both this[15] xor 0x48,
     * and this[7] copies this[32].
     */
    private fun buildTableSix(z: Int): CharArray =
        CharArray(47).apply {
            this[14] = (0xffff9a58.toInt() xor z).toChar()
            this[15] = (this[14].code xor 0x42).toChar()
            this[28] = (this[15].code xor 0x48).toChar()
            this[39] = (this[14].code xor 0xa).toChar()
            this[6] = (this[15].code xor 0x48).toChar()
            this[23] = (this[14].code xor 0x45).toChar()
            this[35] = (this[14].code xor 0x11).toChar()
            this[38] = (this[39].code xor 0xc).toChar()
            this[2] = (this[28].code xor 3).toChar()
            this[27] = (this[38].code xor 0x15).toChar()
            this[45] = (this[39].code xor 1).toChar()
            this[32] = (this[15].code xor 7).toChar()
            this[1] = (this[14].code xor 4).toChar()
            this[22] = (this[45].code xor 0xb).toChar()
            this[5] = (this[35].code xor 0).toChar()
            this[33] = (this[14].code xor 0x12).toChar()
            this[4] = (this[27].code xor 0x56).toChar()
            this[12] = (this[2].code xor 0x19).toChar()
            this[10] = (this[32].code xor 0x45).toChar()
            this[13] = (this[5].code xor 0x19).toChar()
            this[8] = (this[45].code xor 0x49).toChar()
            this[43] = (this[22].code xor 0x11).toChar()
            this[11] = (this[33].code xor 4).toChar()
            this[21] = (this[35].code xor 6).toChar()
            this[34] = (this[33].code xor 0x1e).toChar()
            this[46] = (this[14].code xor 0).toChar()
            this[24] = (this[23].code xor 7).toChar()
            this[19] = (this[10].code xor 3).toChar()
            this[36] = (this[11].code xor 0x1b).toChar()
            this[7] = (this[32].code xor 0).toChar()
            this[30] = (this[13].code xor 8).toChar()
            this[18] = (this[32].code xor 0x45).toChar()
            this[29] = (this[8].code xor 0x4c).toChar()
            this[0] = (this[45].code xor 0xd).toChar()
            this[37] = (this[13].code xor 0x4d).toChar()
            this[3] = (this[21].code xor 0x1e).toChar()
            this[20] = (this[7].code xor 0x4f).toChar()
            this[41] = (this[2].code xor 3).toChar()
            this[44] = (this[22].code xor 0xc).toChar()
            this[9] = (this[19].code xor 0x14).toChar()
            this[26] = (this[15].code xor 0x49).toChar()
            this[25] = (this[6].code xor 6).toChar()
            this[17] = (this[18].code xor 7).toChar()
            this[31] = (this[37].code xor 7).toChar()
            this[16] = (this[45].code xor 0x4e).toChar()
            this[42] = (this[41].code xor 0x1a).toChar()
            this[40] = (this[28].code xor 0x1d).toChar()
        }

    /**
     * Two entries. this[1] comes from s and a mask, and this[0] is this[1] xor 0x1e. It has the
     * same shape as buildTableTen, and only the mask differs.
     */
    private fun buildTableSeven(s: Int): CharArray =
        CharArray(2).apply {
            this[1] = (0xffff8a83.toInt() xor s).toChar()
            this[0] = (this[1].code xor 0x1e).toChar()
        }

    /**
     * Rooted at this[39]. this[41] and this[6] are both this[38] xor 0xc, and this[22] and
     * this[14] are both this[5] xor 0x11. this[0] copies this[38], and this[34] copies this[25].
     */
    private fun buildTableEight(w: Int): CharArray =
        CharArray(47).apply {
            this[39] = (0x17a2 xor w).toChar()
            this[5] = (this[39].code xor 0x1b).toChar()
            this[4] = (this[5].code xor 0x54).toChar()
            this[38] = (this[39].code xor 0xc).toChar()
            this[2] = (this[5].code xor 0x18).toChar()
            this[41] = (this[38].code xor 0xc).toChar()
            this[6] = (this[38].code xor 0xc).toChar()
            this[3] = (this[39].code xor 3).toChar()
            this[0] = (this[38].code xor 0).toChar()
            this[9] = (this[5].code xor 6).toChar()
            this[26] = (this[5].code xor 0x1a).toChar()
            this[13] = (this[6].code xor 2).toChar()
            this[21] = (this[41].code xor 0x1d).toChar()
            this[20] = (this[26].code xor 1).toChar()
            this[1] = (this[38].code xor 2).toChar()
            this[43] = (this[6].code xor 0x1b).toChar()
            this[37] = (this[21].code xor 0x52).toChar()
            this[28] = (this[3].code xor 3).toChar()
            this[7] = (this[38].code xor 0x43).toChar()
            this[44] = (this[43].code xor 0x1d).toChar()
            this[36] = (this[2].code xor 4).toChar()
            this[15] = (this[37].code xor 7).toChar()
            this[30] = (this[4].code xor 0x45).toChar()
            this[40] = (this[38].code xor 0x11).toChar()
            this[31] = (this[40].code xor 0x55).toChar()
            this[22] = (this[5].code xor 0x11).toChar()
            this[18] = (this[40].code xor 0x17).toChar()
            this[8] = (this[41].code xor 0x48).toChar()
            this[19] = (this[36].code xor 0xe).toChar()
            this[16] = (this[43].code xor 0x54).toChar()
            this[42] = (this[18].code xor 0x10).toChar()
            this[24] = (this[26].code xor 0x49).toChar()
            this[25] = (this[0].code xor 0xa).toChar()
            this[14] = (this[5].code xor 0x11).toChar()
            this[17] = (this[44].code xor 0xb).toChar()
            this[23] = (this[2].code xor 0x4c).toChar()
            this[46] = (this[2].code xor 9).toChar()
            this[32] = (this[8].code xor 7).toChar()
            this[27] = (this[42].code xor 3).toChar()
            this[12] = (this[44].code xor 0x1c).toChar()
            this[10] = (this[39].code xor 0xa).toChar()
            this[11] = (this[25].code xor 0x1a).toChar()
            this[35] = (this[9].code xor 6).toChar()
            this[45] = (this[10].code xor 0xb).toChar()
            this[33] = (this[31].code xor 0x50).toChar()
            this[34] = (this[25].code xor 0).toChar()
            this[29] = (this[30].code xor 0xe).toChar()
        }

    /**
     * Four entries. fetchAccountStatements turns them into its third request argument. this[2] is
     * the root, and each of the other three is a single XOR of it, so the last three lines can run
     * in any order.
     */
    private fun buildTableNine(x: Int): CharArray =
        CharArray(4).apply {
            this[2] = (0xffff9f3d.toInt() xor x).toChar()
            this[3] = (this[2].code xor 0x10).toChar()
            this[1] = (this[2].code xor 0x16).toChar()
            this[0] = (this[2].code xor 0x17).toChar()
        }

    /**
     * Two entries rooted at this[1]. deactivateExchangeBundle uses the result as part of the key
     * for removing cached service packages.
     */
    private fun buildTableTen(t: Int): CharArray =
        CharArray(2).apply {
            this[1] = (0x39b3 xor t).toChar()
            this[0] = (this[1].code xor 0x1e).toChar()
        }

    /**
     * 21 entries rooted at this[10]. this[1] and this[8] are both this[10] xor 6, and this[12]
     * reads this[1], so this[1] has to be set first.
     */
    private fun buildTableEleven(p: Int): CharArray =
        CharArray(21).apply {
            this[10] = (0x5b79 xor p).toChar()
            this[1] = (this[10].code xor 6).toChar()
            this[12] = (this[1].code xor 0x31).toChar()
            this[2] = (this[12].code xor 0x20).toChar()
            this[17] = (this[2].code xor 0x5a).toChar()
            this[5] = (this[12].code xor 0x31).toChar()
            this[8] = (this[10].code xor 6).toChar()
            this[20] = (this[1].code xor 0x4c).toChar()
            this[6] = (this[10].code xor 0x12).toChar()
            this[4] = (this[6].code xor 3).toChar()
            this[9] = (this[1].code xor 0xb).toChar()
            this[13] = (this[9].code xor 0xb).toChar()
            this[3] = (this[12].code xor 0x12).toChar()
            this[0] = (this[12].code xor 0x33).toChar()
            this[16] = (this[4].code xor 0x5a).toChar()
            this[15] = (this[5].code xor 0x11).toChar()
            this[11] = (this[9].code xor 0x17).toChar()
            this[19] = (this[8].code xor 0x4b).toChar()
            this[7] = (this[19].code xor 0x5b).toChar()
            this[14] = (this[5].code xor 0x1d).toChar()
            this[18] = (this[6].code xor 0x5f).toChar()
        }

    /**
     * 47 entries rooted at result[15]. result[22] copies result[14], result[7] copies result[16],
     * result[38] copies result[0], and result[28] copies result[39], each through an XOR with 0.
     */
    private fun decodeCharsA(seed: Int): CharArray {
        val result = CharArray(47)
        result[15] = (0x788 xor seed).toChar()
        result[29] = (result[15].code xor 76).toChar()
        result[19] = (result[29].code xor 13).toChar()
        result[14] = (result[15].code xor 66).toChar()
        result[43] = (result[14].code xor 17).toChar()
        result[22] = (result[14].code xor 0).toChar()
        result[16] = (result[19].code xor 70).toChar()
        result[45] = (result[14].code xor 11).toChar()
        result[40] = (result[29].code xor 25).toChar()
        result[3] = (result[14].code xor 9).toChar()
        result[42] = (result[16].code xor 85).toChar()
        result[37] = (result[22].code xor 69).toChar()
        result[9] = (result[43].code xor 6).toChar()
        result[33] = (result[40].code xor 5).toChar()
        result[27] = (result[33].code xor 1).toChar()
        result[6] = (result[3].code xor 3).toChar()
        result[35] = (result[40].code xor 6).toChar()
        result[11] = (result[6].code xor 28).toChar()
        result[31] = (result[29].code xor 76).toChar()
        result[5] = (result[15].code xor 83).toChar()
        result[10] = (result[5].code xor 17).toChar()
        result[20] = (result[45].code xor 1).toChar()
        result[44] = (result[6].code xor 6).toChar()
        result[8] = (result[45].code xor 73).toChar()
        result[39] = (result[16].code xor 79).toChar()
        result[0] = (result[5].code xor 23).toChar()
        result[46] = (result[35].code xor 17).toChar()
        result[21] = (result[3].code xor 30).toChar()
        result[12] = (result[45].code xor 27).toChar()
        result[18] = (result[43].code xor 17).toChar()
        result[17] = (result[5].code xor 22).toChar()
        result[1] = (result[35].code xor 21).toChar()
        result[25] = (result[40].code xor 27).toChar()
        result[41] = (result[18].code xor 10).toChar()
        result[23] = (result[29].code xor 75).toChar()
        result[7] = (result[16].code xor 0).toChar()
        result[38] = (result[0].code xor 0).toChar()
        result[34] = (result[18].code xor 12).toChar()
        result[2] = (result[12].code xor 25).toChar()
        result[28] = (result[39].code xor 0).toChar()
        result[32] = (result[21].code xor 82).toChar()
        result[30] = (result[41].code xor 10).toChar()
        result[26] = (result[12].code xor 27).toChar()
        result[4] = (result[10].code xor 69).toChar()
        result[24] = (result[25].code xor 78).toChar()
        result[36] = (result[24].code xor 79).toChar()
        result[13] = (result[8].code xor 74).toChar()
        return result
    }

    /**
     * Holds a constant and seeded table builders that use no instance state. Their private members
     * are still reachable from the class body.
     */
    companion object {

        /**
         * Passed as a Long in fetchAccountsPaged's suggestAccounts call, so changing it changes
         * that request.
         */
        private const val MAX_ACCOUNTS_SUGGESTED = 4

        // Builds a 47-character array from the given seed.
        private fun charsFromSeed(i: Int): CharArray {
            // 47 entries rooted at cs[28], which the next line sets from i and a Long mask
            // narrowed with toInt().
            val cs = CharArray(47)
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
            // cs[7] is cs[33] xor 0x57, and cs[33] is cs[23] xor 0x57, so cs[7] equals cs[23].
            cs[7] = (cs[33].code xor 0x57).toChar()
            cs[27] = (cs[8].code xor 0x51).toChar()
            cs[1] = (cs[19].code xor 7).toChar()
            cs[30] = (cs[13].code xor 8).toChar()
            cs[39] = (cs[7].code xor 0x4f).toChar()
            cs[16] = (cs[35].code xor 0x54).toChar()
            return cs
        }

        // Assigned during static initialisation; the value is not in the repository and nothing reads it.
        @JvmField
        val SEED: Int = 0

        /**
         * 47 entries rooted at t[32]. t[16] and t[4] copy it through an XOR with 0, and t[31] and
         * t[8] are both t[46] xor 0x42. Constants written with leading zeros, such as 0x00, are
         * ordinary values.
         */
        private fun buildXorTableOne(seed: Int): CharArray {
            val t = CharArray(47)
            t[32] = (0xffff8cc0.toInt() xor seed).toChar()
            t[16] = (t[32].code xor 0x00).toChar()
            t[3] = (t[16].code xor 0x4c).toChar()
            t[11] = (t[32].code xor 0x53).toChar()
            t[2] = (t[32].code xor 0x4c).toChar()
            t[29] = (t[16].code xor 0x4b).toChar()
            t[21] = (t[11].code xor 0x01).toChar()
            t[10] = (t[2].code xor 0x09).toChar()
            t[15] = (t[3].code xor 0x4b).toChar()
            t[26] = (t[32].code xor 0x4e).toChar()
            t[24] = (t[10].code xor 0x42).toChar()
            t[19] = (t[11].code xor 0x15).toChar()
            t[1] = (t[10].code xor 0x04).toChar()
            t[27] = (t[21].code xor 0x04).toChar()
            t[46] = (t[19].code xor 0x03).toChar()
            t[4] = (t[32].code xor 0x00).toChar()
            t[30] = (t[11].code xor 0x16).toChar()
            t[25] = (t[16].code xor 0x49).toChar()
            t[23] = (t[19].code xor 0x46).toChar()
            t[43] = (t[4].code xor 0x54).toChar()
            t[36] = (t[23].code xor 0x48).toChar()
            t[9] = (t[1].code xor 0x13).toChar()
            t[7] = (t[27].code xor 0x56).toChar()
            t[40] = (t[29].code xor 0x19).toChar()
            t[20] = (t[30].code xor 0x0a).toChar()
            t[41] = (t[3].code xor 0x03).toChar()
            t[34] = (t[29].code xor 0x02).toChar()
            t[5] = (t[27].code xor 0x02).toChar()
            t[38] = (t[2].code xor 0x0f).toChar()
            t[31] = (t[46].code xor 0x42).toChar()
            t[44] = (t[23].code xor 0x49).toChar()
            t[6] = (t[32].code xor 0x4f).toChar()
            t[22] = (t[43].code xor 0x11).toChar()
            t[35] = (t[26].code xor 0x1a).toChar()
            t[45] = (t[9].code xor 0x1c).toChar()
            t[33] = (t[24].code xor 0x50).toChar()
            t[14] = (t[45].code xor 0x0b).toChar()
            t[0] = (t[10].code xor 0x06).toChar()
            t[13] = (t[5].code xor 0x19).toChar()
            t[18] = (t[34].code xor 0x0c).toChar()
            t[42] = (t[1].code xor 0x14).toChar()
            t[28] = (t[18].code xor 0x0a).toChar()
            t[39] = (t[40].code xor 0x1d).toChar()
            t[8] = (t[46].code xor 0x42).toChar()
            t[12] = (t[25].code xor 0x1c).toChar()
            t[17] = (t[41].code xor 0x0d).toChar()
            t[37] = (t[18].code xor 0x45).toChar()
            return t
        }

        /**
         * Rooted at t[12]. 0x00006cc5 fits in an Int, so no toInt() is needed, unlike the
         * ffff-prefixed masks. t[32] copies t[7], and t[18] copies t[22].
         */
        private fun buildXorTableTwo(seed: Int): CharArray {
            val t = CharArray(47)
            t[12] = (0x00006cc5 xor seed).toChar()
            t[1] = (t[12].code xor 0x14).toChar()
            t[26] = (t[1].code xor 0x0f).toChar()
            t[41] = (t[1].code xor 0x0e).toChar()
            t[2] = (t[26].code xor 0x02).toChar()
            t[43] = (t[1].code xor 0x15).toChar()
            t[46] = (t[1].code xor 0x04).toChar()
            t[38] = (t[1].code xor 0x02).toChar()
            t[34] = (t[41].code xor 0x06).toChar()
            t[42] = (t[43].code xor 0x01).toChar()
            t[0] = (t[41].code xor 0x0c).toChar()
            t[31] = (t[1].code xor 0x46).toChar()
            t[27] = (t[43].code xor 0x02).toChar()
            t[39] = (t[27].code xor 0x19).toChar()
            t[24] = (t[27].code xor 0x51).toChar()
            t[30] = (t[2].code xor 0x09).toChar()
            t[7] = (t[38].code xor 0x43).toChar()
            t[21] = (t[41].code xor 0x1d).toChar()
            t[6] = (t[0].code xor 0x0c).toChar()
            t[5] = (t[21].code xor 0x06).toChar()
            t[3] = (t[6].code xor 0x03).toChar()
            t[25] = (t[12].code xor 0x1c).toChar()
            t[16] = (t[43].code xor 0x54).toChar()
            t[10] = (t[6].code xor 0x0a).toChar()
            t[22] = (t[27].code xor 0x13).toChar()
            t[4] = (t[21].code xor 0x52).toChar()
            t[15] = (t[42].code xor 0x52).toChar()
            t[29] = (t[31].code xor 0x4c).toChar()
            t[28] = (t[2].code xor 0x03).toChar()
            t[40] = (t[12].code xor 0x07).toChar()
            t[9] = (t[25].code xor 0x1b).toChar()
            t[19] = (t[38].code xor 0x05).toChar()
            t[20] = (t[34].code xor 0x06).toChar()
            t[33] = (t[22].code xor 0x12).toChar()
            t[13] = (t[25].code xor 0x04).toChar()
            t[32] = (t[7].code xor 0x00).toChar()
            t[11] = (t[13].code xor 0x1e).toChar()
            t[23] = (t[31].code xor 0x07).toChar()
            t[37] = (t[1].code xor 0x41).toChar()
            t[44] = (t[32].code xor 0x49).toChar()
            t[17] = (t[9].code xor 0x10).toChar()
            t[36] = (t[5].code xor 0x1c).toChar()
            t[45] = (t[25].code xor 0x07).toChar()
            t[8] = (t[32].code xor 0x07).toChar()
            t[35] = (t[40].code xor 0x06).toChar()
            t[14] = (t[0].code xor 0x06).toChar()
            t[18] = (t[22].code xor 0x00).toChar()
            return t
        }

        /**
         * Rooted at t[9]. t[41] copies t[39]. t[40] and t[21] are both t[41] xor 0x1d, and t[8]
         * and t[15] are both t[39] xor 0x48.
         */
        private fun buildXorTableThree(seed: Int): CharArray {
            val t = CharArray(47)
            t[9] = (0x000023ab xor seed).toChar()
            t[37] = (t[9].code xor 0x52).toChar()
            t[38] = (t[37].code xor 0x43).toChar()
            t[39] = (t[9].code xor 0x1d).toChar()
            t[8] = (t[39].code xor 0x48).toChar()
            t[41] = (t[39].code xor 0x00).toChar()
            t[25] = (t[9].code xor 0x1b).toChar()
            t[44] = (t[8].code xor 0x4e).toChar()
            t[2] = (t[37].code xor 0x4c).toChar()
            t[22] = (t[41].code xor 0x0a).toChar()
            t[0] = (t[25].code xor 0x0a).toChar()
            t[13] = (t[8].code xor 0x4a).toChar()
            t[12] = (t[44].code xor 0x1c).toChar()
            t[10] = (t[25].code xor 0x0c).toChar()
            t[14] = (t[8].code xor 0x42).toChar()
            t[35] = (t[44].code xor 0x1d).toChar()
            t[33] = (t[39].code xor 0x18).toChar()
            t[40] = (t[41].code xor 0x1d).toChar()
            t[1] = (t[33].code xor 0x16).toChar()
            t[21] = (t[41].code xor 0x1d).toChar()
            t[46] = (t[1].code xor 0x04).toChar()
            t[19] = (t[2].code xor 0x0a).toChar()
            t[24] = (t[14].code xor 0x42).toChar()
            t[11] = (t[38].code xor 0x10).toChar()
            t[45] = (t[19].code xor 0x08).toChar()
            t[28] = (t[38].code xor 0x0c).toChar()
            t[18] = (t[12].code xor 0x10).toChar()
            t[43] = (t[2].code xor 0x18).toChar()
            t[23] = (t[46].code xor 0x45).toChar()
            t[29] = (t[33].code xor 0x1c).toChar()
            t[27] = (t[0].code xor 0x15).toChar()
            t[32] = (t[44].code xor 0x49).toChar()
            t[31] = (t[21].code xor 0x55).toChar()
            t[20] = (t[29].code xor 0x04).toChar()
            t[15] = (t[39].code xor 0x48).toChar()
            t[5] = (t[29].code xor 0x1f).toChar()
            t[4] = (t[13].code xor 0x4d).toChar()
            t[7] = (t[21].code xor 0x52).toChar()
            t[26] = (t[1].code xor 0x0f).toChar()
            t[3] = (t[23].code xor 0x4c).toChar()
            t[6] = (t[2].code xor 0x03).toChar()
            t[17] = (t[26].code xor 0x0c).toChar()
            t[30] = (t[25].code xor 0x0c).toChar()
            t[42] = (t[1].code xor 0x14).toChar()
            t[16] = (t[9].code xor 0x52).toChar()
            t[36] = (t[9].code xor 0x1a).toChar()
            t[34] = (t[0].code xor 0x0a).toChar()
            return t
        }

        /**
         * Rooted at t[36], with a Long mask narrowed by toInt(). t[21] copies t[40], t[46] copies
         * t[22], and t[7] and t[16] are both t[35] xor 0x54.
         */
        private fun buildXorTableFour(seed: Int): CharArray {
            val t = CharArray(47)
            t[36] = (0xffffa199.toInt() xor seed).toChar()
            t[19] = (t[36].code xor 0x0e).toChar()
            t[20] = (t[36].code xor 0x07).toChar()
            t[45] = (t[20].code xor 0x01).toChar()
            t[40] = (t[36].code xor 0x1a).toChar()
            t[35] = (t[19].code xor 0x12).toChar()
            t[28] = (t[35].code xor 0x1b).toChar()
            t[44] = (t[35].code xor 0x1d).toChar()
            t[7] = (t[35].code xor 0x54).toChar()
            t[21] = (t[40].code xor 0x00).toChar()
            t[24] = (t[45].code xor 0x49).toChar()
            t[22] = (t[7].code xor 0x45).toChar()
            t[5] = (t[40].code xor 0x06).toChar()
            t[15] = (t[7].code xor 0x07).toChar()
            t[13] = (t[15].code xor 0x4a).toChar()
            t[2] = (t[36].code xor 0x04).toChar()
            t[25] = (t[7].code xor 0x49).toChar()
            t[12] = (t[19].code xor 0x13).toChar()
            t[34] = (t[40].code xor 0x1b).toChar()
            t[3] = (t[22].code xor 0x09).toChar()
            t[37] = (t[44].code xor 0x49).toChar()
            t[4] = (t[19].code xor 0x46).toChar()
            t[0] = (t[21].code xor 0x11).toChar()
            t[17] = (t[45].code xor 0x0c).toChar()
            t[42] = (t[35].code xor 0x01).toChar()
            t[1] = (t[3].code xor 0x0d).toChar()
            t[14] = (t[3].code xor 0x09).toChar()
            t[26] = (t[42].code xor 0x1b).toChar()
            t[38] = (t[7].code xor 0x43).toChar()
            t[16] = (t[35].code xor 0x54).toChar()
            t[41] = (t[45].code xor 0x01).toChar()
            t[46] = (t[22].code xor 0x00).toChar()
            t[31] = (t[42].code xor 0x52).toChar()
            t[9] = (t[25].code xor 0x1b).toChar()
            t[8] = (t[19].code xor 0x41).toChar()
            t[30] = (t[13].code xor 0x08).toChar()
            t[33] = (t[26].code xor 0x19).toChar()
            t[18] = (t[41].code xor 0x0a).toChar()
            t[29] = (t[2].code xor 0x07).toChar()
            t[11] = (t[25].code xor 0x1a).toChar()
            t[39] = (t[30].code xor 0x0a).toChar()
            t[43] = (t[21].code xor 0x06).toChar()
            t[6] = (t[37].code xor 0x4f).toChar()
            t[32] = (t[24].code xor 0x07).toChar()
            t[27] = (t[14].code xor 0x13).toChar()
            t[10] = (t[29].code xor 0x0e).toChar()
            t[23] = (t[11].code xor 0x53).toChar()
            return t
        }

        /**
         * Rooted at t[2]. Worked example: t[37] is t[2] xor 0x4c, t[17] is t[37] xor 0x42, and
         * t[4] is t[17] xor 0x42, so t[4] equals t[37].
         */
        private fun buildXorTableFive(seed: Int): CharArray {
            val t = CharArray(47)
            t[2] = (0x0000665f xor seed).toChar()
            t[26] = (t[2].code xor 0x02).toChar()
            t[33] = (t[26].code xor 0x19).toChar()
            t[29] = (t[26].code xor 0x05).toChar()
            t[37] = (t[2].code xor 0x4c).toChar()
            t[28] = (t[26].code xor 0x01).toChar()
            t[40] = (t[2].code xor 0x1e).toChar()
            t[17] = (t[37].code xor 0x42).toChar()
            t[5] = (t[33].code xor 0x03).toChar()
            t[35] = (t[17].code xor 0x16).toChar()
            t[44] = (t[2].code xor 0x05).toChar()
            t[15] = (t[17].code xor 0x45).toChar()
            t[30] = (t[2].code xor 0x09).toChar()
            t[10] = (t[15].code xor 0x42).toChar()
            t[19] = (t[40].code xor 0x14).toChar()
            t[4] = (t[17].code xor 0x42).toChar()
            t[39] = (t[35].code xor 0x1b).toChar()
            t[12] = (t[19].code xor 0x13).toChar()
            t[8] = (t[37].code xor 0x07).toChar()
            t[20] = (t[10].code xor 0x0a).toChar()
            t[16] = (t[35].code xor 0x54).toChar()
            t[9] = (t[10].code xor 0x17).toChar()
            t[23] = (t[15].code xor 0x07).toChar()
            t[46] = (t[37].code xor 0x45).toChar()
            t[13] = (t[28].code xor 0x02).toChar()
            t[1] = (t[46].code xor 0x04).toChar()
            t[24] = (t[23].code xor 0x07).toChar()
            t[21] = (t[24].code xor 0x55).toChar()
            t[45] = (t[10].code xor 0x0b).toChar()
            t[3] = (t[46].code xor 0x09).toChar()
            t[32] = (t[33].code xor 0x57).toChar()
            t[42] = (t[35].code xor 0x01).toChar()
            t[38] = (t[46].code xor 0x06).toChar()
            t[36] = (t[8].code xor 0x4f).toChar()
            t[27] = (t[28].code xor 0x19).toChar()
            t[14] = (t[27].code xor 0x13).toChar()
            t[43] = (t[44].code xor 0x1d).toChar()
            t[25] = (t[35].code xor 0x1d).toChar()
            t[31] = (t[35].code xor 0x53).toChar()
            t[11] = (t[14].code xor 0x16).toChar()
            t[6] = (t[42].code xor 0x1a).toChar()
            t[7] = (t[36].code xor 0x48).toChar()
            t[41] = (t[37].code xor 0x4f).toChar()
            t[18] = (t[13].code xor 0x08).toChar()
            t[34] = (t[21].code xor 0x1b).toChar()
            t[22] = (t[32].code xor 0x45).toChar()
            t[0] = (t[45].code xor 0x0d).toChar()
            return t
        }

        /**
         * Rooted at t[29]. t[32] and t[4] are both t[29] xor 0x4b, t[37] copies t[4], and t[41]
         * and t[39] both copy t[6]. t[14] and t[18] are both t[4] xor 0x45.
         */
        private fun buildXorTableSix(seed: Int): CharArray {
            val t = CharArray(47)
            t[29] = (0x000003c9 xor seed).toChar()
            t[32] = (t[29].code xor 0x4b).toChar()
            t[9] = (t[32].code xor 0x52).toChar()
            t[3] = (t[9].code xor 0x1e).toChar()
            t[43] = (t[9].code xor 0x06).toChar()
            t[15] = (t[29].code xor 0x4c).toChar()
            t[40] = (t[29].code xor 0x19).toChar()
            t[4] = (t[29].code xor 0x4b).toChar()
            t[46] = (t[9].code xor 0x17).toChar()
            t[28] = (t[40].code xor 0x1d).toChar()
            t[35] = (t[29].code xor 0x1f).toChar()
            t[37] = (t[4].code xor 0x00).toChar()
            t[21] = (t[46].code xor 0x17).toChar()
            t[14] = (t[4].code xor 0x45).toChar()
            t[17] = (t[21].code xor 0x10).toChar()
            t[36] = (t[9].code xor 0x1a).toChar()
            t[16] = (t[28].code xor 0x4f).toChar()
            t[45] = (t[17].code xor 0x0c).toChar()
            t[27] = (t[46].code xor 0x13).toChar()
            t[8] = (t[4].code xor 0x07).toChar()
            t[42] = (t[15].code xor 0x52).toChar()
            t[33] = (t[45].code xor 0x19).toChar()
            t[0] = (t[29].code xor 0x08).toChar()
            t[10] = (t[28].code xor 0x0a).toChar()
            t[20] = (t[0].code xor 0x0c).toChar()
            t[30] = (t[32].code xor 0x45).toChar()
            t[44] = (t[0].code xor 0x0a).toChar()
            t[38] = (t[10].code xor 0x06).toChar()
            t[34] = (t[8].code xor 0x4e).toChar()
            t[6] = (t[32].code xor 0x4f).toChar()
            t[22] = (t[35].code xor 0x11).toChar()
            t[7] = (t[44].code xor 0x49).toChar()
            t[25] = (t[3].code xor 0x05).toChar()
            t[24] = (t[20].code xor 0x48).toChar()
            t[41] = (t[6].code xor 0x00).toChar()
            t[19] = (t[9].code xor 0x14).toChar()
            t[13] = (t[9].code xor 0x1f).toChar()
            t[2] = (t[36].code xor 0x04).toChar()
            t[23] = (t[6].code xor 0x4f).toChar()
            t[11] = (t[10].code xor 0x16).toChar()
            t[39] = (t[6].code xor 0x00).toChar()
            t[5] = (t[19].code xor 0x12).toChar()
            t[12] = (t[40].code xor 0x07).toChar()
            t[31] = (t[30].code xor 0x42).toChar()
            t[18] = (t[4].code xor 0x45).toChar()
            t[26] = (t[25].code xor 0x07).toChar()
            t[1] = (t[7].code xor 0x41).toChar()
            return t
        }

        /**
         * Rooted at t[1]. t[21] copies t[9], t[15] and t[8] both copy t[24], and t[44] copies
         * t[25]. t[41] and t[39] are both t[36] xor 7.
         */
        private fun buildXorTableSeven(seed: Int): CharArray {
            val t = CharArray(47)
            t[1] = (0xffffc15c.toInt() xor seed).toChar()
            t[33] = (t[1].code xor 0x16).toChar()
            t[36] = (t[33].code xor 0x1f).toChar()
            t[3] = (t[36].code xor 0x04).toChar()
            t[41] = (t[36].code xor 0x07).toChar()
            t[7] = (t[36].code xor 0x48).toChar()
            t[23] = (t[33].code xor 0x57).toChar()
            t[13] = (t[36].code xor 0x05).toChar()
            t[34] = (t[3].code xor 0x05).toChar()
            t[28] = (t[34].code xor 0x06).toChar()
            t[22] = (t[41].code xor 0x0a).toChar()
            t[10] = (t[23].code xor 0x45).toChar()
            t[9] = (t[28].code xor 0x1d).toChar()
            t[6] = (t[1].code xor 0x0e).toChar()
            t[11] = (t[36].code xor 0x1b).toChar()
            t[0] = (t[11].code xor 0x10).toChar()
            t[20] = (t[10].code xor 0x0a).toChar()
            t[31] = (t[1].code xor 0x46).toChar()
            t[21] = (t[9].code xor 0x00).toChar()
            t[17] = (t[9].code xor 0x10).toChar()
            t[29] = (t[21].code xor 0x19).toChar()
            t[18] = (t[11].code xor 0x16).toChar()
            t[43] = (t[23].code xor 0x54).toChar()
            t[5] = (t[22].code xor 0x11).toChar()
            t[14] = (t[31].code xor 0x42).toChar()
            t[24] = (t[10].code xor 0x42).toChar()
            t[45] = (t[3].code xor 0x02).toChar()
            t[16] = (t[1].code xor 0x41).toChar()
            t[26] = (t[14].code xor 0x0b).toChar()
            t[30] = (t[31].code xor 0x42).toChar()
            t[25] = (t[29].code xor 0x02).toChar()
            t[15] = (t[24].code xor 0x00).toChar()
            t[8] = (t[24].code xor 0x00).toChar()
            t[38] = (t[33].code xor 0x14).toChar()
            t[44] = (t[25].code xor 0x00).toChar()
            t[42] = (t[25].code xor 0x1c).toChar()
            t[39] = (t[36].code xor 0x07).toChar()
            t[27] = (t[44].code xor 0x1f).toChar()
            t[46] = (t[44].code xor 0x0c).toChar()
            t[2] = (t[9].code xor 0x1e).toChar()
            t[12] = (t[18].code xor 0x10).toChar()
            t[4] = (t[42].code xor 0x55).toChar()
            t[35] = (t[12].code xor 0x01).toChar()
            t[40] = (t[16].code xor 0x52).toChar()
            t[32] = (t[3].code xor 0x4c).toChar()
            t[37] = (t[22].code xor 0x45).toChar()
            t[19] = (t[36].code xor 0x0e).toChar()
            return t
        }

        /**
         * 47 entries rooted at result[45], which result[26] copies. result[22] copies result[18],
         * and result[6] copies result[28]. result[14] and result[46] are both result[32] xor 69.
         */
        private fun decodeCharsB(seed: Int): CharArray {
            val result = CharArray(47)
            result[45] = (0x4746 xor seed).toChar()
            result[30] = (result[45].code xor 11).toChar()
            result[21] = (result[30].code xor 23).toChar()
            result[2] = (result[45].code xor 2).toChar()
            result[26] = (result[45].code xor 0).toChar()
            result[1] = (result[21].code xor 19).toChar()
            result[32] = (result[26].code xor 78).toChar()
            result[28] = (result[21].code xor 29).toChar()
            result[35] = (result[1].code xor 21).toChar()
            result[29] = (result[30].code xor 14).toChar()
            result[10] = (result[28].code xor 10).toChar()
            result[36] = (result[26].code xor 6).toChar()
            result[14] = (result[32].code xor 69).toChar()
            result[37] = (result[29].code xor 75).toChar()
            result[19] = (result[45].code xor 8).toChar()
            result[7] = (result[1].code xor 65).toChar()
            result[27] = (result[45].code xor 24).toChar()
            result[42] = (result[30].code xor 16).toChar()
            result[41] = (result[30].code xor 10).toChar()
            result[3] = (result[30].code xor 9).toChar()
            result[17] = (result[21].code xor 16).toChar()
            result[46] = (result[32].code xor 69).toChar()
            result[18] = (result[17].code xor 7).toChar()
            result[20] = (result[14].code xor 10).toChar()
            result[24] = (result[21].code xor 85).toChar()
            result[25] = (result[37].code xor 73).toChar()
            result[16] = (result[41].code xor 79).toChar()
            result[4] = (result[19].code xor 70).toChar()
            result[31] = (result[26].code xor 73).toChar()
            result[13] = (result[24].code xor 74).toChar()
            result[11] = (result[42].code xor 6).toChar()
            result[34] = (result[41].code xor 6).toChar()
            result[44] = (result[7].code xor 73).toChar()
            result[8] = (result[20].code xor 72).toChar()
            result[0] = (result[19].code xor 5).toChar()
            result[39] = (result[35].code xor 27).toChar()
            result[43] = (result[13].code xor 25).toChar()
            result[40] = (result[16].code xor 82).toChar()
            result[22] = (result[18].code xor 0).toChar()
            result[38] = (result[21].code xor 17).toChar()
            result[23] = (result[10].code xor 69).toChar()
            result[15] = (result[13].code xor 74).toChar()
            result[33] = (result[24].code xor 80).toChar()
            result[6] = (result[28].code xor 0).toChar()
            result[9] = (result[6].code xor 29).toChar()
            result[5] = (result[20].code xor 27).toChar()
            result[12] = (result[8].code xor 82).toChar()
            return result
        }

        /**
         * Eleven entries rooted at result[4]. result[1] is read by four later lines, so it has to
         * be set before them.
         */
        private fun decodeCharsC(seed: Int): CharArray {
            val result = CharArray(11)
            result[4] = (0xffffe31d.toInt() xor seed).toChar()
            result[5] = (result[4].code xor 21).toChar()
            result[1] = (result[4].code xor 14).toChar()
            result[6] = (result[1].code xor 71).toChar()
            result[3] = (result[1].code xor 2).toChar()
            result[10] = (result[1].code xor 70).toChar()
            result[7] = (result[10].code xor 7).toChar()
            result[9] = (result[3].code xor 67).toChar()
            result[8] = (result[1].code xor 65).toChar()
            result[2] = (result[7].code xor 92).toChar()
            result[0] = (result[6].code xor 78).toChar()
            return result
        }

        /**
         * Rooted at result[31], which result[8] copies. result[9] copies result[40]. Worked
         * example: result[29] is result[4] xor 75 and result[32] is result[29] xor 75, so
         * result[32] equals result[4].
         */
        private fun decodeCharsD(seed: Int): CharArray {
            val result = CharArray(47)
            result[31] = (0xffff94c5.toInt() xor seed).toChar()
            result[37] = (result[31].code xor 7).toChar()
            result[8] = (result[31].code xor 0).toChar()
            result[3] = (result[8].code xor 75).toChar()
            result[40] = (result[31].code xor 85).toChar()
            result[9] = (result[40].code xor 0).toChar()
            result[2] = (result[8].code xor 75).toChar()
            result[41] = (result[31].code xor 72).toChar()
            result[25] = (result[40].code xor 27).toChar()
            result[23] = (result[9].code xor 82).toChar()
            result[46] = (result[9].code xor 23).toChar()
            result[4] = (result[23].code xor 0).toChar()
            result[13] = (result[3].code xor 1).toChar()
            result[45] = (result[2].code xor 2).toChar()
            result[12] = (result[25].code xor 28).toChar()
            result[21] = (result[12].code xor 7).toChar()
            result[11] = (result[40].code xor 1).toChar()
            result[18] = (result[8].code xor 66).toChar()
            result[26] = (result[25].code xor 7).toChar()
            result[16] = (result[4].code xor 0).toChar()
            result[27] = (result[46].code xor 19).toChar()
            result[5] = (result[8].code xor 83).toChar()
            result[44] = (result[3].code xor 5).toChar()
            result[24] = (result[5].code xor 83).toChar()
            result[14] = (result[45].code xor 11).toChar()
            result[15] = (result[11].code xor 84).toChar()
            result[0] = (result[9].code xor 17).toChar()
            result[42] = (result[2].code xor 25).toChar()
            result[34] = (result[11].code xor 26).toChar()
            result[17] = (result[24].code xor 69).toChar()
            result[19] = (result[13].code xor 11).toChar()
            result[29] = (result[4].code xor 75).toChar()
            result[33] = (result[9].code xor 5).toChar()
            result[6] = (result[25].code xor 6).toChar()
            result[22] = (result[21].code xor 23).toChar()
            result[36] = (result[29].code xor 3).toChar()
            result[35] = (result[13].code xor 25).toChar()
            result[10] = (result[0].code xor 6).toChar()
            result[20] = (result[45].code xor 1).toChar()
            result[32] = (result[29].code xor 75).toChar()
            result[38] = (result[4].code xor 67).toChar()
            result[1] = (result[21].code xor 19).toChar()
            result[39] = (result[19].code xor 9).toChar()
            result[7] = (result[38].code xor 67).toChar()
            result[43] = (result[45].code xor 26).toChar()
            result[28] = (result[46].code xor 10).toChar()
            result[30] = (result[31].code xor 66).toChar()
            return result
        }

        /**
         * Rooted at result[6]. result[15] copies result[24], and result[10] and result[30] copy
         * result[46]. result[28], result[39] and result[41] are all result[15] xor 72.
         */
        private fun decodeCharsE(seed: Int): CharArray {
            val result = CharArray(47)
            result[6] = (0x2491 xor seed).toChar()
            result[42] = (result[6].code xor 26).toChar()
            result[46] = (result[6].code xor 10).toChar()
            result[34] = (result[42].code xor 28).toChar()
            result[7] = (result[46].code xor 69).toChar()
            result[24] = (result[42].code xor 82).toChar()
            result[15] = (result[24].code xor 0).toChar()
            result[29] = (result[34].code xor 2).toChar()
            result[28] = (result[15].code xor 72).toChar()
            result[11] = (result[15].code xor 84).toChar()
            result[20] = (result[29].code xor 4).toChar()
            result[39] = (result[15].code xor 72).toChar()
            result[45] = (result[34].code xor 7).toChar()
            result[16] = (result[15].code xor 7).toChar()
            result[2] = (result[7].code xor 76).toChar()
            result[5] = (result[34].code xor 29).toChar()
            result[10] = (result[46].code xor 0).toChar()
            result[18] = (result[24].code xor 66).toChar()
            result[40] = (result[34].code xor 27).toChar()
            result[44] = (result[15].code xor 78).toChar()
            result[3] = (result[11].code xor 31).toChar()
            result[12] = (result[29].code xor 30).toChar()
            result[23] = (result[29].code xor 75).toChar()
            result[25] = (result[10].code xor 12).toChar()
            result[30] = (result[46].code xor 0).toChar()
            result[22] = (result[11].code xor 22).toChar()
            result[13] = (result[3].code xor 1).toChar()
            result[17] = (result[18].code xor 7).toChar()
            result[0] = (result[46].code xor 6).toChar()
            result[26] = (result[10].code xor 11).toChar()
            result[19] = (result[13].code xor 11).toChar()
            result[32] = (result[42].code xor 85).toChar()
            result[41] = (result[15].code xor 72).toChar()
            result[43] = (result[45].code xor 26).toChar()
            result[4] = (result[22].code xor 69).toChar()
            result[36] = (result[34].code xor 1).toChar()
            result[38] = (result[29].code xor 8).toChar()
            result[14] = (result[20].code xor 10).toChar()
            result[31] = (result[10].code xor 66).toChar()
            result[35] = (result[46].code xor 17).toChar()
            result[27] = (result[34].code xor 31).toChar()
            result[1] = (result[41].code xor 14).toChar()
            result[33] = (result[29].code xor 28).toChar()
            result[9] = (result[45].code xor 28).toChar()
            result[21] = (result[30].code xor 23).toChar()
            result[8] = (result[45].code xor 73).toChar()
            result[37] = (result[29].code xor 75).toChar()
            return result
        }

        /**
         * Seven entries rooted at result[4]. fetchAccountsPaged turns them into its fifth
         * suggestAccounts argument. result[3] copies result[2] through an XOR with 0.
         */
        private fun decodeCharsF(seed: Int): CharArray {
            val result = CharArray(7)
            result[4] = (0xffffc5e6.toInt() xor seed).toChar()
            result[6] = (result[4].code xor 17).toChar()
            result[2] = (result[6].code xor 6).toChar()
            result[3] = (result[2].code xor 0).toChar()
            result[0] = (result[3].code xor 17).toChar()
            result[5] = (result[3].code xor 28).toChar()
            result[1] = (result[2].code xor 7).toChar()
            return result
        }

        /**
         * Six entries rooted at result[4]. result[2] reads result[5], which reads result[3], so
         * those three lines keep their order.
         */
        private fun decodeCharsG(seed: Int): CharArray {
            val result = CharArray(6)
            result[4] = (0xa95 xor seed).toChar()
            result[3] = (result[4].code xor 17).toChar()
            result[5] = (result[3].code xor 23).toChar()
            result[0] = (result[4].code xor 16).toChar()
            result[1] = (result[4].code xor 12).toChar()
            result[2] = (result[5].code xor 16).toChar()
            return result
        }

        /**
         * Rooted at result[18]. result[35] and result[5] are both result[18] xor 17, and
         * result[41] and result[39] are both result[29] xor 4. result[28] copies result[20], and
         * result[15] copies result[8].
         */
        private fun decodeCharsH(seed: Int): CharArray {
            val result = CharArray(47)
            result[18] = (0xffff88cd.toInt() xor seed).toChar()
            result[35] = (result[18].code xor 17).toChar()
            result[3] = (result[35].code xor 24).toChar()
            result[29] = (result[35].code xor 31).toChar()
            result[20] = (result[18].code xor 10).toChar()
            result[46] = (result[35].code xor 17).toChar()
            result[7] = (result[35].code xor 84).toChar()
            result[9] = (result[29].code xor 25).toChar()
            result[41] = (result[29].code xor 4).toChar()
            result[34] = (result[3].code xor 5).toChar()
            result[10] = (result[34].code xor 12).toChar()
            result[39] = (result[29].code xor 4).toChar()
            result[1] = (result[18].code xor 4).toChar()
            result[31] = (result[20].code xor 72).toChar()
            result[11] = (result[41].code xor 28).toChar()
            result[13] = (result[1].code xor 12).toChar()
            result[25] = (result[18].code xor 12).toChar()
            result[26] = (result[39].code xor 1).toChar()
            result[42] = (result[18].code xor 16).toChar()
            result[40] = (result[39].code xor 29).toChar()
            result[5] = (result[18].code xor 17).toChar()
            result[38] = (result[46].code xor 6).toChar()
            result[12] = (result[29].code xor 30).toChar()
            result[0] = (result[40].code xor 17).toChar()
            result[14] = (result[38].code xor 6).toChar()
            result[30] = (result[34].code xor 12).toChar()
            result[33] = (result[11].code xor 4).toChar()
            result[21] = (result[42].code xor 7).toChar()
            result[23] = (result[0].code xor 67).toChar()
            result[37] = (result[29].code xor 75).toChar()
            result[6] = (result[37].code xor 79).toChar()
            result[43] = (result[11].code xor 7).toChar()
            result[19] = (result[3].code xor 10).toChar()
            result[24] = (result[10].code xor 66).toChar()
            result[22] = (result[0].code xor 6).toChar()
            result[36] = (result[14].code xor 13).toChar()
            result[8] = (result[6].code xor 72).toChar()
            result[2] = (result[24].code xor 75).toChar()
            result[44] = (result[13].code xor 4).toChar()
            result[27] = (result[12].code xor 3).toChar()
            result[16] = (result[0].code xor 67).toChar()
            result[4] = (result[42].code xor 85).toChar()
            result[32] = (result[2].code xor 76).toChar()
            result[28] = (result[20].code xor 0).toChar()
            result[17] = (result[20].code xor 13).toChar()
            result[45] = (result[38].code xor 13).toChar()
            result[15] = (result[8].code xor 0).toChar()
            return result
        }

        /**
         * Rooted at result[20]. result[34] and result[44] are both result[12] xor 28. result[22]
         * copies result[18], result[4] copies result[7], and result[8] copies result[15].
         */
        private fun decodeCharsI(seed: Int): CharArray {
            val result = CharArray(47)
            result[20] = (0x4c75 xor seed).toChar()
            result[35] = (result[20].code xor 27).toChar()
            result[12] = (result[20].code xor 26).toChar()
            result[3] = (result[35].code xor 24).toChar()
            result[9] = (result[12].code xor 7).toChar()
            result[34] = (result[12].code xor 28).toChar()
            result[46] = (result[20].code xor 10).toChar()
            result[30] = (result[12].code xor 16).toChar()
            result[28] = (result[30].code xor 10).toChar()
            result[11] = (result[30].code xor 22).toChar()
            result[1] = (result[28].code xor 14).toChar()
            result[7] = (result[11].code xor 83).toChar()
            result[31] = (result[28].code xor 72).toChar()
            result[36] = (result[35].code xor 28).toChar()
            result[18] = (result[28].code xor 10).toChar()
            result[10] = (result[7].code xor 69).toChar()
            result[42] = (result[46].code xor 16).toChar()
            result[5] = (result[36].code xor 28).toChar()
            result[33] = (result[1].code xor 22).toChar()
            result[22] = (result[18].code xor 0).toChar()
            result[21] = (result[22].code xor 23).toChar()
            result[44] = (result[12].code xor 28).toChar()
            result[41] = (result[36].code xor 7).toChar()
            result[29] = (result[36].code xor 3).toChar()
            result[16] = (result[44].code xor 73).toChar()
            result[4] = (result[7].code xor 0).toChar()
            result[39] = (result[31].code xor 72).toChar()
            result[14] = (result[35].code xor 17).toChar()
            result[43] = (result[14].code xor 17).toChar()
            result[27] = (result[16].code xor 86).toChar()
            result[19] = (result[27].code xor 16).toChar()
            result[15] = (result[3].code xor 75).toChar()
            result[24] = (result[27].code xor 81).toChar()
            result[23] = (result[43].code xor 84).toChar()
            result[0] = (result[29].code xor 8).toChar()
            result[45] = (result[12].code xor 27).toChar()
            result[32] = (result[30].code xor 69).toChar()
            result[17] = (result[14].code xor 7).toChar()
            result[6] = (result[0].code xor 12).toChar()
            result[8] = (result[15].code xor 0).toChar()
            result[37] = (result[20].code xor 79).toChar()
            result[25] = (result[43].code xor 29).toChar()
            result[26] = (result[27].code xor 24).toChar()
            result[2] = (result[5].code xor 24).toChar()
            result[40] = (result[29].code xor 25).toChar()
            result[13] = (result[11].code xor 30).toChar()
            result[38] = (result[6].code xor 12).toChar()
            return result
        }
    }
}
