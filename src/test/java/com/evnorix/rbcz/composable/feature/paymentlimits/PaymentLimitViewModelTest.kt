package com.evnorix.rbcz.composable.feature.paymentlimits

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.Limit
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** PAY-18's check of a new daily limit against the bank's maximal limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentLimitViewModelTest {

    @Test
    fun newLimitMustNotExceedTheMaximalLimit() {
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentsRepository::class.java)) { _, _, _ -> null }
        val model = PaymentLimitViewModel(MchClientContext(RuntimeEnvironment.getApplication(), null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1)), repository as PaymentsRepository)
        model.updateAmount(BigDecimal("999999"))
        assertTrue("no maximal limit known", model.withinLimit.value!!)
        fun limit(amount: String) = Limit(BigDecimal(amount), "CZK")
        model.limitResponse.value = PaymentLimitResponse(limit("100000"), limit("40000"), limit("200000"), null)
        model.updateAmount(BigDecimal("200000"))
        assertTrue(model.withinLimit.value!!)
        model.updateAmount(BigDecimal("200000.01"))
        assertFalse(model.withinLimit.value!!)
        model.updateAmount(null)
        assertEquals(BigDecimal.ZERO, model.amount.value)
        assertTrue(model.withinLimit.value!!)
    }
}
