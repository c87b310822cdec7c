package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.TermDepositPeriod
import com.evnorix.rbcz.data.mch.model.TermDepositTypeModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** APP-04's step 1: where a deposit's interest goes follows its type and period; the amount starts at the period's minimum. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermDepositStep1ViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val before = with(ApplicationStepScreenData) { listOf(applicationId, step, productId, sessionToken, secondaryId) }

    @After
    fun restore() {
        ApplicationStepScreenData::class.java.getDeclaredMethod("reset").apply { isAccessible = true }.invoke(ApplicationStepScreenData)
        (before[0] as Long?)?.let { ApplicationStepScreenData.populate(it, before[1] as Int, before[2] as Long?, before[3] as String, before[4] as Long?) }
    }

    /**
     * A capitalised type, or a period over a year, pays the interest into the deposit (false, no choice); otherwise
     * the client chooses (null). A type picked starts at its first period's minimum, which a longer period may raise.
     */
    @Test
    fun capitalisedTypeOrPeriodOverAYearPaysTheInterestIntoTheDeposit() {
        ApplicationStepScreenData.populate(14, 1, null, null, null)
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val model = TermDepositStep1ViewModel(app, client, none(), none(), none(), none())
        val year = TermDepositPeriod("M", 12, Amount(BigDecimal(10000), "CZK"))
        val twoYears = TermDepositPeriod("M", 24, Amount(BigDecimal(20000), "CZK"), isMoreThenOneYear = true)

        model.onTypeSelected(TermDepositTypeModel("TDFIX", null, listOf(year, twoYears), null))
        assertEquals("the first period's minimum", BigDecimal(10000), model.amountLive.value)
        assertNull("the client chooses", model.interestCapTypeLive.value)
        assertEquals(true, model.busy.value)
        model.onCapTypeChanged(true)
        model.onPeriodSelected(twoYears)
        assertEquals("over a year", false, model.interestCapTypeLive.value)
        assertEquals("below the longer period's minimum", false, model.busy.value)
        model.onPeriodSelected(year)
        assertNull(model.interestCapTypeLive.value)
        model.onTypeSelected(TermDepositTypeModel("TDCAP", null, listOf(year), null, isCapitalized = true))
        assertEquals("a capitalised type", false, model.interestCapTypeLive.value)
    }
}
