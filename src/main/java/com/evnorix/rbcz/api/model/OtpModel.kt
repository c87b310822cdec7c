/*
 * Maps an OtpResponse onto the OtpData model field by field, passing each of the five values
 * through unchanged, so any formatting is left to later code.
 */
package com.evnorix.rbcz.api.model

import com.evnorix.rbcz.data.mch.model.response.OtpResponse

fun convertToOptData(
    response: OtpResponse
) = OtpData(
    merchantName = response.merchantName,
    amount = response.amount,
    amountCurrencyId = response.amountCurrencyId,
    cardLastDigits = response.cardLastDigits,
    secureCode = response.secureCode
)
