/*
 * Backs the domestic payment form. At construction it fixes a set of boolean screen flags from
 * simple mode, the reference in PaymentScreenData, and the base class's isScreenReady and
 * paymentData. When isPaymentEnabled allows, it also starts a background user-info request whose
 * recipients answer becomes isInstantPayment. As the form changes, onPaymentDataChanged recomputes
 * isInstantPaymentRequired through nested checks on account, currency, bank code, date, balance
 * and cached bank info, and writes a debug log line for each outcome. validateTargetBankOutage
 * refreshes the bank list and re-checks the same bank while the processing flag is set.
 * checkDueDate and checkSourceAccountAvailableSavingGoal drive the due-date error and two
 * availability LiveData flags.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.utils.AppDateUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model for the domestic payment form. Screen flags are fixed at construction from simple
 * mode and the initial payment data. isInstantPaymentRequired is driven by instant-payment eligibility.
 */
@HiltViewModel
open class DomesticPaymentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    manager: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
    private val savingGoalsUseCase: GetSavingGoalsUseCase,
) : PaymentViewModel(
    context = context,
    sessionManager = manager,
    clientContext = clientContext,
    accountsRepository = accountsRepository,
    paymentsRepository = paymentsRepository,
    catalogsRepository = catalogsRepository,
    calendarRepository = calendarRepository,
) {
    /**
     * The constructor parameter is kept as an internal property so that checkRecipientsAvailable
     * can call getUserInfo on it. The other repositories are handed straight to PaymentViewModel.
     */
    internal val userRepository = userRepository

    /**
     * Read once at construction. Every flag below that depends on it is frozen with it, so a later
     * change to PaymentScreenData's mode does not alter them for this instance.
     */
    private val isSimplePayment = PaymentScreenData.isSimpleMode()

    /**
     * Starts false and is only written by the coroutine in checkRecipientsAvailable. Until that
     * request completes, or when isPaymentEnabled returns false, isInstantPayment reports false.
     */
    private var recipientsAvailable: Boolean = false
    /**
     * Falls back to true when getSystemParams returns null or the flag itself is null, so only an
     * explicit false from the system parameters blocks the instant-payment branch in
     * onPaymentDataChanged. It is evaluated once, at construction.
     */
    private val instantPaymentAllowed = manager.getSystemParams()?.isInstantPaymentAllowed ?: true
    /**
     * Remembers the dueDateInput from the last checkDueDate call that passed the change test.
     * Together with lastDueDate it lets identical repeat calls return without validating again.
     */
    private var lastDueDateInput: String? = null
    /**
     * Holds the date from that same call, normalised to midnight. Because of this, two times on
     * the same day count as the same date in checkDueDate.
     */
    private var lastDueDate: Date? = null

    /**
     * Constant true, returned by isPaymentEnabled unless a subclass overrides that method.
     */
    private val isPaymentCheckEnabled = true

    /**
     * Always false in simple mode. Otherwise it is true whenever the payment reference differs
     * from the string built by paymentReferenceChars. Missing paymentData also yields true,
     * because null never equals a non-null String.
     */
    private val isForeignRecipient: Boolean = if (isSimplePayment) {
        false
    } else {
        // The key expression is fixed, so the comparison string is the same for every instance. It
        // is rebuilt once per construction and interned before the comparison.
        PaymentScreenData.paymentData?.reference != String(paymentReferenceChars(443619700 - -562909514 - 51)).intern()
    }

    /**
     * The inverse of simple mode. isTemplateMode exposes it, and onNoteChanged uses it to decide
     * whether submit can be enabled.
     */
    private val isTemplateModeAvailable: Boolean = !isSimplePayment

    override val isTemplateMode: Boolean
        get() = isTemplateModeAvailable

    /**
     * Captured from isScreenReady while this object is still being constructed, so later changes
     * in screen readiness do not reach isPending.
     */
    private val isNotTemplate: Boolean = !isScreenReady()

    override val isPending: Boolean
        get() = isNotTemplate

    /**
     * A second, independent call to isScreenReady at construction. isFastPayment returns this
     * stored result, not a live value.
     */
    private val isNotTemplateSecondary: Boolean = !isScreenReady()

    override val isFastPayment: Boolean
        get() = isNotTemplateSecondary

    /**
     * Like the other simple-mode flags, it is true for a full payment and false for a simple one.
     */
    private val isNotRepeat: Boolean = !isSimplePayment

    override val isScheduledAllowed: Boolean
        get() = isNotRepeat

    /**
     * Exposed through isEditable3. It equals !isSimplePayment and does not change after
     * construction.
     */
    private val isFeeVisible: Boolean = !isSimplePayment

    override val isEditable3: Boolean
        get() = isFeeVisible

    /**
     * Exposed through isScheduled. It equals !isSimplePayment and is fixed for the object's
     * lifetime.
     */
    private val isDueDateVisible: Boolean = !isSimplePayment

    override val isScheduled: Boolean
        get() = isDueDateVisible

    /**
     * True only outside simple mode and when paymentData is not urgent. paymentData is read at
     * construction, so a later urgency change does not update isSaveAsTemplate.
     */
    private val isAmountLimited: Boolean = !isSimplePayment && !paymentData.isUrgent

    override val isSaveAsTemplate: Boolean
        get() = isAmountLimited

    /**
     * True only outside simple mode and when paymentData is not verified. isDateRequired returns
     * this frozen value.
     */
    private val isDueDateEditableFlag: Boolean = !isSimplePayment && !paymentData.isVerified

    override val isDateRequired: Boolean
        get() = isDueDateEditableFlag

    /**
     * True only outside simple mode and when paymentData is not approved. isNoticeRequired returns
     * it unchanged.
     */
    private val isSourceAccountVisible: Boolean = !isSimplePayment && !paymentData.isApproved

    override val isNoticeRequired: Boolean
        get() = isSourceAccountVisible

    /**
     * Exposed through isFeeVisibleOrNothing. It equals !isSimplePayment.
     */
    private val isDueDateRequired: Boolean = !isSimplePayment

    override val isFeeVisibleOrNothing: Boolean
        get() = isDueDateRequired

    /**
     * Exposed through isNewPayment. It equals !isSimplePayment.
     */
    private val isAmountEditable: Boolean = !isSimplePayment

    override val isNewPayment: Boolean
        get() = isAmountEditable

    /**
     * Constant true, so isSaveEnabled is always true in this class.
     */
    private val isTransferAllowed: Boolean = true

    override val isSaveEnabled: Boolean
        get() = isTransferAllowed

    /**
     * Returns isForeignRecipient, the reference comparison made at construction.
     */
    override val isDataChanged: Boolean
        get() = isForeignRecipient

    /**
     * Starts false. checkSourceAccountAvailableSavingGoal sets it to true, and hideProceed sets it
     * back to false.
     */
    private val sourceAccountAvailableLiveData = MutableLiveData(false)
    fun getSourceAccountAvailableLiveData() = sourceAccountAvailableLiveData

    /**
     * Set true only by checkSourceAccountAvailableSavingGoal, when the payment amount exceeds the
     * saving goal's available amount. Nothing in this class sets it back to false except
     * resetSavingGoalAvailable.
     */
    private val savingGoalAvailableLiveData = MutableLiveData(false)
    fun getSavingGoalAvailableLiveData() = savingGoalAvailableLiveData
    /**
     * Clears the saving-goal flag. Until this runs, a true value from an earlier check also stops
     * later checks from setting sourceAccountAvailableLiveData to true.
     */
    fun resetSavingGoalAvailable() {
        savingGoalAvailableLiveData.value = false
    }

    /**
     * Runs in declaration order, after every property above has been initialised. isPaymentEnabled
     * is open, so an override runs here before any subclass properties are set, and must not
     * depend on them.
     */
    init {
        if (isPaymentEnabled()) {
            checkRecipientsAvailable()
        }
    }

    /**
     * Constant true, exposed through isDomesticPayment.
     */
    private val isDomestic: Boolean = true

    override val isDomesticPayment: Boolean
        get() = isDomestic

    /**
     * Decides in the init block whether the recipients request is started. By default it returns
     * isPaymentCheckEnabled, which is true.
     */
    open fun isPaymentEnabled(): Boolean = isPaymentCheckEnabled

    /* *************** INHERITED CONFIGURATION *************** */

    override fun isInstantPayment(): Boolean = recipientsAvailable

    /**
     * Clamps any date before the current instant to today's midnight and returns later dates
     * unchanged. For example, at 14:30 a date of yesterday or of today at 09:00 both become today
     * 00:00, while tomorrow 10:00 is returned as is.
     */
    override fun checkDate(date: Date): Date {
        val now = Date()

        return if (date < now) DateUtils.atMidnight(now) else date
    }

    /**
     * Picks the title resource from two inputs. Existing payment data on a ready screen gives the
     * edit title, a ready screen without data gives the new title, and anything else gives the
     * plain payment header.
     */
    override fun updateTitle() {
        title.value = when {
            // This branch must come first. The second branch only tests isScreenReady, so putting
            // it first would also catch the edit case.
            hasPaymentData() && isScreenReady() ->
                context.getString(R.string.payment_templates_edit_title)
            isScreenReady() ->
                context.getString(R.string.payment_templates_new_title)
            else -> context.getString(R.string.payment_header)
        }
    }

    /**
     * Runs the base behaviour first, then hides the source-account state by resetting its LiveData
     * to false.
     */
    override fun hideProceed() {
        super.hideProceed()

        sourceAccountAvailableLiveData.value = false
    }

    /**
     * Pairs incrementLoadCount with finishLoading inside the same coroutine, so the loading
     * indicator counts this request until the response has been handled.
     */
    private fun checkRecipientsAvailable() {
        viewModelScope.launch {
            incrementLoadCount()
            // A null result from the request helper leaves recipientsAvailable false. Only a
            // non-null response whose getRecipients returns true sets it to true.
            val response = repositoryRequestSuccessResponse { userRepository.getUserInfo(getCustomerId(), getPageId()) }
            recipientsAvailable = response != null && response.getRecipients()
            finishLoading()
        }
    }

    /**
     * Returns null when either the code or the cached bankInfos list is null. Otherwise it returns
     * the first entry whose code equals bankCode, or null when none matches.
     */
    private fun findBankInfo(bankCode: String?): BankInfo? =
        if (bankCode == null || bankInfos == null) null else bankInfos!!.find { it.code == bankCode }

    // False when the bank is unknown, has instant payments off or in outage, or the amount is over its limit.
    private fun isInstantPaymentAllowed(bankCode: String?, amount: BigDecimal?): Boolean {
        // The lambda's early return false exits the whole function, because let is inline. When
        // both checks pass, let yields Unit, which is non-null, so the result is true. An unknown
        // bank makes let return null and the result false. The limit check is strict and skips
        // zero, negative and null amounts: with a limit of 400000, an amount of 400000 passes and
        // 400001 fails.
        return findBankInfo(bankCode)?.let { interbankInfo ->
            if (!interbankInfo.allowInstantPayment || AppDateUtils.isWithinOutage(interbankInfo.nextOutage)) {
                return false
            }
            if (amount != null && amount.isPositive() && amount > interbankInfo.instantPaymentLimit) {
                return false
            }
        } != null
    }

    /**
     * Recomputes isInstantPaymentRequired from the current form inputs together with the selected
     * account held in the base class. Every branch that changes the flag also writes a debug log
     * line.
     */
    override fun onPaymentDataChanged(
        bankCode: String?,
        amount: BigDecimal?,
        currency: String?,
        date: Date?,
    ) {
        // While bank selection is shown, this only logs and returns. isInstantPaymentRequired keeps whatever
        // value it had before.
        if (bankSelectVisible.value == true) {
            // Builds a fixed 79-character log message. Each element is derived by XOR from an
            // element set earlier, so the assignment order must not change.
            val cs = CharArray(79)
            cs[39] = (0xffffdd5f xor 0xffffdd02).toInt().toChar()
            cs[43] = (cs[39].code xor 0x29).toChar()
            cs[18] = (cs[39].code xor 0xe).toChar()
            cs[52] = (cs[43].code xor 0x58).toChar()
            cs[6] = (cs[18].code xor 0x1d).toChar()
            cs[55] = (cs[43].code xor 0x1a).toChar()
            cs[1] = (cs[43].code xor 0x24).toChar()
            cs[75] = (cs[55].code xor 0x1c).toChar()
            cs[41] = (cs[18].code xor 0x3d).toChar()
            cs[60] = (cs[75].code xor 1).toChar()
            cs[12] = (cs[6].code xor 3).toChar()
            cs[45] = (cs[1].code xor 0x23).toChar()
            cs[30] = (cs[75].code xor 0x33).toChar()
            cs[9] = (cs[12].code xor 0x6d).toChar()
            cs[53] = (cs[30].code xor 0x61).toChar()
            cs[59] = (cs[55].code xor 7).toChar()
            cs[69] = (cs[52].code xor 0x42).toChar()
            cs[4] = (cs[12].code xor 0).toChar()
            cs[64] = (cs[55].code xor 7).toChar()
            cs[34] = (cs[9].code xor 0x61).toChar()
            cs[35] = (cs[55].code xor 0x3a).toChar()
            cs[5] = (cs[1].code xor 0x15).toChar()
            cs[50] = (cs[9].code xor 0x45).toChar()
            cs[76] = (cs[18].code xor 0x36).toChar()
            cs[40] = (cs[12].code xor 0x6d).toChar()
            cs[0] = (cs[41].code xor 0x35).toChar()
            cs[68] = (cs[18].code xor 0x3a).toChar()
            cs[58] = (cs[35].code xor 0x74).toChar()
            cs[63] = (cs[4].code xor 0x39).toChar()
            cs[77] = (cs[39].code xor 0x2e).toChar()
            cs[25] = (cs[34].code xor 4).toChar()
            cs[56] = (cs[77].code xor 0x1a).toChar()
            cs[14] = (cs[76].code xor 0x45).toChar()
            cs[65] = (cs[34].code xor 0x2d).toChar()
            cs[38] = (cs[18].code xor 0x1d).toChar()
            cs[23] = (cs[76].code xor 0x3c).toChar()
            cs[51] = (cs[4].code xor 0x29).toChar()
            cs[47] = (cs[43].code xor 0x15).toChar()
            cs[62] = (cs[38].code xor 0x3d).toChar()
            cs[15] = (cs[64].code xor 0x32).toChar()
            cs[3] = (cs[60].code xor 0x2a).toChar()
            cs[7] = (cs[65].code xor 0x38).toChar()
            cs[28] = (cs[58].code xor 0x7f).toChar()
            cs[26] = (cs[75].code xor 0x3c).toChar()
            cs[61] = (cs[53].code xor 0).toChar()
            cs[66] = (cs[15].code xor 0x37).toChar()
            cs[72] = (cs[1].code xor 0x22).toChar()
            cs[27] = (cs[55].code xor 0x3a).toChar()
            cs[73] = (cs[26].code xor 0x21).toChar()
            cs[46] = (cs[65].code xor 0x18).toChar()
            cs[37] = (cs[55].code xor 0x21).toChar()
            cs[74] = (cs[63].code xor 0x13).toChar()
            cs[78] = (cs[26].code xor 0x3d).toChar()
            cs[67] = (cs[64].code xor 0x49).toChar()
            cs[21] = (cs[14].code xor 0x70).toChar()
            cs[36] = (cs[67].code xor 0x69).toChar()
            cs[10] = (cs[28].code xor 4).toChar()
            cs[49] = (cs[78].code xor 7).toChar()
            cs[2] = (cs[56].code xor 0x28).toChar()
            cs[16] = (cs[45].code xor 0x3a).toChar()
            cs[22] = (cs[78].code xor 0x32).toChar()
            cs[17] = (cs[10].code xor 0x15).toChar()
            cs[54] = (cs[36].code xor 0x20).toChar()
            cs[70] = (cs[49].code xor 0x54).toChar()
            cs[33] = (cs[76].code xor 0x21).toChar()
            cs[20] = (cs[58].code xor 0x7f).toChar()
            cs[32] = (cs[39].code xor 0x14).toChar()
            cs[29] = (cs[15].code xor 0xd).toChar()
            cs[19] = (cs[55].code xor 0x3a).toChar()
            cs[11] = (cs[47].code xor 0x37).toChar()
            cs[71] = (cs[39].code xor 0x2d).toChar()
            cs[24] = (cs[19].code xor 0x19).toChar()
            cs[44] = (cs[7].code xor 0x74).toChar()
            cs[42] = (cs[39].code xor 0x32).toChar()
            cs[8] = (cs[32].code xor 0x14).toChar()
            cs[31] = (cs[9].code xor 0x6c).toChar()
            cs[57] = (cs[65].code xor 0x18).toChar()
            cs[48] = (cs[39].code xor 0x2f).toChar()
            cs[13] = (cs[32].code xor 0x14).toChar()
            // Logs the message and returns without touching isInstantPaymentRequired or any other
            // state.
            DebugLog.debug(String(cs).intern())
            return
        }

        // The account and the currency chosen on it are read once here. Each later check uses this
        // snapshot, even if selectedAccount changes while the method runs.
        val account = selectedAccount.value?.account
        val selectedCurrency = selectedAccount.value?.selectedCurrency
        // Captured before any branch writes the flag, so the log line below records the value this
        // call started with.
        val isDefault = isInstantPaymentRequired.value
        // Builds the fixed 73-character text that is logged before the current flag value. As
        // elsewhere, each element depends on elements set before it.
        val prefixChars = CharArray(73)
        prefixChars[24] = (0xffffa20c xor 0xffffa241).toInt().toChar()
        prefixChars[11] = (prefixChars[24].code xor 0x1b).toChar()
        prefixChars[70] = (prefixChars[24].code xor 0x28).toChar()
        prefixChars[64] = (prefixChars[11].code xor 4).toChar()
        prefixChars[71] = (prefixChars[70].code xor 1).toChar()
        prefixChars[6] = (prefixChars[24].code xor 3).toChar()
        prefixChars[12] = (prefixChars[11].code xor 0x1b).toChar()
        prefixChars[50] = (prefixChars[6].code xor 0x27).toChar()
        prefixChars[38] = (prefixChars[11].code xor 0x18).toChar()
        prefixChars[67] = (prefixChars[6].code xor 0x3b).toChar()
        prefixChars[41] = (prefixChars[71].code xor 0x17).toChar()
        prefixChars[15] = (prefixChars[64].code xor 9).toChar()
        prefixChars[0] = (prefixChars[64].code xor 9).toChar()
        prefixChars[39] = (prefixChars[6].code xor 0x13).toChar()
        prefixChars[40] = (prefixChars[0].code xor 0x7b).toChar()
        prefixChars[47] = (prefixChars[11].code xor 0x32).toChar()
        prefixChars[3] = (prefixChars[70].code xor 0x3c).toChar()
        prefixChars[25] = (prefixChars[38].code xor 0xb).toChar()
        prefixChars[55] = (prefixChars[67].code xor 0x1b).toChar()
        prefixChars[13] = (prefixChars[11].code xor 0xb).toChar()
        prefixChars[23] = (prefixChars[0].code xor 2).toChar()
        prefixChars[48] = (prefixChars[50].code xor 0x49).toChar()
        prefixChars[30] = (prefixChars[48].code xor 0x61).toChar()
        prefixChars[8] = (prefixChars[12].code xor 0x10).toChar()
        prefixChars[22] = (prefixChars[40].code xor 0x61).toChar()
        prefixChars[65] = (prefixChars[48].code xor 0x45).toChar()
        prefixChars[1] = (prefixChars[65].code xor 0x35).toChar()
        prefixChars[19] = (prefixChars[13].code xor 9).toChar()
        prefixChars[52] = (prefixChars[47].code xor 0x17).toChar()
        prefixChars[26] = (prefixChars[50].code xor 0x27).toChar()
        prefixChars[16] = (prefixChars[23].code xor 0x10).toChar()
        prefixChars[56] = (prefixChars[50].code xor 0x1d).toChar()
        prefixChars[61] = (prefixChars[8].code xor 0x38).toChar()
        prefixChars[68] = (prefixChars[55].code xor 7).toChar()
        prefixChars[72] = (prefixChars[70].code xor 0x58).toChar()
        prefixChars[60] = (prefixChars[0].code xor 0x36).toChar()
        prefixChars[59] = (prefixChars[41].code xor 0xa).toChar()
        prefixChars[63] = (prefixChars[70].code xor 0x11).toChar()
        prefixChars[9] = (prefixChars[68].code xor 0x49).toChar()
        prefixChars[35] = (prefixChars[41].code xor 0x27).toChar()
        prefixChars[31] = (prefixChars[64].code xor 0x1e).toChar()
        prefixChars[33] = (prefixChars[70].code xor 0x21).toChar()
        prefixChars[43] = (prefixChars[19].code xor 0x35).toChar()
        prefixChars[29] = (prefixChars[22].code xor 0x17).toChar()
        prefixChars[62] = (prefixChars[64].code xor 0x3c).toChar()
        prefixChars[49] = (prefixChars[43].code xor 0x49).toChar()
        prefixChars[2] = (prefixChars[64].code xor 0x13).toChar()
        prefixChars[69] = (prefixChars[68].code xor 0x1b).toChar()
        prefixChars[5] = (prefixChars[38].code xor 0xb).toChar()
        prefixChars[14] = (prefixChars[12].code xor 0x6d).toChar()
        prefixChars[36] = (prefixChars[55].code xor 0x27).toChar()
        prefixChars[10] = (prefixChars[49].code xor 0x73).toChar()
        prefixChars[34] = (prefixChars[47].code xor 0x25).toChar()
        prefixChars[57] = (prefixChars[1].code xor 0).toChar()
        prefixChars[27] = (prefixChars[29].code xor 2).toChar()
        prefixChars[51] = (prefixChars[70].code xor 0xb).toChar()
        prefixChars[37] = (prefixChars[47].code xor 0x2b).toChar()
        prefixChars[28] = (prefixChars[33].code xor 0x1b).toChar()
        prefixChars[4] = (prefixChars[61].code xor 0x28).toChar()
        prefixChars[21] = (prefixChars[11].code xor 6).toChar()
        prefixChars[18] = (prefixChars[51].code xor 0x3d).toChar()
        prefixChars[54] = (prefixChars[59].code xor 0x18).toChar()
        prefixChars[45] = (prefixChars[62].code xor 0x1a).toChar()
        prefixChars[46] = (prefixChars[38].code xor 0x2b).toChar()
        prefixChars[58] = (prefixChars[1].code xor 0x31).toChar()
        prefixChars[44] = (prefixChars[31].code xor 0x3e).toChar()
        prefixChars[20] = (prefixChars[55].code xor 0x31).toChar()
        prefixChars[32] = (prefixChars[67].code xor 0x3c).toChar()
        prefixChars[7] = (prefixChars[20].code xor 0xb).toChar()
        prefixChars[66] = (prefixChars[2].code xor 0x30).toChar()
        prefixChars[53] = (prefixChars[25].code xor 0x31).toChar()
        prefixChars[42] = (prefixChars[49].code xor 0x5c).toChar()
        prefixChars[17] = (prefixChars[13].code xor 0x13).toChar()
        // The log puts the previous isInstantPaymentRequired value between a fixed prefix and a one-character
        // suffix.
        val suffixChars = charArrayOf((0xffffcc7e xor 0xffffcc57).toInt().toChar())
        DebugLog.debug(String(prefixChars).intern() + isDefault + String(suffixChars).intern())

        // isInstantPaymentRequired becomes true only when every nested check passes. Each failing check either
        // sets false and returns, or falls through to the final false below.
        if (!isScreenReady() && instantPaymentAllowed) {
            // A missing account, or one that does not allow instant payments, also falls through
            // to the final false.
            if (account != null && account.allowInstantPayment) {
                // Builds the three-character currency code that instant payment requires. Each
                // element depends on the one assigned before it.
                val currencyChars = CharArray(3)
                currencyChars[1] = (0xfffffbf6 xor 0xfffffbac).toInt().toChar()
                currencyChars[0] = (currencyChars[1].code xor 0x19).toChar()
                currencyChars[2] = (currencyChars[0].code xor 8).toChar()
                val requiredCurrency = String(currencyChars).intern()
                // All of these must hold. The code must match both the currency selected on the
                // account and the currency argument, the bank code must differ from
                // Constants.DEFAULT_PORT, and the date must be absent or today. A null bankCode
                // passes this test.
                if (selectedCurrency == requiredCurrency && currency == requiredCurrency &&
                    bankCode != Constants.DEFAULT_PORT && (date == null || DateUtils.isToday(date))
                ) {
                    // A null, zero or negative amount skips the balance check entirely and goes on
                    // to the bank check.
                    if (amount != null && amount.isPositive()) {
                        // Looks up the balance in the selected currency. When that balance is
                        // missing, the comparison below treats it as zero.
                        val availableCurrencyBalance = account.getAvailableCurrencyBalance(selectedCurrency)
                        // A positive amount above the available balance blocks instant payment.
                        // For example, 500 against a balance of 300, or against a missing balance,
                        // fails, while 300 against 300 passes.
                        if (amount > (availableCurrencyBalance?.amount ?: BigDecimal.ZERO)) {
                            // The flag is set before the message is built, so observers already
                            // see false when the log is written.
                            isInstantPaymentRequired.value = false
                            val cs3 = CharArray(61)
                            cs3[3] = (0xffff8247 xor 0xffff821e).toInt().toChar()
                            cs3[34] = (cs3[3].code xor 0x18).toChar()
                            cs3[24] = (cs3[3].code xor 0x14).toChar()
                            cs3[48] = (cs3[24].code xor 0x29).toChar()
                            cs3[49] = (cs3[24].code xor 0x6d).toChar()
                            cs3[16] = (cs3[48].code xor 0x2d).toChar()
                            cs3[13] = (cs3[24].code xor 0x10).toChar()
                            cs3[25] = (cs3[24].code xor 8).toChar()
                            cs3[55] = (cs3[48].code xor 1).toChar()
                            cs3[12] = (cs3[25].code xor 8).toChar()
                            cs3[37] = (cs3[34].code xor 0xe).toChar()
                            cs3[38] = (cs3[48].code xor 0x2a).toChar()
                            cs3[51] = (cs3[37].code xor 0x29).toChar()
                            cs3[57] = (cs3[49].code xor 0).toChar()
                            cs3[52] = (cs3[3].code xor 0x38).toChar()
                            cs3[35] = (cs3[37].code xor 0x1b).toChar()
                            cs3[50] = (cs3[51].code xor 0x4e).toChar()
                            cs3[53] = (cs3[12].code xor 0x24).toChar()
                            cs3[58] = (cs3[57].code xor 3).toChar()
                            cs3[20] = (cs3[51].code xor 0x39).toChar()
                            cs3[42] = (cs3[13].code xor 0x34).toChar()
                            cs3[59] = (cs3[50].code xor 0x1a).toChar()
                            cs3[45] = (cs3[20].code xor 0x2c).toChar()
                            cs3[23] = (cs3[51].code xor 0x3f).toChar()
                            cs3[2] = (cs3[35].code xor 0x15).toChar()
                            cs3[26] = (cs3[12].code xor 3).toChar()
                            cs3[7] = (cs3[50].code xor 0x7c).toChar()
                            cs3[46] = (cs3[48].code xor 0xc).toChar()
                            cs3[43] = (cs3[24].code xor 0x23).toChar()
                            cs3[36] = (cs3[20].code xor 0x16).toChar()
                            cs3[30] = (cs3[25].code xor 4).toChar()
                            cs3[22] = (cs3[35].code xor 0x15).toChar()
                            cs3[1] = (cs3[20].code xor 0xf).toChar()
                            cs3[6] = (cs3[43].code xor 0x20).toChar()
                            cs3[40] = (cs3[53].code xor 0x49).toChar()
                            cs3[17] = (cs3[30].code xor 0xf).toChar()
                            cs3[54] = (cs3[1].code xor 0x3c).toChar()
                            cs3[11] = (cs3[43].code xor 0x38).toChar()
                            cs3[0] = (cs3[34].code xor 0x1a).toChar()
                            cs3[28] = (cs3[2].code xor 0x1e).toChar()
                            cs3[4] = (cs3[0].code xor 0x16).toChar()
                            cs3[5] = (cs3[52].code xor 0x24).toChar()
                            cs3[47] = (cs3[28].code xor 0x3a).toChar()
                            cs3[14] = (cs3[40].code xor 0).toChar()
                            cs3[19] = (cs3[14].code xor 0x74).toChar()
                            cs3[29] = (cs3[57].code xor 0x76).toChar()
                            cs3[10] = (cs3[48].code xor 0x3f).toChar()
                            cs3[56] = (cs3[34].code xor 0x25).toChar()
                            cs3[31] = (cs3[52].code xor 0x2d).toChar()
                            cs3[39] = (cs3[3].code xor 4).toChar()
                            cs3[9] = (cs3[25].code xor 0x65).toChar()
                            cs3[41] = (cs3[3].code xor 0x3f).toChar()
                            cs3[8] = (cs3[45].code xor 0x2e).toChar()
                            cs3[18] = (cs3[17].code xor 0x1d).toChar()
                            cs3[21] = (cs3[26].code xor 0x1e).toChar()
                            cs3[32] = (cs3[58].code xor 0x6a).toChar()
                            cs3[44] = (cs3[20].code xor 0x36).toChar()
                            cs3[60] = (cs3[1].code xor 0x79).toChar()
                            cs3[15] = (cs3[57].code xor 0x7b).toChar()
                            cs3[33] = (cs3[9].code xor 0x64).toChar()
                            cs3[27] = (cs3[26].code xor 0x1a).toChar()
                            // Logs the insufficient-balance outcome. The return keeps the final
                            // false block from running and logging a second message.
                            DebugLog.debug(String(cs3).intern())
                            return
                        }
                    }

                    // A null bank code skips the bank lookup, so a payment with no bank yet can
                    // still end as instant.
                    if (bankCode != null) {
                        // Only four-character codes are checked against bankInfos; codes of other
                        // lengths skip the check. If the cached list is null or lacks the code,
                        // isInstantPaymentAllowed returns false and this branch turns the flag
                        // off.
                        if (bankCode.length == 4 && !isInstantPaymentAllowed(bankCode, amount)) {
                            // Turned off because the bank is unknown, disabled, in an outage or
                            // below the amount, then the reason is logged and the method returns.
                            isInstantPaymentRequired.value = false
                            val cs3 = CharArray(61)
                            cs3[10] = (0xffffa5f6 xor 0xffffa5ad).toInt().toChar()
                            cs3[35] = (cs3[10].code xor 0xf).toChar()
                            cs3[37] = (cs3[10].code xor 0x14).toChar()
                            cs3[50] = (cs3[37].code xor 0x67).toChar()
                            cs3[21] = (cs3[50].code xor 0x78).toChar()
                            cs3[2] = (cs3[37].code xor 0xe).toChar()
                            cs3[43] = (cs3[10].code xor 0x35).toChar()
                            cs3[51] = (cs3[2].code xor 0x27).toChar()
                            cs3[46] = (cs3[37].code xor 0x27).toChar()
                            cs3[13] = (cs3[43].code xor 0x33).toChar()
                            cs3[28] = (cs3[51].code xor 0x39).toChar()
                            cs3[17] = (cs3[10].code xor 0x15).toChar()
                            cs3[42] = (cs3[51].code xor 0xf).toChar()
                            cs3[48] = (cs3[2].code xor 0x25).toChar()
                            cs3[19] = (cs3[51].code xor 0x32).toChar()
                            cs3[39] = (cs3[42].code xor 0x34).toChar()
                            cs3[33] = (cs3[46].code xor 0x2c).toChar()
                            cs3[8] = (cs3[43].code xor 0x33).toChar()
                            cs3[25] = (cs3[2].code xor 4).toChar()
                            cs3[18] = (cs3[46].code xor 0x3b).toChar()
                            cs3[40] = (cs3[18].code xor 0x73).toChar()
                            cs3[15] = (cs3[39].code xor 6).toChar()
                            cs3[49] = (cs3[2].code xor 0x61).toChar()
                            cs3[12] = (cs3[42].code xor 0x24).toChar()
                            cs3[34] = (cs3[8].code xor 0x1c).toChar()
                            cs3[14] = (cs3[50].code xor 8).toChar()
                            cs3[0] = (cs3[39].code xor 6).toChar()
                            cs3[22] = (cs3[8].code xor 0x1c).toChar()
                            cs3[38] = (cs3[46].code xor 0x26).toChar()
                            cs3[52] = (cs3[12].code xor 0x2c).toChar()
                            cs3[60] = (cs3[19].code xor 0x7d).toChar()
                            cs3[27] = (cs3[25].code xor 0x11).toChar()
                            cs3[55] = (cs3[10].code xor 0x3e).toChar()
                            cs3[24] = (cs3[15].code xor 0x16).toChar()
                            cs3[58] = (cs3[22].code xor 0x62).toChar()
                            cs3[3] = (cs3[37].code xor 0x16).toChar()
                            cs3[1] = (cs3[17].code xor 0x1e).toChar()
                            cs3[56] = (cs3[0].code xor 0x3f).toChar()
                            cs3[41] = (cs3[48].code xor 2).toChar()
                            cs3[9] = (cs3[39].code xor 0x7d).toChar()
                            cs3[4] = (cs3[48].code xor 0x29).toChar()
                            cs3[45] = (cs3[40].code xor 0x53).toChar()
                            cs3[57] = (cs3[15].code xor 0x7b).toChar()
                            cs3[53] = (cs3[60].code xor 0x40).toChar()
                            cs3[11] = (cs3[60].code xor 0x7f).toChar()
                            cs3[26] = (cs3[3].code xor 0x17).toChar()
                            cs3[59] = (cs3[45].code xor 0x40).toChar()
                            cs3[44] = (cs3[9].code xor 0x49).toChar()
                            cs3[30] = (cs3[49].code xor 0x61).toChar()
                            cs3[54] = (cs3[17].code xor 0x22).toChar()
                            cs3[23] = (cs3[21].code xor 9).toChar()
                            cs3[29] = (cs3[3].code xor 0xf).toChar()
                            cs3[20] = (cs3[57].code xor 0x7f).toChar()
                            cs3[7] = (cs3[44].code xor 0x3d).toChar()
                            cs3[36] = (cs3[22].code xor 8).toChar()
                            cs3[5] = (cs3[35].code xor 0x11).toChar()
                            cs3[31] = (cs3[36].code xor 5).toChar()
                            cs3[16] = (cs3[49].code xor 0x69).toChar()
                            cs3[32] = (cs3[19].code xor 0x1d).toChar()
                            cs3[47] = (cs3[24].code xor 0x28).toChar()
                            cs3[6] = (cs3[11].code xor 0x18).toChar()
                            DebugLog.debug(String(cs3).intern())
                            return
                        }
                    }

                    // Reached only when every check above has passed. This is the single place in
                    // the method that sets the flag to true.
                    isInstantPaymentRequired.value = true
                    // Builds the 59-character success message, with each element derived from an
                    // earlier one.
                    val cs3 = CharArray(59)
                    cs3[16] = (0xffffc278 xor 0xffffc231).toInt().toChar()
                    cs3[44] = (cs3[16].code xor 0x20).toChar()
                    cs3[58] = (cs3[16].code xor 0x60).toChar()
                    cs3[9] = (cs3[44].code xor 0x49).toChar()
                    cs3[42] = (cs3[16].code xor 0x20).toChar()
                    cs3[37] = (cs3[58].code xor 0x66).toChar()
                    cs3[12] = (cs3[37].code xor 2).toChar()
                    cs3[13] = (cs3[9].code xor 0x7d).toChar()
                    cs3[6] = (cs3[44].code xor 0x27).toChar()
                    cs3[32] = (cs3[13].code xor 0x14).toChar()
                    cs3[49] = (cs3[44].code xor 0x49).toChar()
                    cs3[39] = (cs3[6].code xor 0x13).toChar()
                    cs3[51] = (cs3[13].code xor 0x2e).toChar()
                    cs3[31] = (cs3[12].code xor 1).toChar()
                    cs3[34] = (cs3[32].code xor 8).toChar()
                    cs3[26] = (cs3[51].code xor 0x3d).toChar()
                    cs3[10] = (cs3[58].code xor 0x72).toChar()
                    cs3[45] = (cs3[42].code xor 0x1a).toChar()
                    cs3[46] = (cs3[39].code xor 0x35).toChar()
                    cs3[22] = (cs3[39].code xor 0x1c).toChar()
                    cs3[27] = (cs3[26].code xor 0x1a).toChar()
                    cs3[29] = (cs3[51].code xor 0x25).toChar()
                    cs3[47] = (cs3[16].code xor 0x2c).toChar()
                    cs3[24] = (cs3[39].code xor 0x10).toChar()
                    cs3[41] = (cs3[46].code xor 0xe).toChar()
                    cs3[7] = (cs3[58].code xor 0x7d).toChar()
                    cs3[0] = (cs3[32].code xor 0x12).toChar()
                    cs3[43] = (cs3[24].code xor 0x23).toChar()
                    cs3[8] = (cs3[29].code xor 0xb).toChar()
                    cs3[25] = (cs3[43].code xor 0x2b).toChar()
                    cs3[14] = (cs3[29].code xor 0x76).toChar()
                    cs3[52] = (cs3[24].code xor 0x38).toChar()
                    cs3[54] = (cs3[9].code xor 0x43).toChar()
                    cs3[3] = (cs3[6].code xor 0x17).toChar()
                    cs3[40] = (cs3[46].code xor 0x48).toChar()
                    cs3[28] = (cs3[9].code xor 0x7f).toChar()
                    cs3[11] = (cs3[45].code xor 0x25).toChar()
                    cs3[53] = (cs3[37].code xor 0x2c).toChar()
                    cs3[15] = (cs3[7].code xor 0xf).toChar()
                    cs3[18] = (cs3[42].code xor 0x3a).toChar()
                    cs3[4] = (cs3[46].code xor 0x25).toChar()
                    cs3[5] = (cs3[14].code xor 0x65).toChar()
                    cs3[17] = (cs3[52].code xor 0x3b).toChar()
                    cs3[48] = (cs3[7].code xor 0x30).toChar()
                    cs3[56] = (cs3[3].code xor 0x2a).toChar()
                    cs3[35] = (cs3[31].code xor 0x18).toChar()
                    cs3[1] = (cs3[28].code xor 0xf).toChar()
                    cs3[57] = (cs3[8].code xor 0x2e).toChar()
                    cs3[36] = (cs3[24].code xor 4).toChar()
                    cs3[50] = (cs3[51].code xor 0x5b).toChar()
                    cs3[30] = (cs3[54].code xor 0x22).toChar()
                    cs3[19] = (cs3[17].code xor 0x1a).toChar()
                    cs3[55] = (cs3[58].code xor 0x4c).toChar()
                    cs3[23] = (cs3[28].code xor 6).toChar()
                    cs3[2] = (cs3[23].code xor 0x18).toChar()
                    cs3[33] = (cs3[35].code xor 0x10).toChar()
                    cs3[20] = (cs3[29].code xor 9).toChar()
                    cs3[38] = (cs3[22].code xor 0xf).toChar()
                    cs3[21] = (cs3[8].code xor 0xd).toChar()
                    DebugLog.debug(String(cs3).intern())
                    // Returns so that the fall-through block below cannot overwrite the true
                    // value.
                    return
                }
            }
        }

        // The common exit for every unmet outer condition: screen ready, instant payments
        // disabled, no eligible account, or a wrong currency, bank code or date.
        isInstantPaymentRequired.value = false
        // Builds the 61-character message for this fall-through case, with the same derivation
        // rule as the other messages.
        val cs2 = CharArray(61)
        cs2[38] = (0x761d xor 0x7653).toChar()
        cs2[10] = (cs2[38].code xor 0x15).toChar()
        cs2[59] = (cs2[10].code xor 0x6a).toChar()
        cs2[49] = (cs2[59].code xor 0x11).toChar()
        cs2[48] = (cs2[10].code xor 0x3f).toChar()
        cs2[51] = (cs2[10].code xor 0x3d).toChar()
        cs2[39] = (cs2[49].code xor 0x7d).toChar()
        cs2[56] = (cs2[10].code xor 0x3f).toChar()
        cs2[47] = (cs2[49].code xor 0x45).toChar()
        cs2[8] = (cs2[49].code xor 0x7d).toChar()
        cs2[55] = (cs2[56].code xor 1).toChar()
        cs2[11] = (cs2[48].code xor 0x32).toChar()
        cs2[37] = (cs2[8].code xor 0x12).toChar()
        cs2[35] = (cs2[38].code xor 0x1a).toChar()
        cs2[52] = (cs2[55].code xor 4).toChar()
        cs2[60] = (cs2[55].code xor 0x4c).toChar()
        cs2[9] = (cs2[51].code xor 0x46).toChar()
        cs2[34] = (cs2[55].code xor 0x24).toChar()
        cs2[15] = (cs2[10].code xor 0).toChar()
        cs2[57] = (cs2[52].code xor 0x41).toChar()
        cs2[12] = (cs2[15].code xor 0x16).toChar()
        cs2[21] = (cs2[47].code xor 0x35).toChar()
        cs2[18] = (cs2[49].code xor 0x73).toChar()
        cs2[32] = (cs2[47].code xor 0x2c).toChar()
        cs2[5] = (cs2[21].code xor 0x15).toChar()
        cs2[25] = (cs2[5].code xor 0).toChar()
        cs2[3] = (cs2[48].code xor 0x3d).toChar()
        cs2[2] = (cs2[3].code xor 0x18).toChar()
        cs2[36] = (cs2[8].code xor 0x14).toChar()
        cs2[20] = (cs2[51].code xor 0x39).toChar()
        cs2[22] = (cs2[59].code xor 0x70).toChar()
        cs2[31] = (cs2[12].code xor 1).toChar()
        cs2[28] = (cs2[56].code xor 0x3b).toChar()
        cs2[43] = (cs2[25].code xor 0x2b).toChar()
        cs2[54] = (cs2[25].code xor 0x29).toChar()
        cs2[7] = (cs2[39].code xor 9).toChar()
        cs2[53] = (cs2[28].code xor 0x36).toChar()
        cs2[46] = (cs2[20].code xor 0x37).toChar()
        cs2[29] = (cs2[25].code xor 0x13).toChar()
        cs2[19] = (cs2[39].code xor 9).toChar()
        cs2[42] = (cs2[60].code xor 0x40).toChar()
        cs2[23] = (cs2[20].code xor 6).toChar()
        cs2[40] = (cs2[38].code xor 0x6e).toChar()
        cs2[0] = (cs2[2].code xor 0x1a).toChar()
        cs2[16] = (cs2[53].code xor 0x20).toChar()
        cs2[44] = (cs2[43].code xor 7).toChar()
        cs2[24] = (cs2[25].code xor 8).toChar()
        cs2[14] = (cs2[9].code xor 0).toChar()
        cs2[13] = (cs2[57].code xor 0x7d).toChar()
        cs2[50] = (cs2[57].code xor 8).toChar()
        cs2[27] = (cs2[12].code xor 0x19).toChar()
        cs2[45] = (cs2[10].code xor 0x28).toChar()
        cs2[30] = (cs2[31].code xor 0xd).toChar()
        cs2[17] = (cs2[47].code xor 0x2b).toChar()
        cs2[26] = (cs2[48].code xor 0x2a).toChar()
        cs2[1] = (cs2[30].code xor 0x11).toChar()
        cs2[58] = (cs2[9].code xor 3).toChar()
        cs2[41] = (cs2[13].code xor 0x3b).toChar()
        cs2[33] = (cs2[35].code xor 0x10).toChar()
        cs2[6] = (cs2[51].code xor 0x28).toChar()
        cs2[4] = (cs2[55].code xor 0x28).toChar()
        DebugLog.debug(String(cs2).intern())
    }

    /**
     * Enables submit only in template mode, which means not simple mode, and only when the note
     * differs from Constants.DEFAULT_PORT. A null note counts as different.
     */
    override fun onNoteChanged(note: String?) {
        submitEnabled.value = isTemplateMode && note != Constants.DEFAULT_PORT
    }

    /**
     * Three outcomes. If a check is already active, it only logs, which prevents a second
     * concurrent check. If isInstantPaymentRequired is true, bank info is reloaded and the bank is re-checked.
     * Otherwise nothing happens.
     */
    override fun validateTargetBankOutage(bankCode: String?, amount: BigDecimal?) {
        // isProcessing is true from the setProcessing(true) call below until the refresh coroutine
        // clears it. A second call during that time only logs and starts nothing.
        if (isProcessing()) {
            // Builds a fixed 61-character message for the already-processing case.
            val cs = CharArray(61)
            cs[17] = (0x61f0 xor 0x61be).toChar()
            cs[16] = (cs[17].code xor 7).toChar()
            cs[58] = (cs[16].code xor 0x3a).toChar()
            cs[40] = (cs[58].code xor 0x53).toChar()
            cs[51] = (cs[58].code xor 0x16).toChar()
            cs[6] = (cs[51].code xor 0x2b).toChar()
            cs[38] = (cs[58].code xor 0x3d).toChar()
            cs[41] = (cs[51].code xor 7).toChar()
            cs[43] = (cs[58].code xor 0x1d).toChar()
            cs[35] = (cs[51].code xor 0x31).toChar()
            cs[50] = (cs[43].code xor 9).toChar()
            cs[42] = (cs[58].code xor 0x12).toChar()
            cs[55] = (cs[40].code xor 0x4d).toChar()
            cs[37] = (cs[58].code xor 0x3c).toChar()
            cs[13] = (cs[17].code xor 0x13).toChar()
            cs[46] = (cs[41].code xor 0xd).toChar()
            cs[7] = (cs[17].code xor 0x1a).toChar()
            cs[31] = (cs[13].code xor 0x11).toChar()
            cs[24] = (cs[55].code xor 0x20).toChar()
            cs[54] = (cs[7].code xor 0x74).toChar()
            cs[34] = (cs[46].code xor 0x2e).toChar()
            cs[52] = (cs[7].code xor 0x74).toChar()
            cs[59] = (cs[16].code xor 0x2c).toChar()
            cs[60] = (cs[50].code xor 3).toChar()
            cs[45] = (cs[24].code xor 0x6d).toChar()
            cs[29] = (cs[54].code xor 0x76).toChar()
            cs[57] = (cs[13].code xor 0x2e).toChar()
            cs[5] = (cs[37].code xor 0xa).toChar()
            cs[20] = (cs[31].code xor 0x13).toChar()
            cs[44] = (cs[35].code xor 0x3f).toChar()
            cs[18] = (cs[6].code xor 0x1d).toChar()
            cs[22] = (cs[24].code xor 0xc).toChar()
            cs[4] = (cs[60].code xor 0x29).toChar()
            cs[8] = (cs[51].code xor 0x38).toChar()
            cs[23] = (cs[4].code xor 0x14).toChar()
            cs[53] = (cs[29].code xor 0x7b).toChar()
            cs[0] = (cs[22].code xor 0x1a).toChar()
            cs[9] = (cs[37].code xor 0x6f).toChar()
            cs[56] = (cs[7].code xor 0x3d).toChar()
            cs[48] = (cs[50].code xor 0x13).toChar()
            cs[12] = (cs[43].code xor 0x23).toChar()
            cs[33] = (cs[20].code xor 0x1b).toChar()
            cs[49] = (cs[48].code xor 0x15).toChar()
            cs[39] = (cs[23].code xor 4).toChar()
            cs[36] = (cs[52].code xor 0x69).toChar()
            cs[3] = (cs[12].code xor 0x14).toChar()
            cs[47] = (cs[18].code xor 0x26).toChar()
            cs[1] = (cs[49].code xor 0x31).toChar()
            cs[30] = (cs[38].code xor 0xf).toChar()
            cs[28] = (cs[8].code xor 2).toChar()
            cs[2] = (cs[7].code xor 0x15).toChar()
            cs[10] = (cs[22].code xor 0x1a).toChar()
            cs[26] = (cs[42].code xor 0x2f).toChar()
            cs[25] = (cs[58].code xor 0x36).toChar()
            cs[32] = (cs[5].code xor 0xc).toChar()
            cs[14] = (cs[30].code xor 0x61).toChar()
            cs[19] = (cs[55].code xor 0x39).toChar()
            cs[11] = (cs[12].code xor 0x1b).toChar()
            cs[15] = (cs[56].code xor 0x32).toChar()
            cs[27] = (cs[50].code xor 0x33).toChar()
            cs[21] = (cs[49].code xor 0x31).toChar()
            DebugLog.debug(String(cs).intern())
        } else if (isInstantPaymentRequired.value == true) {
            // Builds a fixed 62-character message that is logged just before the refresh starts.
            val cs = CharArray(62)
            cs[22] = (0x7beb xor 0x7baa).toChar()
            cs[19] = (cs[22].code xor 0x15).toChar()
            cs[14] = (cs[22].code xor 0x61).toChar()
            cs[15] = (cs[22].code xor 0x1a).toChar()
            cs[45] = (cs[14].code xor 0).toChar()
            cs[17] = (cs[15].code xor 0x15).toChar()
            cs[58] = (cs[15].code xor 0x29).toChar()
            cs[26] = (cs[14].code xor 0x6e).toChar()
            cs[31] = (cs[19].code xor 0x18).toChar()
            cs[36] = (cs[58].code xor 0x3b).toChar()
            cs[43] = (cs[19].code xor 0x3a).toChar()
            cs[27] = (cs[31].code xor 0x18).toChar()
            cs[24] = (cs[43].code xor 0x23).toChar()
            cs[38] = (cs[19].code xor 0x1a).toChar()
            cs[55] = (cs[17].code xor 0x3d).toChar()
            cs[16] = (cs[43].code xor 0x27).toChar()
            cs[47] = (cs[24].code xor 0x38).toChar()
            cs[10] = (cs[47].code xor 0x2e).toChar()
            cs[61] = (cs[36].code xor 0x2d).toChar()
            cs[0] = (cs[15].code xor 0).toChar()
            cs[56] = (cs[22].code xor 0x35).toChar()
            cs[30] = (cs[47].code xor 0x34).toChar()
            cs[52] = (cs[26].code xor 0x6e).toChar()
            cs[41] = (cs[22].code xor 0x23).toChar()
            cs[60] = (cs[14].code xor 0x45).toChar()
            cs[12] = (cs[31].code xor 1).toChar()
            cs[6] = (cs[31].code xor 2).toChar()
            cs[39] = (cs[47].code xor 0x28).toChar()
            cs[21] = (cs[10].code xor 0xb).toChar()
            cs[1] = (cs[17].code xor 0x1e).toChar()
            cs[46] = (cs[15].code xor 0x34).toChar()
            cs[37] = (cs[45].code xor 0x6f).toChar()
            cs[18] = (cs[24].code xor 0x1e).toChar()
            cs[9] = (cs[39].code xor 0x7d).toChar()
            cs[20] = (cs[52].code xor 0x7f).toChar()
            cs[40] = (cs[46].code xor 0x4f).toChar()
            cs[44] = (cs[1].code xor 0x3b).toChar()
            cs[32] = (cs[44].code xor 0x22).toChar()
            cs[3] = (cs[61].code xor 0x3d).toChar()
            cs[34] = (cs[61].code xor 0x25).toChar()
            cs[5] = (cs[1].code xor 0x15).toChar()
            cs[54] = (cs[18].code xor 0x73).toChar()
            cs[49] = (cs[30].code xor 0x20).toChar()
            cs[29] = (cs[17].code xor 0x18).toChar()
            cs[35] = (cs[52].code xor 0x74).toChar()
            cs[59] = (cs[6].code xor 0x3a).toChar()
            cs[48] = (cs[36].code xor 0x3d).toChar()
            cs[42] = (cs[43].code xor 0xf).toChar()
            cs[13] = (cs[0].code xor 6).toChar()
            cs[25] = (cs[39].code xor 0x18).toChar()
            cs[8] = (cs[9].code xor 0x7d).toChar()
            cs[11] = (cs[16].code xor 0x1f).toChar()
            cs[7] = (cs[48].code xor 0x20).toChar()
            cs[4] = (cs[58].code xor 0x3f).toChar()
            cs[2] = (cs[54].code xor 0x61).toChar()
            cs[33] = (cs[39].code xor 0x19).toChar()
            cs[53] = (cs[0].code xor 0x76).toChar()
            cs[50] = (cs[49].code xor 6).toChar()
            cs[57] = (cs[36].code xor 0x28).toChar()
            cs[23] = (cs[59].code xor 0x2d).toChar()
            cs[51] = (cs[49].code xor 4).toChar()
            cs[28] = (cs[30].code xor 0x1e).toChar()
            DebugLog.debug(String(cs).intern())
            // Set before launching, so a call that arrives while the request is in flight takes
            // the isProcessing branch.
            setProcessing(true)
            viewModelScope.launch {
                // Forces a fresh bank list. The result replaces bankInfos even when it is null,
                // and with a null list isInstantPaymentAllowed returns false.
                val infos = repositoryRequestSuccessResponse { paymentsRepository.getBankInfoList(getPageId(), refresh = true) }
                bankInfos = infos
                // Uses the freshly fetched bank list. A bank missing from it, a disabled bank, a
                // bank in outage, or an amount over its limit all turn isInstantPaymentRequired off and enable
                // QR scan.
                if (isInstantPaymentAllowed(bankCode, amount)) {
                    // The bank passed the checks, so the next step is enabled and
                    // isInstantPaymentRequired stays true.
                    getNextEnabled().value = true
                } else {
                    // Drops instant payment and enables QR scan as the alternative.
                    isInstantPaymentRequired.value = false
                    qrScanEnabled.value = true
                }
                // Set in both branches, and processing is cleared only after the outcome has been
                // applied. Observers of bankOutageValidated therefore already see the final flag
                // values.
                bankOutageValidated.value = true
                setProcessing(false)

                // Read after the update above, so this log line shows the value after validation,
                // unlike the pre-change value logged in onPaymentDataChanged.
                val isDefault = isInstantPaymentRequired.value
                // Builds the fixed 88-character text that goes before the flag value in this log
                // line.
                val logChars = CharArray(88)
                logChars[34] = (0xffffadea xor 0xffffadab).toInt().toChar()
                logChars[24] = (logChars[34].code xor 0xc).toChar()
                logChars[38] = (logChars[24].code xor 3).toChar()
                logChars[21] = (logChars[24].code xor 0x1d).toChar()
                logChars[65] = (logChars[38].code xor 0x27).toChar()
                logChars[29] = (logChars[34].code xor 0x17).toChar()
                logChars[16] = (logChars[34].code xor 8).toChar()
                logChars[54] = (logChars[16].code xor 0x69).toChar()
                logChars[28] = (logChars[34].code xor 0x1e).toChar()
                logChars[50] = (logChars[21].code xor 0x37).toChar()
                logChars[62] = (logChars[29].code xor 0x32).toChar()
                logChars[10] = (logChars[28].code xor 4).toChar()
                logChars[81] = (logChars[16].code xor 0x38).toChar()
                logChars[30] = (logChars[10].code xor 0x1a).toChar()
                logChars[12] = (logChars[50].code xor 0x2a).toChar()
                logChars[35] = (logChars[21].code xor 4).toChar()
                logChars[78] = (logChars[24].code xor 0x39).toChar()
                logChars[22] = (logChars[54].code xor 0x61).toChar()
                logChars[85] = (logChars[81].code xor 0x14).toChar()
                logChars[74] = (logChars[78].code xor 0xd).toChar()
                logChars[42] = (logChars[29].code xor 0x37).toChar()
                logChars[47] = (logChars[12].code xor 0x38).toChar()
                logChars[80] = (logChars[22].code xor 0x24).toChar()
                logChars[67] = (logChars[38].code xor 0x3d).toChar()
                logChars[32] = (logChars[78].code xor 0x3d).toChar()
                logChars[61] = (logChars[21].code xor 0x35).toChar()
                logChars[36] = (logChars[32].code xor 0).toChar()
                logChars[52] = (logChars[21].code xor 0x70).toChar()
                logChars[17] = (logChars[50].code xor 0x29).toChar()
                logChars[6] = (logChars[32].code xor 7).toChar()
                logChars[55] = (logChars[74].code xor 0x1f).toChar()
                logChars[56] = (logChars[62].code xor 0xd).toChar()
                logChars[11] = (logChars[16].code xor 0x1f).toChar()
                logChars[43] = (logChars[24].code xor 0x23).toChar()
                logChars[58] = (logChars[32].code xor 0x20).toChar()
                logChars[69] = (logChars[17].code xor 0x2f).toChar()
                logChars[3] = (logChars[55].code xor 0x3f).toChar()
                logChars[23] = (logChars[78].code xor 0x2d).toChar()
                logChars[49] = (logChars[11].code xor 0x37).toChar()
                logChars[83] = (logChars[29].code xor 0x3f).toChar()
                logChars[2] = (logChars[69].code xor 0x20).toChar()
                logChars[45] = (logChars[80].code xor 0x45).toChar()
                logChars[73] = (logChars[58].code xor 8).toChar()
                logChars[76] = (logChars[23].code xor 0x3c).toChar()
                logChars[64] = (logChars[50].code xor 0x4f).toChar()
                logChars[86] = (logChars[83].code xor 0xd).toChar()
                logChars[4] = (logChars[76].code xor 0x28).toChar()
                logChars[1] = (logChars[78].code xor 0x24).toChar()
                logChars[71] = (logChars[11].code xor 0x22).toChar()
                logChars[48] = (logChars[2].code xor 0x35).toChar()
                logChars[7] = (logChars[32].code xor 0x1d).toChar()
                logChars[25] = (logChars[30].code xor 4).toChar()
                logChars[26] = (logChars[50].code xor 0x29).toChar()
                logChars[57] = (logChars[56].code xor 7).toChar()
                logChars[72] = (logChars[28].code xor 0xf).toChar()
                logChars[84] = (logChars[25].code xor 0x37).toChar()
                logChars[8] = (logChars[26].code xor 0x13).toChar()
                logChars[20] = (logChars[16].code xor 0x16).toChar()
                logChars[33] = (logChars[61].code xor 0x21).toChar()
                logChars[63] = (logChars[45].code xor 0).toChar()
                logChars[70] = (logChars[2].code xor 0x2f).toChar()
                logChars[82] = (logChars[58].code xor 0x1c).toChar()
                logChars[15] = (logChars[85].code xor 0x3e).toChar()
                logChars[87] = (logChars[70].code xor 0x53).toChar()
                logChars[53] = (logChars[29].code xor 0x7b).toChar()
                logChars[68] = (logChars[17].code xor 0x3a).toChar()
                logChars[41] = (logChars[7].code xor 0x36).toChar()
                logChars[18] = (logChars[21].code xor 3).toChar()
                logChars[75] = (logChars[43].code xor 3).toChar()
                logChars[60] = (logChars[69].code xor 9).toChar()
                logChars[39] = (logChars[74].code xor 0x24).toChar()
                logChars[46] = (logChars[84].code xor 0x1d).toChar()
                logChars[19] = (logChars[4].code xor 0x19).toChar()
                logChars[0] = (logChars[6].code xor 0x15).toChar()
                logChars[59] = (logChars[64].code xor 0x5b).toChar()
                logChars[79] = (logChars[64].code xor 0x7a).toChar()
                logChars[9] = (logChars[76].code xor 0x45).toChar()
                logChars[40] = (logChars[69].code xor 0x41).toChar()
                logChars[14] = (logChars[85].code xor 0x45).toChar()
                logChars[77] = (logChars[46].code xor 1).toChar()
                logChars[51] = (logChars[59].code xor 0x16).toChar()
                logChars[37] = (logChars[42].code xor 0x2e).toChar()
                logChars[66] = (logChars[1].code xor 0x3e).toChar()
                logChars[27] = (logChars[37].code xor 0x1b).toChar()
                logChars[13] = (logChars[41].code xor 0x3f).toChar()
                logChars[31] = (logChars[15].code xor 0x17).toChar()
                logChars[44] = (logChars[6].code xor 0x25).toChar()
                logChars[5] = (logChars[28].code xor 0x1a).toChar()
                // A single fixed character that is appended after the flag value.
                val suffixChars = charArrayOf((0x1fb6 xor 0x1f9f).toChar())
                DebugLog.debug(String(logChars).intern() + isDefault + String(suffixChars).intern())
            }
        }
    }

    /**
     * Revalidates the due date only when something relevant has changed, then sets errorDueDate to
     * an error from validateDueDate, a business-day warning, or null.
     */
    override fun checkDueDate(date: Date, dueDateInput: String?) {
        // While bank selection is shown, nothing is checked and the remembered input stays as it
        // is.
        if (bankSelectVisible.value == true) return
        // Runs when the input text changed, or when a non-blank input now comes with a different
        // day. For example, input "x" with the 3rd and then "x" with the 4th runs again, while a
        // blank input with a new day is skipped if the text is unchanged.
        if (lastDueDateInput != dueDateInput || (!dueDateInput.isNullOrBlank() && DateUtils.atMidnight(date) != lastDueDate)) {
            // The memo is updated before validation. An identical later call is skipped even when
            // this one returns early below.
            lastDueDateInput = dueDateInput
            lastDueDate = DateUtils.atMidnight(date)
            // Clears any earlier error, so an early return below leaves no error showing.
            errorDueDate.value = null
            if (!lastValidated.result.isError) {
                // Only a four-character bankName or a null one goes on to validation. Any other
                // non-null name returns with the error cleared.
                if (lastValidated.bankName?.length != 4 && lastValidated.bankName != null) return
                validateDueDate(date)
                // An error set by validateDueDate takes priority over the business-day warning.
                if (errorDueDate.value != null) return

                // The warning is skipped for the Constants.DEFAULT_PORT input, while isInstantPaymentRequired
                // is true, and for dates isDateDisabled accepts. Otherwise it shows nextValidDate
                // formatted as a medium date.
                errorDueDate.value = if (dueDateInput == Constants.DEFAULT_PORT || isInstantPaymentRequired.value == true || isDateDisabled(date))
                    // Otherwise the warning names toBusinessDay(date), formatted with the medium
                    // date format. isDateDisabled accepting the date suppresses it, as do the
                    // DEFAULT_PORT input and isInstantPaymentRequired being true.
                    null else context.getString(
                    R.string.payment_validation_alert_wrong_due_date_android,
                    FormattingUtils.getMediumDate().format(toBusinessDay(date))
                )
            }
        }
    }

    /**
     * No blocked dates are returned for Constants.DEFAULT_PORT. Every other code, including null,
     * gets the shared blockedDates set.
     */
    override fun getBlockedDatesFor(bankCode: String?): Set<Date>? =
        if (bankCode == Constants.DEFAULT_PORT) null else blockedDates

    /**
     * Decides which of the two LiveData flags to raise, based on the selected account's saving
     * goal and the payment amount.
     */
    fun checkSourceAccountAvailableSavingGoal() {
        // With no selected account, the source account is reported available at once, with no
        // progress indicator and no request.
        val accountId = PaymentScreenData.selectedAccount?.accountId ?: run {
            sourceAccountAvailableLiveData.value = true
            return
        }
        // Paired with finishBusy at the end of the coroutine, so progress is shown only while the
        // saving-goal lookup runs.
        incrementProgress()

        viewModelScope.launch {
            // Loads the saving goal for this customer and account. A null result skips the amount
            // test and leads to the source-account branch.
            val saving = savingGoalsUseCase(getCustomerId(), accountId)

            // Flags the saving goal only when the payment amount is present and greater than the
            // goal's availableAmount. For example, 1000 against 800 sets the flag, while 800
            // against 800 does not.
            saving?.takeIf {
                val amount = PaymentScreenData.paymentData?.amount
                amount != null && amount.isGreaterThan(it.availableAmount)
            }?.let {
                savingGoalAvailableLiveData.value = true
            }

            // Reads the LiveData rather than a local result, so a true left from an earlier call
            // also blocks this update until resetSavingGoalAvailable runs.
            if (savingGoalAvailableLiveData.value != true) {
                sourceAccountAvailableLiveData.value = true
            }
            finishBusy()
        }
    }

    /**
     * Returns a seven-character array in which cs[3] comes from the key and each other element is
     * an XOR of one already set. The key alone therefore fixes the whole result.
     */
    private fun paymentReferenceChars(key: Int): CharArray {
        val cs = CharArray(7)
        cs[3] = (0x6adf xor key).toChar()
        cs[6] = (cs[3].code xor 0x13).toChar()
        cs[4] = (cs[3].code xor 0x1d).toChar()
        cs[0] = (cs[6].code xor 0x10).toChar()
        cs[5] = (cs[4].code xor 7).toChar()
        cs[1] = (cs[0].code xor 0x16).toChar()
        cs[2] = (cs[0].code xor 0x1e).toChar()
        return cs
    }
}
