/*
 * Holds the state behind the payments intro screen as LiveData fields and fills them from
 * repository requests launched in viewModelScope. A shared counter goes up before each
 * asynchronous request and down when it finishes, so `loading` stays true while any counted
 * request is still running. loadAccount is the main chain: it copies the intro screen's chosen
 * account into PaymentScreenData, fetches the account list, and then updates the special-account
 * flag, starts the exchange section and recomputes pnmEnabled, in that order. Recipients, user
 * info and mobile-payment availability are loaded by separate calls, and reset clears the counter
 * and the mobile-payment flags. Most steps also write debug log messages.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.widget.RecipientsWidgetProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Created by Hilt with the application context, which is used only to send the recipients widget
 * update. The session manager and client context supply the PNM and business-banking checks. The
 * repositories are internal, so they are visible anywhere in the same module.
 */
@HiltViewModel
class PaymentsIntroViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager,
    internal val clientContext: MchClientContext,
    internal val accountsRepository: AccountsRepository,
    internal val paymentsRepository: PaymentsRepository,
    internal val paymentsPnmRepository: PaymentsPnmRepository,
    internal val userRepository: UserRepository,
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {

    /**
     * Number of counted requests still running. incrementLoading and decrementLoading change it,
     * and reset sets it back to zero. `loading` is true only while this number is above zero.
     */
    private var loadingCount = 0
    /**
     * Starts as true, so the screen shows as loading until the first counter change, a reset or an
     * explicit write sets it.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Starts from the account held in the shared PaymentScreenData. loadAccount replaces it with
     * the intro screen's account, or with a fetched default when none is chosen.
     */
    val selectedAccount: MutableLiveData<BankAccountWithCurrency?> =
        MutableLiveData(PaymentScreenData.selectedAccount)
    /**
     * Starts as an empty list and not null. loadRecipients writes either the fetched list or an
     * empty list, so observers only see null if other code sets it.
     */
    val recipients: MutableLiveData<List<PaymentRecipient>?> = MutableLiveData(emptyList())
    /**
     * Only initRbExchangeSection sets this, and only to true, when the exchange account list is
     * non-empty. Nothing in this class sets it back to false.
     */
    val hasAccounts: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True unless the selected account's special type matches the fixed value checked in
     * updateSpecialAccountState.
     */
    val notSpecialAccount: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Set by loadAccount. It is true when at least one fetched account is neither protected nor
     * saving. It stays false when the request fails.
     */
    val allowAllAccounts = MutableLiveData(false)
    /**
     * Computed once at construction from the cached accounts resource, with a null resource or
     * null data counted as an empty array. For example, two cached accounts give true and none
     * give false. loadAccount later refreshes it from the live response.
     */
    val hasMultipleAccounts: MutableLiveData<Boolean> = MutableLiveData(
        (accountsRepository.getBankAccountsResource()?.data ?: emptyArray()).size > 1
    )
    /**
     * Read once from the client context when the class is built. A true value always makes
     * pnmEnabled false.
     */
    val isBusinessBanking: Boolean =
        clientContext.client.isBussinesBanking
    /**
     * Recomputed only by updatePnmEnabled, which runs near the end of loadAccount.
     */
    val pnmEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true by checkIntroShown or by a failed or refused availability check. Only
     * clearMobilePaymentBlocked and reset set it back to false.
     */
    val mobilePaymentBlocked: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true only when the availability check reports that payment is allowed. reset sets it
     * back to false.
     */
    val mobilePaymentAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only the reference has a private setter. The LiveData itself can still be changed from
     * outside. It starts as true and can become null, because loadUserInfo copies a nullable value
     * into it.
     */
    var hasSavedRecipients: MutableLiveData<Boolean?> = MutableLiveData(true)
        private set

    /**
     * Sets `loading` without touching the counter. The next decrementLoading that brings the
     * counter to zero will therefore set it to false again.
     */
    fun showLoading() {
        loading.value = true
    }

    /**
     * One-shot check. If the intro screen left its accountVisible flag set, mobile payment is
     * marked blocked and the flag is cleared, so a second call does nothing until the flag is set
     * again.
     */
    fun checkIntroShown() {
        if (PaymentsIntroScreenData.accountVisible) {
            mobilePaymentBlocked.value = true
            PaymentsIntroScreenData.accountVisible = false
        }
    }

    /**
     * Sets the counter to zero and hides loading, whatever requests are still running, and clears
     * both mobile-payment flags.
     */
    fun reset() {
        clearMobilePaymentBlocked()
        loading.value = false
        loadingCount = 0
        mobilePaymentAvailable.value = false
    }

    fun clearMobilePaymentBlocked() {
        mobilePaymentBlocked.value = false
    }

    /**
     * Counts this request in `loading`, then asks for payment-to-mobile counters and sets exactly
     * one of the two mobile-payment flags from the answer.
     */
    fun checkPaymentToMobileAvailability() {
        incrementLoading()
        viewModelScope.launch {
            val counters = repositoryRequestSuccessResponse { checkPaymentToMobileAvailabilityResult() }
            // A failed request gives null counters. `!= true` treats null the same as false, so a
            // failure blocks mobile payment.
            if (counters?.allowedToPay != true) {
                mobilePaymentBlocked.value = true
                decrementLoading()
            } else {
                mobilePaymentAvailable.value = true
                decrementLoading()
            }
        }
    }

    /**
     * Synchronized on the view model, so increments and decrements from concurrent callers do not
     * interleave. Setting the LiveData value this way must still happen on the main thread.
     */
    @Synchronized
    private fun incrementLoading() {
        // Increments before comparing. For example, a counter of 0 becomes 1, so `loading` is set
        // to true.
        loading.value = ++loadingCount > 0
    }

    /**
     * Decrements before comparing. For example, 2 becomes 1 and `loading` stays true, then 1
     * becomes 0 and `loading` is set to false.
     */
    @Synchronized
    private fun decrementLoading() {
        loading.value = --loadingCount > 0
    }

    /**
     * Compares the selected account's special type with a fixed nine-character value and stores
     * the negated result in notSpecialAccount.
     */
    private fun updateSpecialAccountState() {
        // Later characters are XORed from characters set before them, so these assignments must
        // keep this order.
        val chars = CharArray(9)
        chars[2] = (0xffff8e2e xor 0xffff8e61).toInt().toChar()
        chars[0] = (chars[2].code xor 0x1f).toChar()
        chars[3] = (chars[0].code xor 4).toChar()
        chars[1] = (chars[2].code xor 0x1d).toChar()
        chars[6] = (chars[3].code xor 0).toChar()
        chars[4] = (chars[2].code xor 0xa).toChar()
        chars[8] = (chars[6].code xor 0x10).toChar()
        chars[5] = (chars[4].code xor 6).toChar()
        chars[7] = (chars[1].code xor 0x17).toChar()
        // The local named specialAccount is true when the type differs from the built value. That
        // includes the cases where no account is selected or the type is null. `!=` compares
        // content, so interning does not affect the result.
        val specialAccount = selectedAccount.value?.account?.specialAccountType != String(chars).intern()
        notSpecialAccount.value = specialAccount
    }

    /**
     * Logs a fixed message, recomputes pnmEnabled from the system parameters and the selected
     * account, then logs the new value.
     */
    private fun updatePnmEnabled() {
        // Assembles a 32-character debug message. Each position after the first is derived from
        // one filled in earlier, so the statement order cannot change.
        val chars = CharArray(32)
        chars[12] = (0xffffd968 xor 0xffffd93a).toInt().toChar()
        chars[13] = (chars[12].code xor 0x1d).toChar()
        chars[15] = (chars[12].code xor 0x7f).toChar()
        chars[25] = (chars[13].code xor 0x3c).toChar()
        chars[30] = (chars[12].code xor 0x37).toChar()
        chars[5] = (chars[12].code xor 0x1c).toChar()
        chars[21] = (chars[25].code xor 0x23).toChar()
        chars[17] = (chars[21].code xor 0x39).toChar()
        chars[11] = (chars[15].code xor 0x79).toChar()
        chars[23] = (chars[5].code xor 0x23).toChar()
        chars[1] = (chars[11].code xor 0x15).toChar()
        chars[27] = (chars[5].code xor 0x2f).toChar()
        chars[18] = (chars[27].code xor 0xf).toChar()
        chars[0] = (chars[30].code xor 0x35).toChar()
        chars[9] = (chars[23].code xor 0x24).toChar()
        chars[24] = (chars[27].code xor 0x41).toChar()
        chars[8] = (chars[13].code xor 0x10).toChar()
        chars[26] = (chars[12].code xor 0x26).toChar()
        chars[4] = (chars[12].code xor 0x17).toChar()
        chars[7] = (chars[26].code xor 0x27).toChar()
        chars[3] = (chars[25].code xor 0x3e).toChar()
        chars[6] = (chars[1].code xor 0x15).toChar()
        chars[20] = (chars[24].code xor 0x54).toChar()
        chars[16] = (chars[18].code xor 0x4e).toChar()
        chars[14] = (chars[21].code xor 0x70).toChar()
        chars[28] = (chars[0].code xor 0x22).toChar()
        chars[10] = (chars[26].code xor 0x3a).toChar()
        chars[22] = (chars[0].code xor 0x3e).toChar()
        chars[29] = (chars[20].code xor 0).toChar()
        chars[2] = (chars[4].code xor 0x1c).toChar()
        chars[31] = (chars[13].code xor 0x2b).toChar()
        chars[19] = (chars[30].code xor 0xc).toChar()
        DebugLog.debug(String(chars).intern())
        // Reads the account once so that every condition below checks the same object.
        val bankAccount = selectedAccount.value?.account
        // All of these must hold. The system params report PNM enabled, where null params count as
        // false. An account is selected and has a CZK currency folder. It is not a saving account
        // unless that account allows full payment. The client is not business banking. For
        // example, a saving account with allowFullPayment false gives false even when everything
        // else passes.
        pnmEnabled.value = sessionManager.getSystemParams()?.isPnmEnabled == true &&
                bankAccount != null && bankAccount.hasCzkCurrencyFolder() &&
                (!bankAccount.isSavingAccount || bankAccount.allowFullPayment) && !isBusinessBanking
        // Builds the message prefix for logging the pnmEnabled value that was just computed. The
        // characters are chained in the same way, so their order is fixed.
        val resultChars = CharArray(43)
        resultChars[5] = (0xffff8eec xor 0xffff8ea2).toInt().toChar()
        resultChars[16] = (resultChars[5].code xor 0x6e).toChar()
        resultChars[20] = (resultChars[16].code xor 0x54).toChar()
        resultChars[33] = (resultChars[20].code xor 0x58).toChar()
        resultChars[28] = (resultChars[16].code xor 0x49).toChar()
        resultChars[10] = (resultChars[5].code xor 0).toChar()
        resultChars[34] = (resultChars[5].code xor 0x6e).toChar()
        resultChars[35] = (resultChars[10].code xor 0x2b).toChar()
        resultChars[38] = (resultChars[35].code xor 7).toChar()
        resultChars[40] = (resultChars[10].code xor 0x2b).toChar()
        resultChars[42] = (resultChars[38].code xor 0x5f).toChar()
        resultChars[37] = (resultChars[28].code xor 8).toChar()
        resultChars[2] = (resultChars[28].code xor 0x30).toChar()
        resultChars[27] = (resultChars[38].code xor 0xc).toChar()
        resultChars[9] = (resultChars[2].code xor 0x10).toChar()
        resultChars[8] = (resultChars[9].code xor 0x16).toChar()
        resultChars[3] = (resultChars[5].code xor 3).toChar()
        resultChars[12] = (resultChars[38].code xor 0x30).toChar()
        resultChars[1] = (resultChars[35].code xor 0x24).toChar()
        resultChars[25] = (resultChars[16].code xor 0x46).toChar()
        resultChars[11] = (resultChars[40].code xor 0x31).toChar()
        resultChars[41] = (resultChars[10].code xor 0x2a).toChar()
        resultChars[19] = (resultChars[20].code xor 0x1d).toChar()
        resultChars[18] = (resultChars[35].code xor 0xb).toChar()
        resultChars[6] = (resultChars[40].code xor 0x31).toChar()
        resultChars[0] = (resultChars[42].code xor 0x6d).toChar()
        resultChars[17] = (resultChars[5].code xor 0x27).toChar()
        resultChars[13] = (resultChars[2].code xor 0x16).toChar()
        resultChars[30] = (resultChars[42].code xor 0x55).toChar()
        resultChars[32] = (resultChars[41].code xor 0).toChar()
        resultChars[7] = (resultChars[3].code xor 0x1e).toChar()
        resultChars[29] = (resultChars[8].code xor 0x2c).toChar()
        resultChars[15] = (resultChars[33].code xor 1).toChar()
        resultChars[24] = (resultChars[17].code xor 0x49).toChar()
        resultChars[22] = (resultChars[42].code xor 0x53).toChar()
        resultChars[23] = (resultChars[29].code xor 0x1e).toChar()
        resultChars[31] = (resultChars[19].code xor 0xc).toChar()
        resultChars[14] = (resultChars[40].code xor 0x45).toChar()
        resultChars[4] = (resultChars[25].code xor 0x23).toChar()
        resultChars[36] = (resultChars[4].code xor 0x2b).toChar()
        resultChars[39] = (resultChars[33].code xor 0x40).toChar()
        resultChars[21] = (resultChars[1].code xor 0x11).toChar()
        resultChars[26] = (resultChars[5].code xor 0x27).toChar()
        // Appends the LiveData's current Boolean, so the log shows true or false right after the
        // assignment above.
        DebugLog.debug(String(resultChars).intern() + pnmEnabled.value)
    }

    /**
     * Counts one request in `loading`, fetches the accounts for the exchange section, and stores
     * the chosen one in the shared RbExchangeScreenData.
     */
    private fun initRbExchangeSection() {
        // Incremented before launch, so `loading` is already true while the coroutine is waiting
        // to run.
        incrementLoading()
        viewModelScope.launch {
            // Logs a 46-character start message built from chained XORs. It is written before the
            // account request.
            val startChars = CharArray(46)
            startChars[1] = (0xffffb305 xor 0xffffb344).toInt().toChar()
            startChars[7] = (startChars[1].code xor 0x12).toChar()
            startChars[30] = (startChars[7].code xor 0x36).toChar()
            startChars[18] = (startChars[30].code xor 0xb).toChar()
            startChars[25] = (startChars[30].code xor 6).toChar()
            startChars[8] = (startChars[18].code xor 0x31).toChar()
            startChars[13] = (startChars[25].code xor 0x2c).toChar()
            startChars[9] = (startChars[8].code xor 0x16).toChar()
            startChars[32] = (startChars[25].code xor 6).toChar()
            startChars[2] = (startChars[7].code xor 0xa).toChar()
            startChars[33] = (startChars[30].code xor 6).toChar()
            startChars[21] = (startChars[13].code xor 0x1d).toChar()
            startChars[19] = (startChars[25].code xor 0xa).toChar()
            startChars[39] = (startChars[9].code xor 0x3a).toChar()
            startChars[15] = (startChars[13].code xor 0x62).toChar()
            startChars[20] = (startChars[13].code xor 0x3b).toChar()
            startChars[22] = (startChars[18].code xor 0xc).toChar()
            startChars[12] = (startChars[20].code xor 0x26).toChar()
            startChars[27] = (startChars[2].code xor 0x38).toChar()
            startChars[41] = (startChars[33].code xor 2).toChar()
            startChars[26] = (startChars[32].code xor 0xd).toChar()
            startChars[5] = (startChars[39].code xor 0x3d).toChar()
            startChars[35] = (startChars[26].code xor 1).toChar()
            startChars[45] = (startChars[26].code xor 0xc).toChar()
            startChars[28] = (startChars[13].code xor 0x21).toChar()
            startChars[43] = (startChars[39].code xor 7).toChar()
            startChars[0] = (startChars[7].code xor 3).toChar()
            startChars[3] = (startChars[13].code xor 2).toChar()
            startChars[36] = (startChars[13].code xor 0x20).toChar()
            startChars[31] = (startChars[9].code xor 0x1a).toChar()
            startChars[14] = (startChars[45].code xor 0x44).toChar()
            startChars[37] = (startChars[14].code xor 0x4e).toChar()
            startChars[42] = (startChars[30].code xor 0x17).toChar()
            startChars[40] = (startChars[15].code xor 0x59).toChar()
            startChars[4] = (startChars[30].code xor 0x20).toChar()
            startChars[34] = (startChars[7].code xor 0x27).toChar()
            startChars[44] = (startChars[42].code xor 0x17).toChar()
            startChars[17] = (startChars[8].code xor 0x36).toChar()
            startChars[6] = (startChars[18].code xor 0x3a).toChar()
            startChars[23] = (startChars[34].code xor 0x31).toChar()
            startChars[10] = (startChars[41].code xor 0x2f).toChar()
            startChars[11] = (startChars[44].code xor 0x31).toChar()
            startChars[29] = (startChars[0].code xor 0x37).toChar()
            startChars[38] = (startChars[7].code xor 0x73).toChar()
            startChars[24] = (startChars[36].code xor 0x17).toChar()
            startChars[16] = (startChars[2].code xor 0x79).toChar()
            DebugLog.debug(String(startChars).intern())
            // A null result skips all the updates below. Only the counter decrement still runs.
            val accountsResponse = initRbExchangeSectionBankAccounts()
            // An empty list also leaves hasAccounts and RbExchangeScreenData unchanged.
            accountsResponse?.let { accounts ->
                if (accounts.isNotEmpty()) {
                    hasAccounts.value = true
                    // Prefers the account whose id matches the currently selected accountId, and
                    // otherwise takes the first one. For example, with ids [3, 7], selected 7
                    // picks 7, and selected 9 or nothing selected picks 3.
                    val account = accounts.firstOrNull { it.id == selectedAccount.value?.accountId }
                        ?: accounts.first()
                    // Written to a shared holder object rather than a LiveData, so the exchange
                    // screen reads it when it opens. It is not pushed to observers here.
                    RbExchangeScreenData.bankAccount =
                        BankAccountWithCurrency.createFromAccount(account)
                }
            }
            // The counter is lowered before the end message is logged. The logging does not keep
            // `loading` true.
            decrementLoading()
            // Builds and logs a 48-character end message. The characters depend on earlier ones,
            // so the order is fixed.
            val endChars = CharArray(48)
            endChars[46] = (0xffffcd41 xor 0xffffcd24).toInt().toChar()
            endChars[13] = (endChars[46].code xor 0x2a).toChar()
            endChars[30] = (endChars[13].code xor 0x2a).toChar()
            endChars[37] = (endChars[13].code xor 0x21).toChar()
            endChars[29] = (endChars[30].code xor 2).toChar()
            endChars[25] = (endChars[29].code xor 4).toChar()
            endChars[45] = (endChars[30].code xor 0x16).toChar()
            endChars[9] = (endChars[46].code xor 0x2c).toChar()
            endChars[31] = (endChars[9].code xor 0x1a).toChar()
            endChars[8] = (endChars[29].code xor 0x38).toChar()
            endChars[10] = (endChars[13].code xor 1).toChar()
            endChars[27] = (endChars[13].code xor 0x2e).toChar()
            endChars[0] = (endChars[9].code xor 0x19).toChar()
            endChars[40] = (endChars[30].code xor 0x17).toChar()
            endChars[38] = (endChars[40].code xor 0x52).toChar()
            endChars[1] = (endChars[30].code xor 0x24).toChar()
            endChars[34] = (endChars[37].code xor 0x1a).toChar()
            endChars[23] = (endChars[37].code xor 0x2b).toChar()
            endChars[17] = (endChars[8].code xor 0x36).toChar()
            endChars[39] = (endChars[0].code xor 0x20).toChar()
            endChars[6] = (endChars[37].code xor 0x3a).toChar()
            endChars[33] = (endChars[13].code xor 0x2c).toChar()
            endChars[32] = (endChars[39].code xor 0x15).toChar()
            endChars[5] = (endChars[0].code xor 0x1e).toChar()
            endChars[44] = (endChars[29].code xor 0x14).toChar()
            endChars[24] = (endChars[0].code xor 0x28).toChar()
            endChars[18] = (endChars[1].code xor 0x2f).toChar()
            endChars[4] = (endChars[32].code xor 0x20).toChar()
            endChars[2] = (endChars[38].code xor 0x79).toChar()
            endChars[16] = (endChars[34].code xor 0x54).toChar()
            endChars[26] = (endChars[13].code xor 0x27).toChar()
            endChars[3] = (endChars[17].code xor 0x24).toChar()
            endChars[28] = (endChars[24].code xor 0x16).toChar()
            endChars[11] = (endChars[13].code xor 0x1b).toChar()
            endChars[42] = (endChars[8].code xor 0x3c).toChar()
            endChars[36] = (endChars[8].code xor 0x30).toChar()
            endChars[41] = (endChars[24].code xor 0x17).toChar()
            endChars[21] = (endChars[33].code xor 0x31).toChar()
            endChars[19] = (endChars[32].code xor 0xc).toChar()
            endChars[14] = (endChars[30].code xor 0x45).toChar()
            endChars[7] = (endChars[10].code xor 0x1d).toChar()
            endChars[20] = (endChars[23].code xor 0x31).toChar()
            endChars[22] = (endChars[5].code xor 0x2c).toChar()
            endChars[47] = (endChars[27].code xor 5).toChar()
            endChars[12] = (endChars[29].code xor 0x35).toChar()
            endChars[43] = (endChars[45].code xor 0x16).toChar()
            endChars[35] = (endChars[20].code xor 0x1d).toChar()
            endChars[15] = (endChars[0].code xor 0x7d).toChar()
            DebugLog.debug(String(endChars).intern())
        }
        // Runs as soon as launch returns. It does not wait for the coroutine above to finish, so
        // this message says nothing about whether the account request is done.
        val launchedChars = CharArray(47)
        launchedChars[11] = (0xffffe496 xor 0xffffe4c2).toInt().toChar()
        launchedChars[13] = (launchedChars[11].code xor 0x1b).toChar()
        launchedChars[1] = (launchedChars[13].code xor 0xe).toChar()
        launchedChars[37] = (launchedChars[11].code xor 0x3a).toChar()
        launchedChars[46] = (launchedChars[11].code xor 0x30).toChar()
        launchedChars[44] = (launchedChars[11].code xor 0x3c).toChar()
        launchedChars[21] = (launchedChars[37].code xor 0x3c).toChar()
        launchedChars[16] = (launchedChars[1].code xor 0x61).toChar()
        launchedChars[0] = (launchedChars[1].code xor 0x11).toChar()
        launchedChars[18] = (launchedChars[16].code xor 0x4e).toChar()
        launchedChars[14] = (launchedChars[16].code xor 0).toChar()
        launchedChars[23] = (launchedChars[13].code xor 0xa).toChar()
        launchedChars[26] = (launchedChars[0].code xor 0x38).toChar()
        launchedChars[36] = (launchedChars[26].code xor 7).toChar()
        launchedChars[4] = (launchedChars[23].code xor 0).toChar()
        launchedChars[3] = (launchedChars[23].code xor 8).toChar()
        launchedChars[31] = (launchedChars[21].code xor 1).toChar()
        launchedChars[42] = (launchedChars[44].code xor 1).toChar()
        launchedChars[40] = (launchedChars[36].code xor 6).toChar()
        launchedChars[17] = (launchedChars[26].code xor 1).toChar()
        launchedChars[22] = (launchedChars[1].code xor 0x23).toChar()
        launchedChars[9] = (launchedChars[4].code xor 0xc).toChar()
        launchedChars[38] = (launchedChars[0].code xor 0x70).toChar()
        launchedChars[12] = (launchedChars[18].code xor 0x3c).toChar()
        launchedChars[30] = (launchedChars[40].code xor 0xc).toChar()
        launchedChars[5] = (launchedChars[16].code xor 0x6e).toChar()
        launchedChars[27] = (launchedChars[18].code xor 0xf).toChar()
        launchedChars[43] = (launchedChars[3].code xor 0x3e).toChar()
        launchedChars[28] = (launchedChars[22].code xor 0xc).toChar()
        launchedChars[45] = (launchedChars[23].code xor 0x20).toChar()
        launchedChars[35] = (launchedChars[42].code xor 0).toChar()
        launchedChars[20] = (launchedChars[18].code xor 0x1a).toChar()
        launchedChars[29] = (launchedChars[23].code xor 0x22).toChar()
        launchedChars[10] = (launchedChars[45].code xor 0x2b).toChar()
        launchedChars[32] = (launchedChars[27].code xor 4).toChar()
        launchedChars[7] = (launchedChars[16].code xor 0x73).toChar()
        launchedChars[39] = (launchedChars[17].code xor 0xf).toChar()
        launchedChars[41] = (launchedChars[0].code xor 0x3e).toChar()
        launchedChars[19] = (launchedChars[18].code xor 7).toChar()
        launchedChars[8] = (launchedChars[43].code xor 0x2c).toChar()
        launchedChars[6] = (launchedChars[36].code xor 0x3b).toChar()
        launchedChars[25] = (launchedChars[45].code xor 6).toChar()
        launchedChars[2] = (launchedChars[46].code xor 0x3d).toChar()
        launchedChars[33] = (launchedChars[29].code xor 4).toChar()
        launchedChars[15] = (launchedChars[28].code xor 0x43).toChar()
        launchedChars[34] = (launchedChars[14].code xor 0x54).toChar()
        launchedChars[24] = (launchedChars[26].code xor 0x10).toChar()
        DebugLog.debug(String(launchedChars).intern())
    }

    /**
     * Entry point for the account section. It syncs the selected account, refreshes the account
     * flags, and then starts the dependent updates in a fixed order.
     */
    fun loadAccount() {
        // Builds and logs a 36-character entry message before any state changes. Each character
        // depends on one set earlier.
        val startChars = CharArray(36)
        startChars[19] = (0x731b xor 0x737a).toChar()
        startChars[3] = (startChars[19].code xor 0x2c).toChar()
        startChars[7] = (startChars[19].code xor 0x32).toChar()
        startChars[33] = (startChars[3].code xor 0x39).toChar()
        startChars[15] = (startChars[7].code xor 0x7e).toChar()
        startChars[29] = (startChars[15].code xor 0x5e).toChar()
        startChars[13] = (startChars[19].code xor 0x2e).toChar()
        startChars[2] = (startChars[15].code xor 0x74).toChar()
        startChars[4] = (startChars[2].code xor 0x1c).toChar()
        startChars[14] = (startChars[2].code xor 0x79).toChar()
        startChars[10] = (startChars[13].code xor 1).toChar()
        startChars[21] = (startChars[7].code xor 0x12).toChar()
        startChars[0] = (startChars[14].code xor 0x70).toChar()
        startChars[30] = (startChars[7].code xor 0x27).toChar()
        startChars[6] = (startChars[3].code xor 0x19).toChar()
        startChars[25] = (startChars[15].code xor 0x58).toChar()
        startChars[24] = (startChars[25].code xor 0x1a).toChar()
        startChars[34] = (startChars[0].code xor 0x35).toChar()
        startChars[9] = (startChars[0].code xor 0x19).toChar()
        startChars[20] = (startChars[3].code xor 0x29).toChar()
        startChars[1] = (startChars[25].code xor 0x34).toChar()
        startChars[18] = (startChars[20].code xor 0xb).toChar()
        startChars[31] = (startChars[19].code xor 0).toChar()
        startChars[12] = (startChars[3].code xor 0x1f).toChar()
        startChars[17] = (startChars[2].code xor 0x35).toChar()
        startChars[5] = (startChars[6].code xor 0x1a).toChar()
        startChars[35] = (startChars[31].code xor 5).toChar()
        startChars[8] = (startChars[24].code xor 0x30).toChar()
        startChars[22] = (startChars[7].code xor 0x30).toChar()
        startChars[26] = (startChars[33].code xor 0x1a).toChar()
        startChars[11] = (startChars[31].code xor 0x35).toChar()
        startChars[23] = (startChars[2].code xor 0x3a).toChar()
        startChars[16] = (startChars[14].code xor 0).toChar()
        startChars[32] = (startChars[16].code xor 0x52).toChar()
        startChars[27] = (startChars[7].code xor 0x27).toChar()
        startChars[28] = (startChars[31].code xor 0x41).toChar()
        DebugLog.debug(String(startChars).intern())
        // Takes the account chosen on the intro screen, which may be null, and mirrors it into
        // PaymentScreenData. A null value here sends the coroutine below to the fallback lookup.
        selectedAccount.value = PaymentsIntroScreenData.selectedAccount
        PaymentScreenData.selectedAccount = selectedAccount.value
        // Counts the account request in `loading` before it is launched.
        incrementLoading()
        viewModelScope.launch {
            // Logs a 58-character message from inside the coroutine, before the request.
            val loadChars = CharArray(58)
            loadChars[47] = (0xffffd348 xor 0xffffd320).toInt().toChar()
            loadChars[15] = (loadChars[47].code xor 0x45).toChar()
            loadChars[23] = (loadChars[47].code xor 0xb).toChar()
            loadChars[5] = (loadChars[47].code xor 0x26).toChar()
            loadChars[39] = (loadChars[5].code xor 0x3d).toChar()
            loadChars[40] = (loadChars[47].code xor 0x3b).toChar()
            loadChars[41] = (loadChars[40].code xor 0x2a).toChar()
            loadChars[24] = (loadChars[40].code xor 0x3c).toChar()
            loadChars[1] = (loadChars[47].code xor 0x29).toChar()
            loadChars[18] = (loadChars[40].code xor 0x3c).toChar()
            loadChars[38] = (loadChars[1].code xor 0x35).toChar()
            loadChars[43] = (loadChars[23].code xor 0).toChar()
            loadChars[9] = (loadChars[15].code xor 0x64).toChar()
            loadChars[2] = (loadChars[40].code xor 0xa).toChar()
            loadChars[19] = (loadChars[40].code xor 0x32).toChar()
            loadChars[12] = (loadChars[19].code xor 0x33).toChar()
            loadChars[55] = (loadChars[41].code xor 0xd).toChar()
            loadChars[33] = (loadChars[18].code xor 0xc).toChar()
            loadChars[31] = (loadChars[9].code xor 0x3d).toChar()
            loadChars[51] = (loadChars[38].code xor 7).toChar()
            loadChars[25] = (loadChars[15].code xor 0x58).toChar()
            loadChars[34] = (loadChars[55].code xor 0x17).toChar()
            loadChars[27] = (loadChars[2].code xor 0x2d).toChar()
            loadChars[56] = (loadChars[40].code xor 0x36).toChar()
            loadChars[36] = (loadChars[1].code xor 0x34).toChar()
            loadChars[49] = (loadChars[12].code xor 0x36).toChar()
            loadChars[17] = (loadChars[40].code xor 0x3f).toChar()
            loadChars[32] = (loadChars[41].code xor 0x38).toChar()
            loadChars[8] = (loadChars[15].code xor 0x72).toChar()
            loadChars[28] = (loadChars[39].code xor 0x5e).toChar()
            loadChars[4] = (loadChars[8].code xor 0x1a).toChar()
            loadChars[30] = (loadChars[5].code xor 0x2b).toChar()
            loadChars[46] = (loadChars[9].code xor 0x2a).toChar()
            loadChars[44] = (loadChars[8].code xor 0x1c).toChar()
            loadChars[57] = (loadChars[28].code xor 0x49).toChar()
            loadChars[7] = (loadChars[32].code xor 0x12).toChar()
            loadChars[37] = (loadChars[24].code xor 1).toChar()
            loadChars[16] = (loadChars[51].code xor 0x53).toChar()
            loadChars[13] = (loadChars[46].code xor 0x2c).toChar()
            loadChars[35] = (loadChars[23].code xor 0xc).toChar()
            loadChars[6] = (loadChars[49].code xor 0x30).toChar()
            loadChars[22] = (loadChars[30].code xor 6).toChar()
            loadChars[11] = (loadChars[41].code xor 0x2d).toChar()
            loadChars[10] = (loadChars[24].code xor 0x21).toChar()
            loadChars[21] = (loadChars[28].code xor 0x6c).toChar()
            loadChars[29] = (loadChars[43].code xor 4).toChar()
            loadChars[48] = (loadChars[29].code xor 2).toChar()
            loadChars[26] = (loadChars[28].code xor 0x43).toChar()
            loadChars[20] = (loadChars[7].code xor 0x37).toChar()
            loadChars[14] = (loadChars[12].code xor 0x72).toChar()
            loadChars[42] = (loadChars[2].code xor 0x37).toChar()
            loadChars[45] = (loadChars[32].code xor 0x20).toChar()
            loadChars[0] = (loadChars[17].code xor 0x3c).toChar()
            loadChars[50] = (loadChars[46].code xor 0x43).toChar()
            loadChars[54] = (loadChars[27].code xor 6).toChar()
            loadChars[52] = (loadChars[25].code xor 1).toChar()
            loadChars[3] = (loadChars[42].code xor 0x23).toChar()
            loadChars[53] = (loadChars[48].code xor 4).toChar()
            DebugLog.debug(String(loadChars).intern())
            // A null result or null data leaves hasMultipleAccounts and allowAllAccounts at their
            // previous values.
            val result = apiRequestSuccessResponse { loadAccountResult() }
            result?.data?.let { accounts ->
                hasMultipleAccounts.value = accounts.size > 1
                // For example, [protected, saving] gives false, and adding one ordinary current
                // account gives true.
                allowAllAccounts.value = accounts.any { !it.isProtectedAccount && !it.isSavingAccount }
            }
            // The fallback lookup runs only when no account was chosen. A null result from it
            // leaves both holders empty.
            if (PaymentScreenData.selectedAccount == null) {
                loadAccountWithCurrency()?.let { account ->
                    PaymentScreenData.selectedAccount = account
                    selectedAccount.value = account
                }
            }
            // Lowered here, before the follow-up steps, because initRbExchangeSection counts its
            // own request separately.
            decrementLoading()
            // These three steps run after selectedAccount has its final value. The special-type
            // check and the PNM check read it, and the exchange section matches its accounts
            // against the selected id.
            updateSpecialAccountState()
            initRbExchangeSection()
            // Does not wait for the exchange coroutine, because the PNM check uses only the
            // selected account and the session data.
            updatePnmEnabled()
            // Logs a 59-character completion message after the follow-up steps have been started.
            val doneChars = CharArray(59)
            doneChars[0] = (0x561f xor 0x564f).toChar()
            doneChars[12] = (doneChars[0].code xor 2).toChar()
            doneChars[50] = (doneChars[0].code xor 0x70).toChar()
            doneChars[3] = (doneChars[0].code xor 0x1d).toChar()
            doneChars[55] = (doneChars[12].code xor 0x21).toChar()
            doneChars[9] = (doneChars[55].code xor 0x3a).toChar()
            doneChars[14] = (doneChars[3].code xor 0x6d).toChar()
            doneChars[16] = (doneChars[12].code xor 0x72).toChar()
            doneChars[21] = (doneChars[9].code xor 8).toChar()
            doneChars[34] = (doneChars[16].code xor 0x43).toChar()
            doneChars[11] = (doneChars[0].code xor 4).toChar()
            doneChars[23] = (doneChars[34].code xor 0).toChar()
            doneChars[15] = (doneChars[14].code xor 0xd).toChar()
            doneChars[39] = (doneChars[15].code xor 0x5e).toChar()
            doneChars[24] = (doneChars[16].code xor 0x4f).toChar()
            doneChars[38] = (doneChars[55].code xor 7).toChar()
            doneChars[17] = (doneChars[16].code xor 0x4c).toChar()
            doneChars[48] = (doneChars[17].code xor 9).toChar()
            doneChars[42] = (doneChars[3].code xor 0x23).toChar()
            doneChars[13] = (doneChars[48].code xor 0x2a).toChar()
            doneChars[37] = (doneChars[50].code xor 0x4e).toChar()
            doneChars[10] = (doneChars[17].code xor 0x22).toChar()
            doneChars[25] = (doneChars[3].code xor 0x38).toChar()
            doneChars[49] = (doneChars[24].code xor 0xb).toChar()
            doneChars[28] = (doneChars[13].code xor 0x62).toChar()
            doneChars[19] = (doneChars[14].code xor 0x41).toChar()
            doneChars[36] = (doneChars[38].code xor 1).toChar()
            doneChars[26] = (doneChars[39].code xor 0x1d).toChar()
            doneChars[44] = (doneChars[24].code xor 0x2c).toChar()
            doneChars[5] = (doneChars[14].code xor 0x6e).toChar()
            doneChars[4] = (doneChars[49].code xor 0x21).toChar()
            doneChars[8] = (doneChars[14].code xor 0x7f).toChar()
            doneChars[41] = (doneChars[37].code xor 0x17).toChar()
            doneChars[27] = (doneChars[24].code xor 0x1b).toChar()
            doneChars[56] = (doneChars[12].code xor 0x3a).toChar()
            doneChars[20] = (doneChars[21].code xor 0x25).toChar()
            doneChars[52] = (doneChars[50].code xor 0x49).toChar()
            doneChars[6] = (doneChars[50].code xor 0x74).toChar()
            doneChars[30] = (doneChars[12].code xor 0x37).toChar()
            doneChars[35] = (doneChars[26].code xor 1).toChar()
            doneChars[32] = (doneChars[36].code xor 0x34).toChar()
            doneChars[2] = (doneChars[38].code xor 0x2d).toChar()
            doneChars[40] = (doneChars[21].code xor 0x12).toChar()
            doneChars[47] = (doneChars[9].code xor 0x21).toChar()
            doneChars[57] = (doneChars[11].code xor 0x31).toChar()
            doneChars[45] = (doneChars[39].code xor 0x12).toChar()
            doneChars[22] = (doneChars[37].code xor 0xd).toChar()
            doneChars[46] = (doneChars[16].code xor 0x43).toChar()
            doneChars[54] = (doneChars[19].code xor 8).toChar()
            doneChars[29] = (doneChars[55].code xor 0x14).toChar()
            doneChars[53] = (doneChars[4].code xor 0x2b).toChar()
            doneChars[51] = (doneChars[46].code xor 5).toChar()
            doneChars[7] = (doneChars[9].code xor 0x1a).toChar()
            doneChars[58] = (doneChars[10].code xor 0x2a).toChar()
            doneChars[33] = (doneChars[36].code xor 0x16).toChar()
            doneChars[43] = (doneChars[21].code xor 0x22).toChar()
            doneChars[31] = (doneChars[9].code xor 0x3d).toChar()
            doneChars[1] = (doneChars[31].code xor 0x35).toChar()
            doneChars[18] = (doneChars[0].code xor 0x3f).toChar()
            DebugLog.debug(String(doneChars).intern())
        }
        // Runs right after launch returns. It is logged whether or not the account request has
        // finished.
        val launchedChars = CharArray(37)
        launchedChars[5] = (0xffffb9e6 xor 0xffffb9a8).toInt().toChar()
        launchedChars[34] = (launchedChars[5].code xor 0x26).toChar()
        launchedChars[26] = (launchedChars[5].code xor 0x20).toChar()
        launchedChars[30] = (launchedChars[26].code xor 7).toChar()
        launchedChars[6] = (launchedChars[30].code xor 0x3d).toChar()
        launchedChars[2] = (launchedChars[34].code xor 0x31).toChar()
        launchedChars[25] = (launchedChars[6].code xor 0x21).toChar()
        launchedChars[0] = (launchedChars[25].code xor 0x25).toChar()
        launchedChars[13] = (launchedChars[30].code xor 0x26).toChar()
        launchedChars[33] = (launchedChars[5].code xor 0x3d).toChar()
        launchedChars[29] = (launchedChars[34].code xor 0xe).toChar()
        launchedChars[3] = (launchedChars[0].code xor 0x1d).toChar()
        launchedChars[18] = (launchedChars[26].code xor 1).toChar()
        launchedChars[31] = (launchedChars[13].code xor 0x21).toChar()
        launchedChars[12] = (launchedChars[31].code xor 0x3c).toChar()
        launchedChars[9] = (launchedChars[13].code xor 6).toChar()
        launchedChars[11] = (launchedChars[5].code xor 0x1a).toChar()
        launchedChars[15] = (launchedChars[5].code xor 0x63).toChar()
        launchedChars[24] = (launchedChars[33].code xor 0x1c).toChar()
        launchedChars[14] = (launchedChars[9].code xor 0x69).toChar()
        launchedChars[36] = (launchedChars[33].code xor 0x17).toChar()
        launchedChars[10] = (launchedChars[12].code xor 0x1c).toChar()
        launchedChars[21] = (launchedChars[9].code xor 8).toChar()
        launchedChars[1] = (launchedChars[13].code xor 0xe).toChar()
        launchedChars[23] = (launchedChars[26].code xor 0xd).toChar()
        launchedChars[28] = (launchedChars[13].code xor 0x6f).toChar()
        launchedChars[7] = (launchedChars[9].code xor 0x1a).toChar()
        launchedChars[19] = (launchedChars[5].code xor 0x2f).toChar()
        launchedChars[4] = (launchedChars[28].code xor 0x65).toChar()
        launchedChars[35] = (launchedChars[11].code xor 0x31).toChar()
        launchedChars[32] = (launchedChars[28].code xor 0x49).toChar()
        launchedChars[22] = (launchedChars[10].code xor 0x2d).toChar()
        launchedChars[20] = (launchedChars[12].code xor 0x36).toChar()
        launchedChars[8] = (launchedChars[13].code xor 0x10).toChar()
        launchedChars[17] = (launchedChars[5].code xor 0x22).toChar()
        launchedChars[16] = (launchedChars[32].code xor 0x49).toChar()
        launchedChars[27] = (launchedChars[18].code xor 0x1b).toChar()
        DebugLog.debug(String(launchedChars).intern())
    }

    /**
     * Counts one request in `loading`, fetches the saved recipients, publishes them, and caches up
     * to four of them for the home-screen widget.
     */
    fun loadRecipients() {
        incrementLoading()

        // Logs a 39-character start message. Later characters are XORed from ones set earlier, so
        // the order matters.
        val startChars = CharArray(39)
        startChars[37] = (0x65ad xor 0x65c8).toChar()
        startChars[23] = (startChars[37].code xor 6).toChar()
        startChars[1] = (startChars[23].code xor 0x22).toChar()
        startChars[7] = (startChars[23].code xor 0x30).toChar()
        startChars[10] = (startChars[1].code xor 0xf).toChar()
        startChars[16] = (startChars[37].code xor 0x45).toChar()
        startChars[33] = (startChars[7].code xor 0x27).toChar()
        startChars[18] = (startChars[37].code xor 0xa).toChar()
        startChars[38] = (startChars[10].code xor 0x2a).toChar()
        startChars[25] = (startChars[23].code xor 0x13).toChar()
        startChars[28] = (startChars[37].code xor 0xb).toChar()
        startChars[14] = (startChars[18].code xor 0x4f).toChar()
        startChars[19] = (startChars[38].code xor 5).toChar()
        startChars[12] = (startChars[38].code xor 0x36).toChar()
        startChars[35] = (startChars[16].code xor 0x52).toChar()
        startChars[20] = (startChars[1].code xor 0x25).toChar()
        startChars[36] = (startChars[1].code xor 0x35).toChar()
        startChars[29] = (startChars[16].code xor 0x54).toChar()
        startChars[24] = (startChars[10].code xor 0x27).toChar()
        startChars[6] = (startChars[12].code xor 6).toChar()
        startChars[34] = (startChars[7].code xor 0x32).toChar()
        startChars[21] = (startChars[34].code xor 0x33).toChar()
        startChars[22] = (startChars[37].code xor 0).toChar()
        startChars[3] = (startChars[25].code xor 0x3d).toChar()
        startChars[15] = (startChars[10].code xor 0x63).toChar()
        startChars[0] = (startChars[15].code xor 0x7d).toChar()
        startChars[30] = (startChars[37].code xor 0x16).toChar()
        startChars[31] = (startChars[18].code xor 0x4f).toChar()
        startChars[4] = (startChars[28].code xor 0x2b).toChar()
        startChars[5] = (startChars[7].code xor 0x1d).toChar()
        startChars[2] = (startChars[10].code xor 0x17).toChar()
        startChars[27] = (startChars[28].code xor 0xb).toChar()
        startChars[26] = (startChars[27].code xor 0xc).toChar()
        startChars[32] = (startChars[23].code xor 0x10).toChar()
        startChars[17] = (startChars[37].code xor 9).toChar()
        startChars[11] = (startChars[20].code xor 0x30).toChar()
        startChars[8] = (startChars[22].code xor 0x3a).toChar()
        startChars[9] = (startChars[32].code xor 0x3a).toChar()
        startChars[13] = (startChars[38].code xor 0x2b).toChar()
        DebugLog.debug(String(startChars).intern())
        viewModelScope.launch {
            val response =
                repositoryRequestSuccessResponse { loadRecipientsResponse() }
            // A failed request or null data gives an empty list, so observers never receive null
            // from this call.
            recipients.value = response?.data?.toList() ?: emptyList()

            // Skipped when the response or its data is null. An empty data array still passes,
            // which stores an empty array and refreshes the widget. With ten recipients, only the
            // first four are stored.
            response?.data?.take(4)?.let {
                preferencesProvider.setRecipients(it.toTypedArray())
                // Sends the update after the preferences are written, so the widget provider can
                // read the new recipients.
                IntentHelper.sendWidgetUpdate(
                    context,
                    RecipientsWidgetProvider::class.java
                )
            }

            // Lowered before the done message, in the same way as the other loaders.
            decrementLoading()
            // Builds and logs a 41-character done message.
            val doneChars = CharArray(41)
            doneChars[35] = (0x64bc xor 0x64df).toChar()
            doneChars[25] = (doneChars[35].code xor 0x13).toChar()
            doneChars[40] = (doneChars[25].code xor 0x14).toChar()
            doneChars[24] = (doneChars[35].code xor 0xa).toChar()
            doneChars[12] = (doneChars[24].code xor 0x3b).toChar()
            doneChars[18] = (doneChars[24].code xor 6).toChar()
            doneChars[26] = (doneChars[12].code xor 0x3b).toChar()
            doneChars[7] = (doneChars[40].code xor 0x37).toChar()
            doneChars[16] = (doneChars[18].code xor 0x4f).toChar()
            doneChars[29] = (doneChars[18].code xor 0x1b).toChar()
            doneChars[19] = (doneChars[7].code xor 0x32).toChar()
            doneChars[32] = (doneChars[16].code xor 0x50).toChar()
            doneChars[10] = (doneChars[16].code xor 0x6e).toChar()
            doneChars[31] = (doneChars[32].code xor 0x50).toChar()
            doneChars[37] = (doneChars[19].code xor 0x12).toChar()
            doneChars[27] = (doneChars[31].code xor 0x45).toChar()
            doneChars[1] = (doneChars[31].code xor 0x61).toChar()
            doneChars[39] = (doneChars[31].code xor 0x45).toChar()
            doneChars[30] = (doneChars[1].code xor 0x32).toChar()
            doneChars[0] = (doneChars[18].code xor 0x3f).toChar()
            doneChars[6] = (doneChars[31].code xor 0x74).toChar()
            doneChars[36] = (doneChars[35].code xor 6).toChar()
            doneChars[34] = (doneChars[24].code xor 6).toChar()
            doneChars[33] = (doneChars[6].code xor 0x26).toChar()
            doneChars[8] = (doneChars[1].code xor 0x1e).toChar()
            doneChars[9] = (doneChars[18].code xor 0x26).toChar()
            doneChars[20] = (doneChars[40].code xor 0).toChar()
            doneChars[11] = (doneChars[26].code xor 0x3d).toChar()
            doneChars[17] = (doneChars[16].code xor 0x4c).toChar()
            doneChars[14] = (doneChars[26].code xor 0x49).toChar()
            doneChars[38] = (doneChars[36].code xor 0x16).toChar()
            doneChars[13] = (doneChars[30].code xor 0x3c).toChar()
            doneChars[3] = (doneChars[13].code xor 2).toChar()
            doneChars[22] = (doneChars[31].code xor 0x45).toChar()
            doneChars[4] = (doneChars[16].code xor 0x65).toChar()
            doneChars[28] = (doneChars[1].code xor 0x2f).toChar()
            doneChars[2] = (doneChars[20].code xor 0x3d).toChar()
            doneChars[15] = (doneChars[40].code xor 0x49).toChar()
            doneChars[5] = (doneChars[37].code xor 0x3d).toChar()
            doneChars[23] = (doneChars[35].code xor 0).toChar()
            doneChars[21] = (doneChars[1].code xor 0x13).toChar()
            DebugLog.debug(String(doneChars).intern())
        }
        // Logged as soon as the coroutine is launched, before the recipients arrive.
        val launchedChars = CharArray(40)
        launchedChars[6] = (0xffffc143 xor 0xffffc117).toInt().toChar()
        launchedChars[39] = (launchedChars[6].code xor 0x30).toChar()
        launchedChars[8] = (launchedChars[39].code xor 0x3b).toChar()
        launchedChars[36] = (launchedChars[8].code xor 0x2c).toChar()
        launchedChars[37] = (launchedChars[39].code xor 0xc).toChar()
        launchedChars[22] = (launchedChars[8].code xor 0x3a).toChar()
        launchedChars[33] = (launchedChars[6].code xor 0x3d).toChar()
        launchedChars[13] = (launchedChars[8].code xor 0x10).toChar()
        launchedChars[7] = (launchedChars[8].code xor 0xc).toChar()
        launchedChars[19] = (launchedChars[36].code xor 0x12).toChar()
        launchedChars[30] = (launchedChars[36].code xor 0).toChar()
        launchedChars[27] = (launchedChars[7].code xor 0x36).toChar()
        launchedChars[18] = (launchedChars[37].code xor 7).toChar()
        launchedChars[14] = (launchedChars[13].code xor 0x6f).toChar()
        launchedChars[29] = (launchedChars[22].code xor 0x11).toChar()
        launchedChars[21] = (launchedChars[39].code xor 0x36).toChar()
        launchedChars[35] = (launchedChars[6].code xor 0x3d).toChar()
        launchedChars[20] = (launchedChars[19].code xor 5).toChar()
        launchedChars[10] = (launchedChars[7].code xor 0x1d).toChar()
        launchedChars[9] = (launchedChars[27].code xor 0x2c).toChar()
        launchedChars[24] = (launchedChars[9].code xor 0x20).toChar()
        launchedChars[16] = (launchedChars[35].code xor 0x49).toChar()
        launchedChars[34] = (launchedChars[36].code xor 0x1d).toChar()
        launchedChars[11] = (launchedChars[13].code xor 0x1b).toChar()
        launchedChars[1] = (launchedChars[7].code xor 0x12).toChar()
        launchedChars[23] = (launchedChars[11].code xor 0x37).toChar()
        launchedChars[17] = (launchedChars[10].code xor 0x22).toChar()
        launchedChars[32] = (launchedChars[11].code xor 0x32).toChar()
        launchedChars[28] = (launchedChars[6].code xor 0x3a).toChar()
        launchedChars[2] = (launchedChars[1].code xor 0x18).toChar()
        launchedChars[3] = (launchedChars[23].code xor 0x2e).toChar()
        launchedChars[4] = (launchedChars[11].code xor 0x11).toChar()
        launchedChars[12] = (launchedChars[29].code xor 0x26).toChar()
        launchedChars[38] = (launchedChars[18].code xor 0xa).toChar()
        launchedChars[0] = (launchedChars[32].code xor 0x36).toChar()
        launchedChars[5] = (launchedChars[16].code xor 0x6e).toChar()
        launchedChars[25] = (launchedChars[38].code xor 0x15).toChar()
        launchedChars[31] = (launchedChars[16].code xor 0).toChar()
        launchedChars[15] = (launchedChars[19].code xor 0x4c).toChar()
        launchedChars[26] = (launchedChars[6].code xor 0x3d).toChar()
        DebugLog.debug(String(launchedChars).intern())
    }

    /**
     * Loads the user profile to find out whether saved recipients exist.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            // Unlike the other loaders, this increments inside the coroutine. `loading` only
            // reflects this request once the coroutine starts running.
            incrementLoading()
            val userInfo = repositoryRequestSuccessResponse { loadUserInfoResponse() }
            userInfo?.let {
                // The value may be null, and it is copied as is. A failed request leaves the
                // previous value, which starts as true.
                hasSavedRecipients.value = it.getRecipients()
            }
            decrementLoading()
        }
    }

    /**
     * Holds the page identifier for this screen. It is internal, so it can be used within the
     * module without an instance.
     */
    companion object {
        internal val pageId = PageId.APP_ACCOUNTS_NEWPAYMENT
    }
}
