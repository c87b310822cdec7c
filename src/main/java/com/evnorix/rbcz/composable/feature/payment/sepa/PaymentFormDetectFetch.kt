/*
 * Requests payment form detection for an IBAN through the view model's repository, with
 * personalPayment fixed to false and the symbol and amount strings built at runtime by two private
 * XOR helpers from integer seeds.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse

suspend fun SepaPaymentViewModel.detectPaymentForm(
  sourceAccountId: Long,
  iban: String,
): ApiResult<DetectPaymentFormResponse> =
  repository.detectPaymentForm(
    accountId = accountId,
    sourceAccountID = sourceAccountId,
    iban = iban,
    symbol = decodeChars3Alt(526193714 - -407310577 + 117).concatToString(),
    personalPayment = false,
    amount = decodeChars4(1021235980 + 480503134 + 80).concatToString(),
    callback = responseCallback(),
  )


private fun decodeChars4(i: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (47337 xor i).toChar()
    // Each character is XORed from one already set, so chars[3] must be assigned before chars[1],
    // and chars[1] before chars[2].
    chars[3] = (chars[0].code xor 18).toChar()
    chars[1] = (chars[3].code xor 4).toChar()
    chars[2] = (chars[1].code xor 21).toChar()
    return chars
}

private fun decodeChars3Alt(i: Int): CharArray {
    val chars = CharArray(3)
    chars[0] = (9693 xor i).toChar()
    chars[2] = (chars[0].code xor 23).toChar()
    chars[1] = (chars[2].code xor 7).toChar()
    return chars
}
