/*
 * Fetches one claim from the SDK's UserInfo and hands it to a username callback. A string value is
 * also written to the keychain from auth. A failed request, a missing claim or a non-string claim
 * all produce null.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.networking.response.IUserInfoListener
import io.getlime.security.powerauth.networking.response.UserInfo

internal class UserInfoCallback(
        private val callback: (username: String?) -> Unit,
        private val auth: PowerAuth,
): IUserInfoListener {

    /**
     * The throwable is discarded, so callers cannot tell a failure from an absent claim.
     */
    override fun onUserInfoFailed(e: Throwable) {
        callback(null)
    }

    override fun onUserInfoSucceed(userInfo: UserInfo) {
        // The claim key is ten characters built by XOR from index 1. Index 3 must precede index 9,
        // which reads it.
        val keyChars = CharArray(10)
        keyChars[1] = (0x64e6 xor 0x6483).toChar()
        keyChars[8] = (keyChars[1].code xor 0x2c).toChar()
        keyChars[4] = (keyChars[8].code xor 0x25).toChar()
        keyChars[6] = (keyChars[4].code xor 0xf).toChar()
        keyChars[5] = (keyChars[8].code xor 0x26).toChar()
        keyChars[3] = (keyChars[1].code xor 0).toChar()
        keyChars[2] = (keyChars[1].code xor 0x13).toChar()
        keyChars[0] = (keyChars[1].code xor 0x17).toChar()
        keyChars[9] = (keyChars[3].code xor 0x21).toChar()
        keyChars[7] = (keyChars[1].code xor 0xe).toChar()
        val dataKey = String(keyChars).intern()
        // apply runs only when the claim exists; a null lookup falls through to callback(null).
        userInfo.allClaims[dataKey]?.apply {
            if(this is String) {
                val keychain = auth.getKeychain()
                // The keychain is written before the callback, so the stored value is in place
                // when the caller runs.
                keychain.putString(this, dataKey)
                callback(this)
                // This return skips the trailing callback(null), so the callback fires exactly
                // once per response.
                return
            }
        }
        callback(null)
    }
}
