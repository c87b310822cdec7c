/*
 * Holds one composable lambda that renders the call-me-back form in a loading, valid state, with a
 * sample email and phone and a submit action that does nothing. Both contact texts are built
 * character by character at runtime.
 */
package com.evnorix.rbcz.composable.feature.callmeback

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.Phone

object ComposableSingletonsCallMeBackScreenKt {

    @JvmField
    var `lambda-1`: @Composable () -> Unit = {
        showFormScreenContent(loading = true,
            isFormValid = true,
            selectedContactEmail = Email(emailChars((0x1b8a8ca8 xor 0x1de521c4) + 110).concatToString().intern()),
            selectedContactPhone = Phone(CharArray(9).also { chars ->
                chars[1] = (0xffffa184.toInt() xor 0xffffa1b6.toInt()).toChar()
                // Each entry is computed from one already assigned, so this order must hold; all
                // nine slots end up set.
                chars[6] = chars[1] xor 5
                chars[5] = chars[6] xor 1
                chars[8] = chars[1] xor 0xb
                chars[7] = chars[8] xor 1
                chars[3] = chars[6] xor 3
                chars[0] = chars[7] xor 9
                chars[4] = chars[1] xor 7
                chars[2] = chars[5] xor 5
            }.concatToString().intern()),
            submitFormAction = {})
    }

    // Each character is derived from the key or an earlier character by an XOR mask.
    private fun emailChars(key: Int): CharArray {
        val chars = CharArray(15)
        chars[12] = (0xffffadf4.toInt() xor key).toChar()
        chars[7] = chars[12] xor 0x45
        chars[6] = chars[7] xor 8
        chars[2] = chars[6] xor 0x13
        chars[8] = chars[6] xor 0xc
        chars[9] = chars[7] xor 0x2b
        chars[11] = chars[9] xor 0x22
        chars[4] = chars[11] xor 0
        chars[1] = chars[12] xor 0x5d
        chars[0] = chars[2] xor 0x15
        chars[13] = chars[9] xor 0x23
        chars[14] = chars[2] xor 0xa
        chars[3] = chars[2] xor 0x15
        chars[5] = chars[9] xor 0x25
        chars[10] = chars[0] xor 0x17
        return chars
    }

    /**
     * Masks the character's code and converts the result back, so the chained assignments stay of
     * type Char.
     */
    private infix fun Char.xor(mask: Int): Char = (code xor mask).toChar()
}
