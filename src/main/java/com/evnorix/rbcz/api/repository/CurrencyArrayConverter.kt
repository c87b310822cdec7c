/*
 * Turns an array of currency responses into Currency models by delegating to the
 * convertToCurrencies extension.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.model.Currency
import com.evnorix.rbcz.api.model.convertToCurrencies
import com.evnorix.rbcz.data.mch.model.response.CurrencyResponse

class CurrencyArrayConverter {
    suspend fun convert(responses: Array<CurrencyResponse>): Array<Currency> {
        return responses.convertToCurrencies()
    }
}
