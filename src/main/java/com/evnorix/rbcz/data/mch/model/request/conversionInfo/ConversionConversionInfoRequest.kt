package com.evnorix.rbcz.data.mch.model.request.conversionInfo

import java.math.BigDecimal

/** Запрос для конвертации валюты */
class ConversionConversionInfoRequest(
//  Общие поля
    clientId: Long,
    accountId: Long,
    amount: BigDecimal,
    currencyId: String,
//  Специальные поля для конвертации
    val fromCurrencyId: String,
    val toCurrencyId: String,
    val advantageousFxRate: Boolean?,
    val noCharges: Boolean?
) : ConversionInfoRequest(clientId, accountId, amount, currencyId)
