/*
 * Defines a runtime exception whose message comes from a private top-level function. Each
 * construction runs decodeMessage to fill a 27-character array before the RuntimeException
 * constructor receives the text.
 */
package coil.request

public class NullRequestDataException : RuntimeException(
    decodeMessage()
)

// Rebuilds the message one character at a time.
private fun decodeMessage(): String {
    val cs = CharArray(27)
    /**
     * Only this first slot comes from the two constants. Every later slot XORs an earlier filled
     * slot with a mask, so statement order follows the dependencies between slots.
     */
    cs[20] = (0xffffec81.toInt() xor 0xffffecf2.toInt()).toChar()
    cs[4] = (cs[20].code xor 1).toChar()
    cs[16] = (cs[20].code xor 7).toChar()
    cs[5] = (cs[4].code xor 0x17).toChar()
    cs[1] = (cs[4].code xor 0x1a).toChar()
    cs[3] = (cs[16].code xor 0x54).toChar()
    cs[12] = (cs[20].code xor 0).toChar()
    cs[23] = (cs[3].code xor 0x55).toChar()
    cs[25] = (cs[20].code xor 0x1f).toChar()
    cs[18] = (cs[1].code xor 0x48).toChar()
    cs[13] = (cs[12].code xor 0x53).toChar()
    cs[7] = (cs[4].code xor 7).toChar()
    cs[14] = (cs[4].code xor 0x16).toChar()
    cs[10] = (cs[16].code xor 0).toChar()
    cs[26] = (cs[7].code xor 0x5b).toChar()
    cs[11] = (cs[18].code xor 7).toChar()
    cs[19] = (cs[23].code xor 0x1c).toChar()
    cs[8] = (cs[16].code xor 0x11).toChar()
    cs[9] = (cs[25].code xor 0x1f).toChar()
    cs[24] = (cs[10].code xor 0x18).toChar()
    cs[21] = (cs[3].code xor 0).toChar()
    cs[0] = (cs[16].code xor 0x20).toChar()
    cs[22] = (cs[19].code xor 7).toChar()
    cs[15] = (cs[23].code xor 0x14).toChar()
    cs[2] = (cs[24].code xor 9).toChar()
    cs[6] = (cs[10].code xor 5).toChar()
    cs[17] = (cs[10].code xor 0x15).toChar()
    /**
     * Interning lets messages built by separate exceptions share one String instance.
     */
    return String(cs).intern()
}
