package com.evnorix.rbcz.composable.feature.activation.common

import android.app.Application
import com.dortevik.revelocksdklib.SdkManager
import com.evnorix.rbcz.iface.ISessionManager
import cz.rb.app.smartphonebanking.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationViewModelTest {

    /**
     * The activation's PIN check (ACT-02, ACT-04): a repeated PIN that differs is flagged and commits nothing, typing
     * again clears the flag; the same PIN commits the activation with it, and a commit the key refuses is an error.
     */
    @Test
    fun theRepeatedPinMustMatchBeforeTheActivationIsCommitted() {
        val app = RuntimeEnvironment.getApplication()
        val committed = mutableListOf<String>()
        var commits = true
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionManager::class.java)) { _, m, a ->
            when (m.name) {
                "isPhoneNumberValid" -> { committed += a!![0] as String; commits }
                "startSession" -> null
                else -> error(m.name)
            }
        } as ISessionManager
        val model = ActivationViewModel(app, session, SdkManager.bindApplication(app))
        model.setPin("13579")
        model.setConfirmPin("13597")
        model.confirmPins()
        assertEquals(true, model.pinMismatch.value)
        assertEquals(emptyList<String>(), committed)
        model.setConfirmPin("1357")
        assertEquals(false, model.pinMismatch.value)

        model.setConfirmPin("13579")
        model.confirmPins()
        assertEquals(listOf("13579"), committed)
        assertEquals(true, model._isLoading.value)
        assertEquals(false, model.inProgress.value)

        commits = false
        model.confirmPins()
        assertEquals(true, model.inProgress.value)
        assertEquals(app.getString(R.string.generic_error_message), model.statusMessage.value)
    }
}
