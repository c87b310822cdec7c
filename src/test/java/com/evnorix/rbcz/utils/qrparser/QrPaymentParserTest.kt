package com.evnorix.rbcz.utils.qrparser

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QrPaymentParserTest {

    private val valid = "SPD*1.0*ACC:CZ5855000000001265098001*AM:480.50*CC:CZK*MSG:PLATBA ZA ZBOZI*X-VS:1234567890"

    @Test
    fun validPayloadIsReadAndValid() {
        val result = QrPaymentParser.parse(valid) as QrParserResult.Success
        assertTrue(result.valid)
        assertEquals(BigDecimal("480.50"), result.value.amount)
        assertEquals("5500", result.value.primaryAccount?.bankCode)
        assertEquals("1265098001", result.value.primaryAccount?.accountNumber)
    }

    @Test
    fun wrongIbanCheckDigitsOrCzechAccountAreInvalid() {
        val badIban = QrPaymentParser.parse(valid.replace("CZ58", "CZ59")) as QrParserResult.Success
        assertFalse(badIban.valid)
        // check digits recomputed for a number that breaks the Czech modulo 11 rule
        val badAccount = QrPaymentParser.parse(valid.replace("CZ5855000000001265098001", "CZ3155000000001265098002")) as QrParserResult.Success
        assertFalse(badAccount.valid)
    }

    @Test
    fun otherTextAndWrongCrcFail() {
        assertTrue(QrPaymentParser.parse("https://example.com") is QrParserResult.Failure)
        assertTrue(QrPaymentParser.parse("$valid*CRC32:00000000") is QrParserResult.Failure)
    }
}
