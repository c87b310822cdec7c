package com.evnorix.rbcz.utils.qrparser

import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator
import java.math.BigDecimal

/**
 * Reads a SEPA payment QR code (EPC069-12): lines "BCD", version 001 or 002, character set,
 * "SCT", BIC, name, IBAN, amount ("EUR12.30"), purpose, structured reference, text, information.
 * Text of another form is a Failure; a payment with a wrong IBAN or BIC, an amount out of range or
 * another currency than EUR is a Success with valid = false.
 */
object QrSepaPaymentParser {

    private val bicPattern = Regex("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")
    private val amountPattern = Regex("([A-Z]{3})(\\d{1,9}(\\.\\d{1,2})?)")

    fun parse(text: String): QrParserResult<SepaPayment> {
        val lines = text.trim().lines().map { it.trim() }
        if (lines.size < 7 || lines[0] != "BCD" || lines[1] !in listOf("001", "002") || lines[3] != "SCT") {
            return QrParserResult.Failure(IllegalArgumentException("Not a SEPA QR code"))
        }
        fun line(index: Int): String? = lines.getOrNull(index)?.takeIf { it.isNotEmpty() }
        val iban = line(6)?.replace(" ", "")
            ?: return QrParserResult.Failure(IllegalArgumentException("No IBAN"))
        val amountMatch = line(7)?.let { amountPattern.matchEntire(it) }
        val payment = SepaPayment(
            bic = line(4),
            name = line(5),
            iban = iban,
            amount = amountMatch?.groupValues?.get(2)?.let { BigDecimal(it) },
            currency = amountMatch?.groupValues?.get(1),
            purpose = line(8),
            reference = line(9) ?: line(10),
            endToEndId = line(11),
        )
        val valid = CzechSpaydValidator.isValidIban(iban) &&
            (payment.bic == null || bicPattern.matches(payment.bic)) &&
            (line(7) == null || (amountMatch != null && payment.currency == "EUR" &&
                payment.amount!! >= BigDecimal("0.01"))) &&
            (lines[1] == "002" || payment.bic != null)
        return QrParserResult.Success(payment, valid)
    }
}
