package com.evnorix.rbcz.composable.feature.account.recipients

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.response.PaymentsRecipientsResponse
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.google.gson.Gson
import cz.rb.app.smartphonebanking.R
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** PAY-08's preferred recipients: marked only below the bank's top-recipients limit; a change the bank refuses is undone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipientsListViewModelTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Test
    fun preferredRecipientsStayWithinTheLimit() {
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val params = Gson().fromJson("""{"IBS.PAYMENTS.TOP_RECIPIENTS.MAX.SPB": 2}""", SystemParamsResponse::class.java)
        var bankAgrees = true
        val sent = mutableListOf<Any?>()
        val payments = proxy<PaymentsRepository> { name, args ->
            if (name == "updatePaymentRecipient") { sent += args!![0]; if (bankAgrees) RepositoryResponse.EmptySuccess<Unit>() else null } else null
        }
        val model = RecipientsListViewModel(app, proxy<ISessionManager> { name, _ -> if (name == "getSystemParams") params else null },
            proxy<PreferencesProvider> { name, _ -> if (name == "isRecipientSaved" || name == "hasSeenClient") false else null }, client, payments)
        settle { model.preferenceMap.value != null }
        val alert = model.getAlertMessageLiveData()
        fun toggle(id: String, preferred: Boolean) { model.updateRecipientPreference(id, preferred); settle { alert.value != null } }

        model.preferenceMap.value = hashMapOf("a" to true, "b" to true, "c" to false)
        toggle("c", true)
        assertEquals(AlertMessage.Warning(app.getString(R.string.payment_recipients_set_preferred_max_exceeded)), alert.value)
        assertEquals("nothing sent at the limit", emptyList<Any?>(), sent)
        toggle("a", false)
        assertEquals(AlertMessage.Success(app.getString(R.string.payment_recipients_set_unpreferred_OK)), alert.value)
        bankAgrees = false
        toggle("c", true)
        assertEquals(AlertMessage.Warning(app.getString(R.string.payment_recipients_set_preference_NOK)), alert.value)
        assertEquals(listOf("a", "c"), sent)
        assertEquals(mapOf("a" to false, "b" to true, "c" to false), model.preferenceMap.value)
    }

    /** PAY-08's favourites: the Favourite tab opened while the first load still waits for the bank lists each favourite once. */
    @Test
    fun overlappingFavouriteLoadsListEachOnce() {
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "s1",
            ClientContexts(listOf(Gson().fromJson("""{"clientId": 1}""", Client::class.java)), 1))
        val params = Gson().fromJson("""{"IBS.PAYMENTS.TOP_RECIPIENTS.MAX.SPB": 2}""", SystemParamsResponse::class.java)
        val favourites = Gson().fromJson("""{"content": [{"recipientId": "a", "preference": {"isPreferred": true, "position": 1}}]}""",
            PaymentsRecipientsResponse::class.java)
        val bothAsked = CountDownLatch(2)
        val payments = proxy<PaymentsRepository> { name, _ ->
            if (name == "getPaymentRecipients") { bothAsked.countDown(); bothAsked.await(5, TimeUnit.SECONDS); RepositoryResponse.Success(favourites) } else null
        }
        val model = RecipientsListViewModel(app, proxy<ISessionManager> { name, _ -> if (name == "getSystemParams") params else null },
            proxy<PreferencesProvider> { name, _ -> if (name == "isRecipientSaved" || name == "hasSeenClient") false else null }, client, payments)
        var loads = 0
        model.preferenceMap.observeForever { loads++ }
        model.setSelectedTab(RecipientsTabType.Favourite)
        settle { loads == 2 }
        assertEquals("alert, header and the favourite", 3, model.favouriteItems.size)
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }
}
