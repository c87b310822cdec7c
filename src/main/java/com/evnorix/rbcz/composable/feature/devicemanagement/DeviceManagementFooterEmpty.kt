/*
 * Shared action that does nothing, for places requiring a callback.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

internal object DeviceManagementFooterEmpty : () -> Unit {
    override fun invoke() {}
}
