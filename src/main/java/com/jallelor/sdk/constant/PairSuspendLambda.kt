/*
 * Suspend helper that pairs a client config with camera settings and returns both as one Pair.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.device.ClientConfig

internal object PairSuspendLambda {
    suspend fun buildPair(
        clientConfig: ClientConfig,
        cameraSettings: CameraSettings
    ): Pair<ClientConfig, CameraSettings> = Pair(clientConfig, cameraSettings)
}
