/*
 * Two composable lambdas hold fixed content for the loan balance confirmation screen. The first
 * rebuilds three strings at runtime and passes them to LoanConfirmationInfoSection. The second
 * shows LoanConfirmationDateSection with the current time and an empty callback. decodeText
 * supplies the note string from an integer seed. None of the lambdas keep state between calls.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.runtime.Composable
import java.util.Date

/**
 * Each char array is filled in a fixed order where every entry XORs a constant into an entry
 * already set, so reordering the assignments changes the text. Each result is interned, so equal
 * strings share one pooled instance.
 */
val `lambda-$balanceConfirmationContent`: @Composable () -> Unit = {
    val sectionNote = String(decodeText(1580664977 - 1412136090 + 49)).intern()
    val titleChars = CharArray(19)
    titleChars[4] = (-12123 xor -12155).toChar()
    titleChars[11] = (titleChars[4].code xor 104).toChar()
    titleChars[3] = (titleChars[4].code xor 17).toChar()
    titleChars[6] = (titleChars[11].code xor 104).toChar()
    titleChars[7] = (titleChars[3].code xor 7).toChar()
    titleChars[18] = (titleChars[3].code xor 100).toChar()
    titleChars[12] = (titleChars[3].code xor 2).toChar()
    titleChars[1] = (titleChars[6].code xor 23).toChar()
    titleChars[5] = (titleChars[18].code xor 122).toChar()
    titleChars[16] = (titleChars[18].code xor 117).toChar()
    titleChars[13] = (titleChars[7].code xor 6).toChar()
    titleChars[17] = (titleChars[5].code xor 124).toChar()
    titleChars[15] = (titleChars[16].code xor 15).toChar()
    titleChars[14] = (titleChars[13].code xor 16).toChar()
    titleChars[0] = (titleChars[13].code xor 8).toChar()
    titleChars[10] = (titleChars[14].code xor 105).toChar()
    titleChars[9] = (titleChars[15].code xor 24).toChar()
    titleChars[8] = (titleChars[10].code xor 113).toChar()
    titleChars[2] = (titleChars[6].code xor 21).toChar()
    val sectionTitle = String(titleChars).intern()
    val valueChars = CharArray(14)
    valueChars[12] = (1917 xor 1831).toChar()
    valueChars[10] = (valueChars[12].code xor 122).toChar()
    valueChars[9] = (valueChars[10].code xor 18).toChar()
    valueChars[13] = (valueChars[9].code xor 121).toChar()
    valueChars[0] = (valueChars[13].code xor 122).toChar()
    valueChars[5] = (valueChars[13].code xor 120).toChar()
    valueChars[11] = (valueChars[13].code xor 8).toChar()
    valueChars[7] = (valueChars[11].code xor 111).toChar()
    valueChars[3] = (valueChars[7].code xor 12).toChar()
    valueChars[6] = (valueChars[10].code xor 21).toChar()
    valueChars[8] = (valueChars[9].code xor 6).toChar()
    valueChars[4] = (valueChars[12].code xor 108).toChar()
    valueChars[1] = (valueChars[11].code xor 122).toChar()
    valueChars[2] = (valueChars[4].code xor 14).toChar()
    LoanConfirmationInfoSection(sectionTitle, String(valueChars).intern(), sectionNote)
}

/**
 * A new Date is created each time the lambda runs, so the section always shows the moment of
 * composition rather than a stored value.
 */
val `lambda-$dateContent`: @Composable () -> Unit = {
    LoanConfirmationDateSection(Date(), {})
}

// Rebuilds an encoded 8-character text from the given seed through a chain of XORs.
private fun decodeText(i: Int): CharArray {
    // Only slot 0 depends on the seed; every other slot is derived from a slot set earlier, so the
    // statements must keep this order.
    val charArray = CharArray(8)
        charArray[0] = (i xor 35865).toChar()
        charArray[7] = (charArray[0].code xor 4).toChar()
        charArray[2] = (charArray[7].code xor 4).toChar()
        charArray[1] = (charArray[2].code xor 31).toChar()
        charArray[4] = (charArray[2].code xor 3).toChar()
        charArray[6] = (charArray[7].code xor 7).toChar()
        charArray[5] = (charArray[2].code xor 1).toChar()
        charArray[3] = (charArray[6].code xor 28).toChar()

    // Returns the array itself; the caller wraps it in a String and interns it.
    return charArray
}
