/*
 * Holds one filled-in exchange form: the account, both currency and amount sides, the conversion
 * info, and isBuy, which picks the side that is submitted.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import java.math.BigDecimal

data class RbExchangeFormData(
    val account: BankAccountWithCurrency,
    val fromCurrency: String,
    val fromAmount: BigDecimal,
    val toCurrency: String,
    val toAmount: BigDecimal,
    val conversionInfo: PaymentConversionInfoResponse,
    val isBuy : Boolean
)
