package com.braladex.android.rasp

/**
 * Biometric detection data.
 *
 * @property biometricStatus Biometric status.
 * @property androidxLibStatus Status reported by the AndroidX library.
 */
data class BiometryDetection(
    val biometricStatus: BiometricStatus,
    val androidxLibStatus: Int
)
