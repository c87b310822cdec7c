package com.braladex.android.rasp

/**
 * Information about Root.
 *
 * @property isRooted Defines whether a device is rooted or not.
 * @property rootDetectionConfidence Defines the confidence of detecting whether the device is rooted or not.
 * @property isRootCloaked Defines whether a device is root cloaked or not.
 * @property rootCloakDetectionConfidence Defines the confidence of detecting whether the device is root cloaked or not.
 * @property rootDetectionProofs List of proofs describing why the device is rooted
 */
data class RootDetection(
    val isRooted: Boolean,
    val rootDetectionConfidence: Float,
    val isRootCloaked: Boolean,
    val rootCloakDetectionConfidence: Float,
    val rootDetectionProofs: List<RootDetectionProof>
) : RaspDetection()
