package com.evnorix.rbcz.session

import android.app.Application
import com.evnorix.rbcz.api.repository.MtRepository
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.ClientIdHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.di.holder.SessionKeyHolder
import com.evnorix.rbcz.di.holder.SessionTokenHolder
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.squareup.otto.Bus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockSessionManagerTest {

    /**
     * The after-login step that LOGIN-03 and DASH-06 rest on moves on once per login: confirmLogin
     * takes the stored step, the first check moves it on, a second check in the same login does not.
     */
    @Test
    fun theSessionStepMovesOnOncePerLogin() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesProviderImpl.getInstance(app)
        val mt = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MtRepository::class.java)) { _, _, _ -> null } as MtRepository
        val session = MockSessionManager(app, mt, IdTokenHolder(), SessionKeyHolder(), SessionTokenHolder(),
            ClientIdHolder(), ClientContextsHolder(), Bus(), preferences)
        preferences.setRetryLimit(1)
        session.confirmLogin()
        assertTrue(session.isCertificateValid())
        assertEquals(2, session.getSessionState())
        assertFalse(session.isCertificateValid())
        assertEquals(2, session.getSessionState())
        session.confirmLogin()
        assertTrue(session.isCertificateValid())
        assertEquals(3, session.getSessionState())
    }
}
