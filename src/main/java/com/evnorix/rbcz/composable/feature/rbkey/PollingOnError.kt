package com.evnorix.rbcz.composable.feature.rbkey

import com.evnorix.rbcz.mobiletoken.PowerAuthException

/**
 * Callback when polling of operations has failed.
 * @param e The error
 */
internal fun pollingOnError(viewModel: RbKeyViewModel, e: PowerAuthException) {
    // Hands the failure to the view model; this callback does no retry itself.
    viewModel.onError(e)
}
