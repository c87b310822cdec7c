/*
 * An object usable as a (Boolean) -> Unit whose invoke ignores its argument.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

object DeviceManagementScreenPreview3One : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }

}
