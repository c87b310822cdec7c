/*
 * Supplies a single object whose toString text is rebuilt on every call. toString passes a fixed
 * integer seed to decodeChars, which fills a 28-character array by XOR steps, and turns the array
 * into an interned String. No state is kept between calls.
 */
package coil.request

internal object NullRequestData {

    override fun toString(): String {
        // The seed is a constant expression, so every call produces the same characters.
        val cs = decodeChars(1118544674 - -314314167 + 108)
        return String(cs).intern()
    }

    // Rebuilds the text one character at a time from the seed.
    private fun decodeChars(seed: Int): CharArray {
        val cs = CharArray(28)
        // Only this slot comes straight from the seed. Each later slot XORs an already filled slot
        // with a fixed mask, so the statements must keep this order or a step would read an unset
        // zero char.
        cs[19] = (0xffffb134.toInt() xor seed).toChar()
        cs[24] = (cs[19].code xor 0x35).toChar()
        cs[26] = (cs[19].code xor 5).toChar()
        cs[18] = (cs[19].code xor 0x14).toChar()
        cs[25] = (cs[18].code xor 4).toChar()
        cs[6] = (cs[25].code xor 4).toChar()
        cs[0] = (cs[25].code xor 2).toChar()
        cs[2] = (cs[24].code xor 0x2d).toChar()
        cs[15] = (cs[24].code xor 0x28).toChar()
        cs[14] = (cs[18].code xor 0x10).toChar()
        cs[22] = (cs[19].code xor 2).toChar()
        cs[5] = (cs[0].code xor 0x11).toChar()
        cs[12] = (cs[14].code xor 0x5b).toChar()
        cs[21] = (cs[2].code xor 0xc).toChar()
        cs[7] = (cs[6].code xor 0x14).toChar()
        cs[11] = (cs[18].code xor 0x11).toChar()
        cs[17] = (cs[7].code xor 0x23).toChar()
        cs[9] = (cs[7].code xor 0x14).toChar()
        cs[10] = (cs[5].code xor 1).toChar()
        cs[16] = (cs[21].code xor 9).toChar()
        cs[8] = (cs[24].code xor 0x31).toChar()
        cs[23] = (cs[22].code xor 7).toChar()
        cs[27] = (cs[6].code xor 4).toChar()
        cs[4] = (cs[6].code xor 0x4b).toChar()
        cs[3] = (cs[2].code xor 5).toChar()
        cs[13] = (cs[16].code xor 0x22).toChar()
        cs[1] = (cs[7].code xor 0x1e).toChar()
        cs[20] = (cs[19].code xor 4).toChar()
        return cs
    }
}
