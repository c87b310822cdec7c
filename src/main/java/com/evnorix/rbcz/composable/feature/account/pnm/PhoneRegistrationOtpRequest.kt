/*
 * Extension that asks the accounts repository for a phone registration OTP, filling every request
 * field from the view model's own state and returning the repository's response as is.
 */
package com.evnorix.rbcz.composable.feature.account.pnm

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationOtpResponse

suspend fun PhoneNumberRegistrationVerificationViewModel.requestPhoneRegistrationOtp(): RepositoryResponse<PhoneRegistrationOtpResponse> = accountsRepository.requestPhoneRegistrationOtp(
    clientId = customer.clientId,
    accountId = bankAccountId,
    phoneNumber = phoneNumber,
    phonePrefix = deviceId.toString(),
    pageId = pageId
)
