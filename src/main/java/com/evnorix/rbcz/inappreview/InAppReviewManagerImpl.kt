/*
 * Implements InAppReviewManager, but requestReview neither reads the activity nor touches the
 * stored PreferencesProvider. Each call rebuilds a 16-character tag and a 52-character message in
 * local CharArrays, then hands both to DebugLog.debug. No state is kept between calls, so any
 * activity value, null included, takes the same path.
 */
package com.evnorix.rbcz.inappreview

import android.app.Activity
import android.content.Context
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog

/**
 * The context parameter has no val, so it is visible only during construction and is not kept as a
 * field.
 */
internal class InAppReviewManagerImpl(context: Context, private val preferencesProvider: PreferencesProvider) :
    InAppReviewManager {


    /**
     * Builds both strings anew on every call, because neither array is cached.
     */
    override fun requestReview(activity: Activity?) {

        // Tag and message are assembled character by character at runtime
        val tagChars = CharArray(16)
        // Converting the Int XOR to Char keeps only the low 16 bits, and the matching upper halves
        // of the two constants cancel, so the result is a single UTF-16 unit that seeds the chain.
        tagChars[14] = (0xffffb9c3.toInt() xor 0xffffb9a6.toInt()).toChar()
        tagChars[9] = (tagChars[14].code xor 0x28).toChar()
        // XOR with 0 copies a code unchanged, so slot 4 always equals slot 14, and message slot 49
        // likewise equals slot 10.
        tagChars[4] = (tagChars[14].code xor 0).toChar()
        tagChars[5] = (tagChars[14].code xor 0x13).toChar()
        tagChars[0] = (tagChars[9].code xor 0xc).toChar()
        tagChars[7] = (tagChars[0].code xor 0x24).toChar()
        tagChars[6] = (tagChars[7].code xor 0xc).toChar()
        tagChars[2] = (tagChars[6].code xor 0x19).toChar()
        tagChars[11] = (tagChars[7].code xor 0xb).toChar()
        tagChars[3] = (tagChars[4].code xor 0x37).toChar()
        tagChars[8] = (tagChars[6].code xor 0x1e).toChar()
        tagChars[10] = (tagChars[14].code xor 4).toChar()
        tagChars[12] = (tagChars[4].code xor 4).toChar()
        tagChars[13] = (tagChars[3].code xor 0x35).toChar()
        tagChars[1] = (tagChars[11].code xor 0x1e).toChar()
        tagChars[15] = (tagChars[14].code xor 0x17).toChar()
        // All 16 indices 0 through 15 are assigned exactly once, so no default NUL is left in the
        // tag. intern() returns the pooled instance, so repeated calls share one String.
        val tag = String(tagChars).intern()

        // Every index from 0 to 51 is written exactly once, and each slot is written before any
        // line reads it.
        val messageChars = CharArray(52)
        messageChars[21] = (0xffff9af5.toInt() xor 0xffff9aa2.toInt()).toChar()
        messageChars[30] = (messageChars[21].code xor 0x23).toChar()
        messageChars[16] = (messageChars[21].code xor 0x20).toChar()
        messageChars[39] = (messageChars[16].code xor 3).toChar()
        messageChars[2] = (messageChars[39].code xor 0x27).toChar()
        messageChars[46] = (messageChars[21].code xor 0x3a).toChar()
        messageChars[43] = (messageChars[39].code xor 4).toChar()
        messageChars[29] = (messageChars[16].code xor 0x1e).toChar()
        messageChars[41] = (messageChars[30].code xor 0x1d).toChar()
        messageChars[14] = (messageChars[43].code xor 0x19).toChar()
        messageChars[7] = (messageChars[30].code xor 1).toChar()
        messageChars[10] = (messageChars[7].code xor 1).toChar()
        messageChars[31] = (messageChars[16].code xor 0x1e).toChar()
        messageChars[48] = (messageChars[46].code xor 3).toChar()
        messageChars[42] = (messageChars[7].code xor 0x18).toChar()
        messageChars[47] = (messageChars[46].code xor 8).toChar()
        messageChars[34] = (messageChars[2].code xor 0x73).toChar()
        messageChars[50] = (messageChars[16].code xor 0x12).toChar()
        messageChars[20] = (messageChars[31].code xor 0x1e).toChar()
        messageChars[4] = (messageChars[16].code xor 5).toChar()
        messageChars[40] = (messageChars[2].code xor 0x73).toChar()
        messageChars[22] = (messageChars[20].code xor 0x1e).toChar()
        messageChars[6] = (messageChars[22].code xor 0x18).toChar()
        messageChars[35] = (messageChars[40].code xor 0xd).toChar()
        messageChars[12] = (messageChars[22].code xor 0xc).toChar()
        messageChars[11] = (messageChars[16].code xor 0x25).toChar()
        messageChars[1] = (messageChars[30].code xor 0x39).toChar()
        messageChars[18] = (messageChars[46].code xor 1).toChar()
        messageChars[13] = (messageChars[16].code xor 1).toChar()
        messageChars[0] = (messageChars[31].code xor 0x21).toChar()
        messageChars[19] = (messageChars[31].code xor 6).toChar()
        messageChars[27] = (messageChars[1].code xor 0x23).toChar()
        messageChars[51] = (messageChars[6].code xor 0x15).toChar()
        messageChars[44] = (messageChars[22].code xor 5).toChar()
        messageChars[9] = (messageChars[22].code xor 0x1a).toChar()
        messageChars[3] = (messageChars[29].code xor 0x49).toChar()
        messageChars[33] = (messageChars[20].code xor 0x19).toChar()
        messageChars[15] = (messageChars[34].code xor 0x45).toChar()
        messageChars[28] = (messageChars[31].code xor 0xd).toChar()
        messageChars[8] = (messageChars[18].code xor 9).toChar()
        messageChars[36] = (messageChars[31].code xor 0x49).toChar()
        messageChars[23] = (messageChars[40].code xor 0x54).toChar()
        messageChars[25] = (messageChars[1].code xor 0xe).toChar()
        messageChars[32] = (messageChars[1].code xor 0x22).toChar()
        messageChars[37] = (messageChars[0].code xor 0x26).toChar()
        messageChars[49] = (messageChars[10].code xor 0).toChar()
        messageChars[38] = (messageChars[3].code xor 0x4f).toChar()
        messageChars[17] = (messageChars[35].code xor 0x6b).toChar()
        messageChars[45] = (messageChars[44].code xor 9).toChar()
        messageChars[5] = (messageChars[48].code xor 0xb).toChar()
        messageChars[26] = (messageChars[16].code xor 0x18).toChar()
        messageChars[24] = (messageChars[32].code xor 7).toChar()
        // Logging through DebugLog is the only effect of requestReview. Whatever DebugLog does
        // with the text, the full string work above runs first on every call.
        DebugLog.debug(tag, String(messageChars).intern())

    }
}
