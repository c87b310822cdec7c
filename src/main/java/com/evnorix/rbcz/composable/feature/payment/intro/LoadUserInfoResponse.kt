/*
 * Fetches user info for the current client under the same page id used for recipients.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

suspend fun PaymentsIntroViewModel.loadUserInfoResponse() =
    userRepository.getUserInfo(clientContext.clientId2, PaymentsIntroViewModel.pageId)
