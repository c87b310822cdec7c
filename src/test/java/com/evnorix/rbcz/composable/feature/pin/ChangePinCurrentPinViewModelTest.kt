package com.evnorix.rbcz.composable.feature.pin

import android.app.Application
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import cz.rb.app.smartphonebanking.R
import io.getlime.security.powerauth.exception.PowerAuthErrorException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePinCurrentPinViewModelTest {

    /**
     * PIN-01's current-PIN step: a PIN the key refuses is cleared with its message and the tries left shown; once the
     * key is no longer active (blocked) the status screen opens instead.
     */
    @Test
    fun aRefusedCurrentPinShowsTheTriesLeftOrTheBlockedKey() {
        val app = RuntimeEnvironment.getApplication()
        var status = 3
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionManager::class.java)) { _, m, a ->
            when (m.name) {
                "changePassword" -> (a!![1] as PowerAuth.CallBack).onError(PowerAuthException(PowerAuthErrorException.WRONG_PASSWORD))
                "checkActivationStatus" -> (a!![0] as PowerAuth.StatusCallBack).onStatusChanged(status, 2, false)
                else -> error(m.name)
            }
        } as ISessionManager
        val model = ChangePinCurrentPinViewModel(app, session)
        model.setPin("11111")
        model.startPinChange()
        assertEquals("", model.pin.value)
        assertEquals(true, model.pinInvalid.value)
        assertEquals(false, model.loading.value)
        assertEquals(true, model.errorVisible.value)
        assertEquals(app.getString(R.string.spin_change_result_label_nok_wrong_original_spin), model.errorMessage.value)
        assertEquals(2, model.attempts.value)
        assertEquals(false, model.statusVisible.value)
        model.setPin("2")
        assertEquals(false, model.pinInvalid.value)

        status = 4
        model.startPinChange()
        assertEquals(0, model.attempts.value)
        assertEquals(true, model.statusVisible.value)
    }
}
