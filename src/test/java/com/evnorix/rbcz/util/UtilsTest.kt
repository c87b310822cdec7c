package com.evnorix.rbcz.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilsTest {

    /** The Czech account rule of the payment forms: prefix and number each pass their weighted modulo 11. */
    @Test
    fun accountNumberPassesModulo11WithItsPrefix() {
        assertTrue(Utils.isValidCode("2000145399"))
        assertTrue(Utils.isValidCode("19-2000145399"))
        assertFalse("number's check", Utils.isValidCode("2000145398"))
        assertFalse("prefix's check", Utils.isValidCode("18-2000145399"))
        assertFalse("eleven digits", Utils.isValidCode("12000145399"))
        assertFalse("two separators", Utils.isValidCode("19-19-2000145399"))
        assertFalse("too short", Utils.isValidCode("0"))
    }
}
