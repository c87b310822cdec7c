/*
 * Turns a click into a call to the activation view model's start method.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

private class StartActivationClick(
    private val viewModel: DeviceActivationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.start()
    }
}
