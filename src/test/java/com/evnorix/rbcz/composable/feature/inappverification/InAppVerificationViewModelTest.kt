package com.evnorix.rbcz.composable.feature.inappverification

import android.app.Application
import android.os.Looper
import android.util.Base64
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppVerificationViewModelTest {

    /**
     * IAV-01's card: only the logged user's own cards ending in the wallet's last four digits count, over all the
     * clients; none is no card, one client's card opens it for that client, cards of two clients ask which.
     */
    @Test
    fun theWalletsCardIsFoundAmongTheClientsOwnCards() {
        val app = RuntimeEnvironment.getApplication()
        // The wallet's payload, with the names the app reads it by (as IAV-01 in IntentJobsTest hands it over).
        val reader = InAppVerificationPayloadDeserializer()
        fun hidden(name: String, seed: Int) =
            String(reader.javaClass.getDeclaredMethod(name, Int::class.java).apply { isAccessible = true }.invoke(reader, seed) as CharArray)
        val payload = JsonObject().apply {
            addProperty(hidden("visaFirstFieldChars", 2118730941 - 970317078 - 36), "DNITHE000000000001")
            addProperty(hidden("visaSecondFieldChars", (0x644bdf12 xor 0x36990889) + 90), "1234")
        }
        InAppVerificationScreenData.updatePayload(Base64.encodeToString(payload.toString().toByteArray(), Base64.NO_WRAP))
        val gson = Gson()
        fun card(number: String, holder: Boolean) =
            gson.fromJson("""{"number": "$number", "loggedUserIsHolder": $holder}""", CardWithEnrollmentInfo::class.java)
        var cards = mapOf<Long, List<CardWithEnrollmentInfo>>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CardsRepository::class.java)) { _, m, a ->
            if (m.name != "listCards") error(m.name)
            RepositoryResponse.Success(cards[a!![0] as Long].orEmpty().toTypedArray())
        } as CardsRepository
        val clients = listOf(7L, 8L).map { gson.fromJson("""{"clientId": $it}""", Client::class.java) }
        val clientContext = MchClientContext(app, null, SessionKey(), "", ClientContexts(clients, 7))
        fun state(): InAppVerificationState {
            val model = InAppVerificationViewModel(clientContext, repository)
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (model.state.value != InAppVerificationState.LoadingState) return model.state.value!!
                Thread.sleep(10)
            }
            return model.state.value!!
        }
        try {
            cards = mapOf(7L to listOf(card("5555000011119999", true), card("5555000011111234", false)))
            assertEquals(InAppVerificationState.NoCardState, state())

            cards = cards + (8L to listOf(card("4444000022221234", true)))
            val one = state() as InAppVerificationState.OneCardState
            assertEquals(8L, one.enrollmentId)
            assertEquals("4444000022221234", one.card.number)

            cards = cards + (7L to listOf(card("5555000011111234", true)))
            assertEquals(setOf(7L, 8L), (state() as InAppVerificationState.MoreCardsState).cards.keys)
        } finally {
            InAppVerificationScreenData.updatePayload(null)
        }
    }
}
