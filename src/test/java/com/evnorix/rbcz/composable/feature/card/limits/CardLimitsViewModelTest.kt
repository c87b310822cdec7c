package com.evnorix.rbcz.composable.feature.card.limits

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.AdditionalAttributes
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.response.LimitResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CARD-08's limits form: the card type's standard limits bound the new POS and ATM limits, and what is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardLimitsViewModelTest {

    private val gson = Gson()
    private val card = CardScreenData.card

    @After
    fun restore() { CardScreenData.card = card; CardLimitsScreenData.requestBody = null }

    /** Makes the form for a card of type [type] whose POS and ATM limits are both [limit] (the card's limit keys are hidden: it answers every key). */
    private fun model(type: String, limit: LimitResponse): CardLimitsViewModel {
        CardScreenData.card = gson.fromJson("""{"cardId": "C1", "cardTypeCode": "$type"}""", DebitCard::class.java).apply {
            limits = object : HashMap<String, LimitResponse>(mapOf("" to limit)) { override fun get(key: String) = limit }
        }
        fun texts(json: String) = CatalogStringTypeTexts(gson.fromJson(json, AdditionalAttributes::class.java), null, null, 0)
        val catalog = mapOf(
            "1" to texts("""{"typebiscode": "OTHER", "posstandardlimit": 1, "atmstandardlimit": 1}"""),
            "2" to texts("""{"typebiscode": "VISA", "posstandardlimit": 50000, "atmstandardlimit": 20000}"""),
        )
        val catalogs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CatalogsRepository::class.java)) { _, m, _ ->
            if (m.name == "fetchLabelTexts") RepositoryResponse.Success(catalog) else error(m.name)
        } as CatalogsRepository
        val app = RuntimeEnvironment.getApplication()
        val model = CardLimitsViewModel(app, catalogs, MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(gson.fromJson("""{"clientId": 1}""", Client::class.java)), 1)))
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (model.loading.value == false) return model; Thread.sleep(10) }
        return model
    }

    /**
     * A limit up to its standard limit is valid, above it not; saving needs a changed amount (5000 and 5000.00 are
     * the same) and both fields filled; a card type the catalog does not name has no limits to change.
     */
    @Test
    fun newLimitsStayWithinTheStandardLimitsAndMustChange() {
        val model = model("VISA", LimitResponse(BigDecimal(5000), "CZK", true))
        assertEquals(BigDecimal(5000), model.posAmount.value)
        assertFalse("nothing changed", model.canSave.value!!)
        model.setPosAmount(BigDecimal(50000))
        assertTrue(model.posValidation.value!!.isValid)
        assertTrue(model.canSave.value!!)
        model.setPosAmount(BigDecimal("50000.01"))
        assertFalse(model.posValidation.value!!.isValid)
        model.setAtmAmount(BigDecimal("20000.01"))
        assertFalse(model.atmValidation.value!!.isValid)
        model.setAtmAmount(null)
        assertFalse("an empty field", model.canSave.value!!)
        model.setAtmAmount(BigDecimal(20000))
        assertTrue(model.atmValidation.value!!.isValid)
        model.setPosAmount(BigDecimal("5000.00"))
        model.setAtmAmount(BigDecimal(5000))
        assertFalse("back to the card's limits", model.canSave.value!!)

        val unknown = model("GOLD", LimitResponse(BigDecimal(5000), "CZK", true))
        assertTrue(unknown.limitsUnavailable.value!!)
        assertNull(unknown.posAmount.value)
    }

    /** A limit the bank marks not editable is sent as no amount and no currency; one not marked is sent. */
    @Test
    fun onlyEditableLimitsAreSent() {
        val model = model("VISA", LimitResponse(BigDecimal(5000), "CZK", null))
        model.setPosAmount(BigDecimal(7000))
        model.saveLimits()
        val sent = gson.toJsonTree(CardLimitsScreenData.requestBody).asJsonObject
        assertEquals(BigDecimal(7000), sent["limitPOS"]?.asBigDecimal)
        assertEquals("CZK", sent["limitCurrencyIdATM"]?.asString)

        val locked = model("VISA", LimitResponse(BigDecimal(5000), "CZK", false))
        locked.setPosAmount(BigDecimal(7000))
        locked.saveLimits()
        val none = gson.toJsonTree(CardLimitsScreenData.requestBody).asJsonObject
        assertEquals(listOf("clientId"), none.keySet().toList())
    }
}
