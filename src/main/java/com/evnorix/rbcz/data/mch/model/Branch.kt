/*
 * Branch record whose formattedAddress joins street and city with a two-character separator.
 */
package com.evnorix.rbcz.data.mch.model

data class Branch(
    val branchCode: String,
    val branchName: String,
    val streetNameNumber: String,
    val cityName: String,
    val clientCategoryUrl: String
) {
    val formattedAddress: String
        get() {
            // The second character is set first, since the first is derived from it by XOR.
            val cs = CharArray(2)
            cs[1] = (0x4e05 xor 0x4e25).toChar()
            cs[0] = (cs[1].code xor 0xc).toChar()
            return streetNameNumber + String(cs).intern() + cityName
        }
}
