package com.braladex.android.rasp

/**
 * Information about emulator detection.
 *
 * @property isEmulator `true` if emulator detected.
 * @property detectedEmulatorType Type of the detected emulator.
 * @property emulatorDetectionProofs List of proofs describing why emulator was detected.
 */
data class EmulatorDetection(
    val isEmulator: Boolean,
    val detectedEmulatorType: EmulatorType?,
    val emulatorDetectionProofs: List<EmulatorDetectionProof>
) : RaspDetection()
