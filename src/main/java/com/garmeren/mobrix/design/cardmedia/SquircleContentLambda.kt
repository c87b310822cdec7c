/*
 * Renders the squircle variant of a card media left slot as a composable lambda that takes a
 * loading flag, a test tag, the composer and a changed bitmask. The squircle field has to be set
 * before the first invoke. Each call completes the change bits for loading and tag, and skips the
 * body when the masked bits and the composer's skipping state allow it. Otherwise, inside an
 * optional trace section, it fills in a missing shape style and shape type from
 * SquircleUDSDefaults, each within its own replace group. It then makes one SquircleIconButton
 * call with a fixed large size, a tagged modifier and a circular shimmer driven by loading.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.testTag

import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.shimmer

import kotlin.jvm.internal.Lambda

/**
 * Arity 4 matches Function4. The Composer and the Int bitmask come after the loading flag and the
 * tag.
 */
internal class SquircleContentLambda : Lambda<Unit>(4), Function4<Boolean, String, Composer, Int, Unit> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Its values
     * are only read on calls that are not skipped.
     */
    lateinit var squircle: CardMediaLeftSlot.Squircle

    @Composable
    override fun invoke(loading: Boolean, tag: String, composer: Composer, changed: Int) {
        // dirty keeps any bits the caller already set and gains a state for each argument whose
        // bits were left empty.
        var dirty = changed
        // Bits 0x0E hold the state of loading. composer.changed compares it with the previously
        // stored value and records 0x4 if it differs or 0x2 if it is the same.
        if ((changed and 0x000E) == 0) {
            dirty = dirty or (if (composer.changed(loading)) 0x0004 else 0x0002)
        }

        // Bits 0x70 hold the state of tag, set to 0x20 if it differs or 0x10 if it is the same.
        if ((changed and 0x0070) == 0) {
            dirty = dirty or (if (composer.changed(tag)) 0x0020 else 0x0010)
        }

        // Skipping needs the bits under 0x2DB to equal exactly 0x92, plus a skipping composer.
        // Because the checks above never set 0x80, that bit must already be in changed. So changed
        // = 0x80 with both arguments the same gives 0x92, while changed = 0 leaves 0x12 and
        // recomposes.
        if ((dirty and 0x02DB) == 0x0092 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Building the info string costs work, so it happens only while a trace is active.
            if (isTraceInProgress()) {
                // The seed works out to 1405503203 + 467505753 - 97 = 1873008859, which fits in an
                // Int.
                var charsFromHex = charTable(1405503203 - -467505753 - 97)
                // 814834009 is this lambda's trace key. dirty is passed along and -1 fills the
                // second dirty slot.
                traceEventStart(814834009, dirty, -1, charsFromHex.concatToString().intern())
            }

            val rounded = squircle.radius
            // The tag goes on before the shimmer. The shimmer is visible while loading is true and
            // uses CircleShape.
            val shimmered = squircle.modifier
                .testTag(tag)
                .shimmer(
                    visible = loading,
                    shape = CircleShape,
                )

            val enabled = squircle.enabled
            val color = squircle.palette
            // Size is always Large, whatever the slot holds.
            val size = SquircleSize.Large
            // A replace group gives the conditional default call its own group. That keeps the
            // positions of later calls aligned across recompositions whether shapeStyle is null or
            // not. startReplaceGroup and endReplaceGroup must stay paired even when the elvis does
            // not call the default.
            composer.startReplaceGroup(2080213336)
            // A non-null shapeStyle is used as given. If it is null, the secondary style from
            // SquircleUDSDefaults is read during composition.
            val style = squircle.shapeStyle ?: SquircleUDSDefaults
                .squircleStyleSecondary(
                    composer = composer,
                )
            composer.endReplaceGroup()

            // This group uses a different key from the first, so the two conditional defaults do
            // not share a group.
            composer.startReplaceGroup(2080213405)
            // A null shapeType falls back to the default shape type from SquircleUDSDefaults, read
            // with the same composer.
            val shapeType = squircle.shapeType ?: SquircleUDSDefaults
                .defaultShapeType(
                    composer = composer,
                )
            composer.endReplaceGroup()

            // label and onClick pass through unchanged and may be null. Every other argument was
            // resolved above, so this call never receives a null style or shape type.
            SquircleIconButton(
                radius = rounded,
                modifier = shimmered,
                enabled = enabled,
                palette = color,
                size = size,
                style = style,
                shapeType = shapeType,
                label = squircle.label,
                onClick = squircle.onClick,
                composer = composer,
            )

            // This closes the trace section opened above, under the same isTraceInProgress check,
            // so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Decodes the characters of the trace info string.
    private fun charTable(k: Int): CharArray {
        // The array length fixes the length of the string returned to invoke.
        val r = CharArray(116)
        // Only this entry uses k directly. Every other entry is an earlier entry XORed with a
        // constant, so every character depends on the seed.
        r[38] = (0xFFFFD8B6.toInt() xor k).toChar()
        // Each line reads only entries set on earlier lines, so the order of these assignments
        // must be kept.
        r[12] = (r[38].code xor 0x0C).toChar()
        r[29] = (r[38].code xor 0x1E).toChar()
        r[109] = (r[12].code xor 0x4F).toChar()
        r[69] = (r[38].code xor 0x08).toChar()
        r[103] = (r[29].code xor 0x15).toChar()
        r[42] = (r[109].code xor 0x4F).toChar()
        r[25] = (r[103].code xor 0x1E).toChar()
        r[93] = (r[29].code xor 0x12).toChar()
        r[78] = (r[69].code xor 0x4B).toChar()
        r[110] = (r[38].code xor 0x06).toChar()
        r[74] = (r[93].code xor 0x15).toChar()
        r[85] = (r[42].code xor 0x0C).toChar()
        r[28] = (r[93].code xor 0x04).toChar()
        r[111] = (r[103].code xor 0x12).toChar()
        r[108] = (r[110].code xor 0x1F).toChar()
        r[88] = (r[110].code xor 0x18).toChar()
        r[43] = (r[110].code xor 0x45).toChar()
        r[17] = (r[43].code xor 0x4F).toChar()
        r[33] = (r[17].code xor 0x4F).toChar()
        r[46] = (r[110].code xor 0x19).toChar()
        r[104] = (r[109].code xor 0x5A).toChar()
        r[23] = (r[93].code xor 0x13).toChar()
        r[5] = (r[38].code xor 0x0F).toChar()
        r[27] = (r[42].code xor 0x05).toChar()
        r[26] = (r[78].code xor 0x00).toChar()
        r[94] = (r[38].code xor 0x1F).toChar()
        r[14] = (r[109].code xor 0x47).toChar()
        r[15] = (r[26].code xor 0x41).toChar()
        r[6] = (r[88].code xor 0x1A).toChar()
        r[107] = (r[15].code xor 0x00).toChar()
        r[80] = (r[28].code xor 0x04).toChar()
        r[81] = (r[23].code xor 0x1C).toChar()
        r[76] = (r[103].code xor 0x08).toChar()
        r[45] = (r[103].code xor 0x07).toChar()
        r[51] = (r[108].code xor 0x1D).toChar()
        r[52] = (r[5].code xor 0x03).toChar()
        r[35] = (r[108].code xor 0x15).toChar()
        r[63] = (r[23].code xor 0x03).toChar()
        r[92] = (r[38].code xor 0x2E).toChar()
        r[79] = (r[111].code xor 0x48).toChar()
        r[24] = (r[69].code xor 0x0C).toChar()
        r[10] = (r[52].code xor 0x13).toChar()
        r[77] = (r[14].code xor 0x1D).toChar()
        r[11] = (r[80].code xor 0x0F).toChar()
        r[59] = (r[10].code xor 0x1D).toChar()
        r[106] = (r[78].code xor 0x42).toChar()
        r[13] = (r[93].code xor 0x15).toChar()
        r[95] = (r[42].code xor 0x05).toChar()
        r[70] = (r[79].code xor 0x12).toChar()
        r[31] = (r[74].code xor 0x13).toChar()
        r[101] = (r[70].code xor 0x62).toChar()
        r[98] = (r[104].code xor 0x10).toChar()
        r[2] = (r[107].code xor 0x02).toChar()
        r[57] = (r[59].code xor 0x3C).toChar()
        r[115] = (r[12].code xor 0x48).toChar()
        r[65] = (r[10].code xor 0x1B).toChar()
        r[9] = (r[43].code xor 0x4B).toChar()
        r[72] = (r[78].code xor 0x41).toChar()
        r[55] = (r[111].code xor 0x12).toChar()
        r[49] = (r[103].code xor 0x03).toChar()
        r[3] = (r[46].code xor 0x5C).toChar()
        r[18] = (r[51].code xor 0x05).toChar()
        r[82] = (r[78].code xor 0x41).toChar()
        r[4] = (r[81].code xor 0x1C).toChar()
        r[34] = (r[27].code xor 0x07).toChar()
        r[112] = (r[33].code xor 0x14).toChar()
        r[105] = (r[93].code xor 0x32).toChar()
        r[16] = (r[77].code xor 0x1A).toChar()
        r[44] = (r[18].code xor 0x2F).toChar()
        r[50] = (r[107].code xor 0x0B).toChar()
        r[113] = (r[18].code xor 0x5F).toChar()
        r[56] = (r[52].code xor 0x15).toChar()
        r[7] = (r[56].code xor 0x1A).toChar()
        r[0] = (r[34].code xor 0x00).toChar()
        r[37] = (r[94].code xor 0x16).toChar()
        r[64] = (r[7].code xor 0x1B).toChar()
        r[97] = (r[88].code xor 0x16).toChar()
        r[1] = (r[46].code xor 0x1D).toChar()
        r[61] = (r[93].code xor 0x4F).toChar()
        r[41] = (r[10].code xor 0x1B).toChar()
        r[19] = (r[51].code xor 0x47).toChar()
        r[67] = (r[4].code xor 0x11).toChar()
        r[60] = (r[38].code xor 0x19).toChar()
        r[99] = (r[44].code xor 0x2A).toChar()
        r[47] = (r[79].code xor 0x58).toChar()
        r[89] = (r[9].code xor 0x5B).toChar()
        r[84] = (r[33].code xor 0x57).toChar()
        r[86] = (r[27].code xor 0x0B).toChar()
        r[71] = (r[14].code xor 0x0A).toChar()
        r[20] = (r[94].code xor 0x1F).toChar()
        r[39] = (r[67].code xor 0x06).toChar()
        r[62] = (r[13].code xor 0x27).toChar()
        r[58] = (r[65].code xor 0x05).toChar()
        r[83] = (r[27].code xor 0x0A).toChar()
        r[91] = (r[89].code xor 0x16).toChar()
        r[87] = (r[10].code xor 0x07).toChar()
        r[40] = (r[105].code xor 0x37).toChar()
        r[100] = (r[101].code xor 0x2D).toChar()
        r[73] = (r[3].code xor 0x40).toChar()
        r[36] = (r[56].code xor 0x06).toChar()
        r[48] = (r[85].code xor 0x20).toChar()
        r[30] = (r[5].code xor 0x0B).toChar()
        r[66] = (r[20].code xor 0x1F).toChar()
        r[54] = (r[106].code xor 0x09).toChar()
        r[90] = (r[47].code xor 0x44).toChar()
        r[53] = (r[104].code xor 0x38).toChar()
        r[32] = (r[54].code xor 0x0B).toChar()
        r[22] = (r[18].code xor 0x0E).toChar()
        r[75] = (r[28].code xor 0x00).toChar()
        r[102] = (r[20].code xor 0x08).toChar()
        r[68] = (r[13].code xor 0x18).toChar()
        r[96] = (r[86].code xor 0x22).toChar()
        r[8] = (r[73].code xor 0x1A).toChar()
        r[114] = (r[3].code xor 0x1B).toChar()
        r[21] = (r[57].code xor 0x3C).toChar()
        // A new array is returned each time, and invoke converts it and interns the result.
        return r
    }
}
