package com.evnorix.rbcz.composable.feature.pin

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePinNewPinViewModelTest {

    /** PIN-01's new-PIN step: the current PIN again is refused with its message; another one goes on to the repeat step. */
    @Test
    fun theCurrentPinIsRefusedAsTheNewOne() {
        val app = RuntimeEnvironment.getApplication()
        val model = ChangePinNewPinViewModel(app, SavedStateHandle(mapOf(storedPinKey() to "13579")))
        model.setNewPin("13579")
        model.validateNewPin()
        assertEquals(true, model.sameAsLastFlag.value)
        assertEquals(app.getString(R.string.spin_change_result_label_nok_same_as_last), model.errorMessage.value)
        assertEquals(false, model.pinAcceptedFlag.value)
        model.clearSameAsLastFlag()
        model.setNewPin("24680")
        model.validateNewPin()
        assertEquals(true, model.pinAcceptedFlag.value)
        assertEquals(false, model.sameAsLastFlag.value)
    }
}
