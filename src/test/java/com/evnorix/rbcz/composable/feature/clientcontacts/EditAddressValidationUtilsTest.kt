package com.evnorix.rbcz.composable.feature.clientcontacts

import android.app.Application
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditAddressValidationUtilsTest {

    /** CON-02's address form: a postal code is blank or five characters, its message is the postal code field's, and a later valid run clears it. */
    @Test
    fun postalCodeIsBlankOrFiveCharacters() {
        val context = RuntimeEnvironment.getApplication()
        val errors = FormAddressErrorData()
        assertFalse(validateAddress(context, errors, "Vodičkova", "Praha", "681", "1100"))
        assertEquals(FormAddressErrorData(postalCodeError = context.getString(R.string.contacts_change_validation_format_PSC)), errors)
        assertTrue(validateAddress(context, errors, "Vodičkova", "Praha", "681", "11000"))
        assertEquals(FormAddressErrorData(), errors)
        assertTrue(validateAddress(context, errors, "Vodičkova", "Praha", "681", ""))
    }
}
