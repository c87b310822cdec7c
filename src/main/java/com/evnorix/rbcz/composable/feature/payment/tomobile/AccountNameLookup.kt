/*
 * Asks the repository to suggest an account for the recipient's phone number, then writes the
 * result into the shared PaymentScreenData recipient name. Unless a verified account came back
 * without a name, it also sets the view model's isSubmitting flag.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

private class AccountNameLookup(
    private val contactName: String,
    private val model: PaymentToMobileContactsViewModel,
    private val accountId: Long
) {
    suspend operator fun invoke() {
        val response = repositoryRequestSuccessResponse {
            model.repository.suggestAccount(
                accountId = accountId,
                clientId = model.clientContext.clientId2,
                phoneNumber = PaymentScreenData.paymentData?.recipient?.formattedPhoneNumber ?: "",
                pageId = PageId.APP_PNM_STEP1_PHONE
            )
        }
        when {
            // A verified account without a returned name keeps the contact's name
            response?.accountName == null && response?.verifiedAccount == true -> {
                PaymentScreenData.paymentData?.recipient?.name = contactName
            }
            else -> {
                response?.accountName?.let { name ->
                    PaymentScreenData.paymentData?.recipient?.name = name
                }
                // This branch is also reached when the response is null, or is unverified with no
                // name; the recipient's name then stays as it was, yet submitting is still
                // flagged.
                model.isSubmitting.value = true
            }
        }
    }
}
