package com.evnorix.rbcz.data.mch.model.request.conversionInfo

import java.math.BigDecimal

/** Запрос для получения информации о комиссии и курсе обмена валюты счета */
abstract class ConversionInfoRequest(
//  Обязательные поля
    val clientId: Long,
    val accountId: Long,
    val amount: BigDecimal,
    val currencyId: String
)
