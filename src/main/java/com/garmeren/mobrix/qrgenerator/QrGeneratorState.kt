/*
 * Holds the UI state of QR generation as one immutable, parcelable value: whether work is still
 * loading, the produced bitmap, the encoded text and any failure. toString builds its text from
 * fragments assembled character by character at runtime and places the four property values
 * between them.
 */
package com.garmeren.mobrix.qrgenerator

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrGeneratorState(
    val loading: Boolean = true,
    val qrBitmap: Bitmap? = null,
    val content: String? = null,
    val error: Throwable? = null,
) : Parcelable {

    // The text parts are decoded at runtime from XOR-encoded character arrays.
    override fun toString(): String {
        // Each array starts from one seed character made by XORing two constants. Every later
        // entry is XORed from an entry that is already set, so the assignments must keep this
        // order or they would read an unset zero char.
        val cs = CharArray(25)
        cs[15] = (0x7255 xor 0x7230).toChar()
        cs[3] = (cs[15].code xor 0).toChar()
        cs[17] = (cs[3].code xor 9).toChar()
        cs[13] = (cs[17].code xor 0xd).toChar()
        cs[5] = (cs[3].code xor 0).toChar()
        cs[9] = (cs[17].code xor 3).toChar()
        cs[19] = (cs[15].code xor 4).toChar()
        cs[11] = (cs[5].code xor 0x36).toChar()
        cs[8] = (cs[13].code xor 0x15).toChar()
        cs[22] = (cs[3].code xor 0xb).toChar()
        cs[21] = (cs[13].code xor 8).toChar()
        cs[12] = (cs[15].code xor 0x11).toChar()
        cs[4] = (cs[8].code xor 0x1a).toChar()
        cs[16] = (cs[19].code xor 0x49).toChar()
        cs[18] = (cs[13].code xor 0xe).toChar()
        cs[20] = (cs[16].code xor 0x4c).toChar()
        cs[7] = (cs[21].code xor 8).toChar()
        cs[10] = (cs[4].code xor 0x1c).toChar()
        cs[1] = (cs[11].code xor 0x21).toChar()
        cs[24] = (cs[20].code xor 0x59).toChar()
        cs[0] = (cs[22].code xor 0x3f).toChar()
        cs[23] = (cs[15].code xor 2).toChar()
        cs[2] = (cs[21].code xor 0x2e).toChar()
        cs[6] = (cs[9].code xor 0x1d).toChar()
        cs[14] = (cs[22].code xor 0x1a).toChar()
        // intern returns the pooled instance for equal text, so repeated calls share one String
        // per fragment.
        val s = String(cs).intern()

        val cs1 = CharArray(9)
        cs1[6] = (0x990 xor 0x9f1).toChar()
        cs1[0] = (cs1[6].code xor 0x4d).toChar()
        cs1[7] = (cs1[6].code xor 0x11).toChar()
        cs1[3] = (cs1[6].code xor 8).toChar()
        cs1[2] = (cs1[6].code xor 3).toChar()
        cs1[8] = (cs1[2].code xor 0x5f).toChar()
        cs1[4] = (cs1[8].code xor 0x49).toChar()
        cs1[1] = (cs1[8].code xor 0x1d).toChar()
        cs1[5] = (cs1[2].code xor 0xf).toChar()
        val s1 = String(cs1).intern()

        val cs2 = CharArray(10)
        cs2[9] = (0x69f9 xor 0x69c4).toChar()
        cs2[2] = (cs2[9].code xor 0x5e).toChar()
        cs2[1] = (cs2[2].code xor 0x43).toChar()
        cs2[3] = (cs2[2].code xor 0xc).toChar()
        cs2[8] = (cs2[2].code xor 0x17).toChar()
        cs2[6] = (cs2[9].code xor 0x58).toChar()
        cs2[4] = (cs2[9].code xor 0x53).toChar()
        cs2[7] = (cs2[8].code xor 0x1a).toChar()
        cs2[0] = (cs2[4].code xor 0x42).toChar()
        cs2[5] = (cs2[9].code xor 0x49).toChar()
        val s3 = String(cs2).intern()

        val cs3 = CharArray(12)
        cs3[3] = (0x4411 xor 0x4479).toChar()
        cs3[2] = (cs3[3].code xor 0x1c).toChar()
        cs3[9] = (cs3[3].code xor 4).toChar()
        cs3[10] = (cs3[3].code xor 0xd).toChar()
        cs3[6] = (cs3[9].code xor 0x1b).toChar()
        cs3[1] = (cs3[9].code xor 0x4c).toChar()
        cs3[7] = (cs3[9].code xor 0xd).toChar()
        cs3[5] = (cs3[7].code xor 0xe).toChar()
        cs3[11] = (cs3[10].code xor 0x58).toChar()
        cs3[0] = (cs3[1].code xor 0xc).toChar()
        cs3[4] = (cs3[2].code xor 6).toChar()
        cs3[8] = (cs3[5].code xor 0xd).toChar()
        val s4 = String(cs3).intern()

        // These literals exceed the Int range, so Kotlin types them as Long and the result needs
        // toInt before toChar.
        val cs4 = charArrayOf((0xfffffd7e xor 0xfffffd57).toInt().toChar())
        // String concatenation renders a null qrBitmap, content or error as the text null and
        // loading as true or false. A non-null bitmap appears through its own toString.
        return s + loading + s1 + qrBitmap + s3 + content + s4 + error + String(cs4).intern()
    }
}
