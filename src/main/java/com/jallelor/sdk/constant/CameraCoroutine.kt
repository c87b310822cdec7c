/*
 * Stores a status text for a camera type in Camera2's message array, in the slot indexed by the
 * CAMERA_SDK callback, then sends a second text with the type through camera2.sendMessage. Both
 * texts are built at run time from XOR-derived characters.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraType

internal class CameraCoroutine(private val camera2: Camera2) {

    suspend fun invokeForCamera(cameraType: CameraType?) {
        val messages = camera2.buildMessages()
        // The enum ordinal is the array index, so reordering CameraCallback entries changes which
        // slot gets this text.
        val ordinal = Camera2.CameraCallback.CAMERA_SDK.ordinal

        // A missing camera type is reported with a fixed placeholder text
        val shownType: Any = if (cameraType != null) {
            cameraType
        } else {
            val fallbackChars = CharArray(3)
            // Fill order matters because each character is XORed from a slot set on an earlier
            // line, so slot 1 must be filled before slots 2 and 0.
            fallbackChars[1] = (0x607e xor 0x6051).toChar()
            fallbackChars[2] = (fallbackChars[1].code xor 0x6e).toChar()
            fallbackChars[0] = (fallbackChars[2].code xor 0xf).toChar()
            String(fallbackChars).intern()
        }

        val statusChars = CharArray(8)
        statusChars[0] = (0x6616 xor 0x6655).toChar()
        statusChars[7] = (statusChars[0].code xor 0x63).toChar()
        statusChars[3] = (statusChars[7].code xor 0x45).toChar()
        statusChars[4] = (statusChars[3].code xor 0x17).toChar()
        statusChars[1] = (statusChars[0].code xor 0x22).toChar()
        statusChars[5] = (statusChars[0].code xor 0x22).toChar()
        statusChars[2] = (statusChars[7].code xor 0x4d).toChar()
        statusChars[6] = (statusChars[7].code xor 0x1a).toChar()
        messages[ordinal] = String(statusChars).intern() + shownType

        val messageChars = CharArray(10)
        messageChars[1] = (0xfffff913 xor 0xfffff972).toInt().toChar()
        messageChars[2] = (messageChars[1].code xor 0xc).toChar()
        messageChars[3] = (messageChars[1].code xor 4).toChar()
        messageChars[8] = (messageChars[2].code xor 0x26).toChar()
        messageChars[9] = (messageChars[1].code xor 0x41).toChar()
        messageChars[7] = (messageChars[1].code xor 0x25).toChar()
        messageChars[0] = (messageChars[8].code xor 0x28).toChar()
        messageChars[6] = (messageChars[9].code xor 0x73).toChar()
        messageChars[5] = (messageChars[9].code xor 0x41).toChar()
        messageChars[4] = (messageChars[7].code xor 0x36).toChar()
        // Unlike the stored text, this one appends cameraType directly, so a null type shows as
        // the text null rather than the fallback.
        camera2.sendMessage(String(messageChars).intern() + cameraType)
    }
}
