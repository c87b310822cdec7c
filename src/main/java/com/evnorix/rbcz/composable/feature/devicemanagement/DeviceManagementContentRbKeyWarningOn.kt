/*
 * Action that hands true to the warning callback on every call.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

internal class DeviceManagementContentRbKeyWarningOn(
    private val onShowRbKeyWarningChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onShowRbKeyWarningChange(true)
    }
}
