/*
 * Holds a merchant's name, logo, address parts, coordinates and shop link, and rebuilds the
 * display text from the address on every read. formattedAddress puts the street and
 * formattedCityWithPostalCode on separate lines, and formattedCityWithPostalCode joins the city
 * with formattedPostalCode.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.util.AddressSeparator
import com.evnorix.rbcz.util.buildAddress
import com.evnorix.rbcz.util.join
import java.io.Serializable

@StabilityInferred(parameters = 1)
class Merchant(
    val name: String? = null,
    val logoUrl: String? = null,
    val street: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val gpsCoordinates: GpsCoordinates? = null,
    val shopUrl: String? = null
) : Serializable {

    val formattedAddress: String
        get() = buildAddress {
            append(arrayOf(street, formattedCityWithPostalCode).join(AddressSeparator.LineBreak))
        }

    val formattedCityWithPostalCode: String
        get() = buildAddress {
            append(arrayOf(city, formattedPostalCode).join(AddressSeparator.CommaWithSpace))
        }

    val formattedPostalCode: String?
        get() {
            postCode?.run {
                // Only postcodes longer than three characters are reformatted. The first three
                // characters and the rest become the two arguments of the pattern built at
                // runtime. Shorter codes come back unchanged.
                if (length > 3) {
                    // The format pattern is assembled from an encoded char array at runtime
                    val formatChars = CharArray(5)
                    formatChars[3] = (0x54d8 xor 0x54fd).toChar()
                    formatChars[4] = (formatChars[3].code xor 0x56).toChar()
                    formatChars[1] = (formatChars[4].code xor 0).toChar()
                    formatChars[2] = (formatChars[1].code xor 0x53).toChar()
                    formatChars[0] = (formatChars[4].code xor 0x56).toChar()
                    return String.format(
                        String(formatChars).intern(),
                        *arrayOf<Any?>(
                            (substring(0..2)),
                            (substring(3))
                        )
                    )
                }
                return postCode
            }
            // Reached only when postCode is null, so the result is null.
            return postCode
        }

    /**
     * As an inner class, each instance is tied to a Merchant. Both coordinates are fixed at 0f.
     */
    inner class GpsCoordinates : Serializable {
        val latitude = 0f
        val longitude = 0f
    }
}
