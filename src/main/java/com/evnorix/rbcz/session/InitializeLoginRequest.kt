/*
 * Starts a login through mtRepository for the given mobile token id, always under
 * PageId.APP_LOGIN. It builds five short strings from character arrays, passes them as one list in
 * a fixed order, and returns the repository's response as is. The caller checks whether the
 * response succeeded.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthInitializeResponse

internal suspend fun SessionManager.requestInitializeLogin(
    mobileTokenId: String
): RepositoryResponse<MchGaasAuthInitializeResponse> {
    // The request values are assembled from character arrays at runtime
    val fourthChars = CharArray(7)
    fourthChars[3] = (0xfffffd15.toInt() xor 0xfffffd2f.toInt()).toChar()
    fourthChars[6] = (fourthChars[3].code xor 0x7b).toChar()
    fourthChars[5] = (fourthChars[6].code xor 0x11).toChar()
    fourthChars[2] = (fourthChars[6].code xor 3).toChar()
    fourthChars[4] = (fourthChars[5].code xor 3).toChar()
    fourthChars[1] = (fourthChars[6].code xor 0xf).toChar()
    fourthChars[0] = (fourthChars[5].code xor 0x1f).toChar()
    // intern() returns the JVM's pooled instance, so equal strings built on later calls share one
    // object.
    val fourthValue = String(fourthChars).intern()

    val fifthChars = CharArray(7)
    fifthChars[5] = (0xffff8eb7.toInt() xor 0xffff8efc.toInt()).toChar()
    fifthChars[3] = (fifthChars[5].code xor 0x71).toChar()
    fifthChars[6] = (fifthChars[3].code xor 0x7c).toChar()
    fifthChars[2] = (fifthChars[3].code xor 0x78).toChar()
    fifthChars[4] = (fifthChars[6].code xor 0x14).toChar()
    fifthChars[0] = (fifthChars[6].code xor 0x14).toChar()
    fifthChars[1] = (fifthChars[6].code xor 0xd).toChar()
    val fifthValue = String(fifthChars).intern()

    // The arrays are built in the order fourth, fifth, first, second, third, but the list below
    // puts them in name order.
    val firstChars = CharArray(7)
    firstChars[6] = (0xffffb825.toInt() xor 0xffffb864.toInt()).toChar()
    firstChars[2] = (firstChars[6].code xor 9).toChar()
    firstChars[5] = (firstChars[6].code xor 0x11).toChar()
    firstChars[0] = (firstChars[5].code xor 0x1d).toChar()
    firstChars[1] = (firstChars[5].code xor 0x13).toChar()
    firstChars[3] = (firstChars[5].code xor 0x6a).toChar()
    firstChars[4] = (firstChars[5].code xor 3).toChar()
    val firstValue = String(firstChars).intern()

    val secondChars = CharArray(9)
    secondChars[3] = (0xffff85ed.toInt() xor 0xffff85a8.toInt()).toChar()
    secondChars[2] = (secondChars[3].code xor 7).toChar()
    secondChars[7] = (secondChars[3].code xor 3).toChar()
    secondChars[4] = (secondChars[2].code xor 0x78).toChar()
    secondChars[1] = (secondChars[7].code xor 0xa).toChar()
    secondChars[5] = (secondChars[3].code xor 6).toChar()
    secondChars[6] = (secondChars[3].code xor 9).toChar()
    secondChars[8] = (secondChars[5].code xor 6).toChar()
    secondChars[0] = (secondChars[6].code xor 0xf).toChar()
    val secondValue = String(secondChars).intern()

    val thirdChars = CharArray(7)
    thirdChars[3] = (0x4bd2 xor 0x4be8).toChar()
    thirdChars[5] = (thirdChars[3].code xor 0x63).toChar()
    // XOR with zero copies element 5 into element 1 unchanged.
    thirdChars[1] = (thirdChars[5].code xor 0).toChar()
    thirdChars[6] = (thirdChars[1].code xor 0x1f).toChar()
    thirdChars[4] = (thirdChars[5].code xor 0x11).toChar()
    thirdChars[2] = (thirdChars[6].code xor 4).toChar()
    thirdChars[0] = (thirdChars[2].code xor 0xa).toChar()
    val thirdValue = String(thirdChars).intern()

    val requestValues = listOf(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    // The page id is fixed here, while requestSystemParams takes it from its caller.
    return mtRepository.initialize(mobileTokenId, requestValues, PageId.APP_LOGIN)
}
