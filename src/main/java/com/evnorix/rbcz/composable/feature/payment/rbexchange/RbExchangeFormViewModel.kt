/*
 * Backs a currency-exchange form for one bank account: it picks a source and a target currency
 * from the account's currency folders, requests conversion info while the user edits amounts, and
 * turns each response into the other side's amount, a validation message, a submit-button flag and
 * a screen state. An account is applied first, either from RbExchangeScreenData or from
 * AccountsRepository. applyAccount then fills the currencies, the dropdown lists and the two
 * cached balances. Each public setter writes its LiveData, may validate, and then calls
 * fetchDelayedConversion, whose response is handled by applyConversionResponse. isSourceActive
 * records which side the user typed into, and that side is the one sent in requests.
 * RbExchangeScreenData is shared with other screens: it receives the chosen account and, from
 * submitForm, a snapshot of the finished form.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ConversionConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.util.isZero
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Exposes form state as LiveData and writes it through `.value`, which LiveData allows only on the
 * main thread. Setters must therefore be called from the main thread; coroutines started in
 * viewModelScope run on the main dispatcher. Most helpers dereference selectedAccount and the
 * currencies with `!!`, so an account must have been applied before the setters or submitForm are
 * used.
 */
@HiltViewModel
class RbExchangeFormViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    internal val mchClientContext: MchClientContext,
    internal val accountsRepository: AccountsRepository,
    internal val paymentsRepository: PaymentsRepository
) : ViewModel() {
    companion object

    /**
     * True while the initial account load or a refreshAccountInfo call is running. The repository
     * path and refreshAccountInfo set it back to false whether or not an account was found.
     */
    val isLoading = MutableLiveData(false)
    /**
     * Replaced with the repository's full account list each time applyAccount runs.
     */
    val accounts = MediatorLiveData<List<BankAccount>>()

    val interactionEnabled = MutableLiveData(false)
    /**
     * Written by updateValidation and forced to false at the start of every conversion fetch, so
     * it stays off until validation runs again.
     */
    val isSubmitButtonEnabled = MutableLiveData(false)
    /**
     * Turned on only when a response is applied with updateTarget set, as retryConversion
     * requests; hideBanner turns it off.
     */
    val isBannerVisible = MutableLiveData(false)

    val selectedAccount = MutableLiveData<BankAccountWithCurrency>()
    val sourceCurrency = MutableLiveData<String>()
    /**
     * Null means no input, or that the response amount for this side was missing or not positive.
     */
    val sourceAmount = MutableLiveData<BigDecimal?>()
    val targetCurrency = MutableLiveData<String>()
    val targetAmount = MutableLiveData<BigDecimal?>()

    /**
     * Source and target lists are built from the same folders, so both contain every currency,
     * including the one selected on the other side.
     */
    val sourceCurrencyItems = MutableLiveData<List<CodeListItem>>()
    val targetCurrencyItems = MutableLiveData<List<CodeListItem>>()

    /**
     * Filled only by updateBalances, from one currency folder under two different balance types;
     * zero when the account or the balance is missing. These two values gate the advantageous-rate
     * logic in canUseAdvantageousRate, updateConversionState and updateValidation.
     */
    private var sourceBalance = BigDecimal.ZERO
    private var targetBalance = BigDecimal.ZERO

    /**
     * Null hides the message. messageStyle is not reset when the message is cleared, so it keeps
     * the last style that was set.
     */
    val validationMessage = MutableLiveData<String?>()
    val messageStyle = MutableLiveData<FormMessageStyle>()

    val state = MutableLiveData<RbExchangeState>()

    /**
     * Side the user last typed into. buildConversionRequest sends that side's amount, and
     * applyConversionResponse overwrites the other side.
     */
    private var isSourceActive = true
    /**
     * Latest conversion info. It sets the foreign-currency limit and the rejection reasons, and
     * submitForm requires it to be non-null.
     */
    internal var lastConversionResponse: PaymentConversionInfoResponse? = null
    /**
     * Stays null until a response is applied. While it is null, the updateConversionState branches
     * that wrap it in `let` leave state unchanged.
     */
    private var formattedRate: String? = null

    /**
     * Handle of the latest fetch coroutine; it is cancelled before each new fetch starts.
     */
    private var conversionJob: Job? = null
    /**
     * Snapshot of canUseAdvantageousRate taken in applyAccount. It is not recomputed when
     * currencies or amounts change afterwards.
     */
    private var advantageousRateAvailable = false
    /**
     * Set to true by every fetch. The final branch of updateConversionState only runs while it is
     * still false.
     */
    internal var advantageousPromptShown = false
    private var refreshPending = false

    /**
     * Runs the whole account setup during construction. If no account is preloaded and the
     * repository has none, only isLoading changes, from true back to false.
     */
    init {
        isSourceActive = true
        loadInitialAccount()
    }

    /**
     * Looks up the selected account's balance in the current source currency, using a balance-type
     * key assembled at runtime. updateValidation relies on it to compare the source amount against
     * available funds.
     */
    private fun getSelectedBalance(): Balance {
        val cs = CharArray(17)
        cs[15] = (0xffffe4fb xor 0xffffe4b8).toInt().toChar()
        cs[14] = (cs[15].code xor 0xd).toChar()
        cs[4] = (cs[15].code xor 0xf).toChar()
        cs[6] = (cs[14].code xor 0xc).toChar()
        cs[13] = (cs[6].code xor 3).toChar()
        cs[11] = (cs[14].code xor 0xf).toChar()
        cs[0] = (cs[11].code xor 0).toChar()
        cs[7] = (cs[14].code xor 2).toChar()
        cs[8] = (cs[13].code xor 4).toChar()
        cs[2] = (cs[8].code xor 4).toChar()
        cs[3] = (cs[13].code xor 8).toChar()
        cs[1] = (cs[2].code xor 0x17).toChar()
        cs[5] = (cs[1].code xor 0x17).toChar()
        cs[9] = (cs[3].code xor 0x16).toChar()
        cs[10] = (cs[5].code xor 3).toChar()
        cs[12] = (cs[1].code xor 0x1a).toChar()
        cs[16] = (cs[3].code xor 0xc).toChar()
        // Any missing piece throws here: no selected account, no source currency, or no balance of
        // that type for the currency.
        val balance = selectedAccount.value!!
            .account
            .getCurrencyBalance(sourceCurrency.value!!, String(cs).intern())!!
        return balance
    }

    /**
     * Treats a missing account as having no such folder, so updateConversionState falls into its
     * first, standard-rate branch.
     */
    private fun hasCzkFolder(): Boolean = selectedAccount.value?.account?.hasCzkCurrencyFolder() ?: false


    /**
     * True when either side's currency equals the three-character code assembled here. A null
     * currency never matches.
     */
    private fun involvesBaseCurrency(): Boolean {
        val cs = CharArray(3)
        cs[2] = (0x4954 xor 0x491f).toChar()
        cs[1] = (cs[2].code xor 0x11).toChar()
        cs[0] = (cs[2].code xor 8).toChar()
        val currencyCode = String(cs).intern()
        return sourceCurrency.value == currencyCode ||
                targetCurrency.value == currencyCode
    }

    /**
     * Substring check against a three-character string assembled here, so a longer code containing
     * it also counts. Null is never a pair.
     */
    private fun isFxPair(currency: String?): Boolean {
        val cs = CharArray(3)
        cs[1] = (0x7e41 xor 0x7e1b).toChar()
        cs[2] = (cs[1].code xor 0x11).toChar()
        cs[0] = (cs[2].code xor 8).toChar()
        return currency != null && currency.contains(String(cs).intern())
    }

    /**
     * Evaluates only for the side the user is typing into, so at most one of this and
     * isTargetOverBalance is true at a time. A null amount counts as zero.
     */
    private val isSourceOverBalance: Boolean
        get() = isSourceActive && exceedsBalance(
            sourceCurrency.value,
            sourceAmount.value ?: BigDecimal.ZERO
        )

    private val isTargetOverBalance: Boolean
        get() = !isSourceActive && exceedsBalance(
            targetCurrency.value,
            targetAmount.value ?: BigDecimal.ZERO
        )

    /**
     * Picks the limit by currency, not by side. Example: with no response yet and a currency that
     * fails isFxPair, the limit is zero, so an amount of 50 already exceeds it.
     */
    private fun exceedsBalance(currency: String?, amount: BigDecimal): Boolean {
        val maxAllowed = if (isFxPair(currency)) targetBalance else maxAmountInForeignCurrency
        return amount > maxAllowed
    }

    /**
     * Falls back to zero when no response is stored or the response has no limit.
     */
    private val maxAmountInForeignCurrency: BigDecimal
        get() = lastConversionResponse?.maxAmountInForeignCurrency ?: BigDecimal.ZERO

    /**
     * Shows the same limit that exceedsBalance compared against, so the warning always names the
     * amount the check used. A null currency prints as an empty string.
     */
    private fun buildWarningMessage(currency: String?): String {
        val availableBalance = if (isFxPair(currency)) targetBalance else maxAmountInForeignCurrency
        return context.getString(
            R.string.spb_conversion_warning_lower_amount2_android,
            FormattingUtils.formatPlainDecimal(availableBalance),
            currency ?: ""
        )
    }

    /**
     * With no stored response the first condition passes, because null differs from
     * PACK_NOT_EXISTS. Missing system params make it false rather than throwing.
     */
    private val canUseAdvantageousRate: Boolean
        get() =
            // Conversion must be supported by backend
            lastConversionResponse?.rejectionReason != PaymentConversionInfoResponse.RejectionReason.PACK_NOT_EXISTS &&
            // Advantageous FX rate must be enabled in system params
            sessionManager.getSystemParams()?.isAdvantageousFxRate == true &&
                    // Account must have both source and target balance > 0
                    sourceBalance.isPositive() && targetBalance.isPositive() &&
                    // One of the currencies must be the base currency
                    involvesBaseCurrency()

    /**
     * A preloaded account is applied directly and clears isLoading here; the repository path
     * clears it itself.
     */
    private fun loadInitialAccount() {
        isLoading.value = true
        val preloaded = RbExchangeScreenData.bankAccount
        if (preloaded != null) {
            applyAccount(preloaded, checkForConversion = true)
            isLoading.value = false
        } else {
            loadAccountFromRepository()
        }
    }

    /**
     * The order matters: currencies must be chosen before updateBalances and the lists can read
     * them, and balances must exist before canUseAdvantageousRate is evaluated.
     */
    private fun applyAccount(account: BankAccountWithCurrency, checkForConversion: Boolean = true) {
        selectedAccount.value = account
        loadAccounts()
        selectDefaultTargetCurrency()
        updateBalances()
        // Evaluated against whatever response is currently stored, which may belong to a
        // previously applied account.
        advantageousRateAvailable = canUseAdvantageousRate
        if (checkForConversion) {
            fetchConversion(updateTarget = false)
        }
        // The fetch started just above runs in a coroutine, so this state is computed from the
        // previous response and formattedRate.
        updateConversionState()
    }

    /**
     * The source currency becomes the account's main currency and the target becomes the first
     * folder with a different code. `first` throws if the account has no such folder.
     */
    private fun selectDefaultTargetCurrency() {
        val account = selectedAccount.value!!
        sourceCurrency.value = account.account.accountMainCurrencyCode
        targetCurrency.value = account.account.currencyFolders
            .first { it.currencyCode != account.account.accountMainCurrencyCode }
            .currencyCode
        updateCurrencyLists()
    }

    private fun loadAccountFromRepository() {
        val repoAccount = accountsRepository.getSelectedBankAccount()

        if (repoAccount != null) {
            // Stores the account in the shared holder so later loads take the preloaded path.
            RbExchangeScreenData.bankAccount = repoAccount
            applyAccount(repoAccount, checkForConversion = true)
        }

        isLoading.value = false
    }

    private fun loadAccounts() {
        accounts.value = accountsRepository.getBankAccounts()
    }

    /**
     * Re-reads the account list and reapplies the account with the same id. It does nothing when
     * no account or id is selected.
     */
    private fun refreshAccountInfo(checkForConversion: Boolean = true) {
        val account = selectedAccount.value ?: return
        val accountId = account.accountId ?: return
        isLoading.value = true
        viewModelScope.launch {
            val response =
                apiRequestSuccessResponse { refreshBankAccounts() }
            // Only status 1 with non-null data counts as success; any other outcome leaves the
            // current account as it is.
            if (response != null && response.status == 1) {
                val accounts = response.data
                if (accounts != null) {
                    // Throws if the refreshed list no longer contains the selected id, or if
                    // createFromAccount returns null.
                    val refreshedAccount = accounts.firstOrNull { it.id == accountId }!!
                    selectAccount(
                        BankAccountWithCurrency.createFromAccount(refreshedAccount)!!,
                        checkForConversion
                    )
                }
            }
            // Runs after both success and non-success responses, so the spinner always stops once
            // the request returns.
            isLoading.value = false
        }
    }

    /**
     * Rebuilds both dropdowns from the selected account's folders. Each item pairs a currency code
     * with that folder's formatted balance of one fixed type.
     */
    private fun updateCurrencyLists() {
        val account = selectedAccount.value!!
        val statusChars = CharArray(25)
        statusChars[16] = (0xfffffeec xor 0xfffffea9).toInt().toChar()
        statusChars[14] = (statusChars[16].code xor 0x1a).toChar()
        statusChars[13] = (statusChars[14].code xor 0x1b).toChar()
        statusChars[23] = (statusChars[13].code xor 1).toChar()
        statusChars[3] = (statusChars[14].code xor 0x11).toChar()
        statusChars[18] = (statusChars[16].code xor 8).toChar()
        statusChars[0] = (statusChars[13].code xor 0x10).toChar()
        statusChars[15] = (statusChars[16].code xor 0x11).toChar()
        statusChars[12] = (statusChars[18].code xor 3).toChar()
        statusChars[24] = (statusChars[18].code xor 9).toChar()
        statusChars[8] = (statusChars[15].code xor 0x11).toChar()
        statusChars[5] = (statusChars[15].code xor 0x12).toChar()
        statusChars[22] = (statusChars[0].code xor 0).toChar()
        statusChars[19] = (statusChars[23].code xor 0xc).toChar()
        statusChars[10] = (statusChars[24].code xor 0x1b).toChar()
        statusChars[2] = (statusChars[23].code xor 4).toChar()
        statusChars[11] = (statusChars[14].code xor 0x1e).toChar()
        statusChars[6] = (statusChars[5].code xor 3).toChar()
        statusChars[4] = (statusChars[3].code xor 0x1d).toChar()
        statusChars[9] = (statusChars[15].code xor 0x10).toChar()
        statusChars[17] = (statusChars[3].code xor 0x1c).toChar()
        statusChars[20] = (statusChars[8].code xor 0xb).toChar()
        statusChars[21] = (statusChars[8].code xor 4).toChar()
        statusChars[7] = (statusChars[4].code xor 1).toChar()
        statusChars[1] = (statusChars[7].code xor 0).toChar()
        val excludedStatus = String(statusChars).intern()
        // Drops every folder whose status equals the status string built above; all other folders
        // appear in both lists.
        val folders = account.account.currencyFolders
            .filter { folder -> folder.status != excludedStatus }
        val typeChars = CharArray(18)
        typeChars[7] = (0x6141 xor 0x6103).toChar()
        typeChars[13] = (typeChars[7].code xor 7).toChar()
        typeChars[4] = (typeChars[7].code xor 3).toChar()
        typeChars[1] = (typeChars[13].code xor 6).toChar()
        typeChars[11] = (typeChars[4].code xor 0xf).toChar()
        typeChars[2] = (typeChars[4].code xor 0x15).toChar()
        typeChars[5] = (typeChars[4].code xor 0xd).toChar()
        typeChars[8] = (typeChars[1].code xor 2).toChar()
        typeChars[12] = (typeChars[7].code xor 1).toChar()
        typeChars[6] = (typeChars[7].code xor 0x1d).toChar()
        typeChars[0] = (typeChars[5].code xor 0xd).toChar()
        typeChars[16] = (typeChars[1].code xor 6).toChar()
        typeChars[14] = (typeChars[7].code xor 0x1d).toChar()
        typeChars[3] = (typeChars[14].code xor 0xa).toChar()
        typeChars[9] = (typeChars[13].code xor 9).toChar()
        typeChars[15] = (typeChars[16].code xor 0xb).toChar()
        typeChars[17] = (typeChars[7].code xor 0x16).toChar()
        typeChars[10] = (typeChars[17].code xor 0x15).toChar()
        val balanceType = String(typeChars).intern()
        // Both lists are identical. Picking the other side's current currency is handled in
        // setSourceCurrency and setTargetCurrency by swapping sides.
        sourceCurrencyItems.value =
            folders.map { f -> CodeListItem(f.currencyCode, FormattingUtils.formatPlainDecimal(f.getBalance(balanceType).amount)) }
        targetCurrencyItems.value =
            folders.map { f -> CodeListItem(f.currencyCode, FormattingUtils.formatPlainDecimal(f.getBalance(balanceType).amount)) }
    }

    /**
     * Reads two balance types of a single currency folder whose code is assembled here. These
     * balances do not follow the currently selected currencies.
     */
    private fun updateBalances() {
        val cs = CharArray(3)
        cs[0] = (0x6048 xor 0x600b).toChar()
        cs[1] = (cs[0].code xor 0x19).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        val currencyCode = String(cs).intern()

        val sourceChars = CharArray(22)
        sourceChars[9] = (0x7b57 xor 0x7b0f).toChar()
        sourceChars[1] = (sourceChars[9].code xor 0x17).toChar()
        sourceChars[2] = (sourceChars[1].code xor 0x1d).toChar()
        sourceChars[19] = (sourceChars[2].code xor 0x1f).toChar()
        sourceChars[13] = (sourceChars[19].code xor 3).toChar()
        sourceChars[8] = (sourceChars[9].code xor 0x1d).toChar()
        sourceChars[3] = (sourceChars[8].code xor 0).toChar()
        sourceChars[4] = (sourceChars[3].code xor 0xc).toChar()
        sourceChars[15] = (sourceChars[4].code xor 0xc).toChar()
        sourceChars[17] = (sourceChars[8].code xor 9).toChar()
        sourceChars[21] = (sourceChars[13].code xor 0x1a).toChar()
        sourceChars[10] = (sourceChars[15].code xor 6).toChar()
        sourceChars[0] = (sourceChars[3].code xor 3).toChar()
        sourceChars[18] = (sourceChars[4].code xor 0).toChar()
        sourceChars[16] = (sourceChars[10].code xor 0x1c).toChar()
        sourceChars[5] = (sourceChars[0].code xor 1).toChar()
        sourceChars[14] = (sourceChars[3].code xor 2).toChar()
        sourceChars[11] = (sourceChars[10].code xor 0xb).toChar()
        sourceChars[20] = (sourceChars[8].code xor 0xc).toChar()
        sourceChars[6] = (sourceChars[14].code xor 9).toChar()
        sourceChars[12] = (sourceChars[2].code xor 0x13).toChar()
        sourceChars[7] = (sourceChars[3].code xor 0x1a).toChar()
        val sourceBalanceType = String(sourceChars).intern()

        // A missing account, folder or balance yields zero, which later disables the
        // advantageous-rate paths.
        val czkAmount = selectedAccount.value?.account
            ?.getCurrencyBalance(currencyCode, sourceBalanceType)
            ?.amount ?: BigDecimal.ZERO

        val targetChars = CharArray(23)
        targetChars[2] = (0xffffd186 xor 0xffffd1d4).toInt().toChar()
        targetChars[7] = (targetChars[2].code xor 0xd).toChar()
        targetChars[21] = (targetChars[7].code xor 0x1e).toChar()
        targetChars[6] = (targetChars[7].code xor 0x11).toChar()
        targetChars[5] = (targetChars[2].code xor 0x15).toChar()
        targetChars[16] = (targetChars[7].code xor 0).toChar()
        targetChars[0] = (targetChars[16].code xor 0x19).toChar()
        targetChars[13] = (targetChars[6].code xor 0).toChar()
        targetChars[14] = (targetChars[0].code xor 1).toChar()
        targetChars[15] = (targetChars[0].code xor 3).toChar()
        targetChars[10] = (targetChars[2].code xor 0x11).toChar()
        targetChars[12] = (targetChars[15].code xor 4).toChar()
        targetChars[8] = (targetChars[12].code xor 4).toChar()
        targetChars[4] = (targetChars[16].code xor 0x16).toChar()
        targetChars[17] = (targetChars[7].code xor 0x1e).toChar()
        targetChars[3] = (targetChars[16].code xor 0x1a).toChar()
        targetChars[18] = (targetChars[8].code xor 6).toChar()
        targetChars[22] = (targetChars[13].code xor 2).toChar()
        targetChars[19] = (targetChars[18].code xor 0x17).toChar()
        targetChars[20] = (targetChars[19].code xor 1).toChar()
        targetChars[11] = (targetChars[2].code xor 0x1a).toChar()
        targetChars[1] = (targetChars[0].code xor 9).toChar()
        targetChars[9] = (targetChars[17].code xor 0x19).toChar()
        val targetBalanceType = String(targetChars).intern()

        val foreignAmount = selectedAccount.value?.account
            ?.getCurrencyBalance(currencyCode, targetBalanceType)
            ?.amount ?: BigDecimal.ZERO

        sourceBalance = czkAmount
        targetBalance = foreignAmount
    }

    // Cancels any pending request and fetches conversion info after the given delay
    private fun fetchDelayedConversion(delayMs: Long = 500L, updateTarget: Boolean = false) {
        // Marks the prompt as shown on every fetch, so later updateConversionState calls no longer
        // emit AdvantageousConversionPossible.
        advantageousPromptShown = true
        // Disables submit before the response arrives, even if updateValidation enabled it just
        // before this call.
        isSubmitButtonEnabled.value = false
        conversionJob?.cancel()
        // Only the newest request may apply its response: the previous job is cancelled before a
        // new one starts, so a slow earlier reply cannot overwrite fields after later typing. Even
        // with a zero delay, the work runs in a coroutine, so code after this call sees the old
        // response.
        // A failed request stores null as the response, which drops the previous one, so
        // maxAmountInForeignCurrency falls back to zero.
        conversionJob = viewModelScope.launch {
            // Delegates to the fetchDelayedConversion overload that takes this view model, passing
            // the delay and the updateTarget flag through unchanged.
            fetchDelayedConversion(this@RbExchangeFormViewModel, delayMs, updateTarget)
        }
    }

    /**
     * Zero-delay variant, used for currency and account changes where no debounce is wanted.
     */
    private fun fetchConversion(updateTarget: Boolean = false) {
        fetchDelayedConversion(0L, updateTarget)
    }

    /**
     * Applies lastConversionResponse to the form and does nothing when none is stored.
     */
    internal fun applyConversionResponse(updateTarget: Boolean) {
        val response = lastConversionResponse ?: return
        // Fills only the side the user did not type into. A missing or non-positive amount clears
        // that field to null.
        if (isSourceActive) {
            targetAmount.value =
                response.creditAmount?.takeIf { it.isPositive() }
        } else {
            sourceAmount.value =
                response.debitAmount?.takeIf { it.isPositive() }
        }
        // An empty string, rather than null, lets the `let`-guarded state branches fire even when
        // the response has no rate.
        formattedRate = lastConversionResponse?.formattedUsedRate ?: ""
        updateValidation()
        // A retry shows the banner and skips state recomputation. Otherwise LOW_FX_DISPO takes
        // priority over the normal state chain.
        if (updateTarget) {
            isBannerVisible.value = true
        } else if (response.rejectionReason == PaymentConversionInfoResponse.RejectionReason.LOW_FX_DISPO) {
            state.value = RbExchangeState.ConversionLimitExceeded(formattedRate ?: "")
        } else {
            updateConversionState()
        }
    }

    /**
     * Sends the active side's amount in that side's currency. Example: source active with 100 in
     * the source currency gives amount 100 and currencyId set to the source currency. A missing
     * account id becomes 0 and missing currencies become empty strings.
     */
    internal fun buildConversionRequest(): ConversionConversionInfoRequest {
        val sourceActive = isSourceActive
        return ConversionConversionInfoRequest(
            clientId = mchClientContext.clientId2,
            accountId = selectedAccount.value?.accountId ?: 0L,
            amount = (if (sourceActive) sourceAmount else targetAmount).value ?: BigDecimal.ZERO,
            currencyId = (if (sourceActive) sourceCurrency else targetCurrency).value ?: "",
            fromCurrencyId = sourceCurrency.value ?: "",
            toCurrencyId = targetCurrency.value ?: "",
            advantageousFxRate = involvesBaseCurrency(),
            noCharges = null
        )
    }

    /**
     * Picks the screen state; the first matching check wins. Example: if sourceBalance is zero,
     * ConversionNotActive is chosen even when targetBalance is positive. A negative targetBalance
     * matches none of the later checks, so state keeps its previous value.
     */
    private fun updateConversionState() {
        if (!hasCzkFolder()) {
            formattedRate?.let { state.value = RbExchangeState.StandardConversionPossible(it) }
            return
        }
        // Throws if system params are missing, unlike canUseAdvantageousRate, which treats missing
        // params as false.
        if (!sessionManager.getSystemParams()!!.isAdvantageousFxRate) {
            formattedRate?.let { state.value = RbExchangeState.StandardConversionPossible(it) }
            return
        }
        if (sourceBalance.isZero() || lastConversionResponse?.rejectionReason == PaymentConversionInfoResponse.RejectionReason.PACK_NOT_EXISTS) {
            formattedRate?.let { state.value = RbExchangeState.ConversionNotActive(it) }
            return
        }
        if (targetBalance.isZero()) {
            formattedRate?.let { state.value = RbExchangeState.ConversionLimitExceeded(it) }
            return
        }
        // The only branch that sets state without needing formattedRate.
        if (targetBalance > BigDecimal.ZERO && !involvesBaseCurrency()) {
            state.value = RbExchangeState.ConversionNoCzkCurrency
            return
        }
        // Reached only while advantageousPromptShown is false, which no fetch leaves it as.
        if (targetBalance > BigDecimal.ZERO && !advantageousPromptShown) {
            formattedRate?.let { state.value = RbExchangeState.AdvantageousConversionPossible(it) }
            updateValidation()
        }
    }

    /**
     * Sets the validation message and the submit flag. The message comes from the first matching
     * case, ordered from error to warning to info.
     */
    private fun updateValidation() {
        val inputAmount = sourceAmount.value ?: BigDecimal.ZERO

        // Always checks the source amount, even when the user typed the target amount; in that
        // case the source amount is the one a response filled in.
        val hasSufficientLimit = getSelectedBalance().amount >= inputAmount
        // Example: targetBalance 12000 and activeAmount 5000 give 7000, which falls in the info
        // range below. An activeAmount of 1000 gives 11000 and no message.
        val remainingLimitValue = targetBalance - (activeAmount ?: BigDecimal.ZERO)

        when {
            !hasSufficientLimit -> {
                validationMessage.value = context.getString(R.string.spb_conversion_validation_insufficient_balance)
                messageStyle.value = FormMessageStyle.DANGER
            }

            !advantageousRateAvailable -> {
                validationMessage.value = null
            }

            sourceBalance <= BigDecimal.ZERO || targetBalance <= BigDecimal.ZERO -> {
                validationMessage.value = null
            }

            !involvesBaseCurrency() -> {
                validationMessage.value = null
            }

            isSourceOverBalance -> {
                validationMessage.value = buildWarningMessage(sourceCurrency.value)
                messageStyle.value = FormMessageStyle.WARNING
            }

            isTargetOverBalance -> {
                validationMessage.value = buildWarningMessage(targetCurrency.value)
                messageStyle.value = FormMessageStyle.WARNING
            }

            // Only a remaining value from 0 up to, but not including, 10000 produces the info
            // note; a negative value shows nothing here.
            remainingLimitValue < BigDecimal(10000) && remainingLimitValue >= BigDecimal.ZERO -> {
                validationMessage.value = context.getString(
                    R.string.spb_conversion_text_warning_low_remaining_limit_android,
                    FormattingUtils.formatPlainDecimal(remainingLimitValue)
                )
                messageStyle.value = FormMessageStyle.INFO
            }

            else -> {
                validationMessage.value = null
            }
        }

        // Requires enough balance, a positive source amount and a positive target amount. The
        // message cases do not affect this flag.
        isSubmitButtonEnabled.value =
            hasSufficientLimit &&
            inputAmount.isPositive() &&
            targetAmount.value != null &&
            targetAmount.value!!.isPositive()
    }

    /**
     * Chooses by currency, not by isSourceActive: it returns the amount of whichever side uses the
     * code assembled here, and the target amount otherwise.
     */
    private val activeAmount: BigDecimal?
        get() {
            val cs = CharArray(3)
            cs[2] = (0xfffffae8 xor 0xfffffaa3).toInt().toChar()
            cs[1] = (cs[2].code xor 0x11).toChar()
            cs[0] = (cs[2].code xor 8).toChar()
            return if (sourceCurrency.value == String(cs).intern()) sourceAmount.value else targetAmount.value
        }

    /**
     * Passes updateTarget = true, the flag that makes applyConversionResponse show the banner
     * instead of recomputing state.
     */
    fun retryConversion() {
        fetchConversion(updateTarget = true)
    }

    /**
     * Stores the account in the shared holder before applying it, so a later construction starts
     * from this account.
     */
    fun selectAccount(account: BankAccountWithCurrency, checkForConversion: Boolean) {
        RbExchangeScreenData.bankAccount = account
        applyAccount(account, checkForConversion)
    }

    /**
     * Validation runs against the old response first. The debounced fetch then disables submit
     * until its response reruns validation. State is recomputed after the fetch has started, so
     * the advantageous prompt is not emitted.
     */
    fun setSourceAmount(amount: BigDecimal?) {
        sourceAmount.value = amount
        isSourceActive = true
        updateValidation()
        fetchDelayedConversion()
        updateConversionState()
    }

    /**
     * Choosing the target's currency swaps the two sides instead of letting both sides hold the
     * same code.
     */
    fun setSourceCurrency(currency: String) {
        if (currency == sourceCurrency.value) return
        if (currency == targetCurrency.value) {
            swapCurrencies()
            return
        }
        sourceCurrency.value = currency
        updateCurrencyLists()
        updateValidation()
        fetchConversion(updateTarget = false)
        updateConversionState()
    }

    /**
     * Swaps the amounts together with the flag, so the typed value stays the active one. Example:
     * with 100 typed in the source, after the swap 100 sits in the target and the target is
     * active, so the request still sends 100 in that currency. Both currencies must be set.
     */
    fun swapCurrencies() {
        val tempAmt = sourceAmount.value
        val tempCurr = sourceCurrency.value!!
        val otherAmt = targetAmount.value
        val otherCurr = targetCurrency.value!!
        sourceAmount.value = otherAmt
        targetAmount.value = tempAmt
        sourceCurrency.value = otherCurr
        targetCurrency.value = tempCurr
        isSourceActive = !isSourceActive
        updateCurrencyLists()
        updateValidation()
        fetchConversion(updateTarget = false)
    }

    /**
     * Unlike setSourceAmount, it does not validate before the fetch; validation waits for the
     * response.
     */
    fun setTargetAmount(amount: BigDecimal?) {
        targetAmount.value = amount
        isSourceActive = false
        fetchDelayedConversion()
        updateConversionState()
    }

    /**
     * Mirrors setSourceCurrency but does not run updateValidation itself.
     */
    fun setTargetCurrency(currency: String) {
        if (currency == targetCurrency.value) return
        if (currency == sourceCurrency.value) {
            swapCurrencies()
            return
        }
        targetCurrency.value = currency
        updateCurrencyLists()
        fetchConversion(updateTarget = false)
        updateConversionState()
    }

    fun hideBanner() {
        isBannerVisible.value = false
    }

    /**
     * Copies the form into the shared holder. Throws if an account, either currency, either amount
     * or the conversion response is missing.
     */
    fun submitForm() {
        RbExchangeScreenData.formData = RbExchangeFormData(
            selectedAccount.value!!,
            sourceCurrency.value!!,
            sourceAmount.value!!,
            targetCurrency.value!!,
            targetAmount.value!!,
            lastConversionResponse!!,
            isSourceActive
        )
    }

    /**
     * Combined with refreshIfPending, this defers an account refresh until the caller chooses to
     * run it.
     */
    fun markRefreshPending() {
        refreshPending = true
    }

    fun refreshIfPending() {
        if (refreshPending) {
            // Clears the flag before refreshing, so repeated calls trigger only one refresh.
            refreshPending = false
            refreshAccountInfo()
        }
    }

    /**
     * Wraps the repository call in coroutineScope, so cancelling the caller also cancels the
     * request. The result is nullable and passed through unchanged.
     */
    internal suspend fun requestConversionInfo(request: ConversionConversionInfoRequest): PaymentConversionInfoResponse? {
        return coroutineScope {
            repositoryRequestSuccessResponse {
                requestConversion(request)
            }
        }
    }
}
