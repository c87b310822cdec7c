/*
 * Renders a design-time preview of RstsWidget holding one BuildingSavingResponseItem whose text
 * fields are built at call time by the private helpers below. Each helper takes an Int computed
 * inline at the call site and XORs it with a fixed constant to get one seed character. It then
 * fills the other slots by XORing characters it has already written with small constants. The
 * helpers share no state, so the same argument always yields the same characters. Each array
 * becomes a String and is interned before it reaches the model constructors.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.AccountNumber
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.ParticipantPerson
import java.math.BigDecimal
import java.util.Date

internal object ComposableSingletonsRstsWidgetKt1 {

    // Shows the widget filled with fixed sample building savings data.
    @Composable
    fun RstsWidgetPreview() {
        // The three Amount currency arguments use the same helper and the same expression, so they
        // intern to one String instance. Date() takes the current time, so only that field differs
        // between renders. 0xca3a1786 exceeds Int range and is therefore a Long literal, so
        // .toInt() is needed before XOR with an Int.
        RstsWidget(
            dataState = RstsWidgetData(
                data = BuildingSavingResponse.BuildingSavingResponseItem(AccountNumber(String(unscrambleTwo((0x5555adc2 xor 0x617cbf23)+72)).intern(), null, String(unscrambleFourB(167044289+52794454+86)).intern()), Amount(BigDecimal(724658), String(unscrambleThree((0xaaf7365 xor 0x55a11123)-63)).intern()), String(unscrambleOneC(1550918980-(-489834509)+1)).intern(), true, String(unscrambleOne(389430255+113263250-89)).intern(), String(unscrambleFifteen(642587168-(-381489067)+122)).intern(), String(unscrambleEightB(1946615213-765654260-57)).intern(), true, String(unscrambleTwoB((104-1486547500) xor 0xca3a1786.toInt())).intern(), Date(), Amount(BigDecimal(1000000), String(unscrambleThree((0xaaf7365 xor 0x55a11123)-63)).intern()), Amount(BigDecimal(1000000), String(unscrambleThree((0xaaf7365 xor 0x55a11123)-63)).intern()), ParticipantPerson(String(unscrambleEightA(1740033176-(-14522753)+7)).intern(), String(unscrambleFour(1200855328-133474683-42)).intern()), String(unscrambleOneB((106-1528454562) xor 0x8539a4c4.toInt())).intern()))
        )
    }
}

/**
 * toChar keeps only the low 16 bits of the XOR result, so any higher bits in the argument are
 * dropped.
 */
private fun unscrambleOneC(len: Int): CharArray {
    var out = CharArray(1)
    out[0] = ((27946 xor len)).toChar()
    return out
}

private fun unscrambleOneB(len: Int): CharArray {
    var out = CharArray(1)
    out[0] = ((1614 xor len)).toChar()
    return out
}

private fun unscrambleOne(len: Int): CharArray {
    var out = CharArray(1)
    out[0] = ((32336 xor len)).toChar()
    return out
}

/**
 * Slot 1 is computed from slot 0, so slot 0 must be written first.
 */
private fun unscrambleTwoB(len: Int): CharArray {
    var out = CharArray(2)
    out[0] = ((398 xor len)).toChar()
    out[1] = ((out[0]).code xor 4).toChar()
    return out
}

private fun unscrambleTwo(len: Int): CharArray {
    var out = CharArray(2)
    out[0] = ((4888 xor len)).toChar()
    out[1] = ((out[0]).code xor 8).toChar()
    return out
}

/**
 * Slots are filled out of index order, but each one reads only slot 0, which is written first.
 */
private fun unscrambleThree(len: Int): CharArray {
    var out = CharArray(3)
    out[0] = ((25156 xor len)).toChar()
    out[2] = ((out[0]).code xor 8).toChar()
    out[1] = ((out[0]).code xor 25).toChar()
    return out
}

private fun unscrambleFour(len: Int): CharArray {
    var out = CharArray(4)
    // (4294962970).toInt() turns a Long literal into a negative Int; after XOR, toChar keeps only
    // its low 16 bits.
    out[3] = (((4294962970).toInt() xor len)).toChar()
    out[1] = ((out[3]).code xor 4).toChar()
    out[0] = ((out[3]).code xor 49).toChar()
    out[2] = ((out[1]).code xor 21).toChar()
    return out
}

/**
 * Slots 2 and 3 both XOR slot 1 with 8, and slot 0 XORs slot 3 with 0, so slots 0, 2 and 3 always
 * hold the same character.
 */
private fun unscrambleFourB(len: Int): CharArray {
    var out = CharArray(4)
    out[1] = ((31061 xor len)).toChar()
    out[2] = ((out[1]).code xor 8).toChar()
    out[3] = ((out[1]).code xor 8).toChar()
    out[0] = ((out[3]).code xor 0).toChar()
    return out
}

private fun unscrambleEightA(len: Int): CharArray {
    var out = CharArray(8)
    out[2] = ((26129 xor len)).toChar()
    out[3] = ((out[2]).code xor 31).toChar()
    out[0] = ((out[2]).code xor 0).toChar()
    out[4] = ((out[0]).code xor 0).toChar()
    out[5] = ((out[0]).code xor 8).toChar()
    out[7] = ((out[2]).code xor 1).toChar()
    out[6] = ((out[4]).code xor 6).toChar()
    out[1] = ((out[7]).code xor 30).toChar()
    return out
}

private fun unscrambleEightB(len: Int): CharArray {
    var out = CharArray(8)
    // Only slot 3 depends on the argument; every other slot is a fixed XOR away from it through
    // slots 1, 0 or 2.
    out[3] = ((2283 xor len)).toChar()
    out[1] = ((out[3]).code xor 2).toChar()
    out[6] = ((out[3]).code xor 6).toChar()
    out[2] = ((out[1]).code xor 10).toChar()
    out[0] = ((out[1]).code xor 7).toChar()
    out[4] = ((out[1]).code xor 7).toChar()
    out[7] = ((out[0]).code xor 11).toChar()
    out[5] = ((out[2]).code xor 2).toChar()
    return out
}

private fun unscrambleFifteen(len: Int): CharArray {
    var out = CharArray(15)
    // Slot 7 is the seed, and chains reach up to four steps from it, for example 7→13→12→6→9→11.
    // The line order must keep every source slot written before it is read.
    out[7] = ((10763 xor len)).toChar()
    out[13] = ((out[7]).code xor 35).toChar()
    out[0] = ((out[7]).code xor 42).toChar()
    out[3] = ((out[13]).code xor 12).toChar()
    out[12] = ((out[13]).code xor 12).toChar()
    out[14] = ((out[12]).code xor 4).toChar()
    out[4] = ((out[14]).code xor 16).toChar()
    out[6] = ((out[12]).code xor 21).toChar()
    out[2] = ((out[13]).code xor 11).toChar()
    out[9] = ((out[6]).code xor 23).toChar()
    out[5] = ((out[0]).code xor 8).toChar()
    out[8] = ((out[13]).code xor 4).toChar()
    out[10] = ((out[12]).code xor 10).toChar()
    out[1] = ((out[8]).code xor 12).toChar()
    out[11] = ((out[9]).code xor 45).toChar()
    return out
}
