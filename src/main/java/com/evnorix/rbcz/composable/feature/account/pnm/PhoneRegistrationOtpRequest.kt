package com.evnorix.rbcz.composable.feature.account.pnm

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationOtpResponse

/**
 * Extension on the view model; deviceId is sent as its toString() text.
 */
suspend fun PhoneNumberRegistrationVerificationViewModel.requestPhoneRegistrationOtp(): RepositoryResponse<PhoneRegistrationOtpResponse> = accountsRepository.requestPhoneRegistrationOtp(
    customerId = customer.id,
    accountId = bankAccountId,
    phone = phoneNumber,
    deviceId = deviceId.toString(),
    pageId = pageId
)
