package com.evnorix.rbcz.composable.feature.devicemanagement

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.devicemanagement.usecase.GetMobileTokenListUseCase
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings → activations (DEV-01, DEV-04): this phone's key switch and the limit of activated phones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceManagementViewModelTest {

    private fun token(id: String, preferred: Boolean = false, type: String = "MT_SPB") =
        MobileTokenResponse().apply { mobileTokenId = id; this.preferred = preferred; this.type = type; lastChangeDateTime = Date() }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    /**
     * The switch is on only on the preferred phone (turning it off there asks nothing); the limit warning shows once
     * five phones (companion apps not counted) are activated and notifications are on.
     */
    @Test
    fun theSwitchFollowsThisPhoneAndTheLimitNeedsFivePhonesAndPush() {
        val app = RuntimeEnvironment.getApplication()
        var tokens = listOf(token("T1", preferred = true), token("T2"), token("T3"), token("T4"), token("E1", type = "MT_EDM"))
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MobileTokenRepository::class.java)) { _, m, _ ->
            if (m.name != "getMobileTokens") error(m.name)
            RepositoryResponse.Success(tokens)
        } as MobileTokenRepository
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionManager::class.java)) { _, m, _ ->
            if (m.name != "getSessionToken") error(m.name)
            "T1"
        } as ISessionManager
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val preferences = PreferencesProviderImpl.getInstance(app)
        val push = preferences.isNotificationsEnabled
        preferences.setNotificationsEnabled(true)
        try {
            val model = DeviceManagementViewModel(GetMobileTokenListUseCase(repository), session, client, preferences)
            var state: DeviceManagementUiState? = null
            model.viewModelScope.launch { model.deviceManagementUiState.collect { state = it } }
            fun data() = state as? DeviceManagementUiState.Data

            model.fetchMobileTokens()
            settle { data() != null }
            assertEquals("T1", data()?.currentMobileToken?.id)
            assertEquals(listOf("T2", "T3", "T4", "E1"), data()!!.otherMobileTokens!!.map { it.id })
            assertTrue("preferred", data()!!.rbKeyEnabled)
            assertFalse("four phones", data()!!.rbKeyWarningShown)
            var disabled = false
            ThisDeviceRbKeyToggle(data()!!.currentMobileToken, { disabled = true }, NavHostController(app))()
            assertTrue("switched off without a certification", disabled)

            tokens = listOf(token("T1"), token("T2"), token("T3"), token("T4"), token("T5"), token("E1", type = "MT_EDM"))
            model.fetchMobileTokens()
            settle { data()?.otherMobileTokens?.size == 5 }
            assertFalse("not preferred", data()!!.rbKeyEnabled)
            assertTrue("five phones", data()!!.rbKeyWarningShown)

            preferences.setNotificationsEnabled(false)
            settle { data()?.rbKeyWarningShown == false }
            assertEquals("notifications off", false, data()?.rbKeyWarningShown)

            tokens = emptyList()
            model.fetchMobileTokens()
            settle { state == DeviceManagementUiState.Empty }
            assertEquals(DeviceManagementUiState.Empty, state)
        } finally {
            preferences.setNotificationsEnabled(push)
        }
    }
}
