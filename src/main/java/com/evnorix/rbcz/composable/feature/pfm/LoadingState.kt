/*
 * Gives the loading state a text form that joins two fixed strings and a one-character suffix
 * around the two flags. Each fixed string is filled into a char array by XOR from one constant
 * seed slot, with every other slot derived from a slot set earlier, so the order of assignments
 * matters.
 */
package com.evnorix.rbcz.composable.feature.pfm

/**
 * Equality and hashing still come from the data class and use both flags; only toString is
 * replaced.
 */
data class LoadingState(
    val refreshing: Boolean,
    val loading: Boolean,
) {
    // Text parts are assembled from encoded characters at runtime
    override fun toString(): String {
        val head = CharArray(21)
        head[2] = (0xfffff103 xor 0xfffff162).toInt().toChar()
        // Later slots read slots 10 and 6, so moving a line above its source would read a zero
        // char and change the text.
        head[10] = (head[2].code xor 0x15).toChar()
        head[11] = (head[10].code xor 0x11).toChar()
        head[14] = (head[10].code xor 1).toChar()
        head[6] = (head[10].code xor 0x13).toChar()
        head[18] = (head[10].code xor 6).toChar()
        head[7] = (head[6].code xor 0x34).toChar()
        head[12] = (head[6].code xor 0x4f).toChar()
        head[0] = (head[10].code xor 0x38).toChar()
        head[3] = (head[6].code xor 3).toChar()
        head[20] = (head[6].code xor 0x5a).toChar()
        head[17] = (head[6].code xor 6).toChar()
        head[5] = (head[7].code xor 0x3d).toChar()
        head[8] = (head[2].code xor 0x15).toChar()
        head[4] = (head[14].code xor 0x1c).toChar()
        head[16] = (head[18].code xor 0x1f).toChar()
        head[9] = (head[10].code xor 0x15).toChar()
        head[19] = (head[0].code xor 0x35).toChar()
        head[1] = (head[16].code xor 2).toChar()
        head[15] = (head[9].code xor 0xc).toChar()
        head[13] = (head[7].code xor 0x20).toChar()
        val start = String(head).intern()

        // Slot 3 is the seed here; slot 2 copies slot 7, since XOR with 0 leaves a value
        // unchanged.
        val between = CharArray(13)
        between[3] = (0x6b9f xor 0x6beb).toChar()
        between[7] = (between[3].code xor 7).toChar()
        between[2] = (between[7].code xor 0).toChar()
        between[12] = (between[3].code xor 0x49).toChar()
        between[11] = (between[3].code xor 7).toChar()
        between[4] = (between[12].code xor 0x5c).toChar()
        between[5] = (between[11].code xor 7).toChar()
        between[8] = (between[12].code xor 0x49).toChar()
        between[9] = (between[7].code xor 0x1a).toChar()
        between[1] = (between[11].code xor 0x53).toChar()
        between[6] = (between[2].code xor 0x1a).toChar()
        between[10] = (between[3].code xor 0x17).toChar()
        between[0] = (between[9].code xor 0x45).toChar()
        val middle = String(between).intern()

        val tail = charArrayOf((0xffffd659 xor 0xffffd670).toInt().toChar())
        // Each call builds new arrays, and the two flags appear as true or false between the fixed
        // parts.
        return start + refreshing + middle + loading + String(tail).intern()
    }
}
