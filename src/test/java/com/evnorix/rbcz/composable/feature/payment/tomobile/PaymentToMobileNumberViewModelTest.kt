package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PhoneNumberData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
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

/** PAY-12's lookup of a typed number at the bank: found by a holder's name or a verified account, else not found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentToMobileNumberViewModelTest {

    private val before = PaymentScreenData.paymentData to PaymentScreenData.selectedAccount

    @After
    fun restore() {
        PaymentScreenData.paymentData = before.first
        PaymentScreenData.selectedAccount = before.second
    }

    @Test
    fun numberIsFoundByNameOrVerifiedAccount() {
        val client = MchClientContext(RuntimeEnvironment.getApplication(), null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        var answer: PnmSuggestAccountResponse? = null
        val asked = mutableListOf<Any?>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PaymentsPnmRepository::class.java)) { _, m, a ->
            if (m.name == "suggestAccount") { asked.add(listOf(a[1], a[2])); answer?.let { RepositoryResponse.Success(it) } } else null
        } as PaymentsPnmRepository
        val model = PaymentToMobileNumberViewModel(client, repository)
        fun lookUp(response: PnmSuggestAccountResponse?): List<Boolean?> {
            answer = response
            model.resetFlags()
            model.loadAccountName()
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (model.accountFound.value == true || model.accountNotFound.value == true) return listOf(model.accountFound.value, model.accountNotFound.value)
                Thread.sleep(10)
            }
            return listOf(model.accountFound.value, model.accountNotFound.value)
        }

        PaymentScreenData.selectedAccount = null
        assertEquals("no account", listOf(false, false), lookUp(PnmSuggestAccountResponse("Jana Nováková", true)))
        assertEquals(0, asked.size)
        PaymentScreenData.selectedAccount = BankAccountWithCurrency.create(
            BankAccount(2001L, "CZK", null, "123", "5500", null, null, null, null, null, null, null, "Běžný", null), "CZK")
        val recipient = RecipientData(name = "Jana", phoneNumber = PhoneNumberData("+420", "777123456"))
        PaymentScreenData.paymentData = PaymentData(recipient = recipient)

        assertEquals("a name", listOf(true, false), lookUp(PnmSuggestAccountResponse("Jana Nováková", false)))
        assertEquals("Jana Nováková", recipient.name)
        assertEquals("verified, no name", listOf(true, false), lookUp(PnmSuggestAccountResponse(null, true)))
        assertEquals("Jana Nováková", recipient.name)
        assertEquals("neither", listOf(false, true), lookUp(PnmSuggestAccountResponse(null, false)))
        assertEquals("the bank's failure", listOf(false, true), lookUp(null))
        assertEquals(listOf(2001L, "+420 777123456"), asked.first())
    }
}
