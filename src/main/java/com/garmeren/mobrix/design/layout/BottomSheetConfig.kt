/*
 * Holds the settings for one bottom sheet: three composable slots (body, header, footer), a
 * scaffold state, a peek height, behaviour flags, an optional dismiss callback and two colors, all
 * fixed at construction. equals and hashCode give the class value semantics over all eleven
 * properties, so two configs built from the same values compare equal and hash alike. toString
 * joins each property's text with fixed fragments that the private decodeSeq helpers rebuild as
 * character arrays on every call. Those helpers share no state, and each result depends only on
 * its Int argument and its own constants.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Configuration for bottom sheet content.
 *
 * @property content Main content of the bottom sheet.
 * @property header Header composable.
 * @property footer Footer composable.
 * @property scaffoldState State of the bottom sheet scaffold.
 * @property peekHeight Height of the peek section.
 * @property skipPartiallyExpanded Whether to skip the partially expanded state.
 * @property onDismissRequest Callback when dismissal is requested.
 * @property dragHandleVisible Whether the drag handle is visible.
 * @property swipeEnabled Whether swiping is enabled.
 * @property containerColor Container color.
 * @property contentColor Content color.
 */
class BottomSheetConfig(
    val content: @Composable ColumnScope.() -> Unit,
    val header: @Composable () -> Unit,
    val footer: @Composable () -> Unit,
    val scaffoldState: BottomSheetScaffoldStateUDS,
    val peekHeight: Dp,
    val skipPartiallyExpanded: Boolean,
    val onDismissRequest: (() -> Unit)?,
    val dragHandleVisible: Boolean,
    val swipeEnabled: Boolean,
    val containerColor: Color,
    val contentColor: Color,
) {
    /**
     * Compares property by property, including the three composable lambdas and the dismiss
     * callback, so a config rebuilt with newly created lambda objects is unequal unless those
     * objects report equality themselves. Any property added to the class must be added here and
     * in hashCode together, or equal configs could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns true at once for the same instance; otherwise the is-check
        // makes && stop at the first mismatching property. Because == is null-aware in Kotlin, two
        // configs that both lack onDismissRequest still match on that property.
        return this === other || other is BottomSheetConfig &&
                content == other.content &&
                header == other.header &&
                footer == other.footer &&
                scaffoldState == other.scaffoldState &&
                peekHeight == other.peekHeight &&
                skipPartiallyExpanded == other.skipPartiallyExpanded &&
                onDismissRequest == other.onDismissRequest &&
                dragHandleVisible == other.dragHandleVisible &&
                swipeEnabled == other.swipeEnabled &&
                containerColor == other.containerColor &&
                contentColor == other.contentColor
    }

    /**
     * Uses the usual multiply-by-31 rolling hash over the same eleven properties, in declaration
     * order, so it agrees with equals. Example: if content hashes to 1 and header to 2, flags
     * becomes 1*31+2 = 33 before footer is added. The Int arithmetic wraps on overflow, which is
     * harmless for hashing.
     */
    override fun hashCode(): Int {
        var flags = content.hashCode()
        flags = flags * 31 + header.hashCode()
        flags = flags * 31 + footer.hashCode()
        flags = flags * 31 + scaffoldState.hashCode()
        flags = flags * 31 + peekHeight.hashCode()
        flags = flags * 31 + skipPartiallyExpanded.hashCode()
        // A missing dismiss callback adds 0, so a null onDismissRequest never throws here. A
        // present callback adds its own hashCode.
        flags = flags * 31 + if (onDismissRequest != null) onDismissRequest.hashCode() else 0
        flags = flags * 31 + dragHandleVisible.hashCode()
        flags = flags * 31 + swipeEnabled.hashCode()
        flags = flags * 31 + containerColor.hashCode()
        // The last step folds in contentColor and returns the value without storing it in flags.
        // Reordering these lines changes the hash values but not their agreement with equals.
        return flags * 31 + contentColor.hashCode()
    }

    /**
     * Builds the description from thirteen fragments and the properties' own strings. Every
     * fragment is decoded again on each call; nothing is cached in fields. intern() returns the
     * pooled String instance with the same contents, so repeated calls reuse one object per
     * fragment text. Editing any decoder constant or seed expression changes the printed text.
     */
    override fun toString(): String {
        // Each seed is a constant Int expression that is computed before the decoder runs. The
        // decoder keeps only the low 16 bits of its first XOR, so seeds that differ only above bit
        // 15 decode alike.
        val firstSeq = String(decodeSeqI(935824203 + 159755379 + 21)).intern()
        val text0 = content.toString()
        val firstTail = String(decodeSeqC(50809297 + 1356118294 + 13)).intern()
        val text1 = header.toString()
        // Subtracting a negative literal adds its magnitude, so this seed is the sum of the two
        // numbers plus 44.
        val secondTail = String(decodeSeqA(558918257 - -9938713 + 44)).intern()
        val text2 = footer.toString()
        // Here and below, some seeds are formed as the XOR of two hex constants minus a small
        // number, and Int arithmetic wraps on overflow.
        val fifthMid = String(decodeSeqH((0x13533393 xor 0x6e325868) - 73)).intern()
        val text3 = scaffoldState.toString()
        val fourthMid = String(decodeSeqP(1860161510 - 618624316 - 8)).intern()
        // This fragment is decoded ahead of the callback's text but is placed after
        // skipPartiallyExpanded in the result. The order of the val lines does not decide the
        // output order; only the concatenation below does.
        val fifthTail = String(decodeSeqD((0x5f6fdfa5 xor 0x738ab1d4) - 17)).intern()
        val sixthMid = String(decodeSeqN(1442116843 - 1025873321 - 68)).intern()
        // onDismissRequest is nullable, and Kotlin's Any?.toString() returns "null" for a null
        // receiver, so a sheet without a dismiss callback still prints.
        val text4 = onDismissRequest.toString()
        val fifthStart = String(decodeSeqL(459581047 + 946022781 - 40)).intern()
        val sixthStart = String(decodeSeqG(727125440 - -421741823 - 89)).intern()
        val seventhMid = String(decodeSeqJ((0x2e6533b9 xor 0x2d868105) - 117)).intern()
        val eighthKey = String(decodeSeqM((0x897afe2 xor 0x7277b3c0) - 48)).intern()
        val seventhStart = String(decodeSeqE(1517579172 - 187339115 + 59)).intern()
        // This expression sets the output order: for each property, a fragment goes before that
        // property's text, and seventhStart closes the string. Booleans and Dp or Color values are
        // turned into text by string concatenation or by their explicit toString calls.
        return firstSeq + text0 + firstTail + text1 + secondTail + text2 +
               fifthMid + text3 + fourthMid +
               this.peekHeight.toString() +
               fifthTail + this.skipPartiallyExpanded + sixthMid +
               text4 + fifthStart + this.dragHandleVisible +
               sixthStart + this.swipeEnabled + seventhMid +
               this.containerColor.toString() + eighthKey +
               this.contentColor.toString() + seventhStart
    }

    /**
     * Returns 20 chars. The seed char at index 17 comes from the argument; every other slot is the
     * XOR of a slot set on an earlier line with a small constant. A different argument therefore
     * changes every char derived from it. This helper is called only from toString.
     */
    private fun decodeSeqA(start: Int): CharArray {
        val chars = CharArray(20)
        // toChar() on an Int keeps only the low 16 bits, so the high bits of start are dropped
        // after the XOR with 0x11d3.
        chars[17] = (0x11d3 xor start).toChar()
        chars[0] = (chars[17].code xor 0x49).toChar()
        // XOR with 0x00 copies chars[17] unchanged, so indices 11 and 17 always hold the same
        // char.
        chars[11] = (chars[17].code xor 0x00).toChar()
        chars[18] = (chars[0].code xor 0x5e).toChar()
        chars[10] = (chars[17].code xor 0x00).toChar()
        chars[5] = (chars[17].code xor 0x11).toChar()
        chars[7] = (chars[0].code xor 0x41).toChar()
        chars[12] = (chars[7].code xor 0x19).toChar()
        chars[9] = (chars[12].code xor 0x1c).toChar()
        chars[13] = (chars[17].code xor 0x2d).toChar()
        chars[6] = (chars[11].code xor 0x0a).toChar()
        chars[1] = (chars[11].code xor 0x45).toChar()
        chars[4] = (chars[10].code xor 0x11).toChar()
        chars[3] = (chars[11].code xor 0x0a).toChar()
        chars[14] = (chars[6].code xor 0x0a).toChar()
        chars[19] = (chars[13].code xor 0x75).toChar()
        chars[15] = (chars[18].code xor 0x13).toChar()
        chars[2] = (chars[7].code xor 0x0f).toChar()
        chars[8] = (chars[10].code xor 0x36).toChar()
        chars[16] = (chars[1].code xor 0x44).toChar()
        return chars
    }

    private fun decodeSeqC(start: Int): CharArray {
        val chars = CharArray(20)
        // The seed's high bits are dropped when the result is converted with toChar().
        chars[15] = (0x29b xor start).toChar()
        chars[18] = (chars[15].code xor 0x1d).toChar()
        chars[10] = (chars[18].code xor 0x17).toChar()
        chars[2] = (chars[15].code xor 0x0d).toChar()
        chars[14] = (chars[10].code xor 0x0a).toChar()
        chars[11] = (chars[14].code xor 0x0a).toChar()
        chars[5] = (chars[11].code xor 0x11).toChar()
        chars[4] = (chars[18].code xor 0x06).toChar()
        chars[8] = (chars[14].code xor 0x3c).toChar()
        chars[6] = (chars[8].code xor 0x3c).toChar()
        chars[12] = (chars[6].code xor 0x1b).toChar()
        chars[19] = (chars[14].code xor 0x52).toChar()
        chars[3] = (chars[2].code xor 0x0d).toChar()
        chars[7] = (chars[6].code xor 0x02).toChar()
        chars[16] = (chars[18].code xor 0x06).toChar()
        chars[0] = (chars[18].code xor 0x5e).toChar()
        chars[9] = (chars[5].code xor 0x1c).toChar()
        chars[17] = (chars[19].code xor 0x58).toChar()
        chars[13] = (chars[17].code xor 0x23).toChar()
        chars[1] = (chars[7].code xor 0x4d).toChar()
        return chars
    }

    /**
     * Returns 33 chars, the longest fragment after decodeSeqI and decodeSeqM. Index 4 is the seed,
     * from the argument XORed with 0x6e22. The rest branch out from it through XOR chains, and
     * some slots are exact copies where the mask is 0x00 (index 30 from 26, index 12 from 13).
     */
    private fun decodeSeqD(start: Int): CharArray {
        val chars = CharArray(33)
        chars[4] = (0x6e22 xor start).toChar()
        chars[6] = (chars[4].code xor 0x36).toChar()
        chars[26] = (chars[6].code xor 0x18).toChar()
        chars[23] = (chars[4].code xor 0x21).toChar()
        chars[14] = (chars[23].code xor 0x17).toChar()
        chars[3] = (chars[26].code xor 0x1f).toChar()
        chars[13] = (chars[4].code xor 0x27).toChar()
        chars[22] = (chars[3].code xor 0x20).toChar()
        chars[28] = (chars[3].code xor 0x12).toChar()
        chars[15] = (chars[23].code xor 0x20).toChar()
        chars[30] = (chars[26].code xor 0x00).toChar()
        chars[10] = (chars[26].code xor 0x3f).toChar()
        chars[20] = (chars[14].code xor 0x1a).toChar()
        chars[25] = (chars[13].code xor 0x0a).toChar()
        chars[5] = (chars[30].code xor 0x03).toChar()
        chars[27] = (chars[5].code xor 0x03).toChar()
        chars[2] = (chars[25].code xor 0x06).toChar()
        chars[11] = (chars[2].code xor 0x01).toChar()
        chars[8] = (chars[10].code xor 0x3c).toChar()
        chars[16] = (chars[4].code xor 0x2d).toChar()
        chars[29] = (chars[11].code xor 0x0a).toChar()
        chars[17] = (chars[26].code xor 0x02).toChar()
        chars[32] = (chars[10].code xor 0x6e).toChar()
        chars[12] = (chars[13].code xor 0x00).toChar()
        chars[24] = (chars[23].code xor 0x11).toChar()
        chars[7] = (chars[26].code xor 0x18).toChar()
        chars[18] = (chars[24].code xor 0x06).toChar()
        chars[19] = (chars[26].code xor 0x09).toChar()
        chars[31] = (chars[20].code xor 0x0b).toChar()
        chars[1] = (chars[8].code xor 0x4f).toChar()
        chars[0] = (chars[29].code xor 0x4e).toChar()
        chars[21] = (chars[20].code xor 0x1a).toChar()
        chars[9] = (chars[7].code xor 0x19).toChar()
        return chars
    }

    /**
     * Returns a single char: the low 16 bits of the argument XORed with a constant. toString
     * appends it last, after the contentColor text.
     */
    private fun decodeSeqE(start: Int): CharArray {
        val chars = CharArray(1)
        // The constant is written as an unsigned hex literal and converted with toInt(). Only its
        // low 16 bits affect the resulting char.
        chars[0] = (0xffffda5d.toInt() xor start).toChar()
        return chars
    }

    /**
     * Returns 33 chars, seeded at index 27 from the argument XORed with 0x5212. Several slots
     * repeat each other: indices 31 and 16 use the same mask on chars[27], and index 4 copies
     * index 11 with a zero mask.
     */
    private fun decodeSeqG(start: Int): CharArray {
        val chars = CharArray(33)
        chars[27] = (0x5212 xor start).toChar()
        chars[31] = (chars[27].code xor 0x11).toChar()
        chars[16] = (chars[27].code xor 0x11).toChar()
        chars[32] = (chars[27].code xor 0x49).toChar()
        chars[11] = (chars[32].code xor 0x52).toChar()
        chars[25] = (chars[27].code xor 0x3b).toChar()
        chars[14] = (chars[25].code xor 0x27).toChar()
        chars[7] = (chars[25].code xor 0x0d).toChar()
        chars[18] = (chars[31].code xor 0x2a).toChar()
        chars[23] = (chars[7].code xor 0x21).toChar()
        chars[5] = (chars[18].code xor 0x3c).toChar()
        chars[9] = (chars[32].code xor 0x49).toChar()
        chars[3] = (chars[14].code xor 0x04).toChar()
        chars[26] = (chars[7].code xor 0x37).toChar()
        chars[6] = (chars[25].code xor 0x2a).toChar()
        chars[21] = (chars[23].code xor 0x0f).toChar()
        chars[15] = (chars[9].code xor 0x11).toChar()
        chars[10] = (chars[15].code xor 0x11).toChar()
        chars[20] = (chars[3].code xor 0x2f).toChar()
        chars[17] = (chars[11].code xor 0x1b).toChar()
        chars[2] = (chars[17].code xor 0x17).toChar()
        chars[8] = (chars[5].code xor 0x1c).toChar()
        chars[0] = (chars[16].code xor 0x49).toChar()
        chars[19] = (chars[6].code xor 0x0b).toChar()
        chars[4] = (chars[11].code xor 0x00).toChar()
        chars[24] = (chars[4].code xor 0x04).toChar()
        chars[22] = (chars[32].code xor 0x54).toChar()
        chars[13] = (chars[22].code xor 0x3a).toChar()
        chars[1] = (chars[11].code xor 0x4f).toChar()
        chars[12] = (chars[6].code xor 0x08).toChar()
        chars[30] = (chars[15].code xor 0x01).toChar()
        chars[29] = (chars[18].code xor 0x26).toChar()
        chars[28] = (chars[1].code xor 0x53).toChar()
        return chars
    }

    /**
     * Returns 27 chars, seeded at index 18 from the argument XORed with 0x6bdd. Slots 6 and 3 use
     * the same source and mask, as do 24, 5 and 22, so these positions always hold identical
     * chars.
     */
    private fun decodeSeqH(start: Int): CharArray {
        val chars = CharArray(27)
        chars[18] = (0x6bdd xor start).toChar()
        chars[9] = (chars[18].code xor 0x07).toChar()
        chars[12] = (chars[18].code xor 0x1b).toChar()
        chars[2] = (chars[12].code xor 0x16).toChar()
        chars[15] = (chars[18].code xor 0x0e).toChar()
        chars[16] = (chars[9].code xor 0x0e).toChar()
        chars[8] = (chars[2].code xor 0x31).toChar()
        chars[23] = (chars[8].code xor 0x32).toChar()
        chars[25] = (chars[15].code xor 0x04).toChar()
        chars[1] = (chars[23].code xor 0x41).toChar()
        chars[20] = (chars[23].code xor 0x05).toChar()
        chars[6] = (chars[2].code xor 0x0d).toChar()
        chars[24] = (chars[20].code xor 0x10).toChar()
        chars[0] = (chars[20].code xor 0x48).toChar()
        chars[5] = (chars[20].code xor 0x10).toChar()
        chars[3] = (chars[2].code xor 0x0d).toChar()
        chars[7] = (chars[23].code xor 0x0c).toChar()
        chars[10] = (chars[16].code xor 0x03).toChar()
        chars[13] = (chars[6].code xor 0x3c).toChar()
        chars[26] = (chars[2].code xor 0x5f).toChar()
        chars[11] = (chars[2].code xor 0x07).toChar()
        chars[19] = (chars[25].code xor 0x09).toChar()
        chars[22] = (chars[20].code xor 0x10).toChar()
        chars[17] = (chars[23].code xor 0x07).toChar()
        chars[14] = (chars[20].code xor 0x07).toChar()
        chars[21] = (chars[8].code xor 0x00).toChar()
        chars[4] = (chars[9].code xor 0x1c).toChar()
        return chars
    }

    /**
     * Returns 37 chars, the longest fragment, and its text opens the toString result. Index 22 is
     * the seed, from the argument XORed with 0x37bc. Zero-mask lines make slots 4, 33 and 30 exact
     * copies of 19, 27 and 1.
     */
    private fun decodeSeqI(start: Int): CharArray {
        val chars = CharArray(37)
        chars[22] = (0x37bc xor start).toChar()
        chars[34] = (chars[22].code xor 0x01).toChar()
        chars[6] = (chars[34].code xor 0x3d).toChar()
        chars[27] = (chars[22].code xor 0x0a).toChar()
        chars[15] = (chars[27].code xor 0x0c).toChar()
        chars[36] = (chars[27].code xor 0x58).toChar()
        chars[19] = (chars[27].code xor 0x0a).toChar()
        chars[16] = (chars[36].code xor 0x5a).toChar()
        chars[35] = (chars[27].code xor 0x11).toChar()
        chars[28] = (chars[34].code xor 0x1a).toChar()
        chars[14] = (chars[22].code xor 0x09).toChar()
        chars[4] = (chars[19].code xor 0x00).toChar()
        chars[23] = (chars[4].code xor 0x02).toChar()
        chars[24] = (chars[16].code xor 0x34).toChar()
        chars[7] = (chars[14].code xor 0x0e).toChar()
        chars[5] = (chars[36].code xor 0x50).toChar()
        chars[13] = (chars[15].code xor 0x07).toChar()
        chars[33] = (chars[27].code xor 0x00).toChar()
        chars[25] = (chars[16].code xor 0x0f).toChar()
        chars[0] = (chars[33].code xor 0x27).toChar()
        chars[8] = (chars[7].code xor 0x0d).toChar()
        chars[26] = (chars[35].code xor 0x11).toChar()
        chars[2] = (chars[4].code xor 0x1b).toChar()
        chars[1] = (chars[23].code xor 0x02).toChar()
        chars[18] = (chars[24].code xor 0x31).toChar()
        chars[12] = (chars[25].code xor 0x07).toChar()
        chars[20] = (chars[24].code xor 0x27).toChar()
        chars[9] = (chars[2].code xor 0x11).toChar()
        chars[3] = (chars[25].code xor 0x1c).toChar()
        chars[29] = (chars[16].code xor 0x24).toChar()
        chars[31] = (chars[35].code xor 0x1a).toChar()
        chars[30] = (chars[1].code xor 0x00).toChar()
        chars[17] = (chars[29].code xor 0x6b).toChar()
        chars[10] = (chars[29].code xor 0x37).toChar()
        chars[32] = (chars[18].code xor 0x16).toChar()
        chars[21] = (chars[4].code xor 0x1b).toChar()
        chars[11] = (chars[30].code xor 0x2c).toChar()
        return chars
    }

    /**
     * Returns 29 chars, seeded at index 19 from the argument and a negative 32-bit constant. Slots
     * 27 and 18 share source and mask, so they always match.
     */
    private fun decodeSeqJ(start: Int): CharArray {
        val chars = CharArray(29)
        // Only the lower 16 bits of the constant and the argument matter once toChar() truncates
        // the XOR result.
        chars[19] = (0xffffb228.toInt() xor start).toChar()
        chars[7] = (chars[19].code xor 0x02).toChar()
        chars[13] = (chars[19].code xor 0x2d).toChar()
        chars[3] = (chars[13].code xor 0x2d).toChar()
        chars[1] = (chars[7].code xor 0x4d).toChar()
        chars[17] = (chars[1].code xor 0x47).toChar()
        chars[12] = (chars[19].code xor 0x1b).toChar()
        chars[2] = (chars[1].code xor 0x42).toChar()
        chars[11] = (chars[1].code xor 0x45).toChar()
        chars[28] = (chars[13].code xor 0x7f).toChar()
        chars[21] = (chars[7].code xor 0x03).toChar()
        chars[23] = (chars[12].code xor 0x37).toChar()
        chars[27] = (chars[1].code xor 0x52).toChar()
        chars[18] = (chars[1].code xor 0x52).toChar()
        chars[4] = (chars[13].code xor 0x36).toChar()
        chars[22] = (chars[12].code xor 0x10).toChar()
        chars[6] = (chars[3].code xor 0x00).toChar()
        chars[14] = (chars[18].code xor 0x13).toChar()
        chars[20] = (chars[6].code xor 0x1a).toChar()
        chars[10] = (chars[17].code xor 0x02).toChar()
        chars[5] = (chars[10].code xor 0x11).toChar()
        chars[26] = (chars[18].code xor 0x1d).toChar()
        chars[8] = (chars[22].code xor 0x37).toChar()
        chars[16] = (chars[26].code xor 0x04).toChar()
        chars[9] = (chars[2].code xor 0x0a).toChar()
        chars[25] = (chars[13].code xor 0x2e).toChar()
        chars[15] = (chars[11].code xor 0x06).toChar()
        chars[0] = (chars[11].code xor 0x49).toChar()
        chars[24] = (chars[20].code xor 0x1a).toChar()
        return chars
    }

    /**
     * Returns 32 chars, seeded at index 25 from the argument XORed with a negative constant. The
     * rest come from XOR chains that reach back through slots 19, 6 and 3; slot 4 copies slot 11
     * with a zero mask.
     */
    private fun decodeSeqL(start: Int): CharArray {
        val chars = CharArray(32)
        chars[25] = (0xffffcfbe.toInt() xor start).toChar()
        chars[19] = (chars[25].code xor 0x1c).toChar()
        chars[6] = (chars[19].code xor 0x0b).toChar()
        chars[3] = (chars[6].code xor 0x09).toChar()
        chars[24] = (chars[3].code xor 0x3c).toChar()
        chars[2] = (chars[3].code xor 0x0f).toChar()
        chars[13] = (chars[19].code xor 0x3d).toChar()
        chars[14] = (chars[25].code xor 0x1a).toChar()
        chars[21] = (chars[13].code xor 0x32).toChar()
        chars[26] = (chars[25].code xor 0x17).toChar()
        chars[17] = (chars[6].code xor 0x11).toChar()
        chars[5] = (chars[14].code xor 0x1b).toChar()
        chars[31] = (chars[3].code xor 0x51).toChar()
        chars[27] = (chars[31].code xor 0x4e).toChar()
        chars[28] = (chars[24].code xor 0x23).toChar()
        chars[29] = (chars[24].code xor 0x35).toChar()
        chars[1] = (chars[25].code xor 0x52).toChar()
        chars[11] = (chars[19].code xor 0x01).toChar()
        chars[0] = (chars[24].code xor 0x7c).toChar()
        chars[7] = (chars[1].code xor 0x62).toChar()
        chars[23] = (chars[27].code xor 0x18).toChar()
        chars[30] = (chars[29].code xor 0x01).toChar()
        chars[15] = (chars[2].code xor 0x06).toChar()
        chars[10] = (chars[2].code xor 0x17).toChar()
        chars[22] = (chars[31].code xor 0x5e).toChar()
        chars[18] = (chars[6].code xor 0x2a).toChar()
        chars[4] = (chars[11].code xor 0x00).toChar()
        chars[16] = (chars[14].code xor 0x0d).toChar()
        chars[12] = (chars[16].code xor 0x08).toChar()
        chars[20] = (chars[5].code xor 0x31).toChar()
        chars[8] = (chars[12].code xor 0x02).toChar()
        chars[9] = (chars[16].code xor 0x11).toChar()
        return chars
    }

    /**
     * Returns 36 chars, seeded at index 34 from the argument XORed with 0x1b80. Slots 3 and 33
     * take the same mask from the seed, so they are equal, and chars[18] XORs 0x1d back onto
     * chars[3] and so equals the seed.
     */
    private fun decodeSeqM(start: Int): CharArray {
        val chars = CharArray(36)
        chars[34] = (0x1b80 xor start).toChar()
        chars[3] = (chars[34].code xor 0x1d).toChar()
        chars[33] = (chars[34].code xor 0x1d).toChar()
        chars[18] = (chars[3].code xor 0x1d).toChar()
        chars[32] = (chars[33].code xor 0x03).toChar()
        chars[15] = (chars[34].code xor 0x11).toChar()
        chars[11] = (chars[3].code xor 0x0a).toChar()
        chars[14] = (chars[18].code xor 0x13).toChar()
        chars[8] = (chars[33].code xor 0x3c).toChar()
        chars[22] = (chars[14].code xor 0x05).toChar()
        chars[2] = (chars[33].code xor 0x0d).toChar()
        chars[7] = (chars[2].code xor 0x0f).toChar()
        chars[30] = (chars[2].code xor 0x21).toChar()
        chars[31] = (chars[30].code xor 0x2c).toChar()
        chars[17] = (chars[14].code xor 0x06).toChar()
        chars[21] = (chars[31].code xor 0x01).toChar()
        chars[19] = (chars[2].code xor 0x0d).toChar()
        chars[16] = (chars[7].code xor 0x06).toChar()
        chars[28] = (chars[17].code xor 0x06).toChar()
        chars[20] = (chars[19].code xor 0x1a).toChar()
        chars[4] = (chars[15].code xor 0x17).toChar()
        chars[29] = (chars[21].code xor 0x17).toChar()
        chars[26] = (chars[22].code xor 0x16).toChar()
        chars[35] = (chars[28].code xor 0x5c).toChar()
        chars[23] = (chars[26].code xor 0x3d).toChar()
        chars[1] = (chars[14].code xor 0x41).toChar()
        chars[25] = (chars[1].code xor 0x45).toChar()
        chars[27] = (chars[23].code xor 0x23).toChar()
        chars[0] = (chars[4].code xor 0x58).toChar()
        chars[5] = (chars[0].code xor 0x58).toChar()
        chars[13] = (chars[19].code xor 0x2d).toChar()
        chars[12] = (chars[33].code xor 0x1b).toChar()
        chars[9] = (chars[11].code xor 0x0d).toChar()
        chars[10] = (chars[30].code xor 0x26).toChar()
        chars[6] = (chars[30].code xor 0x2c).toChar()
        chars[24] = (chars[15].code xor 0x15).toChar()
        return chars
    }

    /**
     * Returns 29 chars, seeded at index 4 from the argument XORed with 0x5ebc. Slots 20 and 19 use
     * the same source and mask and always match; the rest branch from the seed through slots 7, 12
     * and 3.
     */
    private fun decodeSeqN(start: Int): CharArray {
        val chars = CharArray(29)
        chars[4] = (0x5ebc xor start).toChar()
        chars[7] = (chars[4].code xor 0x29).toChar()
        chars[23] = (chars[7].code xor 0x38).toChar()
        chars[12] = (chars[7].code xor 0x18).toChar()
        chars[15] = (chars[12].code xor 0x3c).toChar()
        chars[6] = (chars[12].code xor 0x10).toChar()
        chars[5] = (chars[7].code xor 0x0a).toChar()
        chars[3] = (chars[15].code xor 0x21).toChar()
        chars[25] = (chars[4].code xor 0x27).toChar()
        chars[20] = (chars[5].code xor 0x15).toChar()
        chars[1] = (chars[3].code xor 0x4e).toChar()
        chars[16] = (chars[12].code xor 0x1d).toChar()
        chars[9] = (chars[3].code xor 0x1c).toChar()
        chars[27] = (chars[9].code xor 0x06).toChar()
        chars[19] = (chars[5].code xor 0x15).toChar()
        chars[2] = (chars[7].code xor 0x04).toChar()
        chars[18] = (chars[19].code xor 0x1b).toChar()
        chars[13] = (chars[18].code xor 0x0a).toChar()
        chars[28] = (chars[18].code xor 0x52).toChar()
        chars[26] = (chars[6].code xor 0x06).toChar()
        chars[0] = (chars[4].code xor 0x6e).toChar()
        chars[14] = (chars[16].code xor 0x0a).toChar()
        chars[11] = (chars[23].code xor 0x20).toChar()
        chars[8] = (chars[9].code xor 0x22).toChar()
        chars[21] = (chars[0].code xor 0x43).toChar()
        chars[22] = (chars[15].code xor 0x22).toChar()
        chars[24] = (chars[12].code xor 0x1b).toChar()
        chars[17] = (chars[9].code xor 0x30).toChar()
        chars[10] = (chars[19].code xor 0x11).toChar()
        return chars
    }

    /**
     * Returns 18 chars, the shortest multi-char fragment, seeded at index 15 from the argument
     * XORed with 0x5aca. Slots 8, 12 and 4 all apply mask 0x0d to the seed, and slots 5 and 9 copy
     * 8 and 12, so those five positions always hold the same char.
     */
    private fun decodeSeqP(start: Int): CharArray {
        val chars = CharArray(18)
        chars[15] = (0x5aca xor start).toChar()
        chars[7] = (chars[15].code xor 0x38).toChar()
        chars[8] = (chars[15].code xor 0x0d).toChar()
        chars[6] = (chars[8].code xor 0x11).toChar()
        chars[3] = (chars[8].code xor 0x0d).toChar()
        chars[12] = (chars[15].code xor 0x0d).toChar()
        chars[13] = (chars[3].code xor 0x01).toChar()
        chars[0] = (chars[7].code xor 0x7c).toChar()
        chars[14] = (chars[6].code xor 0x13).toChar()
        chars[5] = (chars[8].code xor 0x00).toChar()
        chars[9] = (chars[12].code xor 0x00).toChar()
        chars[11] = (chars[9].code xor 0x2d).toChar()
        chars[4] = (chars[15].code xor 0x0d).toChar()
        chars[16] = (chars[11].code xor 0x3c).toChar()
        chars[2] = (chars[7].code xor 0x23).toChar()
        chars[10] = (chars[16].code xor 0x1f).toChar()
        chars[17] = (chars[6].code xor 0x49).toChar()
        chars[1] = (chars[5].code xor 0x45).toChar()
        return chars
    }
}
