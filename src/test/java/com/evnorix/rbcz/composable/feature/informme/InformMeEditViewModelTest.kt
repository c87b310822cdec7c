package com.evnorix.rbcz.composable.feature.informme

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.repository.Resource
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** INF-01's alert form: which threshold the amount becomes in what is sent to the bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformMeEditViewModelTest {

    private val gson = Gson()

    private fun model(alert: String? = null, cards: String = "[]"): InformMeEditViewModel {
        val account = BankAccount(2001L, "CZK", null, "123", "5500", null, null, null, null, null, null, null, "Běžný", null)
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountsRepository::class.java)) { _, m, _ ->
            if (m.name != "loadBankAccounts") error(m.name)
            Resource.success(arrayOf(account))
        } as AccountsRepository
        // As on the phone, the cards come from the bank after the screen has handed the alert over.
        val alertSet = CountDownLatch(1)
        val cards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DebitCardsRepository::class.java)) { _, m, _ ->
            if (m.name != "getDebitCards") error(m.name)
            alertSet.await(5, TimeUnit.SECONDS)
            RepositoryResponse.Success(gson.fromJson(cards, Array<DebitCard>::class.java).toList())
        } as DebitCardsRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(gson.fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val model = InformMeEditViewModel(app, client, accounts, cards)
        alert?.let { model.setAlert(gson.fromJson(it, Alert::class.java)) }
        alertSet.countDown()
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (model.loading.value == false && model.selectedAccount.value != null) return model; Thread.sleep(10) }
        return model
    }

    private fun sent(model: InformMeEditViewModel) = gson.toJsonTree(model.buildCreateAlertRequest()).asJsonObject
        .let { body -> listOf("bottomBalanceLimit", "upperBalanceLimit", "lowerLimit", "minimalLimit").map { body[it]?.asLong } }

    /**
     * A balance alert's amount is its lower bound or, with the other limit type, its upper one; a failed-payment alert's
     * is its lower limit, a card payment's its minimal one, which (as a failed payment's) is not below zero.
     */
    @Test
    fun theAmountBecomesTheAlertTypesThreshold() {
        val model = model()
        assertEquals(2001L, model.selectedAccount.value?.id)
        model.setAlertType(1)
        model.setAmount("-500")
        assertTrue("a balance may be below zero", model.validateAmount())
        assertEquals(listOf(-500L, null, null, null), sent(model))
        model.setLimitType(2)
        assertEquals(listOf(null, -500L, null, null), sent(model))

        model.setAlertType(5)
        model.setAmount("100")
        assertEquals(listOf(null, null, 100L, null), sent(model))

        model.setAlertType(3)
        model.setAmount("-1")
        assertFalse(model.validateAmount())
        assertNotNull(model.errorMessage.value)
        model.setAmount("250")
        assertTrue(model.validateAmount())
        assertEquals(listOf(null, null, null, 250L), sent(model))
    }

    /** An alert opened for editing keeps its upper balance limit as the amount and limit type, and is sent as that alert. */
    @Test
    fun anEditedBalanceAlertKeepsItsUpperLimit() {
        val model = model()
        model.setAlert(gson.fromJson("""{"id":4711,"alertType":1,"accountId":2001,"accountCurrencyId":"CZK","upperBalanceLimit":20000}""", Alert::class.java))
        assertEquals(2, model.limitType.value)
        assertEquals(20000L, model.amount.value)
        assertEquals(listOf(null, 20000L, null, null), sent(model))
        assertEquals(4711L, gson.toJsonTree(model.buildCreateAlertRequest()).asJsonObject["id"].asLong)
    }

    /** A card payment alert for one of the account's cards, opened for editing, is sent again for that card only. */
    @Test
    fun anEditedCardAlertKeepsItsCard() {
        val model = model(
            """{"id":4712,"alertType":3,"accountId":2001,"accountCurrencyId":"CZK","minimalLimit":300,"cardIds":["C2"]}""",
            """[{"cardId":"C1","bankRefId":"R1","accountId":2001},{"cardId":"C2","bankRefId":"R2","accountId":2001}]""",
        )
        assertEquals("C2", model.selectedCard.value?.cardId)
        assertEquals(listOf("C2"), gson.toJsonTree(model.buildCreateAlertRequest()).asJsonObject["cardIds"].asJsonArray.map { it.asString })
    }
}
