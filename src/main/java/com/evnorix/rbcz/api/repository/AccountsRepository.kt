/*
 * Defines the account data contract: suspending calls that return a RepositoryResponse wrapper, or
 * a Resource in the case of loadBankAccounts, alongside non-suspending methods that read, select,
 * save and clear bank accounts. A caller loads accounts through loadBankAccounts or
 * observeBankAccounts and then reads them synchronously through getBankAccounts,
 * getBankAccountsResource or the selection methods. Every suspend method except fetchAllAccounts
 * takes a PageId. Most suspend methods declare RequestException through @Throws, which only
 * affects Java callers, since Kotlin has no checked exceptions. Several wrappers and payloads are
 * nullable, so callers must check both levels.
 */
package com.evnorix.rbcz.api.repository

import androidx.lifecycle.LiveData

import com.evnorix.rbcz.api.RepositoryResponse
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
import com.evnorix.rbcz.data.mch.model.request.AccountStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleActivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleDeactivationRequestBody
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
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.repository.Resource

import eu.inmite.lib.spayd.model.Frequency

import java.io.File
import java.math.BigDecimal
import java.util.Date

import org.threeten.bp.LocalDateTime

/**
 * Declares no properties, so any state the accessors return lives in the implementation and is
 * reached only through these methods.
 */
interface AccountsRepository {
    /**
     * Returns a Resource, the same type observeBankAccounts emits and getBankAccountsResource
     * returns, so the three can be handled by one code path; forceRefresh is passed through to the
     * implementation.
     */
    @Throws(RequestException::class)
    suspend fun loadBankAccounts(
        customerId: Long,
        forceRefresh: Boolean,
        pageId: PageId
    ): Resource<Array<BankAccount>>
    /**
     * Takes the same three arguments as loadBankAccounts, but delivers results through LiveData
     * instead of suspending.
     */
    fun observeBankAccounts(customerId: Long, forceRefresh: Boolean, pageId: PageId): LiveData<Resource<Array<BankAccount>>>
    /**
     * Both getters are nullable, so callers must handle null in addition to an empty array or
     * list.
     */
    fun getBankAccountsResource(): Resource<Array<BankAccount>>?
    fun getBankAccounts(): List<BankAccount>?
    fun clearBankAccountState()
    fun clearAccountCache()
    /**
     * These return BankAccountWithCurrency, not BankAccount, and selectBankAccount accepts null,
     * so a null argument is a legal input.
     */
    fun getSelectedBankAccount(): BankAccountWithCurrency?
    fun selectBankAccount(bankAccount: BankAccount?): BankAccountWithCurrency?
    fun hasSelectedAccount(): Boolean
    /**
     * Returns Unit and does not suspend, so the caller gets no result confirming the rename.
     */
    fun renameBankAccount(bankAccount: BankAccount, name: String)
    fun hasBankAccounts(): Boolean
    /**
     * Accepts a null BankAccount, so implementations must handle that case.
     */
    fun saveBankAccount(bankAccount: BankAccount?)
    /**
     * iban defaults to null, so findBankAccountByIban() with no argument compiles; the result is
     * nullable and must be checked.
     */
    fun findBankAccountByIban(iban: String? = null): BankAccountWithCurrency?
    fun getDefaultBankAccount(): BankAccountWithCurrency?
    fun getLastUpdateTime(): LocalDateTime
    /**
     * The upload's wrapper is nullable, while both download methods return a non-null wrapper, so
     * only this call needs a null check before reading the File.
     */
    @Throws(RequestException::class)
    suspend fun uploadAccountDocument(
        path: File,
        customerNumber: Long,
        accountNumber: Long,
        accountName: String,
        fragmentId: String,
        pageId: PageId
    ): RepositoryResponse<File>?
    @Throws(RequestException::class)
    suspend fun downloadAccountReport(
        path: File,
        customerNumber: Long,
        accountNumber: Long,
        fromDate: Date,
        pageId: PageId
    ): RepositoryResponse<File>
    /**
     * Has exactly the same parameter list as downloadAccountReport, so the compiler cannot catch a
     * call to the wrong one.
     */
    @Throws(RequestException::class)
    suspend fun downloadAccountStatement(
        path: File,
        customerNumber: Long,
        accountNumber: Long,
        fromDate: Date,
        pageId: PageId
    ): RepositoryResponse<File>
    suspend fun fetchAccountsByCustomer(
        customerNumber: Long,
        selectedCustomerId: Long,
        pageId: PageId
    ): RepositoryResponse<Array<Account>>
    /**
     * customerId and accountId are Int here, while other methods use Long ids, so Long values need
     * toInt(), which truncates: 3_000_000_000L.toInt() gives -1294967296.
     */
    @Throws(RequestException::class)
    suspend fun fetchAccountStatements(
        requestBody: AccountStatementsRequestBody,
        customerId: Int,
        accountId: Int,
        pageId: PageId
    ): RepositoryResponse<AccountStatementsResponse>
    /**
     * This is the only suspend method without a PageId; the filter arrays and the returned wrapper
     * are all nullable.
     */
    suspend fun fetchAllAccounts(
        customerNumber: Long,
        types: Array<String>?,
        statuses: Array<String>?
    ): RepositoryResponse<Array<AccountsAllResponse>>?
    suspend fun submitTransfer(
        accountId: Long,
        customerNumber: Long,
        iban: String,
        bic: Long,
        amount: Long?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
    @Throws(RequestException::class)
    suspend fun cancelTransaction(clientId: Long, accountId: Long, transactionId: String, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    @Throws(RequestException::class)
    suspend fun fetchPhoneRegistrations(clientId: Long, accountId: Long, pageId: PageId): RepositoryResponse<List<PhoneRegistrationResponse>>
    /**
     * The number and its prefix travel as separate strings, so the caller must split them.
     */
    @Throws(RequestException::class)
    suspend fun requestPhoneRegistrationOtp(clientId: Long, accountId: Long, phoneNumber: String, phonePrefix: String, pageId: PageId): RepositoryResponse<PhoneRegistrationOtpResponse>
    /**
     * verifyPhoneNumber and registerPhoneNumber share an identical signature, in which phoneNumber
     * is nullable while otp and registrationId are required.
     */
    @Throws(RequestException::class)
    suspend fun verifyPhoneNumber(accountId: Long, customerId: Long, phoneId: String, phoneNumber: String?, otp: String, registrationId: Long, pageId: PageId): RepositoryResponse<RegisterPhoneNumberResponse>
    @Throws(RequestException::class)
    suspend fun registerPhoneNumber(accountId: Long, customerId: Long, phoneId: String, phoneNumber: String?, otp: String, registrationId: Long, pageId: PageId): RepositoryResponse<RegisterPhoneNumberResponse>
    @Throws(RequestException::class)
    suspend fun fetchPhoneCheckRegistrations(clientId: Long, accountId: Long, pageId: PageId): RepositoryResponse<PhoneCheckRegistrationsResponse>
    /**
     * fetchAccounts, fetchFilteredAccounts, fetchAccountBalances, fetchAccountsAll and
     * fetchClosedAccounts take virtualPage, while fetchAccountsPaged, fetchActiveAccounts and
     * refreshAccounts take a customer id; all return the same Array<Account> wrapper.
     */
    @Throws(RequestException::class)
    suspend fun fetchAccounts(virtualPage: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun fetchAccountsPaged(customerId: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun fetchActiveAccounts(customerId: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    suspend fun fetchFilteredAccounts(virtualPage: Long, filtered: Boolean, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun refreshAccounts(customerNumber: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun fetchAccountBalances(virtualPage: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun fetchAccountSavingsGoals(
        customerId: Long,
        virtualCode: Long,
        pageId: PageId
    ): RepositoryResponse<AccountSavingsGoalsResponse>
    suspend fun submitOwnTransfer(
        accountId: Long,
        customerId: Long,
        name: String?,
        accountNumber: BigDecimal,
        amount: Long?,
        iban: Long?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse>
    /**
     * refresh defaults to false, so the three-argument call equals passing false; the
     * AccountDetail? payload allows a wrapper with no detail.
     */
    @Throws(RequestException::class)
    suspend fun getAccountDetail(accountNumber: Long, virtualCode: Long, pageId: PageId, refresh: Boolean = false): RepositoryResponse<AccountDetail?>
    /**
     * Both the wrapper and the check type sit behind a nullable return, so the caller must test
     * for null first.
     */
    @Throws(RequestException::class)
    suspend fun checkAccountTermination(id: Long, customerId: Long, pageId: PageId): RepositoryResponse<AccountTerminationCheck>?
    @Throws(RequestException::class)
    suspend fun fetchServicePackages(
        accountId: Long,
        virtualCode: Long,
        pageId: PageId
    ): RepositoryResponse<ServicePackageListResponse>
    @Throws(RequestException::class)
    suspend fun fetchAccountsAll(virtualPage: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    @Throws(RequestException::class)
    suspend fun fetchClosedAccounts(virtualPage: Long, pageId: PageId): RepositoryResponse<Array<Account>>
    /**
     * id is nullable while accountId is a String; the Unit payload means a success carries no
     * data.
     */
    @Throws(RequestException::class)
    suspend fun updateAccountSettings(customerId: Long, id: Long?, accountId: String, enabled: Boolean, pageId: PageId): RepositoryResponse<Unit>
    /**
     * Returns a RepositoryResponse, whereas loadBankAccounts returns a Resource for the same
     * element type.
     */
    @Throws(RequestException::class)
    suspend fun fetchBankAccounts(customerId: Long, pageId: PageId): RepositoryResponse<Array<BankAccount>>
    
    // Transaction Management
    suspend fun submitPayment(virtualPage: Long, virtualCode: Long, day: String, reference: String, description: String?, amount: BigDecimal?, code: String?, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    suspend fun submitExchangeTransfer(virtualPage: Long, virtualCode: Long, targetAccountId: Long, vsc: String, id: String, customerId: String, value: BigDecimal?, key: String?, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    
    // Exchange Account Bundles
    @Throws(RequestException::class)
    suspend fun activateExchangeBundle(customerId: Long, requestBody: ExchangeBundleActivationRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    /**
     * Deactivation needs an accountId in addition to the request body, while activation takes only
     * the body.
     */
    @Throws(RequestException::class)
    suspend fun deactivateExchangeBundle(customerId: Long, requestBody: ExchangeBundleDeactivationRequestBody, accountId: String, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    
    // Account Insurance
    @Throws(RequestException::class)
    suspend fun enableAccountInsurance(accountId: Long, body: AccountInsuranceEnableRequestBody, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    /**
     * Cancellation names the insurance by a String id in addition to the request body.
     */
    @Throws(RequestException::class)
    suspend fun cancelAccountInsurance(accountId: Long, body: AccountInsuranceCancelRequestBody, insuranceId: String, pageId: PageId): RepositoryResponse<TransactionIdResponse>
    /**
     * The returned wrapper is nullable, unlike the enable and cancel calls above.
     */
    @Throws(RequestException::class)
    suspend fun fetchAccountInsurances(customerId: Long, accountId: Long, pageId: PageId): RepositoryResponse<AccountInsurancesResponse>?
    @Throws(RequestException::class)
    suspend fun fetchTerminationDocument(id: Long, customerId: String, expiresAt: Long, accountNumber: Long, pageId: PageId): RepositoryResponse<AccountTerminationContractDocument?>
    /**
     * expiresAt is a String here but a Long in fetchTerminationDocument, so callers cannot pass
     * the same value to both.
     */
    @Throws(RequestException::class)
    suspend fun fetchTransactionsSummary(id: Long, customerId: Long, expiresAt: String, frequency: Frequency, pageId: PageId): RepositoryResponse<TransactionsSummary?>
}
