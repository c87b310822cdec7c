/*
 * Builds fixed sample withdrawal and branch models without reading any input.
 * createPreviewWithdrawalModel calls createPreviewBranch for its branch and charsFromKey for the
 * account number, then passes the pieces positionally to the WithdrawalModel constructor. Each
 * text field is assembled character by character. One character comes from XORing two constants,
 * and the rest come from XORing already-filled characters with small constants. The array is then
 * turned into an interned String. Apart from the current date, every call yields equal content.
 */
package com.evnorix.rbcz.composable.feature.appointments

import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.BranchAddress
import com.evnorix.rbcz.api.model.appointments.WithdrawalAppointmentListItem
import java.math.BigDecimal
import java.util.Date

/**
 * The constructor takes its arguments positionally, in this order: id, branch, date, reference,
 * amount, account number, comment.
 */
internal fun createPreviewWithdrawalModel(): WithdrawalAppointmentListItem.WithdrawalModel {
    val branch = createPreviewBranch()
    // Date() captures the current time, so two calls give different dates even though every other
    // field is equal.
    val dateTime = Date()
    val amount = BigDecimal.ZERO
    // The XOR of the two Int constants is narrowed by toChar to its low 16 bits, giving a
    // one-character id.
    val id = String(charArrayOf((0xffffa05b.toInt() xor 0xffffa068.toInt()).toChar())).intern()
    val referenceChars = CharArray(3)
    referenceChars[0] = (0xffffc85d.toInt() xor 0xffffc81e.toInt()).toChar()
    referenceChars[1] = (referenceChars[0].code xor 0x19).toChar()
    referenceChars[2] = (referenceChars[0].code xor 8).toChar()
    val transactionReference = String(referenceChars).intern()
    // The key evaluates to 38177011 + 2062592412 + 57 = 2100769480, which fits in an Int, so no
    // overflow happens before charsFromKey uses it.
    val bankAccountNumber = String(charsFromKey(38177011 - -2062592412 + 57)).intern()
    val commentChars = CharArray(5)
    // The indices are filled out of order, but each right-hand side reads only an index written on
    // an earlier line: 1 and 2 come from 4, 3 from 1, and 0 from 2.
    commentChars[4] = (0x5268 xor 0x5258).toChar()
    commentChars[1] = (commentChars[4].code xor 9).toChar()
    commentChars[2] = (commentChars[4].code xor 0xa).toChar()
    commentChars[3] = (commentChars[1].code xor 9).toChar()
    commentChars[0] = (commentChars[2].code xor 0xb).toChar()
    val comment = String(commentChars).intern()
    return WithdrawalAppointmentListItem.WithdrawalModel(
        id,
        branch,
        dateTime,
        transactionReference,
        amount,
        bankAccountNumber,
        comment
    )
}

/**
 * Returns a new Branch built only from constant strings and literals, so every call yields equal
 * content.
 */
internal fun createPreviewBranch(): Branch {
    val id = String(charArrayOf((0xffffe0f3.toInt() xor 0xffffe0c2.toInt()).toChar())).intern()
    val nameChars = CharArray(7)
    nameChars[3] = (0x962 xor 0x90d).toChar()
    // XOR with 0 copies the source character, so indices 1 and 3 hold the same character.
    nameChars[1] = (nameChars[3].code xor 0).toChar()
    nameChars[5] = (nameChars[1].code xor 4).toChar()
    nameChars[4] = (nameChars[3].code xor 0xc).toChar()
    nameChars[2] = (nameChars[4].code xor 1).toChar()
    nameChars[0] = (nameChars[4].code xor 0x33).toChar()
    nameChars[6] = (nameChars[4].code xor 2).toChar()
    val name = String(nameChars).intern()
    val streetChars = CharArray(5)
    streetChars[2] = (0x32dc xor 0x32bd).toChar()
    streetChars[0] = (streetChars[2].code xor 0x31).toChar()
    streetChars[1] = (streetChars[0].code xor 0x22).toChar()
    streetChars[4] = (streetChars[1].code xor 0x13).toChar()
    streetChars[3] = (streetChars[4].code xor 9).toChar()
    val street = String(streetChars).intern()
    val cityChars = CharArray(16)
    // Index 15 is the only one taken from constants. Every other index is derived from one
    // assigned on an earlier line, for example 8 before 10 and 10 before 12, so the order of these
    // lines must be kept.
    cityChars[15] = (0x48d6 xor 0x48e4).toChar()
    cityChars[7] = (cityChars[15].code xor 0x53).toChar()
    cityChars[4] = (cityChars[15].code xor 0x5e).toChar()
    cityChars[14] = (cityChars[7].code xor 0x58).toChar()
    cityChars[0] = (cityChars[15].code xor 0x152).toChar()
    cityChars[11] = (cityChars[15].code xor 0x1d).toChar()
    cityChars[8] = (cityChars[0].code xor 0x140).toChar()
    cityChars[5] = (cityChars[0].code xor 0x10f).toChar()
    cityChars[3] = (cityChars[15].code xor 0x5a).toChar()
    cityChars[1] = (cityChars[15].code xor 0x44).toChar()
    cityChars[9] = (cityChars[1].code xor 0x45).toChar()
    cityChars[6] = (cityChars[14].code xor 0x4f).toChar()
    cityChars[2] = (cityChars[3].code xor 0xd).toChar()
    cityChars[10] = (cityChars[8].code xor 0x12).toChar()
    cityChars[13] = (cityChars[8].code xor 0x13).toChar()
    cityChars[12] = (cityChars[10].code xor 3).toChar()
    val city = String(cityChars).intern()
    val regionChars = CharArray(6)
    regionChars[5] = (0x246f xor 0x245f).toChar()
    regionChars[3] = (regionChars[5].code xor 0x10).toChar()
    regionChars[2] = (regionChars[3].code xor 0x12).toChar()
    regionChars[0] = (regionChars[2].code xor 3).toChar()
    regionChars[4] = (regionChars[5].code xor 0).toChar()
    regionChars[1] = (regionChars[3].code xor 0x10).toChar()
    val region = String(regionChars).intern()
    val postalCodeChars = CharArray(3)
    postalCodeChars[0] = (0x5916 xor 0x596e).toChar()
    // Both XORs use 0, so all three postal-code characters are equal to index 0.
    postalCodeChars[2] = (postalCodeChars[0].code xor 0).toChar()
    postalCodeChars[1] = (postalCodeChars[2].code xor 0).toChar()
    val postalCode = String(postalCodeChars).intern()
    val countryChars = CharArray(16)
    // Index 9 is the seed, and every later index chains back to it through indices already filled
    // above.
    countryChars[9] = (0x7af9 xor 0x7a8b).toChar()
    countryChars[2] = (countryChars[9].code xor 0x40).toChar()
    countryChars[15] = (countryChars[9].code xor 0x42).toChar()
    countryChars[12] = (countryChars[15].code xor 0x51).toChar()
    countryChars[1] = (countryChars[15].code xor 0).toChar()
    countryChars[10] = (countryChars[2].code xor 0x53).toChar()
    countryChars[7] = (countryChars[9].code xor 0x52).toChar()
    countryChars[8] = (countryChars[12].code xor 0x31).toChar()
    countryChars[0] = (countryChars[9].code xor 0x43).toChar()
    countryChars[4] = (countryChars[2].code xor 2).toChar()
    countryChars[3] = (countryChars[10].code xor 0x41).toChar()
    countryChars[11] = (countryChars[7].code xor 0x48).toChar()
    countryChars[6] = (countryChars[0].code xor 0x1d).toChar()
    countryChars[5] = (countryChars[2].code xor 2).toChar()
    countryChars[13] = (countryChars[8].code xor 0x70).toChar()
    countryChars[14] = (countryChars[1].code xor 1).toChar()
    val country = String(countryChars).intern()
    // The five strings are passed positionally to BranchAddress in the order street, city, region,
    // postal code, country.
    val address = BranchAddress(street, city, region, postalCode, country)
    // The three Double arguments are 0.0 and the sixth argument is null, so only id, name and
    // address carry content.
    return Branch(id, name, 0.0, 0.0, 0.0, null, address)
}

/** Builds the eight characters of a preview value derived from [key]. */
private fun charsFromKey(key: Int): CharArray {
    // Index 3 is the only character that depends on key, and toChar truncates the XOR to 16 bits.
    // Indices 4 through 7 derive from index 3, then 2 from 4, 1 from 5 and 0 from 1, so this order
    // must be kept.
    val chars = CharArray(8)
    chars[3] = (0x32e6 xor key).toChar()
    chars[4] = (chars[3].code xor 0x1c).toChar()
    chars[2] = (chars[4].code xor 0xa).toChar()
    chars[7] = (chars[3].code xor 0x1b).toChar()
    chars[5] = (chars[3].code xor 0x1e).toChar()
    chars[6] = (chars[3].code xor 0x1c).toChar()
    chars[1] = (chars[5].code xor 0x1e).toChar()
    chars[0] = (chars[1].code xor 0x19).toChar()
    return chars
}
