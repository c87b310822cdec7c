/*
 * Immutable holder for a merchant, an optional amount, its currency, card digits and a code;
 * @Stable lets Compose skip recomposition when an equal instance is passed.
 */
package com.evnorix.rbcz.api.model

import androidx.compose.runtime.Stable
import java.math.BigDecimal

@Stable
data class OtpData(
    val merchantName: String,
    val amount: BigDecimal?,
    val amountCurrencyId: String,
    val cardLastDigits: String,
    val secureCode: String
)
