package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.matchesPattern
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Base view model for payment screens; subclasses override the open hooks, which do nothing or
 * return false or stored flags here.
 */
@HiltViewModel
open class PaymentViewModel @Inject constructor(
    private val context: Context,
    private val sessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    val accountsRepository: AccountsRepository,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    private val accounts: MediatorLiveData<List<BankAccount>> = MediatorLiveData()
    private val accountFolders: MediatorLiveData<List<BankAccountCurrencyFolder>> = MediatorLiveData()
    private val sourceAccount: MutableLiveData<BankAccountWithCurrency> = MutableLiveData()
    val selectedAccount: MutableLiveData<BankAccountWithCurrency> = MutableLiveData()

    private val text: MutableLiveData<String> = MutableLiveData()
    private val recipient: MutableLiveData<RecipientData> = MutableLiveData()
    private val qrError: MutableLiveData<QrScanningError> = MutableLiveData()
    private val qrScanEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val bankSelectVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val bankCodeValid: MutableLiveData<Boolean> = MutableLiveData()

    val busy2: MutableLiveData<Boolean> = MutableLiveData()

    private val meErrorMessage: MutableLiveData<String> = MutableLiveData()
    private val constantSymbol: MutableLiveData<String> = MutableLiveData()
    private val isSymbolsVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val dueDateErrorMessage: MutableLiveData<String> = MutableLiveData()
    private val dialogVisible: MutableLiveData<Boolean> = MutableLiveData()

    private var hasCache = false
    private var dataLoaded = false
    private var accountChecked = false
    internal var blockedDates: Set<Date>? = null
    private var fullPaymentRestricted = false
    private var sameDayAllowed = false
    private var isRepeatPayment = false
    private var pendingRequests = 0
    private var draftSaved = false
    private var reviewRequired = false
    private var isCurrencyLoaded = false
    private val amountEditable = false
    private val forcedMode = false
    private val confirmRequired = false
    private val dateRequired = false

    open fun onPayeeChanged(text: String?) {}

    open fun onAmountChanged(payee: String?, amount: BigDecimal?) {}

    open fun onTextChanged(text: String) {
        this.text.setValue(text)
    }

    open fun checkDueDate(date: Date, reason: String?) {}

    open fun onPaymentDataChanged(payee: String?, amount: BigDecimal?, me: String?, dueDate: Date?) {}

    open fun isLoadingState(): Boolean {
        return isScreenReady()
    }

    open fun isRepeat(): Boolean {
        return isRepeatPayment
    }

    open fun hasAttemptedDashboardLoad(): Boolean {
        return hasCache
    }

    open fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun isFullPaymentRestricted(): Boolean {
        return fullPaymentRestricted
    }

    open fun validateDueDate(date: Date) {
        val chars = CharArray(30)
        // Builds a 30-character message from chained XOR steps and logs it on every call, before
        // the readiness check below.
        chars[12] = (0xffff8553 xor 0xffff851e).toInt().toChar()
        chars[18] = (chars[12].code xor 0x24).toChar()
        chars[2] = (chars[18].code xor 0x28).toChar()
        chars[7] = (chars[18].code xor 0x3d).toChar()
        chars[5] = (chars[2].code xor 4).toChar()
        chars[15] = (chars[7].code xor 0x22).toChar()
        chars[6] = (chars[7].code xor 0x1a).toChar()
        chars[20] = (chars[12].code xor 0x2c).toChar()
        chars[8] = (chars[15].code xor 0x2b).toChar()
        chars[22] = (chars[5].code xor 0x20).toChar()
        chars[26] = (chars[22].code xor 0x21).toChar()
        chars[13] = (chars[15].code xor 0x2b).toChar()
        chars[23] = (chars[22].code xor 0x21).toChar()
        chars[24] = (chars[6].code xor 0x3b).toChar()
        chars[14] = (chars[2].code xor 0x61).toChar()
        chars[4] = (chars[13].code xor 0x10).toChar()
        chars[10] = (chars[26].code xor 0x1f).toChar()
        chars[0] = (chars[26].code xor 0x1f).toChar()
        chars[16] = (chars[6].code xor 0x2f).toChar()
        chars[29] = (chars[6].code xor 0x2b).toChar()
        chars[9] = (chars[14].code xor 0).toChar()
        chars[25] = (chars[26].code xor 0x21).toChar()
        chars[19] = (chars[29].code xor 1).toChar()
        chars[1] = (chars[8].code xor 0xd).toChar()
        chars[27] = (chars[14].code xor 0x41).toChar()
        chars[3] = (chars[26].code xor 0x1d).toChar()
        chars[28] = (chars[18].code xor 0x1d).toChar()
        chars[11] = (chars[15].code xor 0x20).toChar()
        chars[21] = (chars[2].code xor 0x35).toChar()
        chars[17] = (chars[15].code xor 0x1a).toChar()
        DebugLog.debug(String(chars).intern())
        // When isScreenReady() is true, the due-date error is left as it is: neither set nor
        // cleared.
        if(isScreenReady()) return

        val calendar = Calendar.getInstance()
        calendar.setTime(date)

        // Set due date error logic
        val mediumDate = FormattingUtils.getMediumDate()
        val currentDate = Date()
        // The error text shows today's date in medium format, not the rejected due date.
        val dateString = mediumDate.format(currentDate)

        val isBeforeToday = DateUtils.isBeforeToday(calendar)
        // setValue must run on the main thread, as with every LiveData write in this class.
        dueDateErrorMessage.setValue(
            if (isBeforeToday) {
                context.getString(R.string.payment_validation_alert_wrong_due_date_android, dateString)
            } else {
                // Null clears any earlier due-date error.
                null // No error
            }
        )
    }

    open fun validateMeInput(input: String?) {
        meErrorMessage.setValue(
            input?.let {
                // Null input stores null and clears the message; otherwise the message is set only
                // when matchesPattern fails.
                if (!it.matchesPattern()) getMeInvalidCharsMessage() else null
            }
        )
    }

    open fun validatePayeeInput(payee: String?) {
        // The payee message is stored in constantSymbol; null payee clears it.
        constantSymbol.setValue(
            payee?.let {
                if (!it.matchesPattern()) getPayeeInvalidCharsMessage() else null
            }
        )
    }

    open fun getMeInvalidCharsMessage(): String {
        return context.getString(R.string.payment_form_validation_invalid_characters_message_for_me)
    }

    open fun getPayeeInvalidCharsMessage(): String {
        return context.getString(R.string.payment_form_validation_invalid_characters_message_for_payee)
    }

    fun getBlockedDates(): Set<Date>? {
        return blockedDates
    }

    /**
     * The account argument is ignored, so every account gets the same set.
     */
    open fun getBlockedDates(account: String?): Set<Date>? {
        return blockedDates
    }

    // Returns false when the recipient is the selected source account in the own bank
    fun validateRecipientAccount(prefix: String?, number: String?, bankCode: String?): Boolean {
        // Reset first so an earlier own-account match does not linger; set true again only on a
        // match below.
        isSymbolsVisible.setValue(false)
        val account = sourceAccount.getValue()
        if (account != null) {
            // Recomputed only while a source account is set; otherwise the previous value stays.
            fullPaymentRestricted = account.isSavingAccount == true && !account.account.allowFullPayment
            // Prefix and number must both equal the source account's, and the bank code must be
            // the own bank's; a null prefix matches only a null accountPrefix.
            if (account.accountPrefix == prefix && account.accountNumber == number
                && bankCode == Constants.BANK_CODE
            ) {
                isSymbolsVisible.setValue(true)
                return false
            }
        }
        return true
    }

    fun hasBankSelectVisible(): MutableLiveData<Boolean> {
        return bankSelectVisible
    }

    open fun getPageId(): PageId = PageId.APP_ACCOUNTS_NEWPAYMENT

    fun getNextEnabled(): MutableLiveData<Boolean> {
        return bankCodeValid
    }

    fun isConfirmedBySpecificSymbol(): MutableLiveData<Boolean> {
        return qrScanEnabled
    }

    fun getRecipient(): MutableLiveData<RecipientData> {
        return recipient
    }

    fun getQrError(): MutableLiveData<QrScanningError> {
        return qrError
    }

    fun validateTemplateName(
        name: String?,
        silent: Boolean,
        continueWhenValid: Boolean
    ) {
        // When accountChecked is set, nothing runs, including the continueWhenValid path of
        // setTemplateSaved.
        if (accountChecked) {
            return
        }
        if (hasPaymentData()) {
            val sourceData = PaymentScreenData.getSourceData()
            val templateData = sourceData?.getTemplateData()
            val note = templateData?.getNote()

            // A name equal to the source template's note is accepted without asking the repository
            // whether it is unique.
            if (name == note) {
                setTemplateSaved(continueWhenValid)
                return
            }
        }
        if (name != null) {
            // The flag goes true before the request and false after the response, so it covers the
            // whole round trip.
            storeFlagAndNotify(true)

            viewModelScope.launch {
                val response: PaymentTemplateUniqueResponse? = repositoryRequestSuccessResponse {
                    accountsRepository.templateUnique(name)
                }
                // A null response is handled like a name that is taken, so the validation is
                // shown.
                if (response != null && response.isUnique()) {
                    setTemplateSaved(continueWhenValid)
                } else {
                    showNameValidation(silent)
                }
                storeFlagAndNotify(false)
            }
            return
        }

        // A null name skips the uniqueness check and is treated as saved.
        setTemplateSaved(continueWhenValid)
    }

    open val isQrEnabled: Boolean = false

    val screenData: PaymentData
        get() {
            val paymentData = PaymentScreenData.getPaymentData()
            return if (paymentData != null) {
                // Callers get a copy, so edits do not change the shared PaymentScreenData; without
                // data, a default PaymentData.
                paymentData.copy()
            } else {
                PaymentData()
            }
        }

    val isDraft: Boolean
        get() = PaymentScreenData.getSourceData() != null && !isScreenReady()

    open val isSaveAsTemplate: Boolean = false

    open val isMaxAmountReached: Boolean = false

    open val isSubmitEnabled: Boolean = false

    open val isTemplateAllowed: Boolean = false

    open val isScheduledAllowed: Boolean = false

    open val isSameDayAllowed: Boolean
        get() = sameDayAllowed

    open val isSaveDraftVisible: Boolean = false

    open val isTemplateSupported: Boolean = false

    open val isReviewRequired: Boolean
        get() = reviewRequired

    open val isQrModeEnabled: Boolean = false

    protected fun getPaymentsRepository(): PaymentsRepository {
        return paymentsRepository
    }

}
