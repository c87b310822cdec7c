package com.evnorix.rbcz.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IBANValidatorTest {

    /** The foreign payment form's IBAN rules: the country's length, the mod-97 check digits (letters count as two digits), the bank's own IBAN. */
    @Test
    fun ibanNeedsCountryLengthAndCheckDigits() {
        assertTrue(IBANValidator.isValid("CZ6508000000192000145399"))
        assertTrue("letters in the account", IBANValidator.isValid("GB82WEST12345698765432"))
        assertFalse("check digits", IBANValidator.isValid("CZ6608000000192000145399"))
        assertFalse("length for CZ", IBANValidator.isValid("CZ650800000019200014539"))
        assertTrue("this bank's own", IBANValidator.hasValidBankCode("CZ5855000000001265098001"))
        assertFalse("another bank's", IBANValidator.hasValidBankCode("CZ6508000000192000145399"))
    }
}
