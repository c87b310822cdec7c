package com.evnorix.rbcz.utils.qrparser

import eu.inmite.lib.spayd.reader.SpaydReader
import eu.inmite.lib.spayd.reader.SpaydReaderException
import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator
import java.util.TimeZone

/**
 * Reads a Czech payment QR code (SPAYD, "SPD*1.0*..."). Text that is no SPAYD, or whose values
 * can't be read, is a Failure; a payment whose values break the SPAYD rules is a Success with
 * valid = false.
 */
object QrPaymentParser {

    private val zone: TimeZone = TimeZone.getTimeZone("Europe/Prague")

    fun parse(text: String): QrParserResult<CzechPayment> = try {
        val attributes = SpaydReader.readAttributes(text)
        val errors = CzechSpaydValidator().validate(attributes)
        QrParserResult.Success(CzechPayment(attributes, zone), errors.isEmpty())
    } catch (e: SpaydReaderException) {
        QrParserResult.Failure(e)
    } catch (e: NumberFormatException) {
        QrParserResult.Failure(e)
    }
}
