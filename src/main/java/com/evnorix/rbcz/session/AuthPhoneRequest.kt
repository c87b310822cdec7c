/*
 * Sends a phone-authentication request for the session. It takes the id token from a token-issuing
 * response and passes it to the active repository's authPhoneCall. The call also carries the
 * client id, the phone number, the device OS release, the maker and model, and PageId.EMPTY. The
 * three private helpers each build a short char array from a seed by XOR. Their results become
 * interned strings that fill fixed fields of the call.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AuthPhoneResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse

internal suspend fun SessionManager.requestAuthPhone(
    actualClientId: Long,
    response: RepositoryResponse<MchGaasAuthIssueTokenResponse>,
    phoneNumber: String,
): RepositoryResponse<AuthPhoneResponse> {
    // The cast assumes the caller passes only a Success; any other RepositoryResponse subtype
    // throws ClassCastException here instead of producing an error response.
    val idToken = (response as RepositoryResponse.Success<MchGaasAuthIssueTokenResponse>).response.id_token

    // activeMtRepository() must be non-null by now; the !! throws NullPointerException otherwise.
    return activeMtRepository()!!.authPhoneCall(
        actualClientId,
        idToken,
        phoneNumber,
        decryptChars5((0x2b58d961 xor 0x30c674bf) - 78).concatToString().intern(),
        decryptChars8A((0x54c53729 xor 0x5f1cc00a) - 117).concatToString().intern()
            .plus(android.os.Build.VERSION.RELEASE),
        android.os.Build.MANUFACTURER + decryptChar1((0x177a9278 xor 0x456f39ce) - 63).concatToString().intern() + android.os.Build.MODEL,
        PageId.EMPTY
    )
}

/**
 * Slot 0 comes from the seed, and slots 1, 3 and 4 come from slot 0. Slot 2 comes from slot 3, so
 * slot 3 must be filled first.
 */
private fun decryptChars5(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[0] = (0xffffada6.toInt() xor seed).toChar()
    chars[3] = (chars[0].code xor 0x18).toChar()
    chars[2] = (chars[3].code xor 0x1d).toChar()
    chars[4] = (chars[0].code xor 0x03).toChar()
    chars[1] = (chars[0].code xor 0x18).toChar()
    return chars
}

private fun decryptChar1(seed: Int): CharArray {
    val chars = CharArray(1)
    chars[0] = (0xffffab57.toInt() xor seed).toChar()
    return chars
}

/**
 * Slot 4 is seeded and every other slot XORs an earlier-filled slot, so the order of assignments
 * must stay as is.
 */
private fun decryptChars8A(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[4] = (0xfffff6c1.toInt() xor seed).toChar()
    chars[6] = (chars[4].code xor 0x0b).toChar()
    chars[2] = (chars[4].code xor 0x0b).toChar()
    chars[7] = (chars[4].code xor 0x4f).toChar()
    chars[5] = (chars[4].code xor 0x06).toChar()
    chars[0] = (chars[2].code xor 0x25).toChar()
    chars[3] = (chars[7].code xor 0x52).toChar()
    chars[1] = (chars[2].code xor 0x0a).toChar()
    return chars
}
