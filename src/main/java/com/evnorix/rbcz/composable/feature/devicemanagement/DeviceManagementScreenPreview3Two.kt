/*
 * An object usable as a () -> Unit whose invoke does nothing.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

object DeviceManagementScreenPreview3Two :()->Unit{
    override fun invoke() {
    }

}
