/*
 * Singleton holding mutable device-activation state: a pending and an activated token, the
 * activation code, and started and completed flags.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel

object DeviceActivationScreenData {
    var pendingToken: MobileTokenModel? = null
    var activatedToken: MobileTokenModel? = null

    var activationCode: String? = null
    var activationStarted: Boolean = false
    var activationCompleted: Boolean = false
}
