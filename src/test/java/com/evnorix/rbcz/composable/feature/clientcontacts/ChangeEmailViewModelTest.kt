package com.evnorix.rbcz.composable.feature.clientcontacts

import android.app.Application
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.Email
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeEmailViewModelTest {

    /** CON-01's new e-mail: not blank, not the current one in any case, and a well-formed address. */
    @Test
    fun aNewEmailIsAnotherWellFormedAddress() {
        val app = RuntimeEnvironment.getApplication()
        val before = ClientContactsScreenData.email
        ClientContactsScreenData.email = Email("Jan.Novak@example.cz")
        try {
            val model = ChangeEmailViewModel(app, MchClientContext(app, null, SessionKey(), "", ClientContexts(emptyList())))
            assertTrue(model.isValidNewEmail("jan.novak@example.com"))
            assertFalse("blank", model.isValidNewEmail("  "))
            assertFalse("the current one", model.isValidNewEmail("jan.novak@EXAMPLE.cz"))
            assertFalse("no domain", model.isValidNewEmail("jan.novak@"))
            assertFalse("no at sign", model.isValidNewEmail("jan.novak.example.com"))
        } finally {
            ClientContactsScreenData.email = before
        }
    }
}
