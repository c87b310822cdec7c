/*
 * Holds one branch returned for an offer category, with coordinates, distance and an optional
 * address, and builds two display strings: a label that joins the address parts with a separator
 * or falls back to the name, and a distance whose unit depends on its size.
 */
package com.evnorix.rbcz.data.mch.model.response

data class OfferCategoryBranchResponse(
    val id: String,
    val name: String?,
    val phone: String?,
    val lat: Double,
    val lon: Double,
    val distance: Int,
    val address: OfferAddressResponse?
) {
    /** Čitelný název pobočky – adresa nebo fallback na název */
    fun getBranchLabel(): String {
        val branchAddress = address
        // Any non-null address wins over the name, even if the name is set.
        if (branchAddress != null) {
            val street = branchAddress.street
            val separatorChars = CharArray(2)
            separatorChars[1] = (0x1342 xor 0x1362).toChar()
            // Element 0 is derived from element 1, so element 1 must be assigned first.
            separatorChars[0] = (separatorChars[1].code xor 0xc).toChar()
            val separator = String(separatorChars).intern()
            val cityTarget = String(charArrayOf((0x385b xor 0x387b).toChar())).intern()
            // Swaps every occurrence of one single character in the city for another; the zip code
            // gets the same treatment below.
            val city = branchAddress.city.replace(cityTarget, String(charArrayOf((0x14ad xor 0x140d).toChar())).intern())
            val zipTarget = String(charArrayOf((0x33e8 xor 0x33c8).toChar())).intern()
            val zipCode = branchAddress.zipCode.replace(zipTarget, String(charArrayOf((0x2979 xor 0x29d9).toChar())).intern())
            return "$street$separator$city$separator$zipCode"
        }
        // With neither address nor name, the label is a zero-length string.
        return name ?: String(CharArray(0)).intern()
    }

    fun getFormattedDistance(): String {
        // Values below 1000 print as a whole number, so 850 gives "850" followed by a
        // two-character unit.
        return if (distance < 1000) {
            val unitChars = CharArray(2)
            unitChars[1] = (0x30e3 xor 0x308e).toChar()
            unitChars[0] = (unitChars[1].code xor 0x4d).toChar()
            "${distance}${String(unitChars).intern()}"
        } else {
            // Float division, so 2500 gives "2.5" and exactly 1000 gives "1.0".
            val km = distance / 1000.0f
            val unitChars = CharArray(3)
            unitChars[2] = (0x5cc8 xor 0x5ca5).toChar()
            // Element 2 is set first because element 0 derives from it and element 1 from element
            // 0.
            unitChars[0] = (unitChars[2].code xor 0x4d).toChar()
            unitChars[1] = (unitChars[0].code xor 0x4b).toChar()
            "$km${String(unitChars).intern()}"
        }
    }
}
