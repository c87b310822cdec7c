/*
 * Holds the settings of a recurring domestic payment: the start and end dates as LiveData,
 * formatted copies of them kept by mediators, and an input text with its formatted form. Date
 * checks compare calendar days at midnight and publish subclass-supplied messages into startError
 * or endError. savePaymentData copies the chosen values into the shared
 * PaymentScreenData.paymentData and then passes the input to updateText. Subclasses supply the
 * messages, input formatting, validity check and text handling.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.util.Formatter.formatDate
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DateUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date

abstract class FrequentPaymentSettingsViewModel : DomesticPaymentViewModel {
    /**
     * These flags start false, and nothing shown here sets them; isFastPayment, isDataChanged and
     * isPaymentEnabled return them as they are.
     */
    private var fastPayment = false
    private var dataChanged = false
    private var paymentEnabled = false

    internal val startDate = MutableLiveData<Date?>()
    internal val endDate = MutableLiveData<Date?>()
    /**
     * The constructor's mediators fill these; they hold no value until the matching date LiveData
     * is first set, and they update only while observed.
     */
    internal val startDateStr = MediatorLiveData<String?>()
    internal val endDateStr = MediatorLiveData<String?>()
    private val inputValue = MutableLiveData<String?>()
    private val formattedValue = MutableLiveData<String?>()

    /**
     * True clears startError, false clears endError.
     */
    private fun clearError(i: Boolean) {
        if (i)
            startError.value = null
        else
            endError.value = null
    }

    // Sets the error when start is not before end; otherwise clears it (and, when check is set, the other error too)
    private fun validateDates(start: Date?, end: Date?, isStart: Boolean, check: Boolean)
    {
        if (start != null && end != null)
            // Both dates are cut to midnight, so only the day counts: start 10 May 23:00 with end
            // 11 May 01:00 passes, but both on 10 May fails, since equal days are not before each
            // other. A null on either side skips the comparison and falls through to clearing.
            if (!DateUtils.toMidnightCalendar(start).before(DateUtils.toMidnightCalendar(end)))
            {
                if (isStart)
                    startError.value = startErrorMessage()
                else
                    endError.value = endErrorMessage()
                return
            }
        // The second call gets the same dates, so when it runs it passes and clears the other
        // error; check false stops further recursion.
        if (check)
            validateDates(start, end, !isStart, false)
        clearError(isStart)
    }

    private val endError = MutableLiveData<String?>()
    private val startError = MutableLiveData<String?>()

    constructor(
        @ApplicationContext context: Context,
        sessionManager: ISessionManager,
        clientContext: MchClientContext,
        userRepository: UserRepository,
        accountsRepository: AccountsRepository,
        paymentsRepository: PaymentsRepository,
        catalogsRepository: CatalogsRepository,
        calendarRepository: CalendarRepository,
        getSavingGoalsUseCase: GetSavingGoalsUseCase
    ) : super(context, sessionManager, clientContext, userRepository, accountsRepository, paymentsRepository, catalogsRepository, calendarRepository, getSavingGoalsUseCase)
    {
        // The lambda ignores its argument and reads startDateLiveData(), which returns this same
        // startDate, so each new date is reformatted.
        startDateStr.addSource(startDate) {
            startDateStr.value = formatDate(startDateLiveData().value)
        }

        endDateStr.addSource(endDate) {
            endDateStr.value = formatDate(endDateLiveData().value)
        }
    }

    fun endDateLiveData(): MutableLiveData<Date?> {
        return endDate
    }

    fun endDateStrLiveData(): MediatorLiveData<String?> {
        return endDateStr
    }

    fun endErrorLiveData(): MutableLiveData<String?> {
        return endError
    }

    fun startErrorLiveData(): MutableLiveData<String?> {
        return startError
    }

    abstract fun endErrorMessage(): String

    open fun currentEndDate(): Date? {
        return PaymentScreenData.paymentData?.endDate
    }

    open fun defaultDate(): Date? {
        // isDateDisabled and nextBusinessDay come from the superclass, so their answers for today
        // decide whether today or the day nextBusinessDay gives is returned.
        val now = DateUtils.atMidnight(Date())

        return if (isDateDisabled(now)) now else nextBusinessDay(now)
    }

    fun inputValueLiveData(): MutableLiveData<String?> {
        return inputValue
    }

    abstract fun formatInput(value: String): String

    fun formattedValueLiveData(): MutableLiveData<String?> {
        return formattedValue
    }

    abstract fun isInputValid(): Boolean

    fun startDateLiveData(): MutableLiveData<Date?> {
        return startDate
    }

    fun startDateStrLiveData(): MediatorLiveData<String?> {
        return startDateStr
    }

    abstract fun startErrorMessage(): String

    abstract fun updateText(text: String)

    open fun setInputValue(s: String) {
        // The raw value is set first, then the formatInput result, so observers of formattedValue
        // see a value that matches the latest raw input.
        inputValue.value = s
        formattedValue.value = formatInput(s)
    }

    fun updateEndDate(date: Date?) {
        endDate.value = date
    }

    fun updateStartDate(date: Date?) {
        startDate.value = date
    }

    fun savePaymentData(branchCode: String, firstPaymentDate: Date?, endDate: Date?, input: String) {
        // When paymentData is null, the safe calls skip all three writes, but updateText still
        // receives the input.
        PaymentScreenData.paymentData?.branchCode = branchCode
        PaymentScreenData.paymentData?.firstPaymentDate = firstPaymentDate
        PaymentScreenData.paymentData?.endDate = endDate
        updateText(input)
    }

    fun checkStartDate(endDate: Date?, startDate: Date?) {
        // isStart false sends a failed comparison to endError; with check true, a passing
        // comparison clears both errors.
        validateDates(endDate, startDate, false, true)
    }

    override val isFastPayment: Boolean
        get() = fastPayment

    fun checkEndDate(endDate: Date?, startDate: Date?) {
        // Like checkStartDate, but a failed comparison sets startError instead.
        validateDates(endDate, startDate, true, true)
    }

    override val isDataChanged: Boolean
        get() = dataChanged

    override fun isPaymentEnabled(): Boolean {
        return paymentEnabled
    }
}
