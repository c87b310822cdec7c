/*
 * Holds what an amount input shows around its value: an optional prefix and suffix, the annotated
 * text and a TextStyle, with equals, hashCode, copy and componentN generated from those four
 * properties. The only hand-written member is toString. It builds four fixed labels and one
 * closing character from char arrays each time it is called, then splices the property values
 * between them in a fixed order. Nothing is cached, so every toString call repeats the whole
 * build, and there is no shared state or required call order.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

/**
 * Prefix and suffix are both nullable, and toString prints a null one as the four letters null
 * rather than leaving it out.
 */
data class AmountInputUDSDecoration(
    val prefix: String?,
    val suffix: String?,
    val text: AnnotatedString,
    val style: TextStyle,
) {
    // Labels are rebuilt from encoded character tables.
    override fun toString(): String {
        // Each of the 45 slots gets exactly one assignment below. The first xors two literals to
        // seed one slot, and every later slot is an already filled slot's code xored with a
        // constant, narrowed back to Char.
        val openChars = CharArray(45)
        openChars[23] = (0x6c44 xor 0x6c2a).toChar()
        openChars[10] = (openChars[23].code xor 0x1a).toChar()
        openChars[30] = (openChars[23].code xor 0x16).toChar()
        openChars[0] = (openChars[30].code xor 0x39).toChar()
        openChars[34] = (openChars[30].code xor 0xd).toChar()
        openChars[18] = (openChars[23].code xor 0x1c).toChar()
        openChars[24] = (openChars[23].code xor 0x46).toChar()
        openChars[16] = (openChars[18].code xor 0x11).toChar()
        openChars[32] = (openChars[34].code xor 0x18).toChar()
        openChars[42] = (openChars[30].code xor 0x17).toChar()
        openChars[13] = (openChars[10].code xor 0x27).toChar()
        openChars[31] = (openChars[10].code xor 0x35).toChar()
        openChars[26] = (openChars[10].code xor 6).toChar()
        openChars[33] = (openChars[18].code xor 0x1d).toChar()
        openChars[3] = (openChars[30].code xor 0xd).toChar()
        openChars[35] = (openChars[10].code xor 0x1a).toChar()
        openChars[44] = (openChars[42].code xor 0x52).toChar()
        openChars[36] = (openChars[23].code xor 0x1a).toChar()
        openChars[15] = (openChars[32].code xor 8).toChar()
        openChars[29] = (openChars[32].code xor 4).toChar()
        openChars[1] = (openChars[18].code xor 0x1f).toChar()
        openChars[19] = (openChars[29].code xor 8).toChar()
        openChars[12] = (openChars[15].code xor 0x21).toChar()
        openChars[6] = (openChars[12].code xor 0xd).toChar()
        openChars[9] = (openChars[13].code xor 0x26).toChar()
        openChars[20] = (openChars[24].code xor 0x5c).toChar()
        openChars[27] = (openChars[9].code xor 0x10).toChar()
        openChars[39] = (openChars[42].code xor 0x1f).toChar()
        openChars[37] = (openChars[32].code xor 0x2e).toChar()
        openChars[28] = (openChars[35].code xor 8).toChar()
        openChars[8] = (openChars[24].code xor 0x58).toChar()
        openChars[2] = (openChars[26].code xor 0x1d).toChar()
        openChars[11] = (openChars[34].code xor 0x20).toChar()
        openChars[38] = (openChars[8].code xor 0x11).toChar()
        openChars[7] = (openChars[8].code xor 0x1e).toChar()
        openChars[5] = (openChars[0].code xor 0x35).toChar()
        openChars[43] = (openChars[36].code xor 0x1a).toChar()
        openChars[41] = (openChars[26].code xor 0x1b).toChar()
        openChars[40] = (openChars[8].code xor 4).toChar()
        // Xor with 0 leaves the code unchanged, so this slot repeats slot 7.
        openChars[4] = (openChars[7].code xor 0).toChar()
        openChars[22] = (openChars[7].code xor 1).toChar()
        openChars[21] = (openChars[35].code xor 7).toChar()
        openChars[14] = (openChars[5].code xor 0x30).toChar()
        openChars[25] = (openChars[7].code xor 0x1e).toChar()
        // Xor with 0 again copies a character, so this slot repeats slot 2.
        openChars[17] = (openChars[2].code xor 0).toChar()
        // All 45 slots are filled by this point, so the string holds no stray NUL characters.
        // intern returns the pooled instance, which does not change the concatenated result.
        val open = String(openChars).intern()

        val firstSeparatorChars = CharArray(23)
        // Both literals exceed Int range, so Kotlin types them as Long. The Long xor is narrowed
        // with toInt, and toChar then keeps only the low 16 bits.
        firstSeparatorChars[6] = (0xffff8408 xor 0xffff846e).toInt().toChar()
        firstSeparatorChars[8] = (firstSeparatorChars[6].code xor 0x1e).toChar()
        firstSeparatorChars[21] = (firstSeparatorChars[8].code xor 0x16).toChar()
        firstSeparatorChars[2] = (firstSeparatorChars[8].code xor 8).toChar()
        firstSeparatorChars[9] = (firstSeparatorChars[2].code xor 0x31).toChar()
        firstSeparatorChars[7] = (firstSeparatorChars[9].code xor 0x28).toChar()
        firstSeparatorChars[22] = (firstSeparatorChars[8].code xor 0x45).toChar()
        firstSeparatorChars[5] = (firstSeparatorChars[22].code xor 0x49).toChar()
        firstSeparatorChars[16] = (firstSeparatorChars[6].code xor 7).toChar()
        firstSeparatorChars[12] = (firstSeparatorChars[9].code xor 0x34).toChar()
        firstSeparatorChars[1] = (firstSeparatorChars[16].code xor 0x41).toChar()
        firstSeparatorChars[11] = (firstSeparatorChars[5].code xor 0x1b).toChar()
        firstSeparatorChars[19] = (firstSeparatorChars[16].code xor 8).toChar()
        firstSeparatorChars[17] = (firstSeparatorChars[7].code xor 0x19).toChar()
        firstSeparatorChars[18] = (firstSeparatorChars[16].code xor 0x15).toChar()
        firstSeparatorChars[15] = (firstSeparatorChars[18].code xor 0x37).toChar()
        firstSeparatorChars[4] = (firstSeparatorChars[21].code xor 0x1d).toChar()
        firstSeparatorChars[13] = (firstSeparatorChars[1].code xor 0x4e).toChar()
        firstSeparatorChars[20] = (firstSeparatorChars[12].code xor 0x1a).toChar()
        firstSeparatorChars[10] = (firstSeparatorChars[17].code xor 0x1d).toChar()
        firstSeparatorChars[14] = (firstSeparatorChars[11].code xor 0x1b).toChar()
        firstSeparatorChars[3] = (firstSeparatorChars[5].code xor 0x1b).toChar()
        firstSeparatorChars[0] = (firstSeparatorChars[19].code xor 0x45).toChar()
        // The 23 assignments above cover every index from 0 to 22 once, in an order where each
        // source slot is set before it is read.
        val firstSeparator = String(firstSeparatorChars).intern()

        val secondSeparatorChars = CharArray(14)
        // This array uses Int literals for its seed, so no toInt narrowing step is needed.
        secondSeparatorChars[10] = (0x2021 xor 0x2045).toChar()
        secondSeparatorChars[3] = (secondSeparatorChars[10].code xor 8).toChar()
        secondSeparatorChars[11] = (secondSeparatorChars[10].code xor 1).toChar()
        secondSeparatorChars[4] = (secondSeparatorChars[10].code xor 5).toChar()
        secondSeparatorChars[7] = (secondSeparatorChars[3].code xor 0x24).toChar()
        secondSeparatorChars[2] = (secondSeparatorChars[7].code xor 0x38).toChar()
        secondSeparatorChars[5] = (secondSeparatorChars[3].code xor 0xf).toChar()
        secondSeparatorChars[13] = (secondSeparatorChars[3].code xor 0x51).toChar()
        secondSeparatorChars[0] = (secondSeparatorChars[4].code xor 0x4d).toChar()
        secondSeparatorChars[8] = (secondSeparatorChars[0].code xor 0x43).toChar()
        secondSeparatorChars[12] = (secondSeparatorChars[11].code xor 0x17).toChar()
        secondSeparatorChars[1] = (secondSeparatorChars[11].code xor 0x45).toChar()
        secondSeparatorChars[6] = (secondSeparatorChars[5].code xor 6).toChar()
        secondSeparatorChars[9] = (secondSeparatorChars[8].code xor 3).toChar()
        // All 14 slots are filled once before the string is built.
        val secondSeparator = String(secondSeparatorChars).intern()

        // AnnotatedString.toString gives only the plain characters, so span and paragraph styles
        // carried by text do not appear in the output.
        val textValue = text.toString()

        val thirdSeparatorChars = CharArray(16)
        // These literals are Long as well, so the seed goes through toInt before toChar, as in the
        // first separator.
        thirdSeparatorChars[9] = (0xffffa4a2 xor 0xffffa4d0).toInt().toChar()
        thirdSeparatorChars[1] = (thirdSeparatorChars[9].code xor 0x52).toChar()
        thirdSeparatorChars[11] = (thirdSeparatorChars[1].code xor 0x45).toChar()
        thirdSeparatorChars[0] = (thirdSeparatorChars[9].code xor 0x5e).toChar()
        // Xor with 0 makes slot 10 a copy of slot 9, and later slots derive from either copy.
        thirdSeparatorChars[10] = (thirdSeparatorChars[9].code xor 0).toChar()
        thirdSeparatorChars[12] = (thirdSeparatorChars[0].code xor 0x42).toChar()
        thirdSeparatorChars[8] = (thirdSeparatorChars[0].code xor 0x59).toChar()
        thirdSeparatorChars[15] = (thirdSeparatorChars[1].code xor 0x1d).toChar()
        thirdSeparatorChars[2] = (thirdSeparatorChars[10].code xor 1).toChar()
        thirdSeparatorChars[14] = (thirdSeparatorChars[1].code xor 0x59).toChar()
        // Xor with 0 again copies a character, so slot 6 repeats slot 11.
        thirdSeparatorChars[6] = (thirdSeparatorChars[11].code xor 0).toChar()
        thirdSeparatorChars[13] = (thirdSeparatorChars[14].code xor 0x1a).toChar()
        thirdSeparatorChars[5] = (thirdSeparatorChars[15].code xor 0x51).toChar()
        thirdSeparatorChars[7] = (thirdSeparatorChars[10].code xor 0x31).toChar()
        thirdSeparatorChars[3] = (thirdSeparatorChars[10].code xor 6).toChar()
        thirdSeparatorChars[4] = (thirdSeparatorChars[11].code xor 0x1c).toChar()
        val thirdSeparator = String(thirdSeparatorChars).intern()

        // TextStyle supplies its own toString, so the length and contents of this part depend on
        // that class and not on this method.
        val styleValue = style.toString()

        // The closing label is a single character, built from one Long xor in a one-element array.
        val closeChars = charArrayOf((0xffffbd46 xor 0xffffbd6f).toInt().toChar())
        // Kotlin string concatenation turns a null prefix or suffix into the text null instead of
        // throwing. The fixed order is opening label, prefix, first separator, suffix, second
        // separator, text, third separator, style, closing character.
        return open + prefix + firstSeparator + suffix + secondSeparator + textValue +
            thirdSeparator + styleValue + String(closeChars).intern()
    }
}
