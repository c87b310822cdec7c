/*
 * Configures the period and dates of a standing order on top of the frequent payment settings
 * screen, reading and writing the shared PaymentScreenData.paymentData. On creation it seeds the
 * input with the stored period name, or a built fallback name, and then fills both date fields.
 * Text edits are written back as a PeriodType, and validation accepts only the names in
 * periodTypes. Error texts depend on hasPaymentData(). A past stored end date is dropped, and a
 * past or missing first payment date is replaced by defaultDate() only when hasPaymentData() is
 * false.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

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
import com.evnorix.rbcz.composable.feature.payment.utils.getFrequencyLabelRes
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DateUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class StandingOrderSettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    session: ISessionManager,
    clientContext: MchClientContext,
    userRepository: UserRepository,
    accountsRepo: AccountsRepository,
    paymentsRepo: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarUseCase: CalendarRepository,
    goalsUseCase: GetSavingGoalsUseCase
) : FrequentPaymentSettingsViewModel(
    context,
    session,
    clientContext,
    userRepository,
    accountsRepo,
    paymentsRepo,
    catalogsRepository,
    calendarUseCase,
    goalsUseCase
) {

    /**
     * setInputValue stores the period and its label (formatInput, from resolveLabel).
     */
    init {
        // With no stored period, a fallback name is assembled from XOR constants. chars[4] must be
        // set first because the other characters derive from it or from chars[0].
        setInputValue(PaymentScreenData.paymentData?.period?.name ?: run {
            val chars = CharArray(5)
            chars[4] = (0x55c7 xor 0x558f).toChar()
            chars[0] = (chars[4].code xor 5).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[2] = (chars[4].code xor 6).toChar()
            chars[3] = (chars[0].code xor 0x19).toChar()
            String(chars).intern()
        })
        // The start date field gets getEndDate (first payment date) and the end date field
        // getStartDate (stored endDate).
        updateStartDate(getEndDate())
        updateEndDate(getStartDate())
    }

    companion object {
        /**
         * These are the only periods isInputValid accepts, matched by enum name.
         */
        val periodTypes = listOf(
            Frequency.PeriodType.WEEK,
            Frequency.PeriodType.MONTH,
            Frequency.PeriodType.QUARTAL,
            Frequency.PeriodType.HALFYEAR,
            Frequency.PeriodType.YEAR
        )
    }

    override suspend fun prepareData() {
        // Only clears blockedDates, so no date is blocked here.
        blockedDates = emptySet()
    }

    /**
     * Every text change is written straight into paymentData through setPeriodType.
     */
    override fun updateText(text: String) = setPeriodType(text)

    override fun formatInput(value: String): String = resolveLabel(value)

    /** The chosen period is one of the standing order periods. */
    override fun isInputValid(): Boolean = periodTypes.any { it.name == inputValueLiveData().value }

    fun setPeriodType(value: String) {
        PaymentScreenData.paymentData?.also {
            // valueOf throws IllegalArgumentException for a name outside PeriodType. Nothing is
            // stored when paymentData is null.
            it.period = Frequency.PeriodType.valueOf(value)
        }
    }

    /**
     * Unconditionally true for standing orders.
     */
    fun isRepeating() = true

    /**
     * Picks the next-date text when hasPaymentData() is true and the date-from text otherwise.
     * endErrorMessage follows the same split.
     */
    override fun startErrorMessage(): String {
        return if (hasPaymentData()) {
            context.getString(R.string.standing_orders_validation_next_date)
        } else {
            context.getString(R.string.standing_orders_validation_date_from)
        }
    }

    override fun endErrorMessage(): String {
        return if (hasPaymentData()) {
            context.getString(R.string.standing_orders_validation_end_date)
        } else {
            context.getString(R.string.standing_orders_validation_end_date_start)
        }
    }

    /**
     * Compares against today's midnight. An endDate at 10:00 today is kept, while one from
     * yesterday gives null.
     */
    fun getStartDate(): Date? {
        val tod = DateUtils.atMidnight(Date())
        return PaymentScreenData.paymentData?.endDate?.takeIf { !it.before(tod) }
    }

    /**
     * A first payment date today or later is returned. If hasPaymentData() is true, the stored
     * value is returned even when it is past or null. Otherwise a past or null date falls back to
     * defaultDate().
     */
    fun getEndDate(): Date? {
        val tod = DateUtils.atMidnight(Date())
        val firstPaymentDate = PaymentScreenData.paymentData?.firstPaymentDate
        // Falls back to the base date only for a new order without a usable first payment date
        return if (firstPaymentDate?.takeIf { !it.before(tod) } != null || hasPaymentData()) {
            firstPaymentDate
        } else {
            defaultDate()
        }
    }

    fun resolveLabel(name: String): String {
        // Yields an empty string when the name has no label resource.
        return getFrequencyLabelRes(name)?.let { context.getString(it) } ?: ""
    }
}
