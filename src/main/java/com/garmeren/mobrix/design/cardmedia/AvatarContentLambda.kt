/*
 * Renders the avatar variant of a card media left slot as a composable lambda that takes a loading
 * flag, a test tag, the composer and a changed bitmask. The avatar field has to be set before the
 * lambda is first invoked, because every call that is not skipped reads its modifier and display
 * values. Each call first fills in the change bits for loading and tag from the composer. When the
 * masked bits allow it and the composer is skipping, the body is skipped. Otherwise a single
 * AvatarUDS call runs inside an optional trace section, and its modifier carries the tag and a
 * circular shimmer driven by loading.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.testTag

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.shimmer

import kotlin.jvm.internal.Lambda

/**
 * Arity 4 matches the Function4 signature, in which the Composer and the Int bitmask follow the
 * two content arguments.
 */
internal class AvatarContentLambda : Lambda<Unit>(4), Function4<Boolean, String, Composer, Int, Unit> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. A new value
     * only shows up on a call that is not skipped.
     */
    lateinit var avatar: CardMediaLeftSlot.Avatar

    @Composable
    override fun invoke(loading: Boolean, tag: String, composer: Composer, changed: Int) {
        // dirty starts from the caller's bits and gains one state per argument below. Whenever the
        // caller already set bits for an argument, those bits are kept as they are.
        var dirty = changed
        // Bits 0x0E belong to loading. Only when the caller left them empty does composer.changed
        // compare loading with the value stored from the previous composition, adding 0x4 if it
        // differs and 0x2 if it is the same.
        if ((changed and 0x000E) == 0) {
            dirty = dirty or (if (composer.changed(loading)) 0x0004 else 0x0002)
        }

        // Tag follows the same rule in bits 0x70, adding 0x20 if it differs and 0x10 if it is the
        // same.
        if ((changed and 0x0070) == 0) {
            dirty = dirty or (if (composer.changed(tag)) 0x0020 else 0x0010)
        }

        // The body is skipped only when the bits under 0x2DB equal exactly 0x92 and the composer
        // reports skipping. The checks above add only 0x2, 0x4, 0x10 or 0x20, so the 0x80 bit has
        // to come from changed. For example, changed = 0x80 with both arguments the same gives
        // dirty = 0x92 and skips, while changed = 0 gives 0x12 and runs the body.
        if ((dirty and 0x02DB) == 0x0092 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is checked first, so charTable and the intern call run only while a trace is
            // being recorded. The traceEventEnd below closes this section under the same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    key = -1764510570,
                    dirty1 = dirty,
                    dirty2 = -1,
                    info = charTable((123 - 1843004554) xor 0x98207700.toInt()).concatToString().intern(),
                )
            }

            // testTag is applied before shimmer, so the tag sits on the outer modifier. The
            // shimmer is shown while loading is true and uses a circle shape.
            val shimmered = avatar.modifier
                .testTag(tag)
                .shimmer(
                    visible = loading,
                    shape = CircleShape,
                )

            // Size is fixed at AvatarSize.Small whatever the slot holds. Every other display value
            // comes straight from the avatar field, and the same composer is passed on.
            AvatarUDS(
                modifier = shimmered,
                initials = avatar.initials,
                number = avatar.count,
                style = avatar.style,
                size = AvatarSize.Small,
                painter = avatar.painter,
                contentDescription = avatar.contentDescription,
                composer = composer,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Decodes the characters of the trace info string.
    private fun charTable(k: Int): CharArray {
        // The array length fixes the length of the returned string, since concatToString keeps
        // every element.
        val r = CharArray(114)
        // Only this entry uses k directly. Every later entry is an earlier entry XORed with a
        // constant, so a different k changes every character.
        r[88] = (0xFFFF8CD1.toInt() xor k).toChar()
        // Each line reads only entries assigned on earlier lines. Moving a line above the line it
        // reads from would make it read a zero char instead.
        r[64] = (r[88].code xor 0x41).toChar()
        r[51] = (r[88].code xor 0x49).toChar()
        r[83] = (r[88].code xor 0x4D).toChar()
        r[37] = (r[83].code xor 0x09).toChar()
        r[56] = (r[64].code xor 0x15).toChar()
        r[42] = (r[64].code xor 0x00).toChar()
        r[69] = (r[88].code xor 0x43).toChar()
        r[12] = (r[83].code xor 0x0C).toChar()
        r[105] = (r[83].code xor 0x02).toChar()
        r[49] = (r[37].code xor 0x01).toChar()
        r[82] = (r[42].code xor 0x18).toChar()
        r[1] = (r[88].code xor 0x4F).toChar()
        r[60] = (r[88].code xor 0x54).toChar()
        r[20] = (r[1].code xor 0x02).toChar()
        r[15] = (r[42].code xor 0x0E).toChar()
        r[70] = (r[64].code xor 0x0E).toChar()
        r[36] = (r[56].code xor 0x06).toChar()
        r[33] = (r[56].code xor 0x5A).toChar()
        r[111] = (r[1].code xor 0x59).toChar()
        r[31] = (r[42].code xor 0x06).toChar()
        r[63] = (r[88].code xor 0x56).toChar()
        r[61] = (r[64].code xor 0x4F).toChar()
        r[113] = (r[60].code xor 0x5D).toChar()
        r[54] = (r[113].code xor 0x4C).toChar()
        r[107] = (r[31].code xor 0x49).toChar()
        r[101] = (r[1].code xor 0x09).toChar()
        r[108] = (r[1].code xor 0x04).toChar()
        r[104] = (r[36].code xor 0x1E).toChar()
        r[77] = (r[101].code xor 0x5A).toChar()
        r[14] = (r[56].code xor 0x1D).toChar()
        r[44] = (r[49].code xor 0x26).toChar()
        r[97] = (r[101].code xor 0x0F).toChar()
        r[47] = (r[1].code xor 0x0B).toChar()
        r[26] = (r[14].code xor 0x47).toChar()
        r[41] = (r[60].code xor 0x1D).toChar()
        r[92] = (r[54].code xor 0x17).toChar()
        r[30] = (r[82].code xor 0x10).toChar()
        r[43] = (r[54].code xor 0x4B).toChar()
        r[75] = (r[33].code xor 0x5A).toChar()
        r[3] = (r[105].code xor 0x41).toChar()
        r[21] = (r[64].code xor 0x0E).toChar()
        r[35] = (r[37].code xor 0x05).toChar()
        r[71] = (r[108].code xor 0x05).toChar()
        r[19] = (r[14].code xor 0x47).toChar()
        r[91] = (r[31].code xor 0x06).toChar()
        r[29] = (r[33].code xor 0x5D).toChar()
        r[76] = (r[111].code xor 0x18).toChar()
        r[32] = (r[60].code xor 0x1A).toChar()
        r[86] = (r[14].code xor 0x1A).toChar()
        r[84] = (r[86].code xor 0x1C).toChar()
        r[80] = (r[49].code xor 0x0A).toChar()
        r[57] = (r[108].code xor 0x38).toChar()
        r[96] = (r[64].code xor 0x05).toChar()
        r[11] = (r[64].code xor 0x0F).toChar()
        r[87] = (r[71].code xor 0x50).toChar()
        r[45] = (r[12].code xor 0x00).toChar()
        r[98] = (r[44].code xor 0x22).toChar()
        r[112] = (r[87].code xor 0x0A).toChar()
        r[17] = (r[96].code xor 0x05).toChar()
        r[10] = (r[96].code xor 0x16).toChar()
        r[74] = (r[51].code xor 0x07).toChar()
        r[40] = (r[35].code xor 0x05).toChar()
        r[13] = (r[32].code xor 0x1A).toChar()
        r[110] = (r[14].code xor 0x53).toChar()
        r[95] = (r[12].code xor 0x04).toChar()
        r[25] = (r[75].code xor 0x0C).toChar()
        r[46] = (r[98].code xor 0x13).toChar()
        r[9] = (r[33].code xor 0x4B).toChar()
        r[8] = (r[56].code xor 0x00).toChar()
        r[23] = (r[75].code xor 0x06).toChar()
        r[103] = (r[46].code xor 0x21).toChar()
        r[93] = (r[30].code xor 0x0D).toChar()
        r[50] = (r[19].code xor 0x4A).toChar()
        r[58] = (r[95].code xor 0x09).toChar()
        r[5] = (r[107].code xor 0x4C).toChar()
        r[85] = (r[91].code xor 0x14).toChar()
        r[65] = (r[101].code xor 0x12).toChar()
        r[55] = (r[101].code xor 0x00).toChar()
        r[38] = (r[21].code xor 0x02).toChar()
        r[106] = (r[13].code xor 0x00).toChar()
        r[89] = (r[46].code xor 0x5A).toChar()
        r[66] = (r[91].code xor 0x00).toChar()
        r[78] = (r[30].code xor 0x08).toChar()
        r[72] = (r[86].code xor 0x07).toChar()
        r[22] = (r[46].code xor 0x10).toChar()
        r[100] = (r[5].code xor 0x07).toChar()
        r[79] = (r[55].code xor 0x08).toChar()
        r[34] = (r[86].code xor 0x10).toChar()
        r[62] = (r[60].code xor 0x35).toChar()
        r[24] = (r[112].code xor 0x5D).toChar()
        r[68] = (r[1].code xor 0x41).toChar()
        r[94] = (r[74].code xor 0x23).toChar()
        r[109] = (r[15].code xor 0x1B).toChar()
        r[48] = (r[19].code xor 0x63).toChar()
        r[16] = (r[69].code xor 0x0D).toChar()
        r[99] = (r[9].code xor 0x29).toChar()
        r[102] = (r[104].code xor 0x18).toChar()
        r[2] = (r[104].code xor 0x01).toChar()
        r[28] = (r[60].code xor 0x11).toChar()
        r[90] = (r[57].code xor 0x10).toChar()
        r[39] = (r[71].code xor 0x0B).toChar()
        r[52] = (r[21].code xor 0x0E).toChar()
        r[6] = (r[78].code xor 0x08).toChar()
        r[59] = (r[79].code xor 0x01).toChar()
        r[67] = (r[93].code xor 0x16).toChar()
        r[0] = (r[102].code xor 0x17).toChar()
        r[18] = (r[79].code xor 0x02).toChar()
        r[73] = (r[33].code xor 0x4B).toChar()
        r[7] = (r[1].code xor 0x01).toChar()
        r[81] = (r[35].code xor 0x0F).toChar()
        r[4] = (r[77].code xor 0x4E).toChar()
        r[53] = (r[74].code xor 0x22).toChar()
        r[27] = (r[96].code xor 0x00).toChar()
        // A new array is returned on each call, and invoke turns it into an interned String.
        return r
    }
}
