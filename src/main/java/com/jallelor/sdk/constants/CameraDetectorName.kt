/*
 * Extension on Camera2 that stores a face-detector name in the camera's detectorNames table, then
 * waits on a fixed command string. The stored name is a fixed 15-character prefix joined to the
 * caller's suffix, or to a 3-character fallback when the suffix is null.
 */
package com.jallelor.sdk.constants

/**
 * Stores the face detector name, using a fallback when none is given,
 * then sends a command to the camera.
 * The strings are assembled from XOR-masked characters at runtime.
 */
internal suspend fun Camera2.setDetectorName(suffix: String?) {
    val names = detectorNames
    // The slot is the FACE_DETECTOR_NAME ordinal, so reordering CameraStage constants changes
    // where the name lands.
    val ordinal = Camera2.CameraStage.FACE_DETECTOR_NAME.ordinal
    var name = suffix
    // Only null triggers the fallback; an empty suffix is kept as given.
    if (name == null) {
        val fallbackChars = CharArray(3)
        // Index 0 is seeded from a constant pair first, because indices 2 and 1 are derived from
        // it.
        fallbackChars[0] = (0xfffffd6d xor 0xfffffd23).toInt().toChar()
        fallbackChars[2] = (fallbackChars[0].code xor 0xf).toChar()
        fallbackChars[1] = (fallbackChars[0].code xor 0x61).toChar()
        name = String(fallbackChars).intern()
    }
    val prefixChars = CharArray(15)
    prefixChars[0] = (0xffffc659 xor 0xffffc61f).toInt().toChar()
    prefixChars[14] = (prefixChars[0].code xor 0x66).toChar()
    prefixChars[13] = (prefixChars[0].code xor 0x7c).toChar()
    prefixChars[10] = (prefixChars[13].code xor 0x4e).toChar()
    prefixChars[4] = (prefixChars[13].code xor 0x1a).toChar()
    prefixChars[2] = (prefixChars[14].code xor 0x43).toChar()
    prefixChars[6] = (prefixChars[4].code xor 0x45).toChar()
    prefixChars[12] = (prefixChars[0].code xor 0x34).toChar()
    prefixChars[7] = (prefixChars[2].code xor 0x17).toChar()
    prefixChars[8] = (prefixChars[12].code xor 0x17).toChar()
    prefixChars[11] = (prefixChars[10].code xor 0x1b).toChar()
    prefixChars[3] = (prefixChars[6].code xor 0).toChar()
    prefixChars[1] = (prefixChars[11].code xor 0xe).toChar()
    prefixChars[9] = (prefixChars[13].code xor 0x59).toChar()
    prefixChars[5] = (prefixChars[3].code xor 1).toChar()
    // Prefix comes first, then the name.
    names[ordinal] = String(prefixChars).intern() + name

    // The command string is built the same way, seeded at index 3.
    val commandChars = CharArray(16)
    commandChars[3] = (0x1d6a xor 0x1d0f).toChar()
    commandChars[5] = (commandChars[3].code xor 0).toChar()
    commandChars[10] = (commandChars[5].code xor 0xa).toChar()
    commandChars[7] = (commandChars[10].code xor 0xa).toChar()
    commandChars[0] = (commandChars[5].code xor 3).toChar()
    commandChars[14] = (commandChars[7].code xor 8).toChar()
    commandChars[1] = (commandChars[0].code xor 7).toChar()
    commandChars[8] = (commandChars[5].code xor 6).toChar()
    commandChars[12] = (commandChars[8].code xor 0x2d).toChar()
    commandChars[6] = (commandChars[0].code xor 0x12).toChar()
    commandChars[4] = (commandChars[10].code xor 0x2b).toChar()
    commandChars[13] = (commandChars[10].code xor 0xe).toChar()
    commandChars[9] = (commandChars[5].code xor 0x11).toChar()
    commandChars[2] = (commandChars[3].code xor 6).toChar()
    commandChars[15] = (commandChars[6].code xor 0x11).toChar()
    commandChars[11] = (commandChars[6].code xor 6).toChar()
    // The name is stored before this suspending call, so it stays set even if the command fails.
    awaitCommand(String(commandChars).intern())
}
