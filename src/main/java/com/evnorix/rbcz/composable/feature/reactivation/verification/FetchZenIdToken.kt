/*
 * Fetches a challenge token from ZenId, then passes it to the reactivation manager's
 * documentsInitSDK and returns that Result.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification

import cz.ralnono.zenid.sdk.ZenId

suspend fun FetchZenIdToken(viewModel: ReactivationVerificationViewModel): Result<String> {
    val reactivationManager = viewModel.getReactivationManager()

    val zenId = ZenId.get()
    val challengeToken = zenId.security.getChallengeToken()

    return reactivationManager.documentsInitSDK(challengeToken)
}
