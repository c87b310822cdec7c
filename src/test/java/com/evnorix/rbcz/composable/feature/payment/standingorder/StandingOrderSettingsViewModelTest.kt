package com.evnorix.rbcz.composable.feature.payment.standingorder

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.util.DateUtils
import com.google.gson.Gson
import cz.rb.app.smartphonebanking.R
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** AP-06's settings step: a standing order's first and last dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandingOrderSettingsViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val before = PaymentScreenData.paymentData

    @After
    fun restore() { PaymentScreenData.paymentData = before }

    /**
     * The first date must fall on an earlier day (the bank's) than the last, the hours do not count: the date picked
     * gets the error (the screen hands the first date first); a valid pair, or no last date (unlimited), clears both.
     */
    @Test
    fun firstDateMustFallOnAnEarlierDayThanTheLast() {
        PaymentScreenData.paymentData = PaymentData()
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val model = StandingOrderSettingsViewModel(app, none(), client, none(), none(), none(), none(), none(),
            GetSavingGoalsUseCase(none(), none()))
        fun day(day: Int, hour: Int) = GregorianCalendar(DateUtils.timeZone).apply { set(2027, Calendar.MARCH, day, hour, 0, 0) }.time
        fun errors() = listOf(model.startErrorLiveData().value, model.endErrorLiveData().value)
        val first = app.getString(R.string.standing_orders_validation_next_date)
        val last = app.getString(R.string.standing_orders_validation_end_date)

        model.checkEndDate(day(5, 10), day(5, 20))                                    // a first date picked
        assertEquals("the same day", listOf(first, null), errors())
        model.checkStartDate(day(5, 10), day(4, 23))                                  // a last date picked
        assertEquals("a day earlier", listOf(first, last), errors())
        model.checkStartDate(day(5, 23), day(6, 1))
        assertEquals("the next day", listOf(null, null), errors())
        model.checkEndDate(day(6, 1), day(6, 1))
        model.checkStartDate(day(6, 1), null)
        assertEquals("unlimited", listOf(null, null), errors())
    }
}
