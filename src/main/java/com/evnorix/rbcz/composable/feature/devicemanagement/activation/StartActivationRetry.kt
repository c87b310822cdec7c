/*
 * Retries activation by calling the view model's start method again on each invocation.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

private class StartActivationRetry(
    private val viewModel: DeviceActivationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.start()
    }
}
