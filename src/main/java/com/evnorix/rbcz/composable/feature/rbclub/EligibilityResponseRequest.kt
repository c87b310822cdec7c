/*
 * Requests the current client's eligibility from the view model's repository; the client id is
 * read on each invoke.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.PageId

internal class EligibilityResponseRequest(
    private val viewModel: RbClubViewModel
) {
    suspend operator fun invoke() = viewModel.premiumClubRepository.getEligibility(
        customerId = viewModel.clientContext.clientId2,
        pageId = PageId.EMPTY
    )
}
