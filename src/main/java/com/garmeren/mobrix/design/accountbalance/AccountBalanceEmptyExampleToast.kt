/*
 * Shows a short toast with a 19-character message computed at runtime and then interned. As a
 * function object, it is held by a caller and invoked to show the message with the given context.
 */
package com.garmeren.mobrix.design.accountbalance

import android.content.Context
import android.widget.Toast

class AccountBalanceEmptyExampleToast(private val context: Context): (() -> Unit) {
    override fun invoke() {
        // The toast message is assembled at runtime.
        val chars = CharArray(19)
        // Seed slot: every other slot is XORed from it, directly or through slots set earlier, so
        // this assignment order must be kept.
        chars[3] = (0x601d xor 0x6073).toChar()
        chars[2] = (chars[3].code xor 0xb).toChar()
        chars[14] = (chars[2].code xor 6).toChar()
        chars[18] = (chars[3].code xor 5).toChar()
        chars[17] = (chars[3].code xor 0xd).toChar()
        chars[5] = (chars[2].code xor 0xb).toChar()
        chars[8] = (chars[3].code xor 0x4e).toChar()
        chars[6] = (chars[3].code xor 0xb).toChar()
        chars[0] = (chars[3].code xor 0x21).toChar()
        chars[15] = (chars[2].code xor 9).toChar()
        chars[13] = (chars[5].code xor 0x4e).toChar()
        chars[4] = (chars[18].code xor 0x4b).toChar()
        chars[16] = (chars[5].code xor 7).toChar()
        chars[11] = (chars[3].code xor 0x1c).toChar()
        chars[1] = (chars[5].code xor 0x1e).toChar()
        chars[10] = (chars[2].code xor 4).toChar()
        chars[7] = (chars[18].code xor 0x1c).toChar()
        chars[9] = (chars[8].code xor 0x43).toChar()
        chars[12] = (chars[16].code xor 0xd).toChar()
        // Each index from 0 to 18 is set exactly once above, so no slot keeps the default zero
        // char.
        Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
    }
}
