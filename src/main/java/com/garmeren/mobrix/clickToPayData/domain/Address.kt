/*
 * Formats an address as one line. Street and unit form a first group that ends in a suffix. City,
 * postal code and region follow with their own separator. Any spaces or commas left at either end
 * are trimmed.
 */
package com.garmeren.mobrix.clickToPayData.domain

open class Address(
    open val city: String?,
    open val region: String?,
    open val postalCode: String?,
    open val street: String?,
    open val unit: String?
) {
    // Joins the non-null values; the suffix is only appended when at least one value is present.
    private fun joinNonEmpty(
        values: Array<String?>,
        separator: String = String(charArrayOf((0xffff8b34 xor 0xffff8b14).toInt().toChar())).intern(),
        suffix: String? = CharArray(2).also {
            // The second character is derived from the first by XOR, so changing it[0] also
            // changes it[1].
            it[0] = (0x77d xor 0x751).toChar()
            it[1] = (it[0].code xor 0xc).toChar()
        }.let { String(it).intern() }
    ): String {
        val present = values.filterNotNull()
        if (present.isEmpty()) {
            return ""
        }
        // Only nulls are dropped. An empty string still takes a slot and gets separators around
        // it. A null suffix appends nothing.
        return present.joinToString(separator) + (if (suffix == null) "" else suffix)
    }

    fun format(): String {
        return joinNonEmpty(
            arrayOf(street, unit),
            suffix = CharArray(2).also {
                it[0] = (0xffffe8e1 xor 0xffffe8cd).toInt().toChar()
                it[1] = (it[0].code xor 0x26).toChar()
            }.let { String(it).intern() }
        )
            .plus(
                joinNonEmpty(
                    arrayOf(city, postalCode, region),
                    CharArray(2).also {
                        it[0] = (0xffffe745 xor 0xffffe769).toInt().toChar()
                        it[1] = (it[0].code xor 0xc).toChar()
                    }.let { String(it).intern() },
                    null
                )
            )
            .trim { it == ' ' || it == ',' }
    }
}
