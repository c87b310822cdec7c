/*
 * Opens one of two documents in another app screen when invoked. It reads the card data from a
 * screen state that must already be Success, and uses isAlternativeDocument() to choose which of
 * two character tables to assemble into a URL string. It parses that string into a Uri and sends
 * it with an intent whose action string comes from decodeAction. The Context and screen state are
 * fixed at construction and read only inside invoke. Every string is rebuilt on each call; nothing
 * is kept between calls beyond what intern() pools.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.garmeren.mobrix.clicktopay.common.CommonViewModel

/**
 * Implements the function type () -> Unit, so an instance can be passed wherever a no-argument
 * callback is expected and run as action(). The context is what launches the activity, and
 * screenState is read once per call to pick the document.
 */
internal class DocumentsScreenOpenDocumentAction(
    private val context: Context,
    private val screenState: CommonViewModel.ScreenState,
) : () -> Unit {
    /**
     * Steps run in a fixed order: choose and assemble the URL, parse it, build the intent, start
     * the activity. Nothing here catches exceptions, so a failure at any step, such as a
     * non-Success state or no activity able to take the intent, reaches the caller.
     */
    override fun invoke() {
        // Both document URLs are assembled at runtime from obfuscated character tables.
        val documentUrl: String = if ((screenState as CommonViewModel.ScreenState.Success).cardData.isAlternativeDocument()) {
            with(CharArray(103)) {
                // Both constants have the same upper 16 bits, so XOR clears them and the result
                // fits in a Char. toChar keeps only the low 16 bits in any case.
                this[61] = (0xffffa40d.toInt() xor 0xffffa464.toInt()).toChar()
                this[62] = (this[61].code xor 0x1a).toChar()
                this[15] = (this[62].code xor 0x12).toChar()
                this[64] = (this[62].code xor 0x5e).toChar()
                // XOR with 0 leaves the code unchanged, so this step only copies an already
                // computed character into a second position. The same pattern recurs wherever a
                // character repeats.
                this[66] = (this[64].code xor 0).toChar()
                this[26] = (this[15].code xor 0xa).toChar()
                this[99] = (this[15].code xor 9).toChar()
                this[9] = (this[99].code xor 0x1f).toChar()
                this[53] = (this[26].code xor 8).toChar()
                this[93] = (this[62].code xor 6).toChar()
                this[63] = (this[15].code xor 0).toChar()
                this[44] = (this[64].code xor 0x48).toChar()
                this[89] = (this[61].code xor 0).toChar()
                this[50] = (this[61].code xor 6).toChar()
                this[28] = (this[44].code xor 0x48).toChar()
                this[56] = (this[26].code xor 0x18).toChar()
                this[33] = (this[28].code xor 0x44).toChar()
                this[60] = (this[28].code xor 0x5b).toChar()
                this[47] = (this[93].code xor 0x58).toChar()
                this[69] = (this[28].code xor 0x42).toChar()
                this[34] = (this[60].code xor 0).toChar()
                this[46] = (this[62].code xor 0x1a).toChar()
                this[19] = (this[44].code xor 0x4a).toChar()
                this[70] = (this[66].code xor 0x4f).toChar()
                this[7] = (this[47].code xor 2).toChar()
                this[98] = (this[56].code xor 0x5d).toChar()
                this[24] = (this[93].code xor 0x1c).toChar()
                this[12] = (this[24].code xor 0x1f).toChar()
                this[76] = (this[28].code xor 0x42).toChar()
                this[42] = (this[33].code xor 8).toChar()
                this[16] = (this[26].code xor 0x45).toChar()
                this[73] = (this[44].code xor 0xb).toChar()
                this[17] = (this[19].code xor 0x4c).toChar()
                this[80] = (this[16].code xor 0x4f).toChar()
                this[0] = (this[62].code xor 0x1b).toChar()
                this[102] = (this[12].code xor 0x1a).toChar()
                this[51] = (this[63].code xor 0xd).toChar()
                this[20] = (this[64].code xor 0x5d).toChar()
                this[95] = (this[34].code xor 0x17).toChar()
                this[27] = (this[50].code xor 0x16).toChar()
                this[11] = (this[19].code xor 1).toChar()
                this[78] = (this[99].code xor 0).toChar()
                this[91] = (this[63].code xor 9).toChar()
                this[49] = (this[33].code xor 0x19).toChar()
                this[35] = (this[70].code xor 3).toChar()
                this[71] = (this[76].code xor 0xe).toChar()
                this[58] = (this[53].code xor 0xa).toChar()
                this[45] = (this[15].code xor 0xf).toChar()
                this[29] = (this[91].code xor 0x18).toChar()
                this[68] = (this[9].code xor 0x1b).toChar()
                this[54] = (this[17].code xor 0xd).toChar()
                this[14] = (this[102].code xor 0x1f).toChar()
                this[65] = (this[16].code xor 0x41).toChar()
                this[23] = (this[61].code xor 4).toChar()
                this[88] = (this[26].code xor 5).toChar()
                this[87] = (this[46].code xor 0xb).toChar()
                this[100] = (this[46].code xor 0x1d).toChar()
                this[8] = (this[87].code xor 0x15).toChar()
                this[39] = (this[9].code xor 0x18).toChar()
                this[48] = (this[44].code xor 0x16).toChar()
                this[79] = (this[0].code xor 0x1a).toChar()
                this[81] = (this[8].code xor 0x19).toChar()
                this[101] = (this[11].code xor 0x43).toChar()
                this[72] = (this[69].code xor 3).toChar()
                this[31] = (this[68].code xor 0x19).toChar()
                this[43] = (this[93].code xor 0x18).toChar()
                this[32] = (this[0].code xor 0x12).toChar()
                this[38] = (this[68].code xor 0x43).toChar()
                this[22] = (this[100].code xor 0x10).toChar()
                this[74] = (this[32].code xor 0x13).toChar()
                this[1] = (this[11].code xor 0x5a).toChar()
                this[41] = (this[70].code xor 0xc).toChar()
                this[82] = (this[8].code xor 0x12).toChar()
                this[5] = (this[45].code xor 0x54).toChar()
                this[92] = (this[11].code xor 3).toChar()
                this[94] = (this[99].code xor 0xc).toChar()
                this[96] = (this[38].code xor 0x45).toChar()
                this[55] = (this[60].code xor 0x19).toChar()
                this[86] = (this[96].code xor 5).toChar()
                this[21] = (this[38].code xor 0x40).toChar()
                this[2] = (this[50].code xor 0x1b).toChar()
                this[90] = (this[55].code xor 0xc).toChar()
                this[37] = (this[16].code xor 0x47).toChar()
                this[40] = (this[9].code xor 0xd).toChar()
                this[85] = (this[51].code xor 0x1f).toChar()
                this[6] = (this[96].code xor 0x45).toChar()
                this[3] = (this[71].code xor 0x11).toChar()
                this[36] = (this[9].code xor 0x19).toChar()
                this[67] = (this[100].code xor 0x13).toChar()
                this[52] = (this[81].code xor 0xb).toChar()
                this[84] = (this[98].code xor 0x41).toChar()
                this[10] = (this[48].code xor 4).toChar()
                this[4] = (this[52].code xor 0x16).toChar()
                this[75] = (this[92].code xor 0).toChar()
                this[18] = (this[32].code xor 0).toChar()
                this[77] = (this[42].code xor 2).toChar()
                this[59] = (this[71].code xor 0x4c).toChar()
                this[83] = (this[54].code xor 0x43).toChar()
                this[97] = (this[33].code xor 0x1c).toChar()
                this[25] = (this[40].code xor 0x14).toChar()
                this[13] = (this[95].code xor 8).toChar()
                this[57] = (this[97].code xor 1).toChar()
                this[30] = (this[41].code xor 1).toChar()
                String(this).intern()
            }
        } else {
            // Uses the same scheme as the other branch, with its own pair of starting constants
            // and a 72-char array, so this branch yields a 72-character string.
            with(CharArray(72)) {
                this[31] = (0xffffb071.toInt() xor 0xffffb010.toInt()).toChar()
                this[34] = (this[31].code xor 2).toChar()
                this[70] = (this[31].code xor 0xc).toChar()
                this[11] = (this[70].code xor 0x43).toChar()
                this[7] = (this[31].code xor 0x4e).toChar()
                this[62] = (this[7].code xor 0x40).toChar()
                this[71] = (this[70].code xor 1).toChar()
                this[57] = (this[71].code xor 0xd).toChar()
                this[58] = (this[57].code xor 2).toChar()
                this[17] = (this[31].code xor 0x13).toChar()
                this[40] = (this[71].code xor 0x18).toChar()
                this[24] = (this[71].code xor 3).toChar()
                this[60] = (this[34].code xor 0x4e).toChar()
                this[55] = (this[71].code xor 5).toChar()
                this[18] = (this[57].code xor 2).toChar()
                this[12] = (this[7].code xor 0x42).toChar()
                this[2] = (this[58].code xor 0x17).toChar()
                this[54] = (this[40].code xor 6).toChar()
                this[16] = (this[12].code xor 8).toChar()
                this[49] = (this[31].code xor 0x4c).toChar()
                this[0] = (this[11].code xor 0x46).toChar()
                this[8] = (this[18].code xor 0x14).toChar()
                this[14] = (this[31].code xor 0x12).toChar()
                this[56] = (this[24].code xor 0x19).toChar()
                this[43] = (this[16].code xor 0x15).toChar()
                this[53] = (this[55].code xor 0x19).toChar()
                this[20] = (this[70].code xor 0x1f).toChar()
                this[3] = (this[16].code xor 0x15).toChar()
                this[41] = (this[0].code xor 7).toChar()
                this[44] = (this[17].code xor 0x13).toChar()
                this[19] = (this[0].code xor 9).toChar()
                this[42] = (this[55].code xor 0x44).toChar()
                this[15] = (this[18].code xor 0x17).toChar()
                this[65] = (this[3].code xor 0x13).toChar()
                this[27] = (this[24].code xor 8).toChar()
                this[61] = (this[65].code xor 0xd).toChar()
                this[28] = (this[7].code xor 0x43).toChar()
                this[13] = (this[41].code xor 0xe).toChar()
                this[22] = (this[15].code xor 0x5a).toChar()
                this[37] = (this[61].code xor 0xd).toChar()
                this[9] = (this[18].code xor 0x14).toChar()
                this[69] = (this[55].code xor 0x1d).toChar()
                this[46] = (this[49].code xor 2).toChar()
                this[67] = (this[62].code xor 0x41).toChar()
                this[39] = (this[19].code xor 0x4c).toChar()
                this[52] = (this[39].code xor 2).toChar()
                this[63] = (this[2].code xor 0).toChar()
                this[21] = (this[49].code xor 0x49).toChar()
                this[51] = (this[56].code xor 0xc).toChar()
                this[6] = (this[12].code xor 0x42).toChar()
                this[26] = (this[14].code xor 0x5c).toChar()
                this[36] = (this[22].code xor 0x47).toChar()
                this[23] = (this[69].code xor 0x17).toChar()
                this[64] = (this[62].code xor 6).toChar()
                this[38] = (this[61].code xor 5).toChar()
                this[66] = (this[40].code xor 0x11).toChar()
                this[4] = (this[44].code xor 0x12).toChar()
                this[32] = (this[49].code xor 0x41).toChar()
                this[1] = (this[13].code xor 0x15).toChar()
                this[35] = (this[66].code xor 9).toChar()
                this[50] = (this[7].code xor 0x4c).toChar()
                this[68] = (this[24].code xor 7).toChar()
                this[10] = (this[71].code xor 0x1b).toChar()
                this[45] = (this[3].code xor 9).toChar()
                this[30] = (this[49].code xor 0x4f).toChar()
                this[29] = (this[18].code xor 0xc).toChar()
                this[47] = (this[66].code xor 6).toChar()
                this[59] = (this[22].code xor 0x57).toChar()
                this[5] = (this[53].code xor 0x4a).toChar()
                this[33] = (this[9].code xor 0x58).toChar()
                this[25] = (this[15].code xor 0x19).toChar()
                this[48] = (this[20].code xor 1).toChar()
                String(this).intern()
            }
        }
        // Uri.parse does not check the string for well-formedness, so whatever the chosen table
        // produces becomes the intent data as is.
        val uri: Uri = Uri.parse(documentUrl)
        // The seed passed to decodeAction is 315182543 + 579113121 - 98, which is 894295566. That
        // stays below Int.MAX_VALUE, so the sum does not overflow. Intent(action, uri) sets both
        // the action and the data Uri on the new intent.
        val intent: Intent = Intent(decodeAction(315182543 + 579113121 - 98), uri)
        // startActivity hands the intent to the system. If no installed activity matches the
        // action and data, Android throws ActivityNotFoundException, and it propagates out of
        // invoke.
        context.startActivity(intent)
    }

    // Builds the intent action name from an obfuscated character table.
    private fun decodeAction(seed: Int): String {
        // Builds a 26-char string the same way as the URL tables, except that the first entry
        // depends on the seed parameter rather than on two fixed constants, so a different seed
        // gives a different string. Every position from 0 to 25 is written exactly once, and every
        // entry traces back through earlier entries to this[24].
        with(CharArray(26)) {
            // 0xffffde4b.toInt() is a negative Int. XOR with the seed acts on all 32 bits, but
            // toChar keeps only the low 16, so only the seed's low 16 bits affect the result.
            this[24] = (0xffffde4b.toInt() xor seed).toChar()
            this[20] = (this[24].code xor 0x2b).toChar()
            this[19] = (this[24].code xor 0x2a).toChar()
            this[3] = (this[19].code xor 0x1d).toChar()
            this[9] = (this[3].code xor 0x1c).toChar()
            this[10] = (this[19].code xor 0x1b).toChar()
            this[6] = (this[24].code xor 0x21).toChar()
            this[1] = (this[3].code xor 0x1c).toChar()
            this[4] = (this[20].code xor 1).toChar()
            this[15] = (this[24].code xor 0x24).toChar()
            this[17] = (this[4].code xor 0x1b).toChar()
            this[14] = (this[19].code xor 0x41).toChar()
            this[2] = (this[20].code xor 0xa).toChar()
            this[16] = (this[20].code xor 0xd).toChar()
            this[8] = (this[3].code xor 0x1b).toChar()
            this[22] = (this[3].code xor 0x24).toChar()
            this[21] = (this[15].code xor 0x4f).toChar()
            this[0] = (this[15].code xor 0).toChar()
            this[5] = (this[9].code xor 7).toChar()
            this[12] = (this[19].code xor 1).toChar()
            this[7] = (this[21].code xor 0).toChar()
            this[25] = (this[19].code xor 0x38).toChar()
            this[18] = (this[15].code xor 8).toChar()
            this[23] = (this[22].code xor 0x1f).toChar()
            this[13] = (this[24].code xor 0x31).toChar()
            this[11] = (this[24].code xor 0x20).toChar()
            // The return sits inside with, so the interned 26-char string leaves decodeAction
            // directly. It is rebuilt on every call, and intern() makes equal results share one
            // pooled instance.
            return String(this).intern()
        }
    }
}
