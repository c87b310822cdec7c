/*
 * Builds the camera-preview entry in the host's preview strings from a frame's requested size and
 * its actual preview size, then calls the host's storeValue. collectSizes turns each size into
 * width, separator and height, writes the joined text at the CAMERA_PREVIEW index, and only then
 * calls storeValue. The private helpers each rebuild a short char array from an int argument
 * through chains of xor steps.
 */
package com.jallelor.sdk.constant

/**
 * Records the requested and the actual camera preview size of a frame in the host's
 * preview strings and then stores the result.
 */
internal class PreviewSizeReporter(private val host: CameraDevice2) {

    /**
     * Because this is a suspend extension declared inside the class, it needs a CameraFrame
     * receiver and must be called within this class's scope.
     */
    suspend fun CameraDevice2.CameraFrame.collectSizes() {
        val sizeSeparator = String(decodeCharsF((0x49429a99 xor 0x7be883a6) - 46)).intern()
        // reqSize keeps a default text unless settings is non-null.
        var reqSize = String(decodeCharsA(537146648 - 234616214 - 58)).intern()
        settings?.let {
            // Concatenating a null side yields the text "null", so settings with no requestedSize
            // gives "null" + separator + "null", while a 640 by 480 size gives "640" + separator +
            // "480".
            reqSize = "" + (requestedSize?.width?.toString() ?: null) + sizeSeparator + (requestedSize?.height?.toString() ?: null)
        }
        // capSize uses the same default and is replaced only when previewSize is non-null.
        var capSize = String(decodeCharsA(537146648 - 234616214 - 58)).intern()
        previewSize?.let {
            capSize = "" + it.width + sizeSeparator + it.height
        }
        // The entry is a prefix, the requested size, a middle text and the actual size, stored at
        // the enum ordinal of CAMERA_PREVIEW.
        host.previewStrings[CameraDevice2.InfoType.CAMERA_PREVIEW.ordinal] =
            String(decodeCharsC(1651267700 - 154885169 - 11)).intern() + reqSize +
                String(decodeCharsE(653395213 - -403585446 + 27)).intern() + capSize
        host.storeValue(String(decodeCharsD((25 - 577432159) xor 0xae1c6103.toInt())).intern())
    }

    // Each decoder rebuilds an obfuscated string from the given seed.
    private fun decodeCharsA(i: Int): CharArray {
        val result = CharArray(3)
        // The first char takes the low 16 bits of the argument xor a constant, and each later char
        // is the previous one xor a fixed value.
        result[0] = (0x3f06 xor i).toChar()
        result[1] = (result[0].code xor 0x61).toChar()
        result[2] = (result[1].code xor 0x6e).toChar()
        return result
    }

    private fun decodeCharsC(i: Int): CharArray {
        val result = CharArray(9)
        // Index 1 is set first, and every other slot comes from a slot already filled, so
        // reordering these lines would read unset chars.
        result[1] = (0xfffffc4a.toInt() xor i).toChar()
        result[5] = (result[1].code xor 0x17).toChar()
        result[4] = (result[1].code xor 0x1b).toChar()
        result[3] = (result[5].code xor 0x13).toChar()
        result[6] = (result[4].code xor 0x1e).toChar()
        result[7] = (result[3].code xor 0x4c).toChar()
        result[0] = (result[1].code xor 0x22).toChar()
        result[2] = (result[3].code xor 0x13).toChar()
        result[8] = (result[4].code xor 0x49).toChar()
        return result
    }

    private fun decodeCharsD(i: Int): CharArray {
        val result = CharArray(10)
        // Index 6 is the seed char here, and the remaining slots derive from it in this order.
        result[6] = (0x74f0 xor i).toChar()
        result[4] = (result[6].code xor 0x3b).toChar()
        result[9] = (result[6].code xor 0x26).toChar()
        result[1] = (result[6].code xor 0x28).toChar()
        result[7] = (result[9].code xor 1).toChar()
        result[2] = (result[7].code xor 3).toChar()
        result[3] = (result[4].code xor 0x17).toChar()
        result[5] = (result[9].code xor 0xe).toChar()
        result[0] = (result[5].code xor 2).toChar()
        result[8] = (result[0].code xor 5).toChar()
        return result
    }

    private fun decodeCharsE(i: Int): CharArray {
        val result = CharArray(10)
        // Index 8 is the seed char, and the other nine slots follow from it by fixed xors.
        result[8] = (0x3ef4 xor i).toChar()
        result[0] = (result[8].code xor 0x1a).toChar()
        result[4] = (result[0].code xor 0x50).toChar()
        result[5] = (result[4].code xor 0x1c).toChar()
        result[3] = (result[5].code xor 0x1f).toChar()
        result[2] = (result[5].code xor 5).toChar()
        result[1] = (result[4].code xor 0x34).toChar()
        result[9] = (result[4].code xor 0x50).toChar()
        result[7] = (result[9].code xor 0x59).toChar()
        result[6] = (result[4].code xor 0x11).toChar()
        return result
    }

    private fun decodeCharsF(i: Int): CharArray {
        val result = CharArray(3)
        result[1] = (0x1969 xor i).toChar()
        // Indices 0 and 2 apply the same xor to index 1, so they always hold the same char.
        result[0] = (result[1].code xor 0x58).toChar()
        result[2] = (result[1].code xor 0x58).toChar()
        return result
    }
}
