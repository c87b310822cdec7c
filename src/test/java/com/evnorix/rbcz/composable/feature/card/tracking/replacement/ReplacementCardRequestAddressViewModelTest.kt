package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.feature.card.tracking.CardTrackingScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.DebitCardContactAddressResponse
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** CARD-17's replacement card: the address it goes to, and how its PIN comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplacementCardRequestAddressViewModelTest {

    private val gson = Gson()
    private val contactsAsked = mutableListOf<String>()

    @After
    fun restore() { CardTrackingScreenData.clear() }

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun model(card: DebitCard, identifiers: RepositoryResponse<List<String>>? = null): ReplacementCardRequestAddressViewModel {
        CardTrackingScreenData.card = card
        val contacts = gson.fromJson("""{"addresses": [{"street": "Old", "number": "1", "userPreferred": false},
            {"street": "Preferred", "number": "5", "city": "Brno", "userPreferred": true}]}""", MchContactsResponse::class.java)
        val app = RuntimeEnvironment.getApplication()
        return ReplacementCardRequestAddressViewModel(
            proxy<DebitCardsRepository> { name, _ -> if (name == "getCardIdentifiers") identifiers else error(name) },
            proxy<ContactsRepository> { name, _ -> contactsAsked += name; RepositoryResponse.Success(contacts) },
            MchClientContext(app, null, SessionKey(), "s1", ClientContexts(listOf(gson.fromJson("""{"clientId": 1}""", Client::class.java)), 1)))
    }

    private fun settle(done: () -> Boolean) {
        for (i in 1..300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) break; Thread.sleep(10) }
    }

    private fun address(cardJson: String, contactAddresses: Map<String, DebitCardContactAddressResponse?>? = null): String {
        val card = gson.fromJson(cardJson, DebitCard::class.java).apply { this.contactAddresses = contactAddresses }
        val model = model(card)
        model.init()
        settle { model.loading.value == false }
        return model.contactAddress.value!!
    }

    /**
     * The holder's card sent to the client's address goes to the client's preferred contact address; any other card
     * to the bank's distribution address, or without one to the card's contact address for its delivery type.
     */
    @Test
    fun theHoldersCardGoesToThePreferredAddressOthersToTheCardsOwn() {
        val distribution = """"distributionAddresses": [{"holderName": "Jan", "street": "Distribution 2", "cityWithPostalCode": "Praha"}]"""
        val preferred = address("""{"loggedUserIsHolder": true, "deliveryType": "CLIENT_ADDRESS", $distribution}""")
        assertTrue(preferred, preferred.contains("Preferred") && preferred.contains("Brno") && !preferred.contains("Old"))
        assertEquals(listOf("getContacts"), contactsAsked)

        val notHolder = address("""{"loggedUserIsHolder": false, "deliveryType": "CLIENT_ADDRESS", $distribution}""")
        assertTrue(notHolder, notHolder.contains("Distribution 2") && notHolder.contains("Praha"))
        val company = object : HashMap<String, DebitCardContactAddressResponse?>() {
            override fun get(key: String) = DebitCardContactAddressResponse(street = "Firm", number = "9")
        }
        val byType = address("""{"loggedUserIsHolder": true, "deliveryType": "COMPANY_ADDRESS"}""", company)
        assertTrue(byType, byType.contains("Firm"))
        assertEquals("only the holder's own address is asked of the bank", 1, contactsAsked.size)
    }

    /** The PIN comes the first way the bank names for the card; with no answer the request goes on without one. */
    @Test
    fun thePinComesTheBanksFirstWay() {
        val card = gson.fromJson("""{"accountId": 7, "deliveryType": "CLIENT_ADDRESS"}""", DebitCard::class.java)
        val model = model(card, RepositoryResponse.Success(listOf("BRANCH", "IB")))
        model.getPinDeliveryTypeAndContinue()
        settle { model.navigationScreen.value != null }
        assertEquals(DebitCardPinDeliveryType.Branch, CardTrackingScreenData.pinDeliveryType)
        assertEquals(NavigationScreen.ReplacementCardRequestCertification, model.navigationScreen.value)

        val refused = model(card, RepositoryResponse.Failure(IllegalStateException("refused")))
        refused.getPinDeliveryTypeAndContinue()
        settle { refused.navigationScreen.value != null }
        assertNull(CardTrackingScreenData.pinDeliveryType)
        assertEquals(NavigationScreen.ReplacementCardRequestCertification, refused.navigationScreen.value)
        assertEquals(false, refused.submitting.value)
    }
}
