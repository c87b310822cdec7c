/*
 * Sends a push token update for the device and gives the caller no result.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.utils.repositoryRequest

internal suspend fun UdsActivityViewModel.refreshPushToken(
    mobileTokenId: String,
    pushToken: String,
) {
    // The response from updatePushToken is not returned, so callers get Unit.
    repositoryRequest {
        updatePushToken(mobileTokenId, pushToken)
    }
}
