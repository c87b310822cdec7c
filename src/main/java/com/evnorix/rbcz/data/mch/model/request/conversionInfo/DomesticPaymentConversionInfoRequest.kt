package com.evnorix.rbcz.data.mch.model.request.conversionInfo

import java.math.BigDecimal

/** Запрос для получения информации об обработке заданных инструкций платежа о комиссии и курсе обмена валюты счета */
class DomesticPaymentConversionInfoRequest(
//  Общие поля
    clientId: Long,
    accountId: Long,
    amount: BigDecimal,
    currencyId: String,
//  Специальные поля для внутренних переводов
//  Валюта дебетовой транзакции.
    val debitCurrencyId: String?,
//  Префикс банковского счета получателя.
    val creditAccountNumberPrefix: String?,
//  Номер счета получателя.
    val creditAccountNumber: String?,
//  Идентификатор кода банка получателя
    val creditBankCode: String?,
//  Экспресс - платеж.
    val expressPayment: Boolean?,
//  Дополнительные свойства
    val advantageousFxRate: Boolean? = null,
    val noCharges : Boolean? = null
) : ConversionInfoRequest(clientId, accountId, amount, currencyId)
