package com.evnorix.rbcz.composable.feature.account

/**
 * Always queries the view model's own accountId; forSign only changes the state filter.
 */
internal suspend fun AccountDetailViewModel.loadPaymentOverview(forSign: Boolean) =
    paymentsRepository.getPaymentOverview(
        accountId,
        mchClientContext.clientId2,
        // Restricts the overview to payments still waiting for a signature
        if (forSign) "FOR_SIGN,PARTIALY_SIGN" else null,
        screenSource
    )
