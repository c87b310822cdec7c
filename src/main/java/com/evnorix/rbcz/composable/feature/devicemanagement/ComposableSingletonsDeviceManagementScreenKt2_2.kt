/*
 * Function object with no parameters whose invoke does nothing at all.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

object ComposableSingletonsDeviceManagementScreenKt2_2 : () -> Unit {
    override operator fun invoke() {
    }
}
