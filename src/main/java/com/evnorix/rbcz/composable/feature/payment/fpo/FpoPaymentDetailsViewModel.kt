/*
 * Runs the details step of an FPO payment form. On creation it settles the charges type, clears
 * certain payee values and asks for a suggested value date. After that it checks the payee bank
 * code as the user types. State lives in two places: LiveData fields here that the screen
 * observes, and the shared PaymentScreenData object, whose paymentData and sourceData are read and
 * written directly. Bank-code input enters through onInputChanged, which cancels any pending check
 * and calls runValidation; SWIFT codes of 8 or 11 characters go to the server, and every other
 * input is judged locally. Date changes go through setDate or validateDueDate into
 * fetchSuggestedDate, where a request counter lets only the latest reply set the date and clear
 * loading.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.components.formatDateText
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.isLess
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected view model. Every constructor dependency is passed unchanged to
 * BaseFpoPaymentViewModel, which supplies context, paymentData, title, loading, maxDueDate,
 * templateDataChanged and the load-count helpers used below.
 */
@HiltViewModel
class FpoPaymentDetailsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository
) : BaseFpoPaymentViewModel(
    context,
    sessionManager,
    clientContext,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository
) {

    companion object

    /**
     * Date currently shown to the user. It stays null until applySelectedDate or setDate writes a
     * value.
     */
    val selectedDate = MutableLiveData<Date?>()

    /**
     * Text form of selectedDate, formatted without hour and without relative wording. It starts as
     * an empty string, so the screen shows nothing before the first date arrives.
     */
    val formattedDate = MutableLiveData("")

    /**
     * Coroutine of the server-side SWIFT check that is still running, if any. onInputChanged
     * cancels it before starting another, so a slow reply for old input cannot overwrite the
     * result for newer input. It is null whenever the last input was judged locally.
     */
    private var validationJob: Job? = null

    /**
     * Whether the bank-code field shows an error. It starts false and the checks set it to true or
     * false. validateAccountNumber sets it to null when sourceData is ready, which is a third
     * state distinct from false.
     */
    val bicError = MutableLiveData<Boolean?>(false)

    /**
     * Follows whether the last bank code passed its check. It equals the server's valid flag for
     * SWIFT codes, is true for accepted non-SWIFT codes, and is false for codes rejected locally.
     */
    val warningVisible = MutableLiveData(false)

    /**
     * True only while a server-side SWIFT check is in flight. The launched coroutine sets it back
     * to false, and onInputChanged also resets it before every new check, because a cancelled job
     * never reaches its own reset.
     */
    val validating = MutableLiveData(false)

    /**
     * In the shown code this is only ever set to true, in the ready branch of
     * validateAccountNumber.
     */
    val paymentAllowed = MutableLiveData(false)

    /**
     * The order matters. The charges default and the template-change flag are settled first, then
     * placeholder payee values are cleared, and last the date fetch is launched, which reads
     * paymentData.startDate.
     */
    init {

        // An editable template that already has data, on a ready screen and not yet flagged, is
        // marked as changed straight away. In that case no default charges are applied.
        if (hasPaymentData() && isScreenReady() && templateDataChanged.value != true && isEditingAllowed) {
            templateDataChanged.value = true
        } else {

            // Every other case, including a new payment, falls back to the default charges type.
            applyDefaultCharges()
        }

        // Placeholder payee values are only cleared when there is existing payment data or source
        // data being edited.
        if (hasPaymentData() || PaymentScreenData.hasSourceEditingData()) {
            resetSepaFields()
        }
        // Runs last because it starts a coroutine that may overwrite the selected date and
        // paymentData.startDate.
        initDate()
    }

    /**
     * Fills in SHA only when no charges type has been chosen; an existing choice is kept. If
     * paymentData itself is null, the safe calls make this do nothing.
     */
    private fun applyDefaultCharges() {
        if (PaymentScreenData.paymentData?.chargesType == null) {
            PaymentScreenData.paymentData?.chargesType = FpoChargesType.SHA
        }
    }

    /**
     * With a stored start date, that date is shown at once and then checked against the server's
     * suggestion without writing back to startDate. A returned date can still replace the shown
     * date through applySelectedDate. Without a stored date, today is sent and the suggested date
     * becomes both the shown date and paymentData.startDate. Both calls are non-silent, so each
     * one adds to the base load counter.
     */
    private fun initDate() {
        val startDate = paymentData?.startDate
        if (startDate != null) {
            applySelectedDate(startDate)
            fetchSuggestedDate(startDate, updateBySuggestedValue = false, silent = false)
        } else {
            fetchSuggestedDate(Date(), updateBySuggestedValue = true, silent = false)
        }
    }

    /**
     * Shared by initDate and by replies to fetchSuggestedDate. selectedDate is written first
     * because maxDueDate is computed from it, as that date moved forward by two years through
     * DateUtils.plusYears.
     */
    internal fun applySelectedDate(date: Date) {
        selectedDate.value = date
        formattedDate.value = formatDateText(context, date, withHour = false, withRelative = false)
        maxDueDate.value = selectedDate.value?.let { DateUtils.plusYears(it, 2) }
    }

    /**
     * Compares paymentData.branchName with a fixed four-character text built below. A null
     * branchName or null paymentData gives false. The result picks the title, the page id and
     * whether resetSepaFields clears anything.
     */
    private fun isSepaPayment(): Boolean {
        val branchName = PaymentScreenData.paymentData?.branchName
        // Each character after index 1 is derived from one set before it, so the four assignments
        // must keep this order.
        val chars = CharArray(4)
        chars[1] = (0x1d9c xor 0x1dd9).toChar()
        chars[3] = (chars[1].code xor 4).toChar()
        chars[0] = (chars[3].code xor 0x12).toChar()
        chars[2] = (chars[1].code xor 0x15).toChar()
        // Kotlin's == on strings compares content, so interning the built text has no effect on
        // the result.
        return branchName == String(chars).intern()
    }


    /**
     * Logs the code, then branches on the shared sourceData.ready flag. When the flag is true it
     * is consumed (set false), the field state is overridden and true is returned. Otherwise only
     * a log line is written and false is returned, leaving every LiveData field untouched.
     * runValidation ignores the return value.
     */
    private fun validateAccountNumber(bicCode: String?): Boolean {
        // Fixed 41-character log prefix. Every entry after index 9 is derived from an earlier one,
        // so the assignments must stay in this order.
        val logChars = CharArray(41)
        logChars[9] = (0xffffb17f xor 0xffffb136).toInt().toChar()
        logChars[27] = (logChars[9].code xor 0x3b).toChar()
        logChars[26] = (logChars[9].code xor 0xf).toChar()
        logChars[28] = (logChars[26].code xor 0x29).toChar()
        logChars[32] = (logChars[28].code xor 0x1a).toChar()
        logChars[0] = (logChars[9].code xor 0x12).toChar()
        logChars[22] = (logChars[0].code xor 0x2c).toChar()
        logChars[24] = (logChars[26].code xor 0x20).toChar()
        logChars[4] = (logChars[26].code xor 0x1b).toChar()
        logChars[5] = (logChars[27].code xor 0x52).toChar()
        logChars[18] = (logChars[24].code xor 3).toChar()
        logChars[34] = (logChars[28].code xor 0xc).toChar()
        logChars[40] = (logChars[18].code xor 0x45).toChar()
        logChars[10] = (logChars[24].code xor 0x20).toChar()
        logChars[21] = (logChars[18].code xor 0x36).toChar()
        logChars[38] = (logChars[4].code xor 0x29).toChar()
        logChars[37] = (logChars[5].code xor 0x41).toChar()
        logChars[36] = (logChars[4].code xor 0x19).toChar()
        logChars[20] = (logChars[26].code xor 0x35).toChar()
        logChars[25] = (logChars[28].code xor 0x1b).toChar()
        logChars[19] = (logChars[10].code xor 0x35).toChar()
        logChars[16] = (logChars[22].code xor 0x18).toChar()
        logChars[2] = (logChars[4].code xor 0xd).toChar()
        logChars[29] = (logChars[21].code xor 0x3e).toChar()
        logChars[33] = (logChars[0].code xor 0x29).toChar()
        logChars[7] = (logChars[0].code xor 8).toChar()
        logChars[31] = (logChars[21].code xor 0x3c).toChar()
        logChars[8] = (logChars[2].code xor 7).toChar()
        logChars[23] = (logChars[28].code xor 6).toChar()
        logChars[13] = (logChars[10].code xor 0x66).toChar()
        logChars[1] = (logChars[13].code xor 0x66).toChar()
        logChars[12] = (logChars[10].code xor 0x1b).toChar()
        logChars[15] = (logChars[24].code xor 0x14).toChar()
        logChars[14] = (logChars[22].code xor 7).toChar()
        logChars[30] = (logChars[21].code xor 0).toChar()
        logChars[39] = (logChars[34].code xor 2).toChar()
        logChars[17] = (logChars[36].code xor 0x27).toChar()
        logChars[11] = (logChars[19].code xor 0x27).toChar()
        logChars[35] = (logChars[17].code xor 6).toChar()
        logChars[6] = (logChars[26].code xor 0x1d).toChar()
        logChars[3] = (logChars[19].code xor 0x3c).toChar()
        // Kotlin string concatenation turns a null bicCode into the text "null", so this line
        // never throws for null input.
        DebugLog.debug(String(logChars).intern() + bicCode)

        if (PaymentScreenData.sourceData?.ready == true) {
            // Fixed 43-character log text for the ready case, built the same way, with every entry
            // depending on one assigned earlier.
            val readyChars = CharArray(43)
            readyChars[16] = (0xffffd4e6 xor 0xffffd489).toInt().toChar()
            readyChars[18] = (readyChars[16].code xor 0xa).toChar()
            readyChars[27] = (readyChars[16].code xor 0x1d).toChar()
            readyChars[30] = (readyChars[16].code xor 0x3c).toChar()
            readyChars[39] = (readyChars[27].code xor 0x13).toChar()
            readyChars[32] = (readyChars[18].code xor 0x10).toChar()
            readyChars[23] = (readyChars[32].code xor 0x1c).toChar()
            readyChars[4] = (readyChars[39].code xor 0x3c).toChar()
            readyChars[9] = (readyChars[23].code xor 0x20).toChar()
            readyChars[11] = (readyChars[23].code xor 0x3d).toChar()
            readyChars[8] = (readyChars[11].code xor 3).toChar()
            readyChars[42] = (readyChars[11].code xor 0x65).toChar()
            readyChars[0] = (readyChars[18].code xor 0x3e).toChar()
            readyChars[15] = (readyChars[42].code xor 0x43).toChar()
            readyChars[1] = (readyChars[42].code xor 0x77).toChar()
            readyChars[31] = (readyChars[27].code xor 0x1d).toChar()
            readyChars[6] = (readyChars[30].code xor 8).toChar()
            readyChars[22] = (readyChars[39].code xor 0x16).toChar()
            readyChars[14] = (readyChars[22].code xor 7).toChar()
            readyChars[37] = (readyChars[27].code xor 0x13).toChar()
            readyChars[2] = (readyChars[6].code xor 0xb).toChar()
            readyChars[12] = (readyChars[23].code xor 0x34).toChar()
            readyChars[24] = (readyChars[23].code xor 0xf).toChar()
            readyChars[41] = (readyChars[23].code xor 0x4a).toChar()
            readyChars[38] = (readyChars[15].code xor 6).toChar()
            readyChars[34] = (readyChars[30].code xor 0x30).toChar()
            readyChars[7] = (readyChars[1].code xor 0x15).toChar()
            readyChars[19] = (readyChars[22].code xor 4).toChar()
            readyChars[3] = (readyChars[18].code xor 0x2a).toChar()
            readyChars[17] = (readyChars[42].code xor 0x52).toChar()
            readyChars[21] = (readyChars[34].code xor 0x30).toChar()
            readyChars[35] = (readyChars[37].code xor 4).toChar()
            readyChars[28] = (readyChars[42].code xor 0x5e).toChar()
            readyChars[26] = (readyChars[23].code xor 0x2f).toChar()
            readyChars[29] = (readyChars[30].code xor 0x3e).toChar()
            readyChars[10] = (readyChars[30].code xor 0x15).toChar()
            readyChars[13] = (readyChars[12].code xor 0x7d).toChar()
            readyChars[40] = (readyChars[42].code xor 0x11).toChar()
            readyChars[20] = (readyChars[11].code xor 0x27).toChar()
            readyChars[5] = (readyChars[0].code xor 0x7b).toChar()
            readyChars[25] = (readyChars[10].code xor 0x32).toChar()
            readyChars[33] = (readyChars[20].code xor 1).toChar()
            readyChars[36] = (readyChars[23].code xor 0x2d).toChar()
            DebugLog.debug(String(readyChars).intern())
            // Resetting the flag makes this branch fire at most once per time some other code sets
            // ready to true.
            PaymentScreenData.sourceData?.ready = false
            paymentAllowed.value = true
            // Null rather than false, so observers can tell this state apart from an ordinary
            // passed check.
            bicError.value = null
            // Example: a blank or null code gives false, while any non-blank code gives true,
            // whatever its content or length.
            warningVisible.value = !bicCode.isNullOrBlank()
            return true
        }
        // Fixed 43-character log text for the not-ready case, with the same order dependency
        // between entries.
        val notReadyChars = CharArray(43)
        notReadyChars[16] = (0x3749 xor 0x3726).toChar()
        notReadyChars[0] = (notReadyChars[16].code xor 0x34).toChar()
        notReadyChars[9] = (notReadyChars[16].code xor 0x26).toChar()
        notReadyChars[20] = (notReadyChars[0].code xor 0x28).toChar()
        notReadyChars[14] = (notReadyChars[16].code xor 0x1f).toChar()
        notReadyChars[8] = (notReadyChars[20].code xor 0x24).toChar()
        notReadyChars[3] = (notReadyChars[9].code xor 6).toChar()
        notReadyChars[22] = (notReadyChars[0].code xor 0x2c).toChar()
        notReadyChars[35] = (notReadyChars[0].code xor 0x3e).toChar()
        notReadyChars[31] = (notReadyChars[16].code xor 0).toChar()
        notReadyChars[27] = (notReadyChars[16].code xor 0x1d).toChar()
        notReadyChars[1] = (notReadyChars[22].code xor 0x31).toChar()
        notReadyChars[17] = (notReadyChars[20].code xor 0x10).toChar()
        notReadyChars[29] = (notReadyChars[9].code xor 0x24).toChar()
        notReadyChars[2] = (notReadyChars[20].code xor 0x23).toChar()
        notReadyChars[25] = (notReadyChars[35].code xor 0x11).toChar()
        notReadyChars[10] = (notReadyChars[14].code xor 0x36).toChar()
        notReadyChars[32] = (notReadyChars[35].code xor 0x10).toChar()
        notReadyChars[36] = (notReadyChars[27].code xor 0x36).toChar()
        notReadyChars[41] = (notReadyChars[29].code xor 0x4e).toChar()
        notReadyChars[28] = (notReadyChars[25].code xor 0x1b).toChar()
        notReadyChars[6] = (notReadyChars[17].code xor 0x38).toChar()
        notReadyChars[15] = (notReadyChars[32].code xor 7).toChar()
        notReadyChars[26] = (notReadyChars[28].code xor 0x29).toChar()
        notReadyChars[21] = (notReadyChars[16].code xor 0x3c).toChar()
        notReadyChars[37] = (notReadyChars[2].code xor 0x31).toChar()
        notReadyChars[12] = (notReadyChars[29].code xor 0x30).toChar()
        notReadyChars[24] = (notReadyChars[36].code xor 0x22).toChar()
        notReadyChars[42] = (notReadyChars[35].code xor 0x57).toChar()
        notReadyChars[30] = (notReadyChars[37].code xor 0x32).toChar()
        notReadyChars[4] = (notReadyChars[25].code xor 0x29).toChar()
        notReadyChars[33] = (notReadyChars[36].code xor 0x36).toChar()
        notReadyChars[38] = (notReadyChars[27].code xor 6).toChar()
        notReadyChars[34] = (notReadyChars[14].code xor 0x13).toChar()
        notReadyChars[40] = (notReadyChars[32].code xor 0x55).toChar()
        notReadyChars[11] = (notReadyChars[17].code xor 0x37).toChar()
        notReadyChars[23] = (notReadyChars[41].code xor 0x4a).toChar()
        notReadyChars[7] = (notReadyChars[35].code xor 0x36).toChar()
        notReadyChars[13] = (notReadyChars[31].code xor 0x4f).toChar()
        notReadyChars[5] = (notReadyChars[24].code xor 0x46).toChar()
        notReadyChars[18] = (notReadyChars[27].code xor 0x17).toChar()
        notReadyChars[19] = (notReadyChars[21].code xor 0x20).toChar()
        notReadyChars[39] = (notReadyChars[4].code xor 0x3c).toChar()
        DebugLog.debug(String(notReadyChars).intern())

        return false
    }

    /**
     * Only acts on SEPA payments. Each of payeeBank and payeeName is set to null only when it
     * equals the fixed one-character text built below; any other value, including null, is left as
     * it is.
     */
    private fun resetSepaFields() {
        if (isSepaPayment()) {
            // A single character computed from two constants, then turned into a one-character
            // string for comparison.
            val valueChars = charArrayOf((0x246b xor 0x2445).toChar())
            val value = String(valueChars).intern()
            if (PaymentScreenData.paymentData?.payeeBank == value) {
                PaymentScreenData.paymentData?.payeeBank = null
            }
            if (PaymentScreenData.paymentData?.payeeName == value) {
                PaymentScreenData.paymentData?.payeeName = null
            }
        }
    }



    /**
     * Judges a bank code by format type and writes the outcome into bicError, warningVisible and
     * validating. Only a SWIFT code of length 8 or 11 produces a Job; every other path updates
     * state synchronously and returns null. selectError (the touched flag) decides whether a
     * failed check is shown as an error.
     */
    private fun runValidation(
        payeeAccountNo: String?,
        fpoBankCodeFormatType: FpoBankCodeFormatType,
        selectError: Boolean
    ): Job? {
        // Stays null unless the remote SWIFT check below is launched.
        var j: Job? = null

        when (fpoBankCodeFormatType) {



            // SWIFT path. It logs a fixed 37-character prefix built from dependent character
            // codes, followed by the input.
            FpoBankCodeFormatType.Swift -> {
                val swiftChars = CharArray(37)
                swiftChars[10] = (0xffffddfb xor 0xffffddbd).toInt().toChar()
                swiftChars[4] = (swiftChars[10].code xor 0x1b).toChar()
                swiftChars[19] = (swiftChars[10].code xor 0x2a).toChar()
                swiftChars[32] = (swiftChars[10].code xor 0x31).toChar()
                swiftChars[14] = (swiftChars[10].code xor 0x34).toChar()
                swiftChars[17] = (swiftChars[4].code xor 0xb).toChar()
                swiftChars[27] = (swiftChars[17].code xor 0x3f).toChar()
                swiftChars[16] = (swiftChars[32].code xor 0x19).toChar()
                swiftChars[34] = (swiftChars[16].code xor 8).toChar()
                swiftChars[7] = (swiftChars[16].code xor 0x3d).toChar()
                swiftChars[21] = (swiftChars[16].code xor 0xa).toChar()
                swiftChars[15] = (swiftChars[19].code xor 0x19).toChar()
                swiftChars[11] = (swiftChars[32].code xor 0x23).toChar()
                swiftChars[23] = (swiftChars[16].code xor 0x1a).toChar()
                swiftChars[35] = (swiftChars[7].code xor 0x27).toChar()
                swiftChars[8] = (swiftChars[16].code xor 0x39).toChar()
                swiftChars[1] = (swiftChars[4].code xor 0x1b).toChar()
                swiftChars[5] = (swiftChars[8].code xor 0x77).toChar()
                swiftChars[2] = (swiftChars[14].code xor 0x22).toChar()
                swiftChars[22] = (swiftChars[1].code xor 0x27).toChar()
                swiftChars[33] = (swiftChars[2].code xor 0x39).toChar()
                swiftChars[29] = (swiftChars[14].code xor 6).toChar()
                swiftChars[30] = (swiftChars[11].code xor 0x6e).toChar()
                swiftChars[12] = (swiftChars[35].code xor 0x29).toChar()
                swiftChars[9] = (swiftChars[35].code xor 0x3d).toChar()
                swiftChars[24] = (swiftChars[17].code xor 0x33).toChar()
                swiftChars[25] = (swiftChars[34].code xor 0x35).toChar()
                swiftChars[18] = (swiftChars[2].code xor 0x31).toChar()
                swiftChars[6] = (swiftChars[4].code xor 6).toChar()
                swiftChars[20] = (swiftChars[11].code xor 0x3d).toChar()
                swiftChars[26] = (swiftChars[29].code xor 3).toChar()
                swiftChars[36] = (swiftChars[8].code xor 0x77).toChar()
                swiftChars[13] = (swiftChars[7].code xor 0x73).toChar()
                swiftChars[28] = (swiftChars[33].code xor 0xf).toChar()
                swiftChars[31] = (swiftChars[12].code xor 0xe).toChar()
                swiftChars[3] = (swiftChars[12].code xor 0x12).toChar()
                swiftChars[0] = (swiftChars[1].code xor 0x1d).toChar()
                DebugLog.debug(String(swiftChars).intern() + payeeAccountNo)
                // Example: an 8- or 11-character code such as "ABCDEFGH" is sent to the server; 9
                // characters, a blank string or null take the local branch. The orEmpty call below
                // therefore never sees null on this path.
                if (payeeAccountNo?.length == 11 || payeeAccountNo?.length == 8) {
                    // Set before launching so the screen shows progress immediately, not only once
                    // the coroutine starts running.
                    validating.value = true

                    j = viewModelScope.launch {
                        // When this helper yields null (no successful response), the block below
                        // is skipped, and warning and error keep their previous values.
                        val checkResponse = repositoryRequestSuccessResponse {
                            checkSwiftBic(payeeAccountNo.orEmpty())
                        }

                        if (checkResponse != null) {
                            warningVisible.value = checkResponse.valid
                            // This reduces to "not valid and selectError". Example: valid=false
                            // with selectError=true gives true; valid=false with selectError=false
                            // gives false; valid=true always gives false.
                            bicError.value = !(checkResponse.valid || !selectError)
                        }

                        // The ready flag is cleared after every remote check, whether or not the
                        // response arrived.
                        PaymentScreenData.sourceData?.ready = false

                        // Reached only if the job was not cancelled. A cancelled job relies on
                        // onInputChanged having already reset this flag.
                        validating.value = false

                        // The warning value is read after the update above so that the log line
                        // shows the final state.
                        val warning = warningVisible.value
                        val resultChars = CharArray(37)
                        resultChars[21] = (0x59f3 xor 0x5997).toChar()
                        resultChars[28] = (resultChars[21].code xor 2).toChar()
                        resultChars[1] = (resultChars[21].code xor 0x22).toChar()
                        resultChars[27] = (resultChars[1].code xor 0x2f).toChar()
                        resultChars[6] = (resultChars[27].code xor 0x32).toChar()
                        resultChars[13] = (resultChars[1].code xor 0x66).toChar()
                        resultChars[20] = (resultChars[28].code xor 0xf).toChar()
                        resultChars[24] = (resultChars[27].code xor 0xc).toChar()
                        resultChars[5] = (resultChars[27].code xor 0x49).toChar()
                        resultChars[12] = (resultChars[5].code xor 0x7d).toChar()
                        resultChars[17] = (resultChars[20].code xor 0x3f).toChar()
                        resultChars[16] = (resultChars[17].code xor 0x38).toChar()
                        resultChars[11] = (resultChars[16].code xor 0x3a).toChar()
                        resultChars[7] = (resultChars[11].code xor 7).toChar()
                        resultChars[8] = (resultChars[1].code xor 0x11).toChar()
                        resultChars[33] = (resultChars[5].code xor 0x49).toChar()
                        resultChars[10] = (resultChars[8].code xor 0x11).toChar()
                        resultChars[25] = (resultChars[21].code xor 0x37).toChar()
                        resultChars[32] = (resultChars[27].code xor 0x1e).toChar()
                        resultChars[15] = (resultChars[5].code xor 0x55).toChar()
                        resultChars[3] = (resultChars[20].code xor 0x26).toChar()
                        resultChars[35] = (resultChars[17].code xor 0x22).toChar()
                        resultChars[19] = (resultChars[11].code xor 0x38).toChar()
                        resultChars[23] = (resultChars[8].code xor 0x23).toChar()
                        resultChars[22] = (resultChars[25].code xor 0x32).toChar()
                        resultChars[9] = (resultChars[23].code xor 0x3d).toChar()
                        resultChars[31] = (resultChars[13].code xor 0x73).toChar()
                        resultChars[34] = (resultChars[23].code xor 0x12).toChar()
                        resultChars[29] = (resultChars[35].code xor 0).toChar()
                        resultChars[14] = (resultChars[20].code xor 0x1b).toChar()
                        resultChars[30] = (resultChars[17].code xor 0x6c).toChar()
                        resultChars[4] = (resultChars[17].code xor 0xb).toChar()
                        resultChars[36] = (resultChars[5].code xor 0).toChar()
                        resultChars[2] = (resultChars[10].code xor 0x16).toChar()
                        resultChars[26] = (resultChars[31].code xor 0x24).toChar()
                        resultChars[18] = (resultChars[26].code xor 0x16).toChar()
                        resultChars[0] = (resultChars[33].code xor 0x32).toChar()
                        DebugLog.debug(String(resultChars).intern() + warning)
                    }
                } else {
                    // Local rejection for any other length, null or blank. It logs a fixed
                    // 50-character text built from dependent character codes.
                    val lengthChars = CharArray(50)
                    lengthChars[21] = (0x123c xor 0x1258).toChar()
                    lengthChars[38] = (lengthChars[21].code xor 0x11).toChar()
                    lengthChars[41] = (lengthChars[21].code xor 0x44).toChar()
                    lengthChars[13] = (lengthChars[41].code xor 0).toChar()
                    lengthChars[45] = (lengthChars[41].code xor 0x53).toChar()
                    lengthChars[8] = (lengthChars[45].code xor 0x24).toChar()
                    lengthChars[31] = (lengthChars[21].code xor 0x37).toChar()
                    lengthChars[1] = (lengthChars[41].code xor 0x66).toChar()
                    lengthChars[10] = (lengthChars[21].code xor 0x22).toChar()
                    lengthChars[28] = (lengthChars[13].code xor 0x46).toChar()
                    lengthChars[43] = (lengthChars[38].code xor 7).toChar()
                    lengthChars[18] = (lengthChars[43].code xor 0x13).toChar()
                    lengthChars[49] = (lengthChars[45].code xor 7).toChar()
                    lengthChars[12] = (lengthChars[18].code xor 0x3c).toChar()
                    lengthChars[25] = (lengthChars[38].code xor 0x26).toChar()
                    lengthChars[22] = (lengthChars[45].code xor 0x12).toChar()
                    lengthChars[6] = (lengthChars[28].code xor 0x3d).toChar()
                    lengthChars[9] = (lengthChars[28].code xor 0x2f).toChar()
                    lengthChars[33] = (lengthChars[18].code xor 8).toChar()
                    lengthChars[15] = (lengthChars[9].code xor 0x3c).toChar()
                    lengthChars[44] = (lengthChars[9].code xor 0x69).toChar()
                    lengthChars[30] = (lengthChars[25].code xor 0x69).toChar()
                    lengthChars[17] = (lengthChars[28].code xor 0x30).toChar()
                    lengthChars[24] = (lengthChars[30].code xor 0x5f).toChar()
                    lengthChars[35] = (lengthChars[30].code xor 0x4e).toChar()
                    lengthChars[4] = (lengthChars[10].code xor 0x1b).toChar()
                    lengthChars[23] = (lengthChars[41].code xor 0x54).toChar()
                    lengthChars[32] = (lengthChars[17].code xor 0x21).toChar()
                    lengthChars[48] = (lengthChars[23].code xor 6).toChar()
                    lengthChars[0] = (lengthChars[1].code xor 0x1d).toChar()
                    lengthChars[2] = (lengthChars[49].code xor 0x24).toChar()
                    lengthChars[37] = (lengthChars[33].code xor 7).toChar()
                    lengthChars[20] = (lengthChars[38].code xor 0x1c).toChar()
                    lengthChars[26] = (lengthChars[45].code xor 4).toChar()
                    lengthChars[40] = (lengthChars[13].code xor 0x4c).toChar()
                    lengthChars[27] = (lengthChars[32].code xor 0x1e).toChar()
                    lengthChars[42] = (lengthChars[32].code xor 0x18).toChar()
                    lengthChars[29] = (lengthChars[41].code xor 0x54).toChar()
                    lengthChars[14] = (lengthChars[17].code xor 0x24).toChar()
                    lengthChars[36] = (lengthChars[27].code xor 0x49).toChar()
                    lengthChars[3] = (lengthChars[14].code xor 0x3d).toChar()
                    lengthChars[5] = (lengthChars[6].code xor 0x7b).toChar()
                    lengthChars[46] = (lengthChars[35].code xor 0x1c).toChar()
                    lengthChars[11] = (lengthChars[29].code xor 0x20).toChar()
                    lengthChars[47] = (lengthChars[20].code xor 6).toChar()
                    lengthChars[19] = (lengthChars[48].code xor 0x1e).toChar()
                    lengthChars[34] = (lengthChars[3].code xor 0x29).toChar()
                    lengthChars[39] = (lengthChars[45].code xor 0x1f).toChar()
                    lengthChars[16] = (lengthChars[44].code xor 0x4e).toChar()
                    lengthChars[7] = (lengthChars[19].code xor 0x3f).toChar()
                    DebugLog.debug(String(lengthChars).intern())

                    // An error shows only once the field has been touched and holds non-blank
                    // text, so clearing the field never shows an error.
                    bicError.value = selectError && (payeeAccountNo?.isNotBlank() == true)
                    warningVisible.value = false
                    // Called after the error and warning are set so that a ready sourceData can
                    // override them (bicError becomes null, warning follows non-blank input). Its
                    // return value is ignored.
                    validateAccountNumber(payeeAccountNo)
                }
            }
            // Non-SWIFT path, checked entirely on the device without any server call, so it never
            // returns a Job.
            FpoBankCodeFormatType.NonSwift -> {
                val nonSwiftChars = CharArray(40)
                nonSwiftChars[23] = (0xffffaddc xor 0xffffada8).toInt().toChar()
                nonSwiftChars[4] = (nonSwiftChars[23].code xor 0x29).toChar()
                nonSwiftChars[2] = (nonSwiftChars[4].code xor 0xd).toChar()
                nonSwiftChars[9] = (nonSwiftChars[2].code xor 0x19).toChar()
                nonSwiftChars[13] = (nonSwiftChars[4].code xor 0x7d).toChar()
                nonSwiftChars[5] = (nonSwiftChars[23].code xor 0x54).toChar()
                nonSwiftChars[1] = (nonSwiftChars[9].code xor 0xf).toChar()
                nonSwiftChars[37] = (nonSwiftChars[5].code xor 0x46).toChar()
                nonSwiftChars[15] = (nonSwiftChars[9].code xor 0x3c).toChar()
                nonSwiftChars[18] = (nonSwiftChars[4].code xor 0x3c).toChar()
                nonSwiftChars[21] = (nonSwiftChars[23].code xor 0x10).toChar()
                nonSwiftChars[29] = (nonSwiftChars[37].code xor 0x12).toChar()
                nonSwiftChars[33] = (nonSwiftChars[1].code xor 0x28).toChar()
                nonSwiftChars[8] = (nonSwiftChars[33].code xor 0x39).toChar()
                nonSwiftChars[17] = (nonSwiftChars[4].code xor 0xb).toChar()
                nonSwiftChars[28] = (nonSwiftChars[37].code xor 0).toChar()
                nonSwiftChars[10] = (nonSwiftChars[8].code xor 0x11).toChar()
                nonSwiftChars[11] = (nonSwiftChars[5].code xor 0x74).toChar()
                nonSwiftChars[19] = (nonSwiftChars[18].code xor 0xd).toChar()
                nonSwiftChars[24] = (nonSwiftChars[9].code xor 0x2c).toChar()
                nonSwiftChars[26] = (nonSwiftChars[17].code xor 0x21).toChar()
                nonSwiftChars[22] = (nonSwiftChars[9].code xor 0x28).toChar()
                nonSwiftChars[16] = (nonSwiftChars[9].code xor 0x27).toChar()
                nonSwiftChars[39] = (nonSwiftChars[16].code xor 0x4e).toChar()
                nonSwiftChars[35] = (nonSwiftChars[33].code xor 0x19).toChar()
                nonSwiftChars[20] = (nonSwiftChars[21].code xor 0xd).toChar()
                nonSwiftChars[27] = (nonSwiftChars[16].code xor 7).toChar()
                nonSwiftChars[34] = (nonSwiftChars[18].code xor 0x32).toChar()
                nonSwiftChars[38] = (nonSwiftChars[27].code xor 0x1d).toChar()
                nonSwiftChars[7] = (nonSwiftChars[26].code xor 0x24).toChar()
                nonSwiftChars[32] = (nonSwiftChars[8].code xor 0x38).toChar()
                nonSwiftChars[36] = (nonSwiftChars[19].code xor 5).toChar()
                nonSwiftChars[12] = (nonSwiftChars[21].code xor 0x39).toChar()
                nonSwiftChars[14] = (nonSwiftChars[38].code xor 6).toChar()
                nonSwiftChars[25] = (nonSwiftChars[21].code xor 0x37).toChar()
                nonSwiftChars[0] = (nonSwiftChars[39].code xor 0x7b).toChar()
                nonSwiftChars[3] = (nonSwiftChars[2].code xor 0x1f).toChar()
                nonSwiftChars[31] = (nonSwiftChars[25].code xor 0x1d).toChar()
                nonSwiftChars[30] = (nonSwiftChars[33].code xor 0x54).toChar()
                nonSwiftChars[6] = (nonSwiftChars[36].code xor 0x32).toChar()
                DebugLog.debug(String(nonSwiftChars).intern() + payeeAccountNo)
                // Accepted when the input is non-blank and its length passes isLess(12); null and
                // blank input always fall to the else branch.
                if (!payeeAccountNo.isNullOrBlank() && payeeAccountNo.length.isLess(12)) {
                    // Acceptance is immediate: the error is cleared and the warning shown, with no
                    // job and no change to validating.
                    bicError.value = false
                    warningVisible.value = true
                    val validChars = CharArray(45)
                    validChars[35] = (0xffffe560 xor 0xffffe517).toInt().toChar()
                    validChars[20] = (validChars[35].code xor 0x1e).toChar()
                    validChars[24] = (validChars[35].code xor 0x12).toChar()
                    validChars[26] = (validChars[20].code xor 0x1e).toChar()
                    validChars[40] = (validChars[35].code xor 1).toChar()
                    validChars[34] = (validChars[40].code xor 0x25).toChar()
                    validChars[31] = (validChars[20].code xor 0x27).toChar()
                    validChars[17] = (validChars[40].code xor 0x20).toChar()
                    validChars[37] = (validChars[26].code xor 0x11).toChar()
                    validChars[4] = (validChars[17].code xor 0xb).toChar()
                    validChars[36] = (validChars[24].code xor 0xc).toChar()
                    validChars[3] = (validChars[24].code xor 0x2a).toChar()
                    validChars[16] = (validChars[40].code xor 0x18).toChar()
                    validChars[42] = (validChars[26].code xor 0x1b).toChar()
                    validChars[23] = (validChars[35].code xor 3).toChar()
                    validChars[38] = (validChars[40].code xor 2).toChar()
                    validChars[9] = (validChars[31].code xor 7).toChar()
                    validChars[29] = (validChars[24].code xor 0x11).toChar()
                    validChars[18] = (validChars[24].code xor 4).toChar()
                    validChars[14] = (validChars[3].code xor 0x3d).toChar()
                    validChars[30] = (validChars[40].code xor 0x4c).toChar()
                    validChars[11] = (validChars[24].code xor 0x31).toChar()
                    validChars[6] = (validChars[17].code xor 0xd).toChar()
                    validChars[1] = (validChars[36].code xor 0x2f).toChar()
                    validChars[27] = (validChars[24].code xor 0xc).toChar()
                    validChars[43] = (validChars[27].code xor 0).toChar()
                    validChars[25] = (validChars[11].code xor 7).toChar()
                    validChars[8] = (validChars[23].code xor 0x23).toChar()
                    validChars[28] = (validChars[3].code xor 0x29).toChar()
                    validChars[41] = (validChars[8].code xor 0x36).toChar()
                    validChars[21] = (validChars[14].code xor 0x16).toChar()
                    validChars[5] = (validChars[26].code xor 0x57).toChar()
                    validChars[10] = (validChars[5].code xor 0x66).toChar()
                    validChars[22] = (validChars[10].code xor 0x27).toChar()
                    validChars[32] = (validChars[22].code xor 0xe).toChar()
                    validChars[2] = (validChars[9].code xor 0x19).toChar()
                    validChars[19] = (validChars[41].code xor 0xd).toChar()
                    validChars[12] = (validChars[10].code xor 0x1b).toChar()
                    validChars[39] = (validChars[8].code xor 0x77).toChar()
                    validChars[13] = (validChars[27].code xor 0x49).toChar()
                    validChars[33] = (validChars[11].code xor 0x3a).toChar()
                    validChars[0] = (validChars[2].code xor 0xb).toChar()
                    validChars[15] = (validChars[6].code xor 0x2e).toChar()
                    validChars[44] = (validChars[18].code xor 5).toChar()
                    validChars[7] = (validChars[0].code xor 8).toChar()
                    DebugLog.debug(String(validChars).intern())

                } else {
                    // Same error rule as the rejected SWIFT case: an error only when touched and
                    // non-blank.
                    bicError.value = selectError && (payeeAccountNo?.isNotBlank() == true)
                    warningVisible.value = false
                    val invalidChars = CharArray(47)
                    invalidChars[5] = (0xffffc5ce xor 0xffffc5ee).toInt().toChar()
                    invalidChars[34] = (invalidChars[5].code xor 0x73).toChar()
                    invalidChars[36] = (invalidChars[5].code xor 0x49).toChar()
                    invalidChars[8] = (invalidChars[34].code xor 4).toChar()
                    invalidChars[24] = (invalidChars[34].code xor 0x36).toChar()
                    invalidChars[45] = (invalidChars[34].code xor 0x3a).toChar()
                    invalidChars[21] = (invalidChars[24].code xor 1).toChar()
                    invalidChars[32] = (invalidChars[21].code xor 0xb).toChar()
                    invalidChars[29] = (invalidChars[24].code xor 0x11).toChar()
                    invalidChars[27] = (invalidChars[8].code xor 0x3e).toChar()
                    invalidChars[15] = (invalidChars[21].code xor 0x11).toChar()
                    invalidChars[11] = (invalidChars[27].code xor 0x3d).toChar()
                    invalidChars[35] = (invalidChars[45].code xor 0x1e).toChar()
                    invalidChars[26] = (invalidChars[5].code xor 0x57).toChar()
                    invalidChars[0] = (invalidChars[36].code xor 0x32).toChar()
                    invalidChars[37] = (invalidChars[15].code xor 0x13).toChar()
                    invalidChars[38] = (invalidChars[35].code xor 3).toChar()
                    invalidChars[7] = (invalidChars[37].code xor 0x35).toChar()
                    invalidChars[10] = (invalidChars[36].code xor 0x2f).toChar()
                    invalidChars[4] = (invalidChars[7].code xor 0xe).toChar()
                    invalidChars[39] = (invalidChars[37].code xor 0x46).toChar()
                    invalidChars[14] = (invalidChars[8].code xor 0x25).toChar()
                    invalidChars[28] = (invalidChars[21].code xor 2).toChar()
                    invalidChars[41] = (invalidChars[27].code xor 7).toChar()
                    invalidChars[25] = (invalidChars[10].code xor 0x15).toChar()
                    invalidChars[40] = (invalidChars[36].code xor 0).toChar()
                    invalidChars[44] = (invalidChars[4].code xor 0x31).toChar()
                    invalidChars[3] = (invalidChars[0].code xor 0x14).toChar()
                    invalidChars[19] = (invalidChars[15].code xor 0x19).toChar()
                    invalidChars[42] = (invalidChars[39].code xor 0x56).toChar()
                    invalidChars[6] = (invalidChars[45].code xor 0x32).toChar()
                    invalidChars[2] = (invalidChars[4].code xor 0xd).toChar()
                    invalidChars[18] = (invalidChars[21].code xor 5).toChar()
                    invalidChars[20] = (invalidChars[19].code xor 5).toChar()
                    invalidChars[16] = (invalidChars[42].code xor 0x18).toChar()
                    invalidChars[30] = (invalidChars[24].code xor 0x5f).toChar()
                    invalidChars[22] = (invalidChars[7].code xor 0x32).toChar()
                    invalidChars[46] = (invalidChars[8].code xor 0x33).toChar()
                    invalidChars[31] = (invalidChars[14].code xor 0x3c).toChar()
                    invalidChars[9] = (invalidChars[25].code xor 0x1a).toChar()
                    invalidChars[13] = (invalidChars[4].code xor 0x7d).toChar()
                    invalidChars[43] = (invalidChars[38].code xor 0x15).toChar()
                    invalidChars[23] = (invalidChars[18].code xor 0x15).toChar()
                    invalidChars[1] = (invalidChars[21].code xor 0x22).toChar()
                    invalidChars[12] = (invalidChars[20].code xor 0x34).toChar()
                    invalidChars[33] = (invalidChars[26].code xor 0x19).toChar()
                    invalidChars[17] = (invalidChars[21].code xor 0x32).toChar()
                    DebugLog.debug(String(invalidChars).intern())
                }
            }
            else -> {}
        }
        // Non-null only for the launched SWIFT check, so onInputChanged keeps a handle just when
        // there is something to cancel.
        return j
    }

    /**
     * Entry point for each bank-code edit, with touched passed on as selectError. It logs the new
     * text, resets validating, cancels the previous check and stores the new job, all in that
     * order.
     */
    fun onInputChanged(
        newText: String?,
        fpoBankCodeFormatType: FpoBankCodeFormatType,
        touched: Boolean
    ) {
        val inputChars = CharArray(30)
        inputChars[14] = (0xffff99aa xor 0xffff99c5).toInt().toChar()
        inputChars[6] = (inputChars[14].code xor 0x34).toChar()
        inputChars[7] = (inputChars[6].code xor 8).toChar()
        inputChars[21] = (inputChars[14].code xor 0xe).toChar()
        inputChars[2] = (inputChars[21].code xor 0x31).toChar()
        inputChars[20] = (inputChars[6].code xor 0x3f).toChar()
        inputChars[10] = (inputChars[14].code xor 0x29).toChar()
        inputChars[17] = (inputChars[7].code xor 0x32).toChar()
        inputChars[29] = (inputChars[20].code xor 0x44).toChar()
        inputChars[28] = (inputChars[6].code xor 0x2f).toChar()
        inputChars[12] = (inputChars[17].code xor 0x3c).toChar()
        inputChars[5] = (inputChars[10].code xor 0x66).toChar()
        inputChars[4] = (inputChars[21].code xor 0x3c).toChar()
        inputChars[3] = (inputChars[29].code xor 0x6f).toChar()
        inputChars[22] = (inputChars[12].code xor 0x29).toChar()
        inputChars[18] = (inputChars[29].code xor 0x4c).toChar()
        inputChars[25] = (inputChars[20].code xor 0x13).toChar()
        inputChars[24] = (inputChars[17].code xor 0x32).toChar()
        inputChars[9] = (inputChars[24].code xor 0x1a).toChar()
        inputChars[19] = (inputChars[24].code xor 0x3a).toChar()
        inputChars[27] = (inputChars[25].code xor 0x11).toChar()
        inputChars[0] = (inputChars[24].code xor 8).toChar()
        inputChars[16] = (inputChars[10].code xor 0x10).toChar()
        inputChars[1] = (inputChars[10].code xor 0).toChar()
        inputChars[8] = (inputChars[1].code xor 0x11).toChar()
        inputChars[15] = (inputChars[16].code xor 0x38).toChar()
        inputChars[11] = (inputChars[25].code xor 0x23).toChar()
        inputChars[23] = (inputChars[4].code xor 0x38).toChar()
        inputChars[13] = (inputChars[4].code xor 0x7d).toChar()
        inputChars[26] = (inputChars[21].code xor 8).toChar()
        DebugLog.debug(String(inputChars).intern() + newText)
        // Reset here because cancelling the job on the next line stops it before it could reset
        // the flag itself.
        validating.value = false
        // Cancelled before the new validation starts, so a late reply for old text cannot
        // overwrite the state set for the new text.
        validationJob?.cancel()
        // Stores null for local checks, which makes the next call's cancel a no-op.
        validationJob = runValidation(newText, fpoBankCodeFormatType, touched)
    }

    /**
     * Three title cases. A ready screen with data shows the edit-template title, a ready screen
     * without data shows the new-template title, and otherwise the form title follows
     * isSepaPayment.
     */
    override fun updateTitle() {
        title.value = if (hasPaymentData() && isScreenReady()) {
            context.getString(R.string.SEPA_payment_templates_edit_title)
        } else if (isScreenReady()) {
            context.getString(R.string.SEPA_payment_templates_new_title)
        } else {
            context.getString(
                if (isSepaPayment()) R.string.FPO_payment_form_title_sepa else R.string.FPO_payment_form_title_fpo
            )
        }
    }

    override fun updateSwiftCode() {

    }

    /**
     * Due-date changes use a silent fetch, so the base load counter is not touched and
     * paymentData.startDate is not overwritten; a returned date still replaces the shown date.
     */
    override fun validateDueDate(date: Date) {
        fetchSuggestedDate(date, updateBySuggestedValue = false, silent = true)
    }

    /**
     * Picks between the SEPA and FPO page ids from the same branchName comparison used for the
     * title.
     */
    override fun getPageId(): PageId =
        if (isSepaPayment()) {
            PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT2
        } else {
            PageId.APP_ACCOUNTS_FPO_NEWPAYMENT2
        }

    /**
     * Only acts on a ready screen with existing data where editing is not allowed. In every other
     * case, and when paymentData is null, templateDataChanged keeps its current value. The flag
     * becomes true if any of the five text fields differs by isSameText or the country differs.
     */
    override fun checkDataChanged(pd: PaymentData, clientToken: String?) {
        if (isScreenReady() && hasPaymentData() && !isEditingAllowed) {
            PaymentScreenData.paymentData?.let {

                // a missing country on the stored data always counts as a change
                templateDataChanged.value =
                    !isSameText(it.payeeAccount, pd.payeeAccount) || !isSameText(
                        it.payeeBank,
                        pd.payeeBank
                    ) || !isSameText(
                        it.payeeName,
                        pd.payeeName
                    ) || !isSameText(
                        it.sortCode,
                        pd.sortCode
                    ) || !isSameText(
                        it.branchCode,
                        pd.branchCode
                    ) || (it.country == null || it.country != pd.country)

            }
        }
    }

    /**
     * Mirrors one flag into both base-class fields so they always change together.
     */
    private fun setLoading(loading: Boolean) {
        this.loading.value = loading
        validatingInProgress.value = loading
    }



    /**
     * Only closes one load started by prepareFetch; it does not fetch anything itself.
     */
    private fun reloadData() {
        finishLoading()
    }

    /**
     * Counter that identifies the newest date request. Example: fetch A gets id 1, then fetch B
     * gets id 2; when A's reply arrives, 1 != 2, so A neither applies its date nor clears loading,
     * while B's reply does both.
     */
    private var dateRequestId = 0

    /**
     * Non-silent fetches call incrementLoadCount and then finishLoading through reloadData,
     * keeping the base load counter balanced. Silent fetches skip both, but every fetch sets
     * loading, and only the latest request applies its date and clears it.
     */
    private fun fetchSuggestedDate(initialDate: Date, updateBySuggestedValue: Boolean, silent: Boolean) {

        if (!silent) {
            prepareFetch()
        }
        setLoading(true)
        // Incremented before launching, so any request started later is guaranteed a higher id
        // than this one.
        val requestId = ++dateRequestId
        viewModelScope.launch {
            val suggestValueDateResponse = repositoryRequestSuccessResponse {
                fetchSuggestedDateResponse(this@FpoPaymentDetailsViewModel, initialDate)
            }

            // LiveData value setters must run on the main thread, and applySelectedDate writes
            // several of them.
            withContext(Dispatchers.Main) {

                // Base handling: only updates the shown date, its text and maxDueDate.
                val processDate: (Date) -> Unit = { date ->
                    applySelectedDate(date)

                }

                val processDate2: (Date) -> Unit
                // When the suggested value should become the payment's own start date, the date is
                // also stored in paymentData.startDate after being shown.
                if (updateBySuggestedValue) {
                    processDate2 = { date ->
                        processDate(date)
                        PaymentScreenData.paymentData?.startDate = date
                    }
                } else {
                    processDate2 = processDate
                }

                // A reply for a superseded request is dropped here, so an older answer cannot
                // replace the date chosen by a newer request.
                if (requestId == dateRequestId) {
                    handleSuggestDateValue(suggestValueDateResponse, processDate2)
                }
            }

            // An older reply leaves loading on, because the newer request is still pending and
            // will clear it.
            if (requestId == dateRequestId) {
                setLoading(false)
            }
            // Runs even for superseded replies, so every non-silent fetch closes its own load
            // exactly once.
            if (!silent) {
                reloadData()
            }
        }
    }

    // Hands the suggested value date to process when the reply carries one; a missing reply or
    // date leaves everything as it is.
    private fun handleSuggestDateValue(response: SuggestValueDateResponse?, process: (Date) -> Unit) {
        response?.valueDate?.let(process)
    }

    /**
     * Opens one load on the base counter; reloadData is the matching close.
     */
    private fun prepareFetch() {
        incrementLoadCount()
    }

    /**
     * Shows the picked date immediately, then asks the server about it silently, and the reply may
     * replace it with the suggested date. Unlike applySelectedDate, this does not recompute
     * maxDueDate; that only happens if the reply carries a date.
     */
    fun setDate(date: Date) {
        this.selectedDate.value = date
        this.formattedDate.value =
            formatDateText(
                context,
                date,
                withHour = false,
                withRelative = false
            )
        // Goes through the overridable validateDueDate rather than calling fetchSuggestedDate
        // directly, so a subclass override would also apply here.
        validateDueDate(date)
    }
}
