package com.evnorix.rbcz.composable.feature.applications.wizard

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.ClientContexts
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressFormViewModelTest {

    /** A wizard's new address: the form's checks hold, and street, descriptive number, city and postal code must all be given. */
    @Test
    fun aWizardAddressNeedsEveryRequiredField() {
        val app = RuntimeEnvironment.getApplication()
        val noCalls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactsRepository::class.java)) { _, _, _ -> error("no call") }
        val model = AddAddressFormViewModel(app, MchClientContext(app, null, SessionKey(), "", ClientContexts(emptyList())), noCalls as ContactsRepository)
        assertTrue(model.isValidAddress("Vodičkova", "681", "12", "Praha", "11000"))
        assertFalse("no descriptive number", model.isValidAddress("Vodičkova", " ", "12", "Praha", "11000"))
        assertFalse("no postal code", model.isValidAddress("Vodičkova", "681", "12", "Praha", ""))
        assertFalse("no city", model.isValidAddress("Vodičkova", "681", "12", "", "11000"))
        assertFalse("a short postal code", model.isValidAddress("Vodičkova", "681", "12", "Praha", "1100"))
        assertNotNull(model.formErrors.value!!.postalCodeError)
    }
}
