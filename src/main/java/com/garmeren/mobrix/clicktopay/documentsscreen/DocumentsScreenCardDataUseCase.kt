/*
 * Supplies a fixed CardData for the documents screen preview by rebuilding two strings from
 * character arithmetic on each call and passing an empty third value. getCardData reads no outside
 * state and has no failing branch, so every call yields equal data.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase

internal class DocumentsScreenCardDataUseCase : GetCardDataUseCase {

    // Fixed sample card values, built from encoded characters
    override suspend fun getCardData(): CardData {
        return CardData(
                run {
                    val c = CharArray(14)
                    c[0] = (0xffffb2d1.toInt() xor 0xffffb29c.toInt()).toChar()
                    c[13] = (c[0].code xor 0x29).toChar()
                    c[12] = (c[13].code xor 0x16).toChar()
                    c[3] = (c[12].code xor 0x31).toChar()
                    c[7] = (c[12].code xor 0x1b).toChar()
                    c[9] = (c[3].code xor 0x63).toChar()
                    c[1] = (c[7].code xor 0x10).toChar()
                    c[4] = (c[3].code xor 0x31).toChar()
                    c[10] = (c[4].code xor 0x31).toChar()
                    c[6] = (c[7].code xor 0x0d).toChar()
                    c[8] = (c[10].code xor 0x37).toChar()
                    c[11] = (c[10].code xor 0x22).toChar()
                    c[2] = (c[9].code xor 0x00).toChar()
                    c[5] = (c[9].code xor 0x45).toChar()
                    // intern returns the pooled instance, so repeated calls share one String
                    // object.
                    String(c).intern()
                },
                run {
                    // Same scheme for the second value: slot 15 is the seed, and slots 5, 8 and 10
                    // all copy slot 11 because XOR with 0x00 changes nothing.
                    val c = CharArray(16)
                    c[15] = (0xffffefa3.toInt() xor 0xffffef95.toInt()).toChar()
                    c[11] = (c[15].code xor 0x4e).toChar()
                    c[12] = (c[11].code xor 0x4b).toChar()
                    c[5] = (c[11].code xor 0x00).toChar()
                    c[8] = (c[11].code xor 0x00).toChar()
                    c[10] = (c[11].code xor 0x00).toChar()
                    c[6] = (c[12].code xor 0x4b).toChar()
                    c[0] = (c[11].code xor 0x4c).toChar()
                    c[4] = (c[12].code xor 0x4b).toChar()
                    c[2] = (c[10].code xor 0x4a).toChar()
                    c[14] = (c[0].code xor 0x01).toChar()
                    c[1] = (c[6].code xor 0x4b).toChar()
                    c[9] = (c[0].code xor 0x4c).toChar()
                    c[7] = (c[9].code xor 0x00).toChar()
                    c[3] = (c[7].code xor 0x48).toChar()
                    c[13] = (c[7].code xor 0x4c).toChar()
                    String(c).intern()
                },
                ""
            )
    }
}
