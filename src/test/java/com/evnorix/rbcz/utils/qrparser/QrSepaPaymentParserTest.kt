package com.evnorix.rbcz.utils.qrparser

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SEPA (EPC) payment QR code the payment scanner reads (PAY-10). */
class QrSepaPaymentParserTest {

    private fun qr(version: String = "002", bic: String = "RZBCCZPP", iban: String = "DE89 3704 0044 0532 0130 00", amount: String = "EUR12.30") =
        listOf("BCD", version, "1", "SCT", bic, "Jan Novak", iban, amount, "GDDS", "", "Faktura 7").joinToString("\n")

    private fun valid(text: String) = (QrSepaPaymentParser.parse(text) as QrParserResult.Success).valid

    @Test
    fun sepaCodeIsReadIntoThePayment() {
        assertEquals(QrParserResult.Success(SepaPayment("RZBCCZPP", "Jan Novak", "DE89370400440532013000", BigDecimal("12.30"), "EUR",
            "GDDS", "Faktura 7", null), true), QrSepaPaymentParser.parse(qr()))
    }

    /** Version 001 needs a BIC; only EUR from 0.01, a valid IBAN and BIC; no amount is left to the payer. */
    @Test
    fun paymentBreakingTheRulesIsInvalid() {
        assertTrue(valid(qr(bic = "")))
        assertTrue(valid(qr(amount = "")))
        assertFalse(valid(qr(version = "001", bic = "")))
        assertFalse(valid(qr(amount = "USD12.30")))
        assertFalse(valid(qr(amount = "EUR0.00")))
        assertFalse(valid(qr(amount = "12.30")))
        assertFalse(valid(qr(iban = "DE88370400440532013000")))
        assertFalse(valid(qr(bic = "RZB")))
    }

    @Test
    fun otherTextIsNoSepaPayment() {
        for (text in listOf(qr(version = "003"), qr().replace("SCT", "INST"), "BCD\n002\n1\nSCT", qr(iban = ""))) {
            assertTrue(text, QrSepaPaymentParser.parse(text) is QrParserResult.Failure)
        }
    }
}
