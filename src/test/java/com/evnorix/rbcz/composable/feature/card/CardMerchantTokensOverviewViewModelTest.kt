package com.evnorix.rbcz.composable.feature.card

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.DebitCard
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

/** CARD-11's token list: the opened type's tokens with a name to show, searched by alias, merchant or wallet, in name order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardMerchantTokensOverviewViewModelTest {

    private val card = CardScreenData.card
    private val opened = CardMerchantTokensScreenData.model

    @After
    fun restore() { CardScreenData.card = card; CardMerchantTokensScreenData.model = opened }

    private fun token(type: String, alias: String?, merchant: String, wallet: String = "") =
        CardMerchantTokensModel("T-$merchant", null, null, type, alias, wallet, null, "", null, null, merchant)

    /** Only the opened type's tokens that have a name are listed, sorted by it; the search ignores case. */
    @Test
    fun theListKeepsTheOpenedTypeSearchedByNameInNameOrder() {
        CardScreenData.card = Gson().fromJson("""{"cardId": "C1"}""", DebitCard::class.java)
        CardMerchantTokensScreenData.model = CardMerchantTokensModel(MerchantTokenType.Merchant.type)
        val tokens = listOf(token("MERCHANT", null, "zoo shop"), token("MERCHANT", "Alza", "ALZA.CZ"),
            token("MERCHANT", "", ""), token("C2P", null, "Albert"), token("MERCHANT", "home", "Bolt", wallet = "GPay"))
        val asked = mutableListOf<Any?>()
        val cards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardsRepository::class.java)) { _, m, a ->
            if (m.name != "getMerchantTokens") error(m.name)
            asked += a!![2]
            RepositoryResponse.Success(tokens)
        } as CardsRepository
        val app = RuntimeEnvironment.getApplication()
        val model = CardMerchantTokensOverviewViewModel(MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1)), cards)
        model.filteredTokenMerchantList.observeForever { }
        model.loadMerchantTokens()
        for (i in 1..300) { shadowOf(Looper.getMainLooper()).idle(); if (model.loading.value == false) break; Thread.sleep(10) }
        assertEquals(listOf<Any?>("MERCHANT"), asked)
        fun shown() = model.filteredTokenMerchantList.value!!.map { it.displayAlias }
        assertEquals(listOf("Alza", "home", "zoo shop"), shown())
        model.setFullText("alza.")
        assertEquals("the merchant's name", listOf("Alza"), shown())
        model.setFullText("gpay")
        assertEquals("the wallet", listOf("home"), shown())
        model.setSearchQuery("ZOO")
        assertEquals(listOf("zoo shop"), shown())
        model.setFullText("albert")
        assertEquals("another type's token", emptyList<String>(), shown())
    }
}
