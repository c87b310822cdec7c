package com.evnorix.rbcz.composable.feature.card.insurance

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.AdditionalAttributes
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.CreditCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.response.Consent
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The card insurance's consent step (CARD-15): which consents the client is asked to accept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInsuranceAgreementViewModelTest {

    private val gson = Gson()
    private val insurance = CardScreenData.insurance
    private val asked = mutableListOf<Any?>()

    @After
    fun restore() { CardScreenData.insurance = insurance }

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /** The consent step for [insurance]; the account texts catalog names consent K1 for variant V1, and the bank answers the asked ones of C2, K1 and C1, in that order. */
    private fun model(insurance: InsuranceModel): CardInsuranceAgreementViewModel {
        CardScreenData.insurance = insurance
        val catalog = mapOf("V1" to CatalogStringTypeTexts(gson.fromJson("""{"consentcode": "K1"}""", AdditionalAttributes::class.java), null, null, 0))
        val consents = listOf(Consent("C2", "<p>two</p>"), Consent("K1", "<p>guard</p>"), Consent("C1", "<p>one</p>"))
        val app = RuntimeEnvironment.getApplication()
        val model = CardInsuranceAgreementViewModel(app,
            MchClientContext(app, null, SessionKey(), "s1", ClientContexts(listOf(gson.fromJson("""{"clientId": 1}""", Client::class.java)), 1)),
            proxy<CatalogsRepository> { name, _ -> if (name == "fetchAccountTexts") RepositoryResponse.Success(catalog) else error(name) },
            proxy<ConsentsRepository> { name, a ->
                if (name != "getConsentsByIds") error(name)
                val ids = a!![1] as List<*>
                asked.add(ids)
                RepositoryResponse.Success(GetConsentResponse(consents.filter { it.id in ids }))
            })
        for (i in 1..300) { shadowOf(Looper.getMainLooper()).idle(); if (model.loading.value == false) break; Thread.sleep(10) }
        return model
    }

    /**
     * A credit card's payment insurance asks its own two consents, each with its switch, in its order; another credit
     * card insurance the one consent its variant's catalog entry names; a variant the catalog names none for asks nothing.
     */
    @Test
    fun creditAmountInsuranceAsksItsTwoConsentsOthersTheCatalogsOne() {
        val credit = model(CreditCardInsuranceModel("CREDIT_AMOUNT", null, InsuranceState.Available, consents = listOf("C1", "C2")))
        assertEquals(listOf("<p>one</p>", "<p>two</p>"), credit.consentItems.value!!.map { it.text })
        assertNull(credit.consentHtml.value)

        val guard = model(CreditCardInsuranceModel("GUARD", null, InsuranceState.Available, variantId = "V1", consents = listOf("C1", "C2")))
        assertEquals("<p>guard</p>", guard.consentHtml.value)
        assertNull(guard.consentItems.value)

        val none = model(CreditCardInsuranceModel("GUARD", null, InsuranceState.Available, variantId = "V2", consents = null))
        assertEquals(false, none.loading.value)
        assertEquals(listOf<Any?>(listOf("C1", "C2"), listOf("K1")), asked)
    }
}
