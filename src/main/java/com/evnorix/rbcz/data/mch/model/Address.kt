/*
 * Holds one postal address as a serializable value whose fields are set only through its
 * constructors, since every setter is private. The formatted properties assemble display text from
 * those fields through the buildAddress and join helpers. Two checks classify the address by its
 * type string. Sorting uses compareTo, which ranks user-preferred addresses ahead of the rest.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.util.AddressSeparator
import com.evnorix.rbcz.util.buildAddress
import com.evnorix.rbcz.util.join
import java.io.Serializable

class Address : Comparable<Address>, Serializable {
    var id: String? = null
        private set
    var userPreferred: Boolean = false
        private set
    var street: String? = null
        private set
    var number: String? = null
        private set
    var city: String? = null
        private set
    var postalCode: String? = null
        private set
    var country: String? = null
        private set
    var type: String? = null
        private set
    var addressee: String? = null
        private set
    private var additionalInfo: String? = null
    var partyId: String? = null
        private set

    val formattedAddress: String
        get() = buildAddress {
            append(arrayOf(street, number).join(lastSeparator = AddressSeparator.CommaWithSpace))
            append(arrayOf(city, postalCode, country).join(separator = AddressSeparator.CommaWithSpace))
        }
    val twoLineFormattedAddress: String
        get() = buildAddress {
            append(arrayOf(street, number).join(lastSeparator = AddressSeparator.LineBreak))
            append(arrayOf(city, postalCode).join())
        }
    val threeLineFormattedAddress: String
        get() = buildAddress {
            // The addressee goes on its own first line, so this is the only format that shows the
            // addressee. Country is left out, as in the two-line form.
            append(arrayOf(addressee).join(lastSeparator = AddressSeparator.LineBreak))
            append(arrayOf(street, number).join(lastSeparator = AddressSeparator.LineBreak))
            append(arrayOf(city, postalCode).join())
        }

    /**
     * Builds a comparison string from character codes at runtime and compares it with type by
     * equality. A null type therefore gives false, and only an exact match gives true.
     */
    val isPermanent: Boolean
        get() {
            val cs = CharArray(9)
            cs[2] = (0x2041 xor 0x2013).toChar()
            cs[4] = (cs[2].code xor 0x13).toChar()
            cs[1] = (cs[4].code xor 4).toChar()
            cs[7] = (cs[1].code xor 0xb).toChar()
            cs[8] = (cs[7].code xor 0x1a).toChar()
            cs[5] = (cs[1].code xor 0xb).toChar()
            cs[6] = (cs[4].code xor 4).toChar()
            cs[3] = (cs[6].code xor 8).toChar()
            cs[0] = (cs[2].code xor 2).toChar()
            // Kotlin == on strings compares contents, so intern does not change the result.
            return String(cs).intern() == type
        }

    val isContact: Boolean
        get() {
            // Unlike isPermanent, this check is by substring, so any type that contains the built
            // text counts. A null type returns false before any work is done.
            val type = this.type ?: return false
            val cs = CharArray(7)
            cs[1] = (0xffffcce3.toInt() xor 0xffffccac.toInt()).toChar()
            cs[4] = (cs[1].code xor 0xe).toChar()
            cs[5] = (cs[4].code xor 2).toChar()
            cs[3] = (cs[5].code xor 0x17).toChar()
            cs[0] = (cs[4].code xor 2).toChar()
            cs[2] = (cs[0].code xor 0xd).toChar()
            cs[6] = (cs[3].code xor 0).toChar()
            return type.contains(String(cs).intern())
        }

    fun isUserPreferred(): Boolean = userPreferred

    /**
     * Leaves every field null and userPreferred false.
     */
    constructor()

    /**
     * The default on userPreferred sits before type, so a caller that omits it must pass type by
     * name.
     */
    constructor(id: String?,
                addressee: String?,
                street: String?,
                number: String?,
                city: String?,
                postalCode: String?,
                country: String?,
                userPreferred: Boolean = false,
                type: String?) {
        this.id = id
        this.addressee = addressee
        this.street = street
        this.number = number
        this.city = city
        this.postalCode = postalCode
        this.country = country
        this.userPreferred = userPreferred
        this.type = type
    }

    /**
     * id, country and type stay null and userPreferred stays false, so isPermanent and isContact
     * both return false for this form.
     */
    constructor(addressee: String?, street: String?, number: String?, city: String?, postalCode: String?) {
        this.addressee = addressee
        this.street = street
        this.number = number
        this.city = city
        this.postalCode = postalCode
    }

    /**
     * Copies the fields of a ClientDetail.Address and maps isPreferred to userPreferred. The
     * addressee comes from the caller, not from address.
     */
    constructor(address: ClientDetail.Address, addressee: String?) {
        this.id = address.id
        this.userPreferred = address.isPreferred
        this.street = address.street
        this.number = address.number
        this.city = address.city
        this.postalCode = address.postalCode
        this.country = address.country
        this.type = address.type
        this.addressee = addressee
    }


    /**
     * Orders by preference alone. A preferred address sorts before a non-preferred one (-1), the
     * reverse gives 1, and two with the same flag compare equal, so a stable sort keeps their
     * order. For example, sorting [plain, preferred] yields [preferred, plain].
     */
    override fun compareTo(other: Address) = when {
        this.userPreferred == other.userPreferred -> 0
        this.userPreferred -> -1
        other.userPreferred -> 1
        else -> 0
    }

    companion object {
        private const val CONTACT = "CONTACT"
        private const val PERMANENT = "PERMANENT"
    }
}
