/*
 * Starts an activity for an intent whose action string and URI scheme are built at runtime from
 * characters derived by XOR, not written as literals. On invoke it asks the context for an
 * activity through findUdsActivity and does nothing if none is found. Otherwise it sets the
 * intent's data to a URI made from the built scheme and that activity's package name, and starts
 * it from that activity. buildChars supplies the action characters, while the scheme is assembled
 * inline.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evnorix.rbcz.composable.activity.findUdsActivity

internal class OpenAppSettingsAction(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Looked up again on every call; a null result turns the whole invoke into a no-op.
        val udsActivity = context.findUdsActivity()
        if (udsActivity != null) {
            // The seed is the XOR of two constants plus 121, and every character buildChars
            // returns depends on it, so changing any of these numbers changes the whole string.
            val action = String(buildChars((0x27d2bac8 xor 0x7bfc4cc8) + 121)).intern()
            val intent = Intent(action)
            val packageName = udsActivity.getPackageName()
            // Slot 6 is set first and each other slot is an XOR of an earlier one with a constant,
            // so these lines must keep their order.
            val shortChars = CharArray(7)
            shortChars[6] = (0x2670 xor 0x2615).toChar()
            shortChars[4] = (shortChars[6].code xor 4).toChar()
            shortChars[5] = (shortChars[4].code xor 6).toChar()
            shortChars[3] = (shortChars[6].code xor 0xe).toChar()
            shortChars[1] = (shortChars[3].code xor 0xa).toChar()
            shortChars[2] = (shortChars[3].code xor 8).toChar()
            shortChars[0] = (shortChars[3].code xor 0x1b).toChar()
            // fromParts takes the built scheme, puts the package name in the scheme-specific part
            // and sets no fragment.
            val uri = Uri.fromParts(String(shortChars).intern(), packageName, null)
            intent.setData(uri)
            // Started from the found activity rather than from the raw context.
            udsActivity.startActivity(intent)
        }
    }

    // Rebuilds the characters of an encoded string from the given seed.
    private fun buildChars(seed: Int): CharArray {
        // All 45 slots get filled. chars[9] comes from the seed, and every other slot is an XOR of
        // a constant with a slot already set, so reordering these lines would read unset slots.
        val chars = CharArray(45)
        // toChar keeps only the low 16 bits of the Int, so only the low half of this XOR reaches
        // chars[9].
        chars[9] = (0xfffff61c.toInt() xor seed).toChar()
        // Later steps XOR a 16-bit char code with a constant below 0x80, so the result always fits
        // in a Char.
        chars[42] = (chars[9].code xor 0x2b).toChar()
        chars[34] = (chars[42].code xor 2).toChar()
        chars[27] = (chars[9].code xor 0x2b).toChar()
        chars[29] = (chars[9].code xor 0x21).toChar()
        chars[12] = (chars[9].code xor 0xc).toChar()
        chars[4] = (chars[27].code xor 0x21).toChar()
        chars[33] = (chars[12].code xor 0x20).toChar()
        chars[5] = (chars[4].code xor 6).toChar()
        chars[7] = (chars[9].code xor 0x4b).toChar()
        chars[39] = (chars[4].code xor 0x3b).toChar()
        chars[8] = (chars[34].code xor 0x3f).toChar()
        chars[25] = (chars[9].code xor 0x2c).toChar()
        chars[37] = (chars[8].code xor 0x20).toChar()
        chars[35] = (chars[8].code xor 0x20).toChar()
        chars[44] = (chars[12].code xor 0x3a).toChar()
        chars[31] = (chars[33].code xor 0x1d).toChar()
        chars[1] = (chars[37].code xor 0x3d).toChar()
        chars[15] = (chars[42].code xor 0x3d).toChar()
        chars[23] = (chars[34].code xor 0xd).toChar()
        chars[18] = (chars[29].code xor 0x14).toChar()
        chars[6] = (chars[39].code xor 0x30).toChar()
        chars[38] = (chars[9].code xor 0x20).toChar()
        chars[2] = (chars[7].code xor 0x4a).toChar()
        chars[43] = (chars[34].code xor 0xb).toChar()
        chars[16] = (chars[27].code xor 0x60).toChar()
        chars[19] = (chars[27].code xor 0x1e).toChar()
        chars[28] = (chars[1].code xor 0x31).toChar()
        chars[24] = (chars[27].code xor 0x1a).toChar()
        chars[20] = (chars[23].code xor 0xd).toChar()
        chars[11] = (chars[24].code xor 0x20).toChar()
        chars[21] = (chars[18].code xor 0x19).toChar()
        chars[22] = (chars[27].code xor 0xd).toChar()
        chars[32] = (chars[43].code xor 6).toChar()
        chars[10] = (chars[18].code xor 0x24).toChar()
        chars[26] = (chars[2].code xor 0x2b).toChar()
        chars[14] = (chars[34].code xor 0x2b).toChar()
        chars[41] = (chars[22].code xor 0xa).toChar()
        chars[3] = (chars[33].code xor 0x3b).toChar()
        chars[13] = (chars[3].code xor 0x1c).toChar()
        chars[36] = (chars[21].code xor 0x16).toChar()
        chars[40] = (chars[21].code xor 0x1d).toChar()
        chars[30] = (chars[4].code xor 0x2a).toChar()
        chars[17] = (chars[6].code xor 0x25).toChar()
        chars[0] = (chars[24].code xor 0x35).toChar()
        // Keeps no state, so each call rebuilds the array from scratch.
        return chars
    }

}
