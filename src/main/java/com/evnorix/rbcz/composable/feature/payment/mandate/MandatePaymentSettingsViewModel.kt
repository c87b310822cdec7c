/*
 * Sets up the settings step for a mandate payment's frequency and date range, reusing the
 * frequent-payment settings flow. On creation it reads the shared PaymentScreenData to pick the
 * frequency, then sets the start date from defaultDate and the end date from currentEndDate.
 * Frequency text is checked against MandateFrequency values and written back onto the shared
 * payment data. No calendar dates are blocked, and the mandate counts as open-ended only when no
 * payment data exists.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.domestic.frequent.FrequentPaymentSettingsViewModel
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DateUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class MandatePaymentSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    sessionManager: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
    getSavingGoalsUseCase: GetSavingGoalsUseCase
) : FrequentPaymentSettingsViewModel(
    context,
    sessionManager,
    clientContext,
    userRepository,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    calendarRepository,
    getSavingGoalsUseCase) {

    init {
        // Falls back to the monthly value when there is no current screen data or it has no
        // frequency.
        // setInputValue stores the frequency and its label (formatInput); the label is empty when
        // no label resource matches.
        setInputValue(PaymentScreenData.paymentData?.frequency?.value ?: MandateFrequency.FrequencyType.MONTH.value)
        // The start date depends on whether payment data exists; see defaultDate.
        updateStartDate(defaultDate())
        updateEndDate(currentEndDate())
    }

    override suspend fun prepareData() {
        // Clearing blockedDates leaves every calendar day selectable for a mandate.
        blockedDates = emptySet()
    }

    /**
     * With payment data, a first payment date of tomorrow is kept, while yesterday or a missing
     * date becomes today at midnight. Without payment data, Date() keeps the current time of day.
     */
    override fun defaultDate(): Date {
        return if (hasPaymentData()) {
            val currentDate = DateUtils.atMidnight(Date())
            val firstPaymentDate = PaymentScreenData.paymentData?.firstPaymentDate
            // A missing or past first payment date falls back to today
            if (firstPaymentDate == null || firstPaymentDate.before(currentDate)) {
                currentDate
            } else {
                firstPaymentDate
            }
        } else {
            Date()
        }
    }

    override fun startErrorMessage(): String = context.getString(R.string.mandates_new_validation_date_from_after_end_date)

    override fun endErrorMessage(): String = context.getString(R.string.mandates_validation_end_date)

    /**
     * An unknown value such as "X" has no title resource and yields an empty label.
     */
    override fun formatInput(value: String): String =
        MandateFrequency.getTitleResIdByValue(value)?.let { context.getString(it) } ?: ""

    /**
     * True exactly when no payment data is present.
     */
    fun isOpenEnded(): Boolean = !hasPaymentData()

    /** The chosen frequency is one of the mandate frequencies. */
    override fun isInputValid(): Boolean = MandateFrequency.findByValue(inputValueLiveData().value.orEmpty()) != null

    // ----- Payment data

    override fun updateText(text: String) {
        // Does nothing without payment data; text matching no mandate frequency sets frequency to
        // null.
        PaymentScreenData.paymentData?.let {
            it.frequency = MandateFrequency.findByValue(text)
        }
    }

    override fun getMeInvalidCharsMessage(): String =
        context.getString(R.string.mandates_validation_invalid_characters_name)
}
