/*
 * Maps currency responses to Currency. A currency whose fpoTransfer equals 0 is treated as
 * terminated and dropped unless includeTerminated is true. A null fpoTransfer counts as active,
 * and null texts become an empty map.
 */
package com.evnorix.rbcz.api.model

import com.evnorix.rbcz.data.mch.model.response.CurrencyResponse

fun Array<CurrencyResponse>.convertToCurrencies(includeTerminated: Boolean = false) =
        map {
            Currency(
                    currencyId = it.currencyId,
                    fpoTransfer = it.fpoTransfer,
                    texts = it.texts?.toMap() ?: mapOf(),
                    isTerminated = it.fpoTransfer == 0
            )
        }
                .filter { if (includeTerminated) true else !it.isTerminated }
                .toTypedArray()
