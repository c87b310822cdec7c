/*
 * Asks the repository for a suggested value date for the view model's account, formatting the
 * given Date with AppointmentFormatter's dateFormat and sending a zero amount, a fixed transfer
 * type and a decoded string.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.util.AppointmentFormatter
import java.util.Date

suspend fun SepaPaymentViewModel.fetchSuggestedDate(date: Date): ApiResult<SuggestValueDateResponse> =
  repository.fetchSuggestedValueDate(
    accountId = accountId,
    transferType = 305,
    decodeChars3(979589121 - 183133880 - 23).concatToString(),
    amount = 0,
    paymentDate = AppointmentFormatter.dateFormat().format(date),
    callback = responseCallback(),
  )


private fun decodeChars3(i: Int): CharArray {
    val chars = CharArray(3)
    // The first character comes from the seed, and each later one is the previous character XORed
    // with a small constant.
    chars[0] = (61815 xor i).toChar()
    chars[1] = (chars[0].code xor 16).toChar()
    chars[2] = (chars[1].code xor 7).toChar()
    return chars
}
