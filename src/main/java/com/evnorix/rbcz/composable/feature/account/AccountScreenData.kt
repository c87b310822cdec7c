package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationDocument
import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationType
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.AccountStatement
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import java.util.Date

/**
 * The transaction a detail screen shows, with the account (and its currency folder) it belongs to.
 */
data class TransactionDetailData(
    val transaction: Transaction,
    val currency: BankAccountWithCurrency?,
) {
    val bankAccount: BankAccountWithCurrency?
        get() = currency
}

/**
 * What the account screens hand one another between routes: the account that is open, the tab to
 * open on, the transaction, statement, insurance or confirmation picked, and the flags that tell
 * the account detail to reload when a flow comes back.
 *
 * The account that is open stands under several names in the screens (account, bankAccount,
 * selectedAccount, sourceAccount, ...); they all read and write the same account.
 */
object AccountScreenData {

    val instance: AccountScreenData
        get() = this

    val store: AccountScreenData
        get() = this

    enum class ChangeCategoryResultType {
        NONE,
        DONT_SHOW_DIALOG,
        SuccessContinuous,
        FailedContinuous,
        FailedSingle,
        FailedEverything,
        Unknown,
    }

    // region The open account

    @get:JvmName("account")
    @set:JvmName("account")
    var account: BankAccountWithCurrency? = null
        set(value) {
            field = value
            // The open account's id goes with it, for the screens that read only the id.
            accountId = value?.accountId
        }

    @get:JvmName("bankAccountValue")
    @set:JvmName("bankAccountValue")
    var bankAccount: BankAccountWithCurrency? by ::account
    var selectedAccount: BankAccountWithCurrency? by ::account
    var selectedAccountWithCurrency: BankAccountWithCurrency? by ::account
    var sourceAccount: BankAccountWithCurrency? by ::account
    var accountWithCurrency: BankAccountWithCurrency? by ::account
    var selectedCurrency: BankAccountWithCurrency? by ::account
    var bankAccountWithCurrency: BankAccountWithCurrency? by ::account

    @get:JvmName("accountIdValue")
    @set:JvmName("accountIdValue")
    var accountId: Long? = null
    var selectedAccountId: Long? by ::accountId

    @get:JvmName("accountNumberValue")
    @set:JvmName("accountNumberValue")
    var accountNumber: String? = null

    var isSavingAccount: Boolean = false

    fun getAccount(): BankAccountWithCurrency? = account

    fun getBankAccount(): BankAccountWithCurrency? = account

    fun setBankAccount(bankAccount: BankAccountWithCurrency?) {
        account = bankAccount
        accountId = bankAccount?.accountId
    }

    fun setActiveAccount(activeAccount: BankAccountWithCurrency?) = setBankAccount(activeAccount)

    fun selectedAccount(): BankAccountWithCurrency? = account

    fun currentAccount(): BankAccountWithCurrency? = account

    fun getAccountId(): Long? = accountId

    fun setAccountId(accountId: Long?) {
        this.accountId = accountId
    }

    fun setAccountNumber(accountNumber: String?) {
        this.accountNumber = accountNumber
    }

    fun getAccountName(): String? = account?.displayName

    /**
     * Opens an account by its number and id; the account detail takes it from the own accounts by the id.
     */
    fun selectAccount(accountNumber: String?, accountId: Long?) {
        this.accountNumber = accountNumber
        if (account?.accountId != accountId) account = null
        this.accountId = accountId
    }

    fun showAccount(accountNumber: String?, accountId: Long?) = selectAccount(accountNumber, accountId)

    // endregion

    // region The tab the account detail opens on

    private var initialTab: AccountDetailTabType? = null

    fun setInitialTab(tab: AccountDetailTabType?) {
        initialTab = tab
    }

    fun setSelectedTab(tab: AccountDetailTabType?) = setInitialTab(tab)

    fun selectTab(tab: AccountDetailTabType?) = setInitialTab(tab)

    /**
     * The tab asked for by the screen that opened the account detail, once; Overview otherwise.
     */
    fun defaultTab(): AccountDetailTabType {
        val tab = initialTab ?: AccountDetailTabType.Overview
        initialTab = null
        return tab
    }

    // endregion

    // region Flags read by the account detail when a flow returns

    private var loading = false
    private var loadRequested = false
    private var refreshRequired = false
    private var reloadRequired = false
    private var reloadAccounts = false
    private var reloadAccountDetail = false
    private var categoryChanged = false

    @get:JvmName("pendingValue")
    @set:JvmName("pendingValue")
    var pending: Boolean = false
    var refreshNeeded: Boolean = false

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setLoadRequested(value: Boolean) {
        loadRequested = value
    }

    fun setPending(value: Boolean) {
        pending = value
    }

    fun setRefreshRequired(value: Boolean) {
        refreshRequired = value
    }

    fun setReloadRequired(value: Boolean) {
        reloadRequired = value
    }

    fun setReloadAccounts(value: Boolean) {
        reloadAccounts = value
    }

    fun setReloadAccountDetail(value: Boolean) {
        reloadAccountDetail = value
    }

    fun setCategoryChanged(value: Boolean) {
        categoryChanged = value
    }

    /**
     * True once when any flow asked the account detail to load again since the last call.
     */
    fun consumeReload(): Boolean {
        val reload = loading || loadRequested || pending || refreshNeeded || refreshRequired ||
            reloadRequired || reloadAccounts || reloadAccountDetail || categoryChanged
        loading = false
        loadRequested = false
        pending = false
        refreshNeeded = false
        refreshRequired = false
        reloadRequired = false
        reloadAccounts = false
        reloadAccountDetail = false
        categoryChanged = false
        return reload
    }

    // endregion

    // region Transactions

    var transactionDetail: TransactionDetailData? = null
    var transactionDetailData: TransactionDetailData? by ::transactionDetail

    @get:JvmName("changeCategoryResultValue")
    @set:JvmName("changeCategoryResultValue")
    var changeCategoryResult: ChangeCategoryResultType? = null
    var changeCategoryResultType: ChangeCategoryResultType? by ::changeCategoryResult
    var pendingChangeCategoryResult: ChangeCategoryResultType? by ::changeCategoryResult

    fun setChangeCategoryResult(result: ChangeCategoryResultType?) {
        changeCategoryResult = result
    }

    var pendingSearch: String? = null
    var pendingFilter: TransactionFilter? = null
    var pendingReset: Boolean = false
    val isPendingReset: Boolean
        get() = pendingReset

    private var fullTextVisible = false

    fun setFullTextVisible(visible: Boolean) {
        fullTextVisible = visible
    }

    // endregion

    // region Statements and confirmations

    private var statement: AccountStatement? = null
    private var accountConfirmation: AccountConfirmationDocument? = null

    fun setStatement(statement: AccountStatement?) {
        this.statement = statement
    }

    fun getAccountStatement(): AccountStatement? = statement

    fun setAccountConfirmation(type: AccountConfirmationType, date: Date) {
        accountConfirmation = AccountConfirmationDocument(date, type)
    }

    fun getActiveDocumentWithOptions(): AccountConfirmationDocument? = accountConfirmation

    fun confirmationDocument(): AccountConfirmationDocument = requireNotNull(accountConfirmation)

    // endregion

    // region Insurance

    @get:JvmName("insuranceValue")
    @set:JvmName("insuranceValue")
    var insurance: AccountInsuranceModel? = null
    var accountInsuranceModel: AccountInsuranceModel? by ::insurance
    var subPageId: String? = null
    var screenName: String? = null

    fun setInsurance(insurance: AccountInsuranceModel?) {
        this.insurance = insurance
    }

    fun setInsurance(bankAccount: BankAccountWithCurrency, insurance: AccountInsuranceModel) {
        setBankAccount(bankAccount)
        this.insurance = insurance
    }

    fun trackingData(): String? = subPageId

    // endregion

    // region Phone number registration

    var phoneNumber: String? = null
    var isPnmUpdate: Boolean = false
    private var registerPhoneNumberResponse: RegisterPhoneNumberResponse? = null
    private var renewOperation = false
    private var userLabel: String? = null

    fun isUpdate(): Boolean = isPnmUpdate

    fun registerPhoneNumberResponse(): RegisterPhoneNumberResponse? = registerPhoneNumberResponse

    fun getRegisterPhoneNumberResponse(): RegisterPhoneNumberResponse? = registerPhoneNumberResponse

    fun setRegisterPhoneNumberResponse(response: RegisterPhoneNumberResponse?) {
        registerPhoneNumberResponse = response
    }

    fun isRenewOperation(): Boolean = renewOperation

    fun isPhoneNumberRenew(): Boolean = renewOperation

    fun setRenewOperation(renew: Boolean) {
        renewOperation = renew
    }

    fun getUserLabel(): String? = userLabel ?: account?.displayName

    fun setUserLabel(label: String?) {
        userLabel = label
    }

    // endregion
}
