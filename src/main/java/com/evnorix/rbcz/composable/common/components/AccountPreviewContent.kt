/*
 * Renders one account card for previews from a placeholder account whose number and currency text
 * are rebuilt at runtime from integer keys by the two private helpers. The card gets the shared
 * empty click handler, so tapping it does nothing.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

// Account card filled with placeholder data
object AccountPreviewContent {
    @Composable
    operator fun invoke() {
        val dummyAccount = newBankAccountWithCurrencyDefaults(
            accountNumber = String(decodeShortText(520680243 - 165734348 - 48)).intern()
        )

        accountCard(
            account = dummyAccount,
            currency = String(decodeTinyText((122 - 1975015802) xor 0xbe1a89c3.toInt())).intern(),
            onClick = NoOpAction
        )
    }

    // Rebuilds the encoded text character by character from the key
    private fun decodeShortText(key: Int): CharArray = CharArray(10).apply {
        // Only this first slot uses the key; each later line XORs a slot that is already filled,
        // so moving a line earlier would read an unset character.
        this[7] = (0xb54 xor key).toChar()
        this[4] = (this[7].code xor 0x1a).toChar()
        this[5] = (this[7].code xor 0x43).toChar()
        this[3] = (this[4].code xor 0x17).toChar()
        this[2] = (this[7].code xor 0x19).toChar()
        this[9] = (this[4].code xor 0xd).toChar()
        this[6] = (this[9].code xor 0x1).toChar()
        this[8] = (this[9].code xor 0x11).toChar()
        this[0] = (this[3].code xor 0x2c).toChar()
        this[1] = (this[6].code xor 0x10).toChar()
    }

    private fun decodeTinyText(key: Int): CharArray = CharArray(3).apply {
        // Same scheme with three characters: the key fixes slot 0, and slots 1 and 2 are derived
        // from it.
        this[0] = (0x2e80 xor key).toChar()
        this[2] = (this[0].code xor 0x8).toChar()
        this[1] = (this[0].code xor 0x19).toChar()
    }
}
