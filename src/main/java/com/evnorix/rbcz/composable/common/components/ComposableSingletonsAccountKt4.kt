/*
 * Renders the account-number input with fixed values: a title from string resources, four texts
 * rebuilt by key-driven character helpers, all options switched off, and callbacks that do
 * nothing. Each invoke rebuilds and interns those texts. The private constructor and the companion
 * field keep a single shared instance.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorix.rbcz.composable.feature.payment.base.AccountNumberValidationResult
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData

import cz.rb.app.smartphonebanking.R

internal class ComposableSingletonsAccountKt4 private constructor() : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AccountNumberInput(
            title = stringResource(id = R.string.payment_label_to_account),

            fieldName = String(fieldNameChars(1545261187 - -464261784 + 21)).intern(),

            placeholder = String(placeholderChars((114 - 1054244761) xor 0xe14f5c26.toInt())).intern(),

            description = String(descriptionChars(773370763 + 1205082384 + 78)).intern(),

            researchBlock = null,
            showLabelAbove = true,
            lowerText = null,

            accountNumber = RecipientData(String(recipientChars(99003149 - -829454687 + 100)).intern()),

            useMlkit = false,
            editBookmarkAllowed = false,
            openAddBookmarkScreen = null,
            sepaPayment = false,
            showValidationSuccessIcon = false,
            false,

            {
            },

            {
                // These three callbacks take a nullable String and discard it.
                _: String? ->
            },

            {
                _: String? ->
            },

            {
                _: String? ->
            },

            {
            },

            {
                // The validation callback returns a new default AccountNumberValidationResult on
                // every call. It does not look at the entered number.
                AccountNumberValidationResult()
            }
        )
    }

    // Each of the following builds the characters of an encoded string from the given key.
    private fun fieldNameChars(key: Int): CharArray {
        // Slot 0 comes from the key, and slots 1 and 2 are fixed XOR offsets of it. For example,
        // if slot 0 had code 0x30, slot 1 would get 0x33 and slot 2 would get 0x32.
        val chars = CharArray(3)
        chars[0] = (0xffffe301.toInt() xor key).toChar()
        chars[2] = (chars[0].code xor 2).toChar()
        chars[1] = (chars[0].code xor 3).toChar()
        return chars
    }

    private fun placeholderChars(key: Int): CharArray {
        // Slots are filled out of index order because some read slots set earlier: 7 reads 1, 5
        // reads 7, and 2 reads 3. Moving a line above its source would read an unset zero char.
        val chars = CharArray(9)
        chars[0] = (0xffffdcc6.toInt() xor key).toChar()
        chars[4] = (chars[0].code xor 0xc).toChar()
        chars[6] = (chars[0].code xor 0xa).toChar()
        chars[1] = (chars[0].code xor 1).toChar()
        chars[7] = (chars[1].code xor 0xa).toChar()
        chars[8] = (chars[0].code xor 8).toChar()
        chars[5] = (chars[7].code xor 6).toChar()
        chars[3] = (chars[0].code xor 0xf).toChar()
        chars[2] = (chars[3].code xor 1).toChar()
        return chars
    }

    private fun descriptionChars(key: Int): CharArray {
        // Slots 2 and 3 both XOR slot 1 with 8, which undoes slot 1's own XOR with 8. So both end
        // up equal to slot 0.
        val chars = CharArray(4)
        chars[0] = (0xffffccd9.toInt() xor key).toChar()
        chars[1] = (chars[0].code xor 8).toChar()
        chars[2] = (chars[1].code xor 8).toChar()
        chars[3] = (chars[1].code xor 8).toChar()
        return chars
    }

    private fun recipientChars(key: Int): CharArray {
        // Only slot 9 takes the key. Every other slot is an XOR offset of a slot already set, so
        // the order of these lines must keep each source before its use.
        val chars = CharArray(21)
        chars[9] = (0x2498 xor key).toChar()
        chars[18] = (chars[9].code xor 0x20).toChar()
        chars[12] = (chars[9].code xor 0x3b).toChar()
        chars[4] = (chars[18].code xor 0xa).toChar()
        chars[11] = (chars[12].code xor 6).toChar()
        chars[3] = (chars[11].code xor 0x19).toChar()
        chars[7] = (chars[11].code xor 1).toChar()
        chars[19] = (chars[7].code xor 0x95).toChar()
        chars[2] = (chars[9].code xor 0x29).toChar()
        chars[0] = (chars[19].code xor 0xa0).toChar()
        chars[13] = (chars[19].code xor 0x95).toChar()
        chars[5] = (chars[2].code xor 4).toChar()
        chars[17] = (chars[19].code xor 0x88).toChar()
        chars[8] = (chars[2].code xor 0x41).toChar()
        chars[15] = (chars[3].code xor 5).toChar()
        chars[1] = (chars[2].code xor 5).toChar()
        chars[10] = (chars[19].code xor 0x8d).toChar()
        chars[14] = (chars[2].code xor 0x17).toChar()
        chars[6] = (chars[3].code xor 0x1e).toChar()
        chars[16] = (chars[0].code xor 0x32).toChar()
        chars[20] = (chars[18].code xor 3).toChar()
        return chars
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsAccountKt4()
    }
}
