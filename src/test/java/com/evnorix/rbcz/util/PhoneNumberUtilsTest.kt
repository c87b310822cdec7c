package com.evnorix.rbcz.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberUtilsTest {

    /** A number without a country prefix (PAY-12's typed or picked recipient) is nine digits, nothing else. */
    @Test
    fun aNumberWithoutPrefixIsNineDigits() {
        for (foreign in listOf(true, false)) {
            assertTrue(isValidPhone("777123456", foreign))
            assertFalse("a letter", isValidPhone("77712345a", foreign))
            assertFalse("eight digits", isValidPhone("77712345", foreign))
            assertFalse("ten digits", isValidPhone("7771234567", foreign))
            assertFalse("none", isValidPhone(null, foreign))
        }
        assertNotNull(normalizeNumber("777123456", validate = true))
        assertNull("refused when validated", normalizeNumber("77712345a", validate = true))
    }
}
