/*
 * Holds five rendering settings (a text style, a color, a visibility flag, an optional alignment
 * and an optional label) as one immutable value with hand-written toString, equals and hashCode.
 * toString rebuilds six fixed text fragments character by character on every call and joins them
 * with the five property values in declaration order. equals and hashCode read the same five
 * properties, so two instances that compare equal also hash equal. The class keeps no shared state
 * and needs no particular call order.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * As a data class it also gets generated copy and componentN functions, while the three overrides
 * below replace the generated toString, equals and hashCode.
 */
data class PlaceholderContentParameter(
    val textStyle: TextStyle,
    val color: Color,
    val visible: Boolean,
    val textAlign: TextAlign?,
    val label: String?,
) {

    // The text parts are assembled from XOR-encoded characters.
    override fun toString(): String {
        val firstChars = CharArray(38)
        // Both operands exceed Int range, so they are Long literals; their equal upper halves
        // cancel and toInt().toChar() keeps the low 16 bits as the seed of this 38-character
        // fragment.
        firstChars[30] = (0xffffe0e3 xor 0xffffe090).toInt().toChar()
        firstChars[6] = (firstChars[30].code xor 0x1c).toChar()
        firstChars[3] = (firstChars[30].code xor 0x10).toChar()
        firstChars[0] = (firstChars[3].code xor 0x33).toChar()
        firstChars[13] = (firstChars[6].code xor 1).toChar()
        firstChars[9] = (firstChars[13].code xor 0xb).toChar()
        firstChars[2] = (firstChars[9].code xor 4).toChar()
        firstChars[25] = (firstChars[13].code xor 0xb).toChar()
        firstChars[16] = (firstChars[30].code xor 0x1d).toChar()
        firstChars[28] = (firstChars[0].code xor 0x32).toChar()
        firstChars[21] = (firstChars[30].code xor 0x12).toChar()
        firstChars[31] = (firstChars[30].code xor 0x16).toChar()
        firstChars[36] = (firstChars[30].code xor 0x16).toChar()
        firstChars[10] = (firstChars[9].code xor 0x17).toChar()
        firstChars[37] = (firstChars[6].code xor 0x52).toChar()
        firstChars[15] = (firstChars[30].code xor 0x16).toChar()
        firstChars[5] = (firstChars[25].code xor 0xd).toChar()
        firstChars[24] = (firstChars[21].code xor 0x15).toChar()
        // XOR with 0 copies slot 31 unchanged into slot 23.
        firstChars[23] = (firstChars[31].code xor 0).toChar()
        firstChars[27] = (firstChars[16].code xor 0x46).toChar()
        firstChars[19] = (firstChars[23].code xor 4).toChar()
        firstChars[26] = (firstChars[3].code xor 0x11).toChar()
        firstChars[8] = (firstChars[36].code xor 1).toChar()
        firstChars[1] = (firstChars[24].code xor 0x18).toChar()
        firstChars[29] = (firstChars[21].code xor 0).toChar()
        firstChars[7] = (firstChars[2].code xor 0xd).toChar()
        firstChars[34] = (firstChars[28].code xor 0x1b).toChar()
        firstChars[14] = (firstChars[29].code xor 0x15).toChar()
        firstChars[32] = (firstChars[19].code xor 0x32).toChar()
        firstChars[12] = (firstChars[25].code xor 0xa).toChar()
        firstChars[4] = (firstChars[29].code xor 4).toChar()
        firstChars[20] = (firstChars[25].code xor 0x17).toChar()
        firstChars[11] = (firstChars[12].code xor 0x2c).toChar()
        firstChars[18] = (firstChars[15].code xor 0x35).toChar()
        firstChars[33] = (firstChars[20].code xor 6).toChar()
        firstChars[17] = (firstChars[2].code xor 0x15).toChar()
        firstChars[22] = (firstChars[0].code xor 0x3d).toChar()
        firstChars[35] = (firstChars[0].code xor 0x3c).toChar()

        // Second fragment, 12 characters, built the same way from its own seed; it goes between
        // textStyle and color.
        val secondChars = CharArray(12)
        secondChars[5] = (0xffffdb46 xor 0xffffdb23).toInt().toChar()
        secondChars[0] = (secondChars[5].code xor 0x49).toChar()
        secondChars[6] = (secondChars[5].code xor 0x26).toChar()
        secondChars[10] = (secondChars[5].code xor 0x17).toChar()
        secondChars[2] = (secondChars[0].code xor 0x4e).toChar()
        secondChars[7] = (secondChars[10].code xor 0x1d).toChar()
        secondChars[11] = (secondChars[0].code xor 0x11).toChar()
        secondChars[3] = (secondChars[10].code xor 0x13).toChar()
        secondChars[1] = (secondChars[3].code xor 0x41).toChar()
        secondChars[9] = (secondChars[10].code xor 0x1d).toChar()
        secondChars[8] = (secondChars[1].code xor 0x4c).toChar()
        secondChars[4] = (secondChars[9].code xor 0x1c).toChar()

        // Third fragment, 10 characters, placed between color and visible.
        val thirdChars = CharArray(10)
        // These operands fit in Int, so the seed converts straight to Char without toInt().
        thirdChars[9] = (0x58fc xor 0x58c1).toChar()
        thirdChars[7] = (thirdChars[9].code xor 0x58).toChar()
        thirdChars[3] = (thirdChars[7].code xor 0xb).toChar()
        thirdChars[5] = (thirdChars[9].code xor 0x5f).toChar()
        thirdChars[6] = (thirdChars[5].code xor 0xe).toChar()
        thirdChars[1] = (thirdChars[5].code xor 0x42).toChar()
        thirdChars[4] = (thirdChars[6].code xor 0xd).toChar()
        thirdChars[8] = (thirdChars[3].code xor 0xa).toChar()
        thirdChars[0] = (thirdChars[1].code xor 0xc).toChar()
        thirdChars[2] = (thirdChars[8].code xor 1).toChar()

        // Fourth fragment, 12 characters, placed between visible and textAlign.
        val fourthChars = CharArray(12)
        fourthChars[2] = (0x32c9 xor 0x32bd).toChar()
        fourthChars[7] = (fourthChars[2].code xor 0x18).toChar()
        fourthChars[9] = (fourthChars[2].code xor 0x13).toChar()
        fourthChars[8] = (fourthChars[7].code xor 5).toChar()
        fourthChars[5] = (fourthChars[2].code xor 0).toChar()
        fourthChars[0] = (fourthChars[8].code xor 0x45).toChar()
        fourthChars[1] = (fourthChars[2].code xor 0x54).toChar()
        fourthChars[11] = (fourthChars[8].code xor 0x54).toChar()
        fourthChars[3] = (fourthChars[5].code xor 0x11).toChar()
        fourthChars[10] = (fourthChars[7].code xor 2).toChar()
        fourthChars[4] = (fourthChars[3].code xor 0x1d).toChar()
        fourthChars[6] = (fourthChars[7].code xor 0x2d).toChar()

        // Fifth fragment, 10 characters, placed between textAlign and label.
        val fifthChars = CharArray(10)
        fifthChars[7] = (0xffff9e0f xor 0xffff9e6e).toInt().toChar()
        fifthChars[9] = (fifthChars[7].code xor 0x5c).toChar()
        fifthChars[3] = (fifthChars[9].code xor 0x58).toChar()
        fifthChars[8] = (fifthChars[7].code xor 6).toChar()
        fifthChars[0] = (fifthChars[8].code xor 0x4b).toChar()
        fifthChars[2] = (fifthChars[0].code xor 0x58).toChar()
        fifthChars[5] = (fifthChars[3].code xor 0x11).toChar()
        fifthChars[6] = (fifthChars[3].code xor 0x31).toChar()
        fifthChars[4] = (fifthChars[5].code xor 7).toChar()
        fifthChars[1] = (fifthChars[2].code xor 0x54).toChar()

        // Closing fragment of one character, appended after label.
        val lastChars = charArrayOf((0xffffdef8 xor 0xffffded1).toInt().toChar())

        // String concatenation renders a null textAlign or label as the text null, and intern()
        // returns the JVM's pooled instance of each fragment, which changes identity, not content;
        // every call rebuilds all six arrays, so each toString allocates afresh.
        return String(firstChars).intern() + textStyle + String(secondChars).intern() + color +
            String(thirdChars).intern() + visible + String(fourthChars).intern() + textAlign +
            String(fifthChars).intern() + label + String(lastChars).intern()
    }

    override fun equals(other: Any?): Boolean {
        // Identity shortcut; otherwise all five properties must match, checked in declaration
        // order and stopping at the first difference.
        if (this === other) return true
        // A data class is final, so only exact PlaceholderContentParameter instances pass this
        // check.
        if (other !is PlaceholderContentParameter) return false
        if (textStyle != other.textStyle) return false
        if (color != other.color) return false
        if (visible != other.visible) return false
        if (textAlign != other.textAlign) return false
        if (label != other.label) return false

        return true
    }

    /**
     * Folds the five hashes with multiplier 31, a null textAlign or label counting 0; with both
     * null this reduces to 961*(31*(31*t+c)+v), so t=0, c=0 and visible=true (Boolean hash 1231)
     * give 961*1231 = 1182991, and larger values wrap around in Int arithmetic.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * textStyle.hashCode() + color.hashCode()) + visible.hashCode()) + (textAlign?.hashCode()
        ?: 0)) + (label?.hashCode() ?: 0)

}
