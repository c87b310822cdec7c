package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamAllowedCombination
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** APP-06's step 1: the number of instalments bounds the cash loan's amount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NonPurposeLoanStep1ViewModelTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val before = with(ApplicationStepScreenData) { listOf(applicationId, step, productId, sessionToken, secondaryId) }

    @After
    fun restore() {
        ApplicationStepScreenData::class.java.getDeclaredMethod("reset").apply { isAccessible = true }.invoke(ApplicationStepScreenData)
        (before[0] as Long?)?.let { ApplicationStepScreenData.populate(it, before[1] as Int, before[2] as Long?, before[3] as String, before[4] as Long?) }
    }

    /** An amount above the offer's maximum for the chosen number of instalments is cut to it; one within it stays, and more instalments raise nothing back. */
    @Test
    fun instalmentCountCapsTheAmountAtItsMaximum() {
        ApplicationStepScreenData.populate(11, 1, null, "PU1", null)
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val model = NonPurposeLoanStep1ViewModel(client, none(), none(), none(), none())
        model.loanOfferParams.value = LoanOfferParamsResponse(allowedCombinations = listOf(
            LoanOfferParamAllowedCombination(12, BigDecimal(100000)), LoanOfferParamAllowedCombination(36, BigDecimal(300000))))
        model.amount.value = Amount(BigDecimal(250000), "CZK")

        model.setPaymentCount(36)
        assertEquals("within 36 instalments' maximum", BigDecimal(250000), model.amount.value?.amount)
        model.setPaymentCount(12)
        assertEquals("cut to 12 instalments' maximum", BigDecimal(100000), model.amount.value?.amount)
        assertEquals(12, model.paymentCount.value)
        model.setPaymentCount(36)
        assertEquals("not raised back", BigDecimal(100000), model.amount.value?.amount)
    }
}
