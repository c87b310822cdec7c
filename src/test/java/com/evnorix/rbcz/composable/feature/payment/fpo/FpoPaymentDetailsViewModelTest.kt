package com.evnorix.rbcz.composable.feature.payment.fpo

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType.NonSwift
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType.Swift
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AP-08's bank code on the foreign payment's details: a SWIFT/BIC code or another bank code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FpoPaymentDetailsViewModelTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val before = PaymentScreenData.paymentData

    @After
    fun restore() { PaymentScreenData.paymentData = before }

    /**
     * A BIC of 8 or 11 characters goes to the bank's check, whose answer marks it wrong (error) or known (warning
     * hidden otherwise); any other length is wrong once the field was touched and holds text. Another bank code
     * takes up to 11 characters.
     */
    @Test
    fun bicOfEightOrElevenCharactersIsCheckedByTheBank() {
        PaymentScreenData.paymentData = null
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        var known = false
        val asked = mutableListOf<Any?>()
        val payments = proxy<PaymentsRepository> { name, args ->
            if (name == "checkBic") RepositoryResponse.Success(CheckBicResponse(args!![1] as String, known)).also { asked += args[1] } else null
        }
        val model = FpoPaymentDetailsViewModel(app, proxy(), client, proxy(), payments, proxy(), proxy())
        fun marks() = listOf(model.bicError.value, model.warningVisible.value)

        model.onInputChanged("RZBCCZP", Swift, touched = false)
        assertEquals("untouched", listOf(false, false), marks())
        model.onInputChanged("RZBCCZP", Swift, touched = true)
        assertEquals("seven characters", listOf(true, false), marks())
        model.onInputChanged(" ", Swift, touched = true)
        assertEquals("blank", listOf(false, false), marks())
        model.onInputChanged("RZBCCZPPXXX", Swift, touched = true)
        settle { model.validating.value == false }
        assertEquals("the bank's no", listOf(true, false), marks())
        known = true
        model.onInputChanged("RZBCCZPP", Swift, touched = true)
        settle { model.validating.value == false }
        assertEquals("the bank's yes", listOf(false, true), marks())
        assertEquals(listOf("RZBCCZPPXXX", "RZBCCZPP"), asked)

        model.onInputChanged("12345678901", NonSwift, touched = true)
        assertEquals(listOf(false, true), marks())
        model.onInputChanged("123456789012", NonSwift, touched = true)
        assertEquals("twelve characters", listOf(true, false), marks())
        assertEquals("no bank check", 2, asked.size)
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }
}
