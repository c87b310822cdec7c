package com.evnorix.rbcz.composable.feature.card.lop

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.IDeepLink
import com.evnorix.rbcz.data.mch.model.response.LopVariant
import com.evnorix.rbcz.data.mch.model.response.LopVariants
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.FormattingUtils
import com.google.gson.Gson
import cz.rb.app.smartphonebanking.R
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CARD-20's amount rules: the loan from the card stays between the offer's minimum and its capped maximum. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LopFormViewModelTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val card = CardScreenData.card

    @After
    fun restore() { CardScreenData.card = card }

    /**
     * The maximum is the smaller of the offer's and the card's available balance, lowered further by the bank's
     * disposable balance; an amount outside the bounds is refused with its message and asks the bank for nothing;
     * below the system's share of the maximum the client is told to take more.
     */
    @Test
    fun amountStaysWithinTheOffersMinimumAndTheCappedMaximum() {
        val app = RuntimeEnvironment.getApplication()
        val offer = mapOf("getAmountMinimum" to BigDecimal(5000), "getAmountMaximum" to BigDecimal(50000), "getMProdCode" to "LOP")
        LopScreenData.applyDeepLink(proxy<IDeepLink> { name, _ -> offer[name] }, null)
        CardScreenData.card = Gson().fromJson("""{"cardId": "C1", "availableBalanceAmount": 30000}""", CreditCard::class.java)
        val asked = mutableListOf<BigDecimal>()
        val cards = proxy<CreditCardsRepository> { name, args ->
            if (name != "getLopVariants") error(name)
            asked += args!![3] as BigDecimal
            RepositoryResponse.Success(LopVariants(listOf(LopVariant(installmentCount = 12)), BigDecimal(25000), emptyList()))
        }
        val params = Gson().fromJson("""{"IBS.LOP.REQUESTED.MIN.PCT": 20}""", SystemParamsResponse::class.java)
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val model = LopFormViewModel(proxy<ISessionManager> { name, _ -> params.takeIf { name == "getSystemParams" } }, client, cards, app)
        settle { model.loadFinished.value == true }
        assertEquals("the card's balance below the offer's maximum asked for", listOf(BigDecimal(30000)), asked)
        assertEquals("the bank's disposable balance", BigDecimal(25000), model.maxAmount)

        model.updateAmount(BigDecimal(4999))
        assertEquals(app.getString(R.string.creditcard_lop_validation_min_exceeded_android, FormattingUtils.formatAmount(BigDecimal(5000))),
            model.amountError.value)
        model.updateAmount(BigDecimal("25000.01"))
        assertEquals(app.getString(R.string.creditcard_lop_validation_max_exceeded_android, FormattingUtils.formatAmount(BigDecimal(25000))),
            model.amountError.value)
        assertEquals("nothing asked outside the bounds", 1, asked.size)
        model.updateAmount(BigDecimal(25000))
        assertNull(model.amountError.value)
        settle { model.loadFinished.value == true }
        assertEquals(BigDecimal(25000), asked.last())

        assertEquals("under 20 % of the maximum", app.getString(R.string.creditcard_lop_validation_get_more_android,
            FormattingUtils.formatAmount(BigDecimal(25000))), model.checkMinAmount(BigDecimal(4999)))
        assertNull(model.checkMinAmount(BigDecimal(5000)))
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }
}
