package com.evnorix.rbcz.composable.feature.callmeback

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.google.gson.Gson
import java.io.IOException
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

/** CLL-01's form: the contacts offered and preselected for the call back, and what is sent to the bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallMeBackViewModelTest {

    private val before = CallMeBackScreenData.callMeBackId

    @After
    fun restore() { CallMeBackScreenData.callMeBackId = before }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    /** A number that cannot be called back (a fax) is neither offered nor preselected, even as the only one; the preferred e-mail is. */
    @Test
    fun onlyACallableNumberIsChosenAndTheChoiceIsSent() {
        val gson = Gson()
        val contacts = MchContactsResponse(
            phones = listOf(gson.fromJson("""{"id":"P1","contact":"+420222333444","type":"FAX","userPreferred":true}""", Phone::class.java)),
            emails = listOf(Email("old@example.cz"), gson.fromJson("""{"contact":"jan@example.cz","userPreferred":true}""", Email::class.java)),
        )
        var asked = 0
        val sent = mutableListOf<List<Any?>>()
        var answer: RepositoryResponse<Unit> = RepositoryResponse.Success(Unit)
        val contactsRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactsRepository::class.java)) { _, m, _ ->
            if (m.name != "getContacts") error(m.name)
            asked++
            RepositoryResponse.Success(contacts)
        } as ContactsRepository
        val offers = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OpportunitiesRepository::class.java)) { _, m, a ->
            if (m.name != "updateOpportunityOffer") error(m.name)
            sent += a.slice(1..3)
            answer
        } as OpportunitiesRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(gson.fromJson("""{"clientId": 7}""", Client::class.java)), 7))

        CallMeBackScreenData.callMeBackId = null
        assertEquals("no offer to call back about", ScreenState.Error, CallMeBackViewModel(client, contactsRepository, offers).screenState.value)
        assertEquals(0, asked)

        CallMeBackScreenData.callMeBackId = 77
        val model = CallMeBackViewModel(client, contactsRepository, offers)
        settle { model.loading.value == false }
        assertEquals(emptyList<Phone>(), model.phones)
        assertNull("the fax number", model.selectedPhone.value)
        assertEquals("jan@example.cz", model.selectedEmail.value?.contact)

        model.onSubmitClicked()
        settle { model.screenState.value != ScreenState.Form }
        assertEquals(ScreenState.Success, model.screenState.value)
        assertEquals(listOf(77L, null, "jan@example.cz"), sent.single())

        answer = RepositoryResponse.Failure(IOException("offline"))
        model.onSubmitClicked()
        settle { model.screenState.value == ScreenState.Error }
        assertEquals(ScreenState.Error, model.screenState.value)
    }
}
