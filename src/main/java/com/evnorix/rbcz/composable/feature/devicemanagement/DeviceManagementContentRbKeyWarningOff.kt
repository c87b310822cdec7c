/*
 * Action that hands false to the warning callback on every call.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

internal class DeviceManagementContentRbKeyWarningOff(
    private val onShowRbKeyWarningChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onShowRbKeyWarningChange(false)
    }
}
