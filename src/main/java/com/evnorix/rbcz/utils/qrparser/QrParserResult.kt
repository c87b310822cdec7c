package com.evnorix.rbcz.utils.qrparser

/**
 * Outcome of reading a payment QR code. A Success whose values broke a rule of the format (for
 * example an IBAN with wrong check digits) has valid = false.
 */
sealed class QrParserResult<out T> {
    data class Success<T>(val value: T, val valid: Boolean) : QrParserResult<T>()
    data class Failure(val error: Throwable) : QrParserResult<Nothing>()
}
