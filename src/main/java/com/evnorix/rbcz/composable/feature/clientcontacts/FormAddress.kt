/*
 * Holds six nullable address values (street, city, house number, postal code, district and a
 * Country) given at construction. Equality and hashing both read all six fields in the same order,
 * so equal instances always share a hash code. The text form joins labels, built character by
 * character at runtime, with each field's value.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import com.evnorix.rbcz.data.mch.model.Country

/**
 * The fields are private vars, but nothing in this class body reassigns them, so instances keep
 * their constructor values.
 */
class FormAddress(
    private var street: String? = null,
    private var city: String? = null,
    private var houseNumber: String? = null,
    private var postalCode: String? = null,
    private var district: String? = null,
    private var country: Country? = null
) {
    /**
     * Returns true at once for the same reference, then compares fields pairwise; a null field
     * matches only another null, and country relies on Country's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormAddress) return false
        if (street != other.street) return false
        if (city != other.city) return false
        if (houseNumber != other.houseNumber) return false
        if (postalCode != other.postalCode) return false
        if (district != other.district) return false
        if (country != other.country) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
     * null. If only street is "a" (hash 97), the result is 97 * 31^5 = 2777027647, which wraps in
     * Int arithmetic to -1517939649. If every field is null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = street?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (houseNumber?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (district?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds seven label strings, then joins them with the field values.
     */
    override fun toString(): String {
        val cs = CharArray(22)
        cs[3] = (0xffff9df6 xor 0xffff9d9b).toInt().toChar()
        cs[19] = (cs[3].code xor 8).toChar()
        cs[11] = (cs[19].code xor 0x4d).toChar()
        cs[9] = (cs[11].code xor 0x5b).toChar()
        cs[10] = (cs[3].code xor 0x1e).toChar()
        cs[1] = (cs[9].code xor 0x1c).toChar()
        cs[0] = (cs[3].code xor 0x2b).toChar()
        cs[12] = (cs[0].code xor 0x27).toChar()
        cs[18] = (cs[1].code xor 0x1c).toChar()
        cs[2] = (cs[18].code xor 1).toChar()
        cs[4] = (cs[1].code xor 0x2e).toChar()
        cs[16] = (cs[19].code xor 0).toChar()
        cs[21] = (cs[0].code xor 0x7b).toChar()
        cs[14] = (cs[1].code xor 0xb).toChar()
        cs[15] = (cs[3].code xor 0x1f).toChar()
        cs[8] = (cs[3].code xor 8).toChar()
        cs[5] = (cs[3].code xor 9).toChar()
        cs[20] = (cs[21].code xor 0x58).toChar()
        cs[17] = (cs[1].code xor 0x1c).toChar()
        cs[7] = (cs[0].code xor 0x34).toChar()
        cs[13] = (cs[18].code xor 0x17).toChar()
        cs[6] = (cs[0].code xor 0x22).toChar()
        // intern() returns the pooled copy of each assembled label; the returned text is
        // unchanged.
        val csStr = String(cs).intern()
        val cs1 = CharArray(9)
        cs1[7] = (0xffffeacb xor 0xffffeabf).toInt().toChar()
        cs1[2] = (cs1[7].code xor 7).toChar()
        cs1[1] = (cs1[7].code xor 0x54).toChar()
        cs1[8] = (cs1[2].code xor 0x4e).toChar()
        cs1[6] = (cs1[7].code xor 0x11).toChar()
        cs1[3] = (cs1[7].code xor 0).toChar()
        cs1[4] = (cs1[8].code xor 0x4f).toChar()
        cs1[5] = (cs1[8].code xor 0x58).toChar()
        cs1[0] = (cs1[7].code xor 0x58).toChar()
        val cs1Str = String(cs1).intern()
        val cs2 = CharArray(9)
        cs2[5] = (0xffff847b xor 0xffff8419).toInt().toChar()
        cs2[3] = (cs2[5].code xor 0x17).toChar()
        cs2[6] = (cs2[5].code xor 7).toChar()
        cs2[0] = (cs2[3].code xor 0x59).toChar()
        cs2[8] = (cs2[5].code xor 0x5f).toChar()
        cs2[7] = (cs2[5].code xor 0x10).toChar()
        cs2[4] = (cs2[6].code xor 8).toChar()
        cs2[2] = (cs2[3].code xor 0x1b).toChar()
        cs2[1] = (cs2[5].code xor 0x42).toChar()
        val cs2Str = String(cs2).intern()
        val cs3 = CharArray(7)
        cs3[4] = (0x165c xor 0x1628).toChar()
        cs3[1] = (cs3[4].code xor 0x54).toChar()
        cs3[2] = (cs3[4].code xor 0x17).toChar()
        cs3[5] = (cs3[1].code xor 0x59).toChar()
        cs3[0] = (cs3[1].code xor 0xc).toChar()
        cs3[3] = (cs3[1].code xor 0x49).toChar()
        cs3[6] = (cs3[0].code xor 0x11).toChar()
        val cs3Str = String(cs3).intern()
        val cs4 = CharArray(13)
        cs4[10] = (0x1f36 xor 0x1f52).toChar()
        cs4[0] = (cs4[10].code xor 0x48).toChar()
        cs4[5] = (cs4[10].code xor 0x10).toChar()
        cs4[3] = (cs4[5].code xor 0x1b).toChar()
        cs4[9] = (cs4[5].code xor 0x1b).toChar()
        cs4[6] = (cs4[10].code xor 5).toChar()
        cs4[11] = (cs4[5].code xor 0x11).toChar()
        cs4[7] = (cs4[11].code xor 9).toChar()
        cs4[4] = (cs4[10].code xor 0x17).toChar()
        cs4[8] = (cs4[0].code xor 0x6f).toChar()
        cs4[2] = (cs4[3].code xor 0x1f).toChar()
        cs4[12] = (cs4[5].code xor 0x49).toChar()
        cs4[1] = (cs4[7].code xor 0x4c).toChar()
        val cs4Str = String(cs4).intern()
        val cs5 = CharArray(10)
        cs5[2] = (0xffffda4c xor 0xffffda2f).toInt().toChar()
        cs5[7] = (cs5[2].code xor 0x11).toChar()
        cs5[6] = (cs5[2].code xor 0x17).toChar()
        cs5[4] = (cs5[6].code xor 1).toChar()
        cs5[8] = (cs5[4].code xor 0xc).toChar()
        cs5[9] = (cs5[7].code xor 0x4f).toChar()
        cs5[5] = (cs5[8].code xor 0x17).toChar()
        cs5[3] = (cs5[9].code xor 0x52).toChar()
        cs5[0] = (cs5[3].code xor 0x43).toChar()
        cs5[1] = (cs5[4].code xor 0x55).toChar()
        val cs5Str = String(cs5).intern()
        // The last label is a single character, built directly from one constant.
        val cs6 = charArrayOf((0xfffff0c0 xor 0xfffff0e9).toInt().toChar())
        val cs6Str = String(cs6).intern()
        // Kotlin string concatenation prints a null field as "null", and the nullable toString()
        // on country does the same, so this line never throws on empty fields.
        return csStr + street + cs1Str + city + cs2Str + houseNumber + cs3Str + postalCode + cs4Str + district + cs5Str + country.toString() + cs6Str
    }
}
