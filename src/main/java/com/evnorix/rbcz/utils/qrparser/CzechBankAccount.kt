package com.evnorix.rbcz.utils.qrparser

/**
 * Account of a SPAYD payment: the IBAN and, if given, the BIC. For a Czech IBAN
 * (CZkk BBBB PPPPPP NNNNNNNNNN) the local bank code, prefix and number are read from it; the
 * prefix and number lose their leading zeros.
 */
class CzechBankAccount(val iban: String, val bic: String?) {

    private val czech = iban.length == 24 && iban.startsWith("CZ") && iban.substring(4).all { it.isDigit() }

    val bankCode: String? = if (czech) iban.substring(4, 8) else null

    val accountPrefix: String? = if (czech) iban.substring(8, 14).trimStart('0') else null

    val accountNumber: String? = if (czech) iban.substring(14).trimStart('0') else null
}
