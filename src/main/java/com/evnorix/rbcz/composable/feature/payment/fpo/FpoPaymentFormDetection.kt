/*
 * Asks the payments repository which payment form suits a destination account. It passes the
 * customer, the source account, the destination identifier and name from PaymentScreenData, the
 * account format from FpoPaymentScreenData and the page id. Two private helpers build the format
 * text.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse

internal suspend fun FpoPaymentViewModel.detectPaymentFormResponse(
    sourceAccountId: Long
): RepositoryResponse<DetectPaymentFormResponse> {
    val repository = getPaymentsRepository()
    val customerId = getCustomerId()
    // Both values are null when no paymentData is set, and they are passed on unchanged.
    val destinationAccountIdentifier =
        PaymentScreenData.paymentData?.narrative
    val destinationIdentificationName =
        PaymentScreenData.paymentData?.memo
    // The when covers every FpoAccountFormatType, so adding a type requires a new branch here.
    val accountFormat = when (FpoPaymentScreenData.accountFormat) {
        FpoAccountFormatType.Iban ->
            String(ibanFormatChars((0x4720a84f xor 0x2ee0206f) + 46)).intern()
        FpoAccountFormatType.NonIban ->
            String(nonIbanFormatChars(509644472 - 368728705 - 122)).intern()
    }
    val pageId = getPageId()
    return repository.detectPaymentForm(
        customerId,
        sourceAccountId,
        destinationAccountIdentifier,
        destinationIdentificationName,
        false,
        accountFormat,
        pageId
    )
}

// Builds the format value sent for IBAN accounts.
private fun ibanFormatChars(seed: Int): CharArray {
    val chars = CharArray(4)
    // Order matters: index 3 derives from index 1, and indices 0 and 2 derive from index 3.
    chars[1] = (0xffff880b.toInt() xor seed).toChar()
    chars[3] = (chars[1].code xor 4).toChar()
    chars[0] = (chars[3].code xor 0x12).toChar()
    chars[2] = (chars[3].code xor 0x11).toChar()
    return chars
}

// Builds the format value sent for non-IBAN accounts.
private fun nonIbanFormatChars(seed: Int): CharArray {
    val chars = CharArray(3)
    // Each character derives from the one before it, so the characters must be set in index order.
    chars[0] = (0x33fb xor seed).toChar()
    chars[1] = (chars[0].code xor 0x16).toChar()
    chars[2] = (chars[1].code xor 0x1f).toChar()
    return chars
}
