/*
 * Holds a nullable array of DeferredPaymentContent together with scalar count, index and flag
 * fields, and overrides equals, hashCode and toString so that the array is treated by its contents
 * rather than by its reference. equals and hashCode walk the fields in the same order and apply
 * the same null rule, so objects that compare equal also hash equal. toString fills one char array
 * per label through a chain of XOR steps, turns each into a string, and splices the field values
 * between the labels in declaration order.
 */
package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * As a data class with an array property, the generated equals and hashCode would compare the
 * array by reference, so two responses with identical items would differ; the overrides below
 * replace them with content-based versions.
 */
data class DeferredPaymentResponse(
    val content: Array<DeferredPaymentContent>?,
    val last: Boolean,
    val totalPages: Int,
    val totalElements: Int,
    val size: Int,
    val number: Int,
    val first: Boolean,
    val sort: String,
    val numberOfElements: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // other?.javaClass is null when other is null, so this line rejects null as well as any
        // object of a different runtime class.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here because the class check above has already passed.
        other as DeferredPaymentResponse

        // Two null arrays count as equal, and one null with one non-null does not; otherwise
        // contentEquals compares the arrays element by element with each element's equals, so two
        // distinct arrays holding equal items match.
        if (content != null) {
            if (other.content == null) return false
            if (!content.contentEquals(other.content)) return false
        } else if (other.content != null) return false
        if (last != other.last) return false
        if (totalPages != other.totalPages) return false
        if (totalElements != other.totalElements) return false
        if (size != other.size) return false
        if (number != other.number) return false
        if (first != other.first) return false
        // sort is compared with String equality, character by character, not by identity.
        if (sort != other.sort) return false
        if (numberOfElements != other.numberOfElements) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array contributes 0, and contentHashCode hashes the elements in order, which
        // matches contentEquals above, so equal objects get equal hashes.
        var result = content?.contentHashCode() ?: 0
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow simply
        // wraps. For example, with content null and last false, result becomes 31 * 0 + 1237 =
        // 1237, because false hashes to 1237 on the JVM.
        result = 31 * result + last.hashCode()
        // Int fields are added as their own value, so totalPages = 3 adds exactly 3 after the
        // multiply.
        result = 31 * result + totalPages
        result = 31 * result + totalElements
        result = 31 * result + size
        result = 31 * result + number
        result = 31 * result + first.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + numberOfElements
        return result
    }

    // The label texts are assembled from xor-encoded character arrays.
    override fun toString(): String {
        val openingChars = CharArray(32)
        openingChars[6] = (0x7b54 xor 0x7b31).toChar()
        // XOR with 0 copies a character unchanged, so slots 12 and 6 end up holding the same
        // character.
        openingChars[12] = (openingChars[6].code xor 0).toChar()
        openingChars[26] = (openingChars[6].code xor 0xb).toChar()
        openingChars[27] = (openingChars[12].code xor 0x11).toChar()
        openingChars[17] = (openingChars[27].code xor 7).toChar()
        openingChars[19] = (openingChars[17].code xor 0x1c).toChar()
        openingChars[30] = (openingChars[19].code xor 0x1b).toChar()
        openingChars[28] = (openingChars[17].code xor 0x16).toChar()
        openingChars[8] = (openingChars[6].code xor 0x35).toChar()
        openingChars[10] = (openingChars[27].code xor 0xd).toChar()
        openingChars[31] = (openingChars[17].code xor 0x4e).toChar()
        openingChars[11] = (openingChars[6].code xor 8).toChar()
        openingChars[22] = (openingChars[31].code xor 0x58).toChar()
        openingChars[25] = (openingChars[27].code xor 0x1b).toChar()
        openingChars[3] = (openingChars[28].code xor 0).toChar()
        openingChars[15] = (openingChars[17].code xor 0x21).toChar()
        openingChars[21] = (openingChars[12].code xor 0x16).toChar()
        openingChars[29] = (openingChars[31].code xor 0x53).toChar()
        openingChars[0] = (openingChars[28].code xor 0x21).toChar()
        openingChars[7] = (openingChars[6].code xor 1).toChar()
        openingChars[20] = (openingChars[7].code xor 0xa).toChar()
        openingChars[4] = (openingChars[31].code xor 0x4f).toChar()
        openingChars[1] = (openingChars[12].code xor 0).toChar()
        openingChars[9] = (openingChars[20].code xor 0xf).toChar()
        openingChars[18] = (openingChars[19].code xor 0x1f).toChar()
        openingChars[24] = (openingChars[1].code xor 6).toChar()
        openingChars[14] = (openingChars[4].code xor 6).toChar()
        openingChars[5] = (openingChars[12].code xor 0x17).toChar()
        openingChars[16] = (openingChars[4].code xor 0x17).toChar()
        openingChars[2] = (openingChars[19].code xor 9).toChar()
        openingChars[13] = (openingChars[27].code xor 0x1a).toChar()
        openingChars[23] = (openingChars[16].code xor 0x4d).toChar()
        // intern returns the pooled instance of the string; the text itself is not changed.
        val opening = String(openingChars).intern()
        // contentToString lists the elements using their own toString and yields the text "null"
        // when content is null, so a missing array does not throw here.
        val contentText = content.contentToString()

        val afterContentChars = CharArray(7)
        // Here the seed is XORed as Long values; the shared 0xffff prefixes cancel out, and
        // toInt().toChar() keeps only the low 16 bits.
        afterContentChars[4] = (0xffff8114L xor 0xffff8167L).toInt().toChar()
        afterContentChars[1] = (afterContentChars[4].code xor 0x53).toChar()
        afterContentChars[2] = (afterContentChars[4].code xor 0x1f).toChar()
        afterContentChars[6] = (afterContentChars[2].code xor 0x51).toChar()
        afterContentChars[3] = (afterContentChars[4].code xor 0x12).toChar()
        afterContentChars[0] = (afterContentChars[1].code xor 0xc).toChar()
        afterContentChars[5] = (afterContentChars[2].code xor 0x18).toChar()
        val afterContent = String(afterContentChars).intern()

        val afterLastChars = CharArray(13)
        // Same seeding pattern as above: one constant pair starts the chain, and every other slot
        // is derived from a slot already filled.
        afterLastChars[7] = (0x2991 xor 0x29c1).toChar()
        afterLastChars[8] = (afterLastChars[7].code xor 0x31).toChar()
        afterLastChars[10] = (afterLastChars[7].code xor 0x35).toChar()
        afterLastChars[6] = (afterLastChars[8].code xor 0xd).toChar()
        afterLastChars[12] = (afterLastChars[6].code xor 0x51).toChar()
        afterLastChars[11] = (afterLastChars[8].code xor 0x12).toChar()
        afterLastChars[1] = (afterLastChars[7].code xor 0x70).toChar()
        afterLastChars[5] = (afterLastChars[10].code xor 4).toChar()
        afterLastChars[9] = (afterLastChars[12].code xor 0x5a).toChar()
        afterLastChars[0] = (afterLastChars[9].code xor 0x4b).toChar()
        afterLastChars[3] = (afterLastChars[5].code xor 0xe).toChar()
        afterLastChars[4] = (afterLastChars[8].code xor 0x15).toChar()
        afterLastChars[2] = (afterLastChars[4].code xor 0).toChar()
        val afterLast = String(afterLastChars).intern()

        val afterTotalPagesChars = CharArray(16)
        // The Long-based seed works as it does for afterContentChars: the matching high bits
        // cancel before the value is narrowed to a Char.
        afterTotalPagesChars[1] = (0xffffdebaL xor 0xffffde9aL).toInt().toChar()
        afterTotalPagesChars[0] = (afterTotalPagesChars[1].code xor 0xc).toChar()
        afterTotalPagesChars[2] = (afterTotalPagesChars[0].code xor 0x58).toChar()
        afterTotalPagesChars[10] = (afterTotalPagesChars[1].code xor 0x4d).toChar()
        afterTotalPagesChars[14] = (afterTotalPagesChars[0].code xor 0x5f).toChar()
        afterTotalPagesChars[7] = (afterTotalPagesChars[14].code xor 0x36).toChar()
        afterTotalPagesChars[15] = (afterTotalPagesChars[7].code xor 0x78).toChar()
        afterTotalPagesChars[4] = (afterTotalPagesChars[10].code xor 0x19).toChar()
        afterTotalPagesChars[5] = (afterTotalPagesChars[15].code xor 0x5c).toChar()
        afterTotalPagesChars[6] = (afterTotalPagesChars[14].code xor 0x1f).toChar()
        afterTotalPagesChars[13] = (afterTotalPagesChars[15].code xor 0x49).toChar()
        afterTotalPagesChars[8] = (afterTotalPagesChars[2].code xor 0x18).toChar()
        afterTotalPagesChars[12] = (afterTotalPagesChars[5].code xor 0xf).toChar()
        afterTotalPagesChars[3] = (afterTotalPagesChars[2].code xor 0x1b).toChar()
        afterTotalPagesChars[11] = (afterTotalPagesChars[6].code xor 9).toChar()
        afterTotalPagesChars[9] = (afterTotalPagesChars[2].code xor 0x11).toChar()
        val afterTotalPages = String(afterTotalPagesChars).intern()

        val afterTotalElementsChars = CharArray(7)
        // Every later slot in this array depends on slot 2, so this seed line must stay first.
        afterTotalElementsChars[2] = (0xffffab23L xor 0xffffab50L).toInt().toChar()
        afterTotalElementsChars[1] = (afterTotalElementsChars[2].code xor 0x53).toChar()
        afterTotalElementsChars[5] = (afterTotalElementsChars[1].code xor 0x45).toChar()
        afterTotalElementsChars[3] = (afterTotalElementsChars[1].code xor 0x49).toChar()
        afterTotalElementsChars[4] = (afterTotalElementsChars[3].code xor 0x13).toChar()
        afterTotalElementsChars[6] = (afterTotalElementsChars[5].code xor 0x58).toChar()
        afterTotalElementsChars[0] = (afterTotalElementsChars[5].code xor 0x49).toChar()
        val afterTotalElements = String(afterTotalElementsChars).intern()

        val afterSizeChars = CharArray(9)
        afterSizeChars[2] = (0x6a54 xor 0x6a3a).toChar()
        afterSizeChars[4] = (afterSizeChars[2].code xor 3).toChar()
        afterSizeChars[1] = (afterSizeChars[4].code xor 0x4d).toChar()
        afterSizeChars[5] = (afterSizeChars[4].code xor 0xf).toChar()
        afterSizeChars[3] = (afterSizeChars[2].code xor 0x1b).toChar()
        afterSizeChars[8] = (afterSizeChars[4].code xor 0x50).toChar()
        afterSizeChars[0] = (afterSizeChars[3].code xor 0x59).toChar()
        afterSizeChars[6] = (afterSizeChars[2].code xor 0xb).toChar()
        afterSizeChars[7] = (afterSizeChars[4].code xor 0x1f).toChar()
        val afterSize = String(afterSizeChars).intern()

        val afterNumberChars = CharArray(8)
        // Slot 7 is filled first even though it is the last index, because the other slots are
        // derived from it.
        afterNumberChars[7] = (0xffffe6f5L xor 0xffffe6c8L).toInt().toChar()
        afterNumberChars[3] = (afterNumberChars[7].code xor 0x54).toChar()
        afterNumberChars[0] = (afterNumberChars[7].code xor 0x11).toChar()
        afterNumberChars[2] = (afterNumberChars[7].code xor 0x5b).toChar()
        afterNumberChars[1] = (afterNumberChars[2].code xor 0x46).toChar()
        afterNumberChars[6] = (afterNumberChars[3].code xor 0x1d).toChar()
        afterNumberChars[4] = (afterNumberChars[1].code xor 0x52).toChar()
        afterNumberChars[5] = (afterNumberChars[3].code xor 0x1a).toChar()
        val afterNumber = String(afterNumberChars).intern()

        val afterFirstChars = CharArray(7)
        afterFirstChars[6] = (0x243b xor 0x2406).toChar()
        afterFirstChars[4] = (afterFirstChars[6].code xor 0x4f).toChar()
        afterFirstChars[3] = (afterFirstChars[6].code xor 0x52).toChar()
        afterFirstChars[5] = (afterFirstChars[4].code xor 6).toChar()
        afterFirstChars[0] = (afterFirstChars[4].code xor 0x5e).toChar()
        afterFirstChars[1] = (afterFirstChars[3].code xor 0x4f).toChar()
        afterFirstChars[2] = (afterFirstChars[5].code xor 7).toChar()
        val afterFirst = String(afterFirstChars).intern()

        val afterSortChars = CharArray(19)
        // Slot 13 seeds this chain; slot 4 copies it through XOR with 0, and several later slots
        // derive from slot 4.
        afterSortChars[13] = (0x4b30 xor 0x4b5d).toChar()
        afterSortChars[10] = (afterSortChars[13].code xor 0x28).toChar()
        afterSortChars[4] = (afterSortChars[13].code xor 0).toChar()
        afterSortChars[7] = (afterSortChars[4].code xor 0x1f).toChar()
        afterSortChars[3] = (afterSortChars[4].code xor 0x18).toChar()
        afterSortChars[16] = (afterSortChars[4].code xor 0x19).toChar()
        afterSortChars[8] = (afterSortChars[7].code xor 0x3d).toChar()
        afterSortChars[18] = (afterSortChars[16].code xor 0x49).toChar()
        afterSortChars[5] = (afterSortChars[8].code xor 0x2d).toChar()
        afterSortChars[9] = (afterSortChars[18].code xor 0x5b).toChar()
        afterSortChars[17] = (afterSortChars[10].code xor 0x36).toChar()
        afterSortChars[14] = (afterSortChars[5].code xor 7).toChar()
        afterSortChars[11] = (afterSortChars[7].code xor 0x1e).toChar()
        afterSortChars[0] = (afterSortChars[13].code xor 0x41).toChar()
        afterSortChars[12] = (afterSortChars[9].code xor 3).toChar()
        afterSortChars[6] = (afterSortChars[3].code xor 0x10).toChar()
        afterSortChars[15] = (afterSortChars[4].code xor 3).toChar()
        afterSortChars[1] = (afterSortChars[9].code xor 0x46).toChar()
        // afterSortChars is never stored as a named string; it is turned into a string and
        // interned inline in the return expression.
        afterSortChars[2] = (afterSortChars[3].code xor 0x1b).toChar()

        // Labels and values are interleaved in declaration order: opening, the content text, then
        // each scalar followed by its trailing label. Booleans and Ints become text through string
        // concatenation, and a closing parenthesis is appended after numberOfElements.
        return opening + contentText + afterContent + last + afterLast + totalPages + afterTotalPages +
            totalElements + afterTotalElements + size + afterSize + number + afterNumber + first +
            afterFirst + sort + String(afterSortChars).intern() + numberOfElements + ")"
    }
}
