/*
 * Boolean-taking function object whose invoke ignores its argument and does nothing.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

object ComposableSingletonsDeviceManagementScreenKt2_1 : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
    }
}
