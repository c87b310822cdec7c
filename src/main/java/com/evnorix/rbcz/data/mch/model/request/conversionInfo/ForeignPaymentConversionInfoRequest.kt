package com.evnorix.rbcz.data.mch.model.request.conversionInfo

import java.math.BigDecimal

/** Запрос для получения информации об обработке зарубежных переводов о комиссии и курсе обмена валюты счета */
class ForeignPaymentConversionInfoRequest(
//  Общие поля
    clientId: Long,
    accountId: Long,
    amount: BigDecimal,
    currencyId: String,
//  Специальные поля для зарубежных переводов
//  Валюта дебетовой транзакции.
    val debitCurrencyId: String?,
//  Номер счета получателя.
    val creditAccountNumber: String?,
//  Международный номер банковского счета получателя.
    val creditAccountNumberIBAN: String?,
//  Идентификатор национального банка получателя.
    val creditBankCode: String?,
//  BIC банка получателя.
    val creditSwiftCode: String?,
//  Код страны получателя.
    val creditCountryCode: String?,
//  Код валюты получателя.
    val creditCurrencyId: String?,
//  Тип зарубежного перевода.
    val foreignPaymentType: String?,
//  Экспресс - платеж.
    val expressPayment: Boolean? = false,
//  Дополнительные свойства
    val advantageousFxRate: Boolean? = null,
    val noCharges : Boolean? = null
) : ConversionInfoRequest(clientId, accountId, amount, currencyId)
