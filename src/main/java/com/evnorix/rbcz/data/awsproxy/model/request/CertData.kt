/*
 * Holds one nullable encrypted-data string and gives it a custom text form. toString joins a
 * 23-character prefix built at run time, the field value and a closing parenthesis.
 */
package com.evnorix.rbcz.data.awsproxy.model.request

data class CertData(val encryptedData: String?) {

    /**
     * Each slot of the prefix array is filled by XORing an already-filled slot with a constant,
     * starting from slot 4, which comes from two literals. The assignments must therefore stay in
     * this order, or a slot would be read before it is set.
     */
    override fun toString(): String {
        val cs = CharArray(23)
        cs[4] = (0x27a0 xor 0x27e4).toChar()
        cs[2] = (cs[4].code xor 0x36).toChar()
        cs[6] = (cs[4].code xor 0x30).toChar()
        cs[17] = (cs[6].code xor 0x10).toChar()
        cs[9] = (cs[17].code xor 1).toChar()
        cs[20] = (cs[4].code xor 0x30).toChar()
        cs[8] = (cs[20].code xor 0x5c).toChar()
        cs[1] = (cs[6].code xor 0x11).toChar()
        cs[22] = (cs[4].code xor 0x79).toChar()
        cs[7] = (cs[2].code xor 0x13).toChar()
        cs[18] = (cs[22].code xor 0x79).toChar()
        cs[0] = (cs[4].code xor 7).toChar()
        cs[15] = (cs[18].code xor 0x30).toChar()
        cs[19] = (cs[18].code xor 0x25).toChar()
        cs[13] = (cs[20].code xor 0xd).toChar()
        cs[10] = (cs[4].code xor 0x2a).toChar()
        cs[14] = (cs[19].code xor 0x11).toChar()
        cs[16] = (cs[14].code xor 0x15).toChar()
        cs[21] = (cs[4].code xor 0x25).toChar()
        cs[5] = (cs[0].code xor 0x22).toChar()
        cs[11] = (cs[18].code xor 0x27).toChar()
        cs[12] = (cs[2].code xor 0).toChar()
        cs[3] = (cs[22].code xor 0x49).toChar()
        // A null encryptedData is appended as the text "null" by Kotlin string concatenation, so
        // toString never fails on a null field.
        return String(cs).intern() + encryptedData + ")"
    }
}
