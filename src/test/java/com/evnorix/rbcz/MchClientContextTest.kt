package com.evnorix.rbcz

import android.app.Application
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The logged-in session's client holder, as a deep link (DL-01) or the in-app verification (IAV-01) switches it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MchClientContextTest {

    private fun client(id: Long) = Gson().fromJson("""{"clientId": $id}""", Client::class.java)

    @Test
    fun onlyAnotherListedClientIsSelectedAndFlagsStayWithTheirClient() {
        val context = MchClientContext(RuntimeEnvironment.getApplication(), null, SessionKey(), "s1",
            ClientContexts(listOf(client(1), client(2)), 1))
        context.setClientFlag(true)
        assertFalse(context.selectClient(null))
        assertFalse(context.selectClient(1))
        assertFalse("unknown client", context.selectClient(3))
        assertEquals(1L, context.clientId)
        assertTrue(context.selectClient(2))
        assertEquals(2L, context.clientId)
        assertFalse("flag of client 1", context.isClientFlagged())
        context.selectClient(1)
        assertTrue(context.isClientFlagged())
    }
}
