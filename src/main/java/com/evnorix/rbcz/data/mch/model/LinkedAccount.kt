/*
 * Extends Account with a currency code and a final balance held as an exact BigDecimal.
 */
package com.evnorix.rbcz.data.mch.model

import java.math.BigDecimal

data class LinkedAccount(
    val currencyCode: String,
    val finalBalance: BigDecimal
) : Account()
