/*
 * Holds what one chip in a demo shows (a label, a selection state, an optional drawable resource
 * id, painter icon and flag, and a click callback) and gives it its own string form. The data
 * class generates equality, hashing and copy over all six constructor properties, the private ones
 * included. toString rebuilds its fixed text pieces on every call from XOR chains over character
 * arrays, then places the property values between those pieces in declaration order.
 */
package com.garmeren.mobrix.design.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.util.FlagEmojiAssets

/**
 * The generated equals and hashCode also cover the two private properties, so two instances with
 * the same visible values can still differ through selected or through onClick, which is compared
 * by the function object's own equals.
 */
data class ChipsDemoData(
    val label: String,
    private val selected: Boolean = false,
    @param:DrawableRes val iconRes: Int? = null,
    val icon: Painter? = null,
    val flag: FlagEmojiAssets.Flag? = null,
    private val onClick: (() -> Unit)? = null
) {

    // The text parts of the string form are assembled from encoded characters.
    override fun toString(): String {
        // Every slot is written exactly once. Each line after the seed reads a slot written on an
        // earlier line, so reordering these statements would XOR against an unset slot, which
        // holds the zero character.
        val prefixChars = CharArray(20)
        // Both constants share their upper sixteen bits, so the XOR clears them and leaves a value
        // that fits in a Char without truncation.
        prefixChars[6] = (0xffffac7e.toInt() xor 0xffffac1b.toInt()).toChar()
        prefixChars[4] = (prefixChars[6].code xor 0x16).toChar()
        prefixChars[8] = (prefixChars[4].code xor 0x1c).toChar()
        prefixChars[1] = (prefixChars[8].code xor 7).toChar()
        prefixChars[15] = (prefixChars[8].code xor 0xe).toChar()
        prefixChars[10] = (prefixChars[8].code xor 0xe).toChar()
        prefixChars[0] = (prefixChars[1].code xor 0x2b).toChar()
        prefixChars[9] = (prefixChars[10].code xor 0x25).toChar()
        prefixChars[3] = (prefixChars[9].code xor 0x34).toChar()
        prefixChars[12] = (prefixChars[1].code xor 9).toChar()
        prefixChars[14] = (prefixChars[15].code xor 0xd).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0x5b).toChar()
        prefixChars[17] = (prefixChars[3].code xor 0x15).toChar()
        prefixChars[19] = (prefixChars[13].code xor 0x15).toChar()
        prefixChars[2] = (prefixChars[3].code xor 0x19).toChar()
        prefixChars[16] = (prefixChars[14].code xor 0xe).toChar()
        prefixChars[7] = (prefixChars[2].code xor 4).toChar()
        prefixChars[5] = (prefixChars[16].code xor 0x26).toChar()
        prefixChars[18] = (prefixChars[1].code xor 4).toChar()
        prefixChars[11] = (prefixChars[13].code xor 0x5c).toChar()
        // intern returns the pooled String for this content, so equal results from repeated calls
        // share one instance, although the array work still runs each time.
        val prefix = String(prefixChars).intern()

        // Same scheme with ten slots: the seed goes to index 1 and each later slot is derived from
        // one already filled.
        val afterLabelChars = CharArray(10)
        afterLabelChars[1] = (0xffffefc3.toInt() xor 0xffffefe3.toInt()).toChar()
        afterLabelChars[7] = (afterLabelChars[1].code xor 0x45).toChar()
        afterLabelChars[3] = (afterLabelChars[7].code xor 0x17).toChar()
        afterLabelChars[0] = (afterLabelChars[3].code xor 0x5e).toChar()
        afterLabelChars[8] = (afterLabelChars[0].code xor 0x48).toChar()
        afterLabelChars[6] = (afterLabelChars[7].code xor 2).toChar()
        afterLabelChars[5] = (afterLabelChars[1].code xor 0x47).toChar()
        afterLabelChars[4] = (afterLabelChars[7].code xor 4).toChar()
        afterLabelChars[9] = (afterLabelChars[5].code xor 0x5a).toChar()
        afterLabelChars[2] = (afterLabelChars[5].code xor 3).toChar()
        val afterLabel = String(afterLabelChars).intern()

        // Seven slots, seeded at index 6; every other slot comes from slot 6 or slot 0.
        val afterSelectedChars = CharArray(7)
        afterSelectedChars[6] = (0xffffaa93.toInt() xor 0xffffaaae.toInt()).toChar()
        afterSelectedChars[0] = (afterSelectedChars[6].code xor 0x11).toChar()
        afterSelectedChars[5] = (afterSelectedChars[6].code xor 0x53).toChar()
        afterSelectedChars[4] = (afterSelectedChars[0].code xor 0x43).toChar()
        afterSelectedChars[3] = (afterSelectedChars[6].code xor 0x5e).toChar()
        afterSelectedChars[1] = (afterSelectedChars[0].code xor 0xc).toChar()
        afterSelectedChars[2] = (afterSelectedChars[6].code xor 0x54).toChar()
        val afterSelected = String(afterSelectedChars).intern()

        // Nine slots built from a seed with no sign-extended constants.
        val afterIconResChars = CharArray(9)
        afterIconResChars[4] = (0x7c2 xor 0x7a3).toChar()
        // XOR with 0 copies a character unchanged, so slots 4, 6 and 2 end up equal.
        afterIconResChars[6] = (afterIconResChars[4].code xor 0).toChar()
        afterIconResChars[5] = (afterIconResChars[4].code xor 0x15).toChar()
        afterIconResChars[3] = (afterIconResChars[5].code xor 2).toChar()
        afterIconResChars[2] = (afterIconResChars[6].code xor 0).toChar()
        afterIconResChars[8] = (afterIconResChars[2].code xor 0x5c).toChar()
        afterIconResChars[0] = (afterIconResChars[2].code xor 0x4d).toChar()
        afterIconResChars[1] = (afterIconResChars[8].code xor 0x1d).toChar()
        afterIconResChars[7] = (afterIconResChars[2].code xor 0x13).toChar()
        val afterIconRes = String(afterIconResChars).intern()

        // Seven slots, seeded at index 3 from two small constants.
        val afterIconChars = CharArray(7)
        afterIconChars[3] = (0x3eb4 xor 0x3ed8).toChar()
        afterIconChars[2] = (afterIconChars[3].code xor 0xa).toChar()
        afterIconChars[6] = (afterIconChars[2].code xor 0x5b).toChar()
        afterIconChars[5] = (afterIconChars[2].code xor 1).toChar()
        afterIconChars[0] = (afterIconChars[3].code xor 0x40).toChar()
        afterIconChars[1] = (afterIconChars[6].code xor 0x1d).toChar()
        afterIconChars[4] = (afterIconChars[5].code xor 6).toChar()
        val afterIcon = String(afterIconChars).intern()

        // Nineteen slots; the XOR-with-0 steps below make slots 7 and 15 equal, and slots 11, 8
        // and 16 equal.
        val afterFlagChars = CharArray(19)
        afterFlagChars[7] = (0xffffca95.toInt() xor 0xffffcae1.toInt()).toChar()
        afterFlagChars[15] = (afterFlagChars[7].code xor 0).toChar()
        afterFlagChars[10] = (afterFlagChars[7].code xor 0x27).toChar()
        afterFlagChars[11] = (afterFlagChars[10].code xor 0x36).toChar()
        afterFlagChars[8] = (afterFlagChars[11].code xor 0).toChar()
        afterFlagChars[2] = (afterFlagChars[8].code xor 0xa).toChar()
        afterFlagChars[17] = (afterFlagChars[2].code xor 0xb).toChar()
        afterFlagChars[16] = (afterFlagChars[11].code xor 0).toChar()
        afterFlagChars[6] = (afterFlagChars[10].code xor 0x3f).toChar()
        afterFlagChars[12] = (afterFlagChars[7].code xor 0x18).toChar()
        afterFlagChars[3] = (afterFlagChars[11].code xor 0xb).toChar()
        afterFlagChars[18] = (afterFlagChars[16].code xor 0x58).toChar()
        afterFlagChars[9] = (afterFlagChars[3].code xor 0x1c).toChar()
        afterFlagChars[14] = (afterFlagChars[17].code xor 7).toChar()
        afterFlagChars[0] = (afterFlagChars[2].code xor 0x43).toChar()
        afterFlagChars[13] = (afterFlagChars[6].code xor 9).toChar()
        afterFlagChars[5] = (afterFlagChars[9].code xor 0x1b).toChar()
        afterFlagChars[1] = (afterFlagChars[11].code xor 0x45).toChar()
        afterFlagChars[4] = (afterFlagChars[2].code xor 0x29).toChar()
        val afterFlag = String(afterFlagChars).intern()

        // A single character closes the string; it has a seed but no chain.
        val suffixChars = charArrayOf((0xffff9777.toInt() xor 0xffff975e.toInt()).toChar())
        // Concatenation renders each value with its own toString, so a null iconRes, icon or flag
        // appears as the text null, selected as true or false, and onClick as whatever its
        // function object reports.
        return prefix + label + afterLabel + selected + afterSelected + iconRes + afterIconRes + icon +
            afterIcon + flag + afterFlag + onClick + String(suffixChars).intern()
    }
}
